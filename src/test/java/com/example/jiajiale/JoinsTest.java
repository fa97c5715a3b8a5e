/*
 * Drives the app's screens in Robolectric against a live StandIn backend, and checks the links
 * between screens. Each test seeds data through HouseTest.post or the app's shared settings,
 * builds the starting activity and waits with StandIn.idleUntil for network results. It then taps
 * views as a user would and follows HouseTest.opened to the next activity. Two tests follow the
 * lease-approval list and the second-hand house list into their detail screens. Three cover the
 * first-start policy dialog of MainActivity: agreeing, declining, and skipping it once agreement
 * is stored under "guidance".
 */
package com.example.jiajiale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.example.jiajiale.activity.ExaLeaseDetailActivity;
import com.example.jiajiale.activity.LeaseExamineActivity;
import com.example.jiajiale.activity.OldHomeActivity;
import com.example.jiajiale.activity.OldHomeDetailActivity;
import com.example.jiajiale.activity.OldHomeManageActivity;
import com.example.jiajiale.bean.OldHomeBean;
import com.example.jiajiale.dialog.PolicyDialogFragment;
import com.example.jiajiale.utils.Const;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JoinsTest {
    final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aLeaseApprovalRowOpensTheLeaseDetail() throws Exception {
        HouseTest.signIn();
        // The suffix is nanoTime modulo one million, so it falls between 0 and 999999 (for example
        // 123456789012 gives 789012); separate runs against the same backend then seed different
        // names, and the search below can single this lease out.
        String tenant = "租客" + System.nanoTime() % 1000000;
        HouseTest.post("/piece/merch/LeaseHandle/add", "lease.customs_name", tenant, "lease.lease_type", "1");
        LeaseExamineActivity exa = Robolectric.buildActivity(LeaseExamineActivity.class, new Intent(app, LeaseExamineActivity.class)
                .putExtra("exaname", "租约审批").putExtra("islight", false)).setup().get();
        // The search field is only used once the adapter exists, so the first load cannot
        // overwrite the filtered result.
        StandIn.idleUntil(() -> exa.getHomeadapter() != null);
        EditText search = exa.findViewById(R.id.search_edit);
        search.setText(tenant);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Waits for exactly one row whose name matches, which proves the search narrowed the list
        // rather than merely containing the new lease somewhere.
        StandIn.idleUntil(() -> exa.getListall().size() == 1 && tenant.equals(exa.getListall().get(0).getCustoms_name()));
        assertEquals(tenant, exa.getListall().get(0).getCustoms_name());

        HouseTest.row(exa.findViewById(R.id.allclient_rv), 0).performClick();
        ExaLeaseDetailActivity detail = HouseTest.opened(exa, ExaLeaseDetailActivity.class);
        // The default of -1 makes a missing "leaseid" extra fail, because a stored lease id is not
        // expected to be -1.
        assertEquals(exa.getListall().get(0).getId(), detail.getIntent().getLongExtra("leaseid", -1));
        ViewPager pages = detail.findViewById(R.id.exa_vp);
        StandIn.idleUntil(() -> pages.getAdapter() != null);
        // The detail pager's adapter is filled asynchronously, so its page count (four) is checked
        // only after it appears.
        assertEquals(4, pages.getAdapter().getCount());
    }

    @Test
    public void theSecondHandListOpensTheHouseDetailAndItsManagement() throws Exception {
        HouseTest.signIn();
        String building = "B" + System.nanoTime() % 1000000;
        HouseTest.post("/piece/plate/oldHouseHandle/addHouse", "house.building_number", building, "house.unit_number", "2",
                "house.house_number", "502", "house.bedroom", "3", "house.total_price", "188", "house.price", "21000");

        OldHomeActivity sale = Robolectric.buildActivity(OldHomeActivity.class, new Intent(app, OldHomeActivity.class)).setup().get();
        // The list may hold other houses, so the test looks up the row by its unique building
        // number instead of assuming position 0.
        StandIn.idleUntil(() -> indexOf(sale.getListall(), building) >= 0);
        HouseTest.row(sale.findViewById(R.id.myhome_rv), indexOf(sale.getListall(), building)).performClick();
        HouseTest.shows(HouseTest.opened(sale, OldHomeDetailActivity.class), R.id.home_price, "188.0万元");

        OldHomeActivity manage = Robolectric.buildActivity(OldHomeActivity.class, new Intent(app, OldHomeActivity.class)
                .putExtra("ismanage", true)).setup().get();
        // A lambda cannot assign locals, so the array carries out the group index in at[0] and the
        // house's position inside that group's housebig list in at[1]; both stay -1 until a match
        // is found.
        int[] at = {-1, -1};
        StandIn.idleUntil(() -> {
            for (int i = 0; i < manage.getAlldata().size(); i++) {
                at[0] = i;
                at[1] = indexOf(manage.getAlldata().get(i).housebig, building);
                if (at[1] >= 0) return true;
            }
            return false;
        });
        // The management list is nested: the outer row at at[0] holds its own merch_homerv list,
        // whose row at at[1] is the house.
        View group = HouseTest.row(manage.findViewById(R.id.myhome_rv), at[0]);
        HouseTest.row(group.findViewById(R.id.merch_homerv), at[1]).performClick();
        HouseTest.shows(HouseTest.opened(manage, OldHomeManageActivity.class), R.id.man_allprice, "188.0万元");
    }

    /**
     * Answers the first position whose building number equals the given one, or -1; calling equals
     * on the argument keeps a null building number from throwing.
     */
    static int indexOf(List<OldHomeBean> houses, String building) {
        for (int i = 0; i < houses.size(); i++) if (building.equals(houses.get(i).getBuilding_number())) return i;
        return -1;
    }

    PolicyDialogFragment firstStartPrompt(MainActivity main) {
        // The dialog fragment is added after start-up work, so it is looked up only once the tag
        // "policy" is present.
        StandIn.idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag("policy") != null);
        return (PolicyDialogFragment) main.getSupportFragmentManager().findFragmentByTag("policy");
    }

    @Test
    public void agreeingToTheFirstStartPromptRemembersItAndRegistersWeChat() {
        StandIn.start();
        // Cleared first so that the non-null check after the tap proves the agree button itself
        // created the WeChat API object.
        Const.wx_api = null;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        firstStartPrompt(main).getView().findViewById(R.id.sercurity_tv_positive).performClick();
        // The stored preference comes back as Object, so it is cast; the default false makes a
        // missing key fail the assertion.
        assertTrue((boolean) MyApplition.appmessage.getSharedPreference("guidance", false));
        assertNotNull(Const.wx_api);
        assertFalse(main.isFinishing());
    }

    @Test
    public void decliningTheFirstStartPromptLeavesTheApp() {
        StandIn.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        firstStartPrompt(main).getView().findViewById(R.id.sercurity_tv_cancel).performClick();
        assertTrue(main.isFinishing());
        assertFalse((boolean) MyApplition.appmessage.getSharedPreference("guidance", false));
    }

    @Test
    public void noPromptOnceAgreed() {
        StandIn.start();
        // Stored before MainActivity is built so start-up already sees the agreement.
        MyApplition.appmessage.put("guidance", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The condition is true at once, so this only gives StandIn.idleUntil one pass before the
        // fragment manager is checked for the absent dialog.
        StandIn.idleUntil(() -> true);
        assertNull(main.getSupportFragmentManager().findFragmentByTag("policy"));
    }
}
