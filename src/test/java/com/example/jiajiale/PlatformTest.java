/*
 * Drives the platform staff's screens end to end under Robolectric against the backend that
 * StandIn serves, and reads outcomes back through RetrofitUtils. Each test first calls platform
 * with operation codes, which signs in and rewrites that account's first workbench row so the Mine
 * tab offers matching entries. Helpers keep houses and clients by posting forms directly, open
 * screens through mine or by building them from an Intent, and reach nested lists, the 更多 menu and
 * confirm dialogs. Screens started by another screen are built by hand from the recorded Intent,
 * so their results are handed back with receiveResult, innermost first.
 */
package com.example.jiajiale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.jiajiale.activity.AddJJClientMessActivity;
import com.example.jiajiale.activity.AddJJMessActivity;
import com.example.jiajiale.activity.AdditionClientActivity;
import com.example.jiajiale.activity.ClientFromActivity;
import com.example.jiajiale.activity.ClientsActivity;
import com.example.jiajiale.activity.EnteringHomeActivity;
import com.example.jiajiale.activity.EnteringOldHomeActivity;
import com.example.jiajiale.activity.GroupClientNewActivity;
import com.example.jiajiale.activity.HomeManageJJActivity;
import com.example.jiajiale.activity.JuSignActivity;
import com.example.jiajiale.activity.MerchHouseListActivity;
import com.example.jiajiale.activity.MyHomesActivity;
import com.example.jiajiale.activity.NewClientDetailActivity;
import com.example.jiajiale.activity.OldClientDetailActivity;
import com.example.jiajiale.activity.OldHomeActivity;
import com.example.jiajiale.activity.OldHomeAddFdMessActivity;
import com.example.jiajiale.activity.OldHomeEditActivity;
import com.example.jiajiale.activity.OldHomeManageActivity;
import com.example.jiajiale.activity.OldSignActivity;
import com.example.jiajiale.activity.OldSignCqActivity;
import com.example.jiajiale.activity.OldSignGmActivity;
import com.example.jiajiale.activity.OldSingLookActivity;
import com.example.jiajiale.activity.RecomHomeDetailActivity;
import com.example.jiajiale.activity.RecomPTActivity;
import com.example.jiajiale.activity.SpreadActivity;
import com.example.jiajiale.bean.MerchHomeBean;
import com.example.jiajiale.bean.NewClientBean;
import com.example.jiajiale.bean.OldHomeBean;
import com.example.jiajiale.bean.OldHouseBean;
import com.example.jiajiale.bean.OldSignBean;
import com.example.jiajiale.bean.UserBean;
import com.example.jiajiale.network.Utils.RetrofitUtils;
import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** The platform staff's jobs: platform and intermediary (居间) houses, second-hand listings and contracts, sales clients, recommendations, promotion. */
@RunWith(RobolectricTestRunner.class)
public class PlatformTest {
    /**
     * Used as the context for hand-built Intents and, through its shadow, to reach the latest
     * popup window.
     */
    final Application app = RuntimeEnvironment.getApplication();

    /** Signs in a new account whose workbench row is a platform row (business_type 2) with these codes, fetched again as MineFragment does. */
    @SuppressWarnings("unchecked")
    static void platform(Integer... codes) {
        // signIn comes first because accountOf looks the account up by the phone of the user it
        // leaves in MyApplition.user.
        HouseTest.signIn();
        // The first map of workbench_list is changed in place in StandIn's backend, so later reads
        // of the account see it.
        Map<String, Object> row = ((List<Map<String, Object>>) StandIn.backend.accountOf(MyApplition.user.getPhone()).get("workbench_list")).get(0);
        row.put("business_type", 2);
        row.put("business_name", "平台");
        // The same codes fill both lists; platform(202, 204) makes operations_item and
        // operations_btn both [202, 204].
        row.put("operations_item", Arrays.asList(codes));
        row.put("operations_btn", Arrays.asList(codes));
        // The user is fetched again through userMessage, so the app holds the row as the backend
        // now returns it; it is then kept both in MyApplition.user and as JSON under userbean so
        // the two copies agree.
        UserBean user = RetrofitUtils.getApiUrl().userMessage().blockingFirst().getData();
        MyApplition.user = user;
        MyApplition.appmessage.put("userbean", new Gson().toJson(user));
    }

    /** Taps an entry of the Mine tab's platform workbench row. */
    static MainActivity mine(int entry) {
        // A new MainActivity on each call; bar child 2 is the Mine page, whose mine_merchrv list
        // shows the workbench rows.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.bottombar)).getChildAt(2).performClick();
        // Row 0 is the first workbench row, the one platform rewrote; entry is the id of one of
        // its entries, and the caller reads the screen it started from the returned activity.
        HouseTest.row(main.findViewById(R.id.mine_merchrv), 0).findViewById(entry).performClick();
        return main;
    }

    /** Keeps an intermediary whole house with its landlord, as EnteringHomeActivity sends it for 居间. */
    static void jjHouse(String title, int price, String landlord) throws IOException {
        // The keys follow what the entry screen sends. built_up 89 later shows as 89.0㎡, and lfee
        // and ufee of 0.5 each show as the landlord and tenant split of 50%. The maintainer is the
        // signed-in user, so only that account's detail shows the landlord tabs.
        HouseTest.post("/piece/plate/houseWholeProce/add", "house.branch.id", "91", "house.district.id", "81", "house.building_number", "3",
                "house.unit_number", "1", "house.house_number", "301", "house.bedroom", "2", "house.living_room", "1", "house.toilet", "1",
                "house.built_up", "89", "house.max_floor", "18", "house.in_floor", "3", "house.elevator", "1", "house.price", String.valueOf(price),
                "house.deposit", "500", "house.mortgage", "1", "house.payfor_once", "3", "house.direction", "1", "house.title", title,
                "house.maintainer.id", String.valueOf(MyApplition.user.getId()), "landlord.name", landlord, "landlord.sex", "男",
                "landlord.phone", "13900000001", "house.lfee", "0.5", "house.ufee", "0.5");
    }

