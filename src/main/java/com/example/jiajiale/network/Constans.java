/*
 * Gathers in one place the server address and the request paths that the app's networking code
 * uses. It holds a base address copied from ConstantApp, a timeout value, and a long list of
 * relative endpoint paths, grouped by comments into platform, merchant, old-house and landlord
 * sections. Every member is a public static final field, so there is no shared mutable state and
 * no call order to respect. No method here joins a path to BaseUrl. Many endpoints come as sets
 * whose paths differ only in the second segment, /piece/merch/, /piece/plate/ or /piece/landlord/,
 * and in most sets a name suffix such as pt or land marks which segment the constant uses.
 */
package com.example.jiajiale.network;

import com.example.jiajiale.utils.ConstantApp;

/**
 * Has no methods and no instance state, so callers read the fields statically. The implicit public
 * constructor exists but produces an object with nothing in it.
 */
public class Constans {
    /**
     * Takes its value from ConstantApp.HttpConfig when this class initializes, so a server switch
     * is made there, not here. If HttpConfig is a compile-time constant, javac inlines both it and
     * BaseUrl into the classes that read them, and those classes must be recompiled for a change
     * to reach them.
     */
    public static final String BaseUrl = ConstantApp.HttpConfig;
    /**
     * The comment marks this as a timeout, but nothing in this class applies it, so its unit and
     * what it limits are decided by the client code that reads it. Changing 200 here changes every
     * place that reads the field.
     */
    public static final int DEFAULT_TIME = 200;//超时时间

    //获取验证码
    public static final String sendPhoneCode = "/common/smsHandle/sendSmsCode";
    //注册
    public static final String userRegister = "/piece/userHandle/register";
    //验证码登录
    public static final String loginPhoneCode = "/piece/userHandle/loginSmsCode";
    //密码登录
    public static final String loginPassword = "/piece/userHandle/loginPassword";
    //验证手机号是否存在
    public static final String verifyPhone = "/piece/userHandle/checkMobilePhone";
    //校验手机号
    public static final String checkphone = "/piece/userHandle/ckphone";
    //重置密码
    public static final String resetPassword = "/piece/userHandle/losePassword";
    //获取用户信息
    public static final String userMessage = "/piece/userHandle/userInfo";
    //版本更新
    public static final String updatAapp = "/piece/VersionShow/getVersion";
    //基础上传图片
    public static final String uploadingFile = "/piece/Base/upload";
    //通用上传文件
    public static final String uploadimg = "/piece/CommonFileHandle/upload";
    //Base64上传图片
    public static final String uploadingFilebase = "/piece/CommonFileHandle/upload2Base64";
    /**
     * Sits in the same upload group as uploadimg and uploadingFilebase. Its path differs from
     * uploadingFilebase only in the final segment (upload2Hf versus upload2Base64), so the two are
     * easy to swap by mistake when copying.
     */
    public static final String uploadingFileHf = "/piece/commonFileHandle/upload2Hf";
    //首页轮播
    public static final String homebanner = "/common/AdAction/bns";
    //首页底部轮播
    public static final String homebotbanner = "/common/AdAction/ads";
    //首页业务列表
    public static final String homebusine = "/piece/indexShow/blist";
    //首页精选房源
    public static final String superiorhouse = "/piece/IndexShow/houseList";
    //首页房源列表
    public static final String homeList = "/piece/HouseShow/list";
    //推荐房源列表
    public static final String recomhomeList = "/piece/HouseShow/recommHouseList";
    //房源详情
    public static final String homeDetail = "/piece/HouseShow/detail";
    //收藏房源
    public static final String collecthome = "/piece/FavoriteHandle/add";
    //取消收藏
    public static final String cancelcollect = "/piece/FavoriteHandle/del";
    //我的收藏
    public static final String mycollect = "/piece/FavoriteHandle/myFavoriteHouse";
    //上传头像
    public static final String uploadingPhoto = "/piece/userHandle/upHeadImg";
    //修改昵称
    public static final String updateName = "/piece/userHandle/upNickname";
    //修改手机号
    public static final String updataphone = "/piece/userHandle/uphone";
    //修改支付密码
    public static final String updatapaypassword = "/piece/userHandle/upPayPass";
    //忘记支付密码
    public static final String paypassword = "/piece/userHandle/lostPayPass";
    //获取用户城市
    public static final String getuserhomecode = "/piece/maintenanceHandle/familyInfo";
    //获取报修房源
    public static final String gethomecode = "/piece/merch/maintenanceHandle/houses";
    /**
     * Ends in the same houses segment as gethomecode just above, but drops the /merch/ segment, so
     * it goes to the plain maintenanceHandle group that getuserhomecode also uses.
     */
    public static final String minewbcity = "/piece/maintenanceHandle/houses";

    //我的推荐
    public static final String myrecommend = "/piece/recommHandle/list";
    /**
     * Detail call in the recommHandle group whose list path is myrecommend. The server decides
     * which record to return; nothing here carries an id.
     */
    public static final String myrecommenddetail = "/piece/recommHandle/detail";
    /**
     * Add call for the same recommHandle group. It shares only the handler segment with
     * myrecommend and myrecommenddetail, so a rename of that handler must touch all three strings.
     */
    public static final String recommenduser = "/piece/recommHandle/add";
    //推荐新房线索
    public static final String recomhomeadd = "/piece/newHouseClueHandle/add";
    /**
     * List counterpart of recomhomeadd in the newHouseClueHandle group. The
     * /piece/plate/newHouseClueHandle/list path further down (newhomelinelist) is a separate
     * endpoint under the plate segment.
     */
    public static final String myrecomnewhome = "/piece/newHouseClueHandle/list";

    //房源预约
    public static final String reservehomelist = "/piece/destineHouseHandle/list";
    //房源预约详情
    public static final String reseverhomedetail = "/piece/destineHouseHandle/details";
    //房源预约支付信息
    public static final String reseverpaymess = "/piece/destineHouseHandle/calculateAmount";
    //房源微信支付
    public static final String reseverpaywx = "/piece/destineHouseHandle/toPayByWx";
    //房源支付宝支付
    public static final String reseverpayzfb = "/piece/destineHouseHandle/toPayByZFB";
    //房源银行卡支付
    public static final String reseverpaybank = "/piece/destineHouseHandle/toPayByBank";

