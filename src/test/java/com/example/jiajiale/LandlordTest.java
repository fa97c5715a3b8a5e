/*
 * Tests the landlord entries of the Mine tab in Robolectric against the StandIn backend. landlord
 * edits the signed-in user's account held by StandIn.backend, then fetches and stores the user
 * again, so the Mine tab shows or hides its landlord block. house adds a whole-house contract
 * naming that user. mine opens MainActivity, switches to the Mine tab, taps one entry and returns
 * the activity it started. Each test then seeds leases, bills or repair orders through HouseTest
 * and BillsTest. It walks the landlord screens: houses, contracts, bills, wallet and withdrawal,
 * repair request and the certification web page. shown and page wait for asynchronously loaded
 * rows and fragments.
 */
package com.example.jiajiale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.jiajiale.activity.BankHtmlActivity;
import com.example.jiajiale.activity.HomeManageLandActivity;
import com.example.jiajiale.activity.LandlordHouseActivity;
import com.example.jiajiale.activity.LandlordLeaseActivity;
import com.example.jiajiale.activity.MainSweepActivity;
import com.example.jiajiale.activity.MerchLeaseActivity;
import com.example.jiajiale.activity.MoneyActivity;
import com.example.jiajiale.activity.MoneyMoreActivity;
import com.example.jiajiale.activity.MyBillActivity;
import com.example.jiajiale.activity.SweepServiceActivity;
import com.example.jiajiale.activity.WithdrawMoneyActivity;
import com.example.jiajiale.bean.SweepBean;
import com.example.jiajiale.bean.UserBean;
import com.example.jiajiale.fragment.EntrLeaseFragment;
import com.example.jiajiale.fragment.HouseLeaseFragment;
import com.example.jiajiale.fragment.MineFragment;
import com.example.jiajiale.network.Utils.RetrofitUtils;
import com.example.jiajiale.utils.Utils;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/** The landlord's jobs, from the landlord block of the Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class LandlordTest {

    /** A signed-in user whom the stand-in's account makes a landlord (with the roles given), fetched again as the Mine tab does. */
    static void landlord(Object... kv) {
        HouseTest.signIn();
        // The account map is taken from the backend by the user's phone and changed in place; the
        // fetch below reads the edited flags back.
        Map<String, Object> account = StandIn.backend.accountOf(MyApplition.user.getPhone());
        account.put("show_landlord", 1);
        // Arguments are read as key, value pairs: even positions are keys, odd ones values, so
        // landlord("person_status", 2, "bank_status", 2) adds two entries, and an odd count throws
        // ArrayIndexOutOfBoundsException at kv[i + 1].
        for (int i = 0; i < kv.length; i += 2) account.put((String) kv[i], kv[i + 1]);
        // blockingFirst makes the fetch synchronous; the fresh user replaces MyApplition.user and
        // is saved as JSON under "userbean", so screens built afterwards see the landlord flags.
        UserBean user = RetrofitUtils.getApiUrl().userMessage().blockingFirst().getData();
        MyApplition.user = user;
        MyApplition.appmessage.put("userbean", new Gson().toJson(user));
    }

    /** A whole house of the user's with a signed landlord contract naming the user; answers the contract's id. */
    static long house(long house) throws IOException {
        // The contract id is chosen here with BillsTest.newId and sent as lease.id, so the caller
        // knows it without reading it back.
        long contract = BillsTest.newId();
        HouseTest.post("/piece/merch/houseLeaseHandle/addLease", "lease.id", String.valueOf(contract), "lease.house.id", String.valueOf(house),
                "lease.customs_name", "业主", "lease.customs_phone", MyApplition.user.getPhone(), "lease.status", "2",
                "lease.rent_begin", "2026-01-01", "lease.rent_end", "2028-12-31");
        return contract;
    }

    /** The Mine tab of the app's start, with the entry tapped; answers the screen the tap opened. */
    static <T extends Activity> T mine(int entry, Class<T> screen) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.bottombar)).getChildAt(2).performClick();
        View tab = mineTab(main);
        // The landlord block appears only after the tab has loaded the user, so it is waited for
        // and then asserted, making a user who is not a landlord fail here with a clear message.
        StandIn.idleUntil(() -> tab.findViewById(R.id.mine_fd_layout).isShown());
        assertTrue("the landlord block shows", tab.findViewById(R.id.mine_fd_layout).isShown());
        tab.findViewById(entry).performClick();
        return HouseTest.opened(main, screen);
    }

    static View mineTab(MainActivity main) {
        // The first MineFragment found wins; requireView throws if its view is not created yet.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof MineFragment) return f.requireView();
        throw new AssertionError("no Mine tab");
    }

    static View shown(View list, String text) {
        // The match may be a text view nested inside a row, so callers that need the row climb its
        // parents.
        StandIn.idleUntil(() -> HouseTest.withText(list, text) != null);
        return HouseTest.withText(list, text);
    }

    /** The landlord block shows for landlords alone, and on a small screen the workbench list still shows its row. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aSignedInUserWhoIsNoLandlordSeesNoLandlordEntryAndHerWorkbenchRow() {
        HouseTest.signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.bottombar)).getChildAt(2).performClick();
        View tab = mineTab(main);
        RecyclerView workbenches = tab.findViewById(R.id.mine_merchrv);
        View row = HouseTest.row(workbenches, 0);
        // Both checks are needed: a row can report shown yet have zero height on a 360 by 640 dp
        // screen.
        assertTrue("the workbench row is laid out", row.isShown() && row.getHeight() > 0);
        for (int entry : new int[]{R.id.mine_fdhome, R.id.mine_fdlease, R.id.mine_fdbill, R.id.mine_fdmoney, R.id.mine_fdland})
            assertFalse(tab.findViewById(entry).isShown());
    }

    // J30
    @Test
    public void aLandlordOpensHerHouseAndSeesItsLeaseAndRepairsButNoCleaning() throws IOException {
        landlord();
        // Cleaning is switched on too, so the absence check at the end proves the cleaning page
        // filters out repairs rather than being empty because the feature is off.
        HouseTest.role("function", Map.of("wb_repair", true, "wb_clean", true));
        // newId modulo 10000 keeps the title short while making it unlikely to repeat.
        String title = "曲江" + BillsTest.newId() % 10000;
        long house = HouseTest.wholeHouse("91", "81", 2600, title);
        house(house);
        HouseTest.post("/piece/merch/LeaseHandle/add", "lease.house.id", String.valueOf(house), "lease.customs_name", "租客甲",
                "lease.rent_begin", "2026-02-01", "lease.rent_end", "2027-01-31", "lease.status", "1");
        HouseTest.post("/piece/landlord/maintenanceHandle/addRepairOrder", "house.id", String.valueOf(house), "customs_name", "业主",
                "customs_phone", MyApplition.user.getPhone(), "depict", "水管漏水", "repair_type", "41");

        LandlordHouseActivity houses = mine(R.id.mine_fdhome, LandlordHouseActivity.class);
        View row = shown(houses.findViewById(R.id.landhouse_rv), "签约成功");
        while (row.getParent() != houses.findViewById(R.id.landhouse_rv)) row = (View) row.getParent();
        // Begin and end of the contract from house(...) joined with a hyphen.
        assertEquals("2026-01-01-2028-12-31", ((TextView) row.findViewById(R.id.land_housetime)).getText().toString());
        row.findViewById(R.id.land_gohometv).performClick();
        HomeManageLandActivity manage = HouseTest.opened(houses, HomeManageLandActivity.class);
        HouseTest.shows(manage, R.id.home_idtv, "房源编号:" + house);
        // The manage screen builds four pages; the fourth page's view is needed for the final
        // check.
        StandIn.idleUntil(() -> manage.getFragmentlist().size() == 4 && manage.getFragmentlist().get(3).getView() != null);
        assertNotNull(shown(manage.getFragmentlist().get(0).requireView(), "租客甲"));
        assertNotNull(shown(manage.getFragmentlist().get(2).requireView(), "水管漏水"));
        // The absence of a row cannot be waited for, so the test idles a full second of wall-clock
        // time to let a late load of the cleaning page arrive before asserting nothing matches.
        long until = System.currentTimeMillis() + 1000;
        StandIn.idleUntil(() -> System.currentTimeMillis() > until);
        assertNull("a cleaning list shows no repair", HouseTest.withText(manage.getFragmentlist().get(3).requireView(), "水管漏水"));
    }

    // J31
    @Test
    public void aLandlordOpensTheTenantLeaseOfHerHouseAndSeesHerOwnContract() throws IOException {
        landlord();
        long house = HouseTest.wholeHouse("91", "82", 1900, "含光" + BillsTest.newId() % 10000);
        house(house);
        HouseTest.post("/piece/merch/LeaseHandle/add", "lease.house.id", String.valueOf(house), "lease.customs_name", "租客乙",
                "lease.rent_begin", "2026-03-01", "lease.rent_end", "2027-02-28", "lease.status", "1");

        LandlordLeaseActivity contracts = mine(R.id.mine_fdlease, LandlordLeaseActivity.class);
        // The tenant leases sit in the first child fragment of HouseLeaseFragment, one level
        // deeper than the entrustment page.
        Fragment tenants = page(contracts.getSupportFragmentManager(), HouseLeaseFragment.class).getChildFragmentManager().getFragments().get(0);
        RecyclerView leases = tenants.requireView().findViewById(R.id.allclient_rv);
        View row = shown(leases, "待签约");
        while (row.getParent() != leases) row = (View) row.getParent();
        // The house title is read off the tenant row so the entrustment list can be searched for
        // the same house.
        String title = ((TextView) row.findViewById(R.id.homelist_title)).getText().toString();
        RecyclerView own = page(contracts.getSupportFragmentManager(), EntrLeaseFragment.class).requireView().findViewById(R.id.allclient_rv);
        assertNotNull("her entrustment contract is listed", shown(own, title));

        row.performClick();
        MerchLeaseActivity lease = HouseTest.opened(contracts, MerchLeaseActivity.class);
        HouseTest.shows(lease, R.id.homelist_title, title);
        assertEquals("合约详情", ((TextView) lease.findViewById(R.id.tv_title)).getText().toString());
        StandIn.idleUntil(() -> lease.getFragmentlist().size() > 1 && lease.getFragmentlist().get(1).getView() != null);
        TextView tenant = lease.getFragmentlist().get(1).requireView().findViewById(R.id.lease_name);
        // The tenant page fills its name field after loading, so the text is waited for before the
        // equality check.
        StandIn.idleUntil(() -> tenant.getText().toString().equals("租客乙"));
        assertEquals("租客乙", tenant.getText().toString());
    }

    // J32
    @Test
    public void aLandlordSelectsHerUnpaidBillAndSeesItPaidOnceTheBillingSideMarksIt() throws IOException {
        landlord();
        long house = HouseTest.wholeHouse("91", "81", 3100, "曲江" + BillsTest.newId() % 10000);
        // Math.random is below 1, so the added part is 0 to 8998 and the amount 1000 to 9998 (a
        // draw of 0.5 gives 1000 + 4499 = 5499); a random amount lets the row be found by its text
        // among older bills.
        int amount = 1000 + (int) (Math.random() * 8999);
        long bill = BillsTest.bill(house(house), amount);

        MyBillActivity bills = mine(R.id.mine_fdbill, MyBillActivity.class);
        View row = BillsTest.shown(bills, R.id.nopay_rv, amount + ".0元");
        // Paying with nothing selected must be refused with a toast.
        bills.findViewById(R.id.paybotton_tv).performClick();
        assertEquals("请选择支付账单", ShadowToast.getTextOfLatestToast());
        row.findViewById(R.id.allcheck_layout).performClick();
        // Selecting the row puts its amount into the total, shown with two decimals, for example
        // 5499.00.
        HouseTest.shows(bills, R.id.mybill_allmoney_tv, amount + ".00");
        bills.findViewById(R.id.paybotton_tv).performClick();
        // The payment sheet is a dialog that may appear after idling; it counts only once it
        // contains the WeChat option.
        StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.wechat_pay) != null);
        assertNotNull("the pay sheet shows the total", HouseTest.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "¥" + amount + ".00"));
        ShadowDialog.getLatestDialog().dismiss();

        // The bill is marked paid directly on the backend; reopening the billing period below
        // reloads the lists so it moves to the paid list.
        StandIn.backend.markPaid(bill);
        bills.findViewById(R.id.mubill_datalayout).performClick();
        HouseTest.pick("选择账期");
        assertNotNull("listed as paid", BillsTest.shown(bills, R.id.billpay_rv, amount + ".0元"));
    }

    // J33
    @Test
    public void aLandlordWithdrawsPartOfWhatHerPaidBillBroughtIn() throws IOException {
        // The pay password is stored as the MD5 of the same six digits typed into the password
        // dialog below, and both status flags are set to 2.
        landlord("person_status", 2, "bank_status", 2, "pay_password", Utils.stringToMD5("135790"));
        long house = HouseTest.wholeHouse("91", "82", 2500, "含光" + BillsTest.newId() % 10000);
        long bill = BillsTest.bill(house(house), 800);
        StandIn.backend.markPaid(bill);

        MoneyActivity wallet = mine(R.id.mine_fdmoney, MoneyActivity.class);
        assertEquals("房东钱包", ((TextView) wallet.findViewById(R.id.publicmessage)).getText().toString());
        // The paid bill of 800 makes up the whole wallet balance.
        HouseTest.shows(wallet, R.id.money_amount_all, "800.0");
        wallet.findViewById(R.id.moneyy_getout).performClick();
        WithdrawMoneyActivity withdraw = HouseTest.opened(wallet, WithdrawMoneyActivity.class);
        withdraw.findViewById(R.id.withdraw_out).performClick();
        // Withdrawing with the amount empty is refused with a toast.
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        ((EditText) withdraw.findViewById(R.id.drawmoney_edit)).setText("300");
        withdraw.findViewById(R.id.withdraw_out).performClick();
        ((EditText) HouseTest.dialog(withdraw, "payFragment").findViewById(R.id.et_text)).setText("135790");
        // The withdrawal screen finishes once the password is accepted and the request succeeds.
        StandIn.idleUntil(withdraw::isFinishing);
        assertEquals("提现请求已发送,请稍后查看", ShadowToast.getTextOfLatestToast());

        // A fresh Mine tab and wallet are built so the balance is fetched again: 800 minus the 300
        // withdrawn leaves 500.0.
        MoneyActivity after = mine(R.id.mine_fdmoney, MoneyActivity.class);
        HouseTest.shows(after, R.id.money_amount_all, "500.0");
        after.findViewById(R.id.moneylist_moretx).performClick();
        MoneyMoreActivity more = HouseTest.opened(after, MoneyMoreActivity.class);
        assertNotNull("the withdrawal is in the details", shown(more.getWindow().getDecorView(), "交易中:-300.00"));
    }

    // J34
    @Test
    public void aLandlordRequestsARepairOfHerHouse() throws IOException {
        landlord();
        HouseTest.role("function", Map.of("wb_repair", true));
        long house = HouseTest.wholeHouse("91", "81", 2700, "曲江" + BillsTest.newId() % 10000);
        house(house);

        SweepServiceActivity records = mine(R.id.mine_weixiu, SweepServiceActivity.class);
        // The record screen opened from the Mine tab is told through "island" that it serves a
        // landlord.
        assertTrue(records.getIntent().getBooleanExtra("island", false));
        StandIn.idleUntil(() -> records.findViewById(R.id.sweep_bottonlayout).isShown());
        records.findViewById(R.id.sweep_bottontv).performClick();
        MainSweepActivity request = HouseTest.opened(records, MainSweepActivity.class);
        HouseTest.shows(request, R.id.sweep_phone, MyApplition.user.getPhone());
        ((EditText) request.findViewById(R.id.sweep_message)).setText("门锁坏了");
        request.findViewById(R.id.sweep_success).performClick();
        // The first submit carries a message but neither repair type nor photo, so it is refused.
        assertEquals("有未填信息", ShadowToast.getTextOfLatestToast());
        // The repair types arrive from the stand-in after the screen opens; until then the tap offers nothing.
        StandIn.idleUntil(() -> {
            // Stops once the type picker dialog is open; each earlier pass taps the type row
            // again.
            if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) return true;
            request.findViewById(R.id.sweep_checktypelayout).performClick();
            return false;
        });
        HouseTest.pick("维修产品");
        TenantTest.addPhoto(request, request.findViewById(R.id.sweep_photorv));
        request.findViewById(R.id.sweep_success).performClick();
        StandIn.idleUntil(request::isFinishing);
        assertEquals("提交成功,请等待上门", ShadowToast.getTextOfLatestToast());
        // Reads the orders back from the backend for this fresh house; exactly one must exist and
        // carry the typed description.
        List<SweepBean> orders = RetrofitUtils.getApiUrl().getlandwblistner(house, 0, 1, 10, "", "").blockingFirst().getData();
        assertEquals(1, orders.size());
        assertEquals("门锁坏了", orders.get(0).getDepict());
    }

    // J35
    @Test
    public void aLandlordOpensHerCertificationPageAndItClosesWhenDone() {
        // StandIn.start() answers the backend whose url() prefixes the certification page stored
        // as the user's auth_url.
        landlord("auth_url", StandIn.start().url() + "/page/landlord-auth.html");
        BankHtmlActivity page = mine(R.id.mine_fdland, BankHtmlActivity.class);
        assertEquals("房东认证", ((TextView) page.findViewById(R.id.title_tv)).getText().toString());
        // The web view is added at run time as the first child of web_layout.
        WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.web_layout)).getChildAt(0);
        assertEquals(MyApplition.user.auth_url, shadowOf(web).getLastLoadedUrl());
        // Calling the web view client directly simulates the page navigating to the interaction
        // page, which the screen treats as completion: it finishes with RESULT_OK.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, StandIn.backend.url() + "/page/interaction.html");
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    }

    static Fragment page(FragmentManager fragments, Class<? extends Fragment> kind) {
        // Waits for a fragment of the kind to be attached, so the get() below does not throw on an
        // empty result.
        StandIn.idleUntil(() -> fragments.getFragments().stream().anyMatch(kind::isInstance));
        return fragments.getFragments().stream().filter(kind::isInstance).findFirst().get();
    }
}
