/*
 * Robolectric tests that first post forms to the backend through HouseTest.post and then build an
 * activity and wait until its lists or fragments show those records. bill() adds an unpaid bill
 * under a fresh id from newId(). row() and shown() look for a RecyclerView row by its text.
 * unpaid() reads the bill list directly through RetrofitUtils. Each test calls HouseTest.signIn
 * first so that posts carry a user token. Amounts and names are built from a fresh id or a random
 * number, so records left by earlier tests never match.
 */
package com.example.jiajiale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.jiajiale.activity.BillManageActivity;
import com.example.jiajiale.activity.HomeManageJJActivity;
import com.example.jiajiale.activity.MerchFdLeaseActivity;
import com.example.jiajiale.activity.MyBillActivity;
import com.example.jiajiale.bean.BillBean;
import com.example.jiajiale.network.Utils.RetrofitUtils;
import com.example.jiajiale.utils.Const;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

/** Screens whose pages show only once records exist: the user's bills and their payment, a lease's bills, a landlord lease, a joint room. */
@RunWith(RobolectricTestRunner.class)
public class BillsTest {
    /**
     * Used to build intents and to reach the shadowed package manager.
     */
    final Application app = RuntimeEnvironment.getApplication();

    /** A record id of the test's own, far above the ids that the stand-in gives out. */
    static long newId() {
        // For a non-negative nanoTime the remainder lies in 0..99999999, so ids run from 900000000
        // to 999999999. For example, nanoTime 123456789012 gives 900000000 + 56789012 = 956789012.
        return 900000000L + System.nanoTime() % 100000000L;
    }

    /** Keeps an unpaid bill of a lease as the backend holds it, payable online by the user. */
    static long bill(long lease, int amount) throws IOException {
        long id = newId();
        // can_pay and online_payment are "1" so the bill can be ticked and paid in MyBillActivity.
        // The period "2024-06" is what the lease test reads back from bill_data_tv.
        HouseTest.post("/piece/merch/billsProce/add", "id", String.valueOf(id), "lease_id", String.valueOf(lease), "bills_type_name", "租金",
                "amount", String.valueOf(amount), "period", "2024-06", "defray_time", "2024-06-01", "payee", "示例商户", "can_pay", "1", "online_payment", "1");
        return id;
    }

    /** The row of the list that shows the text, scrolled to; null if no row shows it. */
    static View row(Activity screen, int list, String text) {
        RecyclerView rows = screen.findViewById(list);
        // Gives null at once when the list or its adapter is missing; otherwise it checks every
        // adapter position in order.
        for (int i = 0; rows != null && rows.getAdapter() != null && i < rows.getAdapter().getItemCount(); i++) {
            // Scrolling and then idling the main looper lets the RecyclerView lay out and bind
            // position i. Without this, findViewHolderForAdapterPosition gives null for rows off
            // screen and the text would never be found.
            rows.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder at = rows.findViewHolderForAdapterPosition(i);
            if (at != null && HouseTest.withText(at.itemView, text) != null) return at.itemView;
        }
        return null;
    }

    /** Waits for the stand-in's answer to fill the list, then gives the row that shows the text. */
    static View shown(Activity screen, int list, String text) {
        // Polls until the row appears and then looks it up once more, because the condition can
        // only report whether the row exists.
        StandIn.idleUntil(() -> row(screen, list, text) != null);
        return row(screen, list, text);
    }

    /**
     * True when the id is in the first list that getbilldata(0, 0, "", 0) emits; blockingFirst
     * waits for that answer. The WeChat test reads this list as the user's unpaid bills.
     */
    static boolean unpaid(long id) {
        for (BillBean.ListBean b : RetrofitUtils.getApiUrl().getbilldata(0, 0, "", 0).blockingFirst().getData().getList())
            if (b.getId() == id) return true;
        return false;
    }

    // J22
    @Test
    public void aBillPaidByWeChatStaysUnpaidUntilTheBillingSideMarksItPaid() throws IOException {
        HouseTest.signIn();
        // What the device and the app's start give: WeChat installed, and the API that MyApplition registers.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature("00")};
        shadowOf(app.getPackageManager()).installPackage(weChat);
        // Set before MyBillActivity is built, because the pay button uses Const.wx_api.
        Const.wx_api = WXAPIFactory.createWXAPI(app, "YOUR_WX_APP_ID", true);
        // Math.random() is below 1, so the amount lies in 1000..9998; for example, 4321 shows in a
        // row as "4321.0元" and in the total as "4321.00".
        int amount = 1000 + (int) (Math.random() * 8999);
        long id = bill(newId(), amount);
        MyBillActivity screen = Robolectric.buildActivity(MyBillActivity.class, new Intent(app, MyBillActivity.class)).setup().get();

        // Ticking the bill's check layout fills mybill_allmoney_tv with the bill's amount before
        // pay is tapped.
        shown(screen, R.id.nopay_rv, amount + ".0元").findViewById(R.id.allcheck_layout).performClick();
        HouseTest.shows(screen, R.id.mybill_allmoney_tv, amount + ".00");
        screen.findViewById(R.id.paybotton_tv).performClick();
        TenantTest.payByWeChat();
        // After the WeChat step the backend still lists the bill, so paying by itself does not
        // settle it.
        assertTrue("the billing stand-in answers unpaid", unpaid(id));

        // The bill is marked paid on the backend only. Choosing a period through the date layout
        // makes the screen ask again, and the bill moves from nopay_rv to billpay_rv.
        StandIn.backend.markPaid(id);
        screen.findViewById(R.id.mubill_datalayout).performClick();
        HouseTest.pick("选择账期");
        assertNotNull("listed as paid", shown(screen, R.id.billpay_rv, amount + ".0元"));
        StandIn.idleUntil(() -> row(screen, R.id.nopay_rv, amount + ".0元") == null);
        assertNull("no longer unpaid", row(screen, R.id.nopay_rv, amount + ".0元"));
    }