    //我的预约
    public static final String myreserv = "/piece/ClewHandle/myReserv";
    //删除预约
    public static final String detelelook = "/piece/ClewHandle/delReserv";
    //获取合同信息
    public static final String getcontract = "/piece/LeaseHandle/preview";
    //审核房源列表
    public static final String examinehomelist = "/piece/merch/destineHouseHandle/list";
    //审核房源通过
    public static final String examinehomepass = "/piece/merch/destineHouseHandle/allow";
    //审核房源驳回
    public static final String examinehomeback = "/piece/merch/destineHouseHandle/reject";
    //审核房源详情
    public static final String examinehomedetail = "/piece/merch/destineHouseHandle/details";
    //审核合同
    public static final String examinelease = "/piece/merch/leaseHandle/examList";
    /**
     * Approval step for the lease review list above. The path ends in examine, not allow as in the
     * house review group, so the two review flows cannot share a suffix-based lookup.
     */
    public static final String examineleasepass = "/piece/merch/leaseHandle/examine";
    /**
     * Rejection step for lease review. It ends in refuse, whereas the house review reject uses
     * reject, so match these by constant and not by action word.
     */
    public static final String examineleaseback = "/piece/merch/leaseHandle/refuse";
    /**
     * Merchant lease detail. Its plate counterpart, examineleasedetailpt, sits in the platform
     * section further down rather than next to it.
     */
    public static final String examineleasedetail = "/piece/merch/leaseHandle/details";
    //预约看房
    public static final String subscribelook = "/piece/ClewHandle/reserv";
    //我的房源列表
    public static final String myhomeList = "/piece/merch/HouseShow/list";
    /**
     * Same list as myhomeList, moved from the /piece/merch/ segment to /piece/plate/. The pt
     * suffix marks the plate path here and in most later pairs.
     */
    public static final String myhomeListpt = "/piece/plate/HouseShow/list";
    //我的房源详情
    public static final String myhomeDetail = "/piece/merch/HouseShow/detail";
    /**
     * Plate counterpart of myhomeDetail, with the same handler and final segment and a different
     * second segment only.
     */
    public static final String myhomeDetailpt = "/piece/plate/HouseShow/detail";
    //高级管理房源我的租客
    public static final String merchhomes = "/piece/merch/houseShow/hvlist";
    /**
     * Plate counterpart of merchhomes. Both use lower-case houseShow, unlike the HouseShow paths
     * above, and the strings are used exactly as written.
     */
    public static final String merchhomespt = "/piece/plate/houseShow/hvlist";
    //我的合同列表
    public static final String myleaselist = "/piece/LeaseHandle/list";
    //整租上下架
    public static final String onehomespread = "/piece/merch/houseWholeProce/show";
    /**
     * Plate counterpart of onehomespread, the show action for whole-rent houses.
     */
    public static final String onehomespreadpt = "/piece/plate/houseWholeProce/show";
    /**
     * Targets a rented action under /piece/plate/houseShow/. It has no /piece/merch/ partner among
     * these constants, so it only exists in the plate form.
     */
    public static final String updatahometype = "/piece/plate/houseShow/rented";
    /**
     * Hide action paired with onehomespread's show action in the same houseWholeProce group.
     */
    public static final String onehomespreadcancel = "/piece/merch/houseWholeProce/hidden";
    /**
     * Plate counterpart of onehomespreadcancel, with the same hidden action under /piece/plate/.
     */
    public static final String onehomespreadcancelpt = "/piece/plate/houseWholeProce/hidden";
    /**
     * Uses the houseRoomProce handler, the room-level group, even though the surrounding constants
     * deal with whole-rent houses.
     */
    public static final String getonehomedetail = "/piece/merch/houseRoomProce/detail";
    public static final String getonehomedetailpt = "/piece/plate/houseJointProce/detail";
    /**
     * Detail call for the houseJointProce group. splithomeupdata and splithomedel use the same
     * handler with edit and del.
     */
    public static final String splithomedetail = "/piece/merch/houseJointProce/detail";
    /**
     * Edit call for a joint-rent house in the merch segment. splithomeupdatapt on the next line is
     * its plate counterpart.
     */
    public static final String splithomeupdata = "/piece/merch/houseJointProce/edit";
    /**
     * Plate counterpart of splithomeupdata.
     */
    public static final String splithomeupdatapt = "/piece/plate/houseJointProce/edit";
    /**
     * Merch delete for a joint-rent house. The plate delete for the same handler is detailjjhomes,
     * not a pt-suffixed name.
     */
    public static final String splithomedel = "/piece/merch/houseJointProce/del";
    /**
     * Detail call in the houseWholeProce group, the whole-rent counterpart of splithomedetail.
     */
    public static final String fullhomedetail = "/piece/merch/houseWholeProce/detail";
    /**
     * Whole-rent edit in the merch segment. fullhomeupdatapt is its plate counterpart.
     */
    public static final String fullhomeupdata = "/piece/merch/houseWholeProce/edit";
    /**
     * Plate counterpart of fullhomeupdata.
     */
    public static final String fullhomeupdatapt = "/piece/plate/houseWholeProce/edit";
    /**
     * Merch delete for a whole-rent house. The plate-segment delete is listed later as
     * detailjjhome.
     */
    public static final String fullhomedel = "/piece/merch/houseWholeProce/del";
    //合租房间上下架
    public static final String homespreadcancel = "/piece/merch/houseRoomProce/hidden";
    /**
     * Plate counterpart of homespreadcancel, the room hide action. The matching show actions are
     * homespread and homespreadpt further down.
     */
    public static final String homespreadcancelpt = "/piece/plate/houseRoomProce/hidden";
    /**
     * Room-level edit in the merch segment. Despite the copy in the name, the final segment is
     * edit.
     */
    public static final String splithomecopy = "/piece/merch/houseRoomProce/edit";
    /**
     * Plate counterpart of splithomecopy.
     */
    public static final String splithomecopypt = "/piece/plate/houseRoomProce/edit";
    ///查看房源状态
    public static final String gethometype = "/piece/HouseShow/checkHouseStatus";
    /**
     * A notRent action under /piece/plate/houseShow/. It sits next to updatahometype's rented
     * action in the same handler group.
     */
    public static final String jjcanceltype = "/piece/plate/houseShow/notRent";
    /**
     * Log list under /piece/plate/operateLogHandle/. The landlord log paths further down use the
     * same handler under /piece/landlord/.
     */
    public static final String jjmesslog = "/piece/plate/operateLogHandle/logs";
    //全部合同
    public static final String merchhomeLease = "/piece/merch/leaseHandle/allLeases";
    /**
     * Generic lease detail with no merch or plate segment. leasedetail and getcontract share the
     * LeaseHandle group with the tenant-facing lease list.
     */
    public static final String leasedetail = "/piece/LeaseHandle/detail";

