/*
 * Browsing tests that add houses by posting forms with the signed-in user's token, then build
 * MainActivity or a listing screen and wait until its lists show those houses. house() records
 * each id in kept, and dropHouses deletes them after every test so that later tests' lists don't
 * include them. search() runs the SearchActivity that a tap started and feeds its result intent
 * back to the screen that opened it. fragmentView() taps a bottom-bar tab and returns the
 * QueryFragment's view. count() treats a list with no adapter, or a hidden list, as empty. Titles
 * end in a number taken from nanoTime, so a search matches only the houses that one test added.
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
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.jiajiale.activity.FillMessActivity;
import com.example.jiajiale.activity.HomeDetailActivity;
import com.example.jiajiale.activity.LoginActivity;
import com.example.jiajiale.activity.LookHomeActivity;
import com.example.jiajiale.activity.MyCollectActivity;
import com.example.jiajiale.activity.MyHomesActivity;
import com.example.jiajiale.activity.NewHomeActivity;
import com.example.jiajiale.activity.NewHomeDetailActivity;
import com.example.jiajiale.activity.OldHomeActivity;
import com.example.jiajiale.activity.OldHomeDetailActivity;
import com.example.jiajiale.activity.RelationActivity;
import com.example.jiajiale.activity.SearchActivity;
import com.example.jiajiale.fragment.QueryFragment;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Browsing: the home tab, the 找房 tab's search and filters, a listing, favourites, viewings, new-build and second-hand homes, contact us. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
    /**
     * Static and shared by all tests of the class; dropHouses empties it after each test.
     */
    static final List<Long> kept = new ArrayList<>();
    final Application app = RuntimeEnvironment.getApplication();

    /** A whole house as a merchant of a branch of its own keeps it (houseWhole add), with this title and rent; gives its id. */
    static long house(String title, int rent) throws IOException {
        // Each house gets a fresh branch id, so it belongs to a branch of its own.
        long id = post("/piece/merch/houseWholeProce/add", "house.branch.id", String.valueOf(BillsTest.newId()), "house.district.id", "81",
                "house.title", title, "house.price", String.valueOf(rent), "house.built_up", "60", "house.bedroom", "2", "house.living_room", "1",
                "house.toilet", "1", "house.label", "近地铁");
        kept.add(id);
        return id;
    }

    /** The houses a test kept leave the stand-in's lists that other tests read. */
    @After
    public void dropHouses() throws IOException {
        // JUnit runs @After methods after failing tests too, so houses are deleted even when an
        // assertion fails.
        for (long id : kept) post("/piece/merch/houseWholeProce/del", "house_id", String.valueOf(id));
        kept.clear();
    }

    /** Posts as the signed-in user and gives the id that the stand-in answers. */
    static long post(String path, String... fields) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        // Fields are read as name and value pairs. An odd count throws
        // ArrayIndexOutOfBoundsException when fields[i + 1] is read.
        for (int i = 0; i < fields.length; i += 2) form.add(fields[i], fields[i + 1]);
        // The token comes from MyApplition.user, so signIn must have run first. try-with-resources
        // closes the response after its body is read.
        try (Response answer = new OkHttpClient().newCall(new Request.Builder().url(StandIn.backend.url() + path)
                .header("user_token", MyApplition.user.getToken()).post(form.build()).build()).execute()) {
            JsonElement id = new Gson().fromJson(answer.body().string(), JsonObject.class).get("data");
            // A data value that is an object, an array or a JSON null gives 0 instead of an id.
            return id.isJsonPrimitive() ? id.getAsLong() : 0;
        }
    }

    /** The detail of a listing, as the 找房 list opens it. */
    HomeDetailActivity detail(long id) {
        // HomeDetailActivity reads the listing through the homeid extra; myorpub is passed as
        // "普通".
        return Robolectric.buildActivity(HomeDetailActivity.class, new Intent(app, HomeDetailActivity.class)
                .putExtra("homeid", id).putExtra("myorpub", "普通")).setup().get();
    }

    /** Searches for the words in the search screen that the tap opened, and hands its answer back. */
    static void search(Activity from, String words) {
        // getNextStartedActivity takes the intent off the opener's queue, so it must follow
        // exactly one tap that starts the search.
        Intent toSearch = shadowOf(from).getNextStartedActivity();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, toSearch).setup().get();
        EditText edit = search.findViewById(R.id.et_serch);
        edit.setText(words);
        // The search editor action is what makes SearchActivity set its result intent.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // receiveResult delivers that intent to the opener as RESULT_OK, which is the point where
        // the opener runs its query.
        shadowOf(from).receiveResult(toSearch, Activity.RESULT_OK, shadowOf(search).getResultIntent());
    }

    static View fragmentView(MainActivity main, int tab) {
        ((ViewGroup) main.findViewById(R.id.bottombar)).getChildAt(tab).performClick();
        // Optional.get throws NoSuchElementException if the tab shows no QueryFragment.
        return main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof QueryFragment).findFirst().get().requireView();
    }

    static int count(RecyclerView list) {
        // A hidden list counts as 0, so waits such as count(list) == 1 are not met by rows left
        // over from an earlier load.
        return list.getAdapter() == null || list.getVisibility() != View.VISIBLE ? 0 : list.getAdapter().getItemCount();
    }

    // J11
    @Test
    public void aVisitorFindsAHouseAmongTheHomeTabsFeaturedHouses() throws IOException {
        HouseTest.signIn();
        // The suffix lies in 0..999999, so the title differs from those of earlier runs.
        String title = "精选" + System.nanoTime() % 1000000;
        house(title, 1500);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView brands = main.findViewById(R.id.home_brandrv);
        RecyclerView houses = main.findViewById(R.id.main_houserv);
        StandIn.idleUntil(() -> count(brands) > 0 && count(houses) > 0);
        assertNotNull(HouseTest.withText(HouseTest.row(brands, 0), "示例商户"));
        assertNotNull(HouseTest.row(houses, 0).findViewById(R.id.home_banner_price));

        main.findViewById(R.id.tv_hot).performClick();
        MyHomesActivity hot = HouseTest.opened(main, MyHomesActivity.class);
        assertEquals("精选好房", ((TextView) hot.findViewById(R.id.header_layout_title)).getText().toString());
        RecyclerView found = hot.findViewById(R.id.my_home_rv);
        StandIn.idleUntil(() -> count(found) > 0); // the list's first page, before the search asks again
        hot.findViewById(R.id.my_home_search_layout).performClick();
        search(hot, title);
        // Only the house added above has this title, so the search narrows the first page to one
        // row.
        StandIn.idleUntil(() -> count(found) == 1);
        assertEquals(1, count(found));
        HouseTest.row(found, 0).performClick();
        HouseTest.shows(HouseTest.opened(hot, HomeDetailActivity.class), R.id.home_price, "1500");
    }

    // J12
    @Test
    public void aSearchThenARentFilterListOnlyTheHousesWithinTheRange() throws IOException {
        HouseTest.signIn();
        String title = "筛选" + System.nanoTime() % 1000000;
        // All three houses share one title, so one search lists exactly these three, at rents 800,
        // 1200 and 2000.
        for (int rent : new int[]{800, 1200, 2000}) house(title, rent);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = fragmentView(main, 1);
        RecyclerView list = tab.findViewById(R.id.tuijianrv);

        tab.findViewById(R.id.query_layout).performClick();
        search(main, title);
        StandIn.idleUntil(() -> count(list) == 3);
        assertEquals(3, count(list));
        tab.findViewById(R.id.home_sort).performClick();
        // The sort menu opens as a popup window and its options are read from that window's
        // content. Row 1 is "价格从高到低", so after the tap the wait ends when the first price is 2000.
        RecyclerView orders = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.homesort_rv);
        assertNotNull(HouseTest.withText(HouseTest.row(orders, 1), "价格从高到低"));
        HouseTest.row(orders, 1).performClick();
        StandIn.idleUntil(() -> "2000".equals(((TextView) HouseTest.row(list, 0).findViewById(R.id.home_banner_price)).getText().toString()));
        // The third row must be scrolled into view before HouseTest.row can read the cheapest
        // price, 800.
        list.scrollToPosition(2);
        assertEquals("800", ((TextView) HouseTest.row(list, 2).findViewById(R.id.home_banner_price)).getText().toString());

        tab.findViewById(R.id.homemoney).performClick();
        RecyclerView presets = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.home_money_rv);
        // Preset row 3 is "1000-1500元". Of 800, 1200 and 2000 only 1200 lies in that range, so the
        // list drops to one row.
        assertNotNull(HouseTest.withText(HouseTest.row(presets, 3), "1000-1500元"));
        HouseTest.row(presets, 3).performClick();
        StandIn.idleUntil(() -> count(list) == 1);
        assertEquals(1, count(list));
        assertEquals("1200", ((TextView) HouseTest.row(list, 0).findViewById(R.id.home_banner_price)).getText().toString());
    }

    // J13
    @Test
    public void aVisitorSeesAListingAndIsAskedToLogInToFavouriteIt() throws IOException {
        HouseTest.signIn();
        String title = "详情" + System.nanoTime() % 1000000;
        long id = house(title, 2300);
        // The house is added while signed in, because posting needs the token. Clearing logintype
        // and token afterwards shows the detail as a visitor sees it.
        MyApplition.appmessage.put("logintype", false);
        MyApplition.appmessage.put("token", "");
        HomeDetailActivity shown = detail(id);
        HouseTest.shows(shown, R.id.home_price, "2300");
        assertTrue(((TextView) shown.findViewById(R.id.home_title)).getText().toString().endsWith(title));
        assertEquals("近地铁", ((TextView) shown.findViewById(R.id.lable_one)).getText().toString());
        shown.findViewById(R.id.homedetail_collect).performClick();
        // For a visitor, tapping collect starts LoginActivity instead of favouriting the house.
        assertEquals(LoginActivity.class.getName(), shadowOf(shown).getNextStartedActivity().getComponent().getClassName());
    }

    // J14
    @Test
    public void aFavouritedHouseShowsInMyFavouritesUntilItIsUnfavourited() throws Exception {
        HouseTest.signIn();
        long id = house("收藏" + System.nanoTime() % 1000000, 2600);
        HomeDetailActivity shown = detail(id);
        HouseTest.shows(shown, R.id.collect_tv, "收藏");
        shown.findViewById(R.id.homedetail_collect).performClick();
        HouseTest.shows(shown, R.id.collect_tv, "已收藏");
        // A newly built detail screen reads the favourite back from the backend and also shows
        // "已收藏".
        HouseTest.shows(detail(id), R.id.collect_tv, "已收藏");

        MyCollectActivity mine = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        assertNotNull(BillsTest.shown(mine, R.id.list_myrecommend, "2600"));
        Thread.sleep(1000); // the app drops a second tap within a second
        shown.findViewById(R.id.homedetail_collect).performClick();
        HouseTest.shows(shown, R.id.collect_tv, "收藏");
        MyCollectActivity again = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        // With no favourites left, the list's empty view allclisne_null becomes visible.
        StandIn.idleUntil(() -> again.findViewById(R.id.allclisne_null).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, again.findViewById(R.id.allclisne_null).getVisibility());
    }

    // J15
    @Test
    public void aTenantBooksAViewingAndSeesItInHerAppointments() throws IOException {
        HouseTest.signIn();
        long id = house("约看" + System.nanoTime() % 1000000, 2700);
        HomeDetailActivity shown = detail(id);
        HouseTest.shows(shown, R.id.home_price, "2700");
        shown.findViewById(R.id.detele_subscribe).performClick();
        LookHomeActivity book = HouseTest.opened(shown, LookHomeActivity.class);
        book.findViewById(R.id.lookhome_success).performClick();
        // Submitting with name, phone and time empty gives this toast and keeps the screen open.
        assertEquals("请输入完整信息", ShadowToast.getTextOfLatestToast());

        ((EditText) book.findViewById(R.id.lookhome_name)).setText("李四");
        ((EditText) book.findViewById(R.id.lookhome_phone)).setText("13912345678");
        book.findViewById(R.id.look_time).performClick();
        StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        // Tapping "完成" in the time picker dialog writes the chosen time into lookhome_tv. That
        // text is read next so the appointment row can be found by "约看时间：" plus the time.
        HouseTest.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "完成").performClick();
        String time = ((TextView) book.findViewById(R.id.lookhome_tv)).getText().toString();
        book.findViewById(R.id.lookhome_success).performClick();
        // The screen finishes only after the backend accepts the booking, and only then is the
        // success toast checked.
        StandIn.idleUntil(book::isFinishing);
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());

        MyCollectActivity mine = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        // The "我的约看" segment switches MyCollectActivity from favourites to appointments in
        // recom_rv.
        HouseTest.withText(mine.findViewById(R.id.contract_landsegment), "我的约看").performClick();
        View booked = BillsTest.shown(mine, R.id.recom_rv, "约看时间：" + time);
        assertNotNull(HouseTest.withText(booked, "2700"));
    }

    // J16
    @Test
    public void aVisitorBrowsesTheNewBuildProjectsAndOpensOne() {
        // Nothing is posted here, so only the backend is started with StandIn.start, and no
        // sign-in is done. "曲江新城" and "未央新苑" come from the backend's own data.
        StandIn.start();
        NewHomeActivity list = Robolectric.buildActivity(NewHomeActivity.class).setup().get();
        assertEquals("众享新房", ((TextView) list.findViewById(R.id.tv_title)).getText().toString());
        View project = BillsTest.shown(list, R.id.myhome_rv, "曲江新城");
        assertNotNull(BillsTest.row(list, R.id.myhome_rv, "未央新苑"));
        project.performClick();
        NewHomeDetailActivity shown = HouseTest.opened(list, NewHomeDetailActivity.class);
        HouseTest.shows(shown, R.id.home_title, "曲江新城");
        assertEquals("约18000元/㎡", ((TextView) shown.findViewById(R.id.home_price)).getText().toString());
    }

    // J17
    @Test
    public void aVisitorBrowsesTheSecondHandHomesAndOpensOne() throws IOException {
        HouseTest.signIn();
        // Math.random() is below 1, so total lies in 100..899; for example, 456 shows as "456.0万元"
        // in both the list and the detail.
        int total = 100 + (int) (Math.random() * 800);
        post("/piece/plate/oldHouseHandle/addHouse", "landlord.name", "王五", "landlord.phone", "13800001111",
                "house.bedroom", "3", "house.living_room", "2", "house.toilet", "1", "house.built_up", "98", "house.usage", "住宅",
                "house.price", "15000", "house.total_price", String.valueOf(total), "house.labels", "满五唯一");
        // The house was added while signed in. The list is then opened as a visitor.
        MyApplition.appmessage.put("logintype", false);
        MyApplition.appmessage.put("token", "");
        OldHomeActivity list = Robolectric.buildActivity(OldHomeActivity.class).setup().get();
        assertEquals("众享二手房", ((TextView) list.findViewById(R.id.tv_title)).getText().toString());
        BillsTest.shown(list, R.id.myhome_rv, total + ".0万元").performClick();
        OldHomeDetailActivity shown = HouseTest.opened(list, OldHomeDetailActivity.class);
        HouseTest.shows(shown, R.id.home_price, total + ".0万元");
        assertEquals("满五唯一", ((TextView) shown.findViewById(R.id.home_lablerone)).getText().toString());
    }

    // J18
    @Test
    public void aUserSendsAComplaintThroughContactUs() {
        HouseTest.signIn();
        RelationActivity relation = Robolectric.buildActivity(RelationActivity.class).setup().get();
        relation.findViewById(R.id.relation_userlayout).performClick();
        FillMessActivity fill = HouseTest.opened(relation, FillMessActivity.class);
        fill.findViewById(R.id.fill_push).performClick();
        // Submitting with every field empty gives "有未填信息" and keeps the screen open.
        assertEquals("有未填信息", ShadowToast.getTextOfLatestToast());

        ((EditText) fill.findViewById(R.id.edit_fill_username)).setText("赵六");
        ((EditText) fill.findViewById(R.id.edit_fill_userphone)).setText("13700002222");
        ((EditText) fill.findViewById(R.id.edit_fillmess)).setText("楼道灯坏了");
        fill.findViewById(R.id.fill_push).performClick();
        // Once name, phone and message are filled, the screen finishes after the backend answers,
        // and the toast reads "提交成功!".
        StandIn.idleUntil(fill::isFinishing);
        assertEquals("提交成功!", ShadowToast.getTextOfLatestToast());
    }
}
