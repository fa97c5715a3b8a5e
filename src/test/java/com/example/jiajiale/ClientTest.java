/*
 * Drives the client-management screens under Robolectric. Each test mixes direct API calls through
 * RetrofitUtils.getApiUrl(), used to set up and read back data, with taps on the real activities.
 * The static helpers create what a test needs (a whole house, a client order, a random phone
 * number) and move between screens (the workbench from the Mine tab, the 更多 sheet, the deposit
 * details). Shared helpers of HouseTest, BillsTest and TenantTest find rows and opened screens.
 * Every test signs in first and adds a nanoTime or id suffix to its names, so a lookup by name
 * matches only the record that run created. A screen started by a tap is built from the intent the
 * shadow recorded, and its result is handed back with receiveResult, since Robolectric does not
 * run the started activity by itself.
 */
package com.example.jiajiale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.jiajiale.activity.AdditionClientActivity;
import com.example.jiajiale.activity.BankHtmlActivity;
import com.example.jiajiale.activity.ClientFromActivity;
import com.example.jiajiale.activity.ClientsActivity;
import com.example.jiajiale.activity.ExaLeaseDetailActivity;
import com.example.jiajiale.activity.ExaOrderActivity;
import com.example.jiajiale.activity.ExaReseverDetailActivity;
import com.example.jiajiale.activity.GroupClientActivity;
import com.example.jiajiale.activity.LeaseExamineActivity;
import com.example.jiajiale.activity.OrderDetailActivity;
import com.example.jiajiale.activity.PayDingActivity;
import com.example.jiajiale.activity.StatNumberActivity;
import com.example.jiajiale.activity.StewardWordActivity;
import com.example.jiajiale.activity.ThreadFollowActivity;
import com.example.jiajiale.bean.ClientBean;
import com.example.jiajiale.network.ApiUrl;
import com.example.jiajiale.network.Utils.RetrofitUtils;
import com.example.jiajiale.utils.ConstantApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Map;

/** The merchant's clients, their orders, deposits and statistics, and the approvals of the 管家工作台. */
@RunWith(RobolectricTestRunner.class)
public class ClientTest {

    /** Opens a workbench of the user's first row from the Mine tab, as a tap on its entry does. */
    static StewardWordActivity workbench(int entry) {
        // setup() takes MainActivity through create, start and resume, so the bottom bar and its
        // children exist before the tap.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.bottombar)).getChildAt(2).performClick();
        // The entry is looked up inside the first row of mine_merchrv. A caller passes the id of a
        // view within that row, such as R.id.steward_mine.
        HouseTest.row(main.findViewById(R.id.mine_merchrv), 0).findViewById(entry).performClick();
        return HouseTest.opened(main, StewardWordActivity.class);
    }

    /** Enters a client as AdditionClientActivity sends it; answers the client's order id. */
    static long client(String name, String phone, long house) {
        // A house id of 0 enters the client with no house, which the statistics and group tests
        // rely on.
        ApiUrl api = RetrofitUtils.getApiUrl();
        api.addclient(house, "2026-12-20", 0, name, "男", phone, "其他", "91").blockingFirst();
        // The search is filtered by the name, with page 1 and a page size of 100. The equals check
        // keeps only an exact name match among the rows returned, and that row's id is the order
        // id the detail screens take as "orderid".
        for (ClientBean c : api.myclientlist(0, 1, 100, name, "", "", 0, 0, "", "", "").blockingFirst().getData())
            if (name.equals(c.customs_name)) return c.id;
        // Reached only when no returned row carries the exact name, so a failed add shows up here
        // and not as a later null.
        throw new AssertionError("the client is not kept");
    }

    /** Keeps a whole house of the merchant, as the house entry screens send it. */
    static long house(String title) throws IOException {
        // The id comes from BillsTest.newId and is posted as house.id, so the caller can use the
        // returned value without reading the house back.
        long id = BillsTest.newId();
        // Arguments after the path alternate between form field name and value, eleven pairs in
        // all.
        HouseTest.post("/piece/merch/houseWholeProce/add", "house.id", String.valueOf(id), "house.house_info_all", title, "house.district.id", "81",
                "house.price", "2500", "house.built_up", "89", "house.bedroom", "2", "house.living_room", "1", "house.toilet", "1");
        return id;
    }

    /** Confirms the picker dialog that the tap opened, once its title shows. */
    static void confirm(String title, String button) {
        HouseTest.pick(title, button);
    }

