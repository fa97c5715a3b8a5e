/*
 * Tests the repair and cleaning flows of the merchant's maintenance screens and of the repair and
 * cleaning workbenches under Robolectric. Each test signs in, sets workbench roles through
 * HouseTest.role and seeds houses and orders with HTTP posts, then drives the screens by clicks.
 * Outcomes are checked through toasts, status texts and a relaunch of the same intent, which
 * reloads the order. House titles carry a BillsTest.newId suffix so their rows can be found by
 * text. Asynchronous answers are awaited with StandIn.idleUntil, which polls the main looper for
 * up to 10 seconds.
 */
package com.example.jiajiale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.jiajiale.activity.AddBjActivity;
import com.example.jiajiale.activity.CleanCoverActivity;
import com.example.jiajiale.activity.CleanDetailActivity;
import com.example.jiajiale.activity.CleanRecordActivity;
import com.example.jiajiale.activity.HomeDetailActivity;
import com.example.jiajiale.activity.MyHomesActivity;
import com.example.jiajiale.activity.ShowUpActivity;
import com.example.jiajiale.activity.StewardWordActivity;
import com.example.jiajiale.activity.WbServiceActivity;
import com.example.jiajiale.activity.WxManageActivity;
import com.example.jiajiale.activity.WxCliteActivity;
import com.example.jiajiale.activity.WxMangeDetailActivity;
import com.example.jiajiale.activity.WxWordDetailActivity;
import com.example.jiajiale.network.Utils.RetrofitUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/** Repair and cleaning: the merchant's 维保管理 and the repair and cleaning workbenches. */
@RunWith(RobolectricTestRunner.class)
public class ServiceTest {

    /** Keeps a repair (or cleaning) order of a house as the merchant's add screens send it; answers its id. */
    static long order(long house, String name, boolean clean, long taker) throws IOException {
        // Chooses the cleaning or the repair endpoint from the clean flag. A taker of 0 sends an
        // empty admin.id, which is how the allotment test gets an order shown as 待分配.
        HouseTest.post(clean ? "/piece/merch/maintenanceHandle/addCleanOrder" : "/piece/merch/maintenanceHandle/addRepairOrder",
                "house.id", String.valueOf(house), "customs_name", name, "customs_phone", ClientTest.phone(), "repair_type", "水电/水管",
                "clean_type", "1", "area_ids", "301", "depict", "水管漏水", "images", "", "admin.id", taker == 0 ? "" : String.valueOf(taker));
        // Reads the order back by querying the maintenance list with the clean flag as 1 or 0 and
        // the customer name as the seventh argument. It returns the id of the first row answered,
        // so names with a System.nanoTime suffix narrow the match, while a fixed name such as 保洁客
        // takes whatever row comes first.
        for (Object o : RetrofitUtils.getApiUrl().getwxmanage(clean ? 1 : 0, "", "", "", "", 0, name, "", "", "", "", 0, 0, 0, 1, 20, 0, "")
                .blockingFirst().getData())
            return ((com.example.jiajiale.bean.WbListBean) o).getId();
        // An empty answer fails the test here rather than returning a made-up id.
        throw new AssertionError("the order is not kept");
    }

    /** The signed-in user's id, as the stand-in keeps the account. */
    static long me() {
        // Reads the id from the account that StandIn.backend keeps for the signed-in phone; tests
        // pass it as the taker so that orders are assigned to the current user.
        return ((Number) StandIn.backend.accountOf(MyApplition.user.getPhone()).get("id")).longValue();
    }