    //账单列表
    public static final String getbilllist = "/piece/BillsProce/myHouse";
    /**
     * Computes the amount to pay for a bill. getpaymoneyland on the next line is the same action
     * under /piece/landlord/, so pick by the caller's role path.
     */
    public static final String getpaymoney = "/piece/PaymentHandle/calculateAmount";
    /**
     * Landlord form of getpaymoney. It differs only in the /landlord/ segment and the lower-case
     * paymentHandle.
     */
    public static final String getpaymoneyland = "/piece/landlord/paymentHandle/calculateAmount";
    /**
     * Partial-payment amount calculation, the partial sibling of getpaymoney.
     */
    public static final String getpaypart = "/piece/PaymentHandle/calculateAmountPartial";
    /**
     * Landlord form of getpaypart.
     */
    public static final String getpaypartland = "/piece/landlord/paymentHandle/calculateAmountPartial";
    /**
     * Landlord partial payment call itself, not the amount calculation. The tenant-side partial
     * pay paths are split per channel (WeChat, bank, Alipay) below, while this one has a single
     * path.
     */
    public static final String getpayparttpye = "/piece/landlord/paymentHandle/toPayPartial";
    /**
     * Bill list call in the BillsProce group, beside getbilllist, which uses the myHouse action.
     */
    public static final String getbilldata = "/piece/BillsProce/myBills";
    /**
     * Landlord form of getbilldata, reached through the /piece/landlord/ segment.
     */
    public static final String getlandbilllight = "/piece/landlord/billsProce/myBills";
    //账单详情
    public static final String getbilldetail = "/piece/BillsProce/billsDetail";
    /**
     * Landlord form of getbilldetail. It keeps the upper-case BillsProce of the tenant path,
     * unlike getlandbilllight above.
     */
    public static final String getlandbilldetail = "/piece/landlord/BillsProce/billsDetail";

    //微信支付
    public static final String getWXpay = "/piece/PaymentHandle/toPayByWx";
    //银行卡支付
    public static final String getbankpay = "/piece/PaymentHandle/toPayByBank";
    //支付宝支付
    public static final String getZFBpay = "/piece/PaymentHandle/toPayByZFB";
    //微信部分支付
    public static final String getWXpartpay = "/piece/PaymentHandle/toPayByWxPartial";
    //银行卡部分支付
    public static final String getbankpartpay = "/piece/PaymentHandle/toPayByBankPartial";
    //支付宝部分支付
    public static final String getZFBpartpay = "/piece/PaymentHandle/toPayByZFBPartial";
    ///微信调用支付去支付
    public static final String getGoPay = "piece/PaymentHandle/toPayByCode";
    //签约前获取信息
    public static final String getsignmess = "/piece/merch/LeaseHandle/beforeAddLease";
    /**
     * Plate counterpart of getsignmess, the pre-signing information call.
     */
    public static final String getsignmesspt = "/piece/plate/LeaseHandle/beforeAddLease";
    /**
     * Pre-signing call for HouseLeaseHandle, the landlord-style lease group used by the
     * fd-prefixed constants, not the LeaseHandle group of getsignmess.
     */
    public static final String getfdsignmess = "/piece/merch/HouseLeaseHandle/beforeAddHouseLease";
    /**
     * Adds a lease in the houseLeaseHandle group. It is the add step that follows getfdsignmess's
     * pre-add information call.
     */
    public static final String fdcommonlease = "/piece/merch/houseLeaseHandle/addLease";
    //账单类型
    public static final String getpaytype = "/common/BillsTypeShow/list";

    //录入实名信息
    public static final String enteringAutonymMessage = "piece/newUserHandle/upPersonInfo";
    //获取银行卡名
    public static final String getbankname = "/piece/newUserHandle/cardBin";
    //绑定
    public static final String getbindbank = "/piece/newUserHandle/upBankInfo";
    //解绑
    public static final String getdissbank = "/piece/newUserHandle/unBind";
    //银行公共接口
    public static final String gainBankList = "/common/BankShow/list";

    //意见反馈
    public static final String sendMess = "/piece/ContactUsHandle/save";
    //查询是否绑定微信
    public static final String getwxinquire = "/piece/userHandle/wxBindORegister";
    //用户注销
    public static final String userwriteoff = "/piece/UserHandle/clUser";
    //是否登录过
    public static final String getwxishave = "/piece/userHandle/loginWx";
    //微信获取token
    public static final String wxgetasset = "/sns/oauth2/access_token";
    //微信获取用户信息
    public static final String wxusermess = "/sns/userinfo";
    //微信注册绑定
    public static final String getwxlogin = "/piece/UserHandle/wxBind";
    //解绑
    public static final String getwxrelieve = "/piece/UserHandle/wxUnBind";
    //获取电子签名基地址
    public static final String infourl = "/piece/commonFileHandle/link2id";

