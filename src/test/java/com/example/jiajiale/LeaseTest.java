/*
 * Tests the merchant's lease and bill screens in Robolectric against the StandIn backend. house
 * and lease seed a whole house and a paper lease with chosen ids and states through
 * HouseTest.post. leases and detail read results back synchronously through RetrofitUtils. dialog,
 * choose, pick and tapFor wait for dialog fragments and toasts and tap menu rows and pickers. Each
 * test builds its starting activity with the extras its caller screen would send. It fills forms
 * and taps submit, with refusals for missing fields checked first. Last it asserts the stored
 * lease or bill: signing, renewal, resubmission, lease management, check-out, one-off bills,
 * write-offs, discount, split and write-off revocation.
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
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.jiajiale.activity.AddBillActivity;
import com.example.jiajiale.activity.AddClientActivity;
import com.example.jiajiale.activity.DissBillActivity;
import com.example.jiajiale.activity.HomeManageActivity;
import com.example.jiajiale.activity.HouseBackActivity;
import com.example.jiajiale.activity.ManageBillDetailActivity;
import com.example.jiajiale.activity.MerchLeaseActivity;
import com.example.jiajiale.activity.SignActivity;
import com.example.jiajiale.bean.LeaseBean;
import com.example.jiajiale.bean.ManageBillBean;
import com.example.jiajiale.bean.ManageBillDetailBean;
import com.example.jiajiale.network.Utils.RetrofitUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** The merchant's tenant leases and their bills: signing, renewal, resubmission, lease management, check-out, bills. */
@RunWith(RobolectricTestRunner.class)
public class LeaseTest {
    /**
     * Context for the intents that start each screen.
     */
    final Application app = RuntimeEnvironment.getApplication();

    /** Keeps a whole house of the merchant, as the house entry screens send it. */
    static long house() throws IOException {
        // The id is chosen here and sent as house.id; the title ends with id modulo 1000, so id
        // 123456 gives "曲江池小区3-456", which the lease management test checks.
        long id = BillsTest.newId();
        HouseTest.post("/piece/merch/houseWholeProce/add", "house.id", String.valueOf(id), "house.house_info_all", "曲江池小区3-" + id % 1000,
                "house.price", "2500", "house.built_up", "89", "house.bedroom", "2", "house.living_room", "1", "house.toilet", "1");
        return id;
    }

    /** Keeps a paper lease of the house as the signing screens send it, with the given state. */
    static long lease(long house, String tenant, int status, int checkedIn) throws IOException {
        // The fixed term of 2025-12-01 to 2026-11-30 is what the renewal and management tests
        // expect: a renewal starts on 2026-12-01 and the terms read "2025-12-01  至  2026-11-30".
        long id = BillsTest.newId();
        HouseTest.post("/piece/merch/LeaseHandle/add", "lease.id", String.valueOf(id), "lease.house.id", String.valueOf(house),
                "lease.lease_type", "0", "lease.customs_name", tenant, "lease.customs_phone", "13912345678", "lease.customs_sex", "男",
                "lease.rent_price", "2500", "lease.mort_price", "2500", "lease.mortgage", "1", "lease.payfor_once", "1",
                "lease.rent_begin", "2025-12-01", "lease.rent_end", "2026-11-30", "lease.period_begin", "2025-12",
                "lease.charge_type", "0", "lease.charge_beforeday", "3", "lease.status", String.valueOf(status),
                "lease.business_check", String.valueOf(checkedIn));
        return id;
    }

    static List<LeaseBean> leases(long house) {
        // blockingFirst makes the fetch synchronous; the renewal test relies on the order, the old
        // lease first and the renewal second.
        return RetrofitUtils.getApiUrl().merchhomeLeasetwo(house).blockingFirst().getData();
    }

    static ManageBillDetailBean detail(long bill) {
        return RetrofitUtils.getApiUrl().managebilldetail(String.valueOf(bill)).blockingFirst().getData();
    }