    /** Keeps a second-hand house as EnteringOldHomeActivity sends it, and gives its id. */
    static int oldHouse(String number, String owner) throws IOException {
        // real_estate 83 with building 7 and unit 2 gives titles of the form 曲江花园7-2-number, and
        // in_floor 8 with max_floor 26 shows as 8/26 on the contract's first section.
        HouseTest.post("/piece/plate/oldHouseHandle/addHouse", "landlord.name", owner, "landlord.sex", "男", "landlord.phone", "13900000003",
                "house.property", "本人", "house.real_estate.id", "83", "house.building_number", "7", "house.unit_number", "2",
                "house.house_number", number, "house.bedroom", "3", "house.living_room", "2", "house.toilet", "1", "house.max_floor", "26",
                "house.in_floor", "8", "house.built_up", "120", "house.elevator", "1", "house.branch.id", "91", "house.usage", "普通住宅",
                "house.price", "15000", "house.total_price", "180", "house.direction", "2", "house.maintainer.id", String.valueOf(MyApplition.user.getId()));
        // The current city's list is read as one page of up to 1000 rows, and the house is matched
        // by house_number; the first match gives the id.
        for (OldHomeBean h : RetrofitUtils.getApiUrl().oldhomelistman(MyApplition.citydata.getCityid(), "", 0, "", "", "", "", "", 0, 0, 0, 0, 0, 0, 1, 1000)
                .blockingFirst().getData())
            if (number.equals(h.getHouse_number())) return h.getId();
        // Reached only when no listed house carries the number, so the test fails here rather than
        // at a later screen.
        throw new AssertionError("the second-hand house is kept");
    }

    /** Keeps a second-hand client who is to view the house, as AdditionClientActivity sends it, and gives the order's id. */
    static long oldClient(int house, String name) throws IOException {
        // The order is tied to the house through house_id, and branch 91 is the same store the
        // houses use.
        HouseTest.post("/piece/plate/oldHouseOrdersHandle/addCustom", "house_id", String.valueOf(house), "appoint_date", "2026-12-20",
                "specific", "0", "customs_name", name, "customs_sex", "女", "customs_phone", "13900000004", "customs_source", "门店", "branch_id", "91");
        // The name is passed as the search filter and checked again on each row; the returned id
        // is the order id that the detail screens take as orderid.
        for (NewClientBean c : RetrofitUtils.getApiUrl().allClientlistold(0, 1, 1000, null, null, name, null, null, null, null, null).blockingFirst().getData())
            if (name.equals(c.getCustoms_name())) return c.getId();
        throw new AssertionError("the client is kept");
    }

    /** Taps an entry of the 更多 menu (LeaseMoreDialogFragment) that the screen shows. */
    static void menu(FragmentActivity screen, String entry) {
        // The dialog fragment tagged moreFragment exists only once the tap that opens the menu has
        // been handled.
        StandIn.idleUntil(() -> screen.getSupportFragmentManager().findFragmentByTag("moreFragment") != null);
        DialogFragment more = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("moreFragment");
        RecyclerView items = more.getDialog().findViewById(R.id.moredialog_rv);
        // The menu's rows are laid out after the dialog shows, so the list may start empty.
        StandIn.idleUntil(() -> items.getChildCount() > 0);
        View item = null;
        // Every row is scanned and the last one holding the text wins; withText searches the row's
        // views for it.
        for (int i = 0; i < items.getChildCount(); i++) if (HouseTest.withText(items.getChildAt(i), entry) != null) item = items.getChildAt(i);
        assertNotNull("the menu offers " + entry, item);
        item.performClick();
        // The condition always holds; the call lets the item's action proceed before the caller
        // reads its outcome.
        StandIn.idleUntil(() -> true);
    }

    /** The list row that holds the view. */
    static View rowOf(View view) {
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        // The climb stops at the RecyclerView's direct child, which is the row itself, so the view
        // must sit inside a RecyclerView.
        return view;
    }