    //-----------------------------------------平台接口-------------------------------------
    //个人房源列表
    public static final String onelinehomelist = "/piece/plate/oldHouseShow/list";
    /**
     * Detail call paired with onelinehomelist in the plate oldHouseShow group. Its action segment
     * is details, plural, like the other old-house detail paths.
     */
    public static final String onelinedetailman = "/piece/plate/oldHouseShow/details";
    //管理房源列表
    public static final String oldhomelistman = "/piece/plate/oldHouseHandle/list";
    /**
     * Detail partner of oldhomelistman in the plate oldHouseHandle management group.
     */
    public static final String oldhomedetailman = "/piece/plate/oldHouseHandle/details";
    //二手房列表
    public static final String oldhomelist = "/piece/oldHouseHandle/list";
    //二手房详情
    public static final String oldhomedetail = "/piece/oldHouseHandle/details";
    //二手房签约详情
    public static final String oldsignmess = "/piece/plate/oldHouseOrdersHandle/lease_details";
    //二手房合同预览
    public static final String oldlooksign = "/piece/plate/oldHouseOrdersHandle/preview";
    //二手房更换经理
    public static final String oldupdataman = "/piece/plate/oldHouseOrdersHandle/changeManager";
    //二手房修改签约
    public static final String oldsignupdata = "/piece/plate/oldHouseOrdersHandle/editLease";
    //二手房撤销签约
    public static final String oldsigndiss = "/piece/plate/oldHouseOrdersHandle/revokeSignFlow";
    //二手房添加房源
    public static final String updataoldhome = "/piece/plate/oldHouseOrdersHandle/addHouse";
    //新房添加楼盘
    public static final String updatanewhome = "/piece/plate/newHouseOrdersHandle/addRealEstate";
    //新房提交意向
    public static final String commitorder = "/piece/plate/newHouseOrdersHandle/commitIntention";
    //平台合同详情
    public static final String examineleasedetailpt = "/piece/plate/leaseHandle/details";
    /**
     * Checks the tenancy in the shared LeaseHandle group. It has no merch or plate segment, unlike
     * examineleasedetailpt above it.
     */
    public static final String getleasetime = "/piece/LeaseHandle/checkTenancy";
    //二手房签约校验
    public static final String checkoldsign = "/piece/plate/oldHouseOrdersHandle/b4leaseck";
    /**
     * Add-lease step that checkoldsign guards. The two share the oldHouseOrdersHandle group and
     * differ only in the final segment.
     */
    public static final String oldsign = "/piece/plate/oldHouseOrdersHandle/addLease";
    //房东合同详情
    public static final String getlanddetailpt = "/piece/landlord/lightTrustHandle/leaseDetail";
    /**
     * Landlord house detail in the lightTrustHandle group, beside getlanddetailpt, which returns
     * the lease detail from the same handler.
     */
    public static final String getlandhousedetail = "/piece/landlord/lightTrustHandle/houseDetails";
    /**
     * Detail call for the plate newHouseOrdersHandle group that also holds updatanewhome and
     * commitorder.
     */
    public static final String newClientDetail = "/piece/plate/newHouseOrdersHandle/detail";
    /**
     * Detail call for the plate oldHouseOrdersHandle group, the old-house counterpart of
     * newClientDetail.
     */
    public static final String oldClientDetail = "/piece/plate/oldHouseOrdersHandle/detail";
    /**
     * Plate counterpart of gethomeconfig, the house configuration read in the merch section below.
     */
    public static final String getPThomeconfig = "/piece/plate/houseConfProce/getConf";
    //新房代看
    public static final String newhomelist = "/piece/newHouseHandle/list";
    /**
     * Detail partner of newhomelist. The group has no merch or plate segment.
     */
    public static final String newhomedetail = "/piece/newHouseHandle/details";
    /**
     * Lease information call under /piece/plate/leaseHandle/, with the final segment linfo kept as
     * written.
     */
    public static final String jjcheckland = "/piece/plate/leaseHandle/linfo";
    /**
     * Plate whole-rent detail, the counterpart of fullhomedetail in the merch segment.
     */
    public static final String jjhousedetail = "/piece/plate/houseWholeProce/detail";
    /**
     * Plate room-level detail under houseRoomProce.
     */
    public static final String jjhousedetails = "/piece/plate/houseRoomProce/detail";
    /**
     * Plate delete for the whole-rent handler group. The merch equivalent is fullhomedel.
     */
    public static final String detailjjhome = "/piece/plate/housewholeProce/del";
    /**
     * Plate delete for joint-rent houses, the counterpart of splithomedel.
     */
    public static final String detailjjhomes = "/piece/plate/houseJointProce/del";
    /**
     * Edits landlord data for a whole-rent house in the plate segment. The next line is the
     * joint-rent form.
     */
    public static final String jjupdataland = "/piece/plate/houseWholeProce/editLandlord";
    /**
     * Joint-rent form of jjupdataland, under houseJointProce.
     */
    public static final String jjupdatalands = "/piece/plate/houseJointProce/editLandlord";
    /**
     * Change-manager call for new-house orders, the new-house sibling of oldupdataman.
     */
    public static final String newupdataman = "/piece/plate/newHouseOrdersHandle/changeManager";
    /**
     * Adds files to a maintenance record through the plain maintenanceHandle group. The next line
     * is the landlord form.
     */
    public static final String newlyphoto = "/piece/maintenanceHandle/additionFiles";
    /**
     * Landlord form of newlyphoto, differing only in the /piece/landlord/ segment.
     */
    public static final String newlyphotoland = "/piece/landlord/maintenanceHandle/additionFiles";
    /**
     * Upload-related call in the CommonFileHandle group with the earlier upload paths. Its final
     * segment is mergeUpload.
     */
    public static final String mergevideo = "/piece/CommonFileHandle/mergeUpload";
    /**
     * Sibling of mergevideo in the same CommonFileHandle group, ending in partialUpload.
     */
    public static final String upsmilfile = "/piece/CommonFileHandle/partialUpload";
    /**
     * Plate list for the newHouseClueHandle group. The new-suffixed thread constants further down
     * act on the same handler.
     */
    public static final String newhomelinelist = "/piece/plate/newHouseClueHandle/list";
    //我的推广
    public static final String minespreadlist = "/piece/plate/uabindHandle/list";


    //--------------------------------------------商户接口--------------------------------------
    //账单删除
    public static final String dissbillnor = "/piece/merch/billsProce/worevoke";
    //账单撤销
    public static final String billdetail = "/piece/merch/billsProce/revoke";
    //计算账单减免
    public static final String billcheap = "/piece/merch/billsProce/discount";
    //计算账单金额
    public static final String getitemmoney = "/piece/merch/billsProce/calculateTotalAmount";
    //商户账单详情
    public static final String managebilldetail = "/piece/merch/billsProce/detail";
    //修改账单备注
    public static final String billupremark = "/piece/merch/billsProce/edit";
    //获取当前期数
    public static final String getbilltime = "/piece/merch/billsProce/getPeriodByLeaseId";
    //修改账单支付日期
    public static final String updatabilltime = "/piece/merch/billsProce/editBillPaymentDate";
    //获取账单关联账单信息
    public static final String getbilluser = "/piece/merch/billsProce/jyobjs";
    //账单分期
    public static final String addbillone = "/piece/merch/billsProce/add";
    /**
     * Adds periodic bills tied to a lease. addbillone and addbillthree share the billsProce group
     * and differ only in their action segment.
     */
    public static final String addbilltwo = "/piece/merch/billsProce/addPeriodicBill4Lease";
    /**
     * Periodic-bill add without the 4Lease suffix of addbilltwo. Choose between the two by the
     * final segment the server expects.
     */
    public static final String addbillthree = "/piece/merch/billsProce/addPeriodicBill";
    //账单核销
    public static final String paydissbill = "/piece/merch/billsProce/proof";
    /**
     * Plural form of paydissbill's proof action, ending in proofs.
     */
    public static final String paydissbills = "/piece/merch/billsProce/proofs";
    //销账图片
    public static final String billimages = "/piece/merch/billsProce/writeOffFile";
    //账单分割
    public static final String billdivision = "/piece/merch/billsProce/billSplit";
    //账单预览
    public static final String billlooks = "/piece/BillsProce/billsPreview";


