/*
 * Declares the Retrofit service interface for the app's backend. Each method maps one HTTP
 * endpoint to an RxJava 2 Observable, and most of them wrap the decoded payload in BaseResponse.
 * Nearly every call is a form-encoded POST whose @Field keys go into the body literally, including
 * dotted keys such as "lease.house.id". The rest are a few GETs, several multipart uploads and one
 * streaming download by absolute URL. Many endpoints come in /piece/merch/ and /piece/plate/
 * pairs, and several paths are shared by methods that send different field sets, so the method
 * chosen decides which keys the server receives. The interface holds no state; Retrofit builds its
 * implementation, and each call produces its own request.
 */
package com.example.jiajiale.network;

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
import com.example.jiajiale.network.Utils.BaseResponse;
import com.example.jiajiale.network.bean.Demo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ApiUrl {

    /**
     * Sends the same five form keys as userRecomHomeList, but to the plate path. A null
     * landlord_name or landlord_phone drops that filter key, while status, page and limit are
     * always sent.
     */
    @FormUrlEncoded
    @POST("/piece/plate/houseRecommOrdersHandle/list")
    Observable<BaseResponse<List<UserRecomBean>>> PTRecomHomeList(
            @Field("status") int status,
            @Field("page") int page,
            @Field("limit") int limit,
            @Field("landlord_name") String landlord_name,
            @Field("landlord_phone") String landlord_phone
    );

    /**
     * A GET with no parameters. Retrofit builds no body for it, and the payload decodes into a
     * list of GroupMemberBean from the banksort package rather than from the bean package.
     */
    @GET("/common/BankShow/list")
    Observable<BaseResponse<List<GroupMemberBean>>> gainBankList();

    /**
     * city_id is a primitive int, so a caller without a city still sends "0" rather than omitting
     * the key. The list decodes into CityListBean, the same element type whhomename and
     * whhomenamesh use.
     */
    @FormUrlEncoded
    @POST("/common/RegionShow/list")
    Observable<BaseResponse<List<CityListBean>>> getCityAira(
            @Field("city_id") int cityId
    );

    /**
     * A parameterless GET whose list elements are CityStateBean. It takes no city id, unlike
     * getCityAira, which needs one.
     */
    @GET("/common/RegionShow/citys")
    Observable<BaseResponse<List<CityStateBean>>> getCityCode();

    /**
     * The payload is a single SpreadBean even though page and limit are sent, so any list lives
     * inside that bean. A null stime or etime drops that bound from the form.
     */
    @FormUrlEncoded
    @POST("/piece/plate/uabindHandle/list")
    Observable<BaseResponse<SpreadBean>> minespreadlist(
            @Field("stime") String stime,
            @Field("etime") String etime,
            @Field("page") int page,
            @Field("limit") int limit
    );

    /**
     * Paged list of HomeListBean. collecthome and cancelcollect send a house_id to the same
     * FavoriteHandle controller to add to or remove from what this call returns.
     */
    @FormUrlEncoded
    @POST("/piece/FavoriteHandle/myFavoriteHouse")
    Observable<BaseResponse<List<HomeListBean>>> mycollect(
            @Field("page") int page,
            @Field("limit") int limit
    );

    /**
     * Merch counterpart of getstatlistpt with an identical key set. organiz_id and manager_name
     * are Strings and are omitted when null, while range and order are ints and are always sent.
     */
    @FormUrlEncoded
    @POST("/piece/merch/orderStatisticsProce/list")
    Observable<BaseResponse<List<StatListBean>>> getstatlist(
           @Field("manager_name") String manager_name,
           @Field("range") int range,
           @Field("organiz_id") String organiz_id,
           @Field("order") int order
    );

    /**
     * Same four keys as getstatlist. Only the path prefix differs, so both decode into a list of
     * StatListBean.
     */
    @FormUrlEncoded
    @POST("/piece/plate/orderStatisticsProce/list")
    Observable<BaseResponse<List<StatListBean>>> getstatlistpt(
            @Field("manager_name") String manager_name,
            @Field("range") int range,
            @Field("organiz_id") String organiz_id,
            @Field("order") int order
    );

    /**
     * Returns one StatBean aggregate rather than a list. range and level are always sent, and a
     * null organiz_id or manager_id leaves that key out of the form.
     */
    @FormUrlEncoded
    @POST("/piece/merch/orderStatisticsProce/statistics")
    Observable<BaseResponse<StatBean>> getstatdata(
            @Field("range") int range,
            @Field("level") int level,
            @Field("organiz_id") String organiz_id,
            @Field("manager_id") String manager_id
    );

    /**
     * Plate twin of getstatdata with the same four keys in the same order, decoding into the same
     * StatBean.
     */
    @FormUrlEncoded
    @POST("/piece/plate/orderStatisticsProce/statistics")
    Observable<BaseResponse<StatBean>> getstatdatapt(
            @Field("range") int range,
            @Field("level") int level,
            @Field("organiz_id") String organiz_id,
            @Field("manager_id") String manager_id
    );

    /**
     * source, page and limit are all primitives, so every request carries all three keys. The
     * element type is WalletLogView_, used nowhere else in this interface.
     */
    @FormUrlEncoded
    @POST("/piece/WalletHandle/log_list")
    Observable<BaseResponse<List<WalletLogView_>>> walletlist(
            @Field("source") int source,
            @Field("page") int page,
            @Field("limit") int limit
    );

    /**
     * One of four landlord operate-log lists: ordersLog here, then maintenanceLog, leaseLog and
     * billsLog. All four take house_id, page and limit and decode into LookLogBean; only the path
     * picks which log is read.
     */
    @FormUrlEncoded
    @POST("/piece/landlord/operateLogHandle/ordersLog")
    Observable<BaseResponse<List<LookLogBean>>> landlooklist(
            @Field("house_id") long house_id,
            @Field("page") int page,
            @Field("limit") int limit
    );

    /**
     * Posts to houseJointProce/del, whereas detailjjhome posts the same single house_id key to
     * housewholeProce/del. Callers must pick the method that matches the house kind, because the
     * argument types are identical.
     */
    @FormUrlEncoded
    @POST("/piece/plate/houseJointProce/del")
    Observable<BaseResponse<Object>> detailjjhomes(
            @Field("house_id") String house_id
    );

    /**
     * Decodes into SweepBean, like getlandwblistner, which hits the landlord path and also sends a
     * creation-time range. house_id and source are primitives, so they are always present.
     */
    @FormUrlEncoded
    @POST("/piece/maintenanceHandle/list")
    Observable<BaseResponse<List<SweepBean>>> getsweepmess(
            @Field("house_id") long house_id,
            @Field("source") int source,
            @Field("page") int page,
            @Field("limit") int limit
    );

    /**
     * Both keys are always sent here only when keywords is non-null, because a null String drops
     * the keywords key while the int type still goes out.
     */
    @FormUrlEncoded
    @POST("/piece/merch/maintenanceHandle/userList")
    Observable<BaseResponse<List<WbTakerBean>>> gettakername(
            @Field("keywords") String keywords,
            @Field("type") int type
    );

    /**
     * show_bs is a boxed Integer: passing null removes the key, while 0 sends "0". The same
     * four-key shape is used by landhomeitem and landhomelight on landlord paths.
     */
    @FormUrlEncoded
    @POST("/piece/merch/leaseHandle/easyList")
    Observable<BaseResponse<List<ManLeaseBean>>> gethomeleaseman(
            @Field("house_id") String house_id,
            @Field("show_bs") Integer show_bs,
            @Field("page") int page,
            @Field("limit") int limit
    );

    /**
     * The landlord variant of getsweepmess with two extra String bounds. A null create_start_time
     * or create_end_time leaves that side of the range off the request.
     */
    @FormUrlEncoded
    @POST("/piece/landlord/maintenanceHandle/list")
    Observable<BaseResponse<List<SweepBean>>> getlandwblistner(
            @Field("house_id") long house_id,
            @Field("source") int source,
            @Field("page") int page,
            @Field("limit") int limit,
            @Field("create_start_time") String create_start_time,
            @Field("create_end_time") String create_end_time
    );

    /**
     * Second of the landlord log lists sharing house_id, page and limit. This one reads
     * maintenanceLog and decodes into LookLogBean.
     */
    @FormUrlEncoded
    @POST("/piece/landlord/operateLogHandle/maintenanceLog")
    Observable<BaseResponse<List<LookLogBean>>> landwblist(
            @Field("house_id") long house_id,
            @Field("page") int page,
            @Field("limit") int limit
    );

    /**
     * Sends the same fifteen filters as oldhomelist, to the plate oldHouseShow path. Price and
     * total-price bounds are Strings and vanish when null, but bedroom and the built-up bounds are
     * ints and go out as "0" when unset. oldhomelistman adds sale_status to this set.
     */
    @FormUrlEncoded
    @POST("/piece/plate/oldHouseShow/list")
    Observable<BaseResponse<List<OldHomeBean>>> onelinehomelist(
            @Field("city_id") int city_id,
            @Field("usage") String usage,
            @Field("region_id") int region_id,
            @Field("re_name") String re_name,
            @Field("min_price") String min_price,
            @Field("max_price") String max_price,
            @Field("min_total_price") String min_total_price,
            @Field("max_total_price") String max_total_price,
            @Field("bedroom") int bedroom,
            @Field("min_built_up") int min_built_up,
            @Field("max_built_up") int max_built_up,
            @Field("order") int order,
            @Field("direction") int direction,
            @Field("page") int page,
            @Field("limit") int limit
    );

    /**
     * Decodes into OldHomeDetailManBean, like oldhomedetailman, but posts to oldHouseShow/details
     * rather than oldHouseHandle/details. Both send the id under the key "id".
     */
    @FormUrlEncoded
    @POST("/piece/plate/oldHouseShow/details")
    Observable<BaseResponse<OldHomeDetailManBean>> onelinedetailman(
            @Field("id") String id
    );

    /**
     * Same seven keys as fdhomeback, posted to the merch leaseHandle checkout rather than
     * houseLeaseHandle. invalidOldBills is an int, so it is always sent, while the co_* Strings
     * are dropped when null. The b4checkOut endpoint that merchleasemine calls returns a Boolean
     * for the same lease_id.
     */
    @FormUrlEncoded
    @POST("/piece/merch/leaseHandle/checkOut")
    Observable<BaseResponse<Object>> merchleaseback(
            @Field("lease_id") long id,
            @Field("co_date") String co_date,
            @Field("co_reason") String co_reason,
            @Field("co_remark") String co_remark,
            @Field("invalidOldBills") int invalidOldBills,
            @Field("co_channel") String co_channel,
            @Field("co_amount") String co_amount
    );

    /**
     * Takes lease_id as a long, while fdhomebackck sends the same key as a String to the
     * houseLeaseHandle variant. The Boolean payload is the only typed result.
     */
    @FormUrlEncoded
    @POST("/piece/merch/leaseHandle/b4checkOut")
    Observable<BaseResponse<Boolean>> merchleasemine(
            @Field("lease_id") long id
    );

    /**
     * The merch revoke keys the request by lease_id. The plate version, orderremoveleasept, sends
     * orders_id instead, so the two are not interchangeable even though both carry follow.
     */
    @FormUrlEncoded
    @POST("/piece/merch/clewOrdersHandle/revokeSignFlow")
    Observable<BaseResponse<Object>> orderremovelease(
            @Field("lease_id") String lease_id,
            @Field("follow") String follow
    );

    /**
     * Keyed by orders_id, unlike the merch revoke beside it, which sends lease_id. The follow text
     * travels with it in the same form.
     */
    @FormUrlEncoded
    @POST("/piece/plate/recommOrdersHandle/revokeSignFlow")
    Observable<BaseResponse<Object>> orderremoveleasept(
            @Field("orders_id") String orders_id,
            @Field("follow") String follow
    );

    /**
     * houseWholeProce/detail. jjhousedetails hits houseRoomProce/detail with the same house_id
     * key, and both decode into JJDetailBean.
     */
    @FormUrlEncoded
    @POST("/piece/plate/houseWholeProce/detail")
    Observable<BaseResponse<JJDetailBean>> jjhousedetail(
            @Field("house_id") String house_id
    );

    /**
     * Room-level twin of jjhousedetail. Only the path differs, and the payload type is shared.
     */
    @FormUrlEncoded
    @POST("/piece/plate/houseRoomProce/detail")
    Observable<BaseResponse<JJDetailBean>> jjhousedetails(
            @Field("house_id") String house_id
    );

    /**
     * Shares the allLeases path with merchhomeLeasetwo. This method sends only lease_id and the
     * other sends only house_id, so the server sees one key or the other, never both.
     */
    @FormUrlEncoded
    @POST("/piece/merch/leaseHandle/allLeases")
    Observable<BaseResponse<List<LeaseBean>>> merchhomeLease(
            @Field("lease_id") long lease_id
    );

    /**
     * Sends house_id alone to the same allLeases path as merchhomeLease. Passing 0 still sends
     * "0", because the parameter is a long.
     */
    @FormUrlEncoded
    @POST("/piece/merch/leaseHandle/allLeases")
    Observable<BaseResponse<List<LeaseBean>>> merchhomeLeasetwo(
            @Field("house_id") long house_id
    );

    /**
     * beautify is always sent, as an int. The payload is a list of the nested BillBean.ListBean,
     * not a whole BillBean as getbilldata returns.
     */
    @FormUrlEncoded
    @POST("/piece/merch/billsProce/bills")
    Observable<BaseResponse<List<BillBean.ListBean>>> merchhomebill(
            @Field("lease_id") long lease_id,
            @Field("beautify") int beautify
    );

    /**
     * Plate twin of merchhomebill with the same lease_id and beautify keys, decoding into the same
     * nested list type.
     */
    @FormUrlEncoded
    @POST("/piece/plate/billsProce/bills")
    Observable<BaseResponse<List<BillBean.ListBean>>> merchhomebillpt(
            @Field("lease_id") long lease_id,
            @Field("beautify") int beautify
    );

    /**
     * Parameterless GET whose elements are TypeBean, the same element type getpaytype returns from
     * a different common path.
     */
    @GET("/common/repairTypeShow/list")
    Observable<BaseResponse<List<TypeBean>>> getwxtype();

    /**
     * Revokes with a primitive long lease_id plus a follow note. orderremovelease sends lease_id
     * as a String to the clew-orders path.
     */
    @FormUrlEncoded
    @POST("/piece/merch/leaseHandle/revokeSignFlow")
    Observable<BaseResponse<Object>> merchleaserever(
            @Field("lease_id") long lease_id,
            @Field("follow") String follow
    );


    /**
     * Non-plate detail for a recommendation order. PTRecomHomeDetail sends the same orders_id key
     * to the plate path, and both yield one UserRecomBean.
     */
    @FormUrlEncoded
    @POST("/piece/houseRecommOrdersHandle/details")
    Observable<BaseResponse<UserRecomBean>> userRecomHomeDetail(
            @Field("orders_id") long orders_id
    );

    /**
     * Plate twin of userRecomHomeDetail, using the same long orders_id and the same payload type.
     */
    @FormUrlEncoded
    @POST("/piece/plate/houseRecommOrdersHandle/details")
    Observable<BaseResponse<UserRecomBean>> PTRecomHomeDetail(
            @Field("orders_id") long orders_id
    );

    /**
     * Appends follow text to a recommendation order. A null follow would drop that key and leave
     * only orders_id in the form.
     */
    @FormUrlEncoded
    @POST("/piece/plate/houseRecommOrdersHandle/addFollow")
    Observable<BaseResponse<Object>> PTRecomHomeMess(
            @Field("orders_id") long orders_id,
            @Field("follow") String follow
    );


    /**
     * String lease_id, unlike merchleaserever's long. A null lease_id would send a form containing
     * only follow.
     */
    @FormUrlEncoded
    @POST("/piece/merch/houseLeaseHandle/revoke")
    Observable<BaseResponse<Object>> fdleaseback(
            @Field("lease_id") String lease_id,
            @Field("follow") String follow
    );

    /**
     * Returns a single FdLeaseBean for a house. getlanddetail yields FdLeaseBeanItem, a separate
     * bean type.
     */
    @FormUrlEncoded
    @POST("/piece/merch/houseLeaseHandle/allLeases")
    Observable<BaseResponse<FdLeaseBean>> fdleasedetail(
            @Field("house_id") String house_id
    );

    /**
     * Posts to houseBillsProce/billsDetail. getlandbilldetail posts the same bills_id key to
     * BillsProce/billsDetail, and both decode into BillDetailBean.
     */
    @FormUrlEncoded
    @POST("/piece/landlord/houseBillsProce/billsDetail")
    Observable<BaseResponse<BillDetailBean>> landbilldetail(
           @Field("bills_id") long bills_id
    );

    /**
     * Builds the form from a map. Retrofit rejects a null key or a null value in the map with an
     * IllegalArgumentException when the request is built, so callers must drop absent entries
     * themselves. The path has no leading slash, so it resolves under the base URL's own path
     * segment.
     */
    @FormUrlEncoded
    @POST("piece/newUserHandle/upPersonInfo")
    Observable<BaseResponse<UserBean>> enteringAutonymMessage(@FieldMap Map<String, Object> fields);


    /**
     * discount_amount is a String, so the caller fixes its exact formatting; "50.00" is sent as
     * typed, with no float rounding on the way.
     */
    @FormUrlEncoded
    @POST("/piece/merch/billsProce/discount")
    Observable<BaseResponse<Object>> billcheap(
            @Field("bills_id") String bills_id,
            @Field("discount_amount") String discount_amount,
            @Field("discount_remark") String discount_remark
    );

    /**
     * A single wo_id key. A null argument leaves an empty form, because Retrofit skips null
     * fields.
     */
    @FormUrlEncoded
    @POST("/piece/merch/billsProce/worevoke")
    Observable<BaseResponse<Object>> dissbillnor(
            @Field("wo_id") String wo_id
    );

    /**
     * Third landlord log list, reading leaseLog with the same house_id, page and limit keys as its
     * siblings.
     */
    @FormUrlEncoded
    @POST("/piece/landlord/operateLogHandle/leaseLog")
    Observable<BaseResponse<List<LookLogBean>>> landleaselist(
            @Field("house_id") long house_id,
            @Field("page") int page,
            @Field("limit") int limit
    );

    @POST("/piece/landlord/lightTrustHandle/myHouse")
    Observable<BaseResponse<List<BillListBean>>> getlandhousebill();


    /**
     * Landlord-path details for a maintenance record. getwxDetail and getUserwxDetail send the
     * same int id to other paths, and all three decode into WxDetaiBean.
     */
    @FormUrlEncoded
    @POST("/piece/landlord/maintenanceHandle/details")
    Observable<BaseResponse<WxDetaiBean>> getLandwxDetail(@Field("id") int repairId);

    /**
     * leaseDetail decodes into LeaseBean, whereas getlanddetail reads hleaseDetail into
     * FdLeaseBeanItem. Both take the same String lease_id.
     */
    @FormUrlEncoded
    @POST("/piece/landlord/lightTrustHandle/leaseDetail")
    Observable<BaseResponse<LeaseBean>> getlanddetailpt(
            @Field("lease_id") String lease_id
    );

    /**
     * Reads hleaseDetail, the sibling of getlanddetailpt's leaseDetail, and returns the
     * FdLeaseBeanItem type.
     */
    @FormUrlEncoded
    @POST("/piece/landlord/lightTrustHandle/hleaseDetail")
    Observable<BaseResponse<FdLeaseBeanItem>> getlanddetail(
            @Field("lease_id") String lease_id
    );

    /**
     * Same four keys as getlandbilllist and the tenant getbilldata, each on its own path. status
     * and beautify are always sent, while a null period drops that key.
     */
    @FormUrlEncoded
    @POST("/piece/landlord/billsProce/myBills")
    Observable<BaseResponse<BillBean>> getlandbilllight(
            @Field("house_id") long house_id,
            @Field("status") int status,
            @Field("period") String period,
            @Field("beautify") int beautify
    );

    /**
     * Posts to houseBillsProce/myBills, while getlandbilllight uses billsProce/myBills. Arguments
     * and payload type are identical.
     */
    @FormUrlEncoded
    @POST("/piece/landlord/houseBillsProce/myBills")
    Observable<BaseResponse<BillBean>> getlandbilllist(
            @Field("house_id") long house_id,
            @Field("status") int status,
            @Field("period") String period,
            @Field("beautify") int beautify
    );

    /**
     * Both id and score are ints and always sent. getUserwxgrade sends the same two keys to the
     * non-landlord path.
     */
    @FormUrlEncoded
    @POST("/piece/landlord/maintenanceHandle/score")
    Observable<BaseResponse<Object>> getLandwxgrade(@Field("id") int repairId, @Field("score") int score);


    /**
     * Posts to BillsProce/billsDetail under landlord, the sibling of landbilldetail's
     * houseBillsProce path. Both return BillDetailBean.
     */
    @FormUrlEncoded
    @POST("/piece/landlord/BillsProce/billsDetail")
    Observable<BaseResponse<BillDetailBean>> getlandbilldetail(
            @Field("bills_id") long bills_id
    );

    /**
     * Fourth landlord log list, reading billsLog with the shared house_id, page and limit keys.
     */
    @FormUrlEncoded
    @POST("/piece/landlord/operateLogHandle/billsLog")
    Observable<BaseResponse<List<LookLogBean>>> landbilllist(
            @Field("house_id") long house_id,
            @Field("page") int page,
            @Field("limit") int limit
    );

    /**
     * The paged request yields one LandWTBean rather than a list, so paging data is carried inside
     * that bean.
     */
    @FormUrlEncoded
    @POST("/piece/landlord/LightTrustHandle/trustList")
    Observable<BaseResponse<LandWTBean>> getlandentrust(
            @Field("page") int page,
            @Field("limit") int limit
    );

    /**
     * Same page and limit shape as getlandentrust, but decodes into LandHomeBean and reads
     * houseList.
     */
    @FormUrlEncoded
    @POST("/piece/landlord/LightTrustHandle/houseList")
    Observable<BaseResponse<LandHomeBean>> getlandhouse(
            @Field("page") int page,
            @Field("limit") int limit
    );

    /**
     * status comes after the paging keys here. All three are ints, so all are present in every
     * request.
     */
    @FormUrlEncoded
    @POST("/piece/landlord/lightTrustHandle/leaseList")
    Observable<BaseResponse<List<LandLeaseBean>>> getlandhouselease(
            @Field("page") int page,
            @Field("limit") int limit,
            @Field("status") int status
    );

    /**
     * Fetches one LandLeaseBean by house, whereas getlandhouselease returns a list of the same
     * bean type.
     */
    @FormUrlEncoded
    @POST("/piece/landlord/lightTrustHandle/detailByHouse")
    Observable<BaseResponse<LandLeaseBean>> getlandnewlease(
            @Field("house_id") long house_id
    );

    /**
     * The form key is the literal dotted name "house.id", although the Java parameter is called
     * house_id.
     */
    @FormUrlEncoded
    @POST("/piece/plate/leaseHandle/linfo")
    Observable<BaseResponse<LandMessBean>> jjcheckland(
            @Field("house.id") String house_id
    );

    /**
     * amount is a float. With Retrofit's default string conversion it goes out through
     * Float.toString, so 200.5f becomes "200.5" and 200f becomes "200.0". auth is dropped when
     * null.
     */
    @FormUrlEncoded
    @POST("/piece/landlord/walletHandle/withdrawByAuth")
    Observable<BaseResponse<Object>> getlandoutmoney(
            @Field("amount") float amount,
            @Field("auth") String auth
    );

    /**
     * Landlord full-amount calculation. It sends the plural key bills_ids, and so does
     * getpaypartland, while the tenant-side partial calculation sends the singular bills_id.
     */
    @FormUrlEncoded
    @POST("/piece/landlord/paymentHandle/calculateAmount")
    Observable<BaseResponse<PayMoneyBean>> getpaymoneyland(
            @Field("bills_ids") String bills_ids
    );

    /**
     * Same single bills_ids key as getpaymoneyland, posted to calculateAmountPartial. Both decode
     * into PayMoneyBean.
     */
    @FormUrlEncoded
    @POST("/piece/landlord/paymentHandle/calculateAmountPartial")
    Observable<BaseResponse<PayMoneyBean>> getpaypartland(
            @Field("bills_ids") String bills_ids
    );

    /**
     * No form body is sent. The list elements are LandWBHomeBean, distinct from the BillListBean
     * that the landlord myHouse call uses.
     */
    @POST("/piece/landlord/maintenanceHandle/houses")
    Observable<BaseResponse<List<LandWBHomeBean>>> getlandwblist();

    /**
     * Empty-body POST returning one LandMoneyBean.
     */
    @POST("/piece/landlord/WalletHandle/balance")
    Observable<BaseResponse<LandMoneyBean>> getlandwallet();

    /**
     * status, page and limit are all ints and always transmitted. The element type is
     * LandWallBean.
     */
    @FormUrlEncoded
    @POST("/piece/landlord/WalletHandle/bills_list")
    Observable<BaseResponse<List<LandWallBean>>> getlandwalletlist(
            @Field("status") int status,
            @Field("page") int page,
            @Field("limit") int limit
    );

    /**
     * Returns a String payload for a set of bills and a payment type. getpayparttpye is the
     * partial form, sending the singular bills_id key.
     */
    @FormUrlEncoded
    @POST("/piece/landlord/paymentHandle/toPay")
    Observable<BaseResponse<String>> getlandpaytype(
            @Field("bills_ids") String bills_ids,
            @Field("type") int type
    );


    /**
     * Plate lease details, decoding into LeaseBean. examineleasedetail is the merch path with the
     * same long lease_id.
     */
    @FormUrlEncoded
    @POST("/piece/plate/leaseHandle/details")
    Observable<BaseResponse<LeaseBean>> examineleasedetailpt(
            @Field("lease_id") long lease_id
    );

    /**
     * Decodes into ExaOrderBean, a separate type from the ExaListBean that examineorderlist
     * returns.
     */
    @FormUrlEncoded
    @POST("/piece/merch/recommOrdersHandle/details")
    Observable<BaseResponse<ExaOrderBean>> examineorderdetail(
            @Field("orders_id") long orders_id
    );

    /**
     * Looks up by name and phone. Either key vanishes when its argument is null.
     */
    @FormUrlEncoded
    @POST("/piece/merch/houseLeaseHandle/find")
    Observable<BaseResponse<FdMessBean>> fdveriey(
            @Field("name") String name,
           @Field("phone") String phone
    );

    /**
     * Edits a merch lease. lease.id selects the record, and the other lease.* keys carry the same
     * fields addsign sends when creating one. rent_price and mort_price are floats, so they are
     * sent as toString text such as "1500.0". Every int here, including lease.orders_id, is always
     * present, so a zero still reaches the server.
     */
    @FormUrlEncoded
    @POST("/piece/merch/LeaseHandle/edit")
    Observable<BaseResponse<Object>> updatesign(
            @Field("lease.orders_id") long orders_id,
            @Field("lease.house.id") long house_id,
            @Field("lease.lease_type") int lease_type,
            @Field("lease.customs_name")  String customs_name,
            @Field("lease.customs_phone") String customs_phone,
            @Field("lease.customs_sex") String customs_sex,
            @Field("lease.customs_code_type")  int customs_code_type,
            @Field("lease.customs_code_num")  String customs_code_num,
            @Field("lease.customs_region") String customs_region,
            @Field("lease.customs_address") String customs_address,
            @Field("lease.person_images")  String person_images,
            @Field("lease.rent_price") float rent_price,
            @Field("lease.mort_price") float mort_price,
            @Field("lease.mortgage") int mortgage,
            @Field("lease.payfor_once") int payfor_once,
            @Field("lease.rent_begin") String rent_begin,
            @Field("lease.rent_end") String rent_end,
            @Field("lease.bills_text") String bills_text,
            @Field("lease.periodic_bills_text") String periodic_bills_text,
            @Field("lease.charge_type") int charge_type,
            @Field("lease.charge_beforeday") int charge_beforeday,
            @Field("lease.charge_onmonthday") int charge_onmonthday,
            @Field("lease.vouchers") String vouchers,
            @Field("lease.lease_images") String lease_images,
            @Field("lease.remark") String remark,
            @Field("lease.period_begin") String period_begin,
            @Field("lease.rent_include") String rent_include,
            @Field("lease.furniture_list") String furniture_list,
            @Field("lease.id") long id,
            @Field("lease.contact_relation") String contact_relation,
            @Field("lease.contact_name") String contact_name,
            @Field("lease.contact_phone") String contact_phone,
            @Field("lease.delivery") String delivery
    );

    /**
     * Plate lease edit on the same path as updatesigncon. This variant also sends a landlord.*
     * block and the payment_type and payee_* keys. With null landlord Strings, Retrofit omits
     * those keys, so the form shrinks toward what updatesigncon sends, while the int payment_type
     * is still sent.
     */
    @FormUrlEncoded
    @POST("/piece/plate/LeaseHandle/edit")
    Observable<BaseResponse<Object>> updatesignconjj(
            @Field("lease.orders_id") long orders_id,
            @Field("lease.house.id") long house_id,
            @Field("lease.lease_type") int lease_type,
            @Field("lease.customs_name")  String customs_name,
            @Field("lease.customs_phone") String customs_phone,
            @Field("lease.customs_sex") String customs_sex,
            @Field("lease.customs_code_type")  int customs_code_type,
            @Field("lease.customs_code_num")  String customs_code_num,
            @Field("lease.customs_region") String customs_region,
            @Field("lease.customs_address") String customs_address,
            @Field("lease.person_images")  String person_images,
            @Field("lease.rent_price") float rent_price,
            @Field("lease.mort_price") float mort_price,
            @Field("lease.mortgage") int mortgage,
            @Field("lease.payfor_once") int payfor_once,
            @Field("lease.rent_begin") String rent_begin,
            @Field("lease.rent_end") String rent_end,
            @Field("lease.bills_text") String bills_text,
            @Field("lease.periodic_bills_text") String periodic_bills_text,
            @Field("lease.charge_type") int charge_type,
            @Field("lease.charge_beforeday") int charge_beforeday,
            @Field("lease.charge_onmonthday") int charge_onmonthday,
            @Field("lease.vouchers") String vouchers,
            @Field("lease.lease_images") String lease_images,
            @Field("lease.remark") String remark,
            @Field("lease.period_begin") String period_begin,
            @Field("lease.rent_include") String rent_include,
            @Field("lease.furniture_list") String furniture_list,
            @Field("lease.id") long id,
            @Field("lease.contact_relation") String contact_relation,
            @Field("lease.contact_name") String contact_name,
            @Field("lease.contact_phone") String contact_phone,
            @Field("landlord.id") String landlordId,
            @Field("landlord.name") String landlordName,
            @Field("landlord.sex") String landlordSex,
            @Field("landlord.phone") String landlordPhone,
            @Field("landlord.code_num") String landlordCodeNum,
            @Field("landlord.region") String landlordRegion,
            @Field("landlord.address") String landlordAddress,
            @Field("landlord.person_images") String landlordPersonImages,
            @Field("lease.delivery") String delivery,
            @Field("lease.payment_type") int payment_type,
            @Field("lease.payee_account") String payee_account,
            @Field("lease.payee_name") String payee_name,
            @Field("lease.payee_phone") String payee_phone,
            @Field("lease.payee_bank") String payee_bank
    );

    /**
     * House-lease edit where every id is a String, so a null lease.id, lease.old_id or
     * lease.city.id is simply omitted. customs_code_type is a boxed Integer and can be left out
     * with null. mort_price is a String here, unlike the float used by the LeaseHandle methods.
     * fdcommonlease sends the same keys without old_id and id.
     */
    @FormUrlEncoded
    @POST("/piece/merch/houseLeaseHandle/edit")
    Observable<BaseResponse<Object>> fdupdatalease(
            @Field("lease.house.id") String house_id,
            @Field("lease.lease_type") int lease_type,
            @Field("lease.customs_name")  String customs_name,
            @Field("lease.customs_phone") String customs_phone,
            @Field("lease.customs_sex") String customs_sex,
            @Field("lease.customs_region") String customs_region,
            @Field("lease.customs_code_type") Integer customs_code_type,
            @Field("lease.customs_code_num")  String customs_code_num,
            @Field("lease.customs_address") String customs_address,
            @Field("lease.person_images") String person_images,
            @Field("lease.contact_relation") String contact_relation,
            @Field("lease.contact_name") String contact_name,
            @Field("lease.contact_phone") String contact_phone,
            @Field("lease.rent_begin") String rent_begin,
            @Field("lease.rent_end") String rent_end,
            @Field("lease.mort_price") String mort_price,
            @Field("lease.bills") String bills,
            @Field("lease.furniture_list") String furniture_list,
            @Field("lease.deed") String deed,
            @Field("lease.vouchers") String vouchers,
            @Field("lease.remark") String remark,
            @Field("lease.lease_images") String lease_images,
            @Field("lease.city.id") String lease_city_id,
            @Field("lease.charge_type") int charge_type,
            @Field("lease.charge_beforeday") int charge_beforeday,
            @Field("lease.charge_onmonthday") int charge_onmonthday,
            @Field("lease.other_bills") String other_bills,
            @Field("lease.periodic_bills") String periodic_bills,
            @Field("lease.period_begin") String period_begin,
            @Field("lease.payment_type") int payment_type,
            @Field("lease.payee_account") String payee_account,
            @Field("lease.payee_name") String payee_name,
            @Field("lease.payee_phone") String payee_phone,
            @Field("lease.payee_bank") String payee_bank,
            @Field("lease.old_id") String old_id,
            @Field("lease.id") String id,
            @Field("lease.delivery") String delivery,
            @Field("lease.calcu_type") int calcu_type
    );

    /**
     * Creates a house lease with fdupdatalease's key set minus lease.old_id and lease.id. The
     * three charge_* ints, payment_type and calcu_type are primitives and always sent.
     */
    @FormUrlEncoded
    @POST("/piece/merch/houseLeaseHandle/addLease")
    Observable<BaseResponse<Object>> fdcommonlease(
            @Field("lease.house.id") String house_id,
            @Field("lease.lease_type") int lease_type,
            @Field("lease.customs_name")  String customs_name,
            @Field("lease.customs_phone") String customs_phone,
            @Field("lease.customs_sex") String customs_sex,
            @Field("lease.customs_region") String customs_region,
            @Field("lease.customs_code_type") Integer customs_code_type,
            @Field("lease.customs_code_num")  String customs_code_num,
            @Field("lease.customs_address") String customs_address,
            @Field("lease.person_images") String person_images,
            @Field("lease.contact_relation") String contact_relation,
            @Field("lease.contact_name") String contact_name,
            @Field("lease.contact_phone") String contact_phone,
            @Field("lease.rent_begin") String rent_begin,
            @Field("lease.rent_end") String rent_end,
            @Field("lease.mort_price") String mort_price,
            @Field("lease.bills") String bills,
            @Field("lease.furniture_list") String furniture_list,
            @Field("lease.deed") String deed,
            @Field("lease.vouchers") String vouchers,
            @Field("lease.remark") String remark,
            @Field("lease.lease_images") String lease_images,
            @Field("lease.city.id") String lease_city_id,
            @Field("lease.charge_type") int charge_type,
            @Field("lease.charge_beforeday") int charge_beforeday,
            @Field("lease.charge_onmonthday") int charge_onmonthday,
            @Field("lease.other_bills") String other_bills,
            @Field("lease.periodic_bills") String periodic_bills,
            @Field("lease.period_begin") String period_begin,
            @Field("lease.payment_type") int payment_type,
            @Field("lease.payee_account") String payee_account,
            @Field("lease.payee_name") String payee_name,
            @Field("lease.payee_phone") String payee_phone,
            @Field("lease.payee_bank") String payee_bank,
            @Field("lease.delivery") String delivery,
            @Field("lease.calcu_type") int calcu_type
    );

    /**
     * Light-trust creation. Compared with fdcommonlease it has no other_bills, periodic_bills,
     * payment or payee keys and no calcu_type, so those never appear in its form.
     */
    @FormUrlEncoded
    @POST("/piece/merch/houseLeaseHandle/addLightTrust")
    Observable<BaseResponse<Object>> fdlightlease(
            @Field("lease.house.id") String house_id,
            @Field("lease.lease_type") int lease_type,
            @Field("lease.customs_name")  String customs_name,
            @Field("lease.customs_phone") String customs_phone,
            @Field("lease.customs_sex") String customs_sex,
            @Field("lease.customs_region") String customs_region,
            @Field("lease.customs_code_type") Integer customs_code_type,
            @Field("lease.customs_code_num")  String customs_code_num,
            @Field("lease.customs_address") String customs_address,
            @Field("lease.person_images") String person_images,
            @Field("lease.contact_relation") String contact_relation,
            @Field("lease.contact_name") String contact_name,
            @Field("lease.contact_phone") String contact_phone,
            @Field("lease.rent_begin") String rent_begin,
            @Field("lease.rent_end") String rent_end,
            @Field("lease.mort_price") String mort_price,
            @Field("lease.bills") String bills,
            @Field("lease.furniture_list") String furniture_list,
            @Field("lease.deed") String deed,
            @Field("lease.vouchers") String vouchers,
            @Field("lease.remark") String remark,
            @Field("lease.lease_images") String lease_images,
            @Field("lease.city.id") String lease_city_id,
            @Field("lease.charge_type") int charge_type,
            @Field("lease.charge_beforeday") int charge_beforeday,
            @Field("lease.charge_onmonthday") int charge_onmonthday,
            @Field("lease.period_begin") String period_begin,
            @Field("lease.delivery") String delivery
    );

    /**
     * Light-trust edit: fdlightlease's keys plus lease.old_id and lease.id, both Strings that drop
     * out when null.
     */
    @FormUrlEncoded
    @POST("/piece/merch/houseLeaseHandle/lightTrustEdit")
    Observable<BaseResponse<Object>> fdlightupdatalease(
            @Field("lease.house.id") String house_id,
            @Field("lease.lease_type") int lease_type,
            @Field("lease.customs_name")  String customs_name,
            @Field("lease.customs_phone") String customs_phone,
            @Field("lease.customs_sex") String customs_sex,
            @Field("lease.customs_region") String customs_region,
            @Field("lease.customs_code_type") Integer customs_code_type,
            @Field("lease.customs_code_num")  String customs_code_num,
            @Field("lease.customs_address") String customs_address,
            @Field("lease.person_images") String person_images,
            @Field("lease.contact_relation") String contact_relation,
            @Field("lease.contact_name") String contact_name,
            @Field("lease.contact_phone") String contact_phone,
            @Field("lease.rent_begin") String rent_begin,
            @Field("lease.rent_end") String rent_end,
            @Field("lease.mort_price") String mort_price,
            @Field("lease.bills") String bills,
            @Field("lease.furniture_list") String furniture_list,
            @Field("lease.deed") String deed,
            @Field("lease.vouchers") String vouchers,
            @Field("lease.remark") String remark,
            @Field("lease.lease_images") String lease_images,
            @Field("lease.city.id") String lease_city_id,
            @Field("lease.charge_type") int charge_type,
            @Field("lease.charge_beforeday") int charge_beforeday,
            @Field("lease.charge_onmonthday") int charge_onmonthday,
            @Field("lease.period_begin") String period_begin,
            @Field("lease.old_id") String old_id,
            @Field("lease.id") String id,
            @Field("lease.delivery") String delivery
    );

    /**
     * Renewal with fdcommonlease's keys plus lease.old_id, which links the new lease to the
     * previous one. It sends no lease.id.
     */
    @FormUrlEncoded
    @POST("/piece/merch/houseLeaseHandle/leaseRenewal")
    Observable<BaseResponse<Object>> fdgolease(
            @Field("lease.house.id") String house_id,
            @Field("lease.lease_type") int lease_type,
            @Field("lease.customs_name")  String customs_name,
            @Field("lease.customs_phone") String customs_phone,
            @Field("lease.customs_sex") String customs_sex,
            @Field("lease.customs_region") String customs_region,
            @Field("lease.customs_code_type") Integer customs_code_type,
            @Field("lease.customs_code_num")  String customs_code_num,
            @Field("lease.customs_address") String customs_address,
            @Field("lease.person_images") String person_images,
            @Field("lease.contact_relation") String contact_relation,
            @Field("lease.contact_name") String contact_name,
            @Field("lease.contact_phone") String contact_phone,
            @Field("lease.rent_begin") String rent_begin,
            @Field("lease.rent_end") String rent_end,
            @Field("lease.mort_price") String mort_price,
            @Field("lease.bills") String bills,
            @Field("lease.furniture_list") String furniture_list,
            @Field("lease.deed") String deed,
            @Field("lease.vouchers") String vouchers,
            @Field("lease.remark") String remark,
            @Field("lease.lease_images") String lease_images,
            @Field("lease.city.id") String lease_city_id,
            @Field("lease.charge_type") int charge_type,
            @Field("lease.charge_beforeday") int charge_beforeday,
            @Field("lease.charge_onmonthday") int charge_onmonthday,
            @Field("lease.other_bills") String other_bills,
            @Field("lease.periodic_bills") String periodic_bills,
            @Field("lease.period_begin") String period_begin,
            @Field("lease.payment_type") int payment_type,
            @Field("lease.payee_account") String payee_account,
            @Field("lease.payee_name") String payee_name,
            @Field("lease.payee_phone") String payee_phone,
            @Field("lease.payee_bank") String payee_bank,
            @Field("lease.old_id") String old_id,
            @Field("lease.delivery") String delivery,
            @Field("lease.calcu_type") int calcu_type
    );

    /**
     * Light-trust renewal: fdlightlease's keys plus lease.old_id, posted to lightTrustRenewal.
     */
    @FormUrlEncoded
    @POST("/piece/merch/houseLeaseHandle/lightTrustRenewal")
    Observable<BaseResponse<Object>> fdlightgolease(
            @Field("lease.house.id") String house_id,
            @Field("lease.lease_type") int lease_type,
            @Field("lease.customs_name")  String customs_name,
            @Field("lease.customs_phone") String customs_phone,
            @Field("lease.customs_sex") String customs_sex,
            @Field("lease.customs_region") String customs_region,
            @Field("lease.customs_code_type") Integer customs_code_type,
            @Field("lease.customs_code_num")  String customs_code_num,
            @Field("lease.customs_address") String customs_address,
            @Field("lease.person_images") String person_images,
            @Field("lease.contact_relation") String contact_relation,
            @Field("lease.contact_name") String contact_name,
            @Field("lease.contact_phone") String contact_phone,
            @Field("lease.rent_begin") String rent_begin,
            @Field("lease.rent_end") String rent_end,
            @Field("lease.mort_price") String mort_price,
            @Field("lease.bills") String bills,
            @Field("lease.furniture_list") String furniture_list,
            @Field("lease.deed") String deed,
            @Field("lease.vouchers") String vouchers,
            @Field("lease.remark") String remark,
            @Field("lease.lease_images") String lease_images,
            @Field("lease.city.id") String lease_city_id,
            @Field("lease.charge_type") int charge_type,
            @Field("lease.charge_beforeday") int charge_beforeday,
            @Field("lease.charge_onmonthday") int charge_onmonthday,
            @Field("lease.period_begin") String period_begin,
            @Field("lease.old_id") String old_id,
            @Field("lease.delivery") String delivery
    );

    /**
     * Shares the plate LeaseHandle/edit path with updatesignconjj but carries only the lease.*
     * keys. The form has no landlord block and no payee details.
     */
    @FormUrlEncoded
    @POST("/piece/plate/LeaseHandle/edit")
    Observable<BaseResponse<Object>> updatesigncon(
            @Field("lease.orders_id") long orders_id,
            @Field("lease.house.id") long house_id,
            @Field("lease.lease_type") int lease_type,
            @Field("lease.customs_name")  String customs_name,
            @Field("lease.customs_phone") String customs_phone,
            @Field("lease.customs_sex") String customs_sex,
            @Field("lease.customs_code_type")  int customs_code_type,
            @Field("lease.customs_code_num")  String customs_code_num,
            @Field("lease.customs_region") String customs_region,
            @Field("lease.customs_address") String customs_address,
            @Field("lease.person_images")  String person_images,
            @Field("lease.rent_price") float rent_price,
            @Field("lease.mort_price") float mort_price,
            @Field("lease.mortgage") int mortgage,
            @Field("lease.payfor_once") int payfor_once,
            @Field("lease.rent_begin") String rent_begin,
            @Field("lease.rent_end") String rent_end,
            @Field("lease.bills_text") String bills_text,
            @Field("lease.periodic_bills_text") String periodic_bills_text,
            @Field("lease.charge_type") int charge_type,
            @Field("lease.charge_beforeday") int charge_beforeday,
            @Field("lease.charge_onmonthday") int charge_onmonthday,
            @Field("lease.vouchers") String vouchers,
            @Field("lease.lease_images") String lease_images,
            @Field("lease.remark") String remark,
            @Field("lease.period_begin") String period_begin,
            @Field("lease.rent_include") String rent_include,
            @Field("lease.furniture_list") String furniture_list,
            @Field("lease.id") long id,
            @Field("lease.contact_relation") String contact_relation,
            @Field("lease.contact_name") String contact_name,
            @Field("lease.contact_phone") String contact_phone,
            @Field("lease.delivery") String delivery
    );

    /**
     * Tenant-info edit whose keys have no "lease." prefix, unlike the full lease forms. It adds
     * payment_type and payee_* to what updataleaseuser sends. customs_code_type and payment_type
     * are ints, so they are sent even as 0.
     */
    @FormUrlEncoded
    @POST("/piece/merch/houseLeaseHandle/editTenantInfo")
    Observable<BaseResponse<Object>> updataleaseuserland(
            @Field("lease_id") String lease_id,
            @Field("contact_relation") String contact_relation,
            @Field("contact_name") String contact_name,
            @Field("contact_phone") String contact_phone,
            @Field("customs_code_type") int customs_code_type,
            @Field("customs_code_num") String customs_code_num,
            @Field("customs_region") String customs_region,
            @Field("customs_address") String customs_address,
            @Field("person_images") String person_images,
            @Field("payment_type") int payment_type,
            @Field("payee_account") String payee_account,
            @Field("payee_name") String payee_name,
            @Field("payee_phone") String payee_phone,
            @Field("payee_bank") String payee_bank
    );

    /**
     * Same tenant keys as updataleaseuserland minus the payment and payee group, posted to the
     * merch leaseHandle path.
     */
    @FormUrlEncoded
    @POST("/piece/merch/leaseHandle/editTenantInfo")
    Observable<BaseResponse<Object>> updataleaseuser(
            @Field("lease_id") String lease_id,
            @Field("contact_relation") String contact_relation,
            @Field("contact_name") String contact_name,
            @Field("contact_phone") String contact_phone,
            @Field("customs_code_type") int customs_code_type,
            @Field("customs_code_num") String customs_code_num,
            @Field("customs_region") String customs_region,
            @Field("customs_address") String customs_address,
            @Field("person_images") String person_images
    );

    /**
     * Reassigns an order's manager by two String ids. oldupdataman, newupdataman and
     * updatamanagept send the same two keys to other paths.
     */
    @FormUrlEncoded
    @POST("/piece/merch/clewOrdersHandle/changeManager")
    Observable<BaseResponse<Object>> updatamanage(
            @Field("orders_id") String orders_id,
            @Field("manager_id") String manager_id
    );

    /**
     * Plate twin of updatamanage, with the same orders_id and manager_id keys.
     */
    @FormUrlEncoded
    @POST("/piece/plate/recommOrdersHandle/changeManager")
    Observable<BaseResponse<Object>> updatamanagept(
            @Field("orders_id") String orders_id,
            @Field("manager_id") String manager_id
    );

    /**
     * Sends a String house_id plus the int sc. myhomeDetailpt posts only a long house_id to a path
     * spelled HouseShow.
     */
    @FormUrlEncoded
    @POST("/piece/plate/houseShow/detail")
    Observable<BaseResponse<HomeDetailBean>> managehomedetailpt(
            @Field("house_id") String house_id,
            @Field("sc") int sc
    );

    /**
     * Uses a long house_id and no sc key, yet returns the same HomeDetailBean as
     * managehomedetailpt.
     */
    @FormUrlEncoded
    @POST("/piece/plate/HouseShow/detail")
    Observable<BaseResponse<HomeDetailBean>> myhomeDetailpt(
            @Field("house_id") long house_id
    );

    /**
     * One of three addImages calls (merch LeaseHandle, houseLeaseHandle and plate LeaseHandle)
     * with the same four keys. A null image String drops only that key, so a caller can send just
     * one image group.
     */
    @FormUrlEncoded
    @POST("/piece/merch/LeaseHandle/addImages")
    Observable<BaseResponse<Object>> leaseAddImg(
            @Field("lease_id") long lease_id,
            @Field("vouchers") String vouchers,
            @Field("lease_images") String lease_images,
            @Field("person_images")  String person_images
    );

    /**
     * houseLeaseHandle variant of leaseAddImg, with the same lease_id and image keys.
     */
    @FormUrlEncoded
    @POST("/piece/merch/houseLeaseHandle/addImages")
    Observable<BaseResponse<Object>> leaseAddImgland(
            @Field("lease_id") long lease_id,
            @Field("vouchers") String vouchers,
            @Field("lease_images") String lease_images,
            @Field("person_images")  String person_images
    );

    /**
     * Plate variant of leaseAddImg with an identical key set.
     */
    @FormUrlEncoded
    @POST("/piece/plate/LeaseHandle/addImages")
    Observable<BaseResponse<Object>> leaseAddImgpt(
            @Field("lease_id") long lease_id,
            @Field("vouchers") String vouchers,
            @Field("lease_images") String lease_images,
            @Field("person_images")  String person_images
    );


    /**
     * Returns the phone as a String payload for a merch order. lookphonept is the plate
     * counterpart.
     */
    @FormUrlEncoded
    @POST("/piece/merch/ClewOrdersHandle/showPhone")
    Observable<BaseResponse<String>> lookphone(
            @Field("orders_id") long orders_id
    );

    /**
     * Merch house-lease checkout with the same keys as merchleaseback. invalidOldBills is always
     * sent as an int.
     */
    @FormUrlEncoded
    @POST("/piece/merch/houseLeaseHandle/checkOut")
    Observable<BaseResponse<Object>> fdhomeback(
            @Field("lease_id") long lease_id,
            @Field("co_date") String co_date,
            @Field("co_reason") String co_reason,
            @Field("co_remark") String co_remark,
            @Field("invalidOldBills") int invalidOldBills,
            @Field("co_channel") String co_channel,
            @Field("co_amount") String co_amount
    );

    /**
     * lease_id is a String here, so a null id sends an empty form. The merch lease counterpart,
     * merchleasemine, takes a long.
     */
    @FormUrlEncoded
    @POST("/piece/merch/houseLeaseHandle/b4checkOut")
    Observable<BaseResponse<Boolean>> fdhomebackck(
            @Field("lease_id") String lease_id
    );

    /**
     * Plate twin of lookphone, with the same long orders_id key and a String payload.
     */
    @FormUrlEncoded
    @POST("/piece/plate/RecommOrdersHandle/showPhone")
    Observable<BaseResponse<String>> lookphonept(
            @Field("orders_id") long orders_id
    );


    /**
     * Merch twin of managehomedetailpt: a String house_id plus the int sc, which is always sent.
     */
    @FormUrlEncoded
    @POST("/piece/merch/houseShow/detail")
    Observable<BaseResponse<HomeDetailBean>> managehomedetail(
            @Field("house_id") String house_id,
            @Field("sc") int sc
    );

    /**
     * Single ClientBean for a merch order. myclientdetailpt reads the plate recommOrdersHandle
     * detail with the same key.
     */
    @FormUrlEncoded
    @POST("/piece/merch/ClewOrdersHandle/detail")
    Observable<BaseResponse<ClientBean>> myclientdetail(
            @Field("orders_id") long orders_id
    );


    /**
     * Plate counterpart of myclientdetail, sharing the long orders_id key and the ClientBean
     * payload.
     */
    @FormUrlEncoded
    @POST("/piece/plate/recommOrdersHandle/detail")
    Observable<BaseResponse<ClientBean>> myclientdetailpt(
            @Field("orders_id") long orders_id
    );

    /**
     * A null period drops that filter, while status, page and limit are ints and always present.
     * getbilltime returns period Strings for the same lease_id key.
     */
    @FormUrlEncoded
    @POST("/piece/merch/billsProce/billsByLease")
    Observable<BaseResponse<List<ManageBillBean>>> getmanagebill(
            @Field("lease_id") String lease_id,
            @Field("period") String period,
            @Field("status") int status,
            @Field("page") int page,
            @Field("limit") int limit
    );

    /**
     * Proof for one bill under bills_id. paydissbills sends the same collect_* keys with a plural
     * bills_ids. collect_type is an int and always sent.
     */
    @FormUrlEncoded
    @POST("/piece/merch/billsProce/proof")
    Observable<BaseResponse<Object>> paydissbill(
            @Field("bills_id") String bills_id,
            @Field("collect_type") int collect_type,
            @Field("collect_amount") String collect_amount,
            @Field("collect_time") String collect_time,
            @Field("collect_vouchers") String collect_vouchers,
            @Field("collect_remark") String collect_remark
    );

    /**
     * Two String keys. A null defray_time leaves only bills_id in the form.
     */
    @FormUrlEncoded
    @POST("/piece/merch/billsProce/editBillPaymentDate")
    Observable<BaseResponse<Object>> updatabilltime(
            @Field("bills_id") String bills_id,
            @Field("defray_time") String defray_time
    );

    /**
     * Batch form of paydissbill. Only the key bills_ids and the path differ.
     */
    @FormUrlEncoded
    @POST("/piece/merch/billsProce/proofs")
    Observable<BaseResponse<Object>> paydissbills(
            @Field("bills_ids") String bills_ids,
            @Field("collect_type") int collect_type,
            @Field("collect_amount") String collect_amount,
            @Field("collect_time") String collect_time,
            @Field("collect_vouchers") String collect_vouchers,
            @Field("collect_remark") String collect_remark
    );

    /**
     * No body. The Integer payload is the single result. The plate version needs a house.id.
     */
    @POST("/piece/merch/LeaseHandle/leaseRemain")
    Observable<BaseResponse<Integer>> getleasenumber();

    /**
     * Sends the dotted key "house.id" from a long, so a zero id still goes out as "0".
     */
    @FormUrlEncoded
    @POST("/piece/plate/LeaseHandle/leaseRemain")
    Observable<BaseResponse<Integer>> getleasenumberpt(
            @Field("house.id") long id
    );

    /**
     * Both keys are Strings. Passing null for remark omits it rather than clearing it to empty.
     */
    @FormUrlEncoded
    @POST("/piece/merch/LeaseHandle/editLeaseInfo")
    Observable<BaseResponse<Object>> updataleaseremark(
            @Field("lease_id") String lease_id,
            @Field("remark") String remark
    );

    /**
     * Previews bills from lease terms. billlookser posts to the same path with only lease.id.
     * orders_source is a boxed Integer, and a null removes that key. rent_price and mort_price are
     * floats rendered through toString. The caller must keep the charge_* ints consistent, since
     * all three are always sent.
     */
    @FormUrlEncoded
    @POST("/piece/BillsProce/billsPreview")
    Observable<BaseResponse<List<BilllookBean>>> billlooks(
            @Field("lease.rent_price") float rent_price,
            @Field("lease.mort_price") float mort_price,
            @Field("lease.mortgage") int mortgage,
            @Field("lease.payfor_once") int payfor_once,
            @Field("lease.rent_begin") String rent_begin,
            @Field("lease.rent_end") String rent_end,
            @Field("lease.bills_text") String bills_text,
            @Field("lease.periodic_bills_text") String periodic_bills_text,
            @Field("lease.charge_type") int charge_type,
            @Field("lease.charge_beforeday") int charge_beforeday,
            @Field("lease.charge_onmonthday") int charge_onmonthday,
            @Field("lease.old_id") String old_id,
            @Field("lease.orders_id") String orders_id,
            @Field("lease.orders_source") Integer orders_source
    );

    /**
     * The total comes back as a String payload, not a number, so the caller parses it if
     * arithmetic is needed.
     */
    @FormUrlEncoded
    @POST("/piece/merch/billsProce/calculateTotalAmount")
    Observable<BaseResponse<String>> getitemmoney(
            @Field("bills_ids") String bills_ids
    );

    /**
     * A long house_id key posted to a common path. The element type is RentBean.
     */
    @FormUrlEncoded
    @POST("/common/RentIncludeController/list")
    Observable<BaseResponse<List<RentBean>>> getrentcost(
            @Field("house_id") long id
    );

    /**
     * Sends house.id as a String plus an always-present int type. getuserhomecode posts the
     * identical keys to a non-merch path.
     */
    @FormUrlEncoded
    @POST("/piece/merch/maintenanceHandle/houses")
    Observable<BaseResponse<List<HomeCodeBean>>> gethomecode(
            @Field("house.id") String id,
            @Field("type") int type
    );


    /**
     * Same two keys and the same HomeCodeBean list as gethomecode, on the familyInfo path.
     */
    @FormUrlEncoded
    @POST("/piece/maintenanceHandle/familyInfo")
    Observable<BaseResponse<List<HomeCodeBean>>> getuserhomecode(
            @Field("house.id") String id,
            @Field("type") int type
    );

    /**
     * Parameterless GET returning TypeBean elements, the same element type as getwxtype.
     */
    @GET("/common/BillsTypeShow/list")
    Observable<BaseResponse<List<TypeBean>>> getpaytype();

    /**
     * One of three beforeAdd lookups returning SignMessBean. This one reads HouseLeaseHandle,
     * while getsignmess and getsignmesspt read the merch and plate LeaseHandle paths. All send
     * house.id as a String.
     */
    @FormUrlEncoded
    @POST("/piece/merch/HouseLeaseHandle/beforeAddHouseLease")
    Observable<BaseResponse<SignMessBean>> getfdsignmess(
            @Field("house.id") String id
    );

    /**
     * Plate LeaseHandle variant of the pre-sign lookup, with the same dotted house.id key.
     */
    @FormUrlEncoded
    @POST("/piece/plate/LeaseHandle/beforeAddLease")
    Observable<BaseResponse<SignMessBean>> getsignmesspt(
            @Field("house.id") String id
    );

    /**
     * Shares checkTenancy with getleasetimes. This form keys by orders_id; the other keys by
     * house_id. lease.id and source are primitives, so a new lease is still sent with lease.id of
     * "0".
     */
    @FormUrlEncoded
    @POST("/piece/LeaseHandle/checkTenancy")
    Observable<BaseResponse<Object>> getleasetime(
            @Field("orders_id") long id,
            @Field("lease.id") long lease_id,
            @Field("rent_begin") String rent_begin,
            @Field("rent_end") String rent_end,
            @Field("source") int source
    );

    /**
     * Same path as getleasetime, but with house_id in place of orders_id. Arguments are in a
     * different order, so positional calls cannot be swapped between them.
     */
    @FormUrlEncoded
    @POST("/piece/LeaseHandle/checkTenancy")
    Observable<BaseResponse<Object>>getleasetimes(
            @Field("lease.id") long lease_id,
            @Field("rent_begin") String rent_begin,
            @Field("rent_end") String rent_end,
            @Field("source") int source,
            @Field("house_id") long house_id
    );


    /**
     * A single phone key sent to a common path. The payload is typed Object, so no data field is
     * decoded beyond what BaseResponse itself holds.
     */
    @FormUrlEncoded
    @POST("/common/smsHandle/sendSmsCode")
    Observable<BaseResponse<Object>> getPhoneCode(
            @Field("phone") String phone
    );

    /**
     * Landlord lEasyList with gethomeleaseman's key set. show_bs is boxed, so null leaves it out.
     */
    @FormUrlEncoded
    @POST("/piece/landlord/lightTrustHandle/lEasyList")
    Observable<BaseResponse<List<ManLeaseBean>>> landhomeitem(
            @Field("house_id") String house_id,
            @Field("show_bs") Integer show_bs,
            @Field("page") int page,
            @Field("limit") int limit
    );

    /**
     * hlEasyList twin of landhomeitem, with the same four keys and the ManLeaseBean element type.
     */
    @FormUrlEncoded
    @POST("/piece/landlord/lightTrustHandle/hlEasyList")
    Observable<BaseResponse<List<ManLeaseBean>>> landhomelight(
            @Field("house_id") String house_id,
            @Field("show_bs") Integer show_bs,
            @Field("page") int page,
            @Field("limit") int limit
    );


    /**
     * Looks up by the camelCase key cardNo and returns a String payload.
     */
    @FormUrlEncoded
    @POST("/piece/newUserHandle/cardBin")
    Observable<BaseResponse<String>> getbankname(
            @Field("cardNo") String cardNo
    );

    /**
     * A single code key to unBind. A null code sends an empty form.
     */
    @FormUrlEncoded
    @POST("/piece/newUserHandle/unBind")
    Observable<BaseResponse<Object>> getdissbank(
            @Field("code") String code
    );

    /**
     * Tenant full calculation with the plural bills_ids. getpaypart, next, sends the singular
     * bills_id.
     */
    @FormUrlEncoded
    @POST("/piece/PaymentHandle/calculateAmount")
    Observable<BaseResponse<PayMoneyBean>> getpaymoney(
            @Field("bills_ids") String bills_ids
    );

    /**
     * The partial calculation takes one bill under bills_id, unlike the plural key the full
     * calculation uses.
     */
    @FormUrlEncoded
    @POST("/piece/PaymentHandle/calculateAmountPartial")
    Observable<BaseResponse<PayMoneyBean>> getpaypart(
            @Field("bills_id") String bills_id
    );

    /**
     * Full-payment form with bills_ids. Its partial sibling sends bills_id. Both return a String
     * payload.
     */
    @FormUrlEncoded
    @POST("/piece/PaymentHandle/toPayByBank")
    Observable<BaseResponse<String>> getbankpay(
            @Field("bills_ids") String bills_ids
    );

    /**
     * Partial bank payment for a single bills_id.
     */
    @FormUrlEncoded
    @POST("/piece/PaymentHandle/toPayByBankPartial")
    Observable<BaseResponse<String>> getbankpartpay(
            @Field("bills_id") String bills_id
    );

    /**
     * Full-payment variant, sending the plural bills_ids key and expecting a String back.
     */
    @FormUrlEncoded
    @POST("/piece/PaymentHandle/toPayByWx")
    Observable<BaseResponse<String>> getWXpay(
            @Field("bills_ids") String bills_ids
    );

    /**
     * Partial variant of getWXpay, sending one bills_id.
     */
    @FormUrlEncoded
    @POST("/piece/PaymentHandle/toPayByWxPartial")
    Observable<BaseResponse<String>> getWXpartpay(
            @Field("bills_id") String bills_id
    );

    /**
     * Full-payment variant using bills_ids, like the bank and Wx full forms.
     */
    @FormUrlEncoded
    @POST("/piece/PaymentHandle/toPayByZFB")
    Observable<BaseResponse<String>> getZFBpay(
            @Field("bills_ids") String bills_ids
    );

    /**
     * Partial variant, keyed by the singular bills_id, like the other two partial payment calls.
     */
    @FormUrlEncoded
    @POST("/piece/PaymentHandle/toPayByZFBPartial")
    Observable<BaseResponse<String>> getZFBpartpay(
            @Field("bills_id") String bills_id
    );

    // smsCode: 短信验证码; uniqueCode: 设备唯一标识
    @FormUrlEncoded
    @POST("piece/PaymentHandle/toPayByCode")
    Observable<BaseResponse<Object>> getGoPay(
            @Field("smsCode") String smsCode,
            @Field("uniqueCode") String uniqueCode
    );

    /**
     * One of three empty-body furniture lists (jointFurnis, wholeFurnis, roomFurnis). All decode
     * into PoltNameBean lists.
     */
    @POST("/common/furniHandle/jointFurnis")
    Observable<BaseResponse<List<PoltNameBean>>> gethomesdeploy();

    /**
     * wholeFurnis sibling of gethomesdeploy. No input is sent.
     */
    @POST("/common/furniHandle/wholeFurnis")
    Observable<BaseResponse<List<PoltNameBean>>> gethomedeploy();

    /**
     * Returns a single String for a scenes key, not a list.
     */
    @FormUrlEncoded
    @POST("/common/dictShow/fileLabels")
    Observable<BaseResponse<String>> getimglocal(
            @Field("scenes") String scenes
    );

    /**
     * Empty-body POST decoding into BannerBean elements. homebotbanner reads a separate path into
     * BannerBotBean.
     */
    @POST("/common/AdAction/bns")
    Observable<BaseResponse<List<BannerBean>>> homebanner();

    /**
     * Empty-body sibling of homebanner with its own element type.
     */
    @POST("/common/AdAction/ads")
    Observable<BaseResponse<List<BannerBotBean>>> homebotbanner();

    /**
     * The Java parameter is called city, but the form key is city_id, and it is always sent.
     */
    @FormUrlEncoded
    @POST("/piece/indexShow/blist")
    Observable<BaseResponse<List<BuniseBean>>> homebusine(
            @Field("city_id") int city
    );

    /**
     * Every key is dotted under "contact.". ident and apartment_scale are ints and always present,
     * while null Strings are skipped.
     */
    @FormUrlEncoded
    @POST("/piece/ContactUsHandle/save")
    Observable<BaseResponse<Object>> sendMess(
            @Field("contact.ident") int ident,
            @Field("contact.name") String name,
            @Field("contact.apartment_name") String apartment_name,
            @Field("contact.apartment_scale") int apartment_scale,
            @Field("contact.phone") String phone,
            @Field("contact.remark") String remark
    );

    /**
     * Phone and password travel in the form body, not the URL. The UserBean payload is the same
     * type loginPhoneCode and getwxishave return.
     */
    @FormUrlEncoded
    @POST("/piece/userHandle/loginPassword")
    Observable<BaseResponse<UserBean>> loginPassword(
            @Field("phone") String phone,
            @Field("password") String password
    );

    /**
     * The code key is the lowercase smscode, the same spelling that register, reset and
     * phone-change use.
     */
    @FormUrlEncoded
    @POST("/piece/userHandle/loginSmsCode")
    Observable<BaseResponse<UserBean>> loginPhoneCode(
            @Field("phone") String phone,
            @Field("smscode") String smscode
    );

    /**
     * Posts only lease.id to the billsPreview path that billlooks fills with full lease terms.
     */
    @FormUrlEncoded
    @POST("/piece/BillsProce/billsPreview")
    Observable<BaseResponse<List<BilllookBean>>> billlookser(
            @Field("lease.id") long leaseid
    );

    /**
     * The bill type goes under the dotted key bills_type.id. amount is a String, sent exactly as
     * formatted by the caller.
     */
    @FormUrlEncoded
    @POST("/piece/merch/billsProce/add")
    Observable<BaseResponse<Object>> addbillone(
            @Field("lease_id") String lease_id,
            @Field("bills_type.id") String type,
            @Field("amount") String amount,
            @Field("defray_time") String defray_time,
            @Field("vouchers") String vouchers,
            @Field("remark") String remark,
            @Field("payer") String payer,
            @Field("payee") String payee

    );

    /**
     * source is an int and always sent. getPThomeconfig posts only house_id to the plate path.
     */
    @FormUrlEncoded
    @POST("/piece/merch/houseConfProce/getConf")
    Observable<BaseResponse<ConfigBean>> gethomeconfig(
            @Field("house_id") String id,
            @Field("source") int source
    );

    /**
     * Sends house_id alone, with no source key, and decodes into the same ConfigBean as
     * gethomeconfig.
     */
    @FormUrlEncoded
    @POST("/piece/plate/houseConfProce/getConf")
    Observable<BaseResponse<ConfigBean>> getPThomeconfig(
            @Field("house_id") String id
    );

    /**
     * Every key sits under "conf.". The booleans go through the default string conversion as
     * "true" or "false". conf.id is an int, so a new config still sends "0". mortgage and
     * payfor_once are Strings here, whereas the house forms send them as ints.
     */
    @FormUrlEncoded
    @POST("/piece/merch/houseConfProce/save")
    Observable<BaseResponse<Object>> pushhomeconfig(
            @Field("conf.id") int id,
            @Field("conf.house_id") String house_id,
            @Field("conf.source") int source,
            @Field("conf.rent_type") int rent_type,
            @Field("conf.rent_price") String rent_price,
            @Field("conf.rent_min") String rent_min,
            @Field("conf.rent_max") String rent_max,
            @Field("conf.bills") String bills,
            @Field("conf.period_bills") String period_bills,
            @Field("conf.bills_uneditable") boolean bills_uneditable,
            @Field("conf.period_bills_uneditable") boolean period_bills_uneditable,
            @Field("conf.charge_type") int charge_type,
            @Field("conf.charge_beforeday") int charge_beforeday,
            @Field("conf.charge_onmonthday") int charge_onmonthday,
            @Field("conf.charge_uneditable") boolean charge_uneditable,
            @Field("conf.rent_include") String rent_include,
            @Field("conf.rent_include_uneditable") boolean rent_include_uneditable,
            @Field("conf.furniture_list") String furniture_list,
            @Field("conf.furniture_list_uneditable") boolean furniture_list_uneditable,
            @Field("conf.remark") String remark,
            @Field("conf.remark_uneditable") boolean remark_uneditable,
            @Field("conf.mortgage") String mortgage,
            @Field("conf.payfor_once") String payfor_once,
            @Field("conf.roomnotes") String roomnotes
    );

    /**
     * Periodic bill with a date range. The spelling pay_for_once differs from payfor_once
     * elsewhere, so the key must be kept exactly. charge_type and charge_num are ints and always
     * sent.
     */
    @FormUrlEncoded
    @POST("/piece/merch/billsProce/addPeriodicBill")
    Observable<BaseResponse<Object>> addbillthree(
            @Field("lease_id") String lease_id,
            @Field("startDate") String startDate,
            @Field("endDate") String endDate,
            @Field("bills_type.id") String type,
            @Field("amount") String amount,
            @Field("pay_for_once") int pay_for_once,
            @Field("vouchers") String vouchers,
            @Field("remark") String remark,
            @Field("charge_type") int charge_type,
            @Field("charge_num") int charge_num,
            @Field("payer") String payer,
            @Field("payee") String payee

    );

    /**
     * A periodic bill tied to the lease, with no date range or charge keys. bills_type.id is
     * dotted, as in addbillone.
     */
    @FormUrlEncoded
    @POST("/piece/merch/billsProce/addPeriodicBill4Lease")
    Observable<BaseResponse<Object>> addbilltwo(
            @Field("lease_id") String lease_id,
            @Field("bills_type.id") String type,
            @Field("amount") String amount,
            @Field("vouchers") String vouchers,
            @Field("remark") String remark,
            @Field("payer") String payer,
            @Field("payee") String payee

    );

    /**
     * Third empty-body furniture list, reading roomFurnis into PoltNameBean elements.
     */
    @POST("/common/furniHandle/roomFurnis")
    Observable<BaseResponse<List<PoltNameBean>>> getsplithometype();

    /**
     * Like enteringAutonymMessage, this builds the form from a map, and any null key or value
     * makes Retrofit throw while building the request. Values are already Strings here.
     */
    @FormUrlEncoded
    @POST("/piece/newUserHandle/upBankInfo")
    Observable<BaseResponse<Object>> getbindbank(@FieldMap Map<String, String> fields);

    /**
     * Empty-body plate call whose list elements are GroupBean, the same element type as its merch
     * twin.
     */
    @POST("/piece/plate/managerBase/allOrganizList")
    Observable<BaseResponse<List<GroupBean>>> merchgrouplistpt();

    /**
     * Merch twin of merchgrouplistpt. Nothing is sent in the body.
     */
    @POST("/piece/merch/managerBase/allOrganizList")
    Observable<BaseResponse<List<GroupBean>>> merchgrouplist();

    /**
     * Two String keys. A null remark is omitted rather than sent empty.
     */
    @FormUrlEncoded
    @POST("/piece/plate/newHouseOrdersHandle/commitIntention")
    Observable<BaseResponse<Object>> commitorder(
            @Field("orders_id") String id,
            @Field("remark") String remark
    );

    /**
     * Empty-body plate label list of PoltNameBean. addhomelocalpt and detailhomelocalpt add and
     * remove entries on the same controller.
     */
    @POST("/piece/plate/houseLabelProce/list")
    Observable<BaseResponse<List<PoltNameBean>>> gethomelocalpt();

    /**
     * Merch twin of gethomelocalpt, also sending no body.
     */
    @POST("/piece/merch/houseLabelProce/list")
    Observable<BaseResponse<List<PoltNameBean>>> gethomelocal();

    /**
     * Merch joint-house edit. It sends consign_time and roomnotes, which the plate
     * splithomeupdatapt replaces with lfee and ufee. All values are Strings, so any null drops its
     * key.
     */
    @FormUrlEncoded
    @POST("/piece/merch/houseJointProce/edit")
    Observable<BaseResponse<Object>> splithomeupdata(
            @Field("house.id") String id,
            @Field("house.files") String files,
            @Field("house.furnis") String furnis,
            @Field("house.consign_time") String consign,
            @Field("house.maintainer.id") String maintainer,
            @Field("house.files_labels") String imglocal,
            @Field("house.roomnotes") String roomnotes
    );

    /**
     * Plate joint-house edit with lfee and ufee in place of consign_time and roomnotes.
     */
    @FormUrlEncoded
    @POST("/piece/plate/houseJointProce/edit")
    Observable<BaseResponse<Object>> splithomeupdatapt(
            @Field("house.id") String id,
            @Field("house.files") String files,
            @Field("house.furnis") String furnis,
            @Field("house.lfee") String lfee,
            @Field("house.ufee") String ufee,
            @Field("house.maintainer.id") String maintainer,
            @Field("house.files_labels") String imglocal
    );

    /**
     * The Integer payload is the new entry's result. delpub removes by an int id on the same merch
     * controller.
     */
    @FormUrlEncoded
    @POST("/piece/merch/furnitureListController/save")
    Observable<BaseResponse<Integer>> addpub(
            @Field("type") int type,
            @Field("name") String pubname
    );

    /**
     * Plate twin of addpub with the same type and name keys.
     */
    @FormUrlEncoded
    @POST("/piece/plate/furnitureListController/save")
    Observable<BaseResponse<Integer>> addpubpt(
            @Field("type") int type,
            @Field("name") String pubname
    );

    /**
     * Takes an int id, so 0 is sent as "0" instead of being omitted.
     */
    @FormUrlEncoded
    @POST("/piece/merch/furnitureListController/remove")
    Observable<BaseResponse<Object>> delpub(
            @Field("id") int id
    );

    /**
     * Plate twin of delpub.
     */
    @FormUrlEncoded
    @POST("/piece/plate/furnitureListController/remove")
    Observable<BaseResponse<Object>> delpubpt(
            @Field("id") int id
    );

    /**
     * Merch houseJointProce/detail decodes into FullHomeBean, while the plate call on the same
     * controller, getonehomedetailpt, decodes into OneHomeBean.
     */
    @FormUrlEncoded
    @POST("/piece/merch/houseJointProce/detail")
    Observable<BaseResponse<FullHomeBean>> splithomedetail(
            @Field("house_id") String house_id
    );

    /**
     * Merch room-level detail decoding into OneHomeBean.
     */
    @FormUrlEncoded
    @POST("/piece/merch/houseRoomProce/detail")
    Observable<BaseResponse<OneHomeBean>> getonehomedetail(
           @Field("house_id") String house_id
    );

    /**
     * Plate joint detail using OneHomeBean, unlike the merch joint detail's FullHomeBean.
     */
    @FormUrlEncoded
    @POST("/piece/plate/houseJointProce/detail")
    Observable<BaseResponse<OneHomeBean>> getonehomedetailpt(
            @Field("house_id") String house_id
    );

    /**
     * Room-level edit. mortgage, payfor_once and direction are ints and always sent, while price,
     * deposit and built_up are Strings that vanish when null. splithomecopypt sends the identical
     * key set.
     */
    @FormUrlEncoded
    @POST("/piece/merch/houseRoomProce/edit")
    Observable<BaseResponse<Object>> splithomecopy(
            @Field("house.id") String id,
            @Field("house.price") String price,
            @Field("house.deposit") String deposit,
            @Field("house.mortgage") int mortgage,
            @Field("house.payfor_once") int payfor_once,
            @Field("house.built_up") String built_up,
            @Field("house.direction") int direction,
            @Field("house.label") String label,
            @Field("house.furnis") String furnis,
            @Field("house.remark") String remark,
            @Field("house.files") String files,
            @Field("house.title") String title,
            @Field("house.files_labels") String imglocal,
            @Field("house.roomnotes") String roomnotes
    );

    /**
     * Plate twin of splithomecopy with the same keys in the same order.
     */
    @FormUrlEncoded
    @POST("/piece/plate/houseRoomProce/edit")
    Observable<BaseResponse<Object>> splithomecopypt(
            @Field("house.id") String id,
            @Field("house.price") String price,
            @Field("house.deposit") String deposit,
            @Field("house.mortgage") int mortgage,
            @Field("house.payfor_once") int payfor_once,
            @Field("house.built_up") String built_up,
            @Field("house.direction") int direction,
            @Field("house.label") String label,
            @Field("house.furnis") String furnis,
            @Field("house.remark") String remark,
            @Field("house.files") String files,
            @Field("house.title") String title,
            @Field("house.files_labels") String imglocal,
            @Field("house.roomnotes") String roomnotes
    );

    /**
     * Deletes by the String house_id key. A null id sends an empty form.
     */
    @FormUrlEncoded
    @POST("/piece/merch/houseJointProce/del")
    Observable<BaseResponse<Object>> splithomedel(
            @Field("house_id") String id
    );

    /**
     * Room-level show. homespreadcancel is the matching hidden call, and each has a plate twin.
     */
    @FormUrlEncoded
    @POST("/piece/merch/houseRoomProce/show")
    Observable<BaseResponse<Object>> homespread(
            @Field("house_id") String id
    );

    /**
     * Plate room-level show, sending the same house_id key as the merch version.
     */
    @FormUrlEncoded
    @POST("/piece/plate/houseRoomProce/show")
    Observable<BaseResponse<Object>> homespreadpt(
            @Field("house_id") String id
    );

    /**
     * Room-level hidden call, the counterpart of homespread.
     */
    @FormUrlEncoded
    @POST("/piece/merch/houseRoomProce/hidden")
    Observable<BaseResponse<Object>> homespreadcancel(
           @Field("house_id") String id
    );

    /**
     * Plate room-level hidden call.
     */
    @FormUrlEncoded
    @POST("/piece/plate/houseRoomProce/hidden")
    Observable<BaseResponse<Object>> homespreadcancelpt(
            @Field("house_id") String id
    );

    /**
     * Posts to notRent with only a house_id. updatahometype posts to rented and also sends a
     * reason.
     */
    @FormUrlEncoded
    @POST("/piece/plate/houseShow/notRent")
    Observable<BaseResponse<Object>> jjcanceltype(
            @Field("house_id") String id
    );

    /**
     * Posts the house_id to housewholeProce/del, whereas detailjjhomes targets
     * houseJointProce/del.
     */
    @FormUrlEncoded
    @POST("/piece/plate/housewholeProce/del")
    Observable<BaseResponse<Object>> detailjjhome(
            @Field("house_id") String id
    );

    /**
     * Deletes a label by label_id. Labels are created through addhomelocal under the key
     * label.name.
     */
    @FormUrlEncoded
    @POST("/piece/merch/houseLabelProce/del")
    Observable<BaseResponse<Object>> detailhomelocal(
           @Field("label_id") String label_id
    );

    /**
     * Plate twin of detailhomelocal.
     */
    @FormUrlEncoded
    @POST("/piece/plate/houseLabelProce/del")
    Observable<BaseResponse<Object>> detailhomelocalpt(
            @Field("label_id") String label_id
    );

    /**
     * Sends the dotted label.name. The Integer payload is the label-creation result.
     */
    @FormUrlEncoded
    @POST("/piece/merch/houseLabelProce/save")
    Observable<BaseResponse<Integer>> addhomelocal(
            @Field("label.name") String labelname
    );

    /**
     * Plate twin of addhomelocal.
     */
    @FormUrlEncoded
    @POST("/piece/plate/houseLabelProce/save")
    Observable<BaseResponse<Integer>> addhomelocalpt(
            @Field("label.name") String labelname
    );

    /**
     * All three keys are Strings under "remark.". A null remark.id is left out of the form.
     */
    @FormUrlEncoded
    @POST("/piece/plate/houseRemarkProce/save")
    Observable<BaseResponse<Integer>> addhomeremarkpt(
            @Field("remark.id") String remark_id,
            @Field("remark.title") String remark_title,
            @Field("remark.content") String remark_content
    );

    /**
     * Whole-house hidden on the plate path. onehomespreadpt is the matching show.
     */
    @FormUrlEncoded
    @POST("/piece/plate/houseWholeProce/hidden")
    Observable<BaseResponse<Object>> onehomespreadcancelpt(
            @Field("house_id") String id
    );

    /**
     * Plate whole-house show.
     */
    @FormUrlEncoded
    @POST("/piece/plate/houseWholeProce/show")
    Observable<BaseResponse<Object>> onehomespreadpt(
            @Field("house_id") String id
    );

    /**
     * Merch whole-house show, a twin of onehomespreadpt.
     */
    @FormUrlEncoded
    @POST("/piece/merch/houseWholeProce/show")
    Observable<BaseResponse<Object>> onehomespread(
            @Field("house_id") String id
    );

    /**
     * Merch whole-house hidden.
     */
    @FormUrlEncoded
    @POST("/piece/merch/houseWholeProce/hidden")
    Observable<BaseResponse<Object>> onehomespreadcancel(
            @Field("house_id") String id
    );

    /**
     * Merch twin of addhomeremarkpt, with the same three dotted remark keys.
     */
    @FormUrlEncoded
    @POST("/piece/merch/houseRemarkProce/save")
    Observable<BaseResponse<Integer>> addhomeremark(
            @Field("remark.id") String remark_id,
            @Field("remark.title") String remark_title,
            @Field("remark.content") String remark_content
    );

    /**
     * Empty-body plate list decoding into RemarkBean.
     */
    @POST("/piece/plate/houseRemarkProce/list")
    Observable<BaseResponse<List<RemarkBean>>> gethomeremarkpt();

    /**
     * Merch twin of gethomeremarkpt. No body is sent.
     */
    @POST("/piece/merch/houseRemarkProce/list")
    Observable<BaseResponse<List<RemarkBean>>> gethomeremark();

    /**
     * Deletes by the undotted remark_id, unlike the dotted remark.id used when saving.
     */
    @FormUrlEncoded
    @POST("/piece/merch/houseRemarkProce/del")
    Observable<BaseResponse<Object>> detailhomeremark(
            @Field("remark_id") String remark_id
    );

    /**
     * Plate twin of detailhomeremark.
     */
    @FormUrlEncoded
    @POST("/piece/plate/houseRemarkProce/del")
    Observable<BaseResponse<Object>> detailhomeremarkpt(
            @Field("remark_id") String remark_id
    );

    /**
     * Sends a link String and gets back a String payload.
     */
    @FormUrlEncoded
    @POST("/piece/commonFileHandle/link2id")
    Observable<BaseResponse<String>> infourl(
           @Field("link") String link
    );

    /**
     * Merch joint-house creation with a String payload. bedroom, living_room, toilet, elevator and
     * room_name_type are ints and always present. Floors and area are Strings, so a null drops
     * that key.
     */
    @FormUrlEncoded
    @POST("/piece/merch/houseJointProce/add")
    Observable<BaseResponse<String>> addhomespit(
            @Field("house.branch.id") String branch,
            @Field("house.district.id") String district,
            @Field("house.building_number") String building,
            @Field("house.unit_number") String unit,
            @Field("house.house_number") String rom,
            @Field("house.bedroom") int bedroom,
            @Field("house.living_room") int living_room,
            @Field("house.toilet") int toilet,
            @Field("house.built_up") String built_up,
            @Field("house.max_floor") String max_floor,
            @Field("house.in_floor") String in_floor,
            @Field("house.elevator") int elevator,
            @Field("house.furnis") String furnis,
            @Field("house.room_name_type") int room_name_type,
            @Field("house.files") String files,
            @Field("house.consign_time") String consign_time,
            @Field("house.title") String title,
            @Field("house.maintainer.id") String maintainer,
            @Field("house.files_labels") String imglocal,
            @Field("house.roomnotes") String roomnotes
    );

    /**
     * city_id is always sent as an int, while a null district_name leaves the search text out.
     */
    @FormUrlEncoded
    @POST("/piece/merch/districtHandle/list")
    Observable<BaseResponse<List<PoltNameBean>>> getenterplotlist(
            @Field("city_id") int city,
            @Field("district_name") String district_name
    );

    /**
     * Same result type as getenterplotlist, but the text key is name rather than district_name.
     */
    @FormUrlEncoded
    @POST("/piece/plate/OldHouseHandle/relist")
    Observable<BaseResponse<List<PoltNameBean>>> getenterplotlistold(
            @Field("city_id") int city,
            @Field("name") String name
    );

    /**
     * Plate twin of getenterplotlist with the same two keys.
     */
    @FormUrlEncoded
    @POST("/piece/plate/districtHandle/list")
    Observable<BaseResponse<List<PoltNameBean>>> getenterplotlistpt(
            @Field("city_id") int city,
            @Field("district_name") String district_name
    );

    /**
     * Plate joint-house creation: addhomespit's house keys plus a landlord.* block and the lfee,
     * ufee, deed and notes house fields.
     */
    @FormUrlEncoded
    @POST("/piece/plate/houseJointProce/add")
    Observable<BaseResponse<String>> addhomespitpt(
            @Field("house.branch.id") String branch,
            @Field("house.district.id") String district,
            @Field("house.building_number") String building,
            @Field("house.unit_number") String unit,
            @Field("house.house_number") String rom,
            @Field("house.bedroom") int bedroom,
            @Field("house.living_room") int living_room,
            @Field("house.toilet") int toilet,
            @Field("house.built_up") String built_up,
            @Field("house.max_floor") String max_floor,
            @Field("house.in_floor") String in_floor,
            @Field("house.elevator") int elevator,
            @Field("house.furnis") String furnis,
            @Field("house.room_name_type") int room_name_type,
            @Field("house.files") String files,
            @Field("house.consign_time") String consign_time,
            @Field("landlord.name") String landlord,
            @Field("landlord.sex") String sex,
            @Field("landlord.phone") String phone,
            @Field("landlord.code_num") String code_num,
            @Field("landlord.region") String region,
            @Field("landlord.address") String address,
            @Field("landlord.person_images") String img,
            @Field("house.lfee") String lfee,
            @Field("house.ufee") String ufee,
            @Field("house.deed") String deed,
            @Field("house.notes") String notes,
            @Field("house.maintainer.id") String maintainer,
            @Field("house.title") String title,
            @Field("house.files_labels") String imglocal,
            @Field("house.roomnotes") String roomnotes
    );

    /**
     * Mixes the dotted district.* keys with an undotted adcode.
     */
    @FormUrlEncoded
    @POST("/piece/plate/districtHandle/add")
    Observable<BaseResponse<Object>> addpoltpt(
            @Field("district.name") String district,
            @Field("adcode") String adcode,
            @Field("district.address") String arresss,
            @Field("district.position") String poston
    );

    /**
     * landlord.code_type is a primitive int here, while addoldhome takes it as a boxed Integer
     * that can be omitted.
     */
    @FormUrlEncoded
    @POST("/piece/plate/oldHouseHandle/editlinfo")
    Observable<BaseResponse<Object>> oldfdupdata(
            @Field("landlord.name") String name,
            @Field("landlord.sex") String sex,
            @Field("landlord.phone") String phone,
            @Field("landlord.code_type") int code_type,
            @Field("landlord.code_num") String code_num,
            @Field("landlord.region") String region,
            @Field("landlord.address") String address,
            @Field("landlord.person_images") String image,
            @Field("id") String id,
            @Field("property") String property,
            @Field("property_images") String property_images,
            @Field("notes") String notes
    );

    /**
     * The keys are undotted, unlike addoldhome's house.* keys. direction and sale_status are ints
     * and always sent.
     */
    @FormUrlEncoded
    @POST("/piece/plate/oldHouseHandle/edithinfo")
    Observable<BaseResponse<Object>> oldhomeupdata(
            @Field("id") String id,
            @Field("price") String price,
            @Field("total_price") String total_price,
            @Field("files") String files,
            @Field("files_labels") String files_labels,
            @Field("labels") String labels,
            @Field("desc") String desc,
            @Field("remarks") String remarks,
            @Field("maintainer_id") String maintainer_id,
            @Field("direction") int direction,
            @Field("sale_status") int sale_status
    );

    /**
     * A single String house_id. The Object payload carries no decoded result.
     */
    @FormUrlEncoded
    @POST("/piece/plate/oldHouseOrdersHandle/b4leaseck")
    Observable<BaseResponse<Object>> checkoldsign(
            @Field("house_id") String house_id
    );

    /**
     * Merch twin of addpoltpt, with the same district.* and adcode keys.
     */
    @FormUrlEncoded
    @POST("/piece/merch/districtHandle/add")
    Observable<BaseResponse<Object>> addpolt(
            @Field("district.name") String district,
            @Field("adcode") String adcode,
            @Field("district.address") String arresss,
            @Field("district.position") String poston
    );


    /**
     * The top-level keys re_name, adcode, re_addr and position sit beside the dotted region.id and
     * branch.id.
     */
    @FormUrlEncoded
    @POST("/piece/plate/oldHouseHandle/addRealEstate")
    Observable<BaseResponse<Object>> addpoltold(
            @Field("re_name") String re_name,
            @Field("adcode") String adcode,
            @Field("re_addr") String arresss,
            @Field("position") String poston,
            @Field("region.id") String region,
            @Field("branch.id") String branch
    );

    /**
     * landlord.code_type is a boxed Integer and is omitted when null. Floors are ints here,
     * although the rental house forms send them as Strings.
     */
    @FormUrlEncoded
    @POST("/piece/plate/oldHouseHandle/addHouse")
    Observable<BaseResponse<Object>> addoldhome(
            @Field("landlord.name") String landlord,
            @Field("landlord.sex") String sex,
            @Field("landlord.phone") String phones,
            @Field("house.property") String property,
            @Field("landlord.code_type") Integer code_type,
            @Field("landlord.code_num") String code_num,
            @Field("landlord.region") String region,
            @Field("landlord.address") String address,
            @Field("landlord.person_images") String image,
            @Field("house.property_images") String property_images,
            @Field("house.notes") String notes,
            @Field("house.real_estate.id") String real_estate,
            @Field("house.building_number") String building_number,
            @Field("house.unit_number") String unit_number,
            @Field("house.house_number") String house_number,
            @Field("house.bedroom") int bedroom,
            @Field("house.living_room") int livingroom,
            @Field("house.toilet") int toilet,
            @Field("house.max_floor") int max_floor,
            @Field("house.in_floor") int in_floor,
            @Field("house.built_up") String built_up,
            @Field("house.elevator") int elevator,
            @Field("house.branch.id") String branch,
            @Field("house.usage") String usage,
            @Field("house.price") String price,
            @Field("house.total_price") String total_price,
            @Field("house.direction") int direction,
            @Field("house.files") String files,
            @Field("house.files_labels") String files_labels,
            @Field("house.labels") String labels,
            @Field("house.desc") String desc,
            @Field("house.remarks") String remarks,
            @Field("house.maintainer.id") String maintainer_id

    );

    /**
     * Sends a single sign_info String for a house and order. oldlooksign previews the same
     * sign_info without an order, and oldsignupdata adds lease.id.
     */
    @FormUrlEncoded
    @POST("/piece/plate/oldHouseOrdersHandle/addLease")
    Observable<BaseResponse<Object>> oldsign(
            @Field("lease.sign_info") String sign_info,
            @Field("lease.house.id") String id,
            @Field("lease.orders_id") String orders_id
    );

    /**
     * Preview counterpart of oldsign. It returns a String payload and sends no orders_id.
     */
    @FormUrlEncoded
    @POST("/piece/plate/oldHouseOrdersHandle/preview")
    Observable<BaseResponse<String>> oldlooksign(
           @Field("lease.sign_info") String sign_info,
           @Field("lease.house.id") String id
    );

    /**
     * oldsign's keys plus lease.id to identify the lease being edited.
     */
    @FormUrlEncoded
    @POST("/piece/plate/oldHouseOrdersHandle/editLease")
    Observable<BaseResponse<Object>> oldsignupdata(
            @Field("lease.sign_info") String sign_info,
            @Field("lease.house.id") String house_id,
            @Field("lease.orders_id") String orders_id,
            @Field("lease.id") String id
    );

    /**
     * A single lease_id key. The payload is OldMessBean.
     */
    @FormUrlEncoded
    @POST("/piece/plate/oldHouseOrdersHandle/lease_details")
    Observable<BaseResponse<OldMessBean>> oldsignmess(
            @Field("lease_id") String lease_id
    );

    /**
     * Revokes using both lease_id and orders_id plus follow. The other revoke calls send only one
     * id.
     */
    @FormUrlEncoded
    @POST("/piece/plate/oldHouseOrdersHandle/revokeSignFlow")
    Observable<BaseResponse<Object>> oldsigndiss(
            @Field("lease_id") String lease_id,
            @Field("orders_id") String orders_id,
            @Field("follow") String follow
    );


    /**
     * Landlord repair order with the same keys as addmaintain. house.id is a primitive long and is
     * always sent.
     */
    @FormUrlEncoded
    @POST("/piece/landlord/maintenanceHandle/addRepairOrder")
    Observable<BaseResponse<Object>> landaddmaintain(
            @Field("house.id") long id,
            @Field("customs_name") String name,
            @Field("customs_phone") String phome,
            @Field("expected0") String expected0,
            @Field("expected1") String expected1,
            @Field("images") String images,
            @Field("depict") String depict,
            @Field("repair_type") String repair_type
    );

    /**
     * Landlord cleaning order with addsweep's keys. clean_type is always sent as an int.
     */
    @FormUrlEncoded
    @POST("/piece/landlord/maintenanceHandle/addCleanOrder")
    Observable<BaseResponse<Object>> landaddsweep(
            @Field("house.id") long id,
            @Field("customs_name") String name,
            @Field("customs_phone") String phome,
            @Field("expected0") String expected0,
            @Field("expected1") String expected1,
            @Field("clean_type") int clean_type,
            @Field("depict") String depict,
            @Field("area_ids") String area_ids
    );


    /**
     * Merch maintenance follow-up. wxaddmess sends the same id and follow keys to the repair path.
     */
    @FormUrlEncoded
    @POST("/piece/merch/maintenanceHandle/addFollow")
    Observable<BaseResponse<Object>> manwxaddmess(
            @Field("id") String code,
            @Field("follow") String follow
    );

    /**
     * Repair-path twin of manwxaddmess.
     */
    @FormUrlEncoded
    @POST("/piece/repair/maintenanceHandle/addFollow")
    Observable<BaseResponse<Object>> wxaddmess(
            @Field("id") String code,
            @Field("follow") String follow
    );

    /**
     * maintenance.id is an int and always sent. newlyphoto sends the same keys to the non-landlord
     * path.
     */
    @FormUrlEncoded
    @POST("/piece/landlord/maintenanceHandle/additionFiles")
    Observable<BaseResponse<Object>> newlyphotoland(
            @Field("maintenance.id") int id,
            @Field("files") String files
    );

    /**
     * Non-landlord twin of newlyphotoland.
     */
    @FormUrlEncoded
    @POST("/piece/maintenanceHandle/additionFiles")
    Observable<BaseResponse<Object>> newlyphoto(
            @Field("maintenance.id") int id,
            @Field("files") String files
    );

    /**
     * Both ids are Strings under dotted keys. A null user.id sends only maintenance.id.
     */
    @FormUrlEncoded
    @POST("/piece/merch/maintenanceHandle/allocation")
    Observable<BaseResponse<Object>> updatataker(
            @Field("maintenance.id") String id,
            @Field("user.id") String user_id
    );

    /**
     * Same two keys as updatamanage, posted to the old-house orders path.
     */
    @FormUrlEncoded
    @POST("/piece/plate/oldHouseOrdersHandle/changeManager")
    Observable<BaseResponse<Object>> oldupdataman(
            @Field("orders_id") String orders_id,
            @Field("manager_id") String manager_id
    );

    /**
     * Same two keys as updatamanage, posted to the new-house orders path.
     */
    @FormUrlEncoded
    @POST("/piece/plate/newHouseOrdersHandle/changeManager")
    Observable<BaseResponse<Object>> newupdataman(
            @Field("orders_id") String orders_id,
            @Field("manager_id") String manager_id
    );

    /**
     * Empty-body merch list decoding into PoltNameBean.
     */
    @POST("/piece/merch/branchProce/list")
    Observable<BaseResponse<List<PoltNameBean>>> getstorelist();

    /**
     * Plate twin of getstorelist.
     */
    @POST("/piece/plate/branchProce/list")
    Observable<BaseResponse<List<PoltNameBean>>> getstorelistpt();

    /**
     * Shares the plate managerBase/ublist path and kw key with getmanagelistpt. This method
     * decodes the list into CityListBean, while that one uses WbTakerBean.
     */
    @FormUrlEncoded
    @POST("/piece/plate/managerBase/ublist")
    Observable<BaseResponse<List<CityListBean>>> whhomename(
            @Field("kw") String name
    );

    /**
     * light_trust, status, page and limit are ints and always present. Every String filter,
     * including branch_id, drops out when null.
     */
    @FormUrlEncoded
    @POST("/piece/merch/leaseHandle/examList")
    Observable<BaseResponse<List<ExaListBean>>> examinelease(
            @Field("status") int status,
            @Field("lease_id") String lease_id,
            @Field("house_info") String house_info,
            @Field("customs_name") String customs_name,
            @Field("customs_phone") String customs_phone,
            @Field("manager_name") String manager_name,
            @Field("light_trust") int light_trust,
            @Field("page") int page,
            @Field("limit") int limit,
            @Field("branch_id") String branch_id
    );

    /**
     * Same merch ublist path and kw key as getmanagelist, decoded into CityListBean instead of
     * WbTakerBean.
     */
    @FormUrlEncoded
    @POST("/piece/merch/managerBase/ublist")
    Observable<BaseResponse<List<CityListBean>>> whhomenamesh(
            @Field("kw") String name
    );

    /**
     * Empty-body call returning BillListBean elements, the same type as the landlord and tenant
     * myHouse lists.
     */
    @POST("/piece/maintenanceHandle/houses")
    Observable<BaseResponse<List<BillListBean>>> minewbcity();

    /**
     * Non-landlord repair order with landaddmaintain's keys. house.id is a long.
     */
    @FormUrlEncoded
    @POST("/piece/maintenanceHandle/addRepairOrder")
    Observable<BaseResponse<Object>> addmaintain(
            @Field("house.id") long id,
           @Field("customs_name") String name,
            @Field("customs_phone") String phome,
            @Field("expected0") String expected0,
            @Field("expected1") String expected1,
            @Field("images") String images,
            @Field("depict") String depict,
            @Field("repair_type") String repair_type
    );

    /**
     * Non-landlord cleaning order mirroring landaddsweep.
     */
    @FormUrlEncoded
    @POST("/piece/maintenanceHandle/addCleanOrder")
    Observable<BaseResponse<Object>> addsweep(
            @Field("house.id") long id,
            @Field("customs_name") String name,
            @Field("customs_phone") String phome,
            @Field("expected0") String expected0,
            @Field("expected1") String expected1,
            @Field("clean_type") int clean_type,
            @Field("depict") String depict,
            @Field("area_ids") String area_ids
    );

    /**
     * Merch order follow-up. addmessagept sends the same keys to the plate path.
     */
    @FormUrlEncoded
    @POST("/piece/merch/ClewOrdersHandle/addFollow")
    Observable<BaseResponse<Object>> addmessage(
            @Field("orders_id") long orders_id,
            @Field("follow") String follow
    );


    /**
     * Shares its path with getwxmanagelist. This variant sends many filters, where every int
     * (stage, light_trust, ident, evaluate, clean_type, paging) is always sent and every String is
     * dropped when null.
     */
    @FormUrlEncoded
    @POST("/piece/merch/maintenanceHandle/list")
    Observable<BaseResponse<List<WbListBean>>> getwxmanage(
            @Field("source") int source,
            @Field("create_start_time") String create_start_time,
            @Field("create_end_time") String create_end_time,
            @Field("expected_start_time") String expected_start_time,
            @Field("expected_end_time") String expected_end_time,
            @Field("stage") int stage,
            @Field("customs_name") String customs_name,
            @Field("customs_phone") String customs_phone,
            @Field("house_info") String house_info,
            @Field("taker_name") String taker_name,
            @Field("repair_type") String repair_type,
            @Field("light_trust") int light_trust,
            @Field("ident") int ident,
            @Field("evaluate") int evaluate,
            @Field("page") int page,
            @Field("limit") int limit,
            @Field("clean_type") int clean_type,
            @Field("branch_id") String branch_id
    );

    /**
     * Merch repair order with String house.id and admin.id. The argument order differs from
     * addmaintain, with repair_type before images.
     */
    @FormUrlEncoded
    @POST("/piece/merch/maintenanceHandle/addRepairOrder")
    Observable<BaseResponse<Object>> addmanagewx(
            @Field("house.id") String id,
            @Field("customs_name") String name,
            @Field("customs_phone") String phome,
            @Field("expected0") String expected0,
            @Field("expected1") String expected1,
            @Field("repair_type") String repair_type,
            @Field("images") String images,
            @Field("depict") String depict,
            @Field("admin.id") String admin_id
    );

    /**
     * Merch cleaning order, adding admin.id to the keys addsweep uses.
     */
    @FormUrlEncoded
    @POST("/piece/merch/maintenanceHandle/addCleanOrder")
    Observable<BaseResponse<Object>> pushmanbj(
            @Field("house.id") String id,
            @Field("customs_name") String name,
            @Field("customs_phone") String phome,
            @Field("expected0") String expected0,
            @Field("expected1") String expected1,
            @Field("clean_type") int clean_type,
            @Field("depict") String depict,
            @Field("area_ids") String area_ids,
            @Field("admin.id") String admin_id
    );

    /**
     * Same list path as getwxmanage but only source, the two creation bounds, house_id and paging.
     * The absent filters are not sent at all.
     */
    @FormUrlEncoded
    @POST("/piece/merch/maintenanceHandle/list")
    Observable<BaseResponse<List<WbListBean>>> getwxmanagelist(
            @Field("source") int source,
            @Field("create_start_time") String create_start_time,
            @Field("create_end_time") String create_end_time,
            @Field("house_id") String house_id,
            @Field("page") int page,
            @Field("limit") int limit
    );

    /**
     * Sends the same twelve listing keys as getbjWrodhomeList, myhomeList, myhomeListpt,
     * recomhomeList and superiorhouse. All but keywords are ints, so unset filters go out as "0".
     */
    @FormUrlEncoded
    @POST("/piece/repair/houseShow/list")
    Observable<BaseResponse<List<HomeListBean>>> getwxWrodhomeList(
                @Field("keywords")String keywords,
                @Field("region")int region,
                @Field("source")int source,
                @Field("bedroom")int bedroom,
                @Field("direction")int direction,
                @Field("min_price")int min_price,
                @Field("max_price")int max_price,
                @Field("furnis")int furnis,
                @Field("order")int order,
                @Field("page")int page,
                @Field("limit")int limit,
                @Field("city")int city
    );

    /**
     * Twin of getwxWrodhomeList on the clean path, with an identical key set.
     */
    @FormUrlEncoded
    @POST("/piece/clean/houseShow/list")
    Observable<BaseResponse<List<HomeListBean>>> getbjWrodhomeList(
            @Field("keywords")String keywords,
            @Field("region")int region,
            @Field("source")int source,
            @Field("bedroom")int bedroom,
            @Field("direction")int direction,
            @Field("min_price")int min_price,
            @Field("max_price")int max_price,
            @Field("furnis")int furnis,
            @Field("order")int order,
            @Field("page")int page,
            @Field("limit")int limit,
            @Field("city")int city
    );

    /**
     * Repair-path detail by int id into WxDetaiBean.
     */
    @FormUrlEncoded
    @POST("/piece/repair/maintenanceHandle/details")
    Observable<BaseResponse<WxDetaiBean>> getwxDetail(@Field("id") int repairId);

    /**
     * Merch detail takes a String id and decodes into WxManBean, not WxDetaiBean.
     */
    @FormUrlEncoded
    @POST("/piece/merch/maintenanceHandle/details")
    Observable<BaseResponse<WxManBean>> getmanwxdetail(
            @Field("id") String id
    );

    /**
     * Non-prefixed twin of getwxDetail, using the same int id key.
     */
    @FormUrlEncoded
    @POST("/piece/maintenanceHandle/details")
    Observable<BaseResponse<WxDetaiBean>> getUserwxDetail(@Field("id") int repairId);

    /**
     * A single long house_id key, decoding into HomeDetailBean.
     */
    @FormUrlEncoded
    @POST("/piece/repair/houseShow/detail")
    Observable<BaseResponse<HomeDetailBean>> getwxWrodhomeDetail(
            @Field("house_id") long house_id
    );

    /**
     * Non-landlord twin of getLandwxgrade. Both ints are always sent.
     */
    @FormUrlEncoded
    @POST("/piece/maintenanceHandle/score")
    Observable<BaseResponse<Object>> getUserwxgrade(@Field("id") int repairId, @Field("score") int score);

    /**
     * Uses a long id, unlike the int id of the repair details, and decodes into CleanDetailBean.
     */
    @FormUrlEncoded
    @POST("/piece/clean/maintenanceHandle/details")
    Observable<BaseResponse<CleanDetailBean>> getbjWrodDetail(
            @Field("id") long id
    );

    /**
     * Takes remark before files. getbjWrodOver takes files before remark. Both are Strings, so
     * swapped arguments compile and send each value under the wrong key.
     */
    @FormUrlEncoded
    @POST("/piece/repair/maintenanceHandle/finish")
    Observable<BaseResponse<Object>> getwxDetailOver(
            @Field("id") int id,
            @Field("remark") String remark,
            @Field("files") String files
    );

    /**
     * The parameter order here is files then remark, the reverse of getwxDetailOver.
     */
    @FormUrlEncoded
    @POST("/piece/clean/maintenanceHandle/finish")
    Observable<BaseResponse<Object>> getbjWrodOver(
            @Field("id") long id,
            @Field("files") String files,
            @Field("remark") String remark
    );

    /**
     * Shares the started path with getbjWrodbegin. This form keys by the record id, while the
     * other keys by house.id and clean_type.
     */
    @FormUrlEncoded
    @POST("/piece/clean/maintenanceHandle/started")
    Observable<BaseResponse<Object>> getbjWrodbegins(
            @Field("id") long id,
            @Field("files") String files,
            @Field("area_ids") String area_ids
    );

    /**
     * Started call keyed by house.id and an always-present clean_type instead of a record id.
     */
    @FormUrlEncoded
    @POST("/piece/clean/maintenanceHandle/started")
    Observable<BaseResponse<Object>> getbjWrodbegin(
            @Field("house.id") long house_id,
            @Field("clean_type") int clean_type,
            @Field("files") String files,
            @Field("area_ids") String area_ids
    );

    /**
     * house_id is a boxed Long, so null removes the key. The house_info String is likewise omitted
     * when null.
     */
    @FormUrlEncoded
    @POST("/piece/clean/maintenanceHandle/records")
    Observable<BaseResponse<List<ClearCoverBean>>> getbjWrodhomeclean(
            @Field("house_id") Long house_id,
            @Field("page") int page,
            @Field("limit") int limit,
            @Field("house_info") String house_info
    );

    /**
     * status and paging are ints and always sent. customs_name and house_info drop out when null.
     */
    @FormUrlEncoded
    @POST("/piece/clean/maintenanceHandle/list")
    Observable<BaseResponse<List<ClearCoverBean>>> getbjlist(
            @Field("status") int status,
            @Field("page") int page,
            @Field("limit") int limit,
            @Field("customs_name") String customs_name,
            @Field("house_info") String house_info
    );

    /**
     * Paged list decoding into RecovHomeBean.
     */
    @FormUrlEncoded
    @POST("/piece/destineHouseHandle/list")
    Observable<BaseResponse<List<RecovHomeBean>>> reservehomelist(
            @Field("page") int page,
            @Field("limit") int limit
    );

    /**
     * orders_id and source form the pair that the calculateAmount call and the three destine
     * payment calls below also send.
     */
    @FormUrlEncoded
    @POST("/piece/destineHouseHandle/details")
    Observable<BaseResponse<RecovHomeBean>> reseverhomedetail(
            @Field("orders_id") long orders_id,
            @Field("source") int source
    );

    /**
     * Same two keys as reseverhomedetail. It decodes into PayMoneyBean.
     */
    @FormUrlEncoded
    @POST("/piece/destineHouseHandle/calculateAmount")
    Observable<BaseResponse<PayMoneyBean>> reseverpaymess(
            @Field("orders_id") long orders_id,
            @Field("source") int source
    );

    /**
     * Bank payment for a destine order. It shares the orders_id and source pair and returns a
     * String.
     */
    @FormUrlEncoded
    @POST("/piece/destineHouseHandle/toPayByBank")
    Observable<BaseResponse<String>> reseverpaybank(
            @Field("orders_id") long orders_id,
            @Field("source") int source
    );

    /**
     * Same pair of keys as reseverpaybank, posted to toPayByZFB.
     */
    @FormUrlEncoded
    @POST("/piece/destineHouseHandle/toPayByZFB")
    Observable<BaseResponse<String>> reseverpayzfb(
            @Field("orders_id") long orders_id,
            @Field("source") int source
    );

    /**
     * Same pair of keys, posted to toPayByWx.
     */
    @FormUrlEncoded
    @POST("/piece/destineHouseHandle/toPayByWx")
    Observable<BaseResponse<String>> reseverpaywx(
            @Field("orders_id") long orders_id,
            @Field("source") int source
    );

    /**
     * Rejects with a reason. examinehomepass sends only the orders_id.
     */
    @FormUrlEncoded
    @POST("/piece/merch/destineHouseHandle/reject")
    Observable<BaseResponse<Object>> examinehomeback(
            @Field("orders_id") long orders_id,
            @Field("reason") String reason
    );

    /**
     * Approval form with the single long orders_id key.
     */
    @FormUrlEncoded
    @POST("/piece/merch/destineHouseHandle/allow")
    Observable<BaseResponse<Object>> examinehomepass(
            @Field("orders_id") long orders_id
    );

    /**
     * Decodes into ExaReceverBean for one order.
     */
    @FormUrlEncoded
    @POST("/piece/merch/destineHouseHandle/details")
    Observable<BaseResponse<ExaReceverBean>> examinehomedetail(
            @Field("orders_id") long orders_id
    );

    /**
     * POST with no parameters, so Retrofit sends an empty body.
     */
    @POST("/piece/UserHandle/wxUnBind")
    Observable<BaseResponse<Object>> getwxrelieve(
    );

    /**
     * The key is nickname even though the parameter is called name.
     */
    @FormUrlEncoded
    @POST("/piece/userHandle/upNickname")
    Observable<BaseResponse<Object>> updateName(
           @Field("nickname") String name
    );

    /**
     * The old password goes under the camelCase key oldPassword, next to password. The payload is
     * a String.
     */
    @FormUrlEncoded
    @POST("/piece/userHandle/upPayPass")
    Observable<BaseResponse<String>> updatapaypassword(
            @Field("oldPassword") String oldPassword,
            @Field("password") String password
    );

    /**
     * Resets the pay password with an SMS code. The payload is a String.
     */
    @FormUrlEncoded
    @POST("/piece/userHandle/lostPayPass")
    Observable<BaseResponse<String>> paypassword(
            @Field("smscode") String smscode,
            @Field("password") String password
    );

    /**
     * Returns an Object payload. checkphone posts the same phone key to ckphone and gets a
     * Boolean.
     */
    @FormUrlEncoded
    @POST("/piece/userHandle/checkMobilePhone")
    Observable<BaseResponse<Object>> verifyPhone(
            @Field("phone") String phone
    );

    /**
     * Single openid key. A found user decodes into UserBean.
     */
    @FormUrlEncoded
    @POST("/piece/userHandle/loginWx")
    Observable<BaseResponse<UserBean>> getwxishave(
           @Field("openid") String openid
    );


    /**
     * Sends the new phone together with its smscode.
     */
    @FormUrlEncoded
    @POST("/piece/userHandle/uphone")
    Observable<BaseResponse<Object>> updataphone(
            @Field("phone") String phone,
            @Field("smscode") String smscode
    );

    /**
     * Posts nickname, phone, password and smscode. A null String drops its key from the form.
     */
    @FormUrlEncoded
    @POST("/piece/userHandle/register")
    Observable<BaseResponse<Object>> userRegister(
           @Field("nickname") String name,
            @Field("phone") String phone,
            @Field("password") String password,
            @Field("smscode") String smscode
    );

    /**
     * Same keys as userRegister minus nickname.
     */
    @FormUrlEncoded
    @POST("/piece/userHandle/losePassword")
    Observable<BaseResponse<Object>> resetPassword(
           @Field("phone") String phone,
            @Field("password") String password,
            @Field("smscode") String smscode
    );

    /**
     * Sends openid, phone and smscode and decodes into UserBean, the same type getwxishave
     * returns.
     */
    @FormUrlEncoded
    @POST("/piece/userHandle/wxBindORegister")
    Observable<BaseResponse<UserBean>> getwxinquire(
            @Field("openid") String openid,
            @Field("phone") String phone,
            @Field("smscode") String smscode
    );

    /**
     * Boolean payload for the phone key.
     */
    @FormUrlEncoded
    @POST("/piece/userHandle/ckphone")
    Observable<BaseResponse<Boolean>> checkphone(
            @Field("phone") String phone
    );

    /**
     * Empty-body POST returning the current UserBean.
     */
    @POST("/piece/userHandle/userInfo")
    Observable<BaseResponse<UserBean>> userMessage();

    /**
     * A single smscode key.
     */
    @FormUrlEncoded
    @POST("/piece/UserHandle/clUser")
    Observable<BaseResponse<Object>> userwriteoff(
            @Field("smscode") String smscode
    );

    /**
     * Non-prefixed LeaseHandle detail by long lease_id.
     */
    @FormUrlEncoded
    @POST("/piece/LeaseHandle/detail")
    Observable<BaseResponse<LeaseBean>> leasedetail(
            @Field("lease_id") long lease_id
    );

    /**
     * Contract preview from full lease terms, without lease.id. getcontracter hits the same path
     * with only lease.id, and getcontractjj adds landlord and payee keys.
     */
    @FormUrlEncoded
    @POST("/piece/LeaseHandle/preview")
    Observable<BaseResponse<String>> getcontract(
            @Field("lease.orders_id") long orders_id,
            @Field("lease.house.id") long house_id,
            @Field("lease.lease_type") int lease_type,
            @Field("lease.customs_name")  String customs_name,
            @Field("lease.customs_phone") String customs_phone,
            @Field("lease.customs_sex") String customs_sex,
            @Field("lease.customs_code_type")  int customs_code_type,
            @Field("lease.customs_code_num")  String customs_code_num,
            @Field("lease.customs_region") String customs_region,
            @Field("lease.customs_address") String customs_address,
            @Field("lease.person_images")  String person_images,
            @Field("lease.rent_price") float rent_price,
            @Field("lease.mort_price") float mort_price,
            @Field("lease.mortgage") int mortgage,
            @Field("lease.payfor_once") int payfor_once,
            @Field("lease.rent_begin") String rent_begin,
            @Field("lease.rent_end") String rent_end,
            @Field("lease.bills_text") String bills_text,
            @Field("lease.periodic_bills_text") String periodic_bills_text,
            @Field("lease.charge_type") int charge_type,
            @Field("lease.charge_beforeday") int charge_beforeday,
            @Field("lease.charge_onmonthday") int charge_onmonthday,
            @Field("lease.vouchers") String vouchers,
            @Field("lease.lease_images") String lease_images,
            @Field("lease.remark") String remark,
            @Field("lease.period_begin") String period_begin,
            @Field("lease.rent_include") String rent_include,
            @Field("lease.furniture_list") String furniture_list,
            @Field("lease.contact_relation") String contact_relation,
            @Field("lease.contact_name") String contact_name,
            @Field("lease.contact_phone") String contact_phone,
            @Field("lease.delivery") String delivery
    );

    /**
     * Sends only lease.id to the preview path that getcontract fills with terms.
     */
    @FormUrlEncoded
    @POST("/piece/LeaseHandle/preview")
    Observable<BaseResponse<String>> getcontracter(
            @Field("lease.id") long id
    );

    /**
     * getcontract's keys plus the landlord.* block, payment_type and payee_* keys. A null landlord
     * String omits that key, while payment_type is always sent.
     */
    @FormUrlEncoded
    @POST("/piece/LeaseHandle/preview")
    Observable<BaseResponse<String>> getcontractjj(
            @Field("lease.orders_id") long orders_id,
            @Field("lease.house.id") long house_id,
            @Field("lease.lease_type") int lease_type,
            @Field("lease.customs_name")  String customs_name,
            @Field("lease.customs_phone") String customs_phone,
            @Field("lease.customs_sex") String customs_sex,
            @Field("lease.customs_code_type")  int customs_code_type,
            @Field("lease.customs_code_num")  String customs_code_num,
            @Field("lease.customs_region") String customs_region,
            @Field("lease.customs_address") String customs_address,
            @Field("lease.person_images")  String person_images,
            @Field("lease.rent_price") float rent_price,
            @Field("lease.mort_price") float mort_price,
            @Field("lease.mortgage") int mortgage,
            @Field("lease.payfor_once") int payfor_once,
            @Field("lease.rent_begin") String rent_begin,
            @Field("lease.rent_end") String rent_end,
            @Field("lease.bills_text") String bills_text,
            @Field("lease.periodic_bills_text") String periodic_bills_text,
            @Field("lease.charge_type") int charge_type,
            @Field("lease.charge_beforeday") int charge_beforeday,
            @Field("lease.charge_onmonthday") int charge_onmonthday,
            @Field("lease.vouchers") String vouchers,
            @Field("lease.lease_images") String lease_images,
            @Field("lease.remark") String remark,
            @Field("lease.period_begin") String period_begin,
            @Field("lease.rent_include") String rent_include,
            @Field("lease.furniture_list") String furniture_list,
            @Field("landlord.id") String landlordId,
            @Field("landlord.name") String landlordName,
            @Field("landlord.sex") String landlordSex,
            @Field("landlord.phone") String landlordPhone,
            @Field("landlord.code_num") String landlordCodeNum,
            @Field("landlord.region") String landlordRegion,
            @Field("landlord.address") String landlordAddress,
            @Field("landlord.person_images") String landlordPersonImages,
            @Field("lease.delivery") String delivery,
            @Field("lease.contact_relation") String contact_relation,
            @Field("lease.contact_name") String contact_name,
            @Field("lease.contact_phone") String contact_phone,
            @Field("lease.payment_type") int payment_type,
            @Field("lease.payee_account") String payee_account,
            @Field("lease.payee_name") String payee_name,
            @Field("lease.payee_phone") String payee_phone,
            @Field("lease.payee_bank") String payee_bank
    );

    /**
     * Every filter except district_name and branch_id is an int, so unused flags such as expire or
     * vacant are sent as "0". The payload is one MerchHomeBean, not a list.
     */
    @FormUrlEncoded
    @POST("/piece/merch/houseShow/hvlist")
    Observable<BaseResponse<MerchHomeBean>> merchhomes(
            @Field("source") int source,
            @Field("city_id") int city_id,
            @Field("region_id") int region_id,
            @Field("district_name") String district_name,
            @Field("status") int status,
            @Field("show") int show,
            @Field("light_trust") int light_trust,
            @Field("expire") int expire,
            @Field("overdue") int overdue,
            @Field("vacant") int vacant,
            @Field("locked") int locked,
            @Field("page") int page,
            @Field("limit") int limit,
            @Field("branch_id") String branch_id
    );

    /**
     * Plate twin of merchhomes with the same fourteen keys.
     */
    @FormUrlEncoded
    @POST("/piece/plate/houseShow/hvlist")
    Observable<BaseResponse<MerchHomeBean>> merchhomespt(
            @Field("source") int source,
            @Field("city_id") int city_id,
            @Field("region_id") int region_id,
            @Field("district_name") String district_name,
            @Field("status") int status,
            @Field("show") int show,
            @Field("light_trust") int light_trust,
            @Field("expire") int expire,
            @Field("overdue") int overdue,
            @Field("vacant") int vacant,
            @Field("locked") int locked,
            @Field("page") int page,
            @Field("limit") int limit,
            @Field("branch_id") String branch_id
    );

    /**
     * specific is an int and always sent. detelelook removes an entry by clew_id, and myreserv
     * lists entries as LookBean.
     */
    @FormUrlEncoded
    @POST("/piece/ClewHandle/reserv")
    Observable<BaseResponse<Object>> subscribelook(
           @Field("house_id") long id,
            @Field("customs_name") String name,
            @Field("customs_sex") String sex,
            @Field("customs_phone") String phone,
            @Field("appoint_date") String date,
            @Field("specific") int specific
    );

    /**
     * Deletes by a long clew_id.
     */
    @FormUrlEncoded
    @POST("/piece/ClewHandle/delReserv")
    Observable<BaseResponse<Object>> detelelook(
            @Field("clew_id") long id
    );

    /**
     * Adds a favourite by house_id. cancelcollect posts the same key to del.
     */
    @FormUrlEncoded
    @POST("/piece/FavoriteHandle/add")
    Observable<BaseResponse<Object>> collecthome(
           @Field("house_id") long id
    );

    /**
     * Paged list decoding into LookBean.
     */
    @FormUrlEncoded
    @POST("/piece/ClewHandle/myReserv")
    Observable<BaseResponse<List<LookBean>>> myreserv(
            @Field("page") int page,
            @Field("limit") int limit
    );

    /**
     * Removes a favourite by house_id.
     */
    @FormUrlEncoded
    @POST("/piece/FavoriteHandle/del")
    Observable<BaseResponse<Object>> cancelcollect(
           @Field("house_id") long id
    );

    /**
     * A single long house_id key.
     */
    @FormUrlEncoded
    @POST("/piece/ClewHandle/convert")
    Observable<BaseResponse<Object>> callphone(
           @Field("house_id") long id
    );

    /**
     * Tenant bill list with the same four keys as the landlord getlandbilllight and
     * getlandbilllist. A null period drops that key.
     */
    @FormUrlEncoded
    @POST("/piece/BillsProce/myBills")
    Observable<BaseResponse<BillBean>> getbilldata(
            @Field("house_id") long house_id,
            @Field("status") int status,
            @Field("period") String period,
            @Field("beautify") int beautify
    );

    /**
     * Tenant detail by long bills_id into BillDetailBean.
     */
    @FormUrlEncoded
    @POST("/piece/BillsProce/billsDetail")
    Observable<BaseResponse<BillDetailBean>> getbilldetail(
            @Field("bills_id") long bills_id
    );

    /**
     * The payload is a plain list of Strings rather than beans.
     */
    @FormUrlEncoded
    @POST("/piece/merch/billsProce/getPeriodByLeaseId")
    Observable<BaseResponse<List<String>>> getbilltime(
           @Field("lease_id") String lease_id
    );

    /**
     * Decodes into the nested BillDetailBean.HouseFile_ type. The key is id, not bills_id.
     */
    @FormUrlEncoded
    @POST("/piece/merch/billsProce/writeOffFile")
    Observable<BaseResponse<List<BillDetailBean.HouseFile_>>> billimages(
            @Field("id") String id
    );

    /**
     * A single lease_id key, decoding into BillUserBean elements.
     */
    @FormUrlEncoded
    @POST("/piece/merch/billsProce/jyobjs")
    Observable<BaseResponse<List<BillUserBean>>> getbilluser(
           @Field("lease_id") String lease_id
    );

    /**
     * The note text goes under the key notes, not remark.
     */
    @FormUrlEncoded
    @POST("/piece/merch/billsProce/edit")
    Observable<BaseResponse<Object>> billupremark(
            @Field("bills_id") String bills_id,
           @Field("notes") String notes
    );

    /**
     * Empty-body tenant call decoding into BillListBean.
     */
    @POST("/piece/BillsProce/myHouse")
    Observable<BaseResponse<List<BillListBean>>> getbilllist();

    /**
     * Plate house list using the shared twelve listing keys.
     */
    @FormUrlEncoded
    @POST("/piece/plate/HouseShow/list")
    Observable<BaseResponse<List<HomeListBean>>> myhomeListpt(
            @Field("keywords") String keywords,
            @Field("region") int region,
            @Field("source") int source,
            @Field("bedroom") int bedroom,
            @Field("direction") int direction,
            @Field("min_price") int min_price,
            @Field("max_price") int max_price,
            @Field("furnis") int furnis,
            @Field("order") int order,
            @Field("page") int page,
            @Field("limit") int limit,
            @Field("city") int city
    );

    /**
     * Merch twin of myhomeListpt with identical keys.
     */
    @FormUrlEncoded
    @POST("/piece/merch/HouseShow/list")
    Observable<BaseResponse<List<HomeListBean>>> myhomeList(
            @Field("keywords") String keywords,
            @Field("region") int region,
            @Field("source") int source,
            @Field("bedroom") int bedroom,
            @Field("direction") int direction,
            @Field("min_price") int min_price,
            @Field("max_price") int max_price,
            @Field("furnis") int furnis,
            @Field("order") int order,
            @Field("page") int page,
            @Field("limit") int limit,
            @Field("city") int city
    );

    /**
     * Paged lease list. status is always sent.
     */
    @FormUrlEncoded
    @POST("/piece/LeaseHandle/list")
    Observable<BaseResponse<List<LeaseBean>>> myleaselist(
            @Field("status") int status,
            @Field("page") int page,
            @Field("limit") int limit
    );

    /**
     * Finishes a chunked upload started through upsmilfile. The mfp.taskId, mfp.fileName and
     * mfp.identifier values must match what the chunks were sent with, and mfp.totalChunks is the
     * chunk count, so a file sent as 3 chunks sends "3". The merged result decodes into ImageBean.
     */
    @FormUrlEncoded
    @POST("/piece/CommonFileHandle/mergeUpload")
    Observable<BaseResponse<ImageBean>> mergevideo(
            @Field("mfp.taskId") String mfpTaskId,
            @Field("mfp.fileName") String mfpFileName,
            @Field("mfp.totalChunks") int totalChunks,
            @Field("mfp.identifier") String mfpIdentifier
    );

    /**
     * The float amount is stringified by toString, for example 88f as "88.0". openid and truename
     * are dropped when null.
     */
    @FormUrlEncoded
    @POST("/piece/WalletHandle/withdraw")
    Observable<BaseResponse<Object>> pushwallet(
            @Field("amount") float amount,
            @Field("openid") String openid,
            @Field("truename") String truename
    );

    /**
     * status and paging are ints. Each String filter (dates, customer, inviter, re_name) drops out
     * when null.
     */
    @FormUrlEncoded
    @POST("/piece/plate/newHouseClueHandle/list")
    Observable<BaseResponse<List<RecomNewBean>>> newhomelinelist(
            @Field("status") int status,
            @Field("sdate") String sdate,
            @Field("edate") String edate,
            @Field("customs_name") String customs_name,
            @Field("customs_phone") String customs_phone,
            @Field("invite_name") String invite_name,
            @Field("invite_phone") String invite_phone,
            @Field("re_name") String re_name,
            @Field("page") int page,
            @Field("limit") int limit
    );

    /**
     * status, page and limit, all always sent.
     */
    @FormUrlEncoded
    @POST("/piece/newHouseClueHandle/list")
    Observable<BaseResponse<List<RecomNewBean>>> myrecomnewhome(
            @Field("status") int status,
            @Field("page") int page,
            @Field("limit") int limit
    );


    /**
     * city.id is dotted and an int, while reid and hhid are Strings omitted when null.
     */
    @FormUrlEncoded
    @POST("/piece/newHouseClueHandle/add")
    Observable<BaseResponse<Object>> recomhomeadd(
            @Field("city.id") int id,
            @Field("reid") String reid,
            @Field("hhid") String hhid,
            @Field("customs_name") String name,
            @Field("customs_sex") String sex,
            @Field("customs_phone") String phone,
            @Field("customs_remark") String remark
    );

    /**
     * A null customs_name or customs_phone filter is left out of the form.
     */
    @FormUrlEncoded
    @POST("/piece/recommHandle/list")
    Observable<BaseResponse<List<RecommendBean>>> myrecommend(
            @Field("status") int status,
            @Field("page") int page,
            @Field("limit") int limit,
            @Field("customs_name") String customs_name,
            @Field("customs_phone") String customs_phone
    );

    /**
     * The shared twelve listing keys plus business_id. That key is a boxed Integer, so null
     * removes it instead of sending "0".
     */
    @FormUrlEncoded
    @POST("/piece/HouseShow/list")
    Observable<BaseResponse<List<HomeListBean>>> homeList(
            @Field("keywords") String keywords,
            @Field("region") int region,
            @Field("source") int source,
            @Field("bedroom") int bedroom,
            @Field("direction") int direction,
            @Field("min_price") int min_price,
            @Field("max_price") int max_price,
            @Field("furnis") int furnis,
            @Field("order") int order,
            @Field("page") int page,
            @Field("limit") int limit,
            @Field("city") int city,
            @Field("business_id") Integer business_id
    );

    /**
     * The shared twelve listing keys, posted to recommHouseList.
     */
    @FormUrlEncoded
    @POST("/piece/HouseShow/recommHouseList")
    Observable<BaseResponse<List<HomeListBean>>> recomhomeList(
            @Field("keywords") String keywords,
            @Field("region") int region,
            @Field("source") int source,
            @Field("bedroom") int bedroom,
            @Field("direction") int direction,
            @Field("min_price") int min_price,
            @Field("max_price") int max_price,
            @Field("furnis") int furnis,
            @Field("order") int order,
            @Field("page") int page,
            @Field("limit") int limit,
            @Field("city") int city
    );

    /**
     * Detail by recomm_id into RecommendBean.
     */
    @FormUrlEncoded
    @POST("/piece/recommHandle/detail")
    Observable<BaseResponse<RecommendBean>> myrecommenddetail(
           @Field("recomm_id") long id
    );

    /**
     * A String orders_id key, decoding into NewClientBean.
     */
    @FormUrlEncoded
    @POST("/piece/plate/newHouseOrdersHandle/detail")
    Observable<BaseResponse<NewClientBean>> newClientDetail(
            @Field("orders_id") String orders_id
    );

    /**
     * The shared twelve listing keys, posted to IndexShow/houseList.
     */
    @FormUrlEncoded
    @POST("/piece/IndexShow/houseList")
    Observable<BaseResponse<List<HomeListBean>>> superiorhouse(
           @Field("keywords") String keywords,
            @Field("region") int region,
            @Field("source") int source,
            @Field("bedroom") int bedroom,
            @Field("direction") int direction,
            @Field("min_price") int min_price,
            @Field("max_price") int max_price,
            @Field("furnis") int furnis,
            @Field("order") int order,
            @Field("page") int page,
            @Field("limit") int limit,
            @Field("city") int city
    );

    /**
     * Merch detail by a long house_id into HomeDetailBean.
     */
    @FormUrlEncoded
    @POST("/piece/merch/HouseShow/detail")
    Observable<BaseResponse<HomeDetailBean>> myhomeDetail(
            @Field("house_id") long id
    );

    /**
     * Plate follow-up keyed by recomm_id.
     */
    @FormUrlEncoded
    @POST("/piece/plate/recommHandle/addFollow")
    Observable<BaseResponse<Object>> threadfollowaddpt(
            @Field("recomm_id") long id,
            @Field("follow") String follow
    );

    /**
     * One of three log lists decoding into ClientBean.ActLog_. They differ in their key: clue_id
     * here, recomm_id and clew_id in the other two.
     */
    @FormUrlEncoded
    @POST("/piece/plate/newHouseClueHandle/logList")
    Observable<BaseResponse<List<ClientBean.ActLog_>>> threadfollowdetailnew(
            @Field("clue_id") long clue_id
    );

    /**
     * Log list keyed by recomm_id.
     */
    @FormUrlEncoded
    @POST("/piece/plate/recommHandle/logList")
    Observable<BaseResponse<List<ClientBean.ActLog_>>> threadfollowdetailpt(
            @Field("recomm_id") long recomm_id
    );

    /**
     * Log list keyed by clew_id.
     */
    @FormUrlEncoded
    @POST("/piece/merch/clewHandle/logList")
    Observable<BaseResponse<List<ClientBean.ActLog_>>> threadfollowdetail(
            @Field("clew_id") long clew_id
    );

    /**
     * orders_id is a String filter and is omitted when null. light_trust, status and paging are
     * ints.
     */
    @FormUrlEncoded
    @POST("/piece/merch/recommOrdersHandle/list")
    Observable<BaseResponse<List<ExaListBean>>> examineorderlist(
            @Field("status") int status,
            @Field("manager_name") String manager_name,
            @Field("manager_phone") String manager_phone,
            @Field("house_info") String house_info,
            @Field("orders_id") String orders_id,
            @Field("light_trust") int light_trust,
            @Field("page") int page,
            @Field("limit") int limit,
            @Field("branch_id") String branch_id
    );

    /**
     * Detail decoding into OldClientBean for a String orders_id.
     */
    @FormUrlEncoded
    @POST("/piece/plate/oldHouseOrdersHandle/detail")
    Observable<BaseResponse<OldClientBean>> oldClientDetail(
            @Field("orders_id") String id
    );

    /**
     * lease_status and deposit_status are ints and always present. The date, name, phone, house
     * and source filters are Strings and drop out when null.
     */
    @FormUrlEncoded
    @POST("/piece/merch/ClewOrdersHandle/listOwner")
    Observable<BaseResponse<List<ClientBean>>> myclientlist(
            @Field("status") int status,
            @Field("page") int page,
            @Field("limit") int limit,
            @Field("customs_name") String customs_name,
            @Field("customs_phone") String customs_phone,
            @Field("house_info") String house_info,
            @Field("lease_status") int lease_status,
            @Field("deposit_status") int deposit_status,
            @Field("sdate") String sdate,
            @Field("edate") String edate,
            @Field("customs_source") String customs_source
    );


    @FormUrlEncoded
    @POST("/piece/plate/oldHouseHandle/details")
    Observable<BaseResponse<OldHomeDetailManBean>> oldhomedetailman(
            @Field("id") String house_id
    );

    /**
     * Filters by branch_ids. groupClientlistold sends organiz_id in that position instead.
     */
    @FormUrlEncoded
    @POST("/piece/plate/oldHouseOrdersHandle/list")
    Observable<BaseResponse<List<NewClientBean>>> allClientlistold(
            @Field("status") int status,
            @Field("page") int page,
            @Field("limit") int limit,
            @Field("sdate") String sdate,
            @Field("edate") String edate,
            @Field("customs_name") String customs_name,
            @Field("customs_phone") String customs_phone,
            @Field("invite") String invite,
            @Field("manager_name") String manager_name,
            @Field("house_info") String house_info,
            @Field("branch_ids") String branch_ids
    );

    /**
     * Same keys as allClientlistold, with organiz_id in place of branch_ids.
     */
    @FormUrlEncoded
    @POST("/piece/plate/oldHouseOrdersHandle/organizList")
    Observable<BaseResponse<List<NewClientBean>>> groupClientlistold(
            @Field("status") int status,
            @Field("page") int page,
            @Field("limit") int limit,
            @Field("sdate") String sdate,
            @Field("edate") String edate,
            @Field("customs_name") String customs_name,
            @Field("customs_phone") String customs_phone,
            @Field("invite") String invite,
            @Field("manager_name") String manager_name,
            @Field("house_info") String house_info,
            @Field("organiz_id") String organiz_id
    );

    /**
     * Like allClientlistold, but filters by re_name where that method uses house_info.
     */
    @FormUrlEncoded
    @POST("/piece/plate/newHouseOrdersHandle/list")
    Observable<BaseResponse<List<NewClientBean>>> allClientlistnew(
            @Field("status") int status,
            @Field("page") int page,
            @Field("limit") int limit,
            @Field("sdate") String sdate,
            @Field("edate") String edate,
            @Field("customs_name") String customs_name,
            @Field("customs_phone") String customs_phone,
            @Field("invite") String invite,
            @Field("manager_name") String manager_name,
            @Field("re_name") String re_name,
            @Field("branch_ids") String branch_ids
    );

    /**
     * Same keys as allClientlistnew, with organiz_id instead of branch_ids.
     */
    @FormUrlEncoded
    @POST("/piece/plate/newHouseOrdersHandle/organizList")
    Observable<BaseResponse<List<NewClientBean>>> groupClientlistnew(
            @Field("status") int status,
            @Field("page") int page,
            @Field("limit") int limit,
            @Field("sdate") String sdate,
            @Field("edate") String edate,
            @Field("customs_name") String customs_name,
            @Field("customs_phone") String customs_phone,
            @Field("invite") String invite,
            @Field("manager_name") String manager_name,
            @Field("re_name") String re_name,
            @Field("organiz_id") String organiz_id
    );

    /**
     * The assignee goes under the String key bid. threadallot uses an int user_id instead.
     */
    @FormUrlEncoded
    @POST("/piece/plate/newHouseClueHandle/distrib")
    Observable<BaseResponse<Object>> threadallotnew(
           @Field("clue_id") long clue_id,
            @Field("bid") String bid
    );

    /**
     * The assignee is an int user_id and is always sent.
     */
    @FormUrlEncoded
    @POST("/piece/merch/clewHandle/distrib")
    Observable<BaseResponse<Object>> threadallot(
            @Field("clew_id") long clew_id,
            @Field("user_id") int user_id
    );

    /**
     * type is an int and always sent. content is skipped when null.
     */
    @FormUrlEncoded
    @POST("/piece/merch/clewHandle/cancel")
    Observable<BaseResponse<Object>> threadcancel(
            @Field("clew_id") String clew_id,
            @Field("type") int type,
            @Field("content") String content
    );


    /**
     * Same keys as threadcancel, with clue_id as the id key.
     */
    @FormUrlEncoded
    @POST("/piece/plate/newHouseClueHandle/cancel")
    Observable<BaseResponse<Object>> threadcancelnew(
            @Field("clue_id") String clue_id,
            @Field("type") int type,
            @Field("content") String content
    );

    /**
     * Same keys as threadcancel, with recomm_id as the id key.
     */
    @FormUrlEncoded
    @POST("/piece/plate/recommHandle/cancel")
    Observable<BaseResponse<Object>> threadcancelpt(
            @Field("recomm_id") String recomm_id,
            @Field("type") int type,
            @Field("content") String content
    );

    /**
     * The path ends in customs_remark, but the value travels under the key customs_name.
     */
    @FormUrlEncoded
    @POST("/piece/merch/clewHandle/customs_remark")
    Observable<BaseResponse<Object>> threadfollowname(
            @Field("clew_id") long clew_id,
            @Field("customs_name") String customs_name
    );

    /**
     * Same shape as threadfollowname, keyed by clue_id.
     */
    @FormUrlEncoded
    @POST("/piece/plate/newHouseClueHandle/customs_remark")
    Observable<BaseResponse<Object>> threadfollownamenew(
            @Field("clue_id") long clue_id,
            @Field("customs_name") String customs_name
    );

    /**
     * Same shape as threadfollowname, keyed by recomm_id.
     */
    @FormUrlEncoded
    @POST("/piece/plate/recommHandle/customs_remark")
    Observable<BaseResponse<Object>> threadfollownamept(
            @Field("recomm_id") long recomm_id,
            @Field("customs_name") String customs_name
    );

    /**
     * light_trust and source are ints and always sent. date is a String filter.
     */
    @FormUrlEncoded
    @POST("/piece/merch/clewHandle/list")
    Observable<BaseResponse<List<ExaListBean>>> threadlist(
            @Field("status") int status,
            @Field("customs_name") String customs_name,
            @Field("customs_phone") String customs_phone,
            @Field("house_info") String house_info,
            @Field("light_trust") int light_trust,
            @Field("source") int source,
            @Field("date") String date,
            @Field("page") int page,
            @Field("limit") int limit
    );

    /**
     * The plate list puts date second and adds the inviter filters. Null Strings are omitted.
     */
    @FormUrlEncoded
    @POST("/piece/plate/recommHandle/list")
    Observable<BaseResponse<List<ExaListBean>>> threadlistpt(
            @Field("status") int status,
            @Field("date") String date,
            @Field("customs_name") String customs_name,
            @Field("customs_phone") String customs_phone,
            @Field("house_info") String house_info,
            @Field("invite_name") String invite_name,
            @Field("invite_phone") String invite_phone,
            @Field("page") int page,
            @Field("limit") int limit
    );

    /**
     * Sends clew_id with the keywords. The plate and new-house variants send keywords alone.
     */
    @FormUrlEncoded
    @POST("/piece/merch/clewHandle/userList")
    Observable<BaseResponse<List<GroupBean>>> threadmans(
            @Field("clew_id") String clew_id,
           @Field("keywords") String keywords
    );

    /**
     * Only keywords. A null value sends an empty form.
     */
    @FormUrlEncoded
    @POST("/piece/plate/newHouseClueHandle/ubList")
    Observable<BaseResponse<List<GroupBean>>> threadmansnew(
            @Field("keywords") String keywords
    );

    /**
     * Plate twin of threadmansnew.
     */
    @FormUrlEncoded
    @POST("/piece/plate/recommHandle/ubList")
    Observable<BaseResponse<List<GroupBean>>> threadmanspt(
            @Field("keywords") String keywords
    );

    /**
     * Same four keys as addhome, but every id here is a String, so a null id is omitted rather
     * than sent as "0".
     */
    @FormUrlEncoded
    @POST("/piece/plate/oldHouseOrdersHandle/addHouse")
    Observable<BaseResponse<Object>> updataoldhome(
            @Field("orders_id") String id,
            @Field("house_id") String house_id,
            @Field("appoint_date") String date,
            @Field("specific") int specific
    );

    /**
     * Plate twin of addclient with the same eight keys.
     */
    @FormUrlEncoded
    @POST("/piece/plate/recommOrdersHandle/addCustom")
    Observable<BaseResponse<Object>> addclientpt(
            @Field("house_id") long house_id,
            @Field("appoint_date") String date,
            @Field("specific") int specific,
            @Field("customs_name") String name,
            @Field("customs_sex") String sex,
            @Field("customs_phone") String customs_phone,
            @Field("customs_source") String customs_source,
            @Field("branch_id") String branch_id
    );

    /**
     * onelinehomelist's fifteen filters plus sale_status as an always-sent int.
     */
    @FormUrlEncoded
    @POST("/piece/plate/oldHouseHandle/list")
    Observable<BaseResponse<List<OldHomeBean>>> oldhomelistman(
            @Field("city_id") int city_id,
            @Field("usage") String usage,
            @Field("region_id") int region_id,
            @Field("re_name") String re_name,
            @Field("min_price") String min_price,
            @Field("max_price") String max_price,
            @Field("min_total_price") String min_total_price,
            @Field("max_total_price") String max_total_price,
            @Field("bedroom") int bedroom,
            @Field("min_built_up") int min_built_up,
            @Field("max_built_up") int max_built_up,
            @Field("order") int order,
            @Field("direction") int direction,
            @Field("sale_status") int sale_status,
            @Field("page") int page,
            @Field("limit") int limit
    );

    /**
     * Non-prefixed list with onelinehomelist's keys. The built-up bounds are ints, so unset bounds
     * are sent as "0".
     */
    @FormUrlEncoded
    @POST("/piece/oldHouseHandle/list")
    Observable<BaseResponse<List<OldHomeBean>>> oldhomelist(
            @Field("city_id") int city_id,
            @Field("usage") String usage,
            @Field("region_id") int region_id,
            @Field("re_name") String re_name,
            @Field("min_price") String min_price,
            @Field("max_price") String max_price,
            @Field("min_total_price") String min_total_price,
            @Field("max_total_price") String max_total_price,
            @Field("bedroom") int bedroom,
            @Field("min_built_up") int min_built_up,
            @Field("max_built_up") int max_built_up,
            @Field("order") int order,
            @Field("direction") int direction,
            @Field("page") int page,
            @Field("limit") int limit
    );


    /**
     * Uses region_name and name where the old-house lists use usage and re_name, and sends no
     * direction key.
     */
    @FormUrlEncoded
    @POST("/piece/newHouseHandle/list")
    Observable<BaseResponse<List<NewHomeBean>>> newhomelist(
            @Field("city_id") int city_id,
            @Field("region_id") int region_id,
            @Field("region_name") String region_name,
            @Field("name") String name,
            @Field("min_price") String min_price,
            @Field("max_price") String max_price,
            @Field("min_total_price") String min_total_price,
            @Field("max_total_price") String max_total_price,
            @Field("bedroom") int bedroom,
            @Field("min_built_up") int min_built_up,
            @Field("max_built_up") int max_built_up,
            @Field("order") int order,
            @Field("page") int page,
            @Field("limit") int limit
    );

    /**
     * The plate list adds manager, business, inviter and the int ht to myclientlist's filters. ht
     * is always sent.
     */
    @FormUrlEncoded
    @POST("/piece/plate/recommOrdersHandle/listOwner")
    Observable<BaseResponse<List<ClientBean>>> myclientlistpt(
            @Field("status") int status,
            @Field("page") int page,
            @Field("limit") int limit,
            @Field("customs_name") String customs_name,
            @Field("customs_phone") String customs_phone,
            @Field("house_info") String house_info,
            @Field("lease_status") int lease_status,
            @Field("deposit_status") int deposit_status,
            @Field("sdate") String sdate,
            @Field("edate") String edate,
            @Field("manager_name") String manager_name,
            @Field("business_name") String business_name,
            @Field("invite") String invite,
            @Field("customs_source") String customs_source,
            @Field("ht") int ht
    );

    /**
     * The string filters are skipped when null. status and paging are always sent.
     */
    @FormUrlEncoded
    @POST("/piece/plate/newHouseOrdersHandle/listOwner")
    Observable<BaseResponse<List<NewClientBean>>> myclientlistnew(
            @Field("status") int status,
            @Field("page") int page,
            @Field("limit") int limit,
            @Field("sdate") String sdate,
            @Field("edate") String edate,
            @Field("customs_name") String customs_name,
            @Field("customs_phone") String customs_phone,
            @Field("invite") String invite,
            @Field("manager_name") String manager_name,
            @Field("re_name") String re_name

    );

    /**
     * Matches myclientlistnew, with house_info in place of re_name.
     */
    @FormUrlEncoded
    @POST("/piece/plate/oldHouseOrdersHandle/listOwner")
    Observable<BaseResponse<List<NewClientBean>>> myclientlistold(
            @Field("status") int status,
            @Field("page") int page,
            @Field("limit") int limit,
            @Field("sdate") String sdate,
            @Field("edate") String edate,
            @Field("customs_name") String customs_name,
            @Field("customs_phone") String customs_phone,
            @Field("invite") String invite,
            @Field("manager_name") String manager_name,
            @Field("house_info") String house_info

    );

    /**
     * Filters by branch_ids. groupClientlistpt sends organiz_id in the same position.
     */
    @FormUrlEncoded
    @POST("/piece/plate/RecommOrdersHandle/list")
    Observable<BaseResponse<List<ClientBean>>> allClientlistpt(
            @Field("status") int status,
            @Field("page") int page,
            @Field("limit") int limit,
            @Field("customs_name") String customs_name,
            @Field("customs_phone") String customs_phone,
            @Field("house_info") String house_info,
            @Field("branch_ids") String branch_ids,
            @Field("lease_status") int lease_status,
            @Field("deposit_status") int deposit_status,
            @Field("sdate") String sdate,
            @Field("edate") String edate,
            @Field("manager_name") String manager_name,
            @Field("business_name") String business_name,
            @Field("invite") String invite,
            @Field("customs_source") String customs_source,
            @Field("ht") int ht
    );

    /**
     * Same keys as allClientlistpt, with organiz_id in place of branch_ids.
     */
    @FormUrlEncoded
    @POST("/piece/plate/RecommOrdersHandle/organizList")
    Observable<BaseResponse<List<ClientBean>>> groupClientlistpt(
            @Field("status") int status,
            @Field("page") int page,
            @Field("limit") int limit,
            @Field("customs_name") String customs_name,
            @Field("customs_phone") String customs_phone,
            @Field("house_info") String house_info,
            @Field("organiz_id") String organiz_id,
            @Field("lease_status") int lease_status,
            @Field("deposit_status") int deposit_status,
            @Field("sdate") String sdate,
            @Field("edate") String edate,
            @Field("manager_name") String manager_name,
            @Field("business_name") String business_name,
            @Field("invite") String invite,
            @Field("customs_source") String customs_source,
            @Field("ht") int ht
    );

    /**
     * house_id and specific are primitives and always sent. customs_source and branch_id are
     * Strings, omitted when null.
     */
    @FormUrlEncoded
    @POST("/piece/merch/ClewOrdersHandle/addCustom")
    Observable<BaseResponse<Object>> addclient(
          @Field("house_id") long house_id,
            @Field("appoint_date") String date,
            @Field("specific") int specific,
            @Field("customs_name") String name,
            @Field("customs_sex") String sex,
            @Field("customs_phone") String customs_phone,
            @Field("customs_source") String customs_source,
            @Field("branch_id") String branch_id
    );

    /**
     * Every key is a String, so only non-null arguments reach the form.
     */
    @FormUrlEncoded
    @POST("/piece/kdOrdersHandle/add")
    Observable<BaseResponse<Object>> broadpush(
            @Field("customs_name") String name,
            @Field("customs_phone") String phone,
            @Field("district") String district,
            @Field("address") String address,
            @Field("remark") String remark,
            @Field("position") String position,
            @Field("house_record") String house_record
    );

    /**
     * The id is an int here, while getbroadpay takes a long for the same kind of record.
     */
    @FormUrlEncoded
    @POST("/piece/kdOrdersHandle/details")
    Observable<BaseResponse<BroadBean>> getbroaddetail(
            @Field("id") int id
    );

    /**
     * pay_type is an int and always sent. The String payload is the result.
     */
    @FormUrlEncoded
    @POST("/piece/kdOrdersHandle/pay")
    Observable<BaseResponse<String>> getbroadpay(
            @Field("id") long id,
            @Field("pay_type") int pay_type
    );

    /**
     * The id is an int. oldhomedetail takes a String id.
     */
    @FormUrlEncoded
    @POST("/piece/newHouseHandle/details")
    Observable<BaseResponse<NewHomeDetailBean>> newhomedetail(
            @Field("id") int id
    );

    /**
     * A String id, so null leaves an empty form.
     */
    @FormUrlEncoded
    @POST("/piece/oldHouseHandle/details")
    Observable<BaseResponse<OldHomeDetailBean>> oldhomedetail(
           @Field("id") String id
    );

    /**
     * Approves by lease_id. examineleaseback adds a follow note.
     */
    @FormUrlEncoded
    @POST("/piece/merch/leaseHandle/examine")
    Observable<BaseResponse<Object>> examineleasepass(
            @Field("lease_id") long lease_id
    );

    /**
     * Rejects a lease, with the reason under the key follow.
     */
    @FormUrlEncoded
    @POST("/piece/merch/leaseHandle/refuse")
    Observable<BaseResponse<Object>> examineleaseback(
            @Field("lease_id") long lease_id,
            @Field("follow") String follow
    );

    /**
     * Decodes into CheckinlogBean. examineorderpay returns a String for the same key.
     */
    @FormUrlEncoded
    @POST("/piece/merch/recommOrdersHandle/allow")
    Observable<BaseResponse<CheckinlogBean>> examineorderallow(
            @Field("orders_id") long id
    );

    /**
     * A single orders_id, with a String payload.
     */
    @FormUrlEncoded
    @POST("/piece/merch/recommOrdersHandle/allow_pay")
    Observable<BaseResponse<String>> examineorderpay(
            @Field("orders_id") long id
    );

    /**
     * Same eight keys as addclient, posted to the old-house orders path.
     */
    @FormUrlEncoded
    @POST("/piece/plate/oldHouseOrdersHandle/addCustom")
    Observable<BaseResponse<Object>> addclientold(
            @Field("house_id") long house_id,
            @Field("appoint_date") String date,
            @Field("specific") int specific,
            @Field("customs_name") String name,
            @Field("customs_sex") String sex,
            @Field("customs_phone") String customs_phone,
            @Field("customs_source") String customs_source,
            @Field("branch_id") String branch_id
    );

    /**
     * The payload is the nested ClientBean.BusinessBean. All four keys are sent, because three are
     * primitives and date is dropped only when null.
     */
    @FormUrlEncoded
    @POST("/piece/merch/ClewOrdersHandle/addHouse")
    Observable<BaseResponse<ClientBean.BusinessBean>> addhome(
            @Field("orders_id") long orders_id,
            @Field("house_id") long house_id,
            @Field("appoint_date") String date,
            @Field("specific") int specific
    );

    /**
     * Plate twin of addhome.
     */
    @FormUrlEncoded
    @POST("/piece/plate/recommOrdersHandle/addHouse")
    Observable<BaseResponse<ClientBean.BusinessBean>> addhomept(
            @Field("orders_id") long orders_id,
            @Field("house_id") long house_id,
            @Field("appoint_date") String date,
            @Field("specific") int specific
    );

    /**
     * Whole-house creation. mortgage, payfor_once, direction and the room counts are ints and
     * always present. price and deposit are Strings and drop out when null.
     */
    @FormUrlEncoded
    @POST("/piece/merch/houseWholeProce/add")
    Observable<BaseResponse<String>> addhomefull(
            @Field("house.branch.id") String branch,
            @Field("house.district.id") String district,
            @Field("house.building_number") String building,
            @Field("house.unit_number") String unit,
            @Field("house.house_number") String rom,
            @Field("house.bedroom") int bedroom,
            @Field("house.living_room") int living_room,
            @Field("house.toilet") int toilet,
            @Field("house.built_up") String built_up,
            @Field("house.max_floor") String max_floor,
            @Field("house.in_floor") String in_floor,
            @Field("house.elevator") int elevator,
            @Field("house.price") String price,
            @Field("house.deposit") String deposit,
            @Field("house.mortgage") int mortgage,
            @Field("house.payfor_once") int payfor_once,
            @Field("house.direction") int direction,
            @Field("house.label") String label,
            @Field("house.furnis") String furnis,
            @Field("house.remark") String remark,
            @Field("house.files") String files,
            @Field("house.consign_time") String consign_time,
            @Field("house.title") String title,
            @Field("house.maintainer.id") String maintainer,
            @Field("house.files_labels") String imglocal,
            @Field("house.roomnotes") String roomnotes
    );

    /**
     * Plate whole-house creation: addhomefull's keys plus landlord.*, lfee, ufee, deed and notes.
     */
    @FormUrlEncoded
    @POST("/piece/plate/houseWholeProce/add")
    Observable<BaseResponse<String>> addhomefullpt(
            @Field("house.branch.id") String branch,
            @Field("house.district.id") String district,
            @Field("house.building_number") String building,
            @Field("house.unit_number") String unit,
            @Field("house.house_number") String rom,
            @Field("house.bedroom") int bedroom,
            @Field("house.living_room") int living_room,
            @Field("house.toilet") int toilet,
            @Field("house.built_up") String built_up,
            @Field("house.max_floor") String max_floor,
            @Field("house.in_floor") String in_floor,
            @Field("house.elevator") int elevator,
            @Field("house.price") String price,
            @Field("house.deposit") String deposit,
            @Field("house.mortgage") int mortgage,
            @Field("house.payfor_once") int payfor_once,
            @Field("house.direction") int direction,
            @Field("house.label") String label,
            @Field("house.furnis") String furnis,
            @Field("house.remark") String remark,
            @Field("house.files") String files,
            @Field("house.consign_time") String consign_time,
            @Field("landlord.name") String landlord,
            @Field("landlord.sex") String sex,
            @Field("landlord.phone") String phone,
            @Field("landlord.code_num") String code_num,
            @Field("landlord.region") String region,
            @Field("landlord.address") String address,
            @Field("landlord.person_images") String img,
            @Field("house.lfee") String lfee,
            @Field("house.ufee") String ufee,
            @Field("house.deed") String deed,
            @Field("house.notes") String notes,
            @Field("house.maintainer.id") String maintainer,
            @Field("house.title") String title,
            @Field("house.files_labels") String imglocal,
            @Field("house.roomnotes") String roomnotes
    );

    /**
     * Plate twin of addmessage.
     */
    @FormUrlEncoded
    @POST("/piece/plate/recommOrdersHandle/addFollow")
    Observable<BaseResponse<Object>> addmessagept(
            @Field("orders_id") long orders_id,
            @Field("follow") String follow
    );

    /**
     * lease.orders_id is a boxed Long, so null leaves it out of the form entirely. updatesign
     * sends it as a primitive and always includes it.
     */
    @FormUrlEncoded
    @POST("/piece/merch/LeaseHandle/add")
    Observable<BaseResponse<Object>> addsign(
            @Field("lease.orders_id") Long orders_id,
            @Field("lease.house.id") long house_id,
            @Field("lease.lease_type") int lease_type,
            @Field("lease.customs_name") String customs_name,
            @Field("lease.customs_phone") String customs_phone,
            @Field("lease.customs_sex") String customs_sex,
            @Field("lease.customs_code_type") int customs_code_type,
            @Field("lease.customs_code_num") String customs_code_num,
            @Field("lease.customs_region") String customs_region,
            @Field("lease.customs_address") String customs_address,
            @Field("lease.person_images") String person_images,
            @Field("lease.rent_price") float rent_price,
            @Field("lease.mort_price") float mort_price,
            @Field("lease.mortgage") int mortgage,
            @Field("lease.payfor_once") int payfor_once,
            @Field("lease.rent_begin") String rent_begin,
            @Field("lease.rent_end") String rent_end,
            @Field("lease.bills_text") String bills_text,
            @Field("lease.periodic_bills_text") String periodic_bills_text,
            @Field("lease.charge_type") int charge_type,
            @Field("lease.charge_beforeday") int charge_beforeday,
            @Field("lease.charge_onmonthday") int charge_onmonthday,
            @Field("lease.vouchers") String vouchers,
            @Field("lease.lease_images") String lease_images,
            @Field("lease.remark") String remark,
            @Field("lease.period_begin") String period_begin,
            @Field("lease.rent_include") String rent_include,
            @Field("lease.furniture_list") String furniture_list,
            @Field("lease.contact_relation") String contact_relation,
            @Field("lease.contact_name") String contact_name,
            @Field("lease.contact_phone") String contact_phone,
            @Field("lease.delivery") String delivery
    );

    /**
     * Plate creation on the same path as addsignpt. This variant adds landlord.*, payment_type and
     * payee_* keys. branch_id is undotted here.
     */
    @FormUrlEncoded
    @POST("/piece/plate/LeaseHandle/add")
    Observable<BaseResponse<Object>> addsignjjpt(
            @Field("lease.orders_id") Long orders_id,
            @Field("lease.house.id") long house_id,
            @Field("lease.lease_type") int lease_type,
            @Field("lease.customs_name") String customs_name,
            @Field("lease.customs_phone") String customs_phone,
            @Field("lease.customs_sex") String customs_sex,
            @Field("lease.customs_code_type") int customs_code_type,
            @Field("lease.customs_code_num") String customs_code_num,
            @Field("lease.customs_region") String customs_region,
            @Field("lease.customs_address") String customs_address,
            @Field("lease.person_images") String person_images,
            @Field("lease.rent_price") float rent_price,
            @Field("lease.mort_price") float mort_price,
            @Field("lease.mortgage") int mortgage,
            @Field("lease.payfor_once") int payfor_once,
            @Field("lease.rent_begin") String rent_begin,
            @Field("lease.rent_end") String rent_end,
            @Field("lease.bills_text") String bills_text,
            @Field("lease.periodic_bills_text") String periodic_bills_text,
            @Field("lease.charge_type") int charge_type,
            @Field("lease.charge_beforeday") int charge_beforeday,
            @Field("lease.charge_onmonthday") int charge_onmonthday,
            @Field("lease.vouchers") String vouchers,
            @Field("lease.lease_images") String lease_images,
            @Field("lease.remark") String remark,
            @Field("lease.period_begin") String period_begin,
            @Field("lease.rent_include") String rent_include,
            @Field("lease.furniture_list") String furniture_list,
            @Field("lease.contact_relation") String contact_relation,
            @Field("lease.contact_name") String contact_name,
            @Field("lease.contact_phone") String contact_phone,
            @Field("landlord.id") String landlordId,
            @Field("landlord.name") String landlordName,
            @Field("landlord.sex") String landlordSex,
            @Field("landlord.phone") String landlordPhone,
            @Field("landlord.code_num") String landlordCodeNum,
            @Field("landlord.region") String landlordRegion,
            @Field("landlord.address") String landlordAddress,
            @Field("landlord.person_images") String landlordPersonImages,
            @Field("lease.delivery") String delivery,
            @Field("branch_id") String branch_id,
            @Field("lease.payment_type") int payment_type,
            @Field("lease.payee_account") String payee_account,
            @Field("lease.payee_name") String payee_name,
            @Field("lease.payee_phone") String payee_phone,
            @Field("lease.payee_bank") String payee_bank
    );

    /**
     * Plate creation with branch_id but without the landlord and payee keys that addsignjjpt
     * sends.
     */
    @FormUrlEncoded
    @POST("/piece/plate/LeaseHandle/add")
    Observable<BaseResponse<Object>> addsignpt(
            @Field("lease.orders_id") Long orders_id,
            @Field("lease.house.id") long house_id,
            @Field("lease.lease_type") int lease_type,
            @Field("lease.customs_name") String customs_name,
            @Field("lease.customs_phone") String customs_phone,
            @Field("lease.customs_sex") String customs_sex,
            @Field("lease.customs_code_type") int customs_code_type,
            @Field("lease.customs_code_num") String customs_code_num,
            @Field("lease.customs_region") String customs_region,
            @Field("lease.customs_address") String customs_address,
            @Field("lease.person_images") String person_images,
            @Field("lease.rent_price") float rent_price,
            @Field("lease.mort_price") float mort_price,
            @Field("lease.mortgage") int mortgage,
            @Field("lease.payfor_once") int payfor_once,
            @Field("lease.rent_begin") String rent_begin,
            @Field("lease.rent_end") String rent_end,
            @Field("lease.bills_text") String bills_text,
            @Field("lease.periodic_bills_text") String periodic_bills_text,
            @Field("lease.charge_type") int charge_type,
            @Field("lease.charge_beforeday") int charge_beforeday,
            @Field("lease.charge_onmonthday") int charge_onmonthday,
            @Field("lease.vouchers") String vouchers,
            @Field("lease.lease_images") String lease_images,
            @Field("lease.remark") String remark,
            @Field("lease.period_begin") String period_begin,
            @Field("lease.rent_include") String rent_include,
            @Field("lease.furniture_list") String furniture_list,
            @Field("lease.contact_relation") String contact_relation,
            @Field("lease.contact_name") String contact_name,
            @Field("lease.contact_phone") String contact_phone,
            @Field("lease.delivery") String delivery,
            @Field("branch_id") String branch_id
    );

    /**
     * Filters by branch_ids. groupClientlist sends organiz_id instead.
     */
    @FormUrlEncoded
    @POST("/piece/merch/clewOrdersHandle/list")
    Observable<BaseResponse<List<ClientBean>>> allClientlist(
            @Field("status") int status,
            @Field("page") int page,
            @Field("limit") int limit,
            @Field("customs_name") String customs_name,
            @Field("customs_phone") String customs_phone,
            @Field("house_info") String house_info,
            @Field("branch_ids") String branch_ids,
            @Field("lease_status") int lease_status,
            @Field("deposit_status") int deposit_status,
            @Field("sdate") String sdate,
            @Field("edate") String edate,
            @Field("customs_source") String customs_source
    );

    /**
     * Posts to revoke with a follow note, despite the method name.
     */
    @FormUrlEncoded
    @POST("/piece/merch/billsProce/revoke")
    Observable<BaseResponse<Object>> billdetail(
            @Field("bills_id") String bills_id,
            @Field("follow") String follow
    );

    /**
     * Splits a bill using a String amount, sent exactly as formatted by the caller.
     */
    @FormUrlEncoded
    @POST("/piece/merch/billsProce/billSplit")
    Observable<BaseResponse<Object>> billdivision(
            @Field("bills_id") String bills_id,
            @Field("amount") String amount
    );

    @GET
    @Streaming
    Observable<ResponseBody> download(
            @Header("RANGE") String range,
            @Url String url
    );

    /**
     * status, light_trust and paging are ints. The String filters are omitted when null.
     */
    @FormUrlEncoded
    @POST("/piece/merch/destineHouseHandle/list")
    Observable<BaseResponse<List<ExaHomeBean>>> examinehomelist(
            @Field("status") int status,
            @Field("house_info") String house_info,
            @Field("customs_name") String customs_name,
            @Field("customs_phone") String customs_phone,
            @Field("manager_name") String manager_name,
            @Field("light_trust") int light_trust,
            @Field("page") int page,
            @Field("limit") int limit,
            @Field("branch_id") String branch_id
    );

    /**
     * Merch twin of examineleasedetailpt.
     */
    @FormUrlEncoded
    @POST("/piece/merch/leaseHandle/details")
    Observable<BaseResponse<LeaseBean>> examineleasedetail(
            @Field("lease_id") long lease_id
    );

    /**
     * Whole-house delete by a String house_id.
     */
    @FormUrlEncoded
    @POST("/piece/merch/houseWholeProce/del")
    Observable<BaseResponse<Object>> fullhomedel(
            @Field("house_id") String house_id
    );

    /**
     * Merch whole-house detail into FullHomeBean.
     */
    @FormUrlEncoded
    @POST("/piece/merch/houseWholeProce/detail")
    Observable<BaseResponse<FullHomeBean>> fullhomedetail(
            @Field("house_id") String house_id
    );

    /**
     * Whole-house edit. mortgage, payfor_once and direction are always sent. fullhomeupdatapt adds
     * lfee and ufee.
     */
    @FormUrlEncoded
    @POST("/piece/merch/houseWholeProce/edit")
    Observable<BaseResponse<Object>> fullhomeupdata(
            @Field("house.id") String id,
            @Field("house.price") String price,
            @Field("house.deposit") String deposit,
            @Field("house.mortgage") int mortgage,
            @Field("house.payfor_once") int payfor_once,
            @Field("house.built_up") String built_up,
            @Field("house.direction") int direction,
            @Field("house.label") String label,
            @Field("house.furnis") String furnis,
            @Field("house.remark") String remark,
            @Field("house.files") String files,
            @Field("house.consign_time") String consign_time,
            @Field("house.title") String title,
            @Field("house.maintainer.id") String maintainer,
            @Field("house.files_labels") String imglocal,
            @Field("house.roomnotes") String roomnotes
    );

    /**
     * Plate edit with fullhomeupdata's keys plus lfee and ufee.
     */
    @FormUrlEncoded
    @POST("/piece/plate/houseWholeProce/edit")
    Observable<BaseResponse<Object>> fullhomeupdatapt(
            @Field("house.id") String id,
            @Field("house.price") String price,
            @Field("house.deposit") String deposit,
            @Field("house.mortgage") int mortgage,
            @Field("house.payfor_once") int payfor_once,
            @Field("house.built_up") String built_up,
            @Field("house.direction") int direction,
            @Field("house.label") String label,
            @Field("house.furnis") String furnis,
            @Field("house.remark") String remark,
            @Field("house.files") String files,
            @Field("house.consign_time") String consign_time,
            @Field("house.lfee") String lfee,
            @Field("house.ufee") String ufee,
            @Field("house.maintainer.id") String maintainer,
            @Field("house.title") String title,
            @Field("house.files_labels") String imglocal,
            @Field("house.roomnotes") String roomnotes
    );

    /**
     * Paged search. A null house_info removes the text filter.
     */
    @FormUrlEncoded
    @POST("/piece/merch/maintenanceHandle/houseList")
    Observable<BaseResponse<List<WxHomeBean>>> getaddwxhouse(
            @Field("house_info") String house_info,
            @Field("page") int page,
            @Field("limit") int limit
    );

    /**
     * A single code key, decoding into BoundBean.
     */
    @FormUrlEncoded
    @POST("/piece/BusinessHandle/show")
    Observable<BaseResponse<BoundBean>> getboundname(
            @Field("code") String code
    );

    /**
     * Unbinds with an smscode.
     */
    @FormUrlEncoded
    @POST("/piece/BusinessHandle/unBind")
    Observable<BaseResponse<Object>> getboundover(
            @Field("smscode") String smscode
    );

    /**
     * Binds with a code. getboundname reads the same code key.
     */
    @FormUrlEncoded
    @POST("/piece/BusinessHandle/bind")
    Observable<BaseResponse<Object>> getboundtenant(
            @Field("code") String code
    );

    /**
     * stage and pay_status are ints and always sent.
     */
    @FormUrlEncoded
    @POST("/piece/kdOrdersHandle/list")
    Observable<BaseResponse<List<BroadBean>>> getbroadlist(
            @Field("stage") int stage,
            @Field("pay_status") int pay_status,
            @Field("page") int page,
            @Field("limit") int limit
    );

    /**
     * Returns one FurniBean for a house.
     */
    @FormUrlEncoded
    @POST("/common/FurnitureListController/list")
    Observable<BaseResponse<FurniBean>> getfurnilist(
            @Field("house_id") long house_id
    );

    /**
     * Non-prefixed house detail into HomeDetailBean.
     */
    @FormUrlEncoded
    @POST("/piece/HouseShow/detail")
    Observable<BaseResponse<HomeDetailBean>> gethomeDetail(
            @Field("house_id") long house_id
    );

    /**
     * Decodes into the nested NewClientBean.HouseholdBean list.
     */
    @FormUrlEncoded
    @POST("/piece/newHouseHandle/households")
    Observable<BaseResponse<List<NewClientBean.HouseholdBean>>> gethomesize(
            @Field("id") String id
    );

    /**
     * The Integer payload is the single result.
     */
    @FormUrlEncoded
    @POST("/piece/HouseShow/checkHouseStatus")
    Observable<BaseResponse<Integer>> gethometype(
            @Field("house_id") long house_id
    );

    /**
     * Landlord house detail into HomeDetailBean.
     */
    @FormUrlEncoded
    @POST("/piece/landlord/lightTrustHandle/houseDetails")
    Observable<BaseResponse<HomeDetailBean>> getlandhousedetail(
            @Field("house_id") long house_id
    );

    /**
     * Renewal with a long lease.old_id plus addsign's lease keys. Here lease.orders_id is a
     * primitive, so it is always sent.
     */
    @FormUrlEncoded
    @POST("/piece/merch/leaseHandle/renewal")
    Observable<BaseResponse<Object>> getleaserelet(
            @Field("lease.old_id") long old_id,
            @Field("lease.orders_id") long orders_id,
            @Field("lease.house.id") long house_id,
            @Field("lease.lease_type") int lease_type,
            @Field("lease.customs_name") String customs_name,
            @Field("lease.customs_phone") String customs_phone,
            @Field("lease.customs_sex") String customs_sex,
            @Field("lease.customs_code_type") int customs_code_type,
            @Field("lease.customs_code_num") String customs_code_num,
            @Field("lease.customs_region") String customs_region,
            @Field("lease.customs_address") String customs_address,
            @Field("lease.person_images") String person_images,
            @Field("lease.rent_price") float rent_price,
            @Field("lease.mort_price") float mort_price,
            @Field("lease.mortgage") int mortgage,
            @Field("lease.payfor_once") int payfor_once,
            @Field("lease.rent_begin") String rent_begin,
            @Field("lease.rent_end") String rent_end,
            @Field("lease.bills_text") String bills_text,
            @Field("lease.periodic_bills_text") String periodic_bills_text,
            @Field("lease.charge_type") int charge_type,
            @Field("lease.charge_beforeday") int charge_beforeday,
            @Field("lease.charge_onmonthday") int charge_onmonthday,
            @Field("lease.vouchers") String vouchers,
            @Field("lease.lease_images") String lease_images,
            @Field("lease.remark") String remark,
            @Field("lease.period_begin") String period_begin,
            @Field("lease.rent_include") String rent_include,
            @Field("lease.furniture_list") String furniture_list,
            @Field("lease.contact_relation") String contact_relation,
            @Field("lease.contact_name") String contact_name,
            @Field("lease.contact_phone") String contact_phone,
            @Field("lease.delivery") String delivery
    );

    /**
     * Same merch ublist path as whhomenamesh, decoded into WbTakerBean.
     */
    @FormUrlEncoded
    @POST("/piece/merch/managerBase/ublist")
    Observable<BaseResponse<List<WbTakerBean>>> getmanagelist(
            @Field("kw") String kw
    );

    /**
     * Same plate ublist path as whhomename, decoded into WbTakerBean.
     */
    @FormUrlEncoded
    @POST("/piece/plate/managerBase/ublist")
    Observable<BaseResponse<List<WbTakerBean>>> getmanagelistpt(
            @Field("kw") String kw
    );

    /**
     * The partial form sends the singular bills_id, unlike getlandpaytype's bills_ids.
     */
    @FormUrlEncoded
    @POST("/piece/landlord/paymentHandle/toPayPartial")
    Observable<BaseResponse<String>> getpayparttpye(
            @Field("bills_id") String bills_id,
            @Field("type") int type
    );

    /**
     * Merch LeaseHandle pre-sign lookup into SignMessBean.
     */
    @FormUrlEncoded
    @POST("/piece/merch/LeaseHandle/beforeAddLease")
    Observable<BaseResponse<SignMessBean>> getsignmess(
            @Field("house.id") String id
    );

    /**
     * status and paging are ints. The customer and house filters drop out when null.
     */
    @FormUrlEncoded
    @POST("/piece/repair/maintenanceHandle/list")
    Observable<BaseResponse<List<WxClientBean>>> getwxlist(
            @Field("status") int status,
            @Field("page") int page,
            @Field("limit") int limit,
            @Field("customs_name") String customs_name,
            @Field("house_info") String house_info
    );

    /**
     * A single openid key, posted to wxBind.
     */
    @FormUrlEncoded
    @POST("/piece/UserHandle/wxBind")
    Observable<BaseResponse<Object>> getwxlogin(
            @Field("openid") String openid
    );

    /**
     * Same keys as allClientlist, with organiz_id in place of branch_ids.
     */
    @FormUrlEncoded
    @POST("/piece/merch/clewOrdersHandle/organizList")
    Observable<BaseResponse<List<ClientBean>>> groupClientlist(
            @Field("status") int status,
            @Field("page") int page,
            @Field("limit") int limit,
            @Field("customs_name") String customs_name,
            @Field("customs_phone") String customs_phone,
            @Field("house_info") String house_info,
            @Field("organiz_id") String organiz_id,
            @Field("lease_status") int lease_status,
            @Field("deposit_status") int deposit_status,
            @Field("sdate") String sdate,
            @Field("edate") String edate,
            @Field("customs_source") String customs_source
    );

    /**
     * Empty-body merch list into GroupAllBean.
     */
    @POST("/piece/merch/branchProce/o2list")
    Observable<BaseResponse<List<GroupAllBean>>> groupallnet();

    /**
     * Plate twin of groupallnet.
     */
    @POST("/piece/plate/branchProce/o2list")
    Observable<BaseResponse<List<GroupAllBean>>> groupallnetpt();

    /**
     * The time bounds and house_id are Strings, so a null removes that filter.
     */
    @FormUrlEncoded
    @POST("/piece/plate/operateLogHandle/logs")
    Observable<BaseResponse<List<JJLogBean>>> jjmesslog(
            @Field("start_time") String start_time,
            @Field("end_time") String end_time,
            @Field("house_id") String house_id,
            @Field("page") int page,
            @Field("limit") int limit
    );

    /**
     * Edits the landlord for a whole house. jjupdatalands sends the same keys to houseJointProce.
     */
    @FormUrlEncoded
    @POST("/piece/plate/houseWholeProce/editLandlord")
    Observable<BaseResponse<Object>> jjupdataland(
            @Field("landlord.name") String name,
            @Field("landlord.sex") String sex,
            @Field("landlord.phone") String phone,
            @Field("landlord.code_num") String code_num,
            @Field("landlord.region") String region,
            @Field("landlord.address") String address,
            @Field("landlord.person_images") String image,
            @Field("house_id") String house_id,
            @Field("deed") String deed,
            @Field("notes") String notes
    );

    /**
     * Joint-house twin of jjupdataland.
     */
    @FormUrlEncoded
    @POST("/piece/plate/houseJointProce/editLandlord")
    Observable<BaseResponse<Object>> jjupdatalands(
            @Field("landlord.name") String name,
            @Field("landlord.sex") String sex,
            @Field("landlord.phone") String phone,
            @Field("landlord.code_num") String code_num,
            @Field("landlord.region") String region,
            @Field("landlord.address") String address,
            @Field("landlord.person_images") String image,
            @Field("house_id") String house_id,
            @Field("deed") String deed,
            @Field("notes") String notes
    );

    /**
     * A String bills_id, decoding into ManageBillDetailBean.
     */
    @FormUrlEncoded
    @POST("/piece/merch/billsProce/detail")
    Observable<BaseResponse<ManageBillDetailBean>> managebilldetail(
            @Field("bills_id") String bills_id
    );

    /**
     * Empty-body POST returning one MoneyBean.
     */
    @POST("/piece/WalletHandle/index")
    Observable<BaseResponse<MoneyBean>> mywallet();

    /**
     * Finishes a merch order with a remark and no files, unlike the repair and clean finish calls.
     */
    @FormUrlEncoded
    @POST("/piece/merch/maintenanceHandle/finish")
    Observable<BaseResponse<Object>> overorder(
            @Field("id") String id,
            @Field("remark") String remark
    );

    /**
     * amount is a float stringified by toString. type is always sent.
     */
    @FormUrlEncoded
    @POST("/piece/merch/ClewOrdersHandle/reInitiate")
    Observable<BaseResponse<Object>> payagain(
            @Field("orders_id") long orders_id,
            @Field("amount") float amount,
            @Field("type") int type,
            @Field("remark") String remark,
            @Field("vouchers") String vouchers,
            @Field("latest_sign") String latest_sign
    );

    /**
     * Plate twin of payagain.
     */
    @FormUrlEncoded
    @POST("/piece/plate/RecommOrdersHandle/reInitiate")
    Observable<BaseResponse<Object>> payagainpt(
            @Field("orders_id") long orders_id,
            @Field("amount") float amount,
            @Field("type") int type,
            @Field("remark") String remark,
            @Field("vouchers") String vouchers,
            @Field("latest_sign") String latest_sign
    );

    /**
     * float amount plus the voucher, latest_sign and remark Strings.
     */
    @FormUrlEncoded
    @POST("/piece/merch/ClewOrdersHandle/deposit")
    Observable<BaseResponse<Object>> paydeposit(
            @Field("orders_id") long orders_id,
            @Field("amount") float amount,
            @Field("vouchers") String vouchers,
            @Field("latest_sign") String latest_sign,
            @Field("remark") String remark
    );

    /**
     * Plate twin of paydeposit.
     */
    @FormUrlEncoded
    @POST("/piece/plate/recommOrdersHandle/deposit")
    Observable<BaseResponse<Object>> paydepositpt(
            @Field("orders_id") long orders_id,
            @Field("amount") float amount,
            @Field("vouchers") String vouchers,
            @Field("latest_sign") String latest_sign,
            @Field("remark") String remark
    );

    /**
     * Sends only orders_id and the float amount.
     */
    @FormUrlEncoded
    @POST("/piece/merch/ClewOrdersHandle/depositOnline")
    Observable<BaseResponse<Object>> payonline(
            @Field("orders_id") long orders_id,
            @Field("amount") float amount
    );

    /**
     * Plate twin of payonline.
     */
    @FormUrlEncoded
    @POST("/piece/plate/RecommOrdersHandle/depositOnline")
    Observable<BaseResponse<Object>> payonlinept(
            @Field("orders_id") long orders_id,
            @Field("amount") float amount
    );

    /**
     * Revokes a deposit by orders_id.
     */
    @FormUrlEncoded
    @POST("/piece/merch/ClewOrdersHandle/depositRevoke")
    Observable<BaseResponse<Object>> payrecall(
            @Field("orders_id") long orders_id
    );

    /**
     * Plate twin of payrecall.
     */
    @FormUrlEncoded
    @POST("/piece/plate/RecommOrdersHandle/depositRevoke")
    Observable<BaseResponse<Object>> payrecallpt(
            @Field("orders_id") long orders_id
    );

    /**
     * organiz_id is a long here, while the group lists take it as a String.
     */
    @FormUrlEncoded
    @POST("/piece/merch/ClewOrdersHandle/listOrganiz")
    Observable<BaseResponse<List<ClientBean>>> priclient(
            @Field("organiz_id") long organiz_id,
            @Field("status") int status,
            @Field("page") int page,
            @Field("limit") int limit,
            @Field("customs_name") String customs_name,
            @Field("customs_phone") String customs_phone,
            @Field("house_info") String house_info,
            @Field("branch_id") String branch_id
    );

    /**
     * Public-pool list. status and paging are always sent.
     */
    @FormUrlEncoded
    @POST("/piece/merch/ClewOrdersHandle/listPublic")
    Observable<BaseResponse<List<ClientBean>>> pubclient(
            @Field("status") int status,
            @Field("page") int page,
            @Field("limit") int limit,
            @Field("customs_name") String customs_name,
            @Field("customs_phone") String customs_phone,
            @Field("house_info") String house_info,
            @Field("branch_id") String branch_id
    );

    /**
     * Three Strings: orders_id, remark and vouchers.
     */
    @FormUrlEncoded
    @POST("/piece/plate/newHouseOrdersHandle/signSuccess")
    Observable<BaseResponse<Object>> pushnewpzimg(
            @Field("orders_id") String orders_id,
            @Field("remark") String remark,
            @Field("vouchers") String vouchers
    );

    /**
     * city.id is an int and always sent. The customer Strings drop out when null.
     */
    @FormUrlEncoded
    @POST("/piece/recommHandle/add")
    Observable<BaseResponse<Object>> recommenduser(
            @Field("house_id") long house_id,
            @Field("customs_name") String name,
            @Field("customs_sex") String sex,
            @Field("customs_phone") String phone,
            @Field("customs_remark") String remark,
            @Field("city.id") int city_id
    );

    /**
     * Rejects with the reason under the key follow.
     */
    @FormUrlEncoded
    @POST("/piece/merch/maintenanceHandle/reject")
    Observable<BaseResponse<Object>> refuseorder(
            @Field("id") String id,
            @Field("follow") String follow
    );

    /**
     * Cancels with a single house_id. settingsync posts the same key to the sync endpoint.
     */
    @FormUrlEncoded
    @POST("/piece/merch/houseConfProce/cancelSyncedSaleConf")
    Observable<BaseResponse<Object>> settingnotype(
            @Field("house_id") String house_id
    );

    /**
     * Sync counterpart of settingnotype.
     */
    @FormUrlEncoded
    @POST("/piece/merch/houseConfProce/syncedSaleConf")
    Observable<BaseResponse<Object>> settingsync(
            @Field("house_id") String house_id
    );

    /**
     * Assigns by the String key bid, like threadallotnew.
     */
    @FormUrlEncoded
    @POST("/piece/plate/recommHandle/distrib")
    Observable<BaseResponse<Object>> threadallotpt(
            @Field("recomm_id") long recomm_id,
            @Field("bid") String bid
    );

    /**
     * Merch follow-up keyed by clew_id.
     */
    @FormUrlEncoded
    @POST("/piece/merch/clewHandle/addFollow")
    Observable<BaseResponse<Object>> threadfollowadd(
            @Field("clew_id") long clew_id,
            @Field("follow") String follow
    );

    /**
     * Follow-up keyed by clue_id.
     */
    @FormUrlEncoded
    @POST("/piece/plate/newHouseClueHandle/addFollow")
    Observable<BaseResponse<Object>> threadfollowaddnew(
            @Field("clue_id") long clue_id,
            @Field("follow") String follow
    );

    /**
     * Keyed by a long clew_id, decoding into GroupBean.
     */
    @FormUrlEncoded
    @POST("/piece/merch/clewHandle/organizList")
    Observable<BaseResponse<List<GroupBean>>> threadorders(
            @Field("clew_id") long clew_id
    );

    /**
     * Plate twin keyed by recomm_id.
     */
    @FormUrlEncoded
    @POST("/piece/plate/recommHandle/organizList")
    Observable<BaseResponse<List<GroupBean>>> threadorderspt(
            @Field("recomm_id") long recomm_id
    );

    /**
     * Parameterless GET into UpDataBean.
     */
    @GET("/piece/VersionShow/getVersion")
    Observable<BaseResponse<UpDataBean>> updataApp();

    /**
     * Posts to rented with a reason. jjcanceltype posts to notRent without one.
     */
    @FormUrlEncoded
    @POST("/piece/plate/houseShow/rented")
    Observable<BaseResponse<Object>> updatahometype(
            @Field("house_id") String house_id,
            @Field("reason") String reason
    );

    /**
     * Three Strings: orders_id, re_id and hh_id.
     */
    @FormUrlEncoded
    @POST("/piece/plate/newHouseOrdersHandle/addRealEstate")
    Observable<BaseResponse<Object>> updatanewhome(
            @Field("orders_id") String orders_id,
            @Field("re_id") String re_id,
            @Field("hh_id") String hh_id
    );

    /**
     * The path has no leading slash, so it resolves under the base URL's path. The raw
     * ResponseBody is not wrapped in BaseResponse, and the caller must close it.
     */
    @Multipart
    @POST("upload")
    Observable<ResponseBody> upload(
            @Part("description") RequestBody description,
            @Part MultipartBody.Part file
    );

    /**
     * The headers map is added to the request, and Retrofit throws if any header name or value in
     * it is null. The path is relative, and the payload decodes into Demo instead of BaseResponse.
     */
    @Multipart
    @POST("member/avatar")
    Observable<Demo> uploadImage1(
            @HeaderMap Map<String, String> headers,
            @Part List<MultipartBody.Part> parts
    );

    @Multipart
    @POST("/piece/CommonFileHandle/upload")
    Observable<BaseResponse<ImageBean>> uploadimg(
            @Part("user_token") RequestBody user_token,
            @Part MultipartBody.Part file
    );

    /**
     * Same two parts as uploadimg, returning a String payload.
     */
    @Multipart
    @POST("/piece/Base/upload")
    Observable<BaseResponse<String>> uploadingFile(
            @Part("user_token") RequestBody user_token,
            @Part MultipartBody.Part file
    );

    /**
     * Adds a third named part, fileType, after the file.
     */
    @Multipart
    @POST("/piece/commonFileHandle/upload2Hf")
    Observable<BaseResponse<FileBaseBean>> uploadingFileHf(
            @Part("user_token") RequestBody user_token,
            @Part MultipartBody.Part file,
            @Part("fileType") RequestBody fileType
    );

    /**
     * Same two parts as uploadimg, decoding into FileBaseBean.
     */
    @Multipart
    @POST("/piece/CommonFileHandle/upload2Base64")
    Observable<BaseResponse<FileBaseBean>> uploadingFilebase(
            @Part("user_token") RequestBody user_token,
            @Part MultipartBody.Part file
    );

    /**
     * Same parts as uploadimg, returning a String payload.
     */
    @Multipart
    @POST("/piece/userHandle/upHeadImg")
    Observable<BaseResponse<String>> uploadingPhoto(
            @Part("user_token") RequestBody user_token,
            @Part MultipartBody.Part file
    );

    // 分片上传，与 mergevideo 配合使用
    @Multipart
    @POST("/piece/CommonFileHandle/partialUpload")
    Observable<BaseResponse<Object>> upsmilfile(
            @Part MultipartBody.Part file,
            @Part("user_token") RequestBody user_token,
            @Part("mfp.taskId") RequestBody mfpTaskId,
            @Part("mfp.fileName") RequestBody mfpFileName,
            @Part("mfp.chunkNumber") int chunkNumber,
            @Part("mfp.totalChunks") int totalChunks,
            @Part("mfp.identifier") RequestBody mfpIdentifier,
            @Part("mfp.chunkSize") long chunkSize
    );

    /**
     * Every key is under "recomm.". built_up is an int and rent a float, sent as toString text
     * such as "2500.0".
     */
    @FormUrlEncoded
    @POST("/piece/houseRecommOrdersHandle/addRecomm")
    Observable<BaseResponse<Object>> userRecomHome(
            @Field("recomm.landlord_name") String name,
            @Field("recomm.landlord_sex") String sex,
            @Field("recomm.landlord_phone") String phone,
            @Field("recomm.region.id") int region,
            @Field("recomm.address") String address,
            @Field("recomm.conditions") int conditions,
            @Field("recomm.bedroom") int bedroom,
            @Field("recomm.living_room") int living_room,
            @Field("recomm.toilet") int toilet,
            @Field("recomm.kitchen") int kitchen,
            @Field("recomm.built_up") int built_up,
            @Field("recomm.rent") float rent,
            @Field("recomm.house_files") String images
    );

    /**
     * Non-prefixed twin of PTRecomHomeList with the same five keys.
     */
    @FormUrlEncoded
    @POST("/piece/houseRecommOrdersHandle/list")
    Observable<BaseResponse<List<UserRecomBean>>> userRecomHomeList(
            @Field("status") int status,
            @Field("page") int page,
            @Field("limit") int limit,
            @Field("landlord_name") String landlord_name,
            @Field("landlord_phone") String landlord_phone
    );

    /**
     * The leading slash sends this to the host root of the Retrofit base URL it is created with.
     * The body is a form holding appid, secret, code and grant_type.
     */
    @FormUrlEncoded
    @POST("/sns/oauth2/access_token")
    Observable<BaseResponse<String>> wxgetasset(
            @Field("appid") String appid,
            @Field("secret") String secret,
            @Field("code") String code,
            @Field("grant_type") String grant_type
    );

    /**
     * Sends access_token and openid as form fields. The String payload is the body's data.
     */
    @FormUrlEncoded
    @POST("/sns/userinfo")
    Observable<BaseResponse<String>> wxusermess(
            @Field("access_token") String access_token,
            @Field("openid") String openid
    );
}
