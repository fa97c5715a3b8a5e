/*
 * Robolectric tests drive the tenant-facing screens from start to finish. Each test signs in
 * through HouseTest. It then seeds server records with HouseTest.post or by editing
 * StandIn.backend's account map, builds the screen with Robolectric, fills and taps its views, and
 * waits with StandIn.idleUntil. Finally it checks toasts, view text, started intents, or records
 * read back through RetrofitUtils. Shared helpers cover the photo picker round trip, the WeChat
 * pay sheet, WeChat being present on the device, and finding a list row by its text. Static state
 * that the screens read, such as MyApplition.user and Const.wx_api, must be set before the screen
 * that reads it is built, so signIn and weChat come first.
 */
package com.example.jiajiale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.jiajiale.activity.BroadDetailActivity;
import com.example.jiajiale.activity.BroadPushActivity;
import com.example.jiajiale.activity.LeaseDetailActivity;
import com.example.jiajiale.activity.MainSweepActivity;
import com.example.jiajiale.activity.MoneyActivity;
import com.example.jiajiale.activity.MoneyMoreActivity;
import com.example.jiajiale.activity.MyLeaseActivity;
import com.example.jiajiale.activity.MyLookActivity;
import com.example.jiajiale.activity.MyRecommendActivity;
import com.example.jiajiale.activity.NewHomeActivity;
import com.example.jiajiale.activity.RecomHomeActivity;
import com.example.jiajiale.activity.RecomNewHomeActivity;
import com.example.jiajiale.activity.RecommendActivity;
import com.example.jiajiale.activity.ReserveHomeDetailActivity;
import com.example.jiajiale.activity.SignHtmlActivity;
import com.example.jiajiale.activity.SweepServiceActivity;
import com.example.jiajiale.activity.UserBroadActivity;
import com.example.jiajiale.activity.UserWxDetailActivity;
import com.example.jiajiale.activity.WithdrawMoneyActivity;
import com.example.jiajiale.bean.RecomNewBean;
import com.example.jiajiale.bean.RecommendBean;
import com.example.jiajiale.bean.SweepBean;
import com.example.jiajiale.bean.UserRecomBean;
import com.example.jiajiale.bean.WxDetaiBean;
import com.example.jiajiale.network.Utils.RetrofitUtils;
import com.example.jiajiale.utils.Const;
import com.example.jiajiale.wxapi.WXEntryActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/** The tenant's jobs: broadband, reservations, leases, repair and cleaning, wallet, recommendations. */
@RunWith(RobolectricTestRunner.class)
public class TenantTest {
    /**
     * The shared application context. It builds every launching Intent and supplies the package
     * manager that weChat() installs into.
     */
    final Application app = RuntimeEnvironment.getApplication();

