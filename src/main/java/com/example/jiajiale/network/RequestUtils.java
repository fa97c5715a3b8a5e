/*
 * Wraps each server call the app makes in one static method, so screens never touch the API object
 * or the reactive chain themselves. Every method follows the same path. It takes the API object
 * from RetrofitUtils.getApiUrl(), or from getApiUrls() in two methods. It calls one endpoint
 * method with the caller's arguments, applies the transformer from
 * RxHelper.observableIO2Main(context) through compose, and subscribes the caller's observer. A few
 * methods first build a request body: multipart uploads that attach a token read from
 * MyApplition.appmessage, and two methods that pack fields into an ArrayMap. The class holds no
 * fields and shares no state between calls. Every method returns void, so results and errors reach
 * the caller only through the observer it passes in.
 */
package com.example.jiajiale.network;

import android.content.Context;
import android.util.ArrayMap;

import com.example.jiajiale.MyApplition;
import com.example.jiajiale.banksort.GroupMemberBean;
import com.example.jiajiale.bean.BannerBean;
import com.example.jiajiale.bean.BannerBotBean;
import com.example.jiajiale.bean.BillBean;
import com.example.jiajiale.bean.BillDetailBean;
import com.example.jiajiale.bean.BillListBean;
import com.example.jiajiale.bean.BillUserBean;
import com.example.jiajiale.bean.BilllookBean;
import com.example.jiajiale.bean.BoundBean;
import com.example.jiajiale.bean.BroadBean;
import com.example.jiajiale.bean.BuniseBean;
import com.example.jiajiale.bean.CheckinlogBean;
import com.example.jiajiale.bean.CityListBean;
import com.example.jiajiale.bean.CityStateBean;
import com.example.jiajiale.bean.CleanDetailBean;
import com.example.jiajiale.bean.ClearCoverBean;
import com.example.jiajiale.bean.ClientBean;
import com.example.jiajiale.bean.ConfigBean;
import com.example.jiajiale.bean.ExaHomeBean;
import com.example.jiajiale.bean.ExaListBean;
import com.example.jiajiale.bean.ExaOrderBean;
import com.example.jiajiale.bean.ExaReceverBean;
import com.example.jiajiale.bean.FdLeaseBean;
import com.example.jiajiale.bean.FdLeaseBeanItem;
import com.example.jiajiale.bean.FdMessBean;
import com.example.jiajiale.bean.FileBaseBean;
import com.example.jiajiale.bean.FullHomeBean;
import com.example.jiajiale.bean.FurniBean;
import com.example.jiajiale.bean.GroupAllBean;
import com.example.jiajiale.bean.GroupBean;
import com.example.jiajiale.bean.HomeCodeBean;
import com.example.jiajiale.bean.HomeDetailBean;
import com.example.jiajiale.bean.HomeListBean;
import com.example.jiajiale.bean.ImageBean;
import com.example.jiajiale.bean.JJDetailBean;
import com.example.jiajiale.bean.JJLogBean;
import com.example.jiajiale.bean.LandHomeBean;
import com.example.jiajiale.bean.LandLeaseBean;
import com.example.jiajiale.bean.LandMessBean;
import com.example.jiajiale.bean.LandMoneyBean;
import com.example.jiajiale.bean.LandWBHomeBean;
import com.example.jiajiale.bean.LandWTBean;
import com.example.jiajiale.bean.LandWallBean;
import com.example.jiajiale.bean.LeaseBean;
import com.example.jiajiale.bean.LookBean;
import com.example.jiajiale.bean.LookLogBean;
import com.example.jiajiale.bean.ManLeaseBean;
import com.example.jiajiale.bean.ManageBillBean;
import com.example.jiajiale.bean.ManageBillDetailBean;
import com.example.jiajiale.bean.MerchHomeBean;
import com.example.jiajiale.bean.MoneyBean;
import com.example.jiajiale.bean.NewClientBean;
import com.example.jiajiale.bean.NewHomeBean;
import com.example.jiajiale.bean.NewHomeDetailBean;
import com.example.jiajiale.bean.OldClientBean;
import com.example.jiajiale.bean.OldHomeBean;
import com.example.jiajiale.bean.OldHomeDetailBean;
import com.example.jiajiale.bean.OldHomeDetailManBean;
import com.example.jiajiale.bean.OldMessBean;
import com.example.jiajiale.bean.OneHomeBean;
import com.example.jiajiale.bean.PayMoneyBean;
import com.example.jiajiale.bean.PoltNameBean;
import com.example.jiajiale.bean.RecomNewBean;
import com.example.jiajiale.bean.RecommendBean;
import com.example.jiajiale.bean.RecovHomeBean;
import com.example.jiajiale.bean.RemarkBean;
import com.example.jiajiale.bean.RentBean;
import com.example.jiajiale.bean.SignMessBean;
import com.example.jiajiale.bean.SpreadBean;
import com.example.jiajiale.bean.StatBean;
import com.example.jiajiale.bean.StatListBean;
import com.example.jiajiale.bean.SweepBean;
import com.example.jiajiale.bean.TypeBean;
import com.example.jiajiale.bean.UpDataBean;
import com.example.jiajiale.bean.UserBean;
import com.example.jiajiale.bean.UserRecomBean;
import com.example.jiajiale.bean.WalletLogView_;
import com.example.jiajiale.bean.WbListBean;
import com.example.jiajiale.bean.WbTakerBean;
import com.example.jiajiale.bean.WxClientBean;
import com.example.jiajiale.bean.WxDetaiBean;
import com.example.jiajiale.bean.WxHomeBean;
import com.example.jiajiale.bean.WxManBean;
import com.example.jiajiale.network.Utils.BaseObserver;
import com.example.jiajiale.network.Utils.MyObserver;
import com.example.jiajiale.network.Utils.RetrofitUtils;
import com.example.jiajiale.network.Utils.RxHelper;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 封装网络请求，提供外界直接调用
 */

public class RequestUtils {