    //    账单管理
    public static final String getmanagebill = "/piece/merch/billsProce/billsByLease";
    //用户添加维修
    public static final String addmaintain = "/piece/maintenanceHandle/addRepairOrder";
    //添加维修
    public static final String addmanagewx = "/piece/merch/maintenanceHandle/addRepairOrder";
    //新增保洁
    public static final String addsweep = "/piece/maintenanceHandle/addCleanOrder";
    //新增保洁商户
    public static final String pushmanbj = "/piece/merch/maintenanceHandle/addCleanOrder";
    //新房签约凭证
    public static final String pushnewpzimg = "/piece/plate/newHouseOrdersHandle/signSuccess";
    //用户提现
    public static final String pushwallet = "/piece/WalletHandle/withdraw";
    //工单完结
    public static final String overorder = "/piece/merch/maintenanceHandle/finish";
    //    提现记录
    public static final String walletlist = "/piece/WalletHandle/log_list";
    //获取保洁记录
    public static final String getsweepmess = "/piece/maintenanceHandle/list";
    //获取接单人
    public static final String gettakername = "/piece/merch/maintenanceHandle/userList";
    //分配工单
    public static final String updatataker = "/piece/merch/maintenanceHandle/allocation";
    //拒单
    public static final String refuseorder = "/piece/merch/maintenanceHandle/reject";
    //    用户关联房源
    public static final String getaddwxhouse = "/piece/merch/maintenanceHandle/houseList";
    //维修列表
    public static final String getwxlist = "/piece/repair/maintenanceHandle/list";
    /**
     * The cleaning group's list call. It has the same shape as getwxlist, with clean in place of
     * repair as the second segment.
     */
    public static final String getbjlist = "/piece/clean/maintenanceHandle/list";
    //维修详情
    public static final String getwxDetail = "/piece/repair/maintenanceHandle/details";
    /**
     * Cleaning detail, the clean-segment sibling of getwxDetail.
     */
    public static final String getbjWrodDetail = "/piece/clean/maintenanceHandle/details";
    //商户工单详情
    public static final String getmanwxdetail = "/piece/merch/maintenanceHandle/details";
    //用户维修
    public static final String getUserwxDetail = "/piece/maintenanceHandle/details";
    /**
     * Landlord form of getUserwxDetail, under /piece/landlord/maintenanceHandle/.
     */
    public static final String getLandwxDetail = "/piece/landlord/maintenanceHandle/details";
    //维修添加跟踪
    public static final String wxaddmess = "/piece/repair/maintenanceHandle/addFollow";
    //保洁添加跟踪
    public static final String manwxaddmess = "/piece/merch/maintenanceHandle/addFollow";
    //维修结单
    public static final String getwxDetailOver = "/piece/repair/maintenanceHandle/finish";
    /**
     * Finish call for cleaning orders. The cleaning group also has a started action
     * (getbjWrodbegin), which the repair group lacks among these constants.
     */
    public static final String getbjWrodOver = "/piece/clean/maintenanceHandle/finish";
    //开始工单
    public static final String getbjWrodbegin = "/piece/clean/maintenanceHandle/started";
    //维修房屋
    public static final String getwxWrodhomeList = "/piece/repair/houseShow/list";
    //房源历史记录
    public static final String getbjWrodhomeclean = "/piece/clean/maintenanceHandle/records";
    //保洁房屋
    public static final String getbjWrodhomeList = "/piece/clean/houseShow/list";
    //维修房屋详情
    public static final String getwxWrodhomeDetail = "/piece/repair/houseShow/detail";
    //商户绑定
    public static final String getboundname = "/piece/BusinessHandle/show";
    /**
     * Unbind call in the BusinessHandle group beside getboundname's show action.
     */
    public static final String getboundover = "/piece/BusinessHandle/unBind";
    /**
     * Bind call for the same BusinessHandle group, the inverse of getboundover.
     */
    public static final String getboundtenant = "/piece/BusinessHandle/bind";
    //地区列表
    public static final String getCityAddress = "/common/RegionShow/list";
    //城市查询
    public static final String getCitycode = "/common/RegionShow/citys";