    /** Taps the photo grid's add tile, picks 照片 if the screen asks, and hands the picker's result back. */
    static void addPhoto(FragmentActivity screen, RecyclerView grid) throws IOException {
        // The add tile is always the grid's last item, so its position is the item count minus
        // one.
        HouseTest.row(grid, grid.getAdapter().getItemCount() - 1).findViewById(R.id.photo_add).performClick();
        StandIn.idleUntil(() -> true);
        // Only some screens first ask for photo or video in a dialog tagged "xv"; where it is
        // absent, the tap opens the picker directly.
        androidx.fragment.app.Fragment choice = screen.getSupportFragmentManager().findFragmentByTag("xv");
        if (choice != null) ((DialogFragment) choice).getDialog().findViewById(R.id.video_photo).performClick();
        // Robolectric does not run the picker, so the captured request is answered with RESULT_OK
        // and TenantTest.picked(), as if a photo had been chosen.
        ShadowActivity.IntentForResult toPicker = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).receiveResult(toPicker.intent, Activity.RESULT_OK, TenantTest.picked());
    }

    /** The row of the list with a text that ends with the words, scrolled to; waits for the list to fill. */
    static View rowEndingWith(Activity screen, int list, String words) {
        RecyclerView rows = screen.findViewById(list);
        // The lambda cannot assign a local variable, so the match goes into a one-element array.
        View[] found = new View[1];
        StandIn.idleUntil(() -> {
            // Each position is scrolled to and the looper idled, because holders for rows off
            // screen are null; the loop stops at the first match and does nothing while the
            // adapter is still null.
            for (int i = 0; rows.getAdapter() != null && i < rows.getAdapter().getItemCount() && found[0] == null; i++) {
                rows.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
                RecyclerView.ViewHolder at = rows.findViewHolderForAdapterPosition(i);
                if (at != null && endsWith(at.itemView, words)) found[0] = at.itemView;
            }
            // Returning false keeps idleUntil polling until the list fills; if nothing matches
            // within 10 seconds, the method returns null.
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Searches the view tree depth-first and is true at the first TextView whose text ends with
     * the words; a row reading "地址:曲江池小区1234室" matches the title "曲江池小区1234室".
     */
    static boolean endsWith(View view, String words) {
        if (view instanceof TextView && ((TextView) view).getText().toString().endsWith(words)) return true;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (endsWith(((ViewGroup) view).getChildAt(i), words)) return true;
        return false;
    }

    /** Opens the merchant's 维保管理 from the Mine tab's 管家工作台, then its repair or cleaning list. */
    static WxManageActivity maintenance(boolean clean) {
        StewardWordActivity word = ClientTest.workbench(R.id.steward_mine);
        word.findViewById(R.id.exa_wblinear).performClick();
        WbServiceActivity service = HouseTest.opened(word, WbServiceActivity.class);
        // wbser_bj opens the cleaning orders and wbser_wx the repair orders, in the same
        // WxManageActivity.
        service.findViewById(clean ? R.id.wbser_bj : R.id.wbser_wx).performClick();
        return HouseTest.opened(service, WxManageActivity.class);
    }

    // J61
    @Test
    public void aRepairOrderIsAllottedToAWorkerFromTheMaintenanceScreens() throws IOException {
        HouseTest.signIn();
        // Enables the repair workbench for this user; the test then expects the signed-in phone
        // among the workers offered in the allot dialog.
        HouseTest.role("repair_workbench", true);
        // The numeric suffixes keep this house and customer apart from those that earlier tests
        // left in the list.
        String name = "报修" + System.nanoTime() % 100000, title = "曲江池小区" + BillsTest.newId() % 10000 + "室";
        order(ClientTest.house(title), name, false, 0);

        WxManageActivity list = maintenance(false);
        View row = BillsTest.shown(list, R.id.wxlist_rv, title);
        assertNotNull(HouseTest.withText(row, "待分配"));
        row.performClick();
        // Under Robolectric a click only records the started intent, so the test builds the detail
        // screen from that intent itself.
        Intent toDetail = shadowOf(list).getNextStartedActivity();
        WxMangeDetailActivity detail = Robolectric.buildActivity(WxMangeDetailActivity.class, toDetail).setup().get();
        HouseTest.shows(detail, R.id.manwx_hometype, "待分配");
        StandIn.idleUntil(() -> detail.getTakerall() != null); // the workers come with their own call
        // The title bar's right action opens a menu, from which ClientTest.more picks 分配订单.
        detail.findViewById(R.id.tv_righttitle).performClick();
        ClientTest.more(detail, "分配订单");
        StandIn.idleUntil(() -> detail.getSupportFragmentManager().findFragmentByTag("df") != null);
        Dialog pick = ((DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("df")).getDialog();
        RecyclerView takers = pick.findViewById(R.id.fang_rv);
        for (int i = 0; i < takers.getAdapter().getItemCount(); i++)
            if (HouseTest.withText(HouseTest.row(takers, i), MyApplition.user.getPhone()) != null) HouseTest.row(takers, i).performClick();
        pick.findViewById(R.id.dialog_success).performClick();
        StandIn.idleUntil(detail::isFinishing);
        assertEquals("分配成功", ShadowToast.getTextOfLatestToast());
        // Building a new screen from the same intent reloads the order, so it shows the allotted
        // state 待上门 and the taker's name.
        WxMangeDetailActivity again = Robolectric.buildActivity(WxMangeDetailActivity.class, toDetail).setup().get();
        HouseTest.shows(again, R.id.manwx_hometype, "待上门");
        assertEquals("经纪人", ((TextView) again.findViewById(R.id.man_takername)).getText().toString());
    }

    // J62
    @Test
    public void aCleaningOrderIsAddedForAHouseFromTheMaintenanceScreens() throws IOException {
        HouseTest.signIn();
        String title = "含光小区" + BillsTest.newId() % 10000 + "室", name = "保洁客" + System.nanoTime() % 100000;
        ClientTest.house(title);
        WxManageActivity list = maintenance(true);
        assertEquals("添加保洁", ((TextView) list.findViewById(R.id.tv_righttitle)).getText().toString());
        list.findViewById(R.id.tv_righttitle).performClick();
        Intent toAdd = shadowOf(list).getNextStartedActivity();
        AddBjActivity add = Robolectric.buildActivity(AddBjActivity.class, toAdd).setup().get();
        // Submitting before a house is picked is refused with 请选择维修房间, the first check the screen
        // makes.
        add.findViewById(R.id.addwx_push).performClick();
        assertEquals("请选择维修房间", ShadowToast.getTextOfLatestToast());

        EditText house = add.findViewById(R.id.addwx_name);
        // The house field is focused and typed into, and the matching house is then clicked in the
        // suggestion list addwx_home_rv.
        house.requestFocus();
        house.setText(title);
        BillsTest.shown(add, R.id.addwx_home_rv, title).performClick();
        RecyclerView areas = add.findViewById(R.id.sweep_arearv);
        // The rooms of the chosen house arrive with their own call, so the full-house option is
        // tapped only once the area list has rows.
        StandIn.idleUntil(() -> areas.getAdapter() != null && areas.getAdapter().getItemCount() > 0);
        add.findViewById(R.id.clean_fulltv).performClick();
        ((EditText) add.findViewById(R.id.addwx_username)).setText(name);
        ((EditText) add.findViewById(R.id.addwx_userphone)).setText(ClientTest.phone());
        add.findViewById(R.id.addwx_wxtypelayout).performClick();
        HouseTest.pick("请选择保洁类型");
        add.findViewById(R.id.addwx_uplayout).performClick();
        ClientTest.confirm("请选择上门时间", "确认");
        ((EditText) add.findViewById(R.id.addwx_message)).setText("全屋打扫");
        add.findViewById(R.id.addwx_push).performClick();
        StandIn.idleUntil(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

        // Hands AddBjActivity's result back to the list, as Android would, so that the list
        // reloads and shows the new order.
        shadowOf(list).receiveResult(toAdd, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        View row = BillsTest.shown(list, R.id.wxlist_rv, title);
        assertNotNull("the new order is listed with the cleaning orders", row);
        assertNotNull(HouseTest.withText(row, "待分配"));
    }

    // J63
    @Test
    public void aRepairWorkerFinishesHisOrderWithAPhoto() throws Exception {
        HouseTest.signIn();
        // Turns the merchant workbench off and the repair workbench on, which gives the 维修工作台
        // layout checked below.
        HouseTest.role("merch_workbench", false, "repair_workbench", true);
        String title = "曲江池小区" + BillsTest.newId() % 10000 + "室";
        // Assigns a repair order to this user, and a cleaning order on a second house (title plus
        // 甲), so the worker's repair list must leave the cleaning order out.
        long id = order(ClientTest.house(title), "维修客" + System.nanoTime() % 100000, false, me());
        order(ClientTest.house(title + "甲"), "保洁客", true, me());

        StewardWordActivity word = ClientTest.workbench(R.id.stewardwx_mine);
        assertEquals("维修工作台", ((TextView) word.findViewById(R.id.stewardwork_title)).getText().toString());
        assertEquals(View.GONE, word.findViewById(R.id.steward_myclient).getVisibility());
        assertEquals(View.GONE, word.findViewById(R.id.exa_layout).getVisibility());
        assertEquals("我的订单", ((TextView) word.findViewById(R.id.stewardwb_recomtv)).getText().toString());
        word.findViewById(R.id.stewardwb_recom).performClick();
        WxCliteActivity orders = HouseTest.opened(word, WxCliteActivity.class);
        View row = BillsTest.shown(orders, R.id.allclient_rv, title);
        assertNotNull(row);
        assertEquals(null, BillsTest.row(orders, R.id.allclient_rv, title + "甲"));
        row.performClick();
        Intent toDetail = shadowOf(orders).getNextStartedActivity();
        WxWordDetailActivity detail = Robolectric.buildActivity(WxWordDetailActivity.class, toDetail).setup().get();
        HouseTest.shows(detail, R.id.wx_hometype, "进行中");
        detail.findViewById(R.id.wx_success).performClick();
        // Finishing without a photo or video is refused with a toast before anything is sent.
        assertEquals("请选择完成视频或照片", ShadowToast.getTextOfLatestToast());
        addPhoto(detail, detail.findViewById(R.id.wx_oldphotorv));
        ((EditText) detail.findViewById(R.id.wxrecommend_message)).setText("换了水管");
        detail.findViewById(R.id.wx_success).performClick();
        StandIn.idleUntil(detail::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // A reload of the same intent shows the finished state 已完成 and the remark typed before
        // submitting.
        WxWordDetailActivity done = Robolectric.buildActivity(WxWordDetailActivity.class, toDetail).setup().get();
        HouseTest.shows(done, R.id.wx_hometype, "已完成");
        assertEquals("换了水管", ((TextView) done.findViewById(R.id.wx_remark)).getText().toString());
    }

    // J64
    @Test
    public void aRepairWorkerOpensAServicedHouseFromHisHouses() throws IOException {
        HouseTest.signIn();
        HouseTest.role("merch_workbench", false, "repair_workbench", true);
        String title = "曲江池小区" + BillsTest.newId() % 10000 + "室";
        long house = ClientTest.house(title);
        order(house, "维修客", false, me());
        StewardWordActivity word = ClientTest.workbench(R.id.stewardwx_mine);
        word.findViewById(R.id.steward_myhome).performClick();
        MyHomesActivity homes = HouseTest.opened(word, MyHomesActivity.class);
        // The house row's text can carry more before the title, so the row is matched by its
        // ending.
        rowEndingWith(homes, R.id.my_home_rv, title).performClick();
        HomeDetailActivity detail = HouseTest.opened(homes, HomeDetailActivity.class);
        HouseTest.shows(detail, R.id.home_price, "2500");
    }

    // J65
    @Test
    public void aCleanerStartsAndFinishesHerCleaningRecord() throws Exception {
        HouseTest.signIn();
        // clean_workbench_type 0 gives the start-and-finish record screen (CleanCoverActivity);
        // type 1, in the browsing test, leads through the worker's houses instead.
        HouseTest.role("merch_workbench", false, "clean_workbench", true, "clean_workbench_type", 0);
        String title = "含光小区" + BillsTest.newId() % 10000 + "室";
        long id = order(ClientTest.house(title), "保洁客" + System.nanoTime() % 100000, true, me());

        StewardWordActivity word = ClientTest.workbench(R.id.stewardbj_mine);
        assertEquals("保洁工作台", ((TextView) word.findViewById(R.id.stewardwork_title)).getText().toString());
        assertEquals("保洁记录", ((TextView) word.findViewById(R.id.stewardwb_recomtv)).getText().toString());
        word.findViewById(R.id.stewardwb_recom).performClick();
        CleanCoverActivity records = HouseTest.opened(word, CleanCoverActivity.class);
        BillsTest.shown(records, R.id.clean_rv, title).performClick();
        Intent toStart = shadowOf(records).getNextStartedActivity();
        ShowUpActivity start = Robolectric.buildActivity(ShowUpActivity.class, toStart).setup().get();
        start.findViewById(R.id.sweep_bottontv).performClick();
        // Starting a cleaning requires a before photo, so the first tap only shows the 请上传保洁前照片
        // toast.
        assertEquals("请上传保洁前照片", ShadowToast.getTextOfLatestToast());
        addPhoto(start, start.findViewById(R.id.showup_rv));
        start.findViewById(R.id.sweep_bottontv).performClick();
        StandIn.idleUntil(start::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // The detail is opened directly, with the order id from order() as the houseid extra.
        CleanDetailActivity detail = Robolectric.buildActivity(CleanDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), CleanDetailActivity.class)
                .putExtra("houseid", id)).setup().get();
        // The finish controls appear only once the started record has loaded.
        StandIn.idleUntil(() -> detail.findViewById(R.id.clean_successlayout).getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.clean_success).performClick();
        assertEquals("请上传保洁后照片", ShadowToast.getTextOfLatestToast());
        Thread.sleep(1000); // the gallery ignores a second open within 800 ms
        addPhoto(detail, detail.findViewById(R.id.clean_newphotorv));
        detail.findViewById(R.id.clean_success).performClick();
        StandIn.idleUntil(detail::isFinishing);
        assertEquals("完结成功", ShadowToast.getTextOfLatestToast());
    }

    // J66
    @Test
    public void aCleanerBrowsesAHousesCleaningRecords() throws IOException {
        HouseTest.signIn();
        HouseTest.role("merch_workbench", false, "clean_workbench", true, "clean_workbench_type", 1);
        String title = "曲江池小区" + BillsTest.newId() % 10000 + "室";
        long house = ClientTest.house(title);
        long id = order(house, "保洁客", true, me());
        // Finishes the cleaning through the API with the remark 已打扫, which the record detail is
        // expected to show at the end.
        HouseTest.post("/piece/clean/maintenanceHandle/finish", "id", String.valueOf(id), "remark", "已打扫", "files", "");
        StewardWordActivity word = ClientTest.workbench(R.id.stewardbj_mine);
        word.findViewById(R.id.steward_myhome).performClick();
        MyHomesActivity homes = HouseTest.opened(word, MyHomesActivity.class);
        assertEquals("保洁房源", ((TextView) homes.findViewById(R.id.header_layout_title)).getText().toString());
        rowEndingWith(homes, R.id.my_home_rv, title).performClick();
        CleanRecordActivity records = HouseTest.opened(homes, CleanRecordActivity.class);
        // The house's record is found by the text 日常打扫 and must also show the worker's name 经纪人.
        View row = BillsTest.shown(records, R.id.allclient_rv, "日常打扫");
        assertNotNull("the house's cleaning is listed", row);
        assertNotNull(HouseTest.withText(row, "经纪人"));
        row.performClick();
        CleanDetailActivity detail = HouseTest.opened(records, CleanDetailActivity.class);
        HouseTest.shows(detail, R.id.clean_remark, "已打扫");
    }
}