    /**
     * 获取验证码
     */
    public static void getPhoneCode(Context context, BaseObserver<Object> baseObserver, String phone) {
        // The phone string is the only value sent. With the Object type argument, the observer
        // receives the response without a typed model. The method returns right after subscribe,
        // so callers must react in baseObserver and not after this call.
        RetrofitUtils.getApiUrl().getPhoneCode(phone)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     * 付款方式
     */

    public static void getpaytype(Context context, BaseObserver<List<TypeBean>> baseObserver) {
        // No request values are sent. The List<TypeBean> type argument given to observableIO2Main
        // must match the observer's type parameter, or compose and subscribe will not compile
        // together.
        RetrofitUtils.getApiUrl().getpaytype()
                .compose(RxHelper.<List<TypeBean>>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     * 用户注册
     */
    public static void userRegister(Context context, MyObserver<Object> baseObserver, String phone, String phoneCode, String password, String inviteMobile) {
        // All four arguments are Strings and are passed by position. Swapping phoneCode and
        // password, for example, would still compile, so the order here must match the API
        // method's parameter order exactly.
        RetrofitUtils.getApiUrl().userRegister(phone, phoneCode, password, inviteMobile)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     * 用户登录
     */

    public static void loginPassword(Context context, MyObserver<UserBean> baseObserver, String phone, String password) {
        // Phone and password go through unchanged, with no trimming or checks. The UserBean result
        // is handed to a MyObserver, not a BaseObserver, so a caller must supply that observer
        // type.
        RetrofitUtils.getApiUrl().loginPassword(phone, password)
                .compose(RxHelper.<UserBean>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     * Works like loginPassword, but sends the code in phoneCode where loginPassword sends a
     * password. Both deliver a UserBean to a MyObserver.
     */
    public static void loginPhoneCode(Context context, MyObserver<UserBean> baseObserver, String phone, String phoneCode) {
        // The two String arguments keep the order phone then phoneCode, and that must match the
        // endpoint method's parameter order.
        RetrofitUtils.getApiUrl().loginPhoneCode(phone, phoneCode)
                .compose(RxHelper.<UserBean>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     * 重置密码
     */
    public static void resetPassword(Context context, MyObserver<Object> baseObserver, String phone, String phoneCode, String password) {
        // Sends phone, phoneCode and the new password in that order. The observer gets an untyped
        // Object, so success is judged by the observer's callbacks and not by any returned field.
        RetrofitUtils.getApiUrl().resetPassword(phone, phoneCode, password)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     * 获取用户信息
     */
    public static void userMessage(Context context, BaseObserver<UserBean> baseObserver) {
        // Takes no arguments, so any user identity has to come from the API object or the
        // transformer. The result is a UserBean delivered to a BaseObserver, while the login
        // methods above use MyObserver.
        RetrofitUtils.getApiUrl().userMessage()
                .compose(RxHelper.<UserBean>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     * 更新用户姓名
     */
    public static void updateName(Context context, MyObserver<Object> baseObserver, String trueName) {
        // The single trueName string is passed as given. Any empty-name or length checks belong to
        // the caller or the server, since none happen here.
        RetrofitUtils.getApiUrl().updateName(trueName)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     * 房源列表
     */
    public static void homeList(Context context, BaseObserver<List<HomeListBean>> baseObserver, String business, int region, int price, int unit, int floor, int fronting, int fitment, int age, int sort, int collect, int order, int pageNumber, Integer showCount) {
        // Forwards thirteen filter and paging values in fixed order. Ten adjacent int parameters
        // (region through order) can be swapped without a compile error. showCount is a boxed
        // Integer, so this wrapper accepts null for it. It is the only house-list wrapper here
        // that also takes a page size.
        RetrofitUtils.getApiUrl().homeList(business, region, price, unit, floor, fronting, fitment, age, sort, collect, order, pageNumber, showCount)
                .compose(RxHelper.<List<HomeListBean>>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     * 推荐列表
     */
    public static void recomhomeList(Context context, BaseObserver<List<HomeListBean>> baseObserver, String business, int region, int price, int unit, int floor, int fronting, int fitment, int age, int sort, int collect, int order, int pageNumber) {
        // Takes the same twelve filter values as homeList but no showCount, so the page size is
        // left to the endpoint. The values still depend on position, with nine ints in a row.
        RetrofitUtils.getApiUrl().recomhomeList(business, region, price, unit, floor, fronting, fitment, age, sort, collect, order, pageNumber)
                .compose(RxHelper.<List<HomeListBean>>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     * 我的房源列表
     */
    public static void myhomeList(Context context, BaseObserver<List<HomeListBean>> baseObserver, String business, int region, int price, int unit, int floor, int fronting, int fitment, int age, int sort, int collect, int order, int pageNumber) {
        // Same twelve-value filter signature as recomhomeList, sent to the myhomeList endpoint
        // method. Results arrive as the shared List<HomeListBean> type, so one adapter can render
        // all these lists.
        RetrofitUtils.getApiUrl().myhomeList(business, region, price, unit, floor, fronting, fitment, age, sort, collect, order, pageNumber)
                .compose(RxHelper.<List<HomeListBean>>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     * 房源详情
     */
    public static void gethomeDetail(Context context, MyObserver<HomeDetailBean> baseObserver, long homeId) {
        // The long homeId is the only key. The HomeDetailBean result goes to a MyObserver, so this
        // detail view pairs with the MyObserver overload style, not BaseObserver.
        RetrofitUtils.getApiUrl().gethomeDetail(homeId)
                .compose(RxHelper.<HomeDetailBean>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     * 我的房源详情
     */
    public static void myhomeDetail(Context context, MyObserver<HomeDetailBean> baseObserver, long homeId) {
        // Same shape as gethomeDetail, with one long id and a HomeDetailBean to a MyObserver, but
        // it calls the myhomeDetail endpoint method. Callers pick between the two by which list
        // the id came from.
        RetrofitUtils.getApiUrl().myhomeDetail(homeId)
                .compose(RxHelper.<HomeDetailBean>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     * 房源联系方式
     */
    public static void callphone(Context context, BaseObserver<Object> baseObserver, long homeId) {
        // Sends the house id and returns the response as an untyped Object. A caller needing a
        // phone string must pull it out of that Object, unlike lookphone below, which is typed as
        // String.
        RetrofitUtils.getApiUrl().callphone(homeId)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     * 或区域商圈信息
     */
    public static void getcityarea(Context context, BaseObserver<List<CityListBean>> baseObserver, int cityId) {
        // Calls the API method getCityAira, whose spelling differs from this wrapper's name.
        // Anyone searching for the endpoint must use that spelling. The int cityId selects whose
        // areas come back as List<CityListBean>.
        RetrofitUtils.getApiUrl().getCityAira(cityId)
                .compose(RxHelper.<List<CityListBean>>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     * 实名认证
     */
    public static void enteringAutonymMessage(Context context, BaseObserver<UserBean> baseObserver, String phone,
                                              String truename, String person_code_num,
                                              int cert_validity_type, String cert_begin_date, String cert_end_date,
                                              long person_image_back, long person_image_positive) {
        // The map is typed ArrayMap<String, Object> so that String, int and long values fit in one
        // container. The primitives are autoboxed to Integer and Long on put.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("phone", phone);
        map.put("truename", truename);
        map.put("person_code_num", person_code_num);
        // cert_validity_type is an int and is stored as a boxed Integer. Any later serialisation
        // sees the number, not a string.
        map.put("cert_validity_type", cert_validity_type);
        map.put("cert_begin_date", cert_begin_date);
        map.put("cert_end_date", cert_end_date);
        // Both image keys carry a literal ".id" suffix. ArrayMap does no nesting, so the key text
        // stays "person_image_back.id" exactly. The long values are the caller's image ids and are
        // stored as boxed Long.
        map.put("person_image_back.id", person_image_back);
        map.put("person_image_positive.id", person_image_positive);
        // The whole map goes through as one argument. Iteration over an ArrayMap follows key hash
        // order, not the put order above, so nothing downstream should rely on the fields coming
        // out in the order they were added.
        RetrofitUtils.getApiUrl().enteringAutonymMessage(map)
                .compose(RxHelper.<UserBean>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     * 房源收藏
     */
    public static void collecthome(Context context, BaseObserver<Object> baseObserver, long homeId) {
        // Sends one long homeId and ignores any typed payload. cancelcollect below takes the same
        // id, so the pair toggles one house's state on the server.
        RetrofitUtils.getApiUrl().collecthome(homeId)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     * 取消收藏
     */
    public static void cancelcollect(Context context, BaseObserver<Object> baseObserver, long homeId) {
        // Mirrors collecthome with the same long id and the same Object result. A caller toggling
        // state should update its UI in the observer's success path, not right after calling.
        RetrofitUtils.getApiUrl().cancelcollect(homeId)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     * 预约视看
     */
    public static void subscribelook(Context context, BaseObserver<Object> baseObserver, long reserv_home_id,
                                     String reserv_name, String reserv_phone, String reserv_date,
                                     String reserv_time, int reserv_gender) {
        // The date and time arrive as ready-made strings and are forwarded without parsing, so
        // their format is fixed by the caller. reserv_gender is a plain int, also passed as is.
        RetrofitUtils.getApiUrl().subscribelook(reserv_home_id, reserv_name, reserv_phone, reserv_date, reserv_time, reserv_gender)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     * 房源推荐
     */
    public static void recommenduser(Context context, BaseObserver<Object> baseObserver, long reserv_home_id, String reserv_name, String reserv_phone, String recommend_date, String recommend_desc, int recommend_model) {
        // Six values go through in order, and reserv_name and reserv_phone are adjacent Strings
        // that compile if swapped. recommend_model is the only int, at the end.
        RetrofitUtils.getApiUrl().recommenduser(reserv_home_id, reserv_name, reserv_phone, recommend_date, recommend_desc, recommend_model)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     * 设置支付密码
     */
    public static void paypassword(Context context, MyObserver<String> baseObserver, String pay_password, String confirm_password) {
        // Both password strings are forwarded as they are. No equality check between pay_password
        // and confirm_password happens here, so any mismatch handling comes from the server's
        // reply through the MyObserver<String>.
        RetrofitUtils.getApiUrl().paypassword(pay_password, confirm_password)
                .compose(RxHelper.<String>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     * 修改支付密码
     */
    public static void updatapaypassword(Context context, MyObserver<String> baseObserver, String password, String new_password) {
        // Sends the old password first and the new one second. Both are Strings, so reversing them
        // compiles but swaps their meaning.
        RetrofitUtils.getApiUrl().updatapaypassword(password, new_password)
                .compose(RxHelper.<String>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     * 个人钱包
     */
    public static void mywallet(Context context, BaseObserver<MoneyBean> baseObserver) {
        // No arguments are sent. The observer receives a single MoneyBean, not a list.
        RetrofitUtils.getApiUrl().mywallet()
                .compose(RxHelper.<MoneyBean>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     * 交易记录列表
     */
    public static void walletlist(Context context, BaseObserver<List<WalletLogView_>> baseObserver, int log_type, int pageNumber, int showCount) {
        // Three adjacent int parameters (log_type, pageNumber, showCount) are forwarded by
        // position. To get the second page of 20 rows of one log type, a caller passes those three
        // values in exactly this order.
        RetrofitUtils.getApiUrl().walletlist(log_type, pageNumber, showCount)
                .compose(RxHelper.<List<WalletLogView_>>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     * 转出钱包
     */
    public static void pushwallet(Context context, MyObserver<Object> baseObserver, float push_money, String pay_password, String desc) {
        // push_money is a float, which keeps about seven significant digits. For example,
        // 1234567.89f is stored as 1234567.875, so amounts reach the API only at float precision.
        RetrofitUtils.getApiUrl().pushwallet(push_money, pay_password, desc)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     * 我的收藏
     */
    public static void mycollect(Context context, BaseObserver<List<HomeListBean>> baseObserver, int pageNumber, int showCount) {
        // Plain paging call. pageNumber and showCount are ints passed in that order, and the page
        // contents come back as List<HomeListBean>.
        RetrofitUtils.getApiUrl().mycollect(pageNumber, showCount)
                .compose(RxHelper.<List<HomeListBean>>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     * 我的视看
     */
    public static void myreserv(Context context, BaseObserver<List<LookBean>> baseObserver, int pageNumber, int showCount) {
        // Same paging pair as mycollect, but the result type is List<LookBean>.
        RetrofitUtils.getApiUrl().myreserv(pageNumber, showCount)
                .compose(RxHelper.<List<LookBean>>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     * 租约列表
     */
    public static void myleaselist(Context context, BaseObserver<List<LeaseBean>> baseObserver, int lease_type,
                                   int pageNumber, int showCount) {
        // lease_type comes before the paging pair. All three are ints, so their order must be
        // kept.
        RetrofitUtils.getApiUrl().myleaselist(lease_type, pageNumber, showCount)
                .compose(RxHelper.<List<LeaseBean>>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     * 租约详情
     */
    public static void leasedetail(Context context, BaseObserver<LeaseBean> baseObserver, long lease_id) {
        // One long lease_id selects the record. A single LeaseBean is delivered, not a list.
        RetrofitUtils.getApiUrl().leasedetail(lease_id)
                .compose(RxHelper.<LeaseBean>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     * 我的推荐
     */
    public static void myrecommend(Context context, BaseObserver<List<RecommendBean>> baseObserver,
                                   int pageNumber, int showCount, int recomm_status,
                                   String recomm_mobile, String recomm_time) {
        // The three ints (pageNumber, showCount, recomm_status) are followed by two Strings,
        // recomm_mobile and recomm_time. Filters are passed as given, with no null or empty
        // handling here.
        RetrofitUtils.getApiUrl().myrecommend(pageNumber, showCount, recomm_status, recomm_mobile, recomm_time)
                .compose(RxHelper.<List<RecommendBean>>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     * 我的推荐详情
     */
    public static void myrecommenddetail(Context context, MyObserver<RecommendBean> baseObserver, long user_recomm_id) {
        // Uses MyObserver, unlike myrecommend's BaseObserver. A screen moving from list to detail
        // must switch observer types.
        RetrofitUtils.getApiUrl().myrecommenddetail(user_recomm_id)
                .compose(RxHelper.<RecommendBean>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     *精选房源
     */
    public static void superiorhouse(Context context, BaseObserver<List<HomeListBean>> baseObserver, String business, int region, int price, int unit, int floor, int fronting, int fitment, int age, int sort, int collect, int order, int pageNumber) {
        // Uses the same twelve-value filter set as recomhomeList and myhomeList, but calls the
        // superiorhouse endpoint method.
        RetrofitUtils.getApiUrl().superiorhouse(business, region, price, unit, floor, fronting, fitment, age, sort, collect, order, pageNumber)
                .compose(RxHelper.<List<HomeListBean>>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     *删除视看
     */

    public static void detelelook(Context context, MyObserver<Object> baseObserver, long reserv_id) {
        // Sends one long reserv_id. The MyObserver<Object> learns only whether the call succeeded,
        // so list removal belongs in its success path.
        RetrofitUtils.getApiUrl().detelelook(reserv_id)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     *客户列表
     */

    public static void myclientlist(Context context, BaseObserver<List<ClientBean>> baseObserver,
                                    int pageNumber, int showCount, int status, String business,
                                    String level, String creat_source, int search_time_type,
                                    int search_last_time_type, String search_define_begin_date, String search_define_end_date,String label) {
        // Forwards eleven filters. Two int time-type codes are followed by a begin and end date
        // string and then label. Both date strings are passed as given, so a range filter depends
        // on the caller's format.
        RetrofitUtils.getApiUrl().myclientlist(pageNumber, showCount, status, business, level, creat_source, search_time_type,
                search_last_time_type, search_define_begin_date, search_define_end_date,label)
                .compose(RxHelper.<List<ClientBean>>observableIO2Main(context)).subscribe(baseObserver);
    }


    /**
     *客户详情
     */

    public static void myclientdetail(Context context, BaseObserver<ClientBean> baseObserver, long user_client_id) {
        // Fetches one ClientBean by its long id. This is the same model type the client list
        // methods return per row.
        RetrofitUtils.getApiUrl().myclientdetail(user_client_id)
                .compose(RxHelper.<ClientBean>observableIO2Main(context)).subscribe(baseObserver);
    }


    /**
     *添加客户
     */

    public static void addclient(Context context, BaseObserver<Object> baseObserver, long reserv_home_id, String client_name, int client_gender, String client_phone, String client_occupation, String client_address, String client_feature, String reserv_remark) {
        // The first value is a long house id, and client_gender is the only int among seven
        // Strings. The five adjacent Strings after client_phone can be swapped without a compile
        // error.
        RetrofitUtils.getApiUrl().addclient(reserv_home_id, client_name, client_gender, client_phone, client_occupation, client_address, client_feature, reserv_remark)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     * 公海客户
     */
    public static void pubclient(Context context, BaseObserver<List<ClientBean>> baseObserver, int pageNumber,
                                 int showCount, int status, String business, String level,
                                 String creat_source, String grab_id) {
        // Besides the shared paging and filter values, grab_id is a String, not a number. It is
        // forwarded unchanged.
        RetrofitUtils.getApiUrl().pubclient(pageNumber, showCount, status, business, level, creat_source, grab_id)
                .compose(RxHelper.<List<ClientBean>>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     *推荐资源人
     */

    public static void priclient(Context context, BaseObserver<List<ClientBean>> baseObserver, long pub_id, int pageNumber, int showCount, int status, String business, String level, String creat_source, String grab_id) {
        // Takes the same arguments as pubclient with a long pub_id in front, and returns the same
        // List<ClientBean>.
        RetrofitUtils.getApiUrl().priclient(pub_id, pageNumber, showCount, status, business, level, creat_source, grab_id)
                .compose(RxHelper.<List<ClientBean>>observableIO2Main(context)).subscribe(baseObserver);
    }


    /**
     *为客户添加房源
     */

    public static void addhome(Context context, BaseObserver<ClientBean.BusinessBean> baseObserver, long reserv_client_id, long reserv_home_id, String reserv_remark, int reserv_type) {
        // Returns the nested type ClientBean.BusinessBean, so the observer receives just the new
        // business entry and not the whole client.
        RetrofitUtils.getApiUrl().addhome(reserv_client_id, reserv_home_id, reserv_remark, reserv_type)
                .compose(RxHelper.<ClientBean.BusinessBean>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     *添加跟进信息
     */

    public static void addmessage(Context context, BaseObserver<Object> baseObserver, long user_client_id, String act_remark) {
        // Sends the client id and a free-text remark. Any empty-remark check happens elsewhere.
        RetrofitUtils.getApiUrl().addmessage(user_client_id, act_remark)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     *联盟
     */

    public static void merchgrouplist(Context context, BaseObserver<List<GroupBean>> baseObserver) {
        // No arguments. The list of GroupBean is delivered as the endpoint yields it.
        RetrofitUtils.getApiUrl().merchgrouplist()
                .compose(RxHelper.<List<GroupBean>>observableIO2Main(context)).subscribe(baseObserver);
    }


    /**
     * Differs from merchgrouplist only in the endpoint method it calls, merchgrouplistpt. It takes
     * no arguments and yields the same List<GroupBean>.
     */
    public static void merchgrouplistpt(Context context, BaseObserver<List<GroupBean>> baseObserver) {
        RetrofitUtils.getApiUrl().merchgrouplistpt()
                .compose(RxHelper.<List<GroupBean>>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     *支付定金（下单跟进）
     */

    public static void paydeposit(Context context, BaseObserver<Object> baseObserver, long pay_client_id, float pay_money, String pay_password, String pay_password_repeat, String pay_remark) {
        // pay_money is a float, and both password strings are forwarded without comparison. Any
        // mismatch or wrong-password outcome can only come back through the observer's error path.
        RetrofitUtils.getApiUrl().paydeposit(pay_client_id, pay_money, pay_password, pay_password_repeat, pay_remark)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }


    /**
     *获取银行列表
     */
    public static void gainBankList(Context context, MyObserver<List<GroupMemberBean>> myObserver) {
        // The observer parameter here is a MyObserver named myObserver. The List<GroupMemberBean>
        // type comes from the banksort package, not the bean package most methods use.
        RetrofitUtils.getApiUrl().gainBankList()
                .compose(RxHelper.<List<GroupMemberBean>>observableIO2Main(context)).subscribe(myObserver);
    }

    /**
     *获取城市代码
     */
    public static void getCityCode(Context context, BaseObserver<List<CityStateBean>> baseObserver) {
        // Takes no arguments and delivers a List<CityStateBean>.
        RetrofitUtils.getApiUrl().getCityCode()
                .compose(RxHelper.<List<CityStateBean>>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     *上传图片
     */
    public static void uploadimg(Context context, File file, BaseObserver<ImageBean> baseObserver) {
        RequestBody imgFile = RequestBody.create(MediaType.parse("image/*"), file);
        // The form part is named "file" and carries file.getName(), the last path segment, as the
        // filename. The endpoint therefore sees only the bare name and not the local directory.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), imgFile);
        // The token is read with an empty-string default, turned into a string and trimmed of
        // surrounding whitespace. OkHttp adds "; charset=utf-8" to a text/plain type that has no
        // charset and encodes the text as UTF-8.
        RequestBody description = RequestBody.create(MediaType.parse("text/plain"), MyApplition.appmessage.getSharedPreference("token", "").toString().trim());
        // The text part comes first and the file part second, matching uploadimg's parameter
        // order. Both are sent in one multipart request whose result is an ImageBean.
        RetrofitUtils.getApiUrl().uploadimg(description, part)
                .compose(RxHelper.<ImageBean>observableIO2Main(context)).subscribe(baseObserver);

    }

    public static void uploadvideo(Context context, File file, BaseObserver<ImageBean> baseObserver) {
        // Only the declared content type differs from uploadimg. The bytes are streamed from the
        // file in the same way.
        RequestBody imgFile = RequestBody.create(MediaType.parse("video/*"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), imgFile);
        // The same trimmed token read as in the other uploads. Each upload reads it again, so a
        // token changed between calls is picked up on the next call.
        RequestBody description = RequestBody.create(MediaType.parse("text/plain"), MyApplition.appmessage.getSharedPreference("token", "").toString().trim());
        RetrofitUtils.getApiUrl().uploadimg(description, part)
                .compose(RxHelper.<ImageBean>observableIO2Main(context)).subscribe(baseObserver);

    }


    /**
     *上传视频
     */
    public static void upsmilfile(Context context, BaseObserver<Object> baseObserver,
                                  File file, String video_name, String file_desc,
                                  int file_model, int file_type, String business_type,
                                  long business_id) {
        RequestBody imgFile = RequestBody.create(MediaType.parse("video/*"), file);
        // The part name here is "mfp.file", not "file", so this endpoint expects the file under
        // that exact form field name.
        MultipartBody.Part part = MultipartBody.Part.createFormData("mfp.file", file.getName(), imgFile);
        // Same trimmed token part as the other uploads. It is passed second, after the file part,
        // matching upsmilfile's parameter order.
        RequestBody description = RequestBody.create(MediaType.parse("text/plain"), MyApplition.appmessage.getSharedPreference("token", "").toString().trim());
        // OkHttp's String body calls getBytes on its content, so video_name, file_desc and
        // business_type must not be null or this throws before any call is made.
        RequestBody video_names = RequestBody.create(MediaType.parse("text/plain"), video_name);
        RequestBody file_descs = RequestBody.create(MediaType.parse("text/plain"), file_desc);
        RequestBody business_types = RequestBody.create(MediaType.parse("text/plain"), business_type);
        // The three String values travel as text/plain parts. file_model, file_type and
        // business_id are passed as raw numbers, so the API method handles them differently from
        // the RequestBody arguments.
        RetrofitUtils.getApiUrl().upsmilfile(part, description,
                video_names, file_descs, file_model, file_type, business_types, business_id)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }


    /**
     *上传相册
     */

    public static void upImagView(Context context, File file, MyObserver<String> myObserver) {
        // Same image part and token as uploadimg, but it calls uploadingPhoto and hands a plain
        // String result to a MyObserver.
        RequestBody imgFile = RequestBody.create(MediaType.parse("image/*"), file);
        // The part is named "file" with the file's bare name, as in uploadimg.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), imgFile);
        RequestBody description = RequestBody.create(MediaType.parse("text/plain"), MyApplition.appmessage.getSharedPreference("token", "").toString().trim());
        // Token part first, file part second. The result type String must match the MyObserver's
        // type parameter.
        RetrofitUtils.getApiUrl().uploadingPhoto(description, part)
                .compose(RxHelper.<String>observableIO2Main(context)).subscribe(myObserver);
    }


    /**
     * 图片上传
     */
    public static void uploadingFile(Context mContext, File file, BaseObserver<String> mObservable) {
        RequestBody imgFile = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), imgFile);
        // The token is read fresh with an empty default and trimmed, like every other upload in
        // this class.
        RequestBody description = RequestBody.create(MediaType.parse("text/plain"), MyApplition.appmessage.getSharedPreference("token", "").toString().trim());
        // The observer parameter is named mObservable, but it is a BaseObserver<String> subscribed
        // like the others.
        RetrofitUtils.getApiUrl().uploadingFile(description, part)
                .compose(RxHelper.<String>observableIO2Main(mContext)).subscribe(mObservable);
    }
    /**
     * 图片上传 封装id
     */
    public static void uploadingFilebase(Context mContext, File file, BaseObserver<FileBaseBean> mObservable) {
        // Same multipart construction as uploadingFile. This variant calls uploadingFilebase so
        // the result arrives as a FileBaseBean, which lets callers keep an id and not only a
        // string.
        RequestBody imgFile = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), imgFile);
        RequestBody description = RequestBody.create(MediaType.parse("text/plain"), MyApplition.appmessage.getSharedPreference("token", "").toString().trim());
        // The result type argument is FileBaseBean, matching the observer. Changing one without
        // the other breaks compilation.
        RetrofitUtils.getApiUrl().uploadingFilebase(description, part)
                .compose(RxHelper.<FileBaseBean>observableIO2Main(mContext)).subscribe(mObservable);
    }

    /**
     * 平安银行图片上传
     */
    public static void uploadingFileHf(Context mContext, File file, BaseObserver<FileBaseBean> mObservable,String type) {
        // Builds the usual image part and token, plus a third text part for the caller's type
        // string.
        RequestBody imgFile = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), imgFile);
        RequestBody description = RequestBody.create(MediaType.parse("text/plain"), MyApplition.appmessage.getSharedPreference("token", "").toString().trim());
        // type becomes a text/plain part, so a null type throws inside RequestBody.create before
        // the call starts.
        RequestBody file_typy = RequestBody.create(MediaType.parse("text/plain"), type);
        // Argument order is token, file part, then type part, and the API method's parameters must
        // follow the same order.
        RetrofitUtils.getApiUrl().uploadingFileHf(description, part,file_typy)
                .compose(RxHelper.<FileBaseBean>observableIO2Main(mContext)).subscribe(mObservable);
    }


    /**
     *添加租约
     */

    public static void addsign(Context context, BaseObserver<Object> baseObserver, Long sign_home_id,
                               long sign_client_id, int lease_contract_type, String businesscontract_name,
                               String phone, String idcard, int certificate_validity,
                               String contract_issue_date, String contract_expires_date,
                               String region_name, String address, float contract_price,
                               float contract_deposit, int plan_collection_id_pay, int contract_lease_month,
                               String extra1, String name2, String certificate2, String otherfee,
                               int owner_age, int owner_job, int owner_asset, String name3,
                               String certificate3, String planitem, String number, String date,
                               String deposit, String frequency, String batchdate, String remarks,
                               String property) {

        // Forwards thirty-two values by position. sign_home_id is a boxed Long, so this wrapper
        // accepts null for it. Many neighbouring Strings (name2, certificate2, otherfee, and so
        // on) can be swapped without any compile error.
        RetrofitUtils.getApiUrl().addsign(sign_home_id, sign_client_id,
                lease_contract_type, businesscontract_name, phone, idcard, certificate_validity,
                contract_issue_date, contract_expires_date, region_name, address, contract_price,
                contract_deposit, plan_collection_id_pay, contract_lease_month, extra1, name2, certificate2,
                otherfee, owner_age, owner_job, owner_asset, name3, certificate3, planitem, number,
                date, deposit, frequency, batchdate, remarks, property)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     *编辑租约
     */
    public static void updatasign(Context context, BaseObserver<Object> baseObserver,
                                  long contract_id, long sign_home_id, int lease_contract_type,
                                  String businesscontract_name, String phone, String idcard,
                                  int certificate_validity, String contract_issue_date,
                                  String contract_expires_date, String region_name, String address,
                                  float contract_price, float contract_deposit,
                                  int plan_collection_id_pay, int contract_lease_month, String extra1,
                                  String name2, String certificate2, String otherfee,
                                  int owner_age, int owner_job, int owner_asset,
                                  String name3, String certificate3, String planitem, String number,
                                  String date, String deposit, long sign_client_id, String frequency,
                                  String batchdate, String remarks, String property) {

        // Calls the API method updatesign. Unlike addsign, sign_client_id is passed after deposit
        // and not as the second value, and contract_id leads the list, so copying argument lists
        // between these methods needs care.
        RetrofitUtils.getApiUrl().updatesign(contract_id, sign_home_id, lease_contract_type,
                businesscontract_name, phone, idcard, certificate_validity, contract_issue_date, contract_expires_date, region_name,
                address, contract_price, contract_deposit, plan_collection_id_pay, contract_lease_month, extra1, name2, certificate2,
                otherfee, owner_age, owner_job, owner_asset, name3, certificate3, planitem, number, date, deposit,
                sign_client_id, frequency, batchdate, remarks, property)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }
    /**
     *编辑租约
     */
    public static void updatasignpt(Context context, BaseObserver<Object> baseObserver,
                                  long contract_id, long sign_home_id, int lease_contract_type,
                                  String businesscontract_name, String phone, String idcard,
                                  int certificate_validity, String contract_issue_date,
                                  String contract_expires_date, String region_name, String address,
                                  float contract_price, float contract_deposit,
                                  int plan_collection_id_pay, int contract_lease_month, String extra1,
                                  String name2, String certificate2, String otherfee,
                                  int owner_age, int owner_job, int owner_asset,
                                  String name3, String certificate3, String planitem, String number,
                                  String date, String deposit, long sign_client_id, String frequency,
                                  String batchdate, String remarks, String property) {

        // Takes the same parameter list and order as updatasign but calls updatesigncon.
        RetrofitUtils.getApiUrl().updatesigncon(contract_id, sign_home_id, lease_contract_type,
                businesscontract_name, phone, idcard, certificate_validity, contract_issue_date, contract_expires_date, region_name,
                address, contract_price, contract_deposit, plan_collection_id_pay, contract_lease_month, extra1, name2, certificate2,
                otherfee, owner_age, owner_job, owner_asset, name3, certificate3, planitem, number, date, deposit,
                sign_client_id, frequency, batchdate, remarks, property)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     *编辑租约（含联系人与银行信息）
     */
    public static void updatasignptjj(Context context, BaseObserver<Object> baseObserver,
                                    long contract_id, long sign_home_id, int lease_contract_type,
                                    String businesscontract_name, String phone, String idcard,
                                    int certificate_validity, String contract_issue_date,
                                    String contract_expires_date, String region_name, String address,
                                    float contract_price, float contract_deposit,
                                    int plan_collection_id_pay, int contract_lease_month, String extra1,
                                    String name2, String certificate2, String otherfee,
                                    int owner_age, int owner_job, int owner_asset,
                                    String name3, String certificate3, String planitem, String number,
                                    String date, String deposit, long sign_client_id, String frequency,
                                    String batchdate, String remarks, String property,
                                    String reserv_name2,String reserv_phone2,
                                    String reserv_name3,String reserv_phone3,String reserv_name4,
                                    String reserv_phone4,String reserv_name5,String reserv_phone5,
                                    int sign_bank_type,String sign_account_name,String sign_account_num,
                                    String sign_board_address,String bank_user_name) {

        // Starts with updatasignpt's full list, then adds four name and phone pairs, an int
        // sign_bank_type and four bank Strings. All of them are forwarded in declared order to
        // updatesignconjj.
        RetrofitUtils.getApiUrl().updatesignconjj(contract_id, sign_home_id, lease_contract_type,
                businesscontract_name, phone, idcard, certificate_validity, contract_issue_date, contract_expires_date, region_name,
                address, contract_price, contract_deposit, plan_collection_id_pay, contract_lease_month, extra1, name2, certificate2,
                otherfee, owner_age, owner_job, owner_asset, name3, certificate3, planitem, number, date, deposit,
                sign_client_id, frequency, batchdate, remarks, property,
                reserv_name2,reserv_phone2,reserv_name3,reserv_phone3,reserv_name4,reserv_phone4,reserv_name5,reserv_phone5,
                sign_bank_type,sign_account_name,sign_account_num,
                sign_board_address,bank_user_name)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }
    /**
     *帐夹搜索
     */

    public static void billlooks(Context context, BaseObserver<List<BilllookBean>> baseObserver,
                                 float begin_money, float end_money, int pageNumber, int showCount,
                                 String business, String region, String line, String banner, int levelSort,
                                 int searchIsDiscount, int searchIsOverdue, String period, String date, Integer status) {
        // begin_money and end_money are floats that set a range. status is a boxed Integer, so a
        // caller can pass null for it. The two int flags searchIsDiscount and searchIsOverdue sit
        // between Strings and must keep their place.
        RetrofitUtils.getApiUrl().billlooks(begin_money, end_money, pageNumber, showCount,
                business, region, line, banner, levelSort, searchIsDiscount, searchIsOverdue,
                period, date, status)
                .compose(RxHelper.<List<BilllookBean>>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     *账夹服务器搜索
     */

    public static void billlookser(Context context, BaseObserver<List<BilllookBean>> baseObserver, long user_account_house_id) {
        // One long id yields a whole List<BilllookBean>, the same row type billlooks returns.
        RetrofitUtils.getApiUrl().billlookser(user_account_house_id)
                .compose(RxHelper.<List<BilllookBean>>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     *添加图片
     */

    public static void leaseAddImg(Context context, BaseObserver<Object> baseObserver, long home_id, String photofront, String party_a_bond, String party_b_bond) {
        // The three image strings are forwarded keyed by home_id.
        RetrofitUtils.getApiUrl().leaseAddImg(home_id, photofront, party_a_bond, party_b_bond)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     * Same three image strings as leaseAddImg, but keyed by a long lease_id and sent to
     * leaseAddImgland.
     */
    public static void leaseAddImgland(Context context, BaseObserver<Object> baseObserver, long lease_id, String photofront, String party_a_bond, String party_b_bond) {
        RetrofitUtils.getApiUrl().leaseAddImgland(lease_id, photofront, party_a_bond, party_b_bond)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     *搜索联盟房源
     */
    public static void myhomeListpt(Context context, BaseObserver<List<HomeListBean>> baseObserver, String business, int region, int price, int unit, int floor, int fronting, int fitment, int age, int sort, int collect, int order, int pageNumber) {
        // Twelve filter values in the same order as myhomeList, sent to the myhomeListpt endpoint
        // method.
        RetrofitUtils.getApiUrl().myhomeListpt(business, region, price, unit, floor, fronting, fitment, age, sort, collect, order, pageNumber)
                .compose(RxHelper.<List<HomeListBean>>observableIO2Main(context)).subscribe(baseObserver);
    }
    /**
     *联盟房源详情
     */
    public static void myhomeDetailpt(Context context, MyObserver<HomeDetailBean> baseObserver, long user_home_id) {
        // Takes a long user_home_id and delivers a HomeDetailBean to a MyObserver.
        RetrofitUtils.getApiUrl().myhomeDetailpt(user_home_id)
                .compose(RxHelper.<HomeDetailBean>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     *联盟客户列表
     */

    public static void myclientlistpt(Context context,
                                      BaseObserver<List<ClientBean>> baseObserver, int
                                              pageNumber, int showCount, int status, String
                                              business, String level, String creat_source, int
                                              search_time_type, int search_last_time_type,
                                      String search_define_begin_date, String
                                              search_define_end_date,
                                      String label, String pay_deposit, String
                                              reserv, String olddeal, int system_partner) {
        // Adds pay_deposit, reserv, olddeal and an int system_partner to myclientlist's eleven
        // values, fifteen in all.
        RetrofitUtils.getApiUrl().myclientlistpt(pageNumber, showCount, status, business, level, creat_source, search_time_type,
                search_last_time_type, search_define_begin_date, search_define_end_date, label, pay_deposit, reserv, olddeal, system_partner)
                .compose(RxHelper.<List<ClientBean>>observableIO2Main(context)).subscribe(baseObserver);
    }


    /**
     *张家口新客户列表
     */

    public static void myclientlistnew(Context context, BaseObserver<List<NewClientBean>> baseObserver, int pageNumber, int showCount, int status, String business,
                                       String level, String creat_source, String search_define_begin_date, String search_define_end_date,
                                       String label,String planning) {
        // The result type is List<NewClientBean>, not List<ClientBean>. planning is the last
        // String and is forwarded as given.
        RetrofitUtils.getApiUrl().myclientlistnew(pageNumber, showCount, status, business, level, creat_source,
                search_define_begin_date, search_define_end_date, label,planning)
                .compose(RxHelper.<List<NewClientBean>>observableIO2Main(context)).subscribe(baseObserver);
    }
    /**
     *张家口老客户列表
     */

    public static void myclientlistold(Context context, BaseObserver<List<NewClientBean>> baseObserver, int pageNumber, int showCount, int status, String business,
                                       String level, String creat_source, String search_define_begin_date, String search_define_end_date,
                                       String label,String planning) {
        // Same arguments and the same NewClientBean result type as myclientlistnew; only the
        // endpoint method differs.
        RetrofitUtils.getApiUrl().myclientlistold(pageNumber, showCount, status, business, level, creat_source,
                search_define_begin_date, search_define_end_date, label,planning)
                .compose(RxHelper.<List<NewClientBean>>observableIO2Main(context)).subscribe(baseObserver);
    }


    /**
     *张家口团队新客户列表
     */

    public static void groupClientlistnew(Context context, BaseObserver<List<NewClientBean>> baseObserver, int pageNumber, int showCount, int status, String business,String level, String creat_source, String search_define_begin_date, String search_define_end_date,String label,
                                          String groupId,String planning) {
        // The API call is split across lines before its argument list, which is still one
        // expression. groupId and planning follow label in that order.
        RetrofitUtils.getApiUrl().groupClientlistnew
                (pageNumber, showCount, status, business, level, creat_source, search_define_begin_date,
                        search_define_end_date, label,groupId,planning)
                .compose(RxHelper.<List<NewClientBean>>observableIO2Main(context)).subscribe(baseObserver);
    }


    /**
     *张家口团队老客户列表
     */

    public static void groupClientlistold(Context context, BaseObserver<List<NewClientBean>> baseObserver, int pageNumber, int showCount, int status, String business,String level, String creat_source, String search_define_begin_date, String search_define_end_date,String label,
                                          String groupId,String planning) {
        // Same eleven values and order as groupClientlistnew, sent to groupClientlistold.
        RetrofitUtils.getApiUrl().groupClientlistold(pageNumber, showCount, status, business, level, creat_source, search_define_begin_date, search_define_end_date, label,groupId,planning)
                .compose(RxHelper.<List<NewClientBean>>observableIO2Main(context)).subscribe(baseObserver);
    }


    /**
     *张家口全部新客户列表
     */

    public static void allClientlistnew(Context context, BaseObserver<List<NewClientBean>>
            baseObserver, int pageNumber, int showCount, int status, String business,String level,
                                        String creat_source, String search_define_begin_date, String search_define_end_date,
                                        String label,String name,String planning) {
        // Adds a name filter between label and planning, passed through as given.
        RetrofitUtils.getApiUrl().allClientlistnew(pageNumber,
                showCount, status, business, level, creat_source, search_define_begin_date,
                search_define_end_date, label,name,planning)
                .compose(RxHelper.<List<NewClientBean>>observableIO2Main(context)).subscribe(baseObserver);
    }


    /**
     *张家口全部老客户列表
     */

    public static void allClientlistold(Context context, BaseObserver<List<NewClientBean>>
            baseObserver, int pageNumber, int showCount, int status, String business,String level,
                                        String creat_source, String search_define_begin_date, String search_define_end_date,
                                        String label,String name,String planning) {
        // Same arguments as allClientlistnew, with the same NewClientBean row type.
        RetrofitUtils.getApiUrl().allClientlistold(pageNumber,
                showCount, status, business, level, creat_source, search_define_begin_date,
                search_define_end_date, label,name,planning)
                .compose(RxHelper.<List<NewClientBean>>observableIO2Main(context)).subscribe(baseObserver);
    }


    /**
     *联盟客户详情
     */

    public static void myclientdetailpt(Context context, BaseObserver<ClientBean> baseObserver, long reserv_client_id) {
        // Takes a long reserv_client_id and delivers one ClientBean, as myclientdetail does.
        RetrofitUtils.getApiUrl().myclientdetailpt(reserv_client_id)
                .compose(RxHelper.<ClientBean>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     *联盟添加跟进
     */

    public static void addmessagept(Context context, BaseObserver<Object> baseObserver, long client_id, String reserv_remark) {
        // The long client_id and the remark string are forwarded in that order.
        RetrofitUtils.getApiUrl().addmessagept(client_id, reserv_remark)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     *联盟客户绑定房源
     */

    public static void addhomept(Context context, BaseObserver<ClientBean.BusinessBean> baseObserver, long reserv_client_id, long reserv_home_id, String reserv_remark, int reserv_type) {
        // Same four values and the same ClientBean.BusinessBean result as addhome, sent to
        // addhomept.
        RetrofitUtils.getApiUrl().addhomept(reserv_client_id, reserv_home_id, reserv_remark, reserv_type)
                .compose(RxHelper.<ClientBean.BusinessBean>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     *联盟支付定金（下单跟进）
     */

    public static void paydepositpt(Context context, BaseObserver<Object> baseObserver, long property_id, float home_price, String pay_pwd, String pay_pwd_confirm, String house_pwd_confirm) {
        // home_price is a float, and the three password strings are adjacent and forwarded
        // unchanged in the order pay_pwd, pay_pwd_confirm, house_pwd_confirm.
        RetrofitUtils.getApiUrl().paydepositpt(property_id, home_price, pay_pwd, pay_pwd_confirm, house_pwd_confirm)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     *联盟添加租约
     */
    public static void addsignpt(Context context, BaseObserver<Object> baseObserver, Long home_id,
                                 long client_id, int contract_type, String contract_borrower_name,
                                 String contract_borrower_phone, String certificate_num,
                                 int certificate_validity, String lease_time_begin ,
                                 String lease_time_end, String house_region_name,
                                 String house_address, float collection_plan_price,
                                 float lease_deposit_price, int collection_plan_id,
                                 int lease_time_length_type, String remarks_one,
                                 String remarks_two, String remarks_three, String remarks_four,
                                 int owner_age, int owner_job, int owner_asset, String
                                         join_owner_name, String join_owner_phone ,
                                 String join_owner_cert, String reserv_name , String
                                         reserv_phone, String reserv_invite_phone ,
                                 String garage_managenum, String lift_managenum ,
                                 String fitment_price, String sanitation_fee,
                                 String maintenance_fee) {

        // home_id is a boxed Long, like addsign's first value. The thirty-three values include
        // twenty-six Strings, so the positional order is the main thing to keep intact.
        RetrofitUtils.getApiUrl().addsignpt(home_id, client_id,
                contract_type, contract_borrower_name, contract_borrower_phone, certificate_num,
                certificate_validity, lease_time_begin, lease_time_end, house_region_name, house_address, collection_plan_price,
                lease_deposit_price, collection_plan_id, lease_time_length_type, remarks_one, remarks_two, remarks_three,
                remarks_four, owner_age, owner_job, owner_asset, join_owner_name, join_owner_phone, join_owner_cert, reserv_name, reserv_phone, reserv_invite_phone,
                garage_managenum, lift_managenum, fitment_price, sanitation_fee, maintenance_fee)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     *联盟添加租约（含联系人与银行信息）
     */
    public static void addsignjjpt(Context context, BaseObserver<Object> baseObserver, Long home_id,
                                 long client_id, int contract_type, String contract_borrower_name,
                                 String contract_borrower_phone, String certificate_num,
                                 int certificate_validity, String lease_time_begin ,
                                 String lease_time_end, String house_region_name,
                                 String house_address, float collection_plan_price,
                                 float lease_deposit_price, int collection_plan_id,
                                 int lease_time_length_type, String remarks_one,
                                 String remarks_two, String remarks_three, String remarks_four,
                                 int owner_age, int owner_job, int owner_asset, String
                                         join_owner_name, String join_owner_phone ,
                                 String join_owner_cert, String reserv_name , String
                                         reserv_phone, String reserv_invite_phone ,
                                 String garage_managenum, String lift_managenum ,
                                 String fitment_price, String sanitation_fee,
                                 String maintenance_fee,
                                 String reserv_name2,String reserv_phone2,String reserv_name3,
                                 String reserv_phone3,String reserv_name4,
                                 String reserv_phone4,String reserv_name5,String reserv_phone5,
                                 int sign_bank_type,String sign_account_name,String sign_account_num,
                                 String sign_board_address,String bank_user_name) {

        // Extends addsignpt's list with the contact pairs and bank fields, also used by
        // updatasignptjj and getcontractjj.
        RetrofitUtils.getApiUrl().addsignjjpt(home_id, client_id,
                contract_type, contract_borrower_name, contract_borrower_phone, certificate_num,
                certificate_validity, lease_time_begin, lease_time_end, house_region_name, house_address, collection_plan_price,
                lease_deposit_price, collection_plan_id, lease_time_length_type, remarks_one, remarks_two, remarks_three,
                remarks_four, owner_age, owner_job, owner_asset, join_owner_name, join_owner_phone, join_owner_cert, reserv_name, reserv_phone, reserv_invite_phone,
                garage_managenum, lift_managenum, fitment_price, sanitation_fee, maintenance_fee,
                reserv_name2,reserv_phone2,reserv_name3,reserv_phone3,reserv_name4,
                reserv_phone4,reserv_name5,reserv_phone5,
                sign_bank_type,sign_account_name,sign_account_num,
                sign_board_address,bank_user_name)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }


    /**
     *保存联盟租约图片
     */

    public static void leaseAddImgpt(Context context, BaseObserver<Object> baseObserver, long lease_id, String front_id, String contract_party_a_id, String contract_party_b_id) {
        // The three image ids travel as Strings keyed by a long lease_id.
        RetrofitUtils.getApiUrl().leaseAddImgpt(lease_id, front_id, contract_party_a_id, contract_party_b_id)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     *提交意见
     */

    public static void sendmess(Context context, BaseObserver<Object> baseObserver,
                                int sign_type, String sign_contact, String sign_phone, int sign_kind,
                                String sign_content ,String sign_remark) {
        // Calls the API method sendMess, with a capital M. sign_type and sign_kind are ints placed
        // between Strings.
        RetrofitUtils.getApiUrl().sendMess(sign_type, sign_contact, sign_phone, sign_kind, sign_content,sign_remark)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     *app更新
     */

    public static void updataApp(Context context, BaseObserver<UpDataBean> baseObserver) {
        // Takes no arguments and delivers one UpDataBean.
        RetrofitUtils.getApiUrl().updataApp()
                .compose(RxHelper.<UpDataBean>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     *获取物品清单列表
     */
    public static void getfurnilist(Context context, BaseObserver<FurniBean> baseObserver, long home_id) {
        // One long home_id yields a single FurniBean.
        RetrofitUtils.getApiUrl().getfurnilist(home_id)
                .compose(RxHelper.<FurniBean>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     *获取出租计划
     */



    public static void getrentlist(Context context, BaseObserver<List<RentBean>> baseObserver, long home_id) {
        // Calls the API method getrentcost although this wrapper is named getrentlist. It delivers
        // a List<RentBean>.
        RetrofitUtils.getApiUrl().getrentcost(home_id)
                .compose(RxHelper.<List<RentBean>>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     *生成合同
     */


    public static void getcontract(Context context, BaseObserver<String> baseObserver,
                                   long sign_home_id, long sign_client_id, int lease_contract_type,
                                   String businesscontract_name, String phone, String idcard,
                                   int certificate_validity, String contract_issue_date,
                                   String contract_expires_date, String region_name, String address,
                                   float contract_price, float contract_deposit, int plan_collection_id_pay,
                                   int contract_lease_month, String extra1, String name2, String certificate2, String otherfee,
                                   int owner_age, int owner_job, int owner_asset, String name3,
                                   String certificate3, String planitem, String number, String date,
                                   String deposit, String frequency, String batchdate, String remarks,
                                   String property) {
        // Takes the same values in the same order as addsign, except that sign_home_id is a
        // primitive long here. A String result comes back rather than Object.
        RetrofitUtils.getApiUrl().getcontract(sign_home_id, sign_client_id,
                lease_contract_type, businesscontract_name, phone, idcard, certificate_validity,
                contract_issue_date, contract_expires_date, region_name, address, contract_price,
                contract_deposit, plan_collection_id_pay, contract_lease_month, extra1, name2, certificate2,
                otherfee, owner_age, owner_job, owner_asset, name3, certificate3, planitem, number,
                date, deposit, frequency, batchdate, remarks, property)
                .compose(RxHelper.<String>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     *生成合同
     */


    public static void getcontractjj(Context context, BaseObserver<String> baseObserver,
                                   long sign_home_id, long sign_client_id, int lease_contract_type,
                                   String businesscontract_name, String phone, String idcard,
                                   int certificate_validity, String contract_issue_date,
                                   String contract_expires_date, String region_name, String address,
                                   float contract_price, float contract_deposit, int plan_collection_id_pay,
                                   int contract_lease_month, String extra1, String name2, String certificate2, String otherfee,
                                   int owner_age, int owner_job, int owner_asset, String name3,
                                   String certificate3, String planitem, String number, String date,
                                   String deposit, String frequency, String batchdate, String remarks,
                                   String property, String reserv_name2,
                                   String reserv_phone2,String reserv_name3,String reserv_phone3,String reserv_name4,
                                   String reserv_phone4,String reserv_name5,String reserv_phone5,
                                   int sign_bank_type,String sign_account_name,String sign_account_num,
                                   String sign_board_address,String bank_user_name) {
        // Adds the four contact pairs and the bank fields to getcontract's list. The result is
        // still a String.
        RetrofitUtils.getApiUrl().getcontractjj(sign_home_id, sign_client_id,
                lease_contract_type, businesscontract_name, phone, idcard, certificate_validity,
                contract_issue_date, contract_expires_date, region_name, address, contract_price,
                contract_deposit, plan_collection_id_pay, contract_lease_month, extra1, name2, certificate2,
                otherfee, owner_age, owner_job, owner_asset, name3, certificate3, planitem, number,
                date, deposit, frequency, batchdate, remarks, property,
                reserv_name2,reserv_phone2,
                reserv_name3, reserv_phone3,reserv_name4,reserv_phone4,reserv_name5,reserv_phone5,
                sign_bank_type,sign_account_name,sign_account_num,
                sign_board_address,bank_user_name)
                .compose(RxHelper.<String>observableIO2Main(context)).subscribe(baseObserver);
    }


    /**
     *二次生成合同
     */


    public static void getcontracter(Context context, BaseObserver<String> baseObserver, long contract_id) {
        // Takes only a long contract_id and yields a String.
        RetrofitUtils.getApiUrl().getcontracter(contract_id)
                .compose(RxHelper.<String>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     *获取合同账单简介
     */



    public static void getbilldata(Context context, BaseObserver<BillBean> baseObserver, long lease_id , int settle_type, String search_accounts, int pageNo) {
        // Sends lease_id, settle_type, search_accounts and pageNo in that order. The paging value
        // here is named pageNo, not pageNumber.
        RetrofitUtils.getApiUrl().getbilldata(lease_id,settle_type,search_accounts,pageNo)
                .compose(RxHelper.<BillBean>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     *获取账单详情
     */

    public static void getbilldetail(Context context, BaseObserver<BillDetailBean> baseObserver, long user_account_house_id) {
        // Takes one long id and delivers a single BillDetailBean.
        RetrofitUtils.getApiUrl().getbilldetail(user_account_house_id)
                .compose(RxHelper.<BillDetailBean>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     *搜索姓名
     */

    public static void getboundname(Context context, BaseObserver<BoundBean> baseObserver,String property_name) {
        // The search string goes through unchanged. The match comes back as one BoundBean, not a
        // list.
        RetrofitUtils.getApiUrl().getboundname(property_name)
                .compose(RxHelper.<BoundBean>observableIO2Main(context)).subscribe(baseObserver);
    }
    /**
     *绑定房东
     */

    public static void getboundtenant(Context context, BaseObserver<Object> baseObserver,String user_id_str) {
        // user_id_str is a String, so any joining of several ids is done by the caller before this
        // call.
        RetrofitUtils.getApiUrl().getboundtenant(user_id_str)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     *解绑房东
     */
    public static void getboundover(Context context, BaseObserver<Object> baseObserver,String user_id_str) {
        // Same single-String argument as getboundtenant, sent to getboundover.
        RetrofitUtils.getApiUrl().getboundover(user_id_str)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }



    /**
     * Uses RetrofitUtils.getApiUrls(), not getApiUrl(), so this call goes through a different API
     * object from most methods here. The four Strings are forwarded as given.
     */
    public static void wxgetasset(Context context, BaseObserver<String> baseObserver,String EncryptedData,
                                   String Iv,String DiscountData,String SessionKey) {
        // Only this method and wxusermess take the plural accessor. A change to getApiUrl()'s
        // setup would not reach these two.
        RetrofitUtils.getApiUrls().wxgetasset(EncryptedData,
                Iv,DiscountData,SessionKey)
                .compose(RxHelper.<String>observableIO2Main(context)).subscribe(baseObserver);
    }



    /**
     * Also goes through getApiUrls() and sends two of wxgetasset's four values, EncryptedData and
     * Iv, in the same order.
     */
    public static void wxusermess(Context context, BaseObserver<String> baseObserver,String EncryptedData,
                                   String Iv) {
        // Returns a String result, like wxgetasset.
        RetrofitUtils.getApiUrls().wxusermess(EncryptedData,
                Iv)
                .compose(RxHelper.<String>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     *判断微信是否绑定用户
     */
    public static void getwxishave(Context context, BaseObserver<UserBean> baseObserver,String wx_union_code) {
        // Sends one code string and yields a UserBean.
        RetrofitUtils.getApiUrl().getwxishave(wx_union_code)
                .compose(RxHelper.<UserBean>observableIO2Main(context)).subscribe(baseObserver);
    }


    /**
     *微信绑定用户
     */
    public static void getwxinquire(Context context, BaseObserver<UserBean> baseObserver,String wx_union_code,
                                   String phone, String code) {
        // wx_union_code comes first, then phone and code. All three are Strings, so order matters.
        RetrofitUtils.getApiUrl().getwxinquire(wx_union_code, phone, code)
                .compose(RxHelper.<UserBean>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     *微信解除绑定绑定用户
     */
    public static void getwxrelieve(Context context, BaseObserver<Object> baseObserver) {
        // Takes no arguments and returns an untyped Object.
        RetrofitUtils.getApiUrl().getwxrelieve()
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     *微信登录
     */
    public static void getwxlogin(Context context, BaseObserver<Object> baseObserver,String wx_union_code) {
        // The result is typed Object here, while getwxishave returns a UserBean for the same code.
        RetrofitUtils.getApiUrl().getwxlogin(wx_union_code)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }

        /**
         *查看联系方式
         */
    public static void lookphone(Context context, BaseObserver<String> baseObserver,long home_id) {
        // Returns a String, where callphone's result for a house id is an untyped Object.
        RetrofitUtils.getApiUrl().lookphone(home_id)
                .compose(RxHelper.<String>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     *查看联系方式
     */
    public static void lookphonept(Context context, BaseObserver<String> baseObserver,long home_id) {
        // Same long id and String result as lookphone, sent to lookphonept.
        RetrofitUtils.getApiUrl().lookphonept(home_id)
                .compose(RxHelper.<String>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     *获取房源类型
     */
    public static void gethometype(Context context, BaseObserver<Integer> baseObserver,long home_id) {
        // The result is a boxed Integer, so an observer that unboxes it must expect a null payload
        // to throw.
        RetrofitUtils.getApiUrl().gethometype(home_id)
                .compose(RxHelper.<Integer>observableIO2Main(context)).subscribe(baseObserver);
    }


    /**
     *解绑银行卡
     */
    public static void getdissbank(Context context, BaseObserver<Object> baseObserver,String user_account_members_id) {
        // The id is passed as a String here, even though most ids in this class are longs.
        RetrofitUtils.getApiUrl().getdissbank(user_account_members_id)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }


    /**
     *获取绑定结果
     */
    public static void getbindbank(Context context, BaseObserver<Object> baseObserver,
                                   String bank_account, String bank_phone,String bank_prov_id,String bank_area_id) {

        // This map holds only Strings, unlike the Object map in enteringAutonymMessage, so all
        // four bank values must be text already.
        ArrayMap<String,String> arrayMap=new ArrayMap<>();
        // ArrayMap accepts null values, so a missing bank_account is stored as a null entry and
        // not skipped.
        arrayMap.put("bank_account", bank_account);
        arrayMap.put("bank_phone", bank_phone);
        arrayMap.put("bank_prov_id", bank_prov_id);
        arrayMap.put("bank_area_id", bank_area_id);
        // The four fields travel as one map argument. Their iteration order follows ArrayMap's
        // hash ordering, not the order of the puts.
        RetrofitUtils.getApiUrl().getbindbank(arrayMap)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }



    /**
     *支付预览
     */
    public static void getpaymoney(Context context, BaseObserver<PayMoneyBean> myobserver,String user_account_other_id) {
        // The observer parameter is named myobserver but is a BaseObserver<PayMoneyBean>.
        RetrofitUtils.getApiUrl().getpaymoney(user_account_other_id)
                .compose(RxHelper.<PayMoneyBean>observableIO2Main(context)).subscribe(myobserver);
    }

    /**
     *支付预览
     */
    public static void getpaymoneyland(Context context, BaseObserver<PayMoneyBean> myobserver,String lease_id) {
        // Takes lease_id as a String and yields the same PayMoneyBean as getpaymoney.
        RetrofitUtils.getApiUrl().getpaymoneyland(lease_id)
                .compose(RxHelper.<PayMoneyBean>observableIO2Main(context)).subscribe(myobserver);
    }


    /**
     *支付类型
     */
    public static void getlandpaytype(Context context, BaseObserver<String> myobserver,String user_account_other_id,int payway) {
        // payway is an int that follows the id string. The String result is passed on without
        // parsing.
        RetrofitUtils.getApiUrl().getlandpaytype(user_account_other_id,payway)
                .compose(RxHelper.<String>observableIO2Main(context)).subscribe(myobserver);
    }

    /**
     *分段支付类型
     */
    public static void getpayparttpye(Context context, BaseObserver<String> myobserver,
                                      String user_account_other_id, int payway) {
        // Same two values as getlandpaytype, sent to getpayparttpye.
        RetrofitUtils.getApiUrl().getpayparttpye(user_account_other_id,payway)
                .compose(RxHelper.<String>observableIO2Main(context)).subscribe(myobserver);
    }


    /**
     *获取银行支付流水号
     */
    public static void getbankpay(Context context, BaseObserver<String> myobserver,String other_id) {
        // One id string in, one String out.
        RetrofitUtils.getApiUrl().getbankpay(other_id)
                .compose(RxHelper.<String>observableIO2Main(context)).subscribe(myobserver);
    }


    /**
     *下载租金追缴单
     */
    public static void getpaypart(Context context, BaseObserver<PayMoneyBean> myobserver,String lease_id) {
        // Yields a PayMoneyBean for a lease id given as a String.
        RetrofitUtils.getApiUrl().getpaypart(lease_id)
                .compose(RxHelper.<PayMoneyBean>observableIO2Main(context)).subscribe(myobserver);
    }

    /**
     *下载租金追缴单
     */
    public static void getpaypartland(Context context, BaseObserver<PayMoneyBean> myobserver,String lease_id) {
        // Same signature as getpaypart, calling getpaypartland.
        RetrofitUtils.getApiUrl().getpaypartland(lease_id)
                .compose(RxHelper.<PayMoneyBean>observableIO2Main(context)).subscribe(myobserver);
    }

    /**
     *获取租金支付流水号
     */
    public static void getbankpartpay(Context context, BaseObserver<String> myobserver,String lease_id) {
        // Takes a String lease_id and yields a String.
        RetrofitUtils.getApiUrl().getbankpartpay(lease_id)
                .compose(RxHelper.<String>observableIO2Main(context)).subscribe(myobserver);
    }


    /**
     *领取微信支付信息
     */
    public static void getWXpay(Context context, BaseObserver<String> myobserver,String user_account_other_id) {
        // The String result is handed over raw, so any decoding happens in the observer.
        RetrofitUtils.getApiUrl().getWXpay(user_account_other_id)
                .compose(RxHelper.<String>observableIO2Main(context)).subscribe(myobserver);
    }

    /**
     *领取"分段"微信支付信息
     */
    public static void getWXpartpay(Context context, BaseObserver<String> myobserver,String lease_id) {
        // Keyed by lease_id where getWXpay uses user_account_other_id. Both return a String.
        RetrofitUtils.getApiUrl().getWXpartpay(lease_id)
                .compose(RxHelper.<String>observableIO2Main(context)).subscribe(myobserver);
    }


    /**
     *领取支付宝付信息
     */
    public static void getZFBpay(Context context, BaseObserver<String> myobserver,String user_account_other_id) {
        // Same signature and raw String result as getWXpay, sent to getZFBpay.
        RetrofitUtils.getApiUrl().getZFBpay(user_account_other_id)
                .compose(RxHelper.<String>observableIO2Main(context)).subscribe(myobserver);
    }

    /**
     *领取支付宝付信息
     */
    public static void getZFBpartpay(Context context, BaseObserver<String> myobserver,String lease_id) {
        // Keyed by lease_id, matching getWXpartpay.
        RetrofitUtils.getApiUrl().getZFBpartpay(lease_id)
                .compose(RxHelper.<String>observableIO2Main(context)).subscribe(myobserver);
    }


    /**
     *获取账单列表
     */
    public static void getbilllist(Context context, BaseObserver<List<BillListBean>> myobserver) {
        // Takes no arguments and delivers a List<BillListBean>.
        RetrofitUtils.getApiUrl().getbilllist()
                .compose(RxHelper.<List<BillListBean>>observableIO2Main(context)).subscribe(myobserver);
    }

    /**
     *获取租约数量
     */
    public static void getleasenumber(Context context, BaseObserver<Integer> myobserver) {
        // The count arrives as a boxed Integer.
        RetrofitUtils.getApiUrl().getleasenumber()
                .compose(RxHelper.<Integer>observableIO2Main(context)).subscribe(myobserver);
    }
    /**
     *获取租约数量
     */
    public static void getleasenumberpt(Context context, BaseObserver<Integer> myobserver,long home_id) {
        // Same Integer result as getleasenumber, but for one long home_id.
        RetrofitUtils.getApiUrl().getleasenumberpt(home_id)
                .compose(RxHelper.<Integer>observableIO2Main(context)).subscribe(myobserver);
    }


    /**
     *租约续租
     */
    public static void getleaserelet(Context context, BaseObserver<Object> myobserver,
                                     long contract_id, long sign_home_id, long sign_client_id,
                                     int lease_contract_type, String businesscontract_name,
                                     String phone, String idcard, int certificate_validity,
                                     String contract_issue_date, String contract_expires_date,
                                     String region_name, String address, float contract_price,
                                     float contract_deposit, int plan_collection_id_pay,
                                     int contract_lease_month, String extra1, String name2,
                                     String certificate2, String otherfee, int owner_age,
                                     int owner_job, int owner_asset, String name3,
                                     String certificate3, String planitem, String number,
                                     String date, String deposit, String frequency, String batchdate,
                                     String remarks, String property) {
        // Puts contract_id first, then sign_home_id and sign_client_id, then addsign's remaining
        // values in the same order.
        RetrofitUtils.getApiUrl().getleaserelet(contract_id, sign_home_id, sign_client_id,
                lease_contract_type, businesscontract_name, phone, idcard, certificate_validity,
                contract_issue_date, contract_expires_date, region_name, address, contract_price,
                contract_deposit, plan_collection_id_pay, contract_lease_month , extra1, name2, certificate2,
                otherfee, owner_age, owner_job, owner_asset, name3, certificate3, planitem, number,
                date, deposit, frequency, batchdate, remarks, property)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(myobserver);
    }


        /**
         *租约抄表
         */


    public static void getleasetime(Context context, BaseObserver<Object> myobserver,
                                    long contract_id, long home_id, String
                                            account_meter_begin, String
                                            account_meter_end,int paymentid) {
        // The two meter readings travel as Strings, followed by an int paymentid.
        RetrofitUtils.getApiUrl().getleasetime(contract_id, home_id, account_meter_begin, account_meter_end,paymentid)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(myobserver);
    }

        /**
         *租约抄表
         */


    public static void getleasetimes(Context context, BaseObserver<Object> myobserver,
                                     long contract_id, String account_meter_begin, String
                                             account_meter_end,int paymentid,long account_house_id) {
        // Drops home_id and adds a long account_house_id at the end, so its argument order differs
        // from getleasetime.
        RetrofitUtils.getApiUrl().getleasetimes(contract_id, account_meter_begin, account_meter_end,paymentid,account_house_id)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(myobserver);
    }


    /**
     *提交报修
     */


    public static void addmaintain(Context context, BaseObserver<Object> myobserver,long repair_contract_id,
                                   String repair_name, String repair_phone,String repair_type,
                                   String repair_desc, String repair_reserv_date,String price,String remark) {
        // price is a String, not a float, so its number format is the caller's choice.
        RetrofitUtils.getApiUrl().addmaintain(repair_contract_id, repair_name,
                repair_phone, repair_type, repair_desc, repair_reserv_date,price,remark)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(myobserver);
    }


    /**
     *提交保洁
     */


    public static void addsweep(Context context, BaseObserver<Object> myobserver,long clean_contract_id, String repair_name, String repair_phone,String repair_type,
                                String repair_desc, int sweep_code, String repair_reserv_date, String remark) {
        // sweep_code is an int placed between repair_desc and repair_reserv_date.
        RetrofitUtils.getApiUrl().addsweep(clean_contract_id, repair_name,
                repair_phone, repair_type, repair_desc, sweep_code, repair_reserv_date,remark)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(myobserver);
    }


    /**
     *获取报修记录
     */


    public static void getsweepmess(Context context, BaseObserver<List<SweepBean>> myobserver, long clean_contract_id, int pageNumber, int showCount, int sweep_code) {
        // Three ints follow the long id. sweep_code comes last, after the paging pair.
        RetrofitUtils.getApiUrl().getsweepmess(clean_contract_id, pageNumber, showCount, sweep_code)
                .compose(RxHelper.<List<SweepBean>>observableIO2Main(context)).subscribe(myobserver);
    }

    /**
     *获取地主房源
     */


    public static void getlandhouse(Context context, BaseObserver<LandHomeBean> myobserver, int pageNumber, int showCount) {
        // Returns one LandHomeBean for a page, not a List.
        RetrofitUtils.getApiUrl().getlandhouse(pageNumber, showCount)
                .compose(RxHelper.<LandHomeBean>observableIO2Main(context)).subscribe(myobserver);
    }


    /**
     *获取地主租约详情
     */


    public static void getlanddetail(Context context, BaseObserver<FdLeaseBeanItem> myobserver, String lease_id) {
        // A String lease_id yields an FdLeaseBeanItem.
        RetrofitUtils.getApiUrl().getlanddetail(lease_id)
                .compose(RxHelper.<FdLeaseBeanItem>observableIO2Main(context)).subscribe(myobserver);
    }

    /**
     *获取地主租约详情
     */


    public static void getlanddetailpt(Context context, BaseObserver<LeaseBean> myobserver, String lease_id) {
        // Same String id as getlanddetail, but the result type is LeaseBean.
        RetrofitUtils.getApiUrl().getlanddetailpt(lease_id)
                .compose(RxHelper.<LeaseBean>observableIO2Main(context)).subscribe(myobserver);
    }


    /**
     * 获取委派列表
     */

    public static void getlandentrust(Context context, BaseObserver<LandWTBean> myobserver, int pageNumber, int showCount) {
        // Paging pair only. The result is a single LandWTBean.
        RetrofitUtils.getApiUrl().getlandentrust(pageNumber, showCount)
                .compose(RxHelper.<LandWTBean>observableIO2Main(context)).subscribe(myobserver);
    }


    /**
     *获取租约列表
     */


    public static void getlandhouselease(Context context, BaseObserver<List<LandLeaseBean>> myobserver, int pageNumber, int showCount, int lease_type) {
        // The paging pair comes before lease_type here, the reverse of myleaselist's order.
        RetrofitUtils.getApiUrl().getlandhouselease(pageNumber, showCount, lease_type)
                .compose(RxHelper.<List<LandLeaseBean>>observableIO2Main(context)).subscribe(myobserver);
    }


    /**
     *获取地主添加租约id
     */


    public static void getlandnewlease(Context context, BaseObserver<LandLeaseBean> myobserver, long home_id) {
        // A long home_id yields one LandLeaseBean.
        RetrofitUtils.getApiUrl().getlandnewlease(home_id)
                .compose(RxHelper.<LandLeaseBean>observableIO2Main(context)).subscribe(myobserver);
    }

    /**
     *获取地主房源详情
     */


    public static void getlandhousedetail(Context context, BaseObserver<HomeDetailBean> myobserver, long lease_id) {
        // The parameter is named lease_id but is passed where other detail calls pass a house id.
        // The result is a HomeDetailBean.
        RetrofitUtils.getApiUrl().getlandhousedetail(lease_id)
                .compose(RxHelper.<HomeDetailBean>observableIO2Main(context)).subscribe(myobserver);
    }


    /**
     * 获取地主房源帐单
     */

    public static void getlandhousebill(Context context, BaseObserver<List<BillListBean>> myobserver) {
        // Takes no arguments and returns the same List<BillListBean> as getbilllist.
        RetrofitUtils.getApiUrl().getlandhousebill()
                .compose(RxHelper.<List<BillListBean>>observableIO2Main(context)).subscribe(myobserver);
    }


    /**
     * 获取地主房源帐单列表
     */

    public static void getlandbilllist(Context context, BaseObserver<BillBean> myobserver,
                                       long account_house_id, int allOrWait, String invite_code,
                                       int pageNumber) {
        // allOrWait is an int between the id and invite_code, and pageNumber comes last.
        RetrofitUtils.getApiUrl().getlandbilllist(account_house_id, allOrWait, invite_code, pageNumber)
                .compose(RxHelper.<BillBean>observableIO2Main(context)).subscribe(myobserver);
    }

        /**
         * 获取地主房源帐单列表
         */

    public static void getlandbilllight(Context context, BaseObserver<BillBean> myobserver,
                                       long contract_id, int allOrWait, String invite_code,
                                       int pageNumber) {
        // Same layout as getlandbilllist, but keyed by contract_id.
        RetrofitUtils.getApiUrl().getlandbilllight(contract_id, allOrWait, invite_code, pageNumber)
                .compose(RxHelper.<BillBean>observableIO2Main(context)).subscribe(myobserver);
    }


    /**
     *获取帐单详情地主
     */

    public static void getlandbilldetail(Context context, BaseObserver<BillDetailBean> myobserver, long account_other_id) {
        // Takes a long account_other_id and yields a BillDetailBean.
        RetrofitUtils.getApiUrl().getlandbilldetail(account_other_id)
                .compose(RxHelper.<BillDetailBean>observableIO2Main(context)).subscribe(myobserver);
    }

        /**
         *获取帐单详情地主
         */

    public static void landbilldetail(Context context, BaseObserver<BillDetailBean> myobserver, long contract_bill_id) {
        // Keyed by contract_bill_id, with the same BillDetailBean result.
        RetrofitUtils.getApiUrl().landbilldetail(contract_bill_id)
                .compose(RxHelper.<BillDetailBean>observableIO2Main(context)).subscribe(myobserver);
    }


    /**
     *地主获取钱包
     */

    public static void getlandwallet(Context context, BaseObserver<LandMoneyBean> myobserver) {
        // Takes no arguments and returns a LandMoneyBean.
        RetrofitUtils.getApiUrl().getlandwallet()
                .compose(RxHelper.<LandMoneyBean>observableIO2Main(context)).subscribe(myobserver);
    }


    /**
     *获取钱包流水
     */

    public static void getlandwalletlist(Context context, BaseObserver<List<LandWallBean>>
                                                 myobserver, int move_style, int pageNumber, int showCount) {
        // move_style comes before the paging pair. All three are ints.
        RetrofitUtils.getApiUrl().getlandwalletlist(move_style, pageNumber, showCount)
                .compose(RxHelper.<List<LandWallBean>>observableIO2Main(context)).subscribe(myobserver);
    }


    /**
     *提现
     */

    public static void getlandoutmoney(Context context, BaseObserver<Object> myobserver, float money_number, String password) {
        // money_number is a float; for example, 0.1f is held as roughly 0.100000001, so the value
        // reaches the API only at float precision.
        RetrofitUtils.getApiUrl().getlandoutmoney(money_number, password)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(myobserver);
    }

    /**
     *获取维保报修列表
     */

    public static void getlandwblist(Context context, BaseObserver<List<LandWBHomeBean>> myobserver) {
        // Takes no arguments and returns a List<LandWBHomeBean>.
        RetrofitUtils.getApiUrl().getlandwblist()
                .compose(RxHelper.<List<LandWBHomeBean>>observableIO2Main(context)).subscribe(myobserver);
    }

    /**
     *获取二级维保列表
     */

    public static void getlandwblistner(Context context, BaseObserver<List<SweepBean>> myobserver, long clean_contract_id, int pageNumber, int showCount, int sweep_code, String repair_item, String repair_reserv_date) {
        // Extends getsweepmess's four values with repair_item and repair_reserv_date strings.
        RetrofitUtils.getApiUrl().getlandwblistner(clean_contract_id, pageNumber, showCount, sweep_code, repair_item, repair_reserv_date)
                .compose(RxHelper.<List<SweepBean>>observableIO2Main(context)).subscribe(myobserver);
    }


    /**
     *地主添加报修记录
     */

    public static void landaddmaintain(Context context, BaseObserver<Object> myobserver, long repair_contract_id, String repair_name, String repair_phone, String repair_type, String repair_desc, String repair_reserv_date, String price, String remark) {
        // Same eight values in the same order as addmaintain, sent to landaddmaintain.
        RetrofitUtils.getApiUrl().landaddmaintain(repair_contract_id, repair_name, repair_phone, repair_type, repair_desc, repair_reserv_date, price, remark)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(myobserver);
    }

    /**
     *地主添加保洁记录
     */

    public static void landaddsweep(Context context, BaseObserver<Object> myobserver, long clean_contract_id, String repair_name, String repair_phone, String repair_type, String repair_desc, int sweep_code, String repair_reserv_date, String remark) {
        // Mirrors addsweep's signature, calling landaddsweep.
        RetrofitUtils.getApiUrl().landaddsweep(clean_contract_id, repair_name, repair_phone, repair_type, repair_desc, sweep_code, repair_reserv_date, remark)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(myobserver);
    }


    /**
     * 地主看房记录
     */

    public static void landlooklist(Context context, BaseObserver<List<LookLogBean>> myobserver, long home_id, int pageNumber, int showCount) {
        // Home id, then the paging pair. Rows arrive as LookLogBean.
        RetrofitUtils.getApiUrl().landlooklist(home_id, pageNumber, showCount)
                .compose(RxHelper.<List<LookLogBean>>observableIO2Main(context)).subscribe(myobserver);
    }


    /**
     * 地主任租记录
     */

    public static void landleaselist(Context context, BaseObserver<List<LookLogBean>> myobserver, long home_id, int pageNumber, int showCount) {
        // Same signature and LookLogBean rows as landlooklist.
        RetrofitUtils.getApiUrl().landleaselist(home_id, pageNumber, showCount)
                .compose(RxHelper.<List<LookLogBean>>observableIO2Main(context)).subscribe(myobserver);
    }

    /**
     *地主账单记录表
     */

    public static void landbilllist(Context context, BaseObserver<List<LookLogBean>> myobserver, long home_id, int pageNumber, int showCount) {
        // Also yields LookLogBean rows, so one adapter can serve all four of these land record
        // lists.
        RetrofitUtils.getApiUrl().landbilllist(home_id, pageNumber, showCount)
                .compose(RxHelper.<List<LookLogBean>>observableIO2Main(context)).subscribe(myobserver);
    }

    /**
     * 地主维保报修列表
     */

    public static void landwblist(Context context, BaseObserver<List<LookLogBean>> myobserver, long home_id, int pageNumber, int showCount) {
        // The last of the four land record lists that share this signature.
        RetrofitUtils.getApiUrl().landwblist(home_id, pageNumber, showCount)
                .compose(RxHelper.<List<LookLogBean>>observableIO2Main(context)).subscribe(myobserver);
    }

    /**
     * app启动图
     */

    public static void minewbcity(Context context, BaseObserver<List<BillListBean>> myobserver) {
        // Takes no arguments, and the result is typed List<BillListBean>.
        RetrofitUtils.getApiUrl().minewbcity()
                .compose(RxHelper.<List<BillListBean>>observableIO2Main(context)).subscribe(myobserver);
    }

            /**
             * 账号注销
             */

    public static void userwriteoff(Context context, BaseObserver<Object> myobserver,String pay_password) {
        // The pay password is the only value sent, forwarded as given.
        RetrofitUtils.getApiUrl().userwriteoff(pay_password)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(myobserver);
    }

    /**
     *租户推荐房源
     */

    public static void userRecomHome(Context context, BaseObserver<Object> baseObserver,
                                     String recomm_name, String recomm_mobile,
                                     String recomm_business, int recomm_region, String recomm_line,
                                     int recomm_rooms, int recomm_floor,
                                     int recomm_fronting, int recomm_fitment, int recomm_age,
                                     int recomm_lease_model, float recomm_money,
                                     String recomm_remark) {

        // The compose call sits after the closing parenthesis on its own line, so it still applies
        // to the value the API call returns. recomm_money is a float among ints and Strings.
        RetrofitUtils.getApiUrl().userRecomHome(
                recomm_name, recomm_mobile,recomm_business, recomm_region,
                recomm_line, recomm_rooms, recomm_floor, recomm_fronting,
                recomm_fitment, recomm_age, recomm_lease_model, recomm_money,
                recomm_remark
        ).compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     *租户推荐房源列表
     */


    public static void userRecomHomeList(Context context, BaseObserver<List<UserRecomBean>> myobserver, int pageNumber, int showCount, int recomm_status, String recomm_mobile, String recomm_time) {
        // Three ints, then two Strings, the same order as myrecommend.
        RetrofitUtils.getApiUrl().userRecomHomeList(pageNumber, showCount, recomm_status, recomm_mobile, recomm_time)
                .compose(RxHelper.<List<UserRecomBean>>observableIO2Main(context)).subscribe(myobserver);
    }


    /**
     *租户推荐房源详情
     */


    public static void userRecomHomeDetail(Context context, BaseObserver<UserRecomBean> myobserver, long user_recomm_id) {
        // A long id yields a UserRecomBean.
        RetrofitUtils.getApiUrl().userRecomHomeDetail(user_recomm_id)
                .compose(RxHelper.<UserRecomBean>observableIO2Main(context)).subscribe(myobserver);
    }

    /**
     *联盟推荐房源
     */


    public static void PTRecomHomeList(Context context, BaseObserver<List<UserRecomBean>> myobserver, int pageNumber, int showCount, int recomm_status, String recomm_mobile, String recomm_time) {
        // Same signature as userRecomHomeList, calling PTRecomHomeList.
        RetrofitUtils.getApiUrl().PTRecomHomeList(pageNumber, showCount, recomm_status, recomm_mobile, recomm_time)
                .compose(RxHelper.<List<UserRecomBean>>observableIO2Main(context)).subscribe(myobserver);
    }
    /**
     *联盟推荐房源详情
     */


    public static void PTRecomHomeDetail(Context context, BaseObserver<UserRecomBean> myobserver, long user_recomm_id) {
        // Same shape as userRecomHomeDetail, calling PTRecomHomeDetail.
        RetrofitUtils.getApiUrl().PTRecomHomeDetail(user_recomm_id)
                .compose(RxHelper.<UserRecomBean>observableIO2Main(context)).subscribe(myobserver);
    }

    /**
     *联盟添加推荐跟进
     */
    public static void PTRecomHomeMess(Context context, BaseObserver<Object> baseObserver, long user_recomm_id,
                                       String act_remark) {

        // The long id is followed by the remark text.
        RetrofitUtils.getApiUrl().PTRecomHomeMess(user_recomm_id, act_remark)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     *预留房源列表
     */


    public static void reservehomelist(Context context, BaseObserver<List<RecovHomeBean>> myobserver, int pageNumber, int showCount) {
        // Paging pair only. Rows arrive as RecovHomeBean.
        RetrofitUtils.getApiUrl().reservehomelist(pageNumber, showCount)
                .compose(RxHelper.<List<RecovHomeBean>>observableIO2Main(context)).subscribe(myobserver);
    }

    /**
     *快捷支付
     */

    public static void payonline(Context context, BaseObserver<Object> baseObserver, long user_account_other_id,
                                 float money) {

        // The float money is forwarded with the long id.
        RetrofitUtils.getApiUrl().payonline(user_account_other_id, money)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }


    /**
     *快捷撤回
     */

    public static void payrecall(Context context, BaseObserver<Object> baseObserver, long user_out_last_id) {

        // One long id and an untyped result.
        RetrofitUtils.getApiUrl().payrecall(user_out_last_id)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }



    /**
     *快捷重新
     */

    public static void payagain(Context context, BaseObserver<Object> baseObserver,
                                long user_account_other_id, float price, int channel, String card_name,
                                String card_mobile, String remark) {

        // price is a float, channel an int, then three Strings.
        RetrofitUtils.getApiUrl().payagain(user_account_other_id, price, channel,
                card_name, card_mobile, remark)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }

        /**
         *快捷支付
         */

    public static void payonlinept(Context context, BaseObserver<Object> baseObserver, long contract_bill_id,
                                 float money) {

        // Same float and long layout as payonline, keyed by contract_bill_id.
        RetrofitUtils.getApiUrl().payonlinept(contract_bill_id, money)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }


            /**
             *快捷撤回
             */

    public static void payrecallpt(Context context, BaseObserver<Object> baseObserver, long contract_bill_id) {

        // Keyed by contract_bill_id, mirroring payrecall.
        RetrofitUtils.getApiUrl().payrecallpt(contract_bill_id)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }



            /**
             *快捷重新
             */

    public static void payagainpt(Context context, BaseObserver<Object> baseObserver,
                                long contract_bill_id, float price, int channel, String card_name,
                                String card_mobile, String remark) {

        // Same value order as payagain, with contract_bill_id in place of user_account_other_id.
        RetrofitUtils.getApiUrl().payagainpt(contract_bill_id, price, channel,
                card_name, card_mobile, remark)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     *预留房源详情
     */


    public static void reseverhomedetail(Context context, BaseObserver<RecovHomeBean> myobserver,
                                         long reserv_contract_id, int account_type) {
        // account_type is an int after the long id.
        RetrofitUtils.getApiUrl().reseverhomedetail(reserv_contract_id, account_type)
                .compose(RxHelper.<RecovHomeBean>observableIO2Main(context)).subscribe(myobserver);
    }


        /**
         *预留请求支付
         */


    public static void reseverpaymess(Context context, BaseObserver<PayMoneyBean> myobserver, long reserv_contract_id, int paytype) {
        // paytype is an int. The result is a PayMoneyBean.
        RetrofitUtils.getApiUrl().reseverpaymess(reserv_contract_id, paytype)
                .compose(RxHelper.<PayMoneyBean>observableIO2Main(context)).subscribe(myobserver);
    }

    /**
     *预留银行卡支付
     */


    public static void reseverpaybank(Context context, BaseObserver<String> myobserver, long reserv_contract_id, int account_type) {
        // Yields a String for the same id and type pair.
        RetrofitUtils.getApiUrl().reseverpaybank(reserv_contract_id, account_type)
                .compose(RxHelper.<String>observableIO2Main(context)).subscribe(myobserver);
    }

        /**
         *预留微信支付
         */


    public static void reseverpaywx(Context context, BaseObserver<String> myobserver, long reserv_contract_id, int account_type) {
        // Same signature as reseverpaybank, calling reseverpaywx.
        RetrofitUtils.getApiUrl().reseverpaywx(reserv_contract_id, account_type)
                .compose(RxHelper.<String>observableIO2Main(context)).subscribe(myobserver);
    }

           /**
            *预留支付宝
            */
    public static void reseverpayzfb(Context context, BaseObserver<String> myobserver, long reserv_contract_id, int account_type) {
        // Same signature again, calling reseverpayzfb.
        RetrofitUtils.getApiUrl().reseverpayzfb(reserv_contract_id, account_type)
                .compose(RxHelper.<String>observableIO2Main(context)).subscribe(myobserver);
    }

    /**
     *获取维修房源类型
     */
    public static void getwxtype(Context context, BaseObserver<List<TypeBean>> baseObserver) {
        // Takes no arguments and returns the same List<TypeBean> type as getpaytype.
        RetrofitUtils.getApiUrl().getwxtype()
                .compose(RxHelper.<List<TypeBean>>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     *获取维保列表
     */
    public static void getwxlist(Context context, BaseObserver<List<WxClientBean>> baseObserver,
                                 int pageNumber, int showCount, int task_home_type, String orderNum, String date) {
        // orderNum and date are Strings after the int task_home_type.
        RetrofitUtils.getApiUrl().getwxlist(pageNumber, showCount, task_home_type, orderNum, date)
                .compose(RxHelper.<List<WxClientBean>>observableIO2Main(context)).subscribe(baseObserver);
    }


    /**
     *获取维保详情
     */
    public static void getwxDetail(Context context, BaseObserver<WxDetaiBean> baseObserver, int task_id) {
        // task_id is an int here, not a long like most ids in this class.
        RetrofitUtils.getApiUrl().getwxDetail(task_id)
                .compose(RxHelper.<WxDetaiBean>observableIO2Main(context)).subscribe(baseObserver);
    }


    /**
     *提交完成维保
     */
    public static void getwxDetailOver(Context context, BaseObserver<Object> baseObserver, int task_id, String money, String remark) {
        // The money value is a String, not a float.
        RetrofitUtils.getApiUrl().getwxDetailOver(task_id, money, remark)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     *用户端组工详情
     */
    public static void getUserwxDetail(Context context, BaseObserver<WxDetaiBean> baseObserver,int id) {
        // An int id yields a WxDetaiBean.
        RetrofitUtils.getApiUrl().getUserwxDetail(id)
                .compose(RxHelper.<WxDetaiBean>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     *用户对师傅评价
     */

    public static void getUserwxgrade(Context context, BaseObserver<Object> baseObserver, int task_id, int task_user_grade) {
        // Both values are ints, task id first and grade second, so they can be swapped without a
        // compile error.
        RetrofitUtils.getApiUrl().getUserwxgrade(task_id, task_user_grade)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }




    /**
     *卫室内搜索房源
     */
    public static void getwxWrodhomeList(Context context, BaseObserver<List<HomeListBean>> baseObserver, String business, int region, int price, int unit, int floor, int fronting, int fitment, int age, int sort, int collect, int order, int pageNumber) {
        // Twelve filter values in the shared house-list order, sent to getwxWrodhomeList.
        RetrofitUtils.getApiUrl().getwxWrodhomeList(business, region, price, unit, floor, fronting, fitment, age, sort, collect, order, pageNumber)
                .compose(RxHelper.<List<HomeListBean>>observableIO2Main(context)).subscribe(baseObserver);
    }


    /**
     *卫室房源详情
     */

    public static void getwxWrodhomeDetail(Context context, MyObserver<HomeDetailBean> baseObserver, long homeid) {
        // A long homeid yields a HomeDetailBean through MyObserver.
        RetrofitUtils.getApiUrl().getwxWrodhomeDetail(homeid)
                .compose(RxHelper.<HomeDetailBean>observableIO2Main(context)).subscribe(baseObserver);
    }

        /**
         *地主派单详情
         */
    public static void getLandwxDetail(Context context, BaseObserver<WxDetaiBean> baseObserver,int id) {
        // Same int id and WxDetaiBean result as getUserwxDetail.
        RetrofitUtils.getApiUrl().getLandwxDetail(id)
                .compose(RxHelper.<WxDetaiBean>observableIO2Main(context)).subscribe(baseObserver);
    }


        /**
         *地主派单给师傅评价
         */

    public static void getLandwxgrade(Context context, BaseObserver<Object> baseObserver, int task_id, int task_user_grade) {
        // Two ints, mirroring getUserwxgrade.
        RetrofitUtils.getApiUrl().getLandwxgrade(task_id, task_user_grade)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }


    /**
     *卫室内搜索房源
     */
    public static void getbjWrodhomeList(Context context, BaseObserver<List<HomeListBean>> baseObserver, String business, int region, int price, int unit, int floor, int fronting, int fitment, int age, int sort, int collect, int order, int pageNumber) {
        // The shared twelve filter values again, sent to getbjWrodhomeList.
        RetrofitUtils.getApiUrl().getbjWrodhomeList(business, region, price, unit, floor, fronting, fitment, age, sort, collect, order, pageNumber)
                .compose(RxHelper.<List<HomeListBean>>observableIO2Main(context)).subscribe(baseObserver);
    }


    /**
     * 卫生间选择房源
     */

    public static void getbjWrodhomeclean(Context context, BaseObserver<List<ClearCoverBean>> baseObserver, Long user_home_id, int earlya, int earlyb, String latestb) {
        // user_home_id is a boxed Long, so null is accepted here. Two ints are followed by a
        // String.
        RetrofitUtils.getApiUrl().getbjWrodhomeclean(user_home_id, earlya, earlyb, latestb)
                .compose(RxHelper.<List<ClearCoverBean>>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     * Sends a long house id, an int repair code, then name and phone. The result is an untyped
     * Object.
     */
    public static void getbjWrodbegin(Context context, BaseObserver<Object> baseObserver, long repair_home_id, int repair_code, String name, String phone) {
        // Forwards the four values in declared order.
        RetrofitUtils.getApiUrl().getbjWrodbegin(repair_home_id, repair_code, name, phone)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     * 特色服务提交
     */

    public static void getbjWrodbegins(Context context, BaseObserver<Object> baseObserver, long repair_home_id, String name, String phone) {
        // Same as getbjWrodbegin minus the int code.
        RetrofitUtils.getApiUrl().getbjWrodbegins(repair_home_id, name, phone)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }

            /**
             * 特色服务详情
             */


    public static void getbjWrodDetail(Context context, BaseObserver<CleanDetailBean> baseObserver, long repair_id) {
        // A long repair_id yields a CleanDetailBean.
        RetrofitUtils.getApiUrl().getbjWrodDetail(repair_id)
                .compose(RxHelper.<CleanDetailBean>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     * 保洁提交完单
     */


    public static void getbjWrodOver(Context context, BaseObserver<Object> baseObserver, long repair_id, String new_money, String remark) {
        // new_money is a String.
        RetrofitUtils.getApiUrl().getbjWrodOver(repair_id, new_money, remark)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     * 清洁派单列表
     */



    public static void getbjlist(Context context, BaseObserver<List<ClearCoverBean>> baseObserver,
                                 int pageNumber, int showCount, int repair_status, String keyword,
                                 String date) {
        // The comma before repair_status opens the line but is still part of the one argument
        // list.
        RetrofitUtils.getApiUrl().getbjlist(pageNumber, showCount
                , repair_status, keyword, date)
                .compose(RxHelper.<List<ClearCoverBean>>observableIO2Main(context)).subscribe(baseObserver);
    }

        /**
         * 推荐客户
         */

    public static void addclientpt(Context context, BaseObserver<Object> baseObserver,
                                 long reserv_home_id, String client_name,
                                   int client_gender, String client_phone,
                                   String client_occupation, String client_address,
                                   String client_feature, String reserv_remark) {
        // Same eight values as addclient, sent to addclientpt.
        RetrofitUtils.getApiUrl().addclientpt(reserv_home_id, client_name, client_gender, client_phone, client_occupation, client_address, client_feature, reserv_remark)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     * 旧客户推荐
     */


    public static void addclientold(Context context, BaseObserver<Object> baseObserver,
                                   long reserv_home_id, String client_name,
                                   int client_gender, String client_phone,
                                   String client_occupation, String client_address,
                                   String client_feature, String reserv_remark) {
        // Same signature again, calling addclientold.
        RetrofitUtils.getApiUrl().addclientold(reserv_home_id, client_name, client_gender, client_phone, client_occupation, client_address, client_feature, reserv_remark)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     * 修改新客户照片
     */


    public static void newlyphoto(Context context, BaseObserver<Object> baseObserver,
                                    int home_id, String home_img_ids) {
        // home_id is an int. The image ids travel as one String, so joining them is up to the
        // caller.
        RetrofitUtils.getApiUrl().newlyphoto(home_id, home_img_ids)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     * Same int id and joined id string as newlyphoto, sent to newlyphotoland.
     */
    public static void newlyphotoland(Context context, BaseObserver<Object> baseObserver,
                                  int home_id, String home_img_ids) {
        // Forwards the two values unchanged.
        RetrofitUtils.getApiUrl().newlyphotoland(home_id, home_img_ids)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     * 新网商家房源列表
     */


    public static void merchhomes(Context context, BaseObserver<MerchHomeBean> baseObserver, int
                                    pageNumber, int showCount, int home_status, String
                                            home_business,
                                    int home_region, int home_price, int home_rooms, int home_floor,
                                    int home_toward, int home_fitment, int home_age, int home_type,
                                    int sortby, String task_home_type) {
        // Fourteen values. task_home_type is a String even though it follows a run of ints. The
        // result is one MerchHomeBean, not a list.
        RetrofitUtils.getApiUrl().merchhomes(pageNumber, showCount, home_status, home_business, home_region, home_price, home_rooms, home_floor, home_toward,
                home_fitment, home_age, home_type, sortby, task_home_type)
                .compose(RxHelper.<MerchHomeBean>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     * 联盟房源列表
     */


    public static void merchhomespt(Context context, BaseObserver<MerchHomeBean> baseObserver, int
            pageNumber, int showCount, int home_status, String
                                            home_business,
                                   int home_region, int home_price, int home_rooms, int home_floor,
                                   int home_toward, int home_fitment, int home_age, int home_type,
                                   int sortby, String task_home_type) {
        // Same fourteen values and MerchHomeBean result as merchhomes.
        RetrofitUtils.getApiUrl().merchhomespt(pageNumber, showCount, home_status, home_business, home_region, home_price, home_rooms, home_floor, home_toward,
                home_fitment, home_age, home_type, sortby, task_home_type)
                .compose(RxHelper.<MerchHomeBean>observableIO2Main(context)).subscribe(baseObserver);
    }


    /**
     * 房源任租记录
     */
    public static void merchhomeLease(Context context, BaseObserver<List<LeaseBean>> baseObserver,
                                      long home_id) {
        // A long home_id yields a List<LeaseBean>.
        RetrofitUtils.getApiUrl().merchhomeLease(home_id)
                .compose(RxHelper.<List<LeaseBean>>observableIO2Main(context)).subscribe(baseObserver);
    }

            /**
             * 房源任租记录
             */

    public static void merchhomeLeasetwo(Context context, BaseObserver<List<LeaseBean>> baseObserver,
                                      long rent_peroiod_id) {
        // Same List<LeaseBean> result, keyed by rent_peroiod_id.
        RetrofitUtils.getApiUrl().merchhomeLeasetwo(rent_peroiod_id)
                .compose(RxHelper.<List<LeaseBean>>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     * 房源账单记录
     */
    public static void merchhomebill(Context context, BaseObserver<List<BillBean.ListBean>> baseObserver, long home_id, int allOrWait) {
        // Returns the nested type BillBean.ListBean as rows, not whole BillBean objects.
        RetrofitUtils.getApiUrl().merchhomebill(home_id, allOrWait)
                .compose(RxHelper.<List<BillBean.ListBean>>observableIO2Main(context)).subscribe(baseObserver);
    }

        /**
         * 房源账单记录
         */
    public static void merchhomebillpt(Context context, BaseObserver<List<BillBean.ListBean>> baseObserver,
                                         long contract_id, int allOrWait) {
        // Keyed by contract_id instead of home_id, with the same row type.
        RetrofitUtils.getApiUrl().merchhomebillpt(contract_id, allOrWait)
                .compose(RxHelper.<List<BillBean.ListBean>>observableIO2Main(context)).subscribe(baseObserver);
    }


    /**
     * 撤回合同
     */
    public static void merchleaserever(Context context, BaseObserver<Object> baseObserver,
                                       long contract_id, String remark) {
        // A long id and a remark.
        RetrofitUtils.getApiUrl().merchleaserever(contract_id, remark)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }
    /**
     * 提交退租合同
     */


    public static void merchleaseback(Context context, BaseObserver<Object> baseObserver, long
            contract_id, String back_name, String back_phone, String back_people,
                                       int back_year, String back_reason, String back_day) {
        // back_year is an int between Strings. Seven values are forwarded in order.
        RetrofitUtils.getApiUrl().merchleaseback(contract_id, back_name, back_phone
                , back_people, back_year, back_reason, back_day)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }



    /**
     * 判断合同是否被审核
     */
    public static void merchleasemine(Context context, BaseObserver<Boolean> baseObserver, long conb_id) {
        // The answer is a boxed Boolean, so an observer that unboxes it must handle a null
        // payload.
        RetrofitUtils.getApiUrl().merchleasemine(conb_id)
                .compose(RxHelper.<Boolean>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     *获取租约审核列表
     */

    public static void examinelease(Context context, BaseObserver<List<ExaListBean>> baseObserver,
                                    int pageNumber, String addr, String name, String mobile,
                                    String month, String search_string, int search_type,
                                    int contract_type, int showCount, String groupid) {
        // The ten values include two ints, search_type and contract_type, and end with groupid as
        // a String.
        RetrofitUtils.getApiUrl().examinelease(pageNumber, addr, name, mobile, month, search_string, search_type, contract_type, showCount,groupid)
                .compose(RxHelper.<List<ExaListBean>>observableIO2Main(context)).subscribe(baseObserver);
    }


    /**
     *获取租约详情
     */

    public static void examineleasedetail(Context context, BaseObserver<LeaseBean> baseObserver, long contract_id) {
        // A long contract_id yields a LeaseBean.
        RetrofitUtils.getApiUrl().examineleasedetail(contract_id)
                .compose(RxHelper.<LeaseBean>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     *获取租约详情（联盟）
     */

    public static void examineleasedetailpt(Context context, BaseObserver<LeaseBean> baseObserver,
                                            long contract_id) {
        // Same as examineleasedetail, calling examineleasedetailpt.
        RetrofitUtils.getApiUrl().examineleasedetailpt(contract_id)
                .compose(RxHelper.<LeaseBean>observableIO2Main(context)).subscribe(baseObserver);
    }



    /**
     *审核租约退回
     */


    public static void examineleaseback(Context context, BaseObserver<Object> baseObserver,
                                        long contract_id, String audit_remark) {
        // The remark is forwarded with the id.
        RetrofitUtils.getApiUrl().examineleaseback(contract_id, audit_remark)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }


    /**
     *审核租约通过
     */

    public static void examineleasepass(Context context, BaseObserver<Object> baseObserver,
                                        long contract_id) {
        // Only the long id is sent.
        RetrofitUtils.getApiUrl().examineleasepass(contract_id)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }


    /**
     *审核房源列表
     */


    public static void examinehomelist(Context context, BaseObserver<List<ExaHomeBean>> baseObserver, int pageNumber, String addr, String room, String mobile, String month, int contract_type, int search_type, int showCount,String groupid) {
        // contract_type comes before search_type here, the reverse of examinelease.
        RetrofitUtils.getApiUrl().examinehomelist(pageNumber, addr, room, mobile, month, contract_type, search_type, showCount,groupid)
                .compose(RxHelper.<List<ExaHomeBean>>observableIO2Main(context)).subscribe(baseObserver);
    }


    /**
     *审核房源详情
     */


    public static void examinehomedetail(Context context, BaseObserver<ExaReceverBean> baseObserver, long contract_id) {
        // Yields an ExaReceverBean.
        RetrofitUtils.getApiUrl().examinehomedetail(contract_id)
                .compose(RxHelper.<ExaReceverBean>observableIO2Main(context)).subscribe(baseObserver);
    }


    /**
     *审核预留合同
     */

    public static void examinehomepass(Context context, BaseObserver<Object> baseObserver, long contract_id) {
        // Only the id is sent; the result is untyped.
        RetrofitUtils.getApiUrl().examinehomepass(contract_id)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }


    /**
     *审核预留合同退回
     */

    public static void examinehomeback(Context context, BaseObserver<Object> baseObserver,
                                       long contract_id, String audit_remark) {
        // Same id and remark layout as examineleaseback.
        RetrofitUtils.getApiUrl().examinehomeback(contract_id, audit_remark)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }


    /**
     *审核订单
     */

    public static void examineorderlist(Context context, BaseObserver<List<ExaListBean>> baseObserver, int pageNumber, String name, String mobile, String month, String paychannel, int contract_type, int search_type, int showCount,String groupid) {
        // paychannel is a String. The order is contract_type then search_type, as in
        // examinehomelist.
        RetrofitUtils.getApiUrl().examineorderlist(pageNumber, name, mobile, month, paychannel, contract_type, search_type, showCount,groupid)
                .compose(RxHelper.<List<ExaListBean>>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     *审核订单详情
     */


    public static void examineorderdetail(Context context, BaseObserver<ExaOrderBean> baseObserver, long reserv_order_id) {
        // A long order id yields an ExaOrderBean.
        RetrofitUtils.getApiUrl().examineorderdetail(reserv_order_id)
                .compose(RxHelper.<ExaOrderBean>observableIO2Main(context)).subscribe(baseObserver);
    }


    /**
     *审核订单同意清算
     */


    public static void examineorderallow(Context context, BaseObserver<CheckinlogBean> baseObserver, long reserv_order_id) {
        // Returns a CheckinlogBean, not an untyped Object.
        RetrofitUtils.getApiUrl().examineorderallow(reserv_order_id)
                .compose(RxHelper.<CheckinlogBean>observableIO2Main(context)).subscribe(baseObserver);
    }


    /**
     *订单领取支付信息
     */

    public static void examineorderpay(Context context, BaseObserver<String> baseObserver, long pay_client_id) {
        // Keyed by pay_client_id. The result is a String.
        RetrofitUtils.getApiUrl().examineorderpay(pay_client_id)
                .compose(RxHelper.<String>observableIO2Main(context)).subscribe(baseObserver);
    }



    /**
     *线程审核列表
     */
    public static void threadlist(Context context, BaseObserver<List<ExaListBean>> baseObserver, int pageNumber, String name, String mobile, String month, int contract_type, int search_type, String groupid, int showCount, int status) {
        // groupid is placed between search_type and showCount, and status is last.
        RetrofitUtils.getApiUrl().threadlist(pageNumber, name, mobile, month, contract_type, search_type, groupid, showCount, status)
                .compose(RxHelper.<List<ExaListBean>>observableIO2Main(context)).subscribe(baseObserver);
    }


    /**
     *获取跟进记录
     */

    public static void threadfollowdetail(Context context, BaseObserver<List<ClientBean.ActLog_>> baseObserver, long daily_id) {
        // Rows are of the nested type ClientBean.ActLog_.
        RetrofitUtils.getApiUrl().threadfollowdetail(daily_id)
                .compose(RxHelper.<List<ClientBean.ActLog_>>observableIO2Main(context)).subscribe(baseObserver);
    }


    /**
     * 联盟跟进记录
     */

    public static void threadfollowdetailpt(Context context, BaseObserver<List<ClientBean.ActLog_>> baseObserver, long reserv_contract_id) {
        // Same ActLog_ rows, keyed by reserv_contract_id.
        RetrofitUtils.getApiUrl().threadfollowdetailpt(reserv_contract_id)
                .compose(RxHelper.<List<ClientBean.ActLog_>>observableIO2Main(context)).subscribe(baseObserver);
    }

        /**
         * 联盟跟进记录
         */

    public static void threadfollowdetailnew(Context context, BaseObserver<List<ClientBean.ActLog_>> baseObserver, long client_id) {
        // Keyed by client_id, with the same rows.
        RetrofitUtils.getApiUrl().threadfollowdetailnew(client_id)
                .compose(RxHelper.<List<ClientBean.ActLog_>>observableIO2Main(context)).subscribe(baseObserver);
    }

        /**
         * 提交备注
         */
    public static void threadfollowname(Context context, BaseObserver<Object> baseObserver, long daily_id, String daily_remark) {
        // A long id and a remark string.
        RetrofitUtils.getApiUrl().threadfollowname(daily_id, daily_remark)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }

            /**
             * 提交备注
             */
    public static void threadfollownamept(Context context, BaseObserver<Object> baseObserver, long reserv_contract_id, String reserv_remark) {
        // Same layout, calling threadfollownamept.
        RetrofitUtils.getApiUrl().threadfollownamept(reserv_contract_id, reserv_remark)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }

            /**
             * 提交备注
             */
    public static void threadfollownamenew(Context context, BaseObserver<Object> baseObserver, long user_client_id, String act_remark) {
        // Same layout, calling threadfollownamenew.
        RetrofitUtils.getApiUrl().threadfollownamenew(user_client_id, act_remark)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     *提交跟进
     */
    public static void threadfollowadd(Context context, BaseObserver<Object> baseObserver,
                                       long daily_id, String daily_remark) {
        // Same two values as threadfollowname but sent to threadfollowadd.
        RetrofitUtils.getApiUrl().threadfollowadd(daily_id, daily_remark)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }


        /**
         *提交跟进
         */
    public static void threadfollowaddpt(Context context, BaseObserver<Object> baseObserver, long reserv_contract_id, String reserv_remark) {
        // Mirrors threadfollownamept's arguments.
        RetrofitUtils.getApiUrl().threadfollowaddpt(reserv_contract_id, reserv_remark)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }


        /**
         *提交跟进
         */
    public static void threadfollowaddnew(Context context, BaseObserver<Object> baseObserver, long user_client_id, String act_remark) {
        // Mirrors threadfollownamenew's arguments.
        RetrofitUtils.getApiUrl().threadfollowaddnew(user_client_id, act_remark)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     *获取线程员工列表
     */
    public static void threadmans(Context context, BaseObserver<List<GroupBean>> baseObserver, String name, String mobile) {
        // Two String filters. Rows arrive as GroupBean.
        RetrofitUtils.getApiUrl().threadmans(name, mobile)
                .compose(RxHelper.<List<GroupBean>>observableIO2Main(context)).subscribe(baseObserver);
    }


    /**
     *获取线程员工列表
     */
    public static void threadmanspt(Context context, BaseObserver<List<GroupBean>> baseObserver, String groupid) {
        // Takes groupid instead of name and mobile.
        RetrofitUtils.getApiUrl().threadmanspt(groupid)
                .compose(RxHelper.<List<GroupBean>>observableIO2Main(context)).subscribe(baseObserver);
    }

        /**
         *获取线程员工列表
         */
    public static void threadmansnew(Context context, BaseObserver<List<GroupBean>> baseObserver, String groupid) {
        // Same signature as threadmanspt.
        RetrofitUtils.getApiUrl().threadmansnew(groupid)
                .compose(RxHelper.<List<GroupBean>>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     *获取线程详情列表
     */
    public static void threadorders(Context context, BaseObserver<List<GroupBean>> baseObserver, long audit_id) {
        // A long audit_id yields GroupBean rows.
        RetrofitUtils.getApiUrl().threadorders(audit_id)
                .compose(RxHelper.<List<GroupBean>>observableIO2Main(context)).subscribe(baseObserver);
    }

        /**
         *获取线程详情列表
         */
    public static void threadorderspt(Context context, BaseObserver<List<GroupBean>> baseObserver,
                                      long contract_id) {
        // Keyed by contract_id.
        RetrofitUtils.getApiUrl().threadorderspt(contract_id)
                .compose(RxHelper.<List<GroupBean>>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     *线程分配
     */
    public static void threadallot(Context context, BaseObserver<Object> baseObserver,
                                   long audit_id, int service_id) {
        // service_id is an int, unlike the String user ids in the pt and new variants below.
        RetrofitUtils.getApiUrl().threadallot(audit_id, service_id)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }


    /**
     *线程分配
     */
    public static void threadallotpt(Context context, BaseObserver<Object> baseObserver, long reserv_client_id, String user_id) {
        // user_id is a String here.
        RetrofitUtils.getApiUrl().threadallotpt(reserv_client_id, user_id)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }

        /**
         *线程分配
         */
    public static void threadallotnew(Context context, BaseObserver<Object> baseObserver, long client_id, String groupid) {
        // The second value is a groupid string, not a user id.
        RetrofitUtils.getApiUrl().threadallotnew(client_id, groupid)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     *组团客户列表
     */
    public static void groupClientlist(Context context, BaseObserver<List<ClientBean>> baseObserver,
                                       int pageNumber, int showCount, int status, String business,
                                       String level, String creat_source, String search_define_begin_date,
                                       int start_following_time, int end_following_time,
                                       String deposit_type, String bann_type, String reserv_type) {
        // The two int following-time bounds come after the begin-date string, followed by three
        // type Strings.
        RetrofitUtils.getApiUrl().groupClientlist(pageNumber, showCount,
                status, business, level, creat_source, search_define_begin_date, start_following_time,
                end_following_time, deposit_type, bann_type, reserv_type)
                .compose(RxHelper.<List<ClientBean>>observableIO2Main(context)).subscribe(baseObserver);
    }


    /**
     *组团客户列表
     */
    public static void groupClientlistpt(Context context, BaseObserver<List<ClientBean>> baseObserver,
                                       int pageNumber, int showCount, int status, String business,
                                       String level, String creat_source, String search_define_begin_date,
                                       int start_following_time, int end_following_time,
                                       String deposit_type, String bann_type, String reserv_type,
                                       String pay_deposit_num_min, String pay_deposit_num_max,
                                       String over_time_status, int pay_other_add_type) {
        // Adds two deposit bounds as Strings, an over_time_status String and an int
        // pay_other_add_type.
        RetrofitUtils.getApiUrl().groupClientlistpt(pageNumber, showCount,
                status, business, level, creat_source, search_define_begin_date, start_following_time,
                end_following_time, deposit_type, bann_type, reserv_type, pay_deposit_num_min,
                pay_deposit_num_max, over_time_status, pay_other_add_type)
                .compose(RxHelper.<List<ClientBean>>observableIO2Main(context)).subscribe(baseObserver);
    }


    /**
     *全部客户列表
     */

    public static void allClientlist(Context context, BaseObserver<List<ClientBean>> baseObserver,
                                     int pageNumber, int showCount, int status, String business,
                                     String level, String creat_source, String search_define_begin_date,
                                     int start_following_time, int end_following_time,
                                     String deposit_type, String bann_type, String reserv_type) {
        // Same twelve values and order as groupClientlist.
        RetrofitUtils.getApiUrl().allClientlist(pageNumber, showCount,
                status, business, level, creat_source, search_define_begin_date, start_following_time,
                end_following_time, deposit_type, bann_type, reserv_type)
                .compose(RxHelper.<List<ClientBean>>observableIO2Main(context)).subscribe(baseObserver);
    }


    /**
     *全部客户列表
     */

    public static void allClientlistpt(Context context, BaseObserver<List<ClientBean>> baseObserver,
                                     int pageNumber, int showCount, int status, String business,
                                     String level, String creat_source, String search_define_begin_date,
                                     int start_following_time, int end_following_time,
                                     String deposit_type, String bann_type, String reserv_type,
                                       String pay_deposit_num_min, String pay_deposit_num_max,
                                       String over_time_status, int pay_other_add_type) {
        // Same sixteen values and order as groupClientlistpt.
        RetrofitUtils.getApiUrl().allClientlistpt(pageNumber, showCount,
                status, business, level, creat_source, search_define_begin_date, start_following_time,
                end_following_time, deposit_type, bann_type, reserv_type, pay_deposit_num_min,
                pay_deposit_num_max, over_time_status, pay_other_add_type)
                .compose(RxHelper.<List<ClientBean>>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     *楼盘搜索
     */

    public static void getenterplotlist(Context context, BaseObserver<List<PoltNameBean>> baseObserver,
                                        int search_type, String search_region) {
        // An int search_type, then the region string.
        RetrofitUtils.getApiUrl().getenterplotlist(search_type, search_region)
                .compose(RxHelper.<List<PoltNameBean>>observableIO2Main(context)).subscribe(baseObserver);
    }

        /**
         *联盟楼盘搜索
         */

    public static void getenterplotlistpt(Context context, BaseObserver<List<PoltNameBean>> baseObserver,
                                        int search_type, String search_region) {
        // Same signature, calling getenterplotlistpt.
        RetrofitUtils.getApiUrl().getenterplotlistpt(search_type, search_region)
                .compose(RxHelper.<List<PoltNameBean>>observableIO2Main(context)).subscribe(baseObserver);
    }

            /**
             *老客户楼盘搜索
             */

    public static void getenterplotlistold(Context context, BaseObserver<List<PoltNameBean>> baseObserver,
                                          int search_type, String search_region) {
        // Same signature, calling getenterplotlistold.
        RetrofitUtils.getApiUrl().getenterplotlistold(search_type, search_region)
                .compose(RxHelper.<List<PoltNameBean>>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     *获取商圈
     */

    public static void getstorelist(Context context, BaseObserver<List<PoltNameBean>> baseObserver) {
        // Takes no arguments and returns PoltNameBean rows.
        RetrofitUtils.getApiUrl().getstorelist()
                .compose(RxHelper.<List<PoltNameBean>>observableIO2Main(context)).subscribe(baseObserver);
    }


    /**
     *获取商圈
     */

    public static void getstorelistpt(Context context, BaseObserver<List<PoltNameBean>> baseObserver) {
        // Same shape, calling getstorelistpt.
        RetrofitUtils.getApiUrl().getstorelistpt()
                .compose(RxHelper.<List<PoltNameBean>>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     *获取区域列表
     */

    public static void gethomelocal(Context context, BaseObserver<List<PoltNameBean>> baseObserver) {
        // Takes no arguments. PoltNameBean is reused as the row type here too.
        RetrofitUtils.getApiUrl().gethomelocal()
                .compose(RxHelper.<List<PoltNameBean>>observableIO2Main(context)).subscribe(baseObserver);
    }


    /**
     *获取区域列表
     */

    public static void gethomelocalpt(Context context, BaseObserver<List<PoltNameBean>> baseObserver) {
        // Same shape, calling gethomelocalpt.
        RetrofitUtils.getApiUrl().gethomelocalpt()
                .compose(RxHelper.<List<PoltNameBean>>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     *添加区域
     */

    public static void addhomelocal(Context context, BaseObserver<Integer> baseObserver, String region_name) {
        // Returns a boxed Integer.
        RetrofitUtils.getApiUrl().addhomelocal(region_name)
                .compose(RxHelper.<Integer>observableIO2Main(context)).subscribe(baseObserver);
    }


    /**
     *添加区域
     */

    public static void addhomelocalpt(Context context, BaseObserver<Integer> baseObserver, String region_name) {
        // Same as addhomelocal, calling addhomelocalpt.
        RetrofitUtils.getApiUrl().addhomelocalpt(region_name)
                .compose(RxHelper.<Integer>observableIO2Main(context)).subscribe(baseObserver);
    }

        /**
         *删除区域
         */
    public static void detailhomelocal(Context context, BaseObserver<Object> baseObserver, String houses_region_id) {
        // The region id is a String.
        RetrofitUtils.getApiUrl().detailhomelocal(houses_region_id)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }


        /**
         *删除区域
         */
    public static void detailhomelocalpt(Context context, BaseObserver<Object> baseObserver,
                                         String property_houses_region_id) {
        // Same shape, keyed by property_houses_region_id.
        RetrofitUtils.getApiUrl().detailhomelocalpt(property_houses_region_id)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }

        /**
         *获取房源装修情况
         */
    public static void gethomedeploy(Context context, BaseObserver<List<PoltNameBean>> baseObserver) {
        // Takes no arguments and returns PoltNameBean rows.
        RetrofitUtils.getApiUrl().gethomedeploy()
                .compose(RxHelper.<List<PoltNameBean>>observableIO2Main(context)).subscribe(baseObserver);
    }

        /**
         *获取房源朝向
         */
    public static void gethomesdeploy(Context context, BaseObserver<List<PoltNameBean>> baseObserver) {
        // Same shape, calling gethomesdeploy.
        RetrofitUtils.getApiUrl().gethomesdeploy()
                .compose(RxHelper.<List<PoltNameBean>>observableIO2Main(context)).subscribe(baseObserver);
    }

       /**
        *获取房源类型
        */
    public static void getsplithometype(Context context, BaseObserver<List<PoltNameBean>> baseObserver) {
        // Same shape, calling getsplithometype.
        RetrofitUtils.getApiUrl().getsplithometype()
                .compose(RxHelper.<List<PoltNameBean>>observableIO2Main(context)).subscribe(baseObserver);
    }


    /**
     *获取专属房源 备注
     */
    public static void gethomeremark(Context context, BaseObserver<List<RemarkBean>> baseObserver) {
        // Takes no arguments and returns RemarkBean rows.
        RetrofitUtils.getApiUrl().gethomeremark()
                .compose(RxHelper.<List<RemarkBean>>observableIO2Main(context)).subscribe(baseObserver);
    }


    /**
     *获取专属房源 备注
     */
    public static void gethomeremarkpt(Context context, BaseObserver<List<RemarkBean>> baseObserver) {
        // Same shape, calling gethomeremarkpt.
        RetrofitUtils.getApiUrl().gethomeremarkpt()
                .compose(RxHelper.<List<RemarkBean>>observableIO2Main(context)).subscribe(baseObserver);
    }

        /**
         *添加备注
         */
    public static void addhomeremark(Context context, BaseObserver<Integer> baseObserver,
                                     String user_house_remark, String user_holder_deploy,
                                     String user_member_names) {
        // Three Strings in, a boxed Integer out.
        RetrofitUtils.getApiUrl().addhomeremark(user_house_remark, user_holder_deploy,user_member_names)
                .compose(RxHelper.<Integer>observableIO2Main(context)).subscribe(baseObserver);
    }

        /**
         *添加备注
         */
    public static void addhomeremarkpt(Context context, BaseObserver<Integer> baseObserver, String property_house_remark,
                                       String property_user_holder_deploy,
                                       String property_user_member_names) {
        // Same layout, with property-prefixed names.
        RetrofitUtils.getApiUrl().addhomeremarkpt(property_house_remark, property_user_holder_deploy,property_user_member_names)
                .compose(RxHelper.<Integer>observableIO2Main(context)).subscribe(baseObserver);
    }

            /**
             *删除备注
             */
    public static void detailhomeremark(Context context, BaseObserver<Object> baseObserver, String user_house_id) {
        // One id string.
        RetrofitUtils.getApiUrl().detailhomeremark(user_house_id)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }


            /**
             *删除备注
             */
    public static void detailhomeremarkpt(Context context, BaseObserver<Object> baseObserver,
                                       String property_user_house_id) {
        // Same shape, calling detailhomeremarkpt.
        RetrofitUtils.getApiUrl().detailhomeremarkpt(property_user_house_id)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     *添加楼盘
     */

    public static void addpolt(Context context, BaseObserver<Object> baseObserver, String address,
                               String latitude, String longitude, String enterplot_booklet) {
        // Latitude and longitude are Strings, so their number format is set by the caller.
        RetrofitUtils.getApiUrl().addpolt(address, latitude, longitude, enterplot_booklet)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }


    /**
     *添加楼盘
     */

    public static void addpoltpt(Context context, BaseObserver<Object> baseObserver, String address,
                               String latitude, String longitude, String enterplot_booklet) {
        // Same four Strings as addpolt.
        RetrofitUtils.getApiUrl().addpoltpt(address, latitude, longitude, enterplot_booklet)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }

        /**
         *老客户添加楼盘
         */

    public static void addpoltold(Context context, BaseObserver<Object> baseObserver, String
            enterplot_business, String enterplot_address, String enterplot_cover,
                               String enterplot_booklet, String enterplot_address_x, String
                                      enterplot_address_y) {
        // Coordinates arrive as enterplot_address_x and enterplot_address_y strings at the end.
        RetrofitUtils.getApiUrl().addpoltold(enterplot_business, enterplot_address,
                enterplot_cover, enterplot_booklet, enterplot_address_x, enterplot_address_y)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     *添加完整房源
     */
    public static void addhomefull(Context context, BaseObserver<String> baseObserver, String
            token, String user_house_document, String user_house_type, String user_house_cover,
                                   String user_house_address, int user_house_rooms, int
                                           user_house_floor, int user_house_age,
                                   String user_house_deploy, String user_house_holder_name, String
                                           user_house_holder_mobile, int user_house_state, String
                                           user_house_page,String user_house_map, int user_house_area, int
                                           user_house_price,
                                   int user_house_payment_money, String
                                           user_house_payment_remark, String user_house_homebackup, String
                                           user_house_region, String business_id, String user_house_string,String f_a_name,String f_a_phone,String f_b_name,String f_b_phone) {
        // The token is an explicit argument here, unlike the uploads, which read it themselves.
        // Area, price and payment money are ints.
        RetrofitUtils.getApiUrl().addhomefull(token, user_house_document,
                user_house_type, user_house_cover, user_house_address, user_house_rooms,
                user_house_floor, user_house_age, user_house_deploy, user_house_holder_name,
                user_house_holder_mobile, user_house_state, user_house_page, user_house_map,
                user_house_area, user_house_price, user_house_payment_money, user_house_payment_remark,
                user_house_homebackup, user_house_region, business_id, user_house_string,f_a_name,f_a_phone,f_b_name,
                f_b_phone)
                .compose(RxHelper.<String>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     *添加完整房源
     */
    public static void addhomefullpt(Context context, BaseObserver<String> baseObserver, String
            token, String property_user_house_document, String property_user_house_type, String
                                             property_user_house_cover, String property_user_house_address,
                                     int property_user_house_rooms, int
                                             property_user_house_floor, int property_user_house_age,
                                     String property_user_house_deploy, String
                                             property_user_house_holder_name, String
                                             property_user_house_holder_mobile, int
                                             property_user_house_state, String
                                             property_user_house_page, String property_user_house_map, int property_user_house_area, int
                                             property_user_house_price,
                                     int property_user_house_payment_money, String property_user_house_payment_remark, String
                                             property_user_house_remark, String property_user_house_region, String
                                             property_business_id, String property_user_house_string,
                                     String money_num, String money_type ,String time_num, String time_type, String pay_demand,
                                     String p_floor_num,String p_address,String building_num, String unit_num, String housenumber_code,
                                     String room_code,String source_code,String pledgepay,String pledgepaylong,String owneraddress) {

        // Thirty-seven values, the token first. Most are Strings, so positional order is the main
        // thing to protect.
        RetrofitUtils.getApiUrl().addhomefullpt(token, property_user_house_document,
                property_user_house_type, property_user_house_cover, property_user_house_address, property_user_house_rooms,
                property_user_house_floor, property_user_house_age, property_user_house_deploy,
                property_user_house_holder_name,property_user_house_holder_mobile, property_user_house_state,
                property_user_house_page, property_user_house_map,property_user_house_area,
                property_user_house_price,property_user_house_payment_money,property_user_house_payment_remark,
                property_user_house_remark, property_user_house_region, property_business_id, property_user_house_string,
                money_num, money_type,time_num,time_type,pay_demand,p_floor_num,p_address,building_num,unit_num,housenumber_code,room_code,
                source_code,pledgepay,pledgepaylong,owneraddress)
                .compose(RxHelper.<String>observableIO2Main(context)).subscribe(baseObserver);
    }

        /**
         *添加分散房源
         */

    public static void addhomespit(Context context, BaseObserver<String> baseObserver, String
            token, String user_house_document, String user_house_type, String user_house_cover,
                                   String user_house_address, int user_house_rooms, int
                                           user_house_floor, int user_house_age, String
                                           user_house_deploy, String user_house_holder_name,
                                   String user_house_holder_mobile, int user_house_state, String
                                           user_house_page, int user_house_area, String user_house_payment_money, String
                                           user_house_payment_remark,String f_a_name,String f_a_phone,String f_b_name,String f_b_phone) {
        // user_house_payment_money is a String here, while addhomefull takes it as an int.
        RetrofitUtils.getApiUrl().addhomespit(token, user_house_document,
                user_house_type, user_house_cover, user_house_address, user_house_rooms,
                user_house_floor, user_house_age, user_house_deploy, user_house_holder_name,
                user_house_holder_mobile, user_house_state, user_house_page, user_house_area,
                user_house_payment_money, user_house_payment_remark,f_a_name,f_a_phone,f_b_name,f_b_phone)
                .compose(RxHelper.<String>observableIO2Main(context)).subscribe(baseObserver);
    }

        /**
         *添加分散房源
         */

    public static void addhomespitpt(Context context, BaseObserver<String> baseObserver, String
            token, String property_user_house_document, String property_user_house_type, String
                                             property_user_house_cover, String property_user_house_address,
                                     int property_user_house_rooms, int
                                             property_user_house_floor, int property_user_house_age, String
                                             property_user_house_deploy, String property_user_house_holder_name,
                                     String property_user_house_holder_mobile, int property_user_house_state, String
                                             property_user_house_page, int property_user_house_area, String property_user_house_payment_money, String
                                             property_user_house_payment_remark, String
                                             money_num, String money_type , String time_num, String time_type,String pay_demand,
                                     String p_floor_num, String p_address, String building_num, String unit_num, String housenumber_code,
                                     String room_code,String source_code,String pledgepay,String pledgepaylong,String owneraddress) {
        // Appends the same money, time and location Strings that addhomefullpt uses.
        RetrofitUtils.getApiUrl().addhomespitpt(token, property_user_house_document,
                property_user_house_type, property_user_house_cover, property_user_house_address, property_user_house_rooms,
                property_user_house_floor, property_user_house_age, property_user_house_deploy, property_user_house_holder_name,
                property_user_house_holder_mobile, property_user_house_state, property_user_house_page,
                property_user_house_area,property_user_house_payment_money,property_user_house_payment_remark,
                money_num, money_type, time_num, time_type,pay_demand,p_floor_num,p_address,building_num,unit_num,housenumber_code,room_code,
                source_code,pledgepay,pledgepaylong,owneraddress)
                .compose(RxHelper.<String>observableIO2Main(context)).subscribe(baseObserver);
    }

            /**
             *查看完整房源
             */

    public static void fullhomedetail(Context context, BaseObserver<FullHomeBean> baseObserver, String user_house_id) {
        // A String id yields a FullHomeBean.
        RetrofitUtils.getApiUrl().fullhomedetail(user_house_id)
                .compose(RxHelper.<FullHomeBean>observableIO2Main(context)).subscribe(baseObserver);
    }

            /**
             *修改完整房源
             */

    public static void fullhomeupdata(Context context, BaseObserver<Object> baseObserver, String user_house_id, String user_house_address, String user_house_cover, int user_house_type, int user_house_piece, String user_house_region, int user_house_fitment_type, String user_house_name, String user_house_mobile, String user_house_remark, String f_a_name, String f_a_phone, String f_b_name, String f_b_phone, String money_num, String money_type) {
        // Three ints (type, piece, fitment_type) are spread among Strings, and the four f_ contact
        // values come before the money pair.
        RetrofitUtils.getApiUrl().fullhomeupdata(user_house_id, user_house_address, user_house_cover, user_house_type, user_house_piece, user_house_region, user_house_fitment_type, user_house_name, user_house_mobile, user_house_remark,f_a_name,f_a_phone,f_b_name,f_b_phone,money_num,money_type)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }

        /**
         *修改完整房源
         */

    public static void fullhomeupdatapt(Context context, BaseObserver<Object> baseObserver,
                                        String property_user_house_id,
                                        String property_user_house_address,
                                        String property_user_house_cover,
                                        int property_user_house_type,
                                        int property_user_house_piece,
                                        String property_user_house_region,
                                        int property_user_house_fitment_type,
                                        String property_user_house_name,
                                        String property_user_house_mobile,
                                        String property_user_house_remark,
                                        String money_num, String money_type ,String time_num, String time_type,String pay_demand,
                                        String p_floor_num,String p_address,String building_num) {
        // Eighteen values, with no f_ contact fields, ending in the location Strings.
        RetrofitUtils.getApiUrl().fullhomeupdatapt(property_user_house_id,
                property_user_house_address, property_user_house_cover, property_user_house_type, property_user_house_piece,
                property_user_house_region, property_user_house_fitment_type, property_user_house_name, property_user_house_mobile,
                property_user_house_remark,money_num, money_type, time_num, time_type,pay_demand,
                p_floor_num,p_address,building_num)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }

        /**
         *删除房源
         */

    public static void fullhomedel(Context context, BaseObserver<Object> baseObserver, String user_house_id) {
        // Only the house id string is sent.
        RetrofitUtils.getApiUrl().fullhomedel(user_house_id)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }

        /**
         *查看分散房源
         */

    public static void splithomedetail(Context context, BaseObserver<FullHomeBean> baseObserver, String user_house_home_id) {
        // Returns the same FullHomeBean type as fullhomedetail.
        RetrofitUtils.getApiUrl().splithomedetail(user_house_home_id)
                .compose(RxHelper.<FullHomeBean>observableIO2Main(context)).subscribe(baseObserver);
    }

        /**
         *修改分散房源
         */

    public static void splithomeupdata(Context context, BaseObserver<Object> baseObserver, String
            user_house_piece_id, String user_house_piece_name, String user_house_piece_mobile, String
                                               user_house_piece_remark, String f_a_name, String f_a_phone, String f_b_name) {
        // Seven Strings in declared order.
        RetrofitUtils.getApiUrl().splithomeupdata(user_house_piece_id,
                user_house_piece_name, user_house_piece_mobile, user_house_piece_remark,f_a_name,f_a_phone,f_b_name)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }

        /**
         *修改分散房源
         */

    public static void splithomeupdatapt(Context context, BaseObserver<Object> baseObserver, String
            user_house_piece_id, String user_house_piece_name, String user_house_piece_mobile, String
                                               user_house_piece_remark, String
                                               money_num, String money_type , String time_num) {
        // Three money and time Strings follow the remark.
        RetrofitUtils.getApiUrl().splithomeupdatapt(user_house_piece_id,
                user_house_piece_name, user_house_piece_mobile, user_house_piece_remark,
                money_num, money_type,time_num)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }

            /**
             *删除分散房源
             */

    public static void splithomedel(Context context, BaseObserver<Object> baseObserver, String user_house_piece_id) {
        // Only the piece id is sent.
        RetrofitUtils.getApiUrl().splithomedel(user_house_piece_id)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }

            /**
             *复制房源
             */

    public static void splithomecopy(Context context, BaseObserver<Object> baseObserver, String property_user_house_id, String property_user_house_address, String property_user_house_cover, int property_user_house_type, int property_user_house_piece, String property_user_house_region, int property_user_house_fitment_type, String property_user_house_name, String property_user_house_mobile, String property_user_house_remark, String money_num, String money_type, String time_num, String time_type) {
        // Takes the first fourteen values of fullhomeupdatapt in the same order.
        RetrofitUtils.getApiUrl().splithomecopy(property_user_house_id,
                property_user_house_address, property_user_house_cover, property_user_house_type, property_user_house_piece,
                property_user_house_region, property_user_house_fitment_type, property_user_house_name, property_user_house_mobile,
                property_user_house_remark,money_num, money_type, time_num, time_type)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }

        /**
         *复制房源
         */

    public static void splithomecopypt(Context context, BaseObserver<Object> baseObserver, String property_user_house_id, String property_user_house_address, String property_user_house_cover, int property_user_house_type, int property_user_house_piece, String property_user_house_region, int property_user_house_fitment_type, String property_user_house_name, String property_user_house_mobile, String property_user_house_remark, String money_num, String money_type, String time_num, String time_type) {
        // Identical parameter list to splithomecopy, calling splithomecopypt.
        RetrofitUtils.getApiUrl().splithomecopypt(property_user_house_id,
                property_user_house_address, property_user_house_cover, property_user_house_type, property_user_house_piece,
                property_user_house_region, property_user_house_fitment_type, property_user_house_name, property_user_house_mobile,
                property_user_house_remark,money_num, money_type, time_num, time_type)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }

            /**
             *获取认领配置
             */

    public static void gethomeconfig(Context context, BaseObserver<ConfigBean> baseObserver, String membersid, int allOrWait) {
        // allOrWait is an int after the membersid string.
        RetrofitUtils.getApiUrl().gethomeconfig(membersid, allOrWait)
                .compose(RxHelper.<ConfigBean>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     *获取认领配置
     */

    public static void getPThomeconfig(Context context, BaseObserver<ConfigBean> baseObserver, String membersid) {
        // Only membersid is sent; the result is the same ConfigBean.
        RetrofitUtils.getApiUrl().getPThomeconfig(membersid)
                .compose(RxHelper.<ConfigBean>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     *更改认领配置
     */


    public static void pushhomeconfig(Context context, BaseObserver<Object> baseObserver, int
            id, String all, int all_time, int min_all, String shared, String shitt, String hfbc, String lianpai, String
                                              deposit, boolean iscomissions, boolean isrecomment, int
                                              commission, int home_show, int
                                              daidu_recomment_discount, boolean isplatformcomment,
                                      String platformcommentnumber, boolean pt_self_status, String pt_self_price,
                                      boolean pt_recom_status, String pt_recom_price,
                                      boolean pt_daidu_status, String pt_daidu_price,
                                      String long_day_price, String add_address) {
        // Twenty-four values in which booleans, ints and Strings alternate. Only a type mismatch
        // stops a wrong order from compiling, so neighbouring Strings such as shared and shitt can
        // be swapped silently.
        RetrofitUtils.getApiUrl().pushhomeconfig(id, all, all_time, min_all, shared, shitt, hfbc, lianpai, deposit, iscomissions,
                isrecomment, commission,home_show,daidu_recomment_discount,
        isplatformcomment, platformcommentnumber, pt_self_status, pt_self_price,
                pt_recom_status, pt_recom_price, pt_daidu_status, pt_daidu_price,
                long_day_price, add_address)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     *获取数据统计
     */


    public static void getstatdata(Context context, BaseObserver<StatBean> baseObserver, int type, int day, String homeWhere, String deployWhere) {
        // homeWhere and deployWhere are Strings here.
        RetrofitUtils.getApiUrl().getstatdata(type, day, homeWhere, deployWhere)
                .compose(RxHelper.<StatBean>observableIO2Main(context)).subscribe(baseObserver);
    }

        /**
         *联盟数据统计
         */


    public static void getstatdatapt(Context context, BaseObserver<StatBean> baseObserver, int allOrWait,
                                     int search_time_type, String search_define_begin_date,
                                     String search_define_end_date) {
        // allOrWait and search_time_type are ints, followed by two date Strings.
        RetrofitUtils.getApiUrl().getstatdatapt(allOrWait, search_time_type, search_define_begin_date, search_define_end_date)
                .compose(RxHelper.<StatBean>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     *获取统计列表
     */


    public static void getstatlist(Context context, BaseObserver<List<StatListBean>> baseObserver, String time, int info, String homeWhere, int deployWhere) {
        // deployWhere is an int here, while getstatdata takes it as a String.
        RetrofitUtils.getApiUrl().getstatlist(time, info, homeWhere, deployWhere)
                .compose(RxHelper.<List<StatListBean>>observableIO2Main(context)).subscribe(baseObserver);
    }

         /**
         *联盟统计列表
         */


    public static void getstatlistpt(Context context, BaseObserver<List<StatListBean>> baseObserver, String search_key, int pageNumber, String shhh, int allOrWait) {
        // pageNumber is an int placed between two Strings.
        RetrofitUtils.getApiUrl().getstatlistpt(search_key, pageNumber, shhh, allOrWait)
                .compose(RxHelper.<List<StatListBean>>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     *房源开单
     */


    public static void homespread(Context context, BaseObserver<Object> baseObserver, String membersid) {
        // Only membersid is sent.
        RetrofitUtils.getApiUrl().homespread(membersid)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }


    /**
     *团队后台联盟房源开单
     */


    public static void homespreadpt(Context context, BaseObserver<Object> baseObserver, String membersid) {
        // Same single argument, calling homespreadpt.
        RetrofitUtils.getApiUrl().homespreadpt(membersid)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }
    /**
     *取消房源开单
     */


    public static void homespreadcancel(Context context, BaseObserver<Object> baseObserver, String membersid) {
        // Same single argument, calling homespreadcancel.
        RetrofitUtils.getApiUrl().homespreadcancel(membersid)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     *取消联盟房源开单
     */


    public static void homespreadcancelpt(Context context, BaseObserver<Object> baseObserver, String membersid) {
        // Same single argument, calling homespreadcancelpt.
        RetrofitUtils.getApiUrl().homespreadcancelpt(membersid)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }


    /**
     *个人房源开单
     */


    public static void onehomespread(Context context, BaseObserver<Object> baseObserver, String membersid) {
        // Same single argument, calling onehomespread.
        RetrofitUtils.getApiUrl().onehomespread(membersid)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     * 个人房源开单
     */


    public static void onehomespreadpt(Context context, BaseObserver<Object> baseObserver, String membersid) {
        // Same single argument, calling onehomespreadpt.
        RetrofitUtils.getApiUrl().onehomespreadpt(membersid)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }


    /**
     *取消个人房源开单
     */


    public static void onehomespreadcancel(Context context, BaseObserver<Object> baseObserver, String membersid) {
        // Same single argument, calling onehomespreadcancel.
        RetrofitUtils.getApiUrl().onehomespreadcancel(membersid)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }

        /**
         *取消个人房源开单
         */


    public static void onehomespreadcancelpt(Context context, BaseObserver<Object> baseObserver, String membersid) {
        // Same single argument, calling onehomespreadcancelpt.
        RetrofitUtils.getApiUrl().onehomespreadcancelpt(membersid)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }

        /**
         *商圈房源
         */


    public static void gethomecode(Context context, BaseObserver<List<HomeCodeBean>> baseObserver, String business, int orderBy) {
        // business is a String, orderBy an int.
        RetrofitUtils.getApiUrl().gethomecode(business, orderBy)
                .compose(RxHelper.<List<HomeCodeBean>>observableIO2Main(context)).subscribe(baseObserver);
    }


    /**
     *个人房源
     */


    public static void getuserhomecode(Context context, BaseObserver<List<HomeCodeBean>> baseObserver, String business, int orderBy) {
        // Same signature, calling getuserhomecode.
        RetrofitUtils.getApiUrl().getuserhomecode(business, orderBy)
                .compose(RxHelper.<List<HomeCodeBean>>observableIO2Main(context)).subscribe(baseObserver);
    }


    /**
     *维保列表
     */


    public static void getwxmanage(Context context, BaseObserver<List<WbListBean>> baseObserver,
                                   int pageNumber, String keyword, String order, String userid,
                                   String orderNum, int home_type, String orderType,
                                   String manageName, String takeStatus, String order_type,
                                   String number, int flag, int yellow, int overTime,
                                   int free, int before, int showCount, String after) {
        // Eighteen values. flag, yellow, overTime, free, before and showCount are six ints in a
        // row, and after is a trailing String, so order errors among them compile silently.
        RetrofitUtils.getApiUrl().getwxmanage(pageNumber, keyword, order,
                userid, orderNum, home_type, orderType, manageName, takeStatus, order_type, number, flag,
                yellow, overTime, free, before, showCount, after)
                .compose(RxHelper.<List<WbListBean>>observableIO2Main(context)).subscribe(baseObserver);
    }


    /**
     *补报修房源
     */

    public static void getaddwxhouse(Context context, BaseObserver<List<WxHomeBean>> baseObserver, String user_home_id_str, int orderBy, int owner_home_status) {
        // An id string, then two ints.
        RetrofitUtils.getApiUrl().getaddwxhouse(user_home_id_str, orderBy, owner_home_status)
                .compose(RxHelper.<List<WxHomeBean>>observableIO2Main(context)).subscribe(baseObserver);
    }


    /**
     *维保列表管家
     */

    public static void gettakername(Context context, BaseObserver<List<WbTakerBean>> baseObserver, String check_staff_type, int check_staff_item) {
        // A String type and an int item.
        RetrofitUtils.getApiUrl().gettakername(check_staff_type, check_staff_item)
                .compose(RxHelper.<List<WbTakerBean>>observableIO2Main(context)).subscribe(baseObserver);
    }


    /**
     *派发保报修
     */
    public static void addmanagewx(Context context, BaseObserver<Object> baseObserver,
                                   String order_user_home_id, String order_tenant_name,
                                   String order_tenant_mobile, String order_user_take_name,
                                   String order_user_take_mobile, String order_remark,
                                   String order_contact_mobile, String order_name,
                                   String order_mobile) {
        // Nine Strings only, so any two can be swapped without a compile error.
        RetrofitUtils.getApiUrl().addmanagewx(order_user_home_id, order_tenant_name, order_tenant_mobile, order_user_take_name, order_user_take_mobile,
                order_remark, order_contact_mobile, order_name, order_mobile)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }

        /**
         *报修报价
         */
    public static void pushmanbj(Context context, BaseObserver<Object> baseObserver, String order_id, String task_repair_name, String task_repair_mobile, String task_repair_address, String task_repair_time, int action_type, String task_remark, String task_cover, String task_new_money) {
        // action_type is an int among Strings.
        RetrofitUtils.getApiUrl().pushmanbj(order_id, task_repair_name, task_repair_mobile,
                task_repair_address, task_repair_time, action_type, task_remark, task_cover, task_new_money)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }


        /**
         *维保详情 管家
         */


    public static void getmanwxdetail(Context context, BaseObserver<WxManBean> baseObserver, String order_id) {
        // A String order_id yields a WxManBean.
        RetrofitUtils.getApiUrl().getmanwxdetail(order_id)
                .compose(RxHelper.<WxManBean>observableIO2Main(context)).subscribe(baseObserver);
    }


    /**
     * 管家维保添加备注
     */

    public static void manwxaddmess(Context context, BaseObserver<Object> baseObserver, String repair_id, String repair_remark) {
        // Two Strings, the id and the remark.
        RetrofitUtils.getApiUrl().manwxaddmess(repair_id, repair_remark)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }


    /**
     * 管家转派
     */


    public static void updatataker(Context context, BaseObserver<Object> baseObserver, String order_id, String order_user_take_id) {
        // Two id Strings: order first, taker second.
        RetrofitUtils.getApiUrl().updatataker(order_id, order_user_take_id)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }


        /**
         * 管家撤回
         */

    public static void refuseorder(Context context, BaseObserver<Object> baseObserver, String order_child_id, String task_remark) {
        // A child order id and a remark.
        RetrofitUtils.getApiUrl().refuseorder(order_child_id, task_remark)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     * 管家督单
     */
    public static void overorder(Context context, BaseObserver<Object> baseObserver, String order_child_id, String task_remark) {
        // Same two values as refuseorder, calling overorder.
        RetrofitUtils.getApiUrl().overorder(order_child_id, task_remark)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     * 获取平台合同详情
     */
    public static void getsignmess(Context context, BaseObserver<SignMessBean> baseObserver, String property_users_contract_id) {
        // A String contract id yields a SignMessBean.
        RetrofitUtils.getApiUrl().getsignmess(property_users_contract_id)
                .compose(RxHelper.<SignMessBean>observableIO2Main(context)).subscribe(baseObserver);
    }

        /**
         * 获取平台合同详情
         */
    public static void getfdsignmess(Context context, BaseObserver<SignMessBean> baseObserver, String lease_id) {
        // Keyed by lease_id, with the same result type.
        RetrofitUtils.getApiUrl().getfdsignmess(lease_id)
                .compose(RxHelper.<SignMessBean>observableIO2Main(context)).subscribe(baseObserver);
    }

        /**
         * 获取平台合同详情
         */
    public static void getsignmesspt(Context context, BaseObserver<SignMessBean> baseObserver, String user_rent_contract_id) {
        // Keyed by user_rent_contract_id.
        RetrofitUtils.getApiUrl().getsignmesspt(user_rent_contract_id)
                .compose(RxHelper.<SignMessBean>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     * 平台重新提交
     */
    public static void orderremovelease(Context context, BaseObserver<Object> baseObserver,
                                        String property_users_contract_id, String remark) {
        // An id and a remark.
        RetrofitUtils.getApiUrl().orderremovelease(property_users_contract_id, remark)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }


        /**
         * 平台重新提交
         */
    public static void orderremoveleasept(Context context, BaseObserver<Object> baseObserver,
                                        String user_rent_contract_id, String remark) {
        // Same layout, calling orderremoveleasept.
        RetrofitUtils.getApiUrl().orderremoveleasept(user_rent_contract_id, remark)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }


    /**
     * 重新设置
     */
    public static void settingsync(Context context, BaseObserver<Object> baseObserver, String membersid) {
        // Only membersid is sent.
        RetrofitUtils.getApiUrl().settingsync(membersid)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }


        /**
         *配置二次分享
         */
    public static void settingnotype(Context context, BaseObserver<Object> baseObserver, String membersid) {
        // Same single argument, calling settingnotype.
        RetrofitUtils.getApiUrl().settingnotype(membersid)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }


        /**
         *获取管家房源详情
         */
    public static void managehomedetail(Context context, BaseObserver<HomeDetailBean> baseObserver, String houseId, int senior_type) {
        // senior_type is an int after the String house id.
        RetrofitUtils.getApiUrl().managehomedetail(houseId, senior_type)
                .compose(RxHelper.<HomeDetailBean>observableIO2Main(context)).subscribe(baseObserver);
    }

        /**
         *获取管家房源详情 联盟
         */
    public static void managehomedetailpt(Context context, BaseObserver<HomeDetailBean> baseObserver,
                                          String user_home_id, int allOrWait) {
        // allOrWait is an int after the String id.
        RetrofitUtils.getApiUrl().managehomedetailpt(user_home_id,allOrWait)
                .compose(RxHelper.<HomeDetailBean>observableIO2Main(context)).subscribe(baseObserver);
    }


    /**
     *获取房源期限
     */
    public static void gethomeleaseman(Context context, BaseObserver<List<ManLeaseBean>> baseObserver, String userid, Integer flag, int pageNo, int pageSize) {
        // flag is a boxed Integer, so null is accepted here. Then pageNo and pageSize.
        RetrofitUtils.getApiUrl().gethomeleaseman(userid, flag, pageNo, pageSize)
                .compose(RxHelper.<List<ManLeaseBean>>observableIO2Main(context)).subscribe(baseObserver);
    }


    /**
     *工单列表
     */
    public static void getwxmanagelist(Context context, BaseObserver<List<WbListBean>> baseObserver, int pageNumber, String keyword, String order, String userid, int order_type, int pageSize) {
        // order_type is an int and pageSize is last.
        RetrofitUtils.getApiUrl().getwxmanagelist(pageNumber, keyword, order, userid, order_type, pageSize)
                .compose(RxHelper.<List<WbListBean>>observableIO2Main(context)).subscribe(baseObserver);
    }

        /**
         *开单信息编辑详情
         */
    public static void getonehomedetail(Context context, BaseObserver<OneHomeBean> baseObserver, String billsid) {
        // A String id yields a OneHomeBean.
        RetrofitUtils.getApiUrl().getonehomedetail(billsid)
                .compose(RxHelper.<OneHomeBean>observableIO2Main(context)).subscribe(baseObserver);
    }
        /**
         *开单信息编辑详情
         */
    public static void getonehomedetailpt(Context context, BaseObserver<OneHomeBean> baseObserver, String userid) {
        // Same result type, keyed by userid.
        RetrofitUtils.getApiUrl().getonehomedetailpt(userid)
                .compose(RxHelper.<OneHomeBean>observableIO2Main(context)).subscribe(baseObserver);
    }


            /**
             *获取账单月份
             */
    public static void getbilltime(Context context, BaseObserver<List<String>> baseObserver, String billsid) {
        // Returns a plain List<String>.
        RetrofitUtils.getApiUrl().getbilltime(billsid)
                .compose(RxHelper.<List<String>>observableIO2Main(context)).subscribe(baseObserver);
    }


    /**
     *获取管家账单列表
     */

    public static void getmanagebill(Context context, BaseObserver<List<ManageBillBean>> baseObserver,
                                     String month, String keyword, int page_code,
                                     int revocable, int userid) {
        // page_code, revocable and userid are ints after the two Strings.
        RetrofitUtils.getApiUrl().getmanagebill(month, keyword, page_code, revocable, userid)
                .compose(RxHelper.<List<ManageBillBean>>observableIO2Main(context)).subscribe(baseObserver);
    }


    /**
     *获取该项钱
     */

    public static void getitemmoney(Context context, BaseObserver<String> baseObserver, String homeid) {
        // A String homeid yields a String.
        RetrofitUtils.getApiUrl().getitemmoney(homeid)
                .compose(RxHelper.<String>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     *撤回
     */
    public static void paydissbill(Context context, BaseObserver<Object> baseObserver, String billsid, int pay_type, String apply_money, String pay_img, String others_name, String date) {

        // pay_type is an int, and the other five values are Strings.
        RetrofitUtils.getApiUrl().paydissbill(billsid, pay_type, apply_money, pay_img, others_name, date)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }

        /**
         *撤回
         */
    public static void paydissbills(Context context, BaseObserver<Object> baseObserver, String billsid, int pay_type, String apply_money, String pay_img, String others_name, String date) {

        // Identical arguments, calling paydissbills.
        RetrofitUtils.getApiUrl().paydissbills(billsid, pay_type, apply_money, pay_img, others_name, date)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     *添加自定义账单
     */

    public static void addbillone(Context context, BaseObserver<Object> baseObserver, String user_account_houses_id, String user_time, String current_money, String economic_year, String start_month, String deposit_costs, String paytime, String deposit_money) {

        // Eight Strings only, so their order cannot be checked by the compiler.
        RetrofitUtils.getApiUrl().addbillone(user_account_houses_id, user_time, current_money, economic_year, start_month, deposit_costs, paytime, deposit_money)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }


    /**
     *添加自定义账单
     */

    public static void addbilltwo(Context context, BaseObserver<Object> baseObserver, String user_account_houses_id, String user_time, String paytime, String account_money, String pay_channel, String serial_number, String remarks) {

        // Seven Strings, again relying only on position.
        RetrofitUtils.getApiUrl().addbilltwo(user_account_houses_id, user_time, paytime, account_money, pay_channel, serial_number, remarks)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     *添加自定义账单
     */

    public static void addbillthree(Context context, BaseObserver<Object> baseObserver, String user_account_houses_id, String user_time, String paytime, String account_money, String situation_description, int show_type, String img_url, String administrative_assets, int remarks_id, int pay_channel, String paid_time, String payable_rent_time) {

        // show_type, remarks_id and pay_channel are ints scattered among Strings.
        RetrofitUtils.getApiUrl().addbillthree(user_account_houses_id, user_time, paytime, account_money, situation_description, show_type, img_url, administrative_assets, remarks_id, pay_channel, paid_time, payable_rent_time)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }


    /**
     *获取账单详情
     */


    public static void managebilldetail(Context context, BaseObserver<ManageBillDetailBean> baseObserver, String houseid) {
        // A String id yields a ManageBillDetailBean.
        RetrofitUtils.getApiUrl().managebilldetail(houseid)
                .compose(RxHelper.<ManageBillDetailBean>observableIO2Main(context)).subscribe(baseObserver);
    }




    /**
     *修改账单时间
     */
    public static void updatabilltime(Context context, BaseObserver<Object> baseObserver, String houseid, String account_members_time) {
        // The id and the new time string.
        RetrofitUtils.getApiUrl().updatabilltime(houseid, account_members_time)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }


    /**
     *拆分账单
     */
    public static void billdivision(Context context, BaseObserver<Object> baseObserver, String houseid, String split_money) {
        // split_money is a String.
        RetrofitUtils.getApiUrl().billdivision(houseid, split_money)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     *账单优惠
     */
    public static void billcheap(Context context, BaseObserver<Object> baseObserver, String houseid, String houses_money, String remark) {
        // The id, the amount string and a remark.
        RetrofitUtils.getApiUrl().billcheap(houseid, houses_money, remark)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }


        /**
         *修改账单事故
         */


    public static void billdetail(Context context, BaseObserver<Object> baseObserver, String user_house_order_id, String item) {
        // An order id and an item string.
        RetrofitUtils.getApiUrl().billdetail(user_house_order_id, item)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }


        /**
         *修改账单事故内容
         */


    public static void billupremark(Context context, BaseObserver<Object> baseObserver, String user_file_id, String file_desc) {
        // A file id and its description.
        RetrofitUtils.getApiUrl().billupremark(user_file_id, file_desc)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }

        /**
         *获取账单详情图片
         */


    public static void billimages(Context context, BaseObserver<List<BillDetailBean.HouseFile_>> baseObserver, String user_house_order_id) {
        // Rows are of the nested type BillDetailBean.HouseFile_.
        RetrofitUtils.getApiUrl().billimages(user_house_order_id)
                .compose(RxHelper.<List<BillDetailBean.HouseFile_>>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     *撤回数据
     */

    public static void dissbillnor(Context context, BaseObserver<Object> baseObserver, String house_id) {
        // Only the id is sent.
        RetrofitUtils.getApiUrl().dissbillnor(house_id)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     *添加跟进信息
     */

    public static void wxaddmess(Context context, BaseObserver<Object> baseObserver, String order_id, String act_remark){
        // An order id and a remark.
        RetrofitUtils.getApiUrl().wxaddmess(order_id, act_remark)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }



    /**
     *审核订单线程作废
     */
    public static void threadcancel(Context context, BaseObserver<Object> baseObserver,
                                    String order_id, int settings_id, String cancel_remark) {
        // settings_id is an int between two Strings.
        RetrofitUtils.getApiUrl().threadcancel(order_id, settings_id, cancel_remark)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }


    /**
     *审核订单线程作废
     */
    public static void threadcancelpt(Context context, BaseObserver<Object> baseObserver,
                                    String contract_id, int audit_status, String audit_remark) {
        // audit_status is the int in the same middle position.
        RetrofitUtils.getApiUrl().threadcancelpt(contract_id, audit_status, audit_remark)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     *审核订单线程作废
     */
    public static void threadcancelnew(Context context, BaseObserver<Object> baseObserver,
                                      String client_id, int client_status, String dispatch_remark) {
        // client_status is the int in the middle.
        RetrofitUtils.getApiUrl().threadcancelnew(client_id, client_status, dispatch_remark)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }


    /**
     *联盟线程列表
     */


    public static void threadlistpt(Context context, BaseObserver<List<ExaListBean>> baseObserver, int pageNumber, String name, String mobile, String reserv_type, String month, String search_string, String groupid, int search_type, int showCount) {
        // reserv_type comes before month, and search_type comes after groupid.
        RetrofitUtils.getApiUrl().threadlistpt(pageNumber, name, mobile, reserv_type,month,search_string, groupid, search_type,
                showCount)
                .compose(RxHelper.<List<ExaListBean>>observableIO2Main(context)).subscribe(baseObserver);
    }

            /**
             *修改租约备注
             */


    public static void updataleaseremark(Context context, BaseObserver<Object> baseObserver, String home_id, String remark) {
        // Two Strings, the id and the remark.
        RetrofitUtils.getApiUrl().updataleaseremark(home_id, remark)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }

            /**
             *修改租约基本信息
             */


    public static void updataleaseuser(Context context, BaseObserver<Object> baseObserver, String contract_id, String property_user_holder_name, String property_user_holder_mobile, String property_user_holder_idcard, int property_status, String property_user_houses_address, String property_region_code, String property_start_date, String property_end_date) {
        // property_status is the only int among nine values.
        RetrofitUtils.getApiUrl().updataleaseuser(contract_id, property_user_holder_name, property_user_holder_mobile, property_user_holder_idcard, property_status, property_user_houses_address, property_region_code, property_start_date, property_end_date)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }

            /**
             *修改地主租约基本信息
             */

    public static void updataleaseuserland(Context context, BaseObserver<Object> baseObserver,
                                           String house_id, String user_name, String user_mobile,
                                           String user_idcard, int user_status, String user_address,
                                           String user_region_code, String user_start_date,
                                           String user_end_date, int rent_status, String rent_price,
                                           String rent_sn, String rent_bank, String rent_branch) {
        // user_status and rent_status are ints, and four rent Strings follow.
        RetrofitUtils.getApiUrl().updataleaseuserland(house_id, user_name, user_mobile, user_idcard, user_status, user_address, user_region_code, user_start_date, user_end_date, rent_status, rent_price, rent_sn, rent_bank, rent_branch)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }

        /**
         *获取房源商圈
         */


    public static void homebusine(Context context, BaseObserver<List<BuniseBean>> baseObserver, int regionid) {
        // An int regionid yields BuniseBean rows.
        RetrofitUtils.getApiUrl().homebusine(regionid)
                .compose(RxHelper.<List<BuniseBean>>observableIO2Main(context)).subscribe(baseObserver);
    }

        /**
         *检测房东是否是注册
         */


    public static void checkphone(Context context, BaseObserver<Boolean> baseObserver, String mobile) {
        // Returns a boxed Boolean.
        RetrofitUtils.getApiUrl().checkphone(mobile)
                .compose(RxHelper.<Boolean>observableIO2Main(context)).subscribe(baseObserver);
    }


        /**
         *修改手机号
         */


    public static void updataphone(Context context, BaseObserver<Object> baseObserver, String mobile, String verify_code) {
        // The mobile and the verification code Strings.
        RetrofitUtils.getApiUrl().updataphone(mobile, verify_code)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }


        /**
         *添加房东前的验证
         */


    public static void fdveriey(Context context, BaseObserver<FdMessBean> baseObserver, String home_id, String holder_name) {
        // Returns an FdMessBean.
        RetrofitUtils.getApiUrl().fdveriey(home_id, holder_name)
                .compose(RxHelper.<FdMessBean>observableIO2Main(context)).subscribe(baseObserver);
    }

            /**
             *提交房东租约
             */


    public static void fdcommonlease(Context context, BaseObserver<Object> baseObserver,
                                     String rent_home_id, int rent_status, String rent_holder_name,
                                     String rent_holder_mobile, String rent_holder_cert, String rent_houses_address,
                                     Integer certificate_status, String rent_room_number, String rent_account_name,
                                     String rent_account_cert, String rent_mobile, String rent_bank,
                                     String rent_bank_branch, String borrower_name, String borrower_mobile,
                                     String borrower_cert, String borrower_nominal, String borrower_bank,
                                     String borrower_bank_branch, String owner_other, String owner_number,
                                     String owner_money, String owner_remark, int customer_recommend_type,
                                     int status, int customer_resources,
                                     String recommend_phone, String start_date, String end_date,
                                     int recommend_percent, String live_date, String extra1,
                                     String extra2, String extra3, String first_money_num,
                                     int first_money_unit) {
        // Thirty-six values. certificate_status is a boxed Integer, so null is accepted here, and
        // first_money_unit is the final int.
        RetrofitUtils.getApiUrl().fdcommonlease(rent_home_id, rent_status, rent_holder_name, rent_holder_mobile, rent_holder_cert, rent_houses_address, certificate_status, rent_room_number, rent_account_name, rent_account_cert, rent_mobile, rent_bank, rent_bank_branch, borrower_name, borrower_mobile, borrower_cert, borrower_nominal, borrower_bank, borrower_bank_branch, owner_other, owner_number, owner_money, owner_remark, customer_recommend_type, status, customer_resources, recommend_phone, start_date, end_date, recommend_percent, live_date, extra1, extra2, extra3, first_money_num, first_money_unit)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }

        /**
         *提交房东轻租约
         */


    public static void fdlightlease(Context context, BaseObserver<Object> baseObserver, String rent_home_id, int rent_status, String rent_holder_name, String rent_holder_mobile, String rent_holder_cert, String rent_houses_address, Integer certificate_status, String rent_room_number, String rent_account_name, String rent_account_cert, String rent_mobile, String rent_bank, String rent_bank_branch, String borrower_name, String borrower_mobile, String borrower_cert, String borrower_nominal, String borrower_bank, String borrower_bank_branch, String owner_other, String owner_number, String owner_money, String owner_remark, int customer_recommend_type, int status, int customer_resources, String start_date, String end_date) {
        // Ends at end_date, without the recommend and money fields that fdcommonlease carries.
        RetrofitUtils.getApiUrl().fdlightlease(rent_home_id, rent_status, rent_holder_name, rent_holder_mobile, rent_holder_cert, rent_houses_address, certificate_status, rent_room_number, rent_account_name, rent_account_cert, rent_mobile, rent_bank, rent_bank_branch, borrower_name, borrower_mobile, borrower_cert, borrower_nominal, borrower_bank, borrower_bank_branch, owner_other, owner_number, owner_money, owner_remark, customer_recommend_type, status, customer_resources, start_date, end_date)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }


            /**
             *房东租约详情
             */


    public static void fdleasedetail(Context context, BaseObserver<FdLeaseBean> baseObserver, String lease_id) {
        // A String lease_id yields an FdLeaseBean.
        RetrofitUtils.getApiUrl().fdleasedetail(lease_id)
                .compose(RxHelper.<FdLeaseBean>observableIO2Main(context)).subscribe(baseObserver);
    }

        /**
         *地主合同撤回
         */

    public static void fdleaseback(Context context, BaseObserver<Object> baseObserver, String rent_home_id, String rent_holder_name) {
        // Two Strings, house id and holder name.
        RetrofitUtils.getApiUrl().fdleaseback(rent_home_id, rent_holder_name)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }

        /**
         *地主轻合同撤回
         */

    public static void fdlightgolease(Context context, BaseObserver<Object> baseObserver, String rent_home_id, int rent_status, String rent_holder_name, String rent_holder_mobile, String rent_holder_cert, String rent_houses_address, Integer certificate_status, String rent_room_number, String rent_account_name, String rent_account_cert, String rent_mobile, String rent_bank, String rent_bank_branch, String borrower_name, String borrower_mobile, String borrower_cert, String borrower_nominal, String borrower_bank, String borrower_bank_branch, String owner_other, String owner_number, String owner_money, String owner_remark, int customer_recommend_type, int status, int customer_resources, String start_date, String end_date, String remark) {
        // fdlightlease's list plus a trailing remark.
        RetrofitUtils.getApiUrl().fdlightgolease(rent_home_id, rent_status, rent_holder_name, rent_holder_mobile, rent_holder_cert, rent_houses_address, certificate_status, rent_room_number, rent_account_name, rent_account_cert, rent_mobile, rent_bank, rent_bank_branch, borrower_name, borrower_mobile, borrower_cert, borrower_nominal, borrower_bank, borrower_bank_branch, owner_other, owner_number, owner_money, owner_remark, customer_recommend_type, status, customer_resources, start_date, end_date, remark)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }

        /**
         *地主合同撤回
         */

    public static void fdgolease(Context context, BaseObserver<Object> baseObserver,
                                     String rent_home_id, int rent_status, String rent_holder_name,
                                     String rent_holder_mobile, String rent_holder_cert, String rent_houses_address,
                                     Integer certificate_status, String rent_room_number, String rent_account_name,
                                     String rent_account_cert, String rent_mobile, String rent_bank,
                                     String rent_bank_branch, String borrower_name, String borrower_mobile,
                                     String borrower_cert, String borrower_nominal, String borrower_bank,
                                     String borrower_bank_branch, String owner_other, String owner_number,
                                     String owner_money, String owner_remark, int customer_recommend_type,
                                     int status, int customer_resources,
                                     String recommend_phone, String start_date, String end_date,
                                     int recommend_percent, String live_date, String extra1,
                                     String extra2, String extra3,String first_money_num,
                                     String remark, int first_money_unit) {
        // remark is placed between first_money_num and first_money_unit, not at the end.
        RetrofitUtils.getApiUrl().fdgolease(rent_home_id, rent_status, rent_holder_name, rent_holder_mobile, rent_holder_cert, rent_houses_address, certificate_status, rent_room_number, rent_account_name, rent_account_cert, rent_mobile, rent_bank, rent_bank_branch, borrower_name, borrower_mobile, borrower_cert, borrower_nominal, borrower_bank, borrower_bank_branch, owner_other, owner_number, owner_money, owner_remark, customer_recommend_type, status, customer_resources, recommend_phone, start_date, end_date, recommend_percent, live_date, extra1, extra2, extra3,first_money_num, remark, first_money_unit)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }


            /**
             *轻合同修改撤回
             */

    public static void fdlightupdatalease(Context context, BaseObserver<Object> baseObserver, String rent_home_id, int rent_status, String rent_holder_name, String rent_holder_mobile, String rent_holder_cert, String rent_houses_address, Integer certificate_status, String rent_room_number, String rent_account_name, String rent_account_cert, String rent_mobile, String rent_bank, String rent_bank_branch, String borrower_name, String borrower_mobile, String borrower_cert, String borrower_nominal, String borrower_bank, String borrower_bank_branch, String owner_other, String owner_number, String owner_money, String owner_remark, int customer_recommend_type, int status, int customer_resources, String start_date, String end_date, String remark, String lease_id) {
        // fdlightgolease's list plus a lease_id at the end.
        RetrofitUtils.getApiUrl().fdlightupdatalease(rent_home_id, rent_status, rent_holder_name, rent_holder_mobile, rent_holder_cert, rent_houses_address, certificate_status, rent_room_number, rent_account_name, rent_account_cert, rent_mobile, rent_bank, rent_bank_branch, borrower_name, borrower_mobile, borrower_cert, borrower_nominal, borrower_bank, borrower_bank_branch, owner_other, owner_number, owner_money, owner_remark, customer_recommend_type, status, customer_resources, start_date, end_date, remark, lease_id)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }

        /**
         *地主合同修改撤回
         */

    public static void fdupdatalease(Context context, BaseObserver<Object> baseObserver,
                                     String rent_home_id, int rent_status, String rent_holder_name,
                                     String rent_holder_mobile, String rent_holder_cert, String rent_houses_address,
                                     Integer certificate_status, String rent_room_number, String rent_account_name,
                                     String rent_account_cert, String rent_mobile, String rent_bank,
                                     String rent_bank_branch, String borrower_name, String borrower_mobile,
                                     String borrower_cert, String borrower_nominal, String borrower_bank,
                                     String borrower_bank_branch, String owner_other, String owner_number,
                                     String owner_money, String owner_remark, int customer_recommend_type,
                                     int status, int customer_resources,
                                     String recommend_phone, String start_date, String end_date,
                                     int recommend_percent, String live_date, String extra1,
                                     String extra2, String extra3, String first_money_num,
                                     String remark, String lease_id, int first_money_unit) {
        // remark and lease_id are placed before the final int first_money_unit.
        RetrofitUtils.getApiUrl().fdupdatalease(rent_home_id, rent_status, rent_holder_name, rent_holder_mobile, rent_holder_cert, rent_houses_address, certificate_status, rent_room_number, rent_account_name, rent_account_cert, rent_mobile, rent_bank, rent_bank_branch, borrower_name, borrower_mobile, borrower_cert, borrower_nominal, borrower_bank, borrower_bank_branch, owner_other, owner_number, owner_money, owner_remark, customer_recommend_type, status, customer_resources, recommend_phone, start_date, end_date, recommend_percent, live_date, extra1, extra2, extra3, first_money_num, remark, lease_id, first_money_unit)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }


                    /**
                     *获取房源能不能轻合同
                     */

    public static void fdhomebackck(Context context, BaseObserver<Boolean> baseObserver, String home_id) {
        // Returns a boxed Boolean.
        RetrofitUtils.getApiUrl().fdhomebackck(home_id)
                .compose(RxHelper.<Boolean>observableIO2Main(context)).subscribe(baseObserver);
    }

                    /**
                     *提交房东撤回
                     */

    public static void fdhomeback(Context context, BaseObserver<Object> baseObserver,
                                  long house_id, String holder_name, String holder_mobile,
                                  String holder_cert, int certificate_status, String houses_address,
                                  String remark) {
        // certificate_status is a primitive int here, unlike the boxed Integer in the fd lease
        // methods.
        RetrofitUtils.getApiUrl().fdhomeback(house_id, holder_name, holder_mobile, holder_cert, certificate_status, houses_address, remark)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     * 提交限时开单
     */

    public static void broadpush(Context context, BaseObserver<Object> baseObserver, String
            id, String home_id, String start_day, String end_day, String amount,
                                 String login,String paynum) {
        // The argument list starts on the next line and still belongs to the broadpush call. id
        // and login are Strings here.
        RetrofitUtils.getApiUrl().broadpush
                (id, home_id, start_day, end_day, amount,login,paynum)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }


    /**
     * 获取限时开单列表
     */

    public static void getbroadlist(Context context, BaseObserver<List<BroadBean>> baseObserver,
                                    int pageNumber, int showCount, int status, int id) {
        // Three ints after pageNumber, ending with id.
        RetrofitUtils.getApiUrl().getbroadlist(pageNumber, showCount,
                status, id)
                .compose(RxHelper.<List<BroadBean>>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     * 获取限时开单详情
     */

    public static void getbroaddetail(Context context, BaseObserver<BroadBean> baseObserver, int id) {
        // id is an int here.
        RetrofitUtils.getApiUrl().getbroaddetail(id)
                .compose(RxHelper.<BroadBean>observableIO2Main(context)).subscribe(baseObserver);
    }
    /**
     * 获取限时开单支付
     */

    public static void getbroadpay(Context context, BaseObserver<String> baseObserver, long id,int login) {
        // id is a long and login an int, while broadpush takes both as Strings.
        RetrofitUtils.getApiUrl().getbroadpay(id,login)
                .compose(RxHelper.<String>observableIO2Main(context)).subscribe(baseObserver);
    }



    /**
     * 地主租约搜索
     */

    public static void landhomeitem(Context context, BaseObserver<List<ManLeaseBean>> baseObserver,
                                    String search, Integer status, int pageNo, int pageSize) {
        // status is a boxed Integer, so null is accepted here.
        RetrofitUtils.getApiUrl().landhomeitem(search, status, pageNo,
                pageSize)
                .compose(RxHelper.<List<ManLeaseBean>>observableIO2Main(context)).subscribe(baseObserver);
    }
    /**
     * 地主租约搜索
     */

    public static void landhomelight(Context context, BaseObserver<List<ManLeaseBean>> baseObserver,
                                    String search, Integer status, int pageNo, int pageSize) {
        // Same signature as landhomeitem, calling landhomelight.
        RetrofitUtils.getApiUrl().landhomelight(search, status, pageNo,
                pageSize)
                .compose(RxHelper.<List<ManLeaseBean>>observableIO2Main(context)).subscribe(baseObserver);
    }


    /**
     * 获取推广价格列表
     */
    public static void minespreadlist(Context context,
                                      BaseObserver<SpreadBean> baseObserver, String search_name,
                                      String search_region, int pageNumber, int showCount) {
        // Two Strings, then the paging pair. The result is a single SpreadBean.
        RetrofitUtils.getApiUrl().minespreadlist(search_name, search_region,
                pageNumber, showCount)
                .compose(RxHelper.<SpreadBean>observableIO2Main(context)).subscribe(baseObserver);
    }


    /**
     * 账单启用
     */
    public static void getbilluser(Context context,
                                      BaseObserver<List<BillUserBean>> baseObserver, String id) {
        // One id string yields BillUserBean rows.
        RetrofitUtils.getApiUrl().getbilluser(id)
                .compose(RxHelper.<List<BillUserBean>>observableIO2Main(context)).subscribe(baseObserver);
    }

            /**
             *房源搜索小区
             */

    public static void whhomename(Context context, BaseObserver<List<CityListBean>> baseObserver, String business_name) {
        // Returns the same CityListBean rows as getcityarea.
        RetrofitUtils.getApiUrl().whhomename(business_name)
                .compose(RxHelper.<List<CityListBean>>observableIO2Main(context)).subscribe(baseObserver);
    }
        /**
         *房源搜索小区
         */

    public static void whhomenamesh(Context context, BaseObserver<List<CityListBean>> baseObserver, String homes_id) {
        // Same result type, keyed by homes_id.
        RetrofitUtils.getApiUrl().whhomenamesh(homes_id)
                .compose(RxHelper.<List<CityListBean>>observableIO2Main(context)).subscribe(baseObserver);
    }

        /**
         *房源详情
         */
    public static void jjhousedetail(Context context, BaseObserver<JJDetailBean> baseObserver, String contract_id) {
        // A String contract_id yields a JJDetailBean.
        RetrofitUtils.getApiUrl().jjhousedetail(contract_id)
                .compose(RxHelper.<JJDetailBean>observableIO2Main(context)).subscribe(baseObserver);
    }
    /**
     * Same String contract_id and JJDetailBean result as jjhousedetail, but calls jjhousedetails.
     */
    public static void jjhousedetails(Context context, BaseObserver<JJDetailBean> baseObserver, String contract_id) {
        // Forwards the id unchanged.
        RetrofitUtils.getApiUrl().jjhousedetails(contract_id)
                .compose(RxHelper.<JJDetailBean>observableIO2Main(context)).subscribe(baseObserver);
    }


            /**
             *补充初始化信息
             */

    public static void jjupdataland(Context context, BaseObserver<Object> baseObserver,
                                    String contract_id, String connect_number,
                                    String connect_people_name, String connect_people_mobile,
                                    String business_capital, String work_money,
                                    String available_money, String write_money_max,
                                    String write_money_min, String remark) {
        // Ten Strings keyed by contract_id. The money values stay as text.
        RetrofitUtils.getApiUrl().jjupdataland(contract_id, connect_number, connect_people_name,
                connect_people_mobile, business_capital, work_money, available_money,
                write_money_max, write_money_min, remark)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }


    /**
     *补充初始化信息
     */

    public static void jjupdatalands(Context context, BaseObserver<Object> baseObserver, String house_id, String connect_number, String connect_people_name, String connect_people_mobile, String business_capital, String work_money, String available_money, String write_money_max, String write_money_min, String remark) {
        // Same nine trailing values, keyed by house_id instead.
        RetrofitUtils.getApiUrl().jjupdatalands(house_id, connect_number, connect_people_name,
                connect_people_mobile, business_capital, work_money, available_money,
                write_money_max, write_money_min, remark)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }

        /**
         *初始化信息
         */


    public static void jjcheckland(Context context, BaseObserver<LandMessBean> baseObserver, String contract_id) {
        // Returns a LandMessBean.
        RetrofitUtils.getApiUrl().jjcheckland(contract_id)
                .compose(RxHelper.<LandMessBean>observableIO2Main(context)).subscribe(baseObserver);
    }

        /**
         *取消开工
         */


    public static void jjcanceltype(Context context, BaseObserver<Object> baseObserver, String contract_id) {
        // Only the contract id is sent.
        RetrofitUtils.getApiUrl().jjcanceltype(contract_id)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }


            /**
             *获取消息日志
             */

    public static void jjmesslog(Context context, BaseObserver<List<JJLogBean>> baseObserver, String contract_id, String rst_action_id, String select_user_name, int pageNumber, int showCount) {
        // Three Strings, then the paging pair.
        RetrofitUtils.getApiUrl().jjmesslog(contract_id, rst_action_id, select_user_name, pageNumber, showCount)
                .compose(RxHelper.<List<JJLogBean>>observableIO2Main(context)).subscribe(baseObserver);
    }


        /**
         *推荐房源
         */

    public static void addpub(Context context, BaseObserver<Integer> baseObserver,int user_home_id,String client_kind) {
        // An int id and a String kind, with a boxed Integer result.
        RetrofitUtils.getApiUrl().addpub(user_home_id,client_kind)
                .compose(RxHelper.<Integer>observableIO2Main(context)).subscribe(baseObserver);
    }

        /**
         *推荐房源
         */

    public static void addpubpt(Context context, BaseObserver<Integer> baseObserver, int property_user_house_id, String grab_property_desc) {
        // Same shape, calling addpubpt.
        RetrofitUtils.getApiUrl().addpubpt(property_user_house_id, grab_property_desc)
                .compose(RxHelper.<Integer>observableIO2Main(context)).subscribe(baseObserver);
    }

            /**
             *删除推荐房源
             */
    public static void delpub(Context context, BaseObserver<Object> baseObserver, int user_client_id) {
        // An int id; the result is untyped.
        RetrofitUtils.getApiUrl().delpub(user_client_id)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }



                /**
                 *删除推荐房源
                 */

    public static void delpubpt(Context context, BaseObserver<Object> baseObserver,
                                int audit_client_id) {
        // Same shape, calling delpubpt.
        RetrofitUtils.getApiUrl().delpubpt(audit_client_id)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }


    /**
     * 获取团队信息
     */
    public static void groupallnet(Context context,
                                   BaseObserver<List<GroupAllBean>> baseObserver) {
        // Takes no arguments and returns GroupAllBean rows.
        RetrofitUtils.getApiUrl().groupallnet()
                .compose(RxHelper.<List<GroupAllBean>>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     * 获取团队信息
     */
    public static void groupallnetpt(Context context,
                                   BaseObserver<List<GroupAllBean>> baseObserver) {
        // Same shape, calling groupallnetpt.
        RetrofitUtils.getApiUrl().groupallnetpt()
                .compose(RxHelper.<List<GroupAllBean>>observableIO2Main(context)).subscribe(baseObserver);
    }
    /**
     * 获取维保管家
     */
    public static void getmanagelist(Context context,
                                     BaseObserver<List<WbTakerBean>> baseObserver, String user_home_id_str) {
        // An id string yields WbTakerBean rows.
        RetrofitUtils.getApiUrl().getmanagelist(user_home_id_str)
                .compose(RxHelper.<List<WbTakerBean>>observableIO2Main(context)).subscribe(baseObserver);
    }


    /**
     * 获取维保管家
     */
    public static void getmanagelistpt(Context context,
                                     BaseObserver<List<WbTakerBean>> baseObserver, String property_user_house_id_str) {
        // Same shape, calling getmanagelistpt.
        RetrofitUtils.getApiUrl().getmanagelistpt(property_user_house_id_str)
                .compose(RxHelper.<List<WbTakerBean>>observableIO2Main(context)).subscribe(baseObserver);
    }


    /**
     * 维保管家转单派单
     */
    public static void updatamanage(Context context,
                                    BaseObserver<Object> baseObserver, String order_id,
                                    String order_user_take_id) {
        // The order id comes first, the taker id second.
        RetrofitUtils.getApiUrl().updatamanage(order_id, order_user_take_id)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     * 维保管家转单派单
     */
    public static void updatamanagept(Context context,
                                    BaseObserver<Object> baseObserver, String order_id,
                                    String order_user_take_id) {
        // Same two Strings, calling updatamanagept.
        RetrofitUtils.getApiUrl().updatamanagept(order_id, order_user_take_id)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }


    /**
     * 首页banner
     */
    public static void homebanner(Context context,
                                  BaseObserver<List<BannerBean>> baseObserver) {
        // Takes no arguments and returns BannerBean rows.
        RetrofitUtils.getApiUrl().homebanner()
                .compose(RxHelper.<List<BannerBean>>observableIO2Main(context)).subscribe(baseObserver);
    }


    /**
     * 首页底部banner
     */
    public static void homebotbanner(Context context,
                                     BaseObserver<List<BannerBotBean>> baseObserver) {
        // Returns BannerBotBean rows.
        RetrofitUtils.getApiUrl().homebotbanner()
                .compose(RxHelper.<List<BannerBotBean>>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     * 线上电子账单
     */
    public static void getGoPay(Context context,
                                BaseObserver<Object> baseObserver, String user_account_other_id,
                                String face_img) {
        // face_img is a String.
        RetrofitUtils.getApiUrl().getGoPay(user_account_other_id, face_img)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }
            /**
             * 压缩视频
             */
    public static void mergevideo(Context context,
                                BaseObserver<ImageBean> baseObserver, String file_url_f,
                                String file_url_c, int type, String remark) {
        // Two file URL Strings, an int type and a remark. The result is the same ImageBean type
        // the uploads return.
        RetrofitUtils.getApiUrl().mergevideo(file_url_f, file_url_c,type,remark)
                .compose(RxHelper.<ImageBean>observableIO2Main(context)).subscribe(baseObserver);
    }
        /**
         * 房产地址
         */
    public static void infourl(Context context,
                                BaseObserver<String> baseObserver, String user_house_id) {
        // A String id yields a String.
        RetrofitUtils.getApiUrl().infourl(user_house_id)
                .compose(RxHelper.<String>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     * 房源类型变更
     */
    public static void updatahometype(Context context,
                               BaseObserver<Object> baseObserver,String property_user_house_id,
                               String property_users_contract_type_id) {
        // Two id Strings.
        RetrofitUtils.getApiUrl().updatahometype(property_user_house_id,
                property_users_contract_type_id)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }


    /**
     * 房源联盟
     */
    public static void detailjjhomes(Context context,
                                      BaseObserver<Object> baseObserver, String property_user_house_id) {
        // One id string.
        RetrofitUtils.getApiUrl().detailjjhomes(property_user_house_id)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     * 房源联盟
     */
    public static void detailjjhome(Context context,
                                     BaseObserver<Object> baseObserver, String user_house_id) {
        // Same shape, keyed by user_house_id.
        RetrofitUtils.getApiUrl().detailjjhome(user_house_id)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }


    /**
     *新楼盘列表
     */

    public static void newhomelist(Context context, BaseObserver<List<NewHomeBean>> baseObserver,
                                   int pageNumber, int showCount, String business, String region_id,
                                   String price, String rooms, String floor, String direction,
                                   int decoration, int age, int sort, int type, int status,
                                   int is_comm) {
        // Fourteen values. price through direction are Strings, and six ints close the list.
        RetrofitUtils.getApiUrl().newhomelist(pageNumber, showCount,
                business, region_id, price, rooms, floor, direction, decoration, age, sort, type,
                status, is_comm)
                .compose(RxHelper.<List<NewHomeBean>>observableIO2Main(context)).subscribe(baseObserver);
    }


    /**
     *新楼盘详情
     */

    public static void newhomedetail(Context context, BaseObserver<NewHomeDetailBean> baseObserver, int new_house_id) {
        // An int id yields a NewHomeDetailBean.
        RetrofitUtils.getApiUrl().newhomedetail(new_house_id)
                .compose(RxHelper.<NewHomeDetailBean>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     *楼盘推荐
     */
    public static void recomhomeadd(Context context, BaseObserver<Object> baseObserver,
                                    int new_house_id, String user_mobile, String client_name,
                                    String user_uid, String new_house_from, String recomm_desc,
                                    String unit_price) {
        // The int id is followed by six Strings.
        RetrofitUtils.getApiUrl().recomhomeadd(new_house_id, user_mobile,
                client_name, user_uid, new_house_from, recomm_desc, unit_price)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     *我的楼盘推荐
     */
    public static void myrecomnewhome(Context context, BaseObserver<List<RecomNewBean>>
            baseObserver, int pageNumber, int showCount, int all_of_wait) {
        // Three ints, with all_of_wait last.
        RetrofitUtils.getApiUrl().myrecomnewhome(pageNumber,
                showCount, all_of_wait)
                .compose(RxHelper.<List<RecomNewBean>>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     * 楼盘联盟列表
     */
    public static void newhomelinelist(Context context, BaseObserver<List<RecomNewBean>>
            baseObserver, int pageNumber, String business, String region_id, String price,
                                       String rooms, String floor, String direction, String unit_price,
                                       int showCount, int all_of_wait) {
        // Eight Strings between pageNumber and showCount.
        RetrofitUtils.getApiUrl().newhomelinelist(pageNumber,
                business, region_id, price, rooms, floor, direction, unit_price,
                showCount, all_of_wait)
                .compose(RxHelper.<List<RecomNewBean>>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     *获取新房客户详情
     */
    public static void newClientDetail(Context context, BaseObserver<NewClientBean> baseObserver,
                                       String new_houses_customer_id) {
        // A String id yields a NewClientBean.
        RetrofitUtils.getApiUrl().newClientDetail(new_houses_customer_id)
                .compose(RxHelper.<NewClientBean>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     *获取老房客户详情
     */
    public static void oldClientDetail(Context context, BaseObserver<OldClientBean> baseObserver,
                                       String old_houses_customer_id) {
        // Yields an OldClientBean.
        RetrofitUtils.getApiUrl().oldClientDetail(old_houses_customer_id)
                .compose(RxHelper.<OldClientBean>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     *确认下单
     */
    public static void commitorder(Context context, BaseObserver<Object> baseObserver,
                                   String property_groups_type_id, String information_desc) {
        // Two Strings.
        RetrofitUtils.getApiUrl().commitorder(property_groups_type_id,
                information_desc)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     *上传凭证图片
     */
    public static void pushnewpzimg(Context context, BaseObserver<Object> baseObserver,
                                   String new_houses_customer_id, String image_id, String img_msg) {
        // Three Strings.
        RetrofitUtils.getApiUrl().pushnewpzimg(new_houses_customer_id, image_id, img_msg)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }

            /**
             *新楼盘修改人
             */
    public static void newupdataman(Context context, BaseObserver<Object> baseObserver, String user_id, String new_houses_customer_id) {
        // The user id comes first, the customer id second.
        RetrofitUtils.getApiUrl().newupdataman(user_id, new_houses_customer_id)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }
        /**
         *老楼盘修改人
         */
    public static void oldupdataman(Context context, BaseObserver<Object> baseObserver, String user_id, String old_houses_customer_id) {
        // Same order as newupdataman.
        RetrofitUtils.getApiUrl().oldupdataman(user_id, old_houses_customer_id)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }

        /**
         *获取专属户型
         */
    public static void gethomesize(Context context, BaseObserver<List<NewClientBean.HouseholdBean>> baseObserver, String user_uid) {
        // Rows are of the nested type NewClientBean.HouseholdBean.
        RetrofitUtils.getApiUrl().gethomesize(user_uid)
                .compose(RxHelper.<List<NewClientBean.HouseholdBean>>observableIO2Main(context)).subscribe(baseObserver);
    }

        /**
         *更新新楼盘备注
         */
    public static void updatanewhome(Context context, BaseObserver<Object> baseObserver, String new_houses_customer_id, String user_uid, String customer_sms_desc) {
        // Three Strings.
        RetrofitUtils.getApiUrl().updatanewhome(new_houses_customer_id, user_uid, customer_sms_desc)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }

        /**
         *更新老楼盘备注
         */
    public static void updataoldhome(Context context, BaseObserver<Object> baseObserver, String old_houses_customer_id, String user_uid, String customer_sms_desc, int customer_status) {
        // Adds an int customer_status at the end.
        RetrofitUtils.getApiUrl().updataoldhome(old_houses_customer_id, user_uid, customer_sms_desc, customer_status)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }

     /**
      *老楼盘列表
      */


    public static void oldhomelist(Context context, BaseObserver<List<OldHomeBean>> baseObserver, int pageNumber, String business, int region_id, String price, String rooms, String floor, String direction, String line_id, int decoration, int age, int type, int sort, int status, int source, int showCount) {
        // Fifteen values. region_id is an int, and six ints close the list before showCount.
        RetrofitUtils.getApiUrl().oldhomelist(pageNumber, business, region_id, price, rooms, floor, direction, line_id, decoration, age, type, sort, status, source, showCount)
                .compose(RxHelper.<List<OldHomeBean>>observableIO2Main(context)).subscribe(baseObserver);
    }

            /**
             *领袖老楼盘地址列表
             */


    public static void onelinehomelist(Context context, BaseObserver<List<OldHomeBean>> baseObserver, int pageNumber, String business, int region_id, String price, String rooms, String floor, String direction, String line_id, int decoration, int age, int type, int sort, int status, int source, int showCount) {
        // Same fifteen values in the same order as oldhomelist.
        RetrofitUtils.getApiUrl().onelinehomelist(pageNumber, business, region_id, price, rooms, floor, direction, line_id, decoration, age, type, sort, status, source, showCount)
                .compose(RxHelper.<List<OldHomeBean>>observableIO2Main(context)).subscribe(baseObserver);
    }

        /**
         *老楼盘列表详情
         */

    public static void oldhomedetail(Context context, BaseObserver<OldHomeDetailBean> baseObserver, String new_middle_customer_id) {
        // Yields an OldHomeDetailBean.
        RetrofitUtils.getApiUrl().oldhomedetail(new_middle_customer_id)
                .compose(RxHelper.<OldHomeDetailBean>observableIO2Main(context)).subscribe(baseObserver);
    }


            /**
             *老楼盘列表详情管家
             */

    public static void oldhomedetailman(Context context, BaseObserver<OldHomeDetailManBean> baseObserver, String new_middle_customer_id) {
        // Same id, with an OldHomeDetailManBean result.
        RetrofitUtils.getApiUrl().oldhomedetailman(new_middle_customer_id)
                .compose(RxHelper.<OldHomeDetailManBean>observableIO2Main(context)).subscribe(baseObserver);
    }

        /**
         *领袖老楼盘列表详情管家
         */

    public static void onelinedetailman(Context context, BaseObserver<OldHomeDetailManBean> baseObserver, String new_line_customer_id) {
        // Keyed by new_line_customer_id, with the same result type.
        RetrofitUtils.getApiUrl().onelinedetailman(new_line_customer_id)
                .compose(RxHelper.<OldHomeDetailManBean>observableIO2Main(context)).subscribe(baseObserver);
    }


    /**
     *老楼盘列表管家
     */

    public static void oldhomelistman(Context context, BaseObserver<List<OldHomeBean>> baseObserver, int pageNumber, String business, int region_id, String price, String rooms, String floor, String direction, String line_id, int decoration, int age, int type, int sort, int status, int source, int showCount, int customer_status) {
        // oldhomelist's values plus a trailing int customer_status.
        RetrofitUtils.getApiUrl().oldhomelistman(pageNumber, business, region_id, price, rooms, floor, direction, line_id, decoration, age, type, sort, status, source, showCount, customer_status)
                .compose(RxHelper.<List<OldHomeBean>>observableIO2Main(context)).subscribe(baseObserver);
    }

        /**
         *添加新楼盘业主
         */

    public static void addoldhome(Context context, BaseObserver<Object> baseObserver, String business, String region_id, String line_id, String new_houses_man_name, Integer new_houses_man_gender, String new_houses_man_mobile, String new_houses_man_address, String new_houses_man_age, String new_houses_man_business, String new_houses_man_businessname, String new_houses_man_position, String type, String rents, String sells, String field, int level, int new_houses_source_type, int new_houses_recommend_uid, int new_houses_doorhead, int new_houses_floor, String extra1, int new_houses_status, String new_houses_source_extra1, String new_houses_recommend_mobile, String new_houses_recommend_from, String new_houses_buildings_id, int customer_status, String new_houses_desc, String new_houses_man_idcard, String new_houses_address_id, String new_houses_rents, String new_houses_sells, String new_houses_remark) {
        // Thirty-three values. new_houses_man_gender is a boxed Integer, so null is accepted here.
        RetrofitUtils.getApiUrl().addoldhome(business, region_id, line_id, new_houses_man_name, new_houses_man_gender, new_houses_man_mobile, new_houses_man_address, new_houses_man_age, new_houses_man_business, new_houses_man_businessname, new_houses_man_position, type, rents, sells, field, level, new_houses_source_type, new_houses_recommend_uid, new_houses_doorhead, new_houses_floor, extra1, new_houses_status, new_houses_source_extra1, new_houses_recommend_mobile, new_houses_recommend_from, new_houses_buildings_id, customer_status, new_houses_desc, new_houses_man_idcard, new_houses_address_id, new_houses_rents, new_houses_sells, new_houses_remark)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }


        /**
         *修改老楼盘联系人
         */

    public static void oldfdupdata(Context context, BaseObserver<Object> baseObserver, String new_middle_customer_id, String new_middle_man_name, String new_middle_man_mobile, int new_middle_status, String new_middle_address_id, String new_middle_business, String new_middle_type, String rents, String sells, String field, String extra1, String extra2) {
        // new_middle_status is the only int among twelve values.
        RetrofitUtils.getApiUrl().oldfdupdata(new_middle_customer_id, new_middle_man_name, new_middle_man_mobile, new_middle_status, new_middle_address_id, new_middle_business, new_middle_type, rents, sells, field, extra1, extra2)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }

        /**
         *修改老楼盘联系人
         */

    public static void oldhomeupdata(Context context, BaseObserver<Object> baseObserver, String new_houses_id, String new_houses_man_name, String new_houses_man_mobile, String new_houses_man_idcard, String new_houses_address_id, String new_houses_business, String new_houses_type, String new_houses_rents, String new_houses_sells, int new_houses_doorhead, int new_houses_floor) {
        // Two ints close the list.
        RetrofitUtils.getApiUrl().oldhomeupdata(new_houses_id, new_houses_man_name, new_houses_man_mobile, new_houses_man_idcard, new_houses_address_id, new_houses_business, new_houses_type, new_houses_rents, new_houses_sells, new_houses_doorhead, new_houses_floor)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }

            /**
             *老楼盘合同看
             */

    public static void oldlooksign(Context context, BaseObserver<String> baseObserver, String new_middle_customer_id, String contract_day) {
        // Yields a String.
        RetrofitUtils.getApiUrl().oldlooksign(new_middle_customer_id, contract_day)
                .compose(RxHelper.<String>observableIO2Main(context)).subscribe(baseObserver);
    }

            /**
             *老楼盘合同提交
             */


    public static void oldsign(Context context, BaseObserver<Object> baseObserver, String new_middle_customer_id, String contract_id, String clear_date) {
        // Three Strings.
        RetrofitUtils.getApiUrl().oldsign(new_middle_customer_id, contract_id, clear_date)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }

            /**
             *老楼盘合同验证
             */


    public static void checkoldsign(Context context, BaseObserver<Object> baseObserver, String new_middle_customer_id) {
        // Only the id is sent.
        RetrofitUtils.getApiUrl().checkoldsign(new_middle_customer_id)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }

            /**
             *老楼盘合同作废
             */


    public static void oldsigndiss(Context context, BaseObserver<Object> baseObserver, String new_middle_customer_id, String contract_idss, String recommend_desc) {
        // The middle value is named contract_idss.
        RetrofitUtils.getApiUrl().oldsigndiss(new_middle_customer_id, contract_idss, recommend_desc)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }

        /**
         *老楼盘合同详情
         */

    public static void oldsignmess(Context context, BaseObserver<OldMessBean> baseObserver, String new_middle_customer_id) {
        // Yields an OldMessBean.
        RetrofitUtils.getApiUrl().oldsignmess(new_middle_customer_id)
                .compose(RxHelper.<OldMessBean>observableIO2Main(context)).subscribe(baseObserver);
    }

        /**
         *修改老楼盘合同信息
         */

    public static void oldsignupdata(Context context, BaseObserver<Object> baseObserver, String new_middle_customer_id, String recommend_desc, String old_houses_name, String old_houses_mobile) {
        // Four Strings.
        RetrofitUtils.getApiUrl().oldsignupdata(new_middle_customer_id, recommend_desc, old_houses_name, old_houses_mobile)
                .compose(RxHelper.<Object>observableIO2Main(context)).subscribe(baseObserver);
    }


    /**
     *查看照片
     */
    public static void getimglocal(Context context, BaseObserver<String> baseObserver,String file_image_id) {
        // A String id yields a String.
        RetrofitUtils.getApiUrl().getimglocal(file_image_id)
                .compose(RxHelper.<String>observableIO2Main(context)).subscribe(baseObserver);
    }

    /**
     *获取银行名
     */
    public static void getbankname(Context context, BaseObserver<String> baseObserver,String bankid) {
        // A String bank id yields the name as a String.
        RetrofitUtils.getApiUrl().getbankname(bankid)
                .compose(RxHelper.<String>observableIO2Main(context)).subscribe(baseObserver);
    }


}