    //门店查询
    public static final String getstorelist = "/piece/merch/branchProce/list";
    /**
     * Plate counterpart of getstorelist for branchProce.
     */
    public static final String getstorelistpt = "/piece/plate/branchProce/list";
    //获取组织架构
    public static final String groupallnet = "/piece/merch/branchProce/o2list";
    /**
     * Plate counterpart of groupallnet, the organization list.
     */
    public static final String groupallnetpt = "/piece/plate/branchProce/o2list";
    //获取角色
    public static final String merchgrouplist = "/piece/merch/managerBase/allOrganizList";
    /**
     * Plate counterpart of merchgrouplist.
     */
    public static final String merchgrouplistpt = "/piece/plate/managerBase/allOrganizList";
    //管理人员列表
    public static final String managelist = "/piece/merch/managerBase/ublist";
    /**
     * Plate counterpart of managelist.
     */
    public static final String managelistpt = "/piece/plate/managerBase/ublist";
    /**
     * Holds exactly the same path as managelist. Editing one of the two constants does not change
     * the other.
     */
    public static final String whhomenamesh = "/piece/merch/managerBase/ublist";
    /**
     * Holds exactly the same path as managelistpt, the plate form of this list.
     */
    public static final String whhomename = "/piece/plate/managerBase/ublist";
    //添加客户
    public static final String addclient = "/piece/merch/ClewOrdersHandle/addCustom";
    /**
     * The plate counterpart of addclient goes to recommOrdersHandle, not ClewOrdersHandle, so the
     * handler name changes along with the segment.
     */
    public static final String addclientpt = "/piece/plate/recommOrdersHandle/addCustom";
    //添加房源
    public static final String addhome = "/piece/merch/ClewOrdersHandle/addHouse";
    /**
     * Plate form of addhome, again using recommOrdersHandle.
     */
    public static final String addhomept = "/piece/plate/recommOrdersHandle/addHouse";
    //获取户型
    public static final String gethomesize = "/piece/newHouseHandle/households";
    //房屋配置
    public static final String gethomedeploy = "/common/furniHandle/wholeFurnis";
    /**
     * Joint-rent furniture list, the sibling of gethomedeploy's wholeFurnis. getsplithometype
     * below adds the roomFurnis form.
     */
    public static final String gethomesdeploy = "/common/furniHandle/jointFurnis";
    //添加整租
    public static final String addhomefull = "/piece/merch/houseWholeProce/add";
    /**
     * Plate counterpart of addhomefull.
     */
    public static final String addhomefullpt = "/piece/plate/houseWholeProce/add";
    //添加合租
    public static final String addhomespit = "/piece/merch/houseJointProce/add";
    /**
     * Plate counterpart of addhomespit.
     */
    public static final String addhomespitpt = "/piece/plate/houseJointProce/add";
    //合同精简列表
    public static final String gethomeleaseman = "/piece/merch/leaseHandle/easyList";
    //填写跟进
    public static final String addmessage = "/piece/merch/ClewOrdersHandle/addFollow";
    /**
     * Plate follow-up call in recommOrdersHandle, paired with the merch ClewOrdersHandle path
     * above.
     */
    public static final String addmessagept = "/piece/plate/recommOrdersHandle/addFollow";
    ///添加小区
    public static final String addpolt = "/piece/merch/districtHandle/add";
    /**
     * Plate form of addpolt for districtHandle.
     */
    public static final String addpoltpt = "/piece/plate/districtHandle/add";
    ///小区列表
    public static final String getenterplotlist = "/piece/merch/districtHandle/list";
    /**
     * Plate form of getenterplotlist.
     */
    public static final String getenterplotlistpt = "/piece/plate/districtHandle/list";
    //家具列表
    public static final String getfurnilist = "/common/FurnitureListController/list";
    //删除家具
    public static final String delpub = "/piece/merch/furnitureListController/remove";
    /**
     * Plate form of delpub. addpubpt below is the matching save.
     */
    public static final String delpubpt = "/piece/plate/furnitureListController/remove";
    ///电签数据提交
    public static final String addsign = "/piece/merch/LeaseHandle/add";
    /**
     * Plate form of addsign, the lease add call.
     */
    public static final String addsignpt = "/piece/plate/LeaseHandle/add";
    ///修改签约
    public static final String updatesign = "/piece/merch/LeaseHandle/edit";
    /**
     * Plate form of updatesign. This one is suffixed con rather than pt.
     */
    public static final String updatesigncon = "/piece/plate/LeaseHandle/edit";
    ///合同添加图片
    public static final String leaseAddImg = "/piece/merch/LeaseHandle/addImages";
    /**
     * Plate form of leaseAddImg.
     */
    public static final String leaseAddImgpt = "/piece/plate/LeaseHandle/addImages";
    /**
     * Adds images in the houseLeaseHandle group that the fd-prefixed lease constants use, not the
     * LeaseHandle group of the two lines above.
     */
    public static final String leaseAddImgland = "/piece/merch/houseLeaseHandle/addImages";
    ///房源配置
    public static final String gethomeconfig = "/piece/merch/houseConfProce/getConf";
    ///租金包含费用
    public static final String getrentcost = "/common/RentIncludeController/list";
    ///房间配置
    public static final String getsplithometype = "/common/furniHandle/roomFurnis";
    ///保存家具
    public static final String addpub = "/piece/merch/furnitureListController/save";
    /**
     * Plate form of addpub, the furniture save call.
     */
    public static final String addpubpt = "/piece/plate/furnitureListController/save";
    ///保存房源配置
    public static final String pushhomeconfig = "/piece/merch/houseConfProce/save";
    ///同步销售配置
    public static final String settingsync = "/piece/merch/houseConfProce/syncedSaleConf";
    /**
     * Undoes settingsync. Both live under houseConfProce and differ only in the final segment.
     */
    public static final String settingnotype = "/piece/merch/houseConfProce/cancelSyncedSaleConf";
    ///续约
    public static final String getleaserelet = "/piece/merch/leaseHandle/renewal";
    //房间上架
    public static final String homespread = "/piece/merch/houseRoomProce/show";
    /**
     * Plate form of homespread, the room show action.
     */
    public static final String homespreadpt = "/piece/plate/houseRoomProce/show";
    //查看电话
    public static final String lookphone = "/piece/merch/ClewOrdersHandle/showPhone";
    /**
     * Plate form of lookphone in the RecommOrdersHandle group.
     */
    public static final String lookphonept = "/piece/plate/RecommOrdersHandle/showPhone";
    //流转
    public static final String updatamanage = "/piece/merch/clewOrdersHandle/changeManager";
    /**
     * Plate form of updatamanage.
     */
    public static final String updatamanagept = "/piece/plate/recommOrdersHandle/changeManager";
    //线索转化
    public static final String callphone = "/piece/ClewHandle/convert";
    ///商户工单列表
    public static final String getwxmanage = "/piece/merch/maintenanceHandle/list";
    ///维修类型
    public static final String getwxtype = "/common/repairTypeShow/list";
    ///定金缴纳线上
    public static final String payonline = "/piece/merch/ClewOrdersHandle/depositOnline";
    /**
     * Plate form of payonline.
     */
    public static final String payonlinept = "/piece/plate/RecommOrdersHandle/depositOnline";
    ///定金缴纳线下
    public static final String paydeposit = "/piece/merch/ClewOrdersHandle/deposit";
    /**
     * Plate form of paydeposit.
     */
    public static final String paydepositpt = "/piece/plate/recommOrdersHandle/deposit";
    ///定金撤销
    public static final String payrecall = "/piece/merch/ClewOrdersHandle/depositRevoke";
    /**
     * Plate form of payrecall.
     */
    public static final String payrecallpt = "/piece/plate/RecommOrdersHandle/depositRevoke";
    //重新发起
    public static final String payagain = "/piece/merch/ClewOrdersHandle/reInitiate";
    /**
     * Plate form of payagain.
     */
    public static final String payagainpt = "/piece/plate/RecommOrdersHandle/reInitiate";
    //订单列表
    public static final String allClientlist = "/piece/merch/clewOrdersHandle/list";
    /**
     * Plate form of allClientlist. The next two lines split the same list by new-house and
     * old-house handlers.
     */
    public static final String allClientlistpt = "/piece/plate/RecommOrdersHandle/list";
    /**
     * New-house order list under newHouseOrdersHandle.
     */
    public static final String allClientlistnew = "/piece/plate/newHouseOrdersHandle/list";
    /**
     * Old-house order list under oldHouseOrdersHandle.
     */
    public static final String allClientlistold = "/piece/plate/oldHouseOrdersHandle/list";
    /**
     * Owner-scoped list (listOwner), the narrower sibling of allClientlist. The next three lines
     * repeat it for plate, new and old.
     */
    public static final String myclientlist = "/piece/merch/ClewOrdersHandle/listOwner";
    /**
     * Plate listOwner in recommOrdersHandle.
     */
    public static final String myclientlistpt = "/piece/plate/recommOrdersHandle/listOwner";
    /**
     * New-house listOwner.
     */
    public static final String myclientlistnew = "/piece/plate/newHouseOrdersHandle/listOwner";
    /**
     * Old-house listOwner.
     */
    public static final String myclientlistold = "/piece/plate/oldHouseOrdersHandle/listOwner";
    /**
     * Organization-scoped list in the merch ClewOrdersHandle group, with no plate counterpart
     * here.
     */
    public static final String priclient = "/piece/merch/ClewOrdersHandle/listOrganiz";
    /**
     * Public-pool list in the merch ClewOrdersHandle group, likewise with no plate counterpart.
     */
    public static final String pubclient = "/piece/merch/ClewOrdersHandle/listPublic";
    //订单详情
    public static final String myclientdetail = "/piece/merch/ClewOrdersHandle/detail";
    /**
     * Plate form of myclientdetail.
     */
    public static final String myclientdetailpt = "/piece/plate/recommOrdersHandle/detail";
    //机构列表
    public static final String groupClientlist = "/piece/merch/clewOrdersHandle/organizList";
    /**
     * Plate organization list in RecommOrdersHandle. The next two lines give the new-house and
     * old-house forms.
     */
    public static final String groupClientlistpt = "/piece/plate/RecommOrdersHandle/organizList";
    /**
     * New-house organization list.
     */
    public static final String groupClientlistnew = "/piece/plate/newHouseOrdersHandle/organizList";
    /**
     * Old-house organization list.
     */
    public static final String groupClientlistold = "/piece/plate/oldHouseOrdersHandle/organizList";
    //修改合同信息
    public static final String updataleaseremark = "/piece/merch/LeaseHandle/editLeaseInfo";
    //订单统计
    public static final String getstatdata = "/piece/merch/orderStatisticsProce/statistics";
    /**
     * Plate form of getstatdata.
     */
    public static final String getstatdatapt = "/piece/plate/orderStatisticsProce/statistics";
    /**
     * List call for orderStatisticsProce, next to the statistics call.
     */
    public static final String getstatlist = "/piece/merch/orderStatisticsProce/list";
    /**
     * Plate form of getstatlist.
     */
    public static final String getstatlistpt = "/piece/plate/orderStatisticsProce/list";
    //撤销签约
    public static final String orderremovelease = "/piece/merch/clewOrdersHandle/revokeSignFlow";
    /**
     * Plate form of orderremovelease.
     */
    public static final String orderremoveleasept = "/piece/plate/recommOrdersHandle/revokeSignFlow";
    //发起广播
    public static final String broadpush = "/piece/kdOrdersHandle/add";
    //广播列表
    public static final String getbroadlist = "/piece/kdOrdersHandle/list";
    /**
     * Detail call for the kdOrdersHandle group used by broadpush and getbroadlist.
     */
    public static final String getbroaddetail = "/piece/kdOrdersHandle/details";
    /**
     * Pay call for the kdOrdersHandle group.
     */
    public static final String getbroadpay = "/piece/kdOrdersHandle/pay";
//    二手房添加客户
    public static final String addclientold = "/piece/plate/oldHouseOrdersHandle/addCustom";

//    剩余签约数
    public static final String getleasenumber = "/piece/merch/LeaseHandle/leaseRemain";
    /**
     * Plate form of getleasenumber.
     */
    public static final String getleasenumberpt = "/piece/plate/LeaseHandle/leaseRemain";