    /** The dialog of the dialog fragment that the screen shows under the tag, once it shows. */
    static Dialog dialog(FragmentActivity screen, String tag) {
        // A dialog fragment is added before its dialog is created, so both the tag and getDialog()
        // are waited for; a fragment under the tag that is not a DialogFragment throws
        // ClassCastException.
        StandIn.idleUntil(() -> screen.getSupportFragmentManager().findFragmentByTag(tag) != null
                && ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag)).getDialog() != null);
        return ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    /** Taps the entry of the screen's LeaseMoreDialogFragment menu that shows the text. */
    static void choose(FragmentActivity screen, String tag, String entry) {
        RecyclerView items = dialog(screen, tag).findViewById(R.id.moredialog_rv);
        // The match may be a text view inside a row, so the loop below climbs to the list's direct
        // child and taps the whole row.
        View item = HouseTest.withText(items, entry);
        assertNotNull("the menu offers " + entry, item);
        while (item.getParent() != items) item = (View) item.getParent();
        item.performClick();
    }

    /** Confirms the picker dialog that shows the title with its submit word. */
    static void pick(String title, String submit) {
        HouseTest.pick(title, submit);
    }

    /** Taps the screen's view and waits for the toast it leads to. */
    static void tapFor(Activity screen, int id, String toast) {
        // Clearing toasts first keeps an earlier toast with the same text from satisfying the
        // wait, as when one screen shows the same refusal twice.
        ShadowToast.reset();
        screen.findViewById(id).performClick();
        StandIn.idleUntil(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /** 房源管理 of a house, opened as HouseMenuListener opens it for a room of the house list. */
    HomeManageActivity manage(long house, String leaseState) {
        HomeManageActivity screen = Robolectric.buildActivity(HomeManageActivity.class, new Intent(app, HomeManageActivity.class)
                .putExtra("souce", 0).putExtra("leasetype", leaseState).putExtra("hometype", 1).putExtra("isshow", 0)
                .putExtra("homeid", String.valueOf(house)).putExtra("homemasth", String.valueOf(house))).setup().get();
        // The house data must load before the more menu is opened, which then offers the first
        // entry, manage_one.
        StandIn.idleUntil(() -> screen.getAlldate() != null);
        screen.findViewById(R.id.manage_more).performClick();
        dialog(screen, "moreFragment").findViewById(R.id.manage_one).performClick();
        return screen;
    }

    // J41
    @Test
    public void aMerchantSignsANewTenantOnAPaperLeaseFromTheHousesManagement() throws IOException {
        HouseTest.signIn();
        long house = house();
        HomeManageActivity manage = manage(house, "未出租");
        Dialog kind = dialog(manage, "df");
        // The electronic-contract count comes from the backend after the dialog shows, so its text
        // is waited for.
        StandIn.idleUntil(() -> "(余20份)".contentEquals(((TextView) kind.findViewById(R.id.fang_prinumber)).getText()));
        assertEquals("the e-sign count kept by the stand-in", "(余20份)", ((TextView) kind.findViewById(R.id.fang_prinumber)).getText().toString());
        assertEquals("纸质合同", ((TextView) kind.findViewById(R.id.fang_public)).getText().toString());
        // The paper-contract choice opens the client form.
        kind.findViewById(R.id.fang_public).performClick();

        AddClientActivity client = HouseTest.opened(manage, AddClientActivity.class);
        // Submitting the empty client form is refused.
        tapFor(client, R.id.submit, "有未填信息");
        ((EditText) client.findViewById(R.id.name_edit)).setText("王租客");
        ((EditText) client.findViewById(R.id.phone_edit)).setText("13987654321");
        client.findViewById(R.id.submit).performClick();

        SignActivity sign = HouseTest.opened(client, SignActivity.class);
        assertEquals("确认签约", ((TextView) sign.findViewById(R.id.sign_success)).getText().toString());
        // Signing without a start date is refused.
        tapFor(sign, R.id.sign_success, "租约起始不完整");
        sign.findViewById(R.id.sign_bltime).performClick();
        pick("租约开始日期", "确定");
        // The picked start date is kept to compare with the stored lease.
        String begin = ((TextView) sign.findViewById(R.id.sign_begintime)).getText().toString();
        HouseTest.row(sign.findViewById(R.id.sing_seletime_rv), 3).performClick(); // 一年
        ((EditText) sign.findViewById(R.id.sign_monthmonty)).setText("2600");
        sign.findViewById(R.id.sign_pledgenum).performClick();
        // The deposit popup offers a custom amount, which enables the deposit field filled next.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.cash_ok_tv).performClick(); // 自定义
        ((EditText) sign.findViewById(R.id.sign_yamoney)).setText("2600");
        sign.findViewById(R.id.sign_billtime_layout).performClick();
        pick("账单起始", "确定");
        tapFor(sign, R.id.sign_success, "签约成功");

        // The house is new, so its only lease is the one just signed.
        LeaseBean signed = leases(house).get(0);
        assertEquals("王租客", signed.getCustoms_name());
        assertEquals(begin, signed.getRent_begin());
        assertEquals(2600, signed.getRent_price(), 0);
        // The end date is computed by the screen from start and term, so the screen's value is
        // compared with the stored one.
        assertEquals(((TextView) sign.findViewById(R.id.sign_overtime)).getText().toString(), signed.getRent_end());
    }

    // J42
    @Test
    public void aRenewalWithoutAnEndDateIsRefusedThenRenewsFromTheOldLeasesEnd() throws IOException {
        HouseTest.signIn();
        // The old lease ends on 2026-11-30, so a renewal should start the next day.
        long house = house(), old = lease(house, "李租客", 2, 1);
        HomeManageActivity manage = manage(house, "已出租");
        dialog(manage, "df").findViewById(R.id.fang_public).performClick();
        // The renewal choice starts the next activity only after loading, so it is waited for
        // before being followed.
        StandIn.idleUntil(() -> shadowOf(manage).peekNextStartedActivity() != null);

        AddClientActivity client = HouseTest.opened(manage, AddClientActivity.class);
        // Renewal pre-fills the client form with the current tenant.
        assertEquals("李租客", ((EditText) client.findViewById(R.id.name_edit)).getText().toString());
        client.findViewById(R.id.submit).performClick();
        SignActivity sign = HouseTest.opened(client, SignActivity.class);
        assertEquals("确认续租", ((TextView) sign.findViewById(R.id.sign_success)).getText().toString());
        assertEquals("2026-12-01", ((TextView) sign.findViewById(R.id.sign_begintime)).getText().toString());
        // The start date is already set, but without a term the renewal is still refused with the
        // same message.
        tapFor(sign, R.id.sign_success, "租约起始不完整");
        // A one-year term from 2026-12-01 ends on 2027-11-30, as asserted below.
        HouseTest.row(sign.findViewById(R.id.sing_seletime_rv), 3).performClick(); // 一年
        tapFor(sign, R.id.sign_success, "续约操作成功");

        List<LeaseBean> all = leases(house);
        assertEquals(2, all.size());
        // The renewal records the old lease's id in old_id.
        assertEquals(Long.valueOf(old), all.get(1).old_id);
        assertEquals("2026-12-01", all.get(1).getRent_begin());
        assertEquals("2027-11-30", all.get(1).getRent_end());
    }

    // J43
    @Test
    public void aRejectedLeaseIsEditedAndResubmittedForApproval() throws IOException {
        HouseTest.signIn();
        // The lease is seeded with status -1 and not checked in, which this test treats as a
        // rejected lease.
        long house = house(), id = lease(house, "赵租客", -1, 0);
        // HouseMenuListener's 租约信息 passes the house id alone.
        MerchLeaseActivity manage = Robolectric.buildActivity(MerchLeaseActivity.class,
                new Intent(app, MerchLeaseActivity.class).putExtra("homeid", house)).setup().get();
        View edit = manage.findViewById(R.id.merch_updata);
        // The edit button appears only after the lease loads, and only for this state.
        StandIn.idleUntil(() -> edit.isShown());
        assertTrue("a rejected lease offers 修改", edit.isShown());
        edit.performClick();

        AddClientActivity client = HouseTest.opened(manage, AddClientActivity.class);
        ((EditText) client.findViewById(R.id.name_edit)).setText("赵新租客");
        client.findViewById(R.id.submit).performClick();
        SignActivity sign = HouseTest.opened(client, SignActivity.class);
        assertEquals("确认修改", ((TextView) sign.findViewById(R.id.sign_success)).getText().toString());
        ((EditText) sign.findViewById(R.id.sign_monthmonty)).setText("2700");
        tapFor(sign, R.id.sign_success, "修改成功");

        LeaseBean resubmitted = RetrofitUtils.getApiUrl().examineleasedetail(id).blockingFirst().getData();
        assertEquals("赵新租客", resubmitted.getCustoms_name());
        assertEquals(2700, resubmitted.getRent_price(), 0);
        // After resubmission the status must be back to 0.
        assertEquals("待审核 again", 0, resubmitted.getStatus());
    }

    // J44
    @Test
    public void aLeasesManagementShowsItsTermsAndOffersRenewalAndCheckOut() throws IOException {
        HouseTest.signIn();
        long house = house();
        lease(house, "钱租客", 2, 1);
        MerchLeaseActivity manage = Robolectric.buildActivity(MerchLeaseActivity.class,
                new Intent(app, MerchLeaseActivity.class).putExtra("homeid", house)).setup().get();
        // The screen builds four pages; page 0 shows the terms and page 1 the tenant.
        StandIn.idleUntil(() -> manage.getFragmentlist().size() == 4 && manage.getFragmentlist().get(1).getView() != null);
        assertEquals("曲江池小区3-" + house % 1000, ((TextView) manage.findViewById(R.id.homelist_title)).getText().toString());
        assertEquals("2025-12-01  至  2026-11-30",
                ((TextView) manage.getFragmentlist().get(0).requireView().findViewById(R.id.lease_time)).getText().toString());
        assertEquals("钱租客", ((TextView) manage.getFragmentlist().get(1).requireView().findViewById(R.id.lease_name)).getText().toString());
        // A lease seeded with status 2 offers no edit button.
        assertFalse("no 修改 on a signed lease", manage.findViewById(R.id.merch_updata).isShown());

        manage.findViewById(R.id.tv_righttitle).performClick();
        choose(manage, "moreFragment", "续租");
        assertNotNull("续租 asks paper or e-contract", dialog(manage, "df"));
        // The renewal dialog is closed so the menu can be opened again for check-out.
        dialog(manage, "df").dismiss();
        manage.findViewById(R.id.tv_righttitle).performClick();
        choose(manage, "moreFragment", "退房");
        HouseBackActivity back = HouseTest.opened(manage, HouseBackActivity.class);
        assertEquals("2025-12-01  至  2026-11-30", ((TextView) back.findViewById(R.id.house_lease)).getText().toString());
    }

    // J45
    @Test
    public void aTenantIsCheckedOutWithADateAndReason() throws IOException {
        HouseTest.signIn();
        // The bill is created against the lease id, so it counts as the lease's unpaid bill to be
        // voided.
        long house = house(), id = lease(house, "孙租客", 2, 1), unpaid = BillsTest.bill(id, 2500);
        // MerchLeaseActivity's 退房 passes all the house's leases.
        HouseBackActivity back = Robolectric.buildActivity(HouseBackActivity.class, new Intent(app, HouseBackActivity.class)
                .putExtra("leaseall", (Serializable) new ArrayList<>(leases(house)))).setup().get();
        StandIn.idleUntil(() -> back.findViewById(R.id.back_alllayout).isShown());
        // Chooses to void the lease's unpaid bills as part of check-out.
        back.findViewById(R.id.back_alllayout).performClick(); // 作废未付账单
        // Check-out without date and reason is refused.
        tapFor(back, R.id.house_success, "有必填项未填");
        back.findViewById(R.id.house_timelayout).performClick();
        pick("退房日期", "确认");
        back.findViewById(R.id.house_backlayout).performClick();
        pick("退房原因", "确定");
        ((EditText) back.findViewById(R.id.house_remark)).setText("合同到期");
        tapFor(back, R.id.house_success, "退房成功");

        LeaseBean out = RetrofitUtils.getApiUrl().examineleasedetail(id).blockingFirst().getData();
        // Check-out must leave the lease at status 5 and its unpaid bill at status 3.
        assertEquals("已退房", 5, out.getStatus());
        assertEquals("its unpaid bill voided", 3, detail(unpaid).getStatus());
        assertTrue(back.isFinishing());
    }

    // J47
    @Test
    public void aOneOffBillIsAddedWithTheLeasesTenantAsPayer() throws IOException {
        HouseTest.signIn();
        long house = house(), id = lease(house, "周租客", 2, 1);
        // BillManageActivity's 添加账单.
        AddBillActivity add = Robolectric.buildActivity(AddBillActivity.class, new Intent(app, AddBillActivity.class)
                .putExtra("leaseid", String.valueOf(id)).putExtra("toptitle", "添加账单")).setup().get();
        // The payer is filled from the lease's tenant and the payee from the merchant account.
        HouseTest.shows(add, R.id.addbill_payuser, "周租客(租客)");
        HouseTest.shows(add, R.id.addbill_ovuser, "示例商户");
        tapFor(add, R.id.addbill_push, "请选择账单类型");
        // The type picker opens only once the types have loaded.
        StandIn.idleUntil(() -> add.findViewById(R.id.addbill_putlayout).performClick() && HouseTest.dialogWith("账单类型") != null);
        pick("账单类型", "确定");
        ((EditText) add.findViewById(R.id.addbill_putmoney)).setText("350");
        add.findViewById(R.id.addbill_paylayout).performClick();
        pick("选择日期", "确定");
        tapFor(add, R.id.addbill_push, "添加成功");

        ManageBillDetailBean bill = null;
        // Keeps the detail of the last bill listed; the lease is new, so that is the one just
        // added.
        for (ManageBillBean b : RetrofitUtils.getApiUrl().getmanagebill(String.valueOf(id), "", 0, 1, 0).blockingFirst().getData())
            bill = detail(b.getId());
        assertNotNull(bill);
        assertEquals(350, bill.getAmount(), 0);
        assertEquals("周租客", bill.payer);
        assertEquals("示例商户", bill.getPayee());
    }

    // J48
    @Test
    public void anOfflinePaymentIsWrittenOffAgainstABill() throws IOException {
        HouseTest.signIn();
        // A fresh id from newId stands in for the lease, since the write-off screen only needs the
        // bill id.
        long bill = BillsTest.bill(BillsTest.newId(), 3000);
        // ManageNoPayFragment's 核销 of one chosen bill.
        DissBillActivity diss = Robolectric.buildActivity(DissBillActivity.class, new Intent(app, DissBillActivity.class)
                .putExtra("homename", "曲江池小区3-301").putExtra("homemess", "租金").putExtra("homeprice", "3000.00")
                .putExtra("billids", String.valueOf(bill)).putExtra("billnumber", 1)).setup().get();
        // Submitting without a payment channel is refused.
        tapFor(diss, R.id.dissbill_push, "请选择收款渠道");
        diss.findViewById(R.id.dissbill_putlayout).performClick();
        pick("收款渠道", "确定");
        ((EditText) diss.findViewById(R.id.dissbill_putmoney)).setText("1000");
        diss.findViewById(R.id.dissbill_paylayout).performClick();
        pick("选择日期", "确定");
        tapFor(diss, R.id.dissbill_push, "核销成功");

        ManageBillDetailBean held = detail(bill);
        assertEquals(1, held.getWrite_off_list().size());
        assertEquals(1000, held.getWrite_off_list().get(0).getActual_amount(), 0);
        // Writing off 1000 of 3000 leaves 2000 due.
        assertEquals("still due", 2000, held.getActual_amount(), 0);
    }

    /** The bill's detail screen, opened as ManageNoPayFragment opens it, with its menu entry chosen. */
    ManageBillDetailActivity adjust(long bill, String entry) {
        // Light 0 and the house name are the extras ManageNoPayFragment passes.
        ManageBillDetailActivity screen = Robolectric.buildActivity(ManageBillDetailActivity.class, new Intent(app, ManageBillDetailActivity.class)
                .putExtra("billid", bill).putExtra("housename", "曲江池小区3-301").putExtra("light", 0)).setup().get();
        // The bill type is shown once the bill has loaded, so the menu is opened only after that.
        HouseTest.shows(screen, R.id.bill_type_tv, "租金");
        // A null entry only opens and loads the screen, as the write-off step needs.
        if (entry != null) {
            screen.findViewById(R.id.tv_righttitle).performClick();
            choose(screen, "moreFragment", entry);
        }
        return screen;
    }

    // J49
    @Test
    public void aBillIsDiscountedSplitAndItsWriteOffRevoked() throws IOException {
        HouseTest.signIn();
        long bill = BillsTest.bill(BillsTest.newId(), 3000);
        ManageBillDetailActivity screen = adjust(bill, "优惠");
        Dialog cheap = dialog(screen, "uptime");
        ((EditText) cheap.findViewById(R.id.newpayedit)).setText("500");
        ((EditText) cheap.findViewById(R.id.bill_message)).setText("老客户");
        ShadowToast.reset();
        cheap.findViewById(R.id.bill_purdiaolog).performClick();
        StandIn.idleUntil(() -> "优惠操作成功".equals(ShadowToast.getTextOfLatestToast()));
        // A discount of 500 on 3000 leaves 2500 due, and the remark is stored with it.
        assertEquals(2500, detail(bill).getActual_amount(), 0);
        assertEquals("老客户", detail(bill).discount_remark);

        // A new screen is built for each step so it shows the bill as changed by the step before.
        screen = adjust(bill, "拆分");
        Dialog split = dialog(screen, "uptime");
        ((EditText) split.findViewById(R.id.newpaymoney)).setText("1000");
        ShadowToast.reset();
        split.findViewById(R.id.bill_purdiaolog).performClick();
        StandIn.idleUntil(() -> "拆分成功".equals(ShadowToast.getTextOfLatestToast()));
        // Splitting off 1000 leaves this bill at 1000.
        assertEquals(1000, detail(bill).getActual_amount(), 0);

        // A write-off of 400 is recorded directly on the backend, so the record list has one row
        // with a revoke button.
        HouseTest.post("/piece/merch/billsProce/proof", "bills_id", String.valueOf(bill), "collect_type", "1", "collect_amount", "400",
                "collect_time", "2026-12-01", "collect_vouchers", "", "collect_remark", "");
        screen = adjust(bill, null);
        RecyclerView records = screen.findViewById(R.id.pay_record_rv);
        View delete = HouseTest.row(records, 0).findViewById(R.id.record_dissnor);
        assertEquals("删除核销", ((TextView) delete).getText().toString());
        delete.performClick();
        ShadowToast.reset();
        // The revoke button asks for confirmation in a dialog before anything is sent.
        ShadowDialog.getLatestDialog().findViewById(R.id.yh_prompt_dialog_confirm_btn).performClick();
        StandIn.idleUntil(() -> "撤回成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(detail(bill).getWrite_off_list().isEmpty());
        // Revoking leaves the write-off list empty and the amount at the 1000 left after the
        // split.
        assertEquals(1000, detail(bill).getActual_amount(), 0);
    }
}