    /** A photo as the picker hands it back: a picked file and its compressed copy. */
    static Intent picked() throws IOException {
        // A real 4x4 JPEG is written, so any code that opens or uploads the path finds decodable
        // image data, not an empty file.
        File photo = File.createTempFile("photo", ".jpg");
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        // The compressed path points at the same file and the compressed flag is set. A reader
        // that prefers the compressed copy therefore gets the same photo as one that reads the
        // plain path.
        media.setCompressPath(photo.getPath());
        media.setCompressed(true);
        media.setMimeType("image/jpeg");
        // The single media item goes into a mutable list and is wrapped by PictureSelector into
        // the Intent form that the picker returns as its result.
        return PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media)));
    }

    /** Taps the photo grid's add tile, answers the screen's 相册/视频 choice or storage prompt, and hands the picker's result back. */
    static void addPhoto(Activity screen, RecyclerView grid) throws IOException {
        // The deadline is taken before waiting. StandIn.idleUntil keeps idling until the clock
        // passes it, so at least 800 ms separate this open from any earlier picker open.
        long quiet = System.currentTimeMillis() + 800; // the picker takes two opens within 800 ms, on any screen, as one
        StandIn.idleUntil(() -> System.currentTimeMillis() > quiet);
        // The add tile is the grid's last item. With no photos yet the count is 1, so index 0 is
        // tapped; with one photo it is index 1.
        HouseTest.row(grid, grid.getAdapter().getItemCount() - 1).findViewById(R.id.photo_add).performClick();
        // The choice dialog or storage prompt is looked up only after this idle call returns, so
        // work the tap posted has had a chance to run.
        StandIn.idleUntil(() -> true);
        // Screens that offer photo or video show a DialogFragment tagged "xv". Others show no such
        // fragment and may show a storage prompt instead, and some show neither.
        Fragment choice = ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag("xv");
        // Tapping video_photo in the choice dialog is what leads on to the picker on screens with
        // that dialog.
        if (choice != null) ((DialogFragment) choice).getDialog().findViewById(R.id.video_photo).performClick();
        else if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) // the storage prompt: 同意
            ShadowDialog.getLatestDialog().findViewById(R.id.yh_prompt_dialog_confirm_btn).performClick();
        // Other activities may have been started for result before the picker. The loop discards
        // them until it reaches one aimed at PictureSelectorActivity, or until the queue is empty
        // and returns null.
        ShadowActivity.IntentForResult toPicker;
        do toPicker = shadowOf(screen).getNextStartedActivityForResult();
        while (toPicker != null && !PictureSelectorActivity.class.getName().equals(toPicker.intent.getComponent().getClassName()));
        // A null here means the queue ran dry without the picker ever being started.
        assertNotNull("the picker's screen opened", toPicker);
        // The picker's answer goes to the screen as RESULT_OK, carrying the one-photo Intent built
        // by picked().
        shadowOf(screen).receiveResult(toPicker.intent, Activity.RESULT_OK, picked());
    }

    /** What the device and the app's start give: WeChat installed, and the API that MyApplition registers. */
    void weChat() {
        // WeChat is made to look installed to the package manager, so SDK code that checks for the
        // app on the device finds it.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature("00")};
        shadowOf(app.getPackageManager()).installPackage(weChat);
        // The API object is set directly on Const.wx_api, where the screens read it. The final
        // true asks the SDK to check the app's signature, which is why a Signature is attached
        // above.
        Const.wx_api = WXAPIFactory.createWXAPI(app, "YOUR_WX_APP_ID", true);
    }

    /** Picks WeChat in the pay sheet that the tap opened and pays; the sheet closes once the pay call answers. */
    static void payByWeChat() {
        // The wait lasts until the newest dialog is the pay sheet, recognised by its wechat_pay
        // option. Any earlier dialog without that view is ignored.
        StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.wechat_pay) != null);
        Dialog payType = ShadowDialog.getLatestDialog();
        // WeChat is chosen before gotopay is tapped, so the pay request goes out with that method
        // selected.
        payType.findViewById(R.id.wechat_pay).performClick();
        payType.findViewById(R.id.gotopay_tv).performClick();
        // The sheet stays open until the pay call's answer arrives, so its closing shows that the
        // call returned.
        StandIn.idleUntil(() -> !payType.isShowing());
        assertFalse("the pay call answered and the sheet closed", payType.isShowing());
    }

    /** A house as a merchant enters it, with its full title. */
    static long house(String title) throws IOException {
        // BillsTest.newId gives the house id, so each call posts a separate house under the given
        // title.
        long id = BillsTest.newId();
        // The merchant's room edit endpoint stores the house with the full title that later lists
        // and rows are matched on.
        HouseTest.post("/piece/plate/houseRoomProce/edit", "house.id", String.valueOf(id), "house.house_info_all", title, "house.status", "2");
        return id;
    }

    // J19
    @Test
    public void aUserOrdersBroadbandSeesTheOrderAndPaysItsFee() throws IOException {
        // Sign-in comes first so the order is placed and listed for the signed-in user.
        HouseTest.signIn();
        // WeChat must be present before the detail screen's pay sheet tries to pay through it.
        weChat();
        // A four-digit suffix from a new id keeps each run's order name distinct in the list; an
        // id ending in 4567 gives 宽带4567.
        String name = "宽带" + BillsTest.newId() % 10000;
        BroadPushActivity order = Robolectric.buildActivity(BroadPushActivity.class, new Intent(app, BroadPushActivity.class)).setup().get();
        // Submitting with every field empty is rejected with a toast before any request is sent.
        order.findViewById(R.id.broad_push).performClick();
        assertEquals("请输入用户信息", ShadowToast.getTextOfLatestToast());
        ((EditText) order.findViewById(R.id.broad_name)).setText(name);
        ((EditText) order.findViewById(R.id.broad_phone)).setText("13912345678");
        ((EditText) order.findViewById(R.id.broad_plot)).setText("曲江池小区");
        ((EditText) order.findViewById(R.id.broad_plotaddress)).setText("雁塔区曲江池东路");
        ((EditText) order.findViewById(R.id.broad_address)).setText("3-301");
        ((EditText) order.findViewById(R.id.broad_remark)).setText("晚上安装");
        order.findViewById(R.id.broad_push).performClick();
        // The wait ends on the success toast, which appears only after the order request has
        // answered.
        StandIn.idleUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // A successful submit moves on to the user's broadband order list.
        UserBroadActivity orders = HouseTest.opened(order, UserBroadActivity.class);
        // Each row shows the name and phone joined with a hyphen, which is how this order's row is
        // found.
        BillsTest.shown(orders, R.id.broad_rv, name + "-13912345678").performClick();
        // The row's tap starts the detail screen. Its Intent carries the order id as "orderid",
        // which the fee post below reads.
        Intent toDetail = shadowOf(orders).getNextStartedActivity();
        // The operator's installation fee on the order, as the broadband side adds it.
        HouseTest.post("/piece/kdOrdersHandle/add", "id", String.valueOf(toDetail.getIntExtra("orderid", -1)), "bills_name", "宽带安装费", "bills_amount", "300");
        BroadDetailActivity detail = Robolectric.buildActivity(BroadDetailActivity.class, toDetail).setup().get();
        HouseTest.shows(detail, R.id.broad_name, name);
        // The detail screen joins the estate and the unit with a hyphen into one line.
        assertEquals("曲江池小区-3-301", ((TextView) detail.findViewById(R.id.broad_plot)).getText().toString());
        assertEquals("晚上安装", ((TextView) detail.findViewById(R.id.broad_remark)).getText().toString());
        // The order time shows a four-digit year starting with 20, month and day without padding,
        // two spaces, then hours and minutes.
        assertTrue(((TextView) detail.findViewById(R.id.broad_time)).getText().toString().matches("20\\d\\d-\\d+-\\d+  \\d+:\\d+"));
        assertEquals("未支付", ((TextView) detail.findViewById(R.id.broad_paytype)).getText().toString());
        // Tapping pay opens the pay sheet that payByWeChat then completes.
        detail.findViewById(R.id.broad_pay).performClick();
        payByWeChat();
        // After the pay call answers, the detail screen stays open instead of finishing.
        assertFalse("the billing stand-in answers unpaid", detail.isFinishing());
        // A new detail screen built from the same Intent reloads the order, and it still reads
        // 未支付.
        BroadDetailActivity again = Robolectric.buildActivity(BroadDetailActivity.class, toDetail).setup().get();
        HouseTest.shows(again, R.id.broad_paytype, "未支付");
    }

    // J20
    @Test
    public void aTenantSeesHerReservationAndPaysItsDepositOnline() throws IOException {
        HouseTest.signIn();
        weChat();
        // The title carries a fresh four-digit number, so the reservation's row is unique in the
        // list.
        String title = "曲江池小区" + BillsTest.newId() % 10000 + "室";
        long order = BillsTest.newId();
        // The merchant's client order for the house, and its online deposit (ReserveHomeActivity's 预定).
        HouseTest.post("/piece/merch/ClewOrdersHandle/addCustom", "id", String.valueOf(order), "house_id", String.valueOf(house(title)),
                "appoint_date", "2026-12-20", "customs_name", "王租客", "customs_phone", MyApplition.user.getPhone());
        // The online deposit of 500 on that order is what the detail screen shows as the amount to
        // pay.
        HouseTest.post("/piece/merch/ClewOrdersHandle/depositOnline", "orders_id", String.valueOf(order), "amount", "500");

        MyLookActivity list = Robolectric.buildActivity(MyLookActivity.class, new Intent(app, MyLookActivity.class)).setup().get();
        // The reservation appears in the tenant's viewing list under its house title, and tapping
        // it opens the detail.
        BillsTest.shown(list, R.id.look_rv, title).performClick();
        ReserveHomeDetailActivity detail = HouseTest.opened(list, ReserveHomeDetailActivity.class);
        HouseTest.shows(detail, R.id.reservehome_type, "待支付");
        assertEquals("500", ((TextView) detail.findViewById(R.id.reservehome_money)).getText().toString());
        // The pay button is shown while the deposit is unpaid.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.reservehome_push).getVisibility());
        detail.findViewById(R.id.reservehome_push).performClick();
        payByWeChat();

        // Rebuilding from the first detail screen's Intent reloads the same reservation after the
        // pay attempt.
        ReserveHomeDetailActivity again = Robolectric.buildActivity(ReserveHomeDetailActivity.class, detail.getIntent()).setup().get();
        HouseTest.shows(again, R.id.reservehome_type, "待支付");
    }

    // J21
    @Test
    public void aTenantOpensHerLeaseAndGoesToSignItsEContract() throws IOException {
        HouseTest.signIn();
        String title = "含光小区" + BillsTest.newId() % 10000 + "室";
        long lease = BillsTest.newId();
        // The contract URL lies under the backend's own address and includes the lease id, so the
        // URL checked on the signing screen is unique to this lease.
        String contract = StandIn.backend.url() + "/files/contract" + lease + ".html";
        // The merchant's electronic lease, sent to the tenant to sign (status 1) with the signing service's page.
        HouseTest.post("/piece/merch/LeaseHandle/edit", "lease.id", String.valueOf(lease), "lease.house.id", String.valueOf(house(title)),
                "lease.lease_type", "1", "lease.status", "1", "lease.customs_name", "王租客", "lease.customs_phone", MyApplition.user.getPhone(),
                "lease.rent_begin", "2027-01-01", "lease.rent_end", "2027-12-31", "lease.rent_price", "2000", "lease.contract_url", contract);

        MyLeaseActivity list = Robolectric.buildActivity(MyLeaseActivity.class, new Intent(app, MyLeaseActivity.class)).setup().get();
        // The lease row is found by its house title on the tenant's lease list.
        View row = BillsTest.shown(list, R.id.mylease_rv, title);
        assertEquals("待确认", ((TextView) row.findViewById(R.id.house_state)).getText().toString());
        row.performClick();
        LeaseDetailActivity detail = HouseTest.opened(list, LeaseDetailActivity.class);
        HouseTest.shows(detail, R.id.lease_id, String.valueOf(lease));
        assertEquals("电子合同", ((TextView) detail.findViewById(R.id.lease_type)).getText().toString());
        // The rent period shows both dates joined by 至, with two spaces on each side.
        assertEquals("2027-01-01  至  2027-12-31", ((TextView) detail.findViewById(R.id.lease_time)).getText().toString());
        detail.findViewById(R.id.lease_looksign).performClick();
        // Tapping the signing button starts SignHtmlActivity. The extras below carry the contract
        // page and the lease status it opens with.
        Intent toSign = shadowOf(detail).getNextStartedActivity();
        assertEquals(SignHtmlActivity.class.getName(), toSign.getComponent().getClassName());
        assertEquals(contract, toSign.getStringExtra("lookurl"));
        assertEquals(1, toSign.getIntExtra("leasestatu", -1));
    }

    // J23
    @Test
    public void aTenantRequestsARepairWithAPhotoAndACleaningAndTheOrdersKeepThem() throws IOException {
        HouseTest.signIn();
        // A fresh id serves as the lease id. Repair and cleaning orders are kept and later queried
        // under this id.
        long house = BillsTest.newId();
        // MyLeaseActivity's 维修 on a signed lease whose business offers repairs.
        SweepServiceActivity records = Robolectric.buildActivity(SweepServiceActivity.class, new Intent(app, SweepServiceActivity.class)
                .putExtra("leaseid", house).putExtra("leasetitle", "曲江池小区3-301").putExtra("username", "王租客")
                .putExtra("userphone", "13912345678").putExtra("cleartype", true).putExtra("isonetitle", true)
                .putExtra("isopen", true).putExtra("homesoure", 0)).setup().get();
        // The bottom button of the records screen opens the request form with the lease's extras.
        records.findViewById(R.id.sweep_bottontv).performClick();
        Intent toRequest = shadowOf(records).getNextStartedActivity();
        MainSweepActivity request = Robolectric.buildActivity(MainSweepActivity.class, toRequest).setup().get();

        String problem = "水管漏水" + house % 10000;
        ((EditText) request.findViewById(R.id.sweep_message)).setText(problem);
        // With the problem typed but no type chosen, the submit is rejected as incomplete.
        request.findViewById(R.id.sweep_success).performClick();
        assertEquals("有未填信息", ShadowToast.getTextOfLatestToast());
        request.findViewById(R.id.sweep_checktypelayout).performClick();
        // HouseTest.pick chooses an entry in the picker titled 维修产品. That choice is stored as the
        // order's repair type, checked below as 水电/水管.
        HouseTest.pick("维修产品");
        // A repair also needs a photo or video, so the submit is rejected again until one is
        // added.
        request.findViewById(R.id.sweep_success).performClick();
        assertEquals("请上传问题图片或视频", ShadowToast.getTextOfLatestToast());

        // The photo goes through the picker round trip and appears in the form's photo grid.
        addPhoto(request, request.findViewById(R.id.sweep_photorv));
        request.findViewById(R.id.sweep_success).performClick();
        // The form finishes once the order request answers. The toast is read only after that.
        StandIn.idleUntil(request::isFinishing);
        assertEquals("提交成功,请等待上门", ShadowToast.getTextOfLatestToast());

        // With 0 as the second argument, getsweepmess lists the lease's repair orders; the new one
        // is the only one.
        List<SweepBean> orders = RetrofitUtils.getApiUrl().getsweepmess(house, 0, 1, 10).blockingFirst().getData();
        assertEquals(1, orders.size());
        // The full order is fetched by id to check what the form sent: text, repair type and
        // photo.
        WxDetaiBean order = RetrofitUtils.getApiUrl().getUserwxDetail(orders.get(0).getId()).blockingFirst().getData();
        assertEquals(problem, order.getDepict());
        assertEquals("水电/水管", order.getRepair_type());
        assertEquals(1, order.getImage_files().size());
        // The stored photo URL lies under the backend's address, so the file was uploaded rather
        // than kept as a local path.
        assertTrue(order.getImage_files().get(0).getFile_url().startsWith(StandIn.backend.url()));

        // 保洁 on the same lease of a whole house (source 1): the house itself is the area.
        SweepServiceActivity cleanings = Robolectric.buildActivity(SweepServiceActivity.class, new Intent(app, SweepServiceActivity.class)
                .putExtra("leaseid", house).putExtra("leasetitle", "曲江池小区3-301").putExtra("username", "王租客")
                .putExtra("userphone", "13912345678").putExtra("cleartype", false).putExtra("isonetitle", true)
                .putExtra("isopen", true).putExtra("homesoure", 1)).setup().get();
        cleanings.findViewById(R.id.sweep_bottontv).performClick();
        MainSweepActivity cleaning = Robolectric.buildActivity(MainSweepActivity.class, shadowOf(cleanings).getNextStartedActivity()).setup().get();
        cleaning.findViewById(R.id.sweep_typelayout).performClick();
        // A cleaning needs only its type. The form submits without a photo or problem text.
        HouseTest.pick("请选择保洁类型");
        cleaning.findViewById(R.id.sweep_success).performClick();
        StandIn.idleUntil(cleaning::isFinishing);
        assertEquals("提交成功,请等待上门", ShadowToast.getTextOfLatestToast());
        // With 1 as the second argument, getsweepmess lists the cleaning orders; the cleaning's
        // clean_type is 1.
        List<SweepBean> cleans = RetrofitUtils.getApiUrl().getsweepmess(house, 1, 1, 10).blockingFirst().getData();
        assertEquals(1, cleans.size());
        assertEquals(1, cleans.get(0).getClean_type());
        // The repair list still holds one order, so the cleaning was kept apart from the repairs.
        assertEquals("the repair list shows no cleaning", 1, RetrofitUtils.getApiUrl().getsweepmess(house, 0, 1, 10).blockingFirst().getData().size());
    }

    /** The picker drops its engine each time its screen closes; a second pick on the same screen still opens it. */
    @Test
    public void thePhotoPickerOpensAgainAfterItsScreenClosed() throws InterruptedException {
        HouseTest.signIn();
        // The controller is kept so the form can be paused and resumed around the picker screen,
        // as happens when another activity covers it.
        ActivityController<MainSweepActivity> screen = Robolectric.buildActivity(MainSweepActivity.class,
                new Intent(app, MainSweepActivity.class).putExtra("leaseid", 10001L).putExtra("leaseservice", true)).setup();
        RecyclerView grid = screen.get().findViewById(R.id.sweep_photorv);
        // Two rounds are run: the first closes the picker, and the second shows it still opens
        // after that.
        for (int pick = 0; pick < 2; pick++) {
            Thread.sleep(1000); // the picker takes two opens within 800 ms as one
            // With no photos the grid holds only the add tile, so row 0 is that tile.
            HouseTest.row(grid, 0).findViewById(R.id.photo_add).performClick();
            StandIn.idleUntil(() -> true);
            ((DialogFragment) screen.get().getSupportFragmentManager().findFragmentByTag("xv")).getDialog().findViewById(R.id.video_photo).performClick();
            // The next started-for-result Intent is taken as the picker's. The assertion checks
            // that it really targets PictureSelectorActivity.
            Intent toPicker = shadowOf(screen.get()).getNextStartedActivityForResult().intent;
            assertEquals(PictureSelectorActivity.class.getName(), toPicker.getComponent().getClassName());
            // The form is paused, the picker screen is built and backed out of, and then the form
            // is resumed. This mirrors the picker opening over the form and closing.
            screen.pause();
            Robolectric.buildActivity(PictureSelectorActivity.class, toPicker).setup().get().onBackPressed();
            screen.resume();
        }
    }

    // J24
    @Test
    public void aTenantTracksHerRepairAddsAPhotoAndRatesItOnceDone() throws IOException {
        HouseTest.signIn();
        // The repair is placed on a posted house, so the records screen lists it under that id.
        long house = house("曲江池小区3-301");
        String problem = "空调不制冷" + house % 10000;
        // The order is created through the repair endpoint with no images. The later photo count
        // of 1 therefore comes only from the supplement.
        HouseTest.post("/piece/maintenanceHandle/addRepairOrder", "house.id", String.valueOf(house), "customs_name", "王租客",
                "customs_phone", "13912345678", "depict", problem, "repair_type", "家电/空调", "images", "");
        SweepServiceActivity records = Robolectric.buildActivity(SweepServiceActivity.class, new Intent(app, SweepServiceActivity.class)
                .putExtra("leaseid", house).putExtra("leasetitle", "曲江池小区3-301").putExtra("cleartype", true)
                .putExtra("isonetitle", true).putExtra("isopen", true).putExtra("homesoure", 0)).setup().get();
        // The order's row is found by its problem text, and tapping it starts the detail screen
        // with its id as "itemid".
        BillsTest.shown(records, R.id.maintain_rv, problem).performClick();
        Intent toOrder = shadowOf(records).getNextStartedActivity();
        UserWxDetailActivity order = Robolectric.buildActivity(UserWxDetailActivity.class, toOrder).setup().get();
        HouseTest.shows(order, R.id.wx_hometype, "已提交");

        // The title bar's right action is tapped before the supplement submit, which then rejects
        // an empty media list.
        order.findViewById(R.id.tv_righttitle).performClick();
        order.findViewById(R.id.wx_pushmore).performClick();
        assertEquals("请选择补充的视频或照片", ShadowToast.getTextOfLatestToast());
        // The supplement photo goes into wx_alginphotorv through the picker round trip.
        addPhoto(order, order.findViewById(R.id.wx_alginphotorv));
        order.findViewById(R.id.wx_pushmore).performClick();
        // The detail screen finishes once the supplement request answers.
        StandIn.idleUntil(order::isFinishing);
        assertEquals("补充成功", ShadowToast.getTextOfLatestToast());

        // The order id from the launching Intent is used both for the worker's finish call and for
        // the final read.
        int id = toOrder.getIntExtra("itemid", -1);
        // The repair worker finishes the order (WxWordDetailActivity's 完成).
        HouseTest.post("/piece/repair/maintenanceHandle/finish", "id", String.valueOf(id), "remark", "已更换压缩机", "files", "");
        // A detail screen rebuilt from the same Intent loads the finished order with the worker's
        // remark.
        UserWxDetailActivity done = Robolectric.buildActivity(UserWxDetailActivity.class, toOrder).setup().get();
        HouseTest.shows(done, R.id.wx_hometype, "已完成");
        assertEquals("已更换压缩机", ((TextView) done.findViewById(R.id.wx_remark)).getText().toString());
        // The one supplement photo now shows in the finished order's photo grid.
        assertEquals(1, ((RecyclerView) done.findViewById(R.id.wx_alginphotorv)).getAdapter().getItemCount());
        done.findViewById(R.id.wx_servicebotton).performClick();
        // Rating with no stars set is rejected with a toast.
        assertEquals("分数不能为空呦~", ShadowToast.getTextOfLatestToast());
        View stars = done.findViewById(R.id.wx_servicebar);
        // A touch-down one pixel inside the bar's right edge sets the rating to its top end. That
        // value comes back as evaluate 5.
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, stars.getWidth() - 1, 1, 0));
        done.findViewById(R.id.wx_servicebotton).performClick();
        StandIn.idleUntil(() -> "评分成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("评分成功", ShadowToast.getTextOfLatestToast());
        // The score is read back from the server by order id, not from the screen.
        assertEquals(5, RetrofitUtils.getApiUrl().getUserwxDetail(id).blockingFirst().getData().evaluate);
    }

    // J25
    @Test
    public void aUserWithdrawsPartOfHerCommissionToWeChat() {
        HouseTest.signIn();
        weChat();
        // Before the account is seeded, the wallet shows a zero balance formatted to two decimals.
        MoneyActivity empty = Robolectric.buildActivity(MoneyActivity.class, new Intent(app, MoneyActivity.class)).setup().get();
        HouseTest.shows(empty, R.id.money_amount_all, "0.00");
        empty.findViewById(R.id.moneyy_getout).performClick();
        WithdrawMoneyActivity none = HouseTest.opened(empty, WithdrawMoneyActivity.class);
        // Asking to withdraw everything from a zero balance is rejected with a toast.
        none.findViewById(R.id.withdraw_all).performClick();
        assertEquals("您当前没有可提现金额", ShadowToast.getTextOfLatestToast());

        // The platform settles the commission of two finished recommendations; no screen of the app does that.
        Map<String, Object> account = StandIn.backend.accountOf(MyApplition.user.getPhone());
        account.put("balance", 300);
        account.put("commission", 300);
        account.put("recomm_count", 2);
        MoneyActivity wallet = Robolectric.buildActivity(MoneyActivity.class, new Intent(app, MoneyActivity.class)).setup().get();
        // The balance of 300 shows as 300.00. The count and commission lines below use six spaces
        // and a ￥ sign.
        HouseTest.shows(wallet, R.id.money_amount_all, "300.00");
        assertEquals("已完成订单      2", ((TextView) wallet.findViewById(R.id.money_count)).getText().toString());
        assertEquals("已获得佣金      ￥300.00", ((TextView) wallet.findViewById(R.id.money_allmoney)).getText().toString());
        wallet.findViewById(R.id.moneyy_getout).performClick();
        // The withdraw screen's launching Intent is kept, so its result can be handed back to this
        // wallet.
        Intent toWithdraw = shadowOf(wallet).getNextStartedActivity();
        WithdrawMoneyActivity withdraw = Robolectric.buildActivity(WithdrawMoneyActivity.class, toWithdraw).setup().get();
        ((EditText) withdraw.findViewById(R.id.drawmoney_edit)).setText("50");
        // Withdrawing before WeChat authorization is rejected with a toast.
        withdraw.findViewById(R.id.withdraw_out).performClick();
        assertEquals("请先进行微信授权", ShadowToast.getTextOfLatestToast());
        // 去微信授权, and WeChat's answer with the authorization code.
        withdraw.findViewById(R.id.godata_miss).performClick();
        // A successful SendAuth response with a fresh code stands for WeChat's answer. Delivering
        // it to WXEntryActivity.onResp completes the authorization that the button started.
        SendAuth.Resp granted = new SendAuth.Resp();
        granted.errCode = BaseResp.ErrCode.ERR_OK;
        granted.code = "c" + BillsTest.newId();
        Robolectric.buildActivity(WXEntryActivity.class, new Intent(app, WXEntryActivity.class)).setup().get().onResp(granted);
        // After the code is accepted, the authorize button's label changes to 重新授权.
        HouseTest.shows(withdraw, R.id.godata_miss, "重新授权");
        withdraw.findViewById(R.id.withdraw_out).performClick();
        // The withdraw screen finishes once the request answers.
        StandIn.idleUntil(withdraw::isFinishing);
        assertEquals("提现请求已发送,请稍后查看", ShadowToast.getTextOfLatestToast());

        // Handing RESULT_OK back makes the wallet reload. The balance drops by the 50 withdrawn,
        // from 300.00 to 250.00.
        shadowOf(wallet).receiveResult(toWithdraw, Activity.RESULT_OK, new Intent());
        HouseTest.shows(wallet, R.id.money_amount_all, "250.00");
        wallet.findViewById(R.id.moneylist_moretx).performClick();
        // The more button opens the full log screen; the wallet's own log list is checked after.
        assertEquals(MoneyMoreActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
        // The withdrawal appears in the wallet's log as a negative amount with two decimals.
        assertNotNull("the withdrawal is in the wallet's log", BillsTest.shown(wallet, R.id.money_overrv, "提现:-50.00"));
    }

    // J26
    @Test
    public void aUserRecommendsATenantForAHouse() {
        HouseTest.signIn();
        String name = "租客" + BillsTest.newId() % 10000;
        // HomeDetailActivity's 推荐租客 on a listed house.
        RecommendActivity recommend = Robolectric.buildActivity(RecommendActivity.class, new Intent(app, RecommendActivity.class)
                .putExtra("homeid", 10001L).putExtra("homeimg", "").putExtra("hometitle", "雁塔区 曲江池小区 3-301").putExtra("homesize", "89.0m²")
                .putExtra("homelabel", "近地铁,精装修").putExtra("homeprice", 2500)).setup().get();
        assertEquals("精装修", ((TextView) recommend.findViewById(R.id.look_lablertwo)).getText().toString());
        recommend.findViewById(R.id.recommend_success).performClick();
        // Submitting with no name, phone or message is rejected with a toast.
        assertEquals("请输入完整信息", ShadowToast.getTextOfLatestToast());
        ((EditText) recommend.findViewById(R.id.recommend_nameedit)).setText(name);
        ((EditText) recommend.findViewById(R.id.recommend_phoneedit)).setText("13912345678");
        ((EditText) recommend.findViewById(R.id.recommend_messedit)).setText("想租两室，预算2500");
        // The woman option is stored as the customer's sex, read back as 女.
        recommend.findViewById(R.id.recom_woman).performClick();
        recommend.findViewById(R.id.recommend_success).performClick();
        StandIn.idleUntil(recommend::isFinishing);
        assertEquals("推荐完成", ShadowToast.getTextOfLatestToast());
        // The recommendation list is filtered by the customer's name, so exactly the one just sent
        // comes back.
        List<RecommendBean> kept = RetrofitUtils.getApiUrl().myrecommend(0, 1, 100, name, "").blockingFirst().getData();
        assertEquals(1, kept.size());
        assertEquals("女", kept.get(0).getCustoms_sex());
        // A new recommendation comes back with status 0.
        assertEquals("under review", 0, kept.get(0).getStatus());
    }

    // J27
    @Test
    public void aUserRecommendsAHouseWithAPhotoFromTheMineTab() throws IOException, InterruptedException {
        HouseTest.signIn();
        String landlord = "房东" + BillsTest.newId() % 10000;
        // The main screen is built to reach the recommend action from its mine tab.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The region picker draws on MyApplition.citylist, so the taps wait until the city list
        // has loaded.
        StandIn.idleUntil(() -> MyApplition.citylist != null);
        main.findViewById(R.id.mine_recommendhome).performClick();
        RecomHomeActivity recommend = HouseTest.opened(main, RecomHomeActivity.class);
        recommend.findViewById(R.id.recomhome_success).performClick();
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) recommend.findViewById(R.id.recommend_name)).setText(landlord);
        ((EditText) recommend.findViewById(R.id.recommend_phone)).setText("13912345678");
        recommend.findViewById(R.id.recomhome_citylayout).performClick();
        // The first region offered is chosen, and it is what comes back as the recommendation's
        // region.
        HouseTest.pick("选择区域");
        ((EditText) recommend.findViewById(R.id.recomhome_cityaddress)).setText("曲江池东路8号");
        recommend.findViewById(R.id.recomhome_sprucelayout).performClick();
        HouseTest.pick("装修情况");
        recommend.findViewById(R.id.recomhome_hometypelayout).performClick();
        // Confirming the room-type popup without changing it keeps its defaults, stored as 1
        // bedroom, 0 living rooms and 1 toilet.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.cash_ok_tv).performClick();
        ((EditText) recommend.findViewById(R.id.recomhome_rent)).setText("89");
        ((EditText) recommend.findViewById(R.id.recomhome_money)).setText("2500");
        addPhoto(recommend, recommend.findViewById(R.id.recomhome_photorv));
        // The one-second pause lets the submit tap count as a new tap instead of a double tap.
        Thread.sleep(1000); // the screen takes a second tap within a second for a double tap
        recommend.findViewById(R.id.recomhome_success).performClick();
        StandIn.idleUntil(recommend::isFinishing);
        assertEquals("推荐成功", ShadowToast.getTextOfLatestToast());

        // The list is filtered by landlord name; the first entry is this run's recommendation.
        UserRecomBean kept = RetrofitUtils.getApiUrl().userRecomHomeList(0, 1, 100, landlord, "").blockingFirst().getData().get(0);
        assertEquals(MyApplition.citylist.get(0).getName(), kept.getRegion());
        assertEquals("1室0厅1卫", kept.getBedroom() + "室" + kept.getLiving_room() + "厅" + kept.getToilet() + "卫");
        assertEquals(1, kept.getFiles_list().size());
    }

    // J28
    @Test
    public void aUserRecommendsABuyerForANewBuildProject() {
        HouseTest.signIn();
        String buyer = "买家" + BillsTest.newId() % 10000;
        // MineFragment's 推荐买家: pick the project first.
        NewHomeActivity projects = Robolectric.buildActivity(NewHomeActivity.class, new Intent(app, NewHomeActivity.class).putExtra("ischeck", true)).setup().get();
        BillsTest.shown(projects, R.id.myhome_rv, "曲江新城").performClick();
        // The project tap starts the form only after its work has run, so the wait covers that
        // delay.
        StandIn.idleUntil(() -> shadowOf(projects).peekNextStartedActivity() != null);
        RecomNewHomeActivity recommend = HouseTest.opened(projects, RecomNewHomeActivity.class);
        assertEquals("曲江新城", ((TextView) recommend.findViewById(R.id.homelist_title)).getText().toString());
        recommend.findViewById(R.id.recom_success).performClick();
        // Submitting with the house type and contact fields empty is rejected with a toast.
        assertEquals("必填信息不完整", ShadowToast.getTextOfLatestToast());
        recommend.findViewById(R.id.hometype_layout).performClick();
        // The house-type pick gives the layout whose built-up area is read back as 120.
        HouseTest.pick("户型信息");
        ((EditText) recommend.findViewById(R.id.recommend_name)).setText(buyer);
        ((EditText) recommend.findViewById(R.id.recommend_phone)).setText("13912345678");
        ((EditText) recommend.findViewById(R.id.recommend_message)).setText("首套，预算200万");
        recommend.findViewById(R.id.recom_success).performClick();
        StandIn.idleUntil(recommend::isFinishing);
        assertEquals("推荐成功", ShadowToast.getTextOfLatestToast());

        RecomNewBean kept = null;
        // The loop scans every entry, and the last one whose customer name matches the buyer is
        // kept.
        for (RecomNewBean b : RetrofitUtils.getApiUrl().myrecomnewhome(0, 1, 100).blockingFirst().getData()) if (buyer.equals(b.getCustoms_name())) kept = b;
        assertNotNull(kept);
        assertEquals("曲江新城", kept.getReal_estate_name());
        // A newly sent buyer recommendation comes back at stage 1.
        assertEquals(1, kept.getStage());
        assertEquals(120.0, kept.getHousehold().getBuilt_up(), 0);
    }

    // J29
    @Test
    public void aUserTracksHerRecommendationsOfEachKind() throws IOException {
        HouseTest.signIn();
        // One four-digit suffix marks all three recommendations, so each tab's row is found by its
        // own name.
        long n = BillsTest.newId() % 10000;
        // A tenant, a house and a buyer, each recommended as RecommendActivity, RecomHomeActivity and RecomNewHomeActivity send them.
        HouseTest.post("/piece/recommHandle/add", "house_id", "0", "customs_name", "租客" + n, "customs_sex", "男", "customs_phone", "13911112222",
                "customs_remark", "两室", "city.id", "501");
        HouseTest.post("/piece/houseRecommOrdersHandle/addRecomm", "recomm.landlord_name", "房东" + n, "recomm.landlord_sex", "男",
                "recomm.landlord_phone", "13922223333", "recomm.region.id", "50101", "recomm.address", "曲江池东路8号", "recomm.conditions", "1",
                "recomm.bedroom", "2", "recomm.living_room", "1", "recomm.toilet", "1", "recomm.kitchen", "1", "recomm.built_up", "89",
                "recomm.rent", "2500", "recomm.house_files", "");
        HouseTest.post("/piece/newHouseClueHandle/add", "city.id", "501", "reid", "601", "hhid", "6011", "customs_name", "买家" + n,
                "customs_sex", "女", "customs_phone", "13933334444", "customs_remark", "首套");
        // Today's date as yyyy-MM-dd is what the tenant and house rows show as their
        // recommendation time.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

        MyRecommendActivity mine = Robolectric.buildActivity(MyRecommendActivity.class, new Intent(app, MyRecommendActivity.class)).setup().get();
        View tenant = row(mine, "租客" + n);
        assertEquals("审核中", ((TextView) tenant.findViewById(R.id.recom_item_type)).getText().toString());
        // The tenant tab uses a full-width colon and may follow the date with more text, so only
        // the start is compared.
        assertTrue(((TextView) tenant.findViewById(R.id.recom_item_time)).getText().toString().startsWith("推荐时间：" + today));
        ((ViewGroup) mine.findViewById(R.id.activity_myr_segment)).getChildAt(1).performClick();
        View house = row(mine, "房东" + n);
        assertEquals("推荐时间:" + today, ((TextView) house.findViewById(R.id.recom_item_time)).getText().toString());
        ((ViewGroup) mine.findViewById(R.id.activity_myr_segment)).getChildAt(2).performClick();
        View buyer = row(mine, "买家" + n);
        // The buyer tab writes month and day without leading zeros, so replacing "-0" with "-"
        // turns 03 and 07 into 3 and 7. Its colon has spaces on both sides.
        assertEquals("推荐时间 : " + today.replace("-0", "-"), ((TextView) buyer.findViewById(R.id.recom_item_time)).getText().toString());
        assertEquals("审核中", ((TextView) buyer.findViewById(R.id.recom_item_type)).getText().toString());
    }

    /** The list row, on any page of the screen, that shows the text, scrolled to. */
    static View row(Activity screen, String text) {
        // The search is repeated while idling until a row with the text turns up, since lists load
        // after the request answers.
        StandIn.idleUntil(() -> row(screen.getWindow().getDecorView(), text) != null);
        // The row is searched for once more after the wait so it can be returned.
        View row = row(screen.getWindow().getDecorView(), text);
        assertNotNull(text, row);
        return row;
    }

    /**
     * The search is depth-first over the view tree and returns the first row whose item view holds
     * the text. A RecyclerView with an adapter is searched by adapter position, not by its current
     * children, so rows that were off screen are reached too.
     */
    static View row(View view, String text) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            RecyclerView rows = (RecyclerView) view;
            for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
                // Scrolling to each position and idling the main looper lets the RecyclerView lay
                // out and bind that row before its holder is looked up.
                rows.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
                // The holder can be null when the position was not laid out. That position is then
                // skipped, not treated as a match.
                RecyclerView.ViewHolder at = rows.findViewHolderForAdapterPosition(i);
                // The whole item view is returned, not the matching text view, so callers can read
                // the row's other fields.
                if (at != null && HouseTest.withText(at.itemView, text) != null) return at.itemView;
            }
        } else if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Views other than RecyclerViews are searched child by child, and the first match
                // in any subtree ends the search.
                View found = row(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        // A RecyclerView with no matching row ends with null. Its children are not searched a
        // second time by the view-group branch.
        return null;
    }
}