    //线索
    public static final String threadlist = "/piece/merch/clewHandle/list";
    /**
     * In the thread group, the merch constants use clewHandle, the pt constants use recommHandle
     * under /piece/plate/, and the new constants use newHouseClueHandle.
     */
    public static final String threadlistpt = "/piece/plate/recommHandle/list";
    /**
     * Distribute call. The pt and new forms follow on the next two lines.
     */
    public static final String threadallot = "/piece/merch/clewHandle/distrib";
    /**
     * Plate distribute call in recommHandle.
     */
    public static final String threadallotpt = "/piece/plate/recommHandle/distrib";
    /**
     * New-house distribute call.
     */
    public static final String threadallotnew = "/piece/plate/newHouseClueHandle/distrib";
    /**
     * Cancel call for the merch thread group.
     */
    public static final String threadcancel = "/piece/merch/clewHandle/cancel";
    /**
     * Plate cancel call.
     */
    public static final String threadcancelpt = "/piece/plate/recommHandle/cancel";
    /**
     * New-house cancel call.
     */
    public static final String threadcancelnew = "/piece/plate/newHouseClueHandle/cancel";
    /**
     * Adds a follow-up to a thread in the merch segment.
     */
    public static final String threadfollowadd = "/piece/merch/clewHandle/addFollow";
    /**
     * Plate follow-up add.
     */
    public static final String threadfollowaddpt = "/piece/plate/recommHandle/addFollow";
    /**
     * New-house follow-up add.
     */
    public static final String threadfollowaddnew = "/piece/plate/newHouseClueHandle/addFollow";
    /**
     * Reads the follow-up log through the logList action.
     */
    public static final String threadfollowdetail = "/piece/merch/clewHandle/logList";
    /**
     * Plate logList.
     */
    public static final String threadfollowdetailpt = "/piece/plate/recommHandle/logList";
    /**
     * New-house logList.
     */
    public static final String threadfollowdetailnew = "/piece/plate/newHouseClueHandle/logList";
    /**
     * Final segment customs_remark, with an underscore, kept exactly as the server path is
     * written.
     */
    public static final String threadfollowname = "/piece/merch/clewHandle/customs_remark";
    /**
     * Plate customs_remark.
     */
    public static final String threadfollownamept = "/piece/plate/recommHandle/customs_remark";
    /**
     * New-house customs_remark.
     */
    public static final String threadfollownamenew = "/piece/plate/newHouseClueHandle/customs_remark";
    /**
     * The merch form ends in userList, while its pt and new siblings below end in ubList.
     */
    public static final String threadmans = "/piece/merch/clewHandle/userList";
    /**
     * Plate ubList.
     */
    public static final String threadmanspt = "/piece/plate/recommHandle/ubList";
    /**
     * New-house ubList.
     */
    public static final String threadmansnew = "/piece/plate/newHouseClueHandle/ubList";
    /**
     * Organization list for merch threads. Only the plate form follows; there is no new-house form
     * here.
     */
    public static final String threadorders = "/piece/merch/clewHandle/organizList";
    /**
     * Plate organization list in recommHandle.
     */
    public static final String threadorderspt = "/piece/plate/recommHandle/organizList";
    //-----------------------------------------old接口-------------------------------------
    //添加二手房源
    public static final String addoldhome = "/piece/plate/oldHouseHandle/addHouse";
    //修改房源信息
    public static final String oldhomeupdata = "/piece/plate/oldHouseHandle/edithinfo";
    //修改房东信息
    public static final String oldfdupdata = "/piece/plate/oldHouseHandle/editlinfo";
    //添加小区
    public static final String addpoltold = "/piece/plate/oldHouseHandle/addRealEstate";
    //查看小区
    public static final String getenterplotlistold = "/piece/plate/OldHouseHandle/relist";
    //合同文件
    public static final String merchfdlease = "/piece/merch/HouseleaseHandle/getLeaseFile";
    //电子合同链接
    public static final String merchhomecon = "/piece/merch/leaseHandle/getLeaseFile";
    /**
     * Plate form of merchhomecon.
     */
    public static final String merchhomeconpt = "/piece/plate/leaseHandle/getLeaseFile";
    //退租
    public static final String merchleaseback = "/piece/merch/leaseHandle/checkOut";
    //合租退租验证
    public static final String fdhomebackck = "/piece/merch/houseLeaseHandle/b4checkOut";
    //退租
    public static final String fdhomeback = "/piece/merch/houseLeaseHandle/checkOut";
    //撤销签约
    public static final String merchleaserever = "/piece/merch/leaseHandle/revokeSignFlow";
    //撤销合同
    public static final String fdleaseback = "/piece/merch/houseLeaseHandle/revoke";
    //退租校验
    public static final String merchleasemine = "/piece/merch/leaseHandle/b4checkOut";
    //合同列表
    public static final String fdleasedetail = "/piece/merch/houseLeaseHandle/allLeases";

    //查询合同
    public static final String fdveriey = "/piece/merch/houseLeaseHandle/find";
    //修改合同
    public static final String fdupdatalease = "/piece/merch/houseLeaseHandle/edit";
    //房源账单
    public static final String merchhomebill = "/piece/merch/billsProce/bills";
    /**
     * Plate form of merchhomebill.
     */
    public static final String merchhomebillpt = "/piece/plate/billsProce/bills";
    //合租修改租户
    public static final String updataleaseuser = "/piece/merch/leaseHandle/editTenantInfo";
    /**
     * Same editTenantInfo action as updataleaseuser, but in the houseLeaseHandle group.
     */
    public static final String updataleaseuserland = "/piece/merch/houseLeaseHandle/editTenantInfo";
    //续约
    public static final String fdgolease = "/piece/merch/houseLeaseHandle/leaseRenewal";
    //合租轻托管签约
    public static final String fdlightlease = "/piece/merch/houseLeaseHandle/addLightTrust";
    //轻托管修改
    public static final String fdlightupdatalease = "/piece/merch/houseLeaseHandle/lightTrustEdit";
    //合租轻托管点击详情
    public static final String getlanddetail = "/piece/landlord/lightTrustHandle/hleaseDetail";
    /**
     * Second landlord lease lookup in lightTrustHandle, addressed by house (detailByHouse) rather
     * than hleaseDetail.
     */
    public static final String getlandnewlease = "/piece/landlord/lightTrustHandle/detailByHouse";
    //轻托管续约
    public static final String fdlightgolease = "/piece/merch/houseLeaseHandle/lightTrustRenewal";