    /** Confirms the PromptDialog that the tap opened. */
    static void confirm() {
        // Requiring the confirm button as well means an older dialog of another kind is not taken
        // for the prompt.
        StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.yh_prompt_dialog_confirm_btn) != null);
        // The button is looked up again on the same latest dialog the condition just checked.
        ShadowDialog.getLatestDialog().findViewById(R.id.yh_prompt_dialog_confirm_btn).performClick();
    }

    /** Taps the house of this price in the 居间 list, once its row shows it, which opens its menu. */
    static void tapHouse(MerchHouseListActivity list, int price) {
        // at receives the positions of the group, the record inside it and the room inside that,
        // as HouseTest.find fills them; room is a one-slot array so the lambda can store the view
        // it finds.
        int[] at = new int[3];
        View[] room = new View[1];
        // The previous 更多 menu must be gone, the house must be in the data, its room row must be
        // bound, and that row must show ¥ followed by the price; the row is stored as a side
        // effect of the check.
        StandIn.idleUntil(() -> list.getSupportFragmentManager().findFragmentByTag("moreFragment") == null && HouseTest.find(list, price, at)
                && (room[0] = shownRoom(list, at)) != null && HouseTest.withText(room[0], "¥" + price) != null);
        assertNotNull("the house is listed", room[0]);
        room[0].performClick();
    }

    /**
     * Walks three nested RecyclerViews by the positions in at: myhome_rv by at[0], merch_homerv in
     * that row by at[1], merch_homeitemrv by at[2]. Any level not yet bound gives null, which
     * keeps tapHouse waiting.
     */
    static View shownRoom(MerchHouseListActivity list, int[] at) {
        RecyclerView.ViewHolder group = ((RecyclerView) list.findViewById(R.id.myhome_rv)).findViewHolderForAdapterPosition(at[0]);
        RecyclerView.ViewHolder record = group == null ? null : ((RecyclerView) group.itemView.findViewById(R.id.merch_homerv)).findViewHolderForAdapterPosition(at[1]);
        RecyclerView.ViewHolder room = record == null ? null : ((RecyclerView) record.itemView.findViewById(R.id.merch_homeitemrv)).findViewHolderForAdapterPosition(at[2]);
        return room == null ? null : room.itemView;
    }

    /** The listed house of this price, or null. */
    static MerchHomeBean.DataListBean listed(MerchHouseListActivity list, int price) {
        int[] at = new int[3];
        // The same three positions index the activity's data: listall group, housebig record,
        // housesmil room. Reading data rather than views lets callers check status and is_show
        // after a reload.
        return HouseTest.find(list, price, at) ? list.getListall().get(at[0]).getHousebig().get(at[1]).getHousesmil().get(at[2]) : null;
    }

    /** Fills the first person row of an owner or buyer screen. */
    static void person(Activity screen, String name) {
        // sign_layout holds one row per person and is filled after the screen starts, so the wait
        // covers an empty layout; only row 0 is filled, with fixed contact and ID values.
        ViewGroup rows = screen.findViewById(R.id.sign_layout);
        StandIn.idleUntil(() -> rows.getChildCount() > 0);
        View row = rows.getChildAt(0);
        ((EditText) row.findViewById(R.id.client_name)).setText(name);
        ((EditText) row.findViewById(R.id.client_phone)).setText("13900000008");
        ((EditText) row.findViewById(R.id.client_cardcode)).setText("11010519491231002X");
        ((EditText) row.findViewById(R.id.client_address)).setText("西安市雁塔区");
    }

    // J67
    @Test
    public void aPlatformStaffOpensAnIntermediaryHouseOfAnotherStaffFromHerHouses() throws IOException {
        // The first account, allowed 204, keeps the house and is its maintainer; platform(202)
        // then signs in a new account without it, which the hidden tabs below rely on.
        platform(202, 204);
        // The nanoTime remainder gives up to six digits, so the title is unlikely to repeat one
        // kept by an earlier run.
        String title = "居间" + System.nanoTime() % 1000000;
        // Math.random() lies in [0, 1), so the price runs from 1000 to 8999; the lists find the
        // house by this price.
        int price = 1000 + (int) (Math.random() * 8000);
        jjHouse(title, price, "王房东");
        platform(202);
        MainActivity main = mine(R.id.steward_myhomes);
        MyHomesActivity homes = HouseTest.opened(main, MyHomesActivity.class);
        // BillsTest.shown finds the row of my_home_rv that shows the price as text.
        View house = BillsTest.shown(homes, R.id.my_home_rv, String.valueOf(price));
        assertNotNull("the house is listed", house);
        house.performClick();
        HomeManageJJActivity detail = HouseTest.opened(homes, HomeManageJJActivity.class);
        // A whole house gets the 整租 prefix before its title.
        HouseTest.shows(detail, R.id.manhome_title, "整租 | " + title);
        assertEquals("89.0㎡", ((TextView) detail.findViewById(R.id.lease_homesize)).getText().toString());
        assertEquals("房东: 50%    租客: 50%", ((TextView) detail.findViewById(R.id.jj_split)).getText().toString());
        // The house was kept by the first account, so this account gets no landlord tabs.
        assertEquals("not hers: no tabs", View.GONE, detail.findViewById(R.id.land_segments).getVisibility());
    }

    // J68
    @Test
    public void anIntermediaryHouseIsPromotedRentedAndResetFromTheIntermediaryList() throws IOException {
        platform(202, 204);
        int price = 1000 + (int) (Math.random() * 8000);
        jjHouse("居间" + price, price, "王房东");
        // The 居间 entry opens the house list titled 房源管理.
        MainActivity main = mine(R.id.steward_jjlayout);
        MerchHouseListActivity list = HouseTest.opened(main, MerchHouseListActivity.class);
        assertEquals("房源管理", ((TextView) list.findViewById(R.id.tv_title)).getText().toString());

        // Each tap opens the 更多 menu for the house; tapHouse first waits until any earlier menu is
        // gone.
        tapHouse(list, price);
        menu(list, "推广房源");
        confirm();
        // is_show turns 1 once promoted, read from the list data after it reloads.
        StandIn.idleUntil(() -> listed(list, price) != null && listed(list, price).is_show == 1);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        tapHouse(list, price);
        menu(list, "设置为已出租状态");
        // Setting rented opens a reason dialog tagged removelease rather than the prompt; its edit
        // field takes the reason and dialog_success submits it.
        DialogFragment reason = (DialogFragment) list.getSupportFragmentManager().findFragmentByTag("removelease");
        ((EditText) reason.getDialog().findViewById(R.id.yh_prompt_dialog_content_edt)).setText("房东自租");
        reason.getDialog().findViewById(R.id.dialog_success).performClick();
        // Status 3 follows setting rented; resetting brings it back to 1, the 未出租 state.
        StandIn.idleUntil(() -> listed(list, price) != null && listed(list, price).getStatus() == 3);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        tapHouse(list, price);
        menu(list, "重置为未出租状态");
        confirm();
        StandIn.idleUntil(() -> listed(list, price) != null && listed(list, price).getStatus() == 1);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertEquals("未出租 again", 1, listed(list, price).getStatus());
    }

    // J69
    @Test
    public void anIntermediaryWholeHouseIsEnteredWithItsLandlordAndListed() {
        platform(202, 204);
        int price = 1000 + (int) (Math.random() * 8000);
        MainActivity main = mine(R.id.steward_jjlayout);
        MerchHouseListActivity list = HouseTest.opened(main, MerchHouseListActivity.class);
        // merch_recordhome opens a popup window, and its record_one entry starts the landlord
        // screen.
        list.findViewById(R.id.merch_recordhome).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.record_one).performClick();
        // Started activities are only recorded, so each next screen is built from the recorded
        // Intent.
        Intent toLandlord = shadowOf(list).getNextStartedActivity();
        AddJJMessActivity landlord = Robolectric.buildActivity(AddJJMessActivity.class, toLandlord).setup().get();
        assertEquals("添加房东", ((TextView) landlord.findViewById(R.id.tv_title)).getText().toString());
        // The empty form is refused with the required-fields toast.
        landlord.findViewById(R.id.addclient_next).performClick();
        assertEquals("前三项为必填项", ShadowToast.getTextOfLatestToast());
        ((EditText) landlord.findViewById(R.id.client_name)).setText("郑房东");
        ((EditText) landlord.findViewById(R.id.client_phone)).setText("13900000007");
        landlord.findViewById(R.id.addclient_next).performClick();
        Intent toEntry = shadowOf(landlord).getNextStartedActivity();
        EnteringHomeActivity entry = Robolectric.buildActivity(EnteringHomeActivity.class, toEntry).setup().get();

        // HouseTest.fill enters the title, house number 302 and price; enter_landed and
        // enter_cliented then set the 50 and 50 split shown later.
        HouseTest.fill(entry, "居间" + price, "302", price);
        ((EditText) entry.findViewById(R.id.enter_landed)).setText("50");
        ((EditText) entry.findViewById(R.id.enter_cliented)).setText("50");
        entry.findViewById(R.id.enter_success).performClick();
        StandIn.idleUntil(entry::isFinishing);
        assertEquals("录入成功", ShadowToast.getTextOfLatestToast());
        // Results go back innermost first: the entry screen's result makes the landlord screen
        // finish, and the landlord screen's result reaches the list, which the wait below depends
        // on.
        shadowOf(landlord).receiveResult(toEntry, shadowOf(entry).getResultCode(), shadowOf(entry).getResultIntent());
        assertTrue(landlord.isFinishing());
        shadowOf(list).receiveResult(toLandlord, shadowOf(landlord).getResultCode(), shadowOf(landlord).getResultIntent());

        StandIn.idleUntil(() -> listed(list, price) != null);
        assertNotNull("the entered house is listed", listed(list, price));
        assertEquals("未出租", 1, listed(list, price).getStatus());
        tapHouse(list, price);
        menu(list, "房源详情");
        HomeManageJJActivity detail = HouseTest.opened(list, HomeManageJJActivity.class);
        // The landlord page is the detail's first fragment, and its view exists only once the
        // pager has created it.
        StandIn.idleUntil(() -> !detail.getFragmentlist().isEmpty() && detail.getFragmentlist().get(0).getView() != null);
        // The landlord typed on the first screen is the one the detail shows.
        assertEquals("郑房东", ((TextView) detail.getFragmentlist().get(0).requireView().findViewById(R.id.lease_name)).getText().toString());
        assertEquals("房东: 50%    租客: 50%", ((TextView) detail.findViewById(R.id.jj_split)).getText().toString());
    }

    // J70
    @Test
    public void anIntermediaryPaperSigningTakesTheTenantAfterTheHousesOwnLandlord() throws IOException {
        platform(202, 204);
        int price = 1000 + (int) (Math.random() * 8000);
        jjHouse("居间" + price, price, "林房东");
        MainActivity main = mine(R.id.steward_jjlayout);
        MerchHouseListActivity list = HouseTest.opened(main, MerchHouseListActivity.class);
        tapHouse(list, price);
        // 发起签约 opens a chooser tagged jj; its fang_public button starts the signing.
        menu(list, "发起签约");
        StandIn.idleUntil(() -> list.getSupportFragmentManager().findFragmentByTag("jj") != null);
        ((DialogFragment) list.getSupportFragmentManager().findFragmentByTag("jj")).requireView().findViewById(R.id.fang_public).performClick();
        // The house has its landlord, so the tenant comes next.
        StandIn.idleUntil(() -> shadowOf(list).peekNextStartedActivity() != null);
        AddJJClientMessActivity tenant = HouseTest.opened(list, AddJJClientMessActivity.class);
        // The empty tenant form is refused with the same required-fields toast as the landlord
        // screen.
        tenant.findViewById(R.id.addclient_next).performClick();
        assertEquals("前三项为必填项", ShadowToast.getTextOfLatestToast());
        ((EditText) tenant.findViewById(R.id.client_name)).setText("何租客");
        ((EditText) tenant.findViewById(R.id.client_phone)).setText("13900000009");
        tenant.findViewById(R.id.addclient_next).performClick();
        JuSignActivity sign = HouseTest.opened(tenant, JuSignActivity.class);
        assertTrue(((TextView) sign.findViewById(R.id.tvLineTitle)).getText().toString().startsWith("曲江池小区"));
        // The lease screen shows the listed house's price as the look price.
        assertEquals(String.valueOf(price), ((TextView) sign.findViewById(R.id.sign_lookprice)).getText().toString());
        sign.findViewById(R.id.sign_success).performClick();
        // Submitting before the lease dates are picked is refused with the lease-period toast.
        assertEquals("租约起始不完整", ShadowToast.getTextOfLatestToast());

        // Each row opens a wheel dialog that HouseTest.pick confirms by its title; start and end
        // dates come first.
        sign.findViewById(R.id.signing_begin).performClick();
        HouseTest.pick("租约开始日期");
        sign.findViewById(R.id.signing_overtime).performClick();
        HouseTest.pick("租约结束日期");
        ((EditText) sign.findViewById(R.id.sign_monthmonty)).setText(String.valueOf(price));
        ((EditText) sign.findViewById(R.id.sign_yamoney)).setText(String.valueOf(price));
        // sign_paynum_tv opens a popup whose cash_ok_tv accepts the wheel values as set.
        sign.findViewById(R.id.sign_paynum_tv).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.cash_ok_tv).performClick();
        sign.findViewById(R.id.sign_opallayout).performClick();
        HouseTest.pick("提前还款天数");
        sign.findViewById(R.id.sign_billtime_layout).performClick();
        HouseTest.pick("账单起始");
        sign.findViewById(R.id.sign_success).performClick();
        StandIn.idleUntil(sign::isFinishing);
        assertEquals("签约成功", ShadowToast.getTextOfLatestToast());
        // getsignmesspt takes the listed house id as text; is_sign 1 shows the signing was kept.
        assertEquals("the house now has the lease", 1, RetrofitUtils.getApiUrl().getsignmesspt(String.valueOf(listed(list, price).getId()))
                .blockingFirst().getData().is_sign);
    }

    // J71
    @Test
    public void anIntermediaryHouseShowsItsLandlordToTheStaffWhoEnteredItAndIsDeleted() throws IOException {
        platform(202, 204);
        int price = 1000 + (int) (Math.random() * 8000);
        jjHouse("居间" + price, price, "李房东");
        MainActivity main = mine(R.id.steward_jjlayout);
        MerchHouseListActivity list = HouseTest.opened(main, MerchHouseListActivity.class);
        tapHouse(list, price);
        menu(list, "房源详情");
        HomeManageJJActivity detail = HouseTest.opened(list, HomeManageJJActivity.class);
        StandIn.idleUntil(() -> !detail.getFragmentlist().isEmpty() && detail.getFragmentlist().get(0).getView() != null);
        // The tabs show because this signed-in staff entered the house, unlike the account that
        // opens it in the first test.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.land_segments).getVisibility());
        assertEquals("李房东", ((TextView) detail.getFragmentlist().get(0).requireView().findViewById(R.id.lease_name)).getText().toString());

        // tv_righttitle opens the detail's own 更多 menu, where deletion is offered.
        detail.findViewById(R.id.tv_righttitle).performClick();
        menu(detail, "删除房源");
        confirm();
        StandIn.idleUntil(detail::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // The platform list is read directly with page size 100, and no row may carry the price.
        assertTrue("gone from the stand-in", RetrofitUtils.getApiUrl().merchhomespt(0, MyApplition.citydata.getCityid(), 0, null, 0, 0, 0, 0, 0, 0, 0, 1, 100, null)
                .blockingFirst().getData().getDataList().stream().noneMatch(h -> h.getPrice() == price));
    }

    // J72
    @Test
    public void aSecondHandHouseEnteredWithItsOwnerIsListedAndOpensForEditing() {
        platform(202, 204);
        // total runs from 100 to 899 and serves as both house number and total price, so the row
        // is found as 5-1-total.
        int total = 100 + (int) (Math.random() * 800);
        MainActivity main = mine(R.id.steward_jjlayout);
        MerchHouseListActivity jj = HouseTest.opened(main, MerchHouseListActivity.class);
        // go_oldhome leads from the 居间 list to the second-hand house management screen.
        jj.findViewById(R.id.go_oldhome).performClick();
        Intent toManage = shadowOf(jj).getNextStartedActivity();
        OldHomeActivity manage = Robolectric.buildActivity(OldHomeActivity.class, toManage).setup().get();
        assertEquals("房源管理", ((TextView) manage.findViewById(R.id.tv_title)).getText().toString());
        // The title's right action starts the owner screen for a new second-hand house.
        manage.findViewById(R.id.tv_righttitle).performClick();
        Intent toOwner = shadowOf(manage).getNextStartedActivity();
        OldHomeAddFdMessActivity owner = Robolectric.buildActivity(OldHomeAddFdMessActivity.class, toOwner).setup().get();
        ((EditText) owner.findViewById(R.id.client_name)).setText("赵业主");
        ((EditText) owner.findViewById(R.id.client_phone)).setText("13900000002");
        // client_typelayout opens the 产权关系 wheel, which HouseTest.pick confirms.
        owner.findViewById(R.id.client_typelayout).performClick();
        HouseTest.pick("产权关系");
        owner.findViewById(R.id.addclient_next).performClick();
        Intent toEntry = shadowOf(owner).getNextStartedActivity();
        EnteringOldHomeActivity entry = Robolectric.buildActivity(EnteringOldHomeActivity.class, toEntry).setup().get();

        entry.findViewById(R.id.enter_success).performClick();
        // The estate name is the first field checked, so an empty form is refused with that toast.
        assertEquals("小区名称不可为空", ShadowToast.getTextOfLatestToast());
        EditText estate = entry.findViewById(R.id.enter_name);
        // With the field focused, typing 曲江 fills address_rv, and its first row sets the name to
        // 曲江花园.
        estate.requestFocus();
        estate.setText("曲江");
        HouseTest.row(entry.findViewById(R.id.address_rv), 0).performClick();
        assertEquals("曲江花园", estate.getText().toString());
        ((EditText) entry.findViewById(R.id.enter_lou_one)).setText("5");
        ((EditText) entry.findViewById(R.id.enter_lou_two)).setText("1");
        ((EditText) entry.findViewById(R.id.enter_lou_three)).setText(String.valueOf(total));
        // House type and floor each open a popup whose cash_ok_tv accepts the wheels as set.
        for (int wheels : new int[]{R.id.enter_hometypelayout, R.id.enter_tierlayout}) {
            entry.findViewById(wheels).performClick();
            shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.cash_ok_tv).performClick();
        }
        entry.findViewById(R.id.enter_storelayout).performClick();
        HouseTest.pick("所属店铺");
        ((EditText) entry.findViewById(R.id.enter_homesize)).setText("100");
        ((EditText) entry.findViewById(R.id.home_allpriceedit)).setText(String.valueOf(total));
        entry.findViewById(R.id.enter_homeuplayout).performClick();
        HouseTest.pick("房间朝向");
        entry.findViewById(R.id.enter_success).performClick();
        StandIn.idleUntil(entry::isFinishing);
        assertEquals("录入成功", ShadowToast.getTextOfLatestToast());
        // Results go back innermost first: entry to owner, then owner to the management screen,
        // which lists the new house.
        shadowOf(owner).receiveResult(toEntry, shadowOf(entry).getResultCode(), shadowOf(entry).getResultIntent());
        shadowOf(manage).receiveResult(toOwner, shadowOf(owner).getResultCode(), shadowOf(owner).getResultIntent());

        View house = BillsTest.shown(manage, R.id.myhome_rv, "5-1-" + total);
        assertNotNull("the entered house is listed", house);
        // rowOf climbs from the text to the list row, whose click opens the management detail.
        rowOf(HouseTest.withText(house, "5-1-" + total)).performClick();
        OldHomeManageActivity detail = HouseTest.opened(manage, OldHomeManageActivity.class);
        // 在售中 shows in man_close once the house's data has loaded.
        StandIn.idleUntil(() -> "在售中".contentEquals(((TextView) detail.findViewById(R.id.man_close)).getText()));
        detail.findViewById(R.id.tv_righttitle).performClick();
        // 房源编辑 opens the edit screen with the same house, whose title joins estate and number.
        menu(detail, "房源编辑");
        OldHomeEditActivity edit = HouseTest.opened(detail, OldHomeEditActivity.class);
        HouseTest.shows(edit, R.id.smil_title, "曲江花园5-1-" + total);
        assertEquals("100.0㎡", ((TextView) edit.findViewById(R.id.edit_homeover)).getText().toString());
    }

    // J73
    @Test
    public void aSaleContractTakesItsOwnerAndBuyerAndOpensOnTheHousesSections() throws IOException {
        platform(202, 204, 208);
        String number = String.valueOf(1000 + (int) (Math.random() * 8000));
        // The house number runs from 1000 to 8999, so the titles below are 曲江花园7-2-number.
        int house = oldHouse(number, "冯业主");
        // OldHomeActivity's manage row of the house.
        OldHomeManageActivity manage = Robolectric.buildActivity(OldHomeManageActivity.class,
                new Intent(app, OldHomeManageActivity.class).putExtra("homeid", String.valueOf(house))).setup().get();
        // Built directly with homeid as text, the way the list row opens it; 在售中 shows once its
        // data is in.
        StandIn.idleUntil(() -> "在售中".contentEquals(((TextView) manage.findViewById(R.id.man_close)).getText()));
        manage.findViewById(R.id.tv_righttitle).performClick();
        menu(manage, "发起签约");
        OldSignCqActivity owners = HouseTest.opened(manage, OldSignCqActivity.class);
        // Going on with the owner row empty is refused with the unfilled-items toast.
        owners.findViewById(R.id.next_tv).performClick();
        assertEquals("列表存在未填项", ShadowToast.getTextOfLatestToast());
        person(owners, "冯业主");
        owners.findViewById(R.id.next_tv).performClick();
        OldSignGmActivity buyers = HouseTest.opened(owners, OldSignGmActivity.class);
        person(buyers, "陈买家");
        buyers.findViewById(R.id.next_tv).performClick();
        // The buyers screen hands both people lists on to the six-section contract screen.
        OldSignActivity sign = HouseTest.opened(buyers, OldSignActivity.class);
        assertEquals("曲江花园7-2-" + number, ((TextView) sign.findViewById(R.id.tv_title_smail)).getText().toString());
        // Section one's view exists only once the pager has created its fragment.
        StandIn.idleUntil(() -> sign.getFragmentlist().get(0).getView() != null);
        View one = sign.getFragmentlist().get(0).requireView();
        assertEquals("曲江花园7-2-" + number, ((TextView) one.findViewById(R.id.signone_oneedit)).getText().toString());
        // 8/26 is in_floor over max_floor as oldHouse posted them.
        assertEquals("8/26", ((TextView) one.findViewById(R.id.signone_flottv)).getText().toString());
        // The owners screen passes its people to the buyers screen as the serializable list
        // cquser.
        assertEquals("冯业主", ((OldSignBean.OwnerBean) ((List<?>) buyers.getIntent().getSerializableExtra("cquser")).get(0)).getName());
        // 一、房屋情况
        ((EditText) one.findViewById(R.id.signone_cqzhedit)).setText("陕(2026)西安市不动产权第00" + number + "号");
        ((EditText) one.findViewById(R.id.signone_tfdwedit)).setText("西安市不动产登记局");
        // Each id picks one choice in the first section, and signone_next last moves the pager on.
        for (int id : new int[]{R.id.signone_hometype_onelayout, R.id.signone_dyone_layout, R.id.signone_zlone_layout, R.id.signone_sw_nolayout, R.id.signone_ls_nolayout, R.id.signone_next})
            one.findViewById(id).performClick();
        // 二、成交价格
        View two = section(sign, 1);
        ((EditText) two.findViewById(R.id.signtwo_oneprice)).setText("1200000");
        ((EditText) two.findViewById(R.id.signtwo_twoprice)).setText("50000");
        // signtwo_getprice sums 1200000 and 50000 into 1250000.0.
        two.findViewById(R.id.signtwo_getprice).performClick();
        assertEquals("1250000.0", ((TextView) two.findViewById(R.id.signtwo_allprice)).getText().toString());
        two.findViewById(R.id.signtwo_payalllayout).performClick();
        ((EditText) two.findViewById(R.id.signtwo_onebuyedit)).setText("1250000");
        // The payment time is picked before the payment choice and the next button.
        two.findViewById(R.id.signtwo_buy_timelayout).performClick();
        HouseTest.pick("购房款/首付款支付时间");
        two.findViewById(R.id.signtwo_buy_payonelayout).performClick();
        two.findViewById(R.id.signtwo_next).performClick();
        // 三、网上签约手续
        View three = section(sign, 2);
        // The online-signing time comes from a wheel, while the other dates and days are typed.
        three.findViewById(R.id.signthree_creattime_layout).performClick();
        HouseTest.pick("网上签约手续办理时间");
        ((EditText) three.findViewById(R.id.signthree_sf_timetv)).setText("2027-01-10");
        ((EditText) three.findViewById(R.id.signthree_zy_tv)).setText("2027-02-10");
        ((EditText) three.findViewById(R.id.signthree_dayedit)).setText("5");
        for (int id : new int[]{R.id.signthree_zs_onelayout, R.id.signthree_zs_havelayout, R.id.signthree_sf_onelayout, R.id.signthree_othersf_onelayout, R.id.signthree_next})
            three.findViewById(id).performClick();
        // 四、房屋交付
        View four = section(sign, 3);
        // The third delivery choice enables its text field, which takes the delivery term.
        four.findViewById(R.id.signfour_jf_threelayout).performClick();
        ((EditText) four.findViewById(R.id.signfour_jf_threeedit)).setText("签约后30日内");
        ((EditText) four.findViewById(R.id.signtwo_oneprice)).setText("水电燃气费");
        for (int id : new int[]{R.id.signfour_pay_onelayout, R.id.signfour_no_onlayout, R.id.signfour_next})
            four.findViewById(id).performClick();
        // 五、附属设施 (nothing listed), 六、居间服务
        section(sign, 4).findViewById(R.id.signfive_next).performClick();
        // Section five lists nothing and moves straight on with signfive_next.
        View six = section(sign, 5);
        six.findViewById(R.id.signsix_next).performClick();
        // Section six refuses to move on while its fee fields are empty.
        assertEquals("请完善居间服务费", ShadowToast.getTextOfLatestToast());
        ((EditText) six.findViewById(R.id.signsix_oneedit)).setText("25000");
        ((EditText) six.findViewById(R.id.signsix_twoedit)).setText("12500");
        ((EditText) six.findViewById(R.id.signsix_threeedit)).setText("12500");
        // 25000 is entered as the total, with 12500 for each side.
        six.findViewById(R.id.signsix_next).performClick();
        // The sixth next button starts the preview screen, whose class is checked before it is
        // built.
        Intent toLook = shadowOf(sign).getNextStartedActivity();
        assertEquals(OldSingLookActivity.class.getName(), toLook.getComponent().getClassName());
        OldSingLookActivity look = Robolectric.buildActivity(OldSingLookActivity.class, toLook).setup().get();
        StandIn.idleUntil(() -> shadowOf(look.getMWebView()).getLastLoadedUrl() != null);
        // The web view loads a preview page whose pdfs parameter carries the contract's own
        // address; that page is fetched with OkHttp and must name owner, buyer and the 1250000.0
        // total.
        String contract = shadowOf(look.getMWebView()).getLastLoadedUrl().split("previews\\?pdfs=")[1];
        try (Response drawn = new OkHttpClient().newCall(new Request.Builder().url(contract).build()).execute()) {
            String page = drawn.body().string();
            assertTrue(page.contains("冯业主") && page.contains("陈买家") && page.contains("1250000.0"));
        }
        look.findViewById(R.id.sign_push).performClick();
        StandIn.idleUntil(look::isFinishing);
        assertEquals("签约提交成功", ShadowToast.getTextOfLatestToast());
        // The preview's result reaches the contract screen, which then finishes.
        shadowOf(sign).receiveResult(toLook, shadowOf(look).getResultCode(), shadowOf(look).getResultIntent());
        assertTrue("the signing screen closes", sign.isFinishing());
    }

    /** The page of the six-section screen now shown. */
    static View section(OldSignActivity sign, int page) {
        // The next buttons move the pager, so the page must be current before its fragment's view
        // is read.
        StandIn.idleUntil(() -> ((androidx.viewpager.widget.ViewPager) sign.findViewById(R.id.sign_vp)).getCurrentItem() == page);
        return sign.getFragmentlist().get(page).requireView();
    }

    // J74
    @Test
    public void aPlatformStaffAddsASecondHandClientAndSeesItAmongHerClients() {
        // Codes 202 and 208 without 207 give the client list its second-hand part only.
        platform(202, 208);
        String name = "吴客户" + System.nanoTime() % 10000;
        MainActivity main = mine(R.id.steward_myclient);
        ClientsActivity clients = HouseTest.opened(main, ClientsActivity.class);
        // With 208 but not 207, the new-build clients block stays hidden.
        assertEquals("only 208's second-hand clients", View.GONE, clients.findViewById(R.id.client_newalllayout).getVisibility());
        clients.findViewById(R.id.client_olduser).performClick();
        GroupClientNewActivity mine = HouseTest.opened(clients, GroupClientNewActivity.class);
        mine.findViewById(R.id.group_addclient).performClick();
        Intent toAdd = shadowOf(mine).getNextStartedActivity();
        AdditionClientActivity add = Robolectric.buildActivity(AdditionClientActivity.class, toAdd).setup().get();
        // The empty form is refused with the incomplete-information toast.
        add.findViewById(R.id.addclient_success).performClick();
        assertEquals("请输入完整信息", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.addclient_cliname)).setText(name);
        ((EditText) add.findViewById(R.id.addclient_cliphone)).setText("13900000006");
        add.findViewById(R.id.addclient_clifromlayout).performClick();
        Intent toFrom = shadowOf(add).getNextStartedActivity();
        ClientFromActivity from = Robolectric.buildActivity(ClientFromActivity.class, toFrom).setup().get();
        // from_othre picks a source and sets the result that add receives just below.
        from.findViewById(R.id.from_othre).performClick();
        shadowOf(add).receiveResult(toFrom, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        add.findViewById(R.id.addclient_success).performClick();
        StandIn.idleUntil(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // Handing the result back lets the client list reload and show the new client.
        shadowOf(mine).receiveResult(toAdd, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        View row = BillsTest.shown(mine, R.id.allclient_rv, name);
        assertNotNull("the new client is listed", row);
        // A newly added client shows the 跟进中 status.
        assertNotNull(HouseTest.withText(row, "跟进中"));
    }

    // J75
    @Test
    public void aNewBuildClientFromABuyersLeadIsMovedToSigning() throws IOException {
        // The lead is posted by an ordinary signed-in user before platform signs in the staff
        // account.
        HouseTest.signIn();
        String name = "许买家" + System.nanoTime() % 10000;
        // What the 推荐购买 screen sends for a buyer of 曲江新城's 3-room household.
        HouseTest.post("/piece/newHouseClueHandle/add", "city.id", "501", "reid", "601", "hhid", "6011", "customs_name", name,
                "customs_sex", "女", "customs_phone", "13900000010", "customs_remark", "想买三室");
        // 207 gives the account the new-build client rights that the distribution and detail below
        // use.
        platform(202, 207);
        // The lead is found by customer name; the first row's id is the clue id.
        long clue = RetrofitUtils.getApiUrl().newhomelinelist(0, null, null, name, null, null, null, null, 1, 100).blockingFirst().getData().get(0).getId();
        // 线索管理's distribution of the lead to this staff.
        HouseTest.post("/piece/plate/newHouseClueHandle/distrib", "clue_id", String.valueOf(clue), "bid", String.valueOf(MyApplition.user.getId()));
        // Distribution creates the order, which is then found by the same name.
        long order = RetrofitUtils.getApiUrl().allClientlistnew(0, 1, 100, null, null, name, null, null, null, null, null).blockingFirst().getData().get(0).getId();
        // GroupClientNewActivity's row of a new-build client.
        NewClientDetailActivity detail = Robolectric.buildActivity(NewClientDetailActivity.class,
                new Intent(app, NewClientDetailActivity.class).putExtra("orderid", order)).setup().get();
        HouseTest.shows(detail, R.id.order_username, name);
        // The title joins district, estate and the household posted as hhid 6011, with its area.
        assertEquals("雁塔区-曲江新城-3室2厅2卫  120㎡", ((TextView) detail.findViewById(R.id.order_hometitle)).getText().toString());
        detail.findViewById(R.id.order_oklayout).performClick();
        // order_oklayout opens the intention dialog tagged removelease, where a note is typed
        // before confirming.
        StandIn.idleUntil(() -> detail.getSupportFragmentManager().findFragmentByTag("removelease") != null);
        DialogFragment intention = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("removelease");
        ((EditText) intention.getDialog().findViewById(R.id.yh_prompt_dialog_content_edt)).setText("首付已备齐");
        intention.getDialog().findViewById(R.id.dialog_success).performClick();
        StandIn.idleUntil(detail::isFinishing);
        assertEquals("意向确定成功", ShadowToast.getTextOfLatestToast());
        // Status 1 is 待签约, read back through newClientDetail.
        assertEquals("待签约", 1, RetrofitUtils.getApiUrl().newClientDetail(String.valueOf(order)).blockingFirst().getData().getStatus());
    }

    // J76
    @Test
    public void aSecondHandClientWithoutAContractIsOfferedSigning() throws IOException {
        platform(202, 204, 208);
        String number = String.valueOf(1000 + (int) (Math.random() * 8000));
        // oldClient keeps the house first, then a client viewing it, and gives that client's order
        // id.
        long order = oldClient(oldHouse(number, "钱业主"), "孙买家" + number);
        // GroupClientNewActivity's row of a second-hand client.
        OldClientDetailActivity detail = Robolectric.buildActivity(OldClientDetailActivity.class,
                new Intent(app, OldClientDetailActivity.class).putExtra("orderid", order)).setup().get();
        HouseTest.shows(detail, R.id.order_username, "孙买家" + number);
        assertEquals("曲江花园7-2-" + number, ((TextView) detail.findViewById(R.id.order_hometitle)).getText().toString());
        // An order without a contract offers 签约 on oldorder_sign.
        assertEquals("签约", ((TextView) detail.findViewById(R.id.oldorder_sign)).getText().toString());
        detail.findViewById(R.id.oldorder_sign).performClick();
        StandIn.idleUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent sign = shadowOf(detail).getNextStartedActivity();
        assertEquals(OldSignCqActivity.class.getName(), sign.getComponent().getClassName());
        // The signing starts at the owners screen with the house passed as homedata, whose full
        // title matches the kept house.
        assertEquals("曲江花园7-2-" + number, ((OldHouseBean) sign.getSerializableExtra("homedata")).house_info_all);
    }

    // J77
    @Test
    public void aPlatformStaffFollowsUpAUsersPropertyRecommendation() throws IOException {
        // The recommendation is posted by an ordinary user before platform signs in the staff
        // account.
        HouseTest.signIn();
        String landlord = "周房东" + System.nanoTime() % 10000;
        // What RecommendActivity (我要推荐) sends for a user.
        HouseTest.post("/piece/houseRecommOrdersHandle/addRecomm", "recomm.landlord_name", landlord, "recomm.landlord_sex", "男",
                "recomm.landlord_phone", "13900000005", "recomm.region.id", "50101", "recomm.address", "曲江池东路8号", "recomm.conditions", "1",
                "recomm.bedroom", "2", "recomm.living_room", "1", "recomm.toilet", "1", "recomm.kitchen", "1", "recomm.built_up", "76",
                "recomm.rent", "2600.0", "recomm.house_files", "");
        platform(202);
        MainActivity main = mine(R.id.steward_recom);
        RecomPTActivity recoms = HouseTest.opened(main, RecomPTActivity.class);
        assertEquals("推荐房源", ((TextView) recoms.findViewById(R.id.tv_title)).getText().toString());
        // The first fragment of RecomPTActivity holds the list of all recommendations.
        View all = recoms.getSupportFragmentManager().getFragments().get(0).requireView();
        RecyclerView rows = all.findViewById(R.id.allclient_rv);
        // The adapter is set once data arrives, and the row must show the landlord's name.
        StandIn.idleUntil(() -> rows.getAdapter() != null && HouseTest.withText(rows, landlord) != null);
        rowOf(HouseTest.withText(rows, landlord)).performClick();
        // The detail is started from the fragment's activity, so HouseTest.opened reads it there.
        RecomHomeDetailActivity detail = HouseTest.opened(recoms.getSupportFragmentManager().getFragments().get(0).requireActivity(), RecomHomeDetailActivity.class);
        HouseTest.shows(detail, R.id.recom_username, landlord);
        assertEquals("76.0㎡", ((TextView) detail.findViewById(R.id.recom_housesize)).getText().toString());
        detail.findViewById(R.id.order_send).performClick();
        // Sending an empty follow-up is refused with the enter-content toast.
        assertEquals("请先输入内容", ShadowToast.getTextOfLatestToast());
        ((EditText) detail.findViewById(R.id.order_edit)).setText("已联系房东，周末看房");
        detail.findViewById(R.id.order_send).performClick();
        // The follow-up is posted asynchronously, so the toast is awaited before it is checked.
        StandIn.idleUntil(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
    }

    // J78
    @Test
    @SuppressWarnings("unchecked")
    public void aPlatformStaffOpensHerPromotionCodeAndSeesWhomShePromoted() {
        platform(202);
        ((List<Map<String, Object>>) StandIn.backend.accountOf(MyApplition.user.getPhone()).get("workbench_list")).get(0).put("recomm_num", 0);
        // Fetched again so recomm_num 0 reaches the app; unlike platform, the JSON copy under
        // userbean is not rewritten.
        MyApplition.user = RetrofitUtils.getApiUrl().userMessage().blockingFirst().getData();
        MainActivity main = mine(R.id.steward_spread);
        // The spread entry shows the promotion code as a dialog fragment found by its tag.
        StandIn.idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag("df") != null);
        DialogFragment code = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("df");
        assertNotNull("保存图片", HouseTest.withText(code.requireView(), "保存图片"));
        assertNotNull("微信好友", HouseTest.withText(code.requireView(), "微信好友"));
        // Dismissed so the Mine page under it takes the next tap.
        code.dismiss();
        View number = HouseTest.row(main.findViewById(R.id.mine_merchrv), 0).findViewById(R.id.steward_number);
        // recomm_num 0 shows as 已推广: 0 on the workbench row.
        assertEquals("已推广: 0", ((TextView) number).getText().toString());
        number.performClick();
        SpreadActivity spread = HouseTest.opened(main, SpreadActivity.class);
        assertEquals("推广详情", ((TextView) spread.findViewById(R.id.tv_title)).getText().toString());
        // The promotion details list nothing for this account, so the total reads 共计 : 0.
        HouseTest.shows(spread, R.id.spread_num, "共计 : 0");
    }
}