    // J46
    @Test
    public void aLeasesBillManagementListsItsUnsettledBill() throws IOException {
        HouseTest.signIn();
        // A fresh lease id means this lease has exactly the one bill added below.
        long lease = newId();
        int amount = 1000 + (int) (Math.random() * 8999);
        bill(lease, amount);
        // leaseid is passed as a long and selects which lease's bills the screen asks for; the
        // other extras only fill the header.
        BillManageActivity screen = Robolectric.buildActivity(BillManageActivity.class, new Intent(app, BillManageActivity.class)
                .putExtra("housename", "曲江池小区3-301").putExtra("housesize", "89m²").putExtra("housetype", "2室1厅")
                .putExtra("houseup", "3/18").putExtra("leasetime", "2024-01-01至2025-01-01").putExtra("leaseid", lease)
                .putExtra("islight", 0)).setup().get();
        assertNotNull(shown(screen, R.id.nopay_rv, amount + ".0元"));
        assertEquals("the lease's bill period", "2024-06", ((TextView) screen.findViewById(R.id.bill_data_tv)).getText().toString());
    }

    @Test
    public void aLandlordLeaseShowsItsTermsTenantAndPaperContract() throws IOException {
        HouseTest.signIn();
        long house = newId();
        // The name takes the id's last four digits; for example, 912345678 % 10000 gives "租客5678".
        String tenant = "租客" + house % 10000;
        // Dotted field names address nested lease fields. lease.bills and lease.lease_pdf_list are
        // JSON strings, and the PDF's url points at the backend's own files path.
        HouseTest.post("/piece/merch/houseLeaseHandle/addLease", "lease.house.id", String.valueOf(house), "lease.lease_type", "0",
                "lease.contract_type", "1", "lease.customs_name", tenant, "lease.customs_code_type", "0",
                "lease.rent_begin", "2024-01-01", "lease.rent_end", "2025-01-01", "lease.bills", "[{\"price\":2000,\"pay4once\":3}]",
                "lease.lease_pdf_list", "[{\"file_url\":\"" + StandIn.backend.url() + "/files/lease.pdf\"}]");
        // HomeManageActivity's 房东管理 passes the house's master id.
        MerchFdLeaseActivity screen = Robolectric.buildActivity(MerchFdLeaseActivity.class,
                new Intent(app, MerchFdLeaseActivity.class).putExtra("homeid", house)).setup().get();
        // The three fragments exist only after the lease answer arrives, so the test waits for all
        // three and for the third one's view before reading any of them.
        StandIn.idleUntil(() -> screen.getFragmentlist().size() == 3 && screen.getFragmentlist().get(2).getView() != null);
        View terms = screen.getFragmentlist().get(0).requireView(), person = screen.getFragmentlist().get(1).requireView();
        assertEquals("2024-01-01  至  2025-01-01", ((TextView) terms.findViewById(R.id.lease_time)).getText().toString());
        // The bill price 2000 from lease.bills shows as "2000元".
        assertEquals("2000元", ((TextView) terms.findViewById(R.id.lease_month)).getText().toString());
        assertEquals(tenant, ((TextView) person.findViewById(R.id.lease_name)).getText().toString());
        // customs_code_type "0" shows as "居民身份证".
        assertEquals("居民身份证", ((TextView) person.findViewById(R.id.lease_type)).getText().toString());
        RecyclerView pdfs = screen.getFragmentlist().get(2).requireView().findViewById(R.id.paf_rv);
        // One entry in lease_pdf_list gives one row in paf_rv.
        assertEquals(1, pdfs.getAdapter().getItemCount());
    }

    @Test
    public void aJointRoomsDetailShowsItsLandlord() throws IOException {
        HouseTest.signIn();
        long room = newId();
        String landlord = "房东" + room % 10000;
        // The landlord's name and phone are stored under house.joint.landlord and read back from
        // the first fragment of HomeManageJJActivity.
        HouseTest.post("/piece/plate/houseRoomProce/edit", "house.id", String.valueOf(room), "house.title", "朝南主卧", "house.status", "2",
                "house.joint.self", "true", "house.joint.landlord.name", landlord, "house.joint.landlord.phone", "13900000000");
        // HouseMenuListener's 房源详情 on a room of a joint house.
        HomeManageJJActivity screen = Robolectric.buildActivity(HomeManageJJActivity.class, new Intent(app, HomeManageJJActivity.class)
                .putExtra("houseid", String.valueOf(room)).putExtra("isone", true).putExtra("bighomeid", "0")
                .putExtra("hometype", 2).putExtra("isshow", 1)).setup().get();
        // The fragment list fills after the room's answer arrives, so the test waits for a first
        // fragment that already has a view.
        StandIn.idleUntil(() -> !screen.getFragmentlist().isEmpty() && screen.getFragmentlist().get(0).getView() != null);
        View mess = screen.getFragmentlist().get(0).requireView();
        assertEquals(landlord, ((TextView) mess.findViewById(R.id.lease_name)).getText().toString());
        assertEquals("13900000000", ((TextView) mess.findViewById(R.id.lease_phone)).getText().toString());
    }
}