    //-----------------------------------------房东接口-------------------------------------
    //房东登录获取房源
    public static final String getlandhouse = "/piece/landlord/LightTrustHandle/houseList";
    //房源标签列表
    public static final String gethomelocal = "/piece/merch/houseLabelProce/list";
    /**
     * Plate form of gethomelocal.
     */
    public static final String gethomelocalpt = "/piece/plate/houseLabelProce/list";
    //房东添加标签
    public static final String addhomelocal = "/piece/merch/houseLabelProce/save";
    /**
     * Plate form of addhomelocal.
     */
    public static final String addhomelocalpt = "/piece/plate/houseLabelProce/save";
    //删除标签
    public static final String detailhomelocal = "/piece/merch/houseLabelProce/del";
    /**
     * Plate form of detailhomelocal. Despite the detail in the name, the action is del.
     */
    public static final String detailhomelocalpt = "/piece/plate/houseLabelProce/del";
    //房东获取备注列表
    public static final String gethomeremark = "/piece/merch/houseRemarkProce/list";
    /**
     * Plate form of gethomeremark.
     */
    public static final String gethomeremarkpt = "/piece/plate/houseRemarkProce/list";
    //房东添加备注
    public static final String addhomeremark = "/piece/merch/houseRemarkProce/save";
    /**
     * Plate form of addhomeremark.
     */
    public static final String addhomeremarkpt = "/piece/plate/houseRemarkProce/save";
    //删除备注
    public static final String detailhomeremark = "/piece/merch/houseRemarkProce/del";
    /**
     * Plate form of detailhomeremark. Its action is also del.
     */
    public static final String detailhomeremarkpt = "/piece/plate/houseRemarkProce/del";
    //获取图片标签
    public static final String getimglocal = "/common/dictShow/fileLabels";
    //房东账单
    public static final String getlandhousebill = "/piece/landlord/lightTrustHandle/myHouse";
    //房东合同列表
    public static final String getlandhouselease = "/piece/landlord/lightTrustHandle/leaseList";
    //托管列表
    public static final String getlandentrust = "/piece/landlord/LightTrustHandle/trustList";
    //房源详情
    public static final String managehomedetail = "/piece/merch/houseShow/detail";
    /**
     * Plate form of managehomedetail.
     */
    public static final String managehomedetailpt = "/piece/plate/houseShow/detail";
    //房东账单
    public static final String getlandbilllist = "/piece/landlord/houseBillsProce/myBills";
    /**
     * Detail partner of getlandbilllist in the landlord houseBillsProce group.
     */
    public static final String landbilldetail = "/piece/landlord/houseBillsProce/billsDetail";
    //房东获取钱包数据
    public static final String getlandwallet = "/piece/landlord/WalletHandle/balance";
    /**
     * List partner of getlandwallet under the landlord WalletHandle, ending in bills_list.
     */
    public static final String getlandwalletlist = "/piece/landlord/WalletHandle/bills_list";
    //房东提现
    public static final String getlandoutmoney = "/piece/landlord/walletHandle/withdrawByAuth";
    //房东操作日志
    public static final String landwblist = "/piece/landlord/operateLogHandle/maintenanceLog";
    /**
     * Bill log in the landlord operateLogHandle group. The lines around it give the maintenance,
     * lease and orders logs.
     */
    public static final String landbilllist = "/piece/landlord/operateLogHandle/billsLog";
    /**
     * Lease log in the same group.
     */
    public static final String landleaselist = "/piece/landlord/operateLogHandle/leaseLog";
    /**
     * Orders log in the same group.
     */
    public static final String landlooklist = "/piece/landlord/operateLogHandle/ordersLog";
    //合同精简列表
    public static final String landhomeitem = "/piece/landlord/lightTrustHandle/lEasyList";
    /**
     * Sibling of landhomeitem, ending hlEasyList instead of lEasyList.
     */
    public static final String landhomelight = "/piece/landlord/lightTrustHandle/hlEasyList";

    //房东个人维修列表
    public static final String getlandwblistner = "/piece/landlord/maintenanceHandle/list";
    //房东个人申请保洁
    public static final String landaddsweep = "/piece/landlord/maintenanceHandle/addCleanOrder";
    //房东个人选择维修房源
    public static final String getlandwblist = "/piece/landlord/maintenanceHandle/houses";
    //房东个人添加申请维修
    public static final String landaddmaintain = "/piece/landlord/maintenanceHandle/addRepairOrder";
    //房东支付
    public static final String getlandpaytype = "/piece/landlord/paymentHandle/toPay";

    //推荐房源
    public static final String userRecomHome = "/piece/houseRecommOrdersHandle/addRecomm";
    /**
     * List call in the houseRecommOrdersHandle group used by userRecomHome.
     */
    public static final String userRecomHomeList = "/piece/houseRecommOrdersHandle/list";
    /**
     * Detail call for the same group.
     */
    public static final String userRecomHomeDetail = "/piece/houseRecommOrdersHandle/details";
    /**
     * The merch review list uses recommOrdersHandle, without the house prefix of the user-side
     * group above.
     */
    public static final String examineorderlist = "/piece/merch/recommOrdersHandle/list";
    /**
     * Detail for merch review.
     */
    public static final String examineorderdetail = "/piece/merch/recommOrdersHandle/details";
    /**
     * Allow step for merch review.
     */
    public static final String examineorderallow = "/piece/merch/recommOrdersHandle/allow";
    /**
     * Allow-and-pay variant of examineorderallow, ending allow_pay.
     */
    public static final String examineorderpay = "/piece/merch/recommOrdersHandle/allow_pay";
    /**
     * Plate follow-up add for houseRecommOrdersHandle.
     */
    public static final String PTRecomHomeMess = "/piece/plate/houseRecommOrdersHandle/addFollow";
    /**
     * Plate list for houseRecommOrdersHandle.
     */
    public static final String PTRecomHomeList = "/piece/plate/houseRecommOrdersHandle/list";
    /**
     * Plate detail for houseRecommOrdersHandle.
     */
    public static final String PTRecomHomeDetail = "/piece/plate/houseRecommOrdersHandle/details";
    //我的钱包
    public static final String mywallet = "/piece/WalletHandle/index";

    //评分
    public static final String getUserwxgrade = "/piece/maintenanceHandle/score";
    /**
     * Landlord form of getUserwxgrade, differing only in the /piece/landlord/ segment.
     */
    public static final String getLandwxgrade = "/piece/landlord/maintenanceHandle/score";
}