    /** Picks the entry of the 更多 sheet that the tap opened. */
    static void more(FragmentActivity screen, String entry) {
        // DialogFragment.show commits a transaction that runs later, so the tag "moreFragment" is
        // only found after this wait.
        StandIn.idleUntil(() -> screen.getSupportFragmentManager().findFragmentByTag("moreFragment") != null);
        RecyclerView items = ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("moreFragment")).getDialog().findViewById(R.id.moredialog_rv);
        // The sheet's rows fill after the dialog appears, so the wait is for the entry's text
        // itself and not just for the list.
        StandIn.idleUntil(() -> HouseTest.withText(items, entry) != null);
        View item = HouseTest.withText(items, entry);
        while (item.getParent() != items) item = (View) item.getParent();
        item.performClick();
    }

    /** The deposit's details, as the client order's 定金 opens them. */
    static PayDingActivity deposit(long order, String name) {
        // The order id goes in the "orderid" extra, the same key the other tests use to open
        // OrderDetailActivity.
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("orderid", order)).setup().get();
        // Waiting for the client's name proves the order has loaded before 定金 is tapped.
        HouseTest.shows(detail, R.id.order_username, name);
        detail.findViewById(R.id.order_ding).performClick();
        return HouseTest.opened(detail, PayDingActivity.class);
    }

    static String phone() {
        // Adds 10000000 to a value from 0 up to 89999998, giving 10000000 through 99999998. The
        // result is always eight digits, so with the three-digit prefix every number is eleven
        // characters long, as the masking check in J54 needs.
        return "139" + (10000000 + (int) (Math.random() * 89999999));
    }

    static String text(Activity screen, int id) {
        // Reads the text of a TextView by id. It fails with a ClassCastException if the view is of
        // another type.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    // J52
    @Test
    public void aMerchantOpensHerGroupsClientsFromTheWorkbench() {
        HouseTest.signIn();
        // The remainder keeps at most the last five digits of nanoTime, e.g. a reading ending in
        // 123456789 gives "小组56789".
        String name = "小组" + System.nanoTime() % 100000;
        client(name, phone(), 0);

        StewardWordActivity word = workbench(R.id.steward_mine);
        // The title check confirms the Mine-row entry opened the workbench before its buttons are
        // tapped.
        assertEquals("管家工作台", text(word, R.id.stewardwork_title));
        word.findViewById(R.id.steward_myclient).performClick();
        ClientsActivity clients = HouseTest.opened(word, ClientsActivity.class);
        assertEquals("客户管理(商户)", text(clients, R.id.title_title));
        clients.findViewById(R.id.client_groupuser).performClick();
        GroupClientActivity group = HouseTest.opened(clients, GroupClientActivity.class);
        // BillsTest.shown looks the client up in the group list by its name text.
        View row = BillsTest.shown(group, R.id.allclient_rv, name);
        assertNotNull("the group's list shows the client", row);
        row.performClick();
        // Tapping the row opens the order for that client, checked by the name it shows.
        OrderDetailActivity order = HouseTest.opened(group, OrderDetailActivity.class);
        HouseTest.shows(order, R.id.order_username, name);
    }

    // J53
    @Test
    public void aClientAddedWithItsSourceIsKeptAsTheStaffsOwn() {
        HouseTest.signIn();
        AdditionClientActivity add = Robolectric.buildActivity(AdditionClientActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AdditionClientActivity.class).putExtra("titlestatu", "商户")).setup().get();
        // Submitting the empty form must be refused with a toast before any request is made.
        add.findViewById(R.id.addclient_success).performClick();
        assertEquals("请输入完整信息", ShadowToast.getTextOfLatestToast());

        String name = "新客" + System.nanoTime() % 100000, phone = phone();
        ((EditText) add.findViewById(R.id.addclient_cliname)).setText(name);
        ((EditText) add.findViewById(R.id.addclient_cliphone)).setText(phone);
        add.findViewById(R.id.addclient_clifromlayout).performClick();
        // The tap only records the intent. ClientFromActivity is built from it so that its result
        // can be routed back to the form.
        Intent toFrom = shadowOf(add).getNextStartedActivity();
        ClientFromActivity from = Robolectric.buildActivity(ClientFromActivity.class, toFrom).setup().get();
        // Choosing 其他 sets the result that the form reads into from_name.
        from.findViewById(R.id.from_othre).performClick();
        // receiveResult delivers the source screen's result code and intent to the form's
        // onActivityResult.
        shadowOf(add).receiveResult(toFrom, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        assertEquals("其他", text(add, R.id.from_name));
        add.findViewById(R.id.addclient_success).performClick();
        // The form finishes only after the add request succeeds, so the toast read next is the
        // success one.
        StandIn.idleUntil(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

        ClientBean kept = null;
        for (ClientBean c : RetrofitUtils.getApiUrl().myclientlist(0, 1, 100, name, "", "", 0, 0, "", "", "").blockingFirst().getData())
            if (name.equals(c.customs_name)) kept = c;
        assertNotNull(kept);
        assertEquals(phone, kept.customs_phone);
        // A client added with no explicit status is read back as 跟进中, and the manager name as 经纪人.
        assertEquals("跟进中", kept.status_str);
        assertEquals("经纪人", kept.manager_name);
    }

    // J54
    @Test
    public void aClientOrderShowsItsHouseRevealsThePhoneAndTakesAFollowUp() throws IOException {
        HouseTest.signIn();
        String title = "曲江池小区" + BillsTest.newId() % 10000 + "室", name = "看房" + System.nanoTime() % 100000, phone = phone();
        // The client is created with a fresh house, so the order detail has a house title to
        // compare.
        long order = client(name, phone, house(title));
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("orderid", order)).setup().get();
        HouseTest.shows(detail, R.id.order_username, name);
        // The masked number keeps the first three and the last four digits with four stars
        // between. An eleven-character phone gives 3 + 4 + 4 characters.
        assertEquals(phone.substring(0, 3) + "****" + phone.substring(7), text(detail, R.id.order_userphone));
        assertEquals(title, text(detail, R.id.order_hometitlea));
        // order_homedetail is visible only when the order carries a house, which client(...,
        // house(title)) provided.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.order_homedetail).getVisibility());

        // order_lookpass replaces the masked number with the full one, which the next wait checks.
        detail.findViewById(R.id.order_lookpass).performClick();
        HouseTest.shows(detail, R.id.order_userphone, phone);
        // An empty note is refused with a toast and sends nothing.
        detail.findViewById(R.id.order_send).performClick();
        assertEquals("请先输入内容", ShadowToast.getTextOfLatestToast());
        ((EditText) detail.findViewById(R.id.order_edit)).setText("周六带看");
        detail.findViewById(R.id.order_send).performClick();
        // The detail is fetched again until its logs list is present, since the note is saved by a
        // request that finishes later.
        StandIn.idleUntil(() -> RetrofitUtils.getApiUrl().myclientdetail(order).blockingFirst().getData().logs != null);
        // On a new order the note just sent is expected as the first log entry.
        assertEquals("周六带看", RetrofitUtils.getApiUrl().myclientdetail(order).blockingFirst().getData().logs.get(0).remark);
    }

    // J55
    @Test
    public void aDepositKeepsItsStageThroughSubmitRejectResubmitAndVoid() throws Exception {
        HouseTest.signIn();
        String name = "定金" + System.nanoTime() % 100000;
        long order = client(name, phone(), house("含光小区" + BillsTest.newId() % 10000 + "室"));
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("orderid", order)).setup().get();
        HouseTest.shows(detail, R.id.order_username, name);
        detail.findViewById(R.id.order_ding).performClick();
        // The 定金 tap shows a chooser tagged "df". fang_public in it opens the offline deposit form
        // checked by its title.
        StandIn.idleUntil(() -> detail.getSupportFragmentManager().findFragmentByTag("df") != null);
        ((DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("df")).getDialog().findViewById(R.id.fang_public).performClick();
        PayDingActivity pay = HouseTest.opened(detail, PayDingActivity.class);
        assertEquals("线下预定金", text(pay, R.id.title_tv));
        pay.findViewById(R.id.pay_push).performClick();
        // Submitting with no amount is refused with a toast before any upload.
        assertEquals("请输入定金金额", ShadowToast.getTextOfLatestToast());
        ((EditText) pay.findViewById(R.id.pay_edit)).setText("800");
        pay.findViewById(R.id.ding_timelayout).performClick();
        // Confirms the default date in the 最晚签约时间 picker, which fills the signing deadline.
        confirm("最晚签约时间", "确认");
        // The add cell in the first photo row starts the gallery for a result. Handing back
        // TenantTest.picked() attaches one voucher, as the size check later expects.
        HouseTest.row(pay.findViewById(R.id.recy_photo), 0).findViewById(R.id.photo_add).performClick();
        shadowOf(pay).receiveResult(shadowOf(pay).getNextStartedActivityForResult().intent, Activity.RESULT_OK, TenantTest.picked());
        pay.findViewById(R.id.pay_push).performClick();
        StandIn.idleUntil(pay::isFinishing);
        assertEquals("提交完成", ShadowToast.getTextOfLatestToast());
        ClientBean kept = RetrofitUtils.getApiUrl().myclientdetail(order).blockingFirst().getData();
        // Stage 0 is the submitted deposit. In this test it becomes 3 after the rejection, 0 again
        // after resubmitting and 4 after voiding, and J59 shows 1 after approval.
        assertEquals(0, kept.deposit_stage);
        assertEquals(1, kept.vouchers_list.size());

        // The approver rejects it in 房源预定; the details then offer the resubmission.
        RetrofitUtils.getApiUrl().examinehomeback(order, "凭证不清").blockingFirst();
        PayDingActivity rejected = deposit(order, name);
        // The reason appears after the prefix "原因: ".
        assertEquals("原因: 凭证不清", text(rejected, R.id.ding_toptvs));
        assertEquals(3, RetrofitUtils.getApiUrl().myclientdetail(order).blockingFirst().getData().deposit_stage);
        rejected.findViewById(R.id.ding_timelayout).performClick();
        confirm("最晚签约时间", "确认");
        Thread.sleep(1000); // the gallery ignores a second open within 800 ms
        HouseTest.row(rejected.findViewById(R.id.recy_photo), 0).findViewById(R.id.photo_add).performClick();
        shadowOf(rejected).receiveResult(shadowOf(rejected).getNextStartedActivityForResult().intent, Activity.RESULT_OK, TenantTest.picked());
        // At stage 3 the submit button reads 修改后重新提交, which shows the form is in resubmission
        // mode.
        assertEquals("修改后重新提交", text(rejected, R.id.pay_push));
        rejected.findViewById(R.id.pay_push).performClick();
        StandIn.idleUntil(rejected::isFinishing);
        assertEquals("提交完成", ShadowToast.getTextOfLatestToast());
        assertEquals(0, RetrofitUtils.getApiUrl().myclientdetail(order).blockingFirst().getData().deposit_stage);

        // Once allowed, the deposit waits for the signing and can be voided.
        RetrofitUtils.getApiUrl().examinehomepass(order).blockingFirst();
        PayDingActivity allowed = deposit(order, name);
        // After approval the same button reads 作废预定, and tapping it voids the deposit instead of
        // submitting.
        assertEquals("作废预定", text(allowed, R.id.pay_push));
        allowed.findViewById(R.id.pay_push).performClick();
        StandIn.idleUntil(allowed::isFinishing);
        assertEquals("作废成功", ShadowToast.getTextOfLatestToast());
        assertEquals(4, RetrofitUtils.getApiUrl().myclientdetail(order).blockingFirst().getData().deposit_stage);
    }

    // J56
    @Test
    public void theStatisticsCountTheClientsEntered() {
        HouseTest.signIn();
        // Two clients are entered with no house, so the 录入 count expected below is 2.
        client("统计甲" + System.nanoTime() % 1000, phone(), 0);
        client("统计乙" + System.nanoTime() % 1000, phone(), 0);
        GroupClientActivity mine = Robolectric.buildActivity(GroupClientActivity.class, new Intent(RuntimeEnvironment.getApplication(), GroupClientActivity.class)
                .putExtra("toptitle", "我的客户").putExtra("titlestatu", true).putExtra("clientcut", 1)).setup().get();
        assertEquals("数据统计", text(mine, R.id.tv_righttitle));
        mine.findViewById(R.id.tv_righttitle).performClick();
        StatNumberActivity stat = HouseTest.opened(mine, StatNumberActivity.class);
        RecyclerView cells = stat.findViewById(R.id.stat_rv);
        // The cell at index 4 is the 录入 cell, checked by its label. The cell at index 0 is also
        // expected to show 2.
        View entered = HouseTest.row(cells, 4);
        assertEquals("录入(个)", ((TextView) entered.findViewById(R.id.stat_toptv)).getText().toString());
        assertEquals("2", ((TextView) entered.findViewById(R.id.stat_numtv)).getText().toString());
        assertEquals("2", ((TextView) HouseTest.row(cells, 0).findViewById(R.id.stat_numtv)).getText().toString());
        assertEquals("同比上周", ((TextView) entered.findViewById(R.id.stat_upleft)).getText().toString());
    }

    // J57
    @Test
    public void aViewingsLeadIsFollowedUpThenAllottedAndLogsBoth() throws IOException {
        HouseTest.signIn();
        String name = "线索" + System.nanoTime() % 100000;
        // Posts a viewing reservation as a lead on a fresh house. The lead is expected to start
        // unassigned, shown as 待分配.
        HouseTest.post("/piece/ClewHandle/reserv", "house_id", String.valueOf(house("曲江池小区" + BillsTest.newId() % 10000 + "室")),
                "customs_name", name, "customs_sex", "女", "customs_phone", phone(), "appoint_date", "2026-12-20", "specific", "0");
        // This extras set, with isstatus true, opens the list as 线索管理, where rows carry the follow
        // and allot buttons.
        Intent toList = new Intent(RuntimeEnvironment.getApplication(), LeaseExamineActivity.class).putExtra("exaname", "线索管理")
                .putExtra("islight", false).putExtra("isstatus", true);
        LeaseExamineActivity list = Robolectric.buildActivity(LeaseExamineActivity.class, toList).setup().get();
        View row = BillsTest.shown(list, R.id.allclient_rv, name);
        assertEquals("待分配", ((TextView) row.findViewById(R.id.thread_type)).getText().toString());

        row.findViewById(R.id.thread_follow).performClick();
        Intent toFollow = shadowOf(list).getNextStartedActivity();
        ThreadFollowActivity follow = Robolectric.buildActivity(ThreadFollowActivity.class, toFollow).setup().get();
        // An empty follow-up is refused with a toast before any request.
        follow.findViewById(R.id.thread_send).performClick();
        assertEquals("跟进内容为空", ShadowToast.getTextOfLatestToast());
        ((EditText) follow.findViewById(R.id.recommend_message)).setText("约明天看房");
        follow.findViewById(R.id.thread_send).performClick();
        StandIn.idleUntil(follow::isFinishing);
        assertEquals("跟进成功", ShadowToast.getTextOfLatestToast());

        // The row is looked up again after the follow-up screen closes, and its allot button opens
        // the staff picker tagged "df".
        BillsTest.shown(list, R.id.allclient_rv, name).findViewById(R.id.thread_allot).performClick();
        StandIn.idleUntil(() -> list.getSupportFragmentManager().findFragmentByTag("df") != null);
        Dialog pick = ((DialogFragment) list.getSupportFragmentManager().findFragmentByTag("df")).getDialog();
        ((EditText) pick.findViewById(R.id.edittx)).setText(MyApplition.user.getPhone());
        RecyclerView staff = pick.findViewById(R.id.manage_rv);
        StandIn.idleUntil(() -> staff.getAdapter() != null && staff.getAdapter().getItemCount() == 1);
        HouseTest.row(staff, 0).performClick();
        pick.findViewById(R.id.yes_tv).performClick();
        StandIn.idleUntil(() -> "分配成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("分配成功", ShadowToast.getTextOfLatestToast());
        // The row's status text changes to 已分配 only after the list reloads, so the test waits for
        // it rather than asserting at once.
        StandIn.idleUntil(() -> "已分配".equals(((TextView) BillsTest.shown(list, R.id.allclient_rv, name).findViewById(R.id.thread_type)).getText().toString()));

        // Reopening the follow-up screen with the same intent fetches the logs again. Two entries
        // are expected, one for the follow-up and one for the allotment.
        ThreadFollowActivity logged = Robolectric.buildActivity(ThreadFollowActivity.class, toFollow).setup().get();
        RecyclerView logs = logged.findViewById(R.id.resever_linerv);
        StandIn.idleUntil(() -> logs.getAdapter() != null && logs.getAdapter().getItemCount() == 2);
        assertEquals(2, logs.getAdapter().getItemCount());
        // The follow-up text is expected in the second log row, at index 1.
        assertNotNull(HouseTest.withText(HouseTest.row(logs, 1), "约明天看房"));
    }

    // J58
    @Test
    public void aLeaseAwaitingApprovalIsRefusedWithItsReason() throws IOException {
        HouseTest.signIn();
        String tenant = "租约" + System.nanoTime() % 100000, phone = phone();
        long lease = BillsTest.newId();
        // The lease is posted with its own id and with a house titled from the same id's last four
        // digits, as a lease awaiting approval.
        HouseTest.post("/piece/merch/LeaseHandle/add", "lease.id", String.valueOf(lease), "lease.house.id", String.valueOf(house("含光小区" + lease % 10000 + "室")),
                "lease.customs_name", tenant, "lease.customs_phone", phone, "lease.lease_type", "0", "lease.rent_begin", "2027-01-01", "lease.rent_end", "2027-12-31");
        LeaseExamineActivity list = Robolectric.buildActivity(LeaseExamineActivity.class, new Intent(RuntimeEnvironment.getApplication(), LeaseExamineActivity.class)
                .putExtra("exaname", "租约审批").putExtra("islight", false)).setup().get();
        // The approval list labels each row as name/phone, so the row is matched on that combined
        // text.
        View row = BillsTest.shown(list, R.id.allclient_rv, tenant + "/" + phone);
        assertNotNull(HouseTest.withText(row, "待审核"));
        row.performClick();
        Intent toDetail = shadowOf(list).getNextStartedActivity();
        ExaLeaseDetailActivity detail = Robolectric.buildActivity(ExaLeaseDetailActivity.class, toDetail).setup().get();
        // The wait for the pager adapter makes sure the lease details have loaded before the 更多
        // menu is opened.
        StandIn.idleUntil(() -> ((ViewPager) detail.findViewById(R.id.exa_vp)).getAdapter() != null);
        detail.findViewById(R.id.exa_righttitle).performClick();
        more(detail, "驳回");
        // Choosing 驳回 opens a reason dialog tagged "removelease". Its confirm button sends the
        // rejection with the typed reason.
        StandIn.idleUntil(() -> detail.getSupportFragmentManager().findFragmentByTag("removelease") != null);
        Dialog reason = ((DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("removelease")).getDialog();
        ((EditText) reason.findViewById(R.id.yh_prompt_dialog_content_edt)).setText("租期填错");
        reason.findViewById(R.id.dialog_success).performClick();
        StandIn.idleUntil(detail::isFinishing);
        assertEquals("驳回成功", ShadowToast.getTextOfLatestToast());
        // Handing the detail's result back to the list lets it refresh, after which the row reads
        // 已驳回.
        shadowOf(list).receiveResult(toDetail, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        StandIn.idleUntil(() -> HouseTest.withText(BillsTest.shown(list, R.id.allclient_rv, tenant + "/" + phone), "已驳回") != null);
        assertNotNull(HouseTest.withText(BillsTest.shown(list, R.id.allclient_rv, tenant + "/" + phone), "已驳回"));
    }

    // J59
    @Test
    public void aSubmittedDepositIsApprovedInTheReservations() throws IOException {
        HouseTest.signIn();
        String name = "预定" + System.nanoTime() % 100000, phone = phone();
        long order = client(name, phone, house("曲江池小区" + BillsTest.newId() % 10000 + "室"));
        // The deposit of 600 is submitted straight through the API, so the reservation list shows
        // it as 待支付.
        RetrofitUtils.getApiUrl().paydeposit(order, 600f, "", "2026-12-25", "带现金").blockingFirst();
        LeaseExamineActivity list = Robolectric.buildActivity(LeaseExamineActivity.class, new Intent(RuntimeEnvironment.getApplication(), LeaseExamineActivity.class)
                .putExtra("exaname", "房源预定").putExtra("islight", false)).setup().get();
        View row = BillsTest.shown(list, R.id.allclient_rv, name + "/" + phone);
        assertNotNull(HouseTest.withText(row, "待支付"));
        row.performClick();
        Intent toDetail = shadowOf(list).getNextStartedActivity();
        ExaReseverDetailActivity detail = Robolectric.buildActivity(ExaReseverDetailActivity.class, toDetail).setup().get();
        // The price is a float, so 600f is shown as "600.0".
        HouseTest.shows(detail, R.id.reserve_price, "600.0");
        assertEquals("带现金", text(detail, R.id.ding_message));
        detail.findViewById(R.id.exa_righttitle).performClick();
        more(detail, "审核通过");
        StandIn.idleUntil(detail::isFinishing);
        assertEquals("审批成功", ShadowToast.getTextOfLatestToast());
        ClientBean kept = RetrofitUtils.getApiUrl().myclientdetail(order).blockingFirst().getData();
        // Approval sets deposit_stage to 1, the same stage the 房源预定 flow of J55 waits on before
        // voiding.
        assertEquals(1, kept.deposit_stage);
        // Rebuilding the detail from the saved intent reloads it, and it now shows 待签约.
        ExaReseverDetailActivity again = Robolectric.buildActivity(ExaReseverDetailActivity.class, toDetail).setup().get();
        HouseTest.shows(again, R.id.reserve_type, "待签约");
    }

    // J60
    @Test
    public void aPromotionOrderForAHouseOpensWithItsClientAndStaff() throws IOException {
        HouseTest.signIn();
        String name = "推广" + System.nanoTime() % 100000, phone = phone(), title = "含光小区" + BillsTest.newId() % 10000 + "室";
        // The platform's salesperson brings a client to the merchant's house (AdditionClientActivity on the 平台 side).
        RetrofitUtils.getApiUrl().addclientpt(house(title), "2026-12-20", 0, name, "女", phone, "其他", "91").blockingFirst();
        LeaseExamineActivity list = Robolectric.buildActivity(LeaseExamineActivity.class, new Intent(RuntimeEnvironment.getApplication(), LeaseExamineActivity.class)
                .putExtra("exaname", "推广订单").putExtra("islight", false)).setup().get();
        View row = BillsTest.shown(list, R.id.allclient_rv, name + "/" + phone);
        assertNotNull(row);
        row.performClick();
        ExaOrderActivity detail = HouseTest.opened(list, ExaOrderActivity.class);
        HouseTest.shows(detail, R.id.ordername_tv, name + "/" + phone);
        // A fresh promotion order shows 待签约, with 经纪人 as its staff.
        assertEquals("待签约", text(detail, R.id.reserve_type));
        assertEquals("经纪人", text(detail, R.id.orderman_tv));
        detail.findViewById(R.id.exa_righttitle).performClick();
        more(detail, "呼叫管家");
        // Leaves the detail so that the row can be opened again after the order is moved to
        // signed.
        detail.findViewById(R.id.exaback).performClick();
        // The lease signed for the client (the platform's work, outside this app) moves the order to 已签约.
        StandIn.backend.recordOf(Long.parseLong(text(detail, R.id.orderid_tv))).putAll(Map.of("status", 3, "rent_price", 2500, "month_count", 12, "invite_price", 1250));
        row.performClick();
        ExaOrderActivity signed = HouseTest.opened(list, ExaOrderActivity.class);
        HouseTest.shows(signed, R.id.reserve_type, "已签约");
        signed.findViewById(R.id.exa_righttitle).performClick();
        more(signed, "确认入住");
        StandIn.idleUntil(() -> signed.getSupportFragmentManager().findFragmentByTag("removelease") != null);
        View check = ((DialogFragment) signed.getSupportFragmentManager().findFragmentByTag("removelease")).requireView();
        assertEquals(title, ((TextView) check.findViewById(R.id.check_house)).getText().toString());
        // The check-in dialog takes its period from month_count, so the 12 set above reads as
        // 12个月.
        assertEquals("12个月", ((TextView) check.findViewById(R.id.check_time)).getText().toString());
        while (shadowOf(signed).getNextStartedActivity() != null) ; // the call permission that 呼叫管家 asked for
        check.findViewById(R.id.checkin_purdiaolog).performClick();
        // The purchase tap starts the payment page only after a request returns, so the test waits
        // until an activity is queued.
        StandIn.idleUntil(() -> shadowOf(signed).peekNextStartedActivity() != null);
        BankHtmlActivity page = HouseTest.opened(signed, BankHtmlActivity.class);
        assertEquals("确认入住", ((TextView) page.findViewById(R.id.title_tv)).getText().toString());
        WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.web_layout)).getChildAt(0);
        // The page is loaded with an Address parameter made of ConstantApp.HttpConfig and the
        // interaction page path.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("?Address=" + ConstantApp.HttpConfig + "/page/interaction.html"));
        // The payment page hands back to the app once paid.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, StandIn.backend.url() + "/page/interaction.html");
        shadowOf(signed).receiveResult(page.getIntent(), shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        // Once the page's result is delivered, the order screen finishes with RESULT_OK.
        assertTrue(signed.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(signed).getResultCode());
    }
}
