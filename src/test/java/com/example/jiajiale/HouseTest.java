/*
 * Robolectric tests that drive a merchant's house screens end to end against the StandIn backend.
 * Each test first calls signIn, which starts StandIn and fills MyApplition's shared static state
 * (user, token, workbench entry); every later helper relies on that state. A test may then reshape
 * the workbench row with role and seed houses or leases through wholeHouse or post. After that it
 * builds activities, taps views found by id or by shown text, and follows each started Intent with
 * opened. Asynchronous answers are awaited with StandIn.idleUntil, and outcomes are checked both
 * on screen and by reading back through RetrofitUtils' ApiUrl.
 */
package com.example.jiajiale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.jiajiale.activity.AddFdMessActivity;
import com.example.jiajiale.activity.ConfigActivity;
import com.example.jiajiale.activity.ConfigTGActivity;
import com.example.jiajiale.activity.EnteringHomeActivity;
import com.example.jiajiale.activity.FdLightSignActivity;
import com.example.jiajiale.activity.FdSignActivity;
import com.example.jiajiale.activity.HomeDetailActivity;
import com.example.jiajiale.activity.HomeEditActivity;
import com.example.jiajiale.activity.HomeManageActivity;
import com.example.jiajiale.activity.HouseBackActivity;
import com.example.jiajiale.activity.MerchFdLeaseActivity;
import com.example.jiajiale.activity.MerchHouseListActivity;
import com.example.jiajiale.bean.ConfigBean;
import com.example.jiajiale.bean.FdLeaseBeanItem;
import com.example.jiajiale.bean.MerchAllBean;
import com.example.jiajiale.bean.MerchHomeBean;
import com.example.jiajiale.bean.UserBean;
import com.example.jiajiale.fragment.QueryFragment;
import com.example.jiajiale.network.ApiUrl;
import com.example.jiajiale.network.Utils.RetrofitUtils;
import com.contrarywind.view.WheelView;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The Android framework runs on the JVM under RobolectricTestRunner, so activities, dialogs, popup
 * windows and toasts can be inspected through shadows; the helpers are static and need no test
 * instance.
 */
@RunWith(RobolectricTestRunner.class)
public class HouseTest {

    /** Signs up and in against the stand-in, keeps the user as LoginActivity does, and picks the workbench row as MineFragment does. */
    static void signIn() {
        // StandIn is started before any ApiUrl call so the requests below have a backend to answer
        // them.
        StandIn.start();
        MyApplition.appmessage.put("guidance", true);
        ApiUrl api = RetrofitUtils.getApiUrl();
        // The phone is "137" plus a number from 10000000 to 99999998, which always has eight
        // digits, giving a fresh 11-digit account per run; for example, a random value of 0.5
        // gives 10000000 + 44999999, so "13754999999".
        String phone = "137" + (10000000 + (int) (Math.random() * 89999999));
        // A code is requested first; the next line reads back the code the backend issued for this
        // phone.
        api.getPhoneCode(phone).blockingFirst();
        api.userRegister("经纪人", phone, "12345678", StandIn.backend.smsCode(phone)).blockingFirst();
        // The login answer's UserBean carries the token and the workbench_list that the following
        // lines store.
        UserBean user = api.loginPassword(phone, "12345678").blockingFirst().getData();
        // These appmessage keys and MyApplition.user are where the screens built later find the
        // signed-in user; post and role also read MyApplition.user.
        MyApplition.appmessage.put("token", user.getToken());
        MyApplition.appmessage.put("logintype", true);
        MyApplition.appmessage.put("userbean", new Gson().toJson(user));
        MyApplition.user = user;
        // The first workbench row is taken, so the account must have at least one row or get(0)
        // throws; itempos 0 records that same choice.
        MyApplition.appmessage.put("adminetoken", user.workbench_list.get(0).getToken());
        MyApplition.itempos = 0;
    }

    /** Posts form fields to a stand-in path as the signed-in user. */
    static void post(String path, String... fields) throws IOException {
        // fields alternate name, value; post("/x", "a", "1", "b", "2") sends a=1 and b=2, while an
        // odd count throws on the last name's missing value.
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) form.add(fields[i], fields[i + 1]);
        // The URL is the backend base plus the path, and user_token comes from MyApplition.user,
        // so signIn must have run; the response is closed without checking its status.
        new OkHttpClient().newCall(new Request.Builder().url(StandIn.backend.url() + path)
                .header("user_token", MyApplition.user.getToken()).post(form.build()).build()).execute().close();
    }

    /**
     * Depth-first, pre-order search for the first TextView (EditTexts and Buttons included) whose
     * whole text equals the given text; a parent view is checked before its children, earlier
     * children before later ones, and null means no match.
     */
    static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** Confirms the picker dialog that the tap opened, once its title shows. */
    static void pick(String title) {
        // Without a button text, the picker is confirmed with the "确定" button.
        pick(title, "确定");
    }

    /** Taps the button of the showing dialog that shows the title, once it shows. */
    static void pick(String title, String button) {
        // Waits until a showing dialog has the title, then taps the button found inside that same
        // dialog's window; if no view in it shows the button text, withText returns null and the
        // click throws.
        StandIn.idleUntil(() -> dialogWith(title) != null);
        withText(dialogWith(title), button).performClick();
    }

    /** The window of the last showing dialog that shows the title. */
    static View dialogWith(String title) {
        // All dialogs ever shown are scanned and the last showing match is kept, so the newest
        // dialog wins when an older one with the same title is still open.
        View found = null;
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs())
            if (dialog.isShowing() && withText(dialog.getWindow().getDecorView(), title) != null) found = dialog.getWindow().getDecorView();
        return found;
    }

    /**
     * A RecyclerView only has a ViewHolder for rows it has laid out, so this waits until the
     * adapter's data reached the given position before returning that row's itemView.
     */
    static View row(RecyclerView list, int position) {
        StandIn.idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The screen that the last tap started, checked to be the expected one and started with the tap's Intent. */
    static <T extends Activity> T opened(Activity from, Class<T> screen) {
        // getNextStartedActivity removes the Intent from the shadow's queue, so each call follows
        // one tap; building the screen with that same Intent carries over its extras.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** Fills EnteringHomeActivity's form for a whole house of 曲江池小区 (picked from the pop-up), as a user does. */
    static void fill(EnteringHomeActivity entry, String title, String room, int price) {
        // The plot name is typed while the field has focus, and the first row of address_rv is
        // then tapped; the entry screen refuses a name that was only typed (see
        // aPlotTypedButNotPickedFromThePopUpIsRefused).
        EditText plot = entry.findViewById(R.id.enter_name);
        plot.requestFocus();
        plot.setText("曲江池小区");
        row(entry.findViewById(R.id.address_rv), 0).performClick();
        ((EditText) entry.findViewById(R.id.enter_title)).setText(title);
        ((EditText) entry.findViewById(R.id.enter_lou_one)).setText("3");
        ((EditText) entry.findViewById(R.id.enter_lou_three)).setText(room);
        ((EditText) entry.findViewById(R.id.enter_money)).setText(String.valueOf(price));
        ((EditText) entry.findViewById(R.id.enter_dingmoney)).setText("500");
        ((EditText) entry.findViewById(R.id.enter_homesize)).setText("89");
        // Each of these three layouts opens a popup window of wheels, which is confirmed with its
        // current choices through cash_ok_tv in the most recent popup.
        for (int wheels : new int[]{R.id.enter_hometypelayout, R.id.enter_tierlayout, R.id.enter_paytypelayout}) {
            entry.findViewById(wheels).performClick();
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.cash_ok_tv).performClick();
        }
        // Store and orientation are chosen in dialogs that are found by their titles.
        entry.findViewById(R.id.enter_storelayout).performClick();
        pick("所属店铺");
        entry.findViewById(R.id.enter_homeuplayout).performClick();
        pick("房间朝向");
    }

    /** Waits for the stand-in's answer to fill the view (in a page that may still be on its way), then checks what it shows. */
    static void shows(Activity screen, int id, String text) {
        // The id may not resolve yet while the page is still being set up, so null is checked
        // before the text; the assert then reports expected against actual text if the wait ends
        // without a match.
        StandIn.idleUntil(() -> screen.findViewById(id) != null && ((TextView) screen.findViewById(id)).getText().toString().equals(text));
        assertEquals(text, ((TextView) screen.findViewById(id)).getText().toString());
    }

    // J37
    @Test
    public void aWholeHouseEnteredThroughItsScreenShowsInTheListAndOpensInItsDetail() {
        // Everything below relies on the user and workbench entry that signIn stores.
        signIn();
        Application app = RuntimeEnvironment.getApplication();
        // The title gets a suffix from nanoTime mod 1000000 and the price is a random value from
        // 1000 to 8999; the price is what find and the public list use to locate this house.
        String title = "整租" + System.nanoTime() % 1000000;
        int price = 1000 + (int) (Math.random() * 8000);
        // The list screen is given the merchname extra it is normally launched with.
        MerchHouseListActivity list = Robolectric.buildActivity(MerchHouseListActivity.class,
                new Intent(app, MerchHouseListActivity.class).putExtra("merchname", "示例商户")).setup().get();
        // merch_recordhome opens a popup; record_one in it starts the entry screen, whose Intent
        // is captured so its result can be handed back later.
        list.findViewById(R.id.merch_recordhome).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.record_one).performClick();
        Intent toEntry = shadowOf(list).getNextStartedActivity();
        EnteringHomeActivity entry = Robolectric.buildActivity(EnteringHomeActivity.class, toEntry).setup().get();

        fill(entry, title, "301", price);
        entry.findViewById(R.id.enter_success).performClick();
        // After the entry screen finishes, its result is delivered to the list by hand, because
        // Robolectric does not route activity results between separately built activities.
        StandIn.idleUntil(entry::isFinishing);
        shadowOf(list).receiveResult(toEntry, shadowOf(entry).getResultCode(), shadowOf(entry).getResultIntent());

        // find fills at with the district group, record and room indexes of the first house whose
        // price matches.
        int[] at = new int[3];
        StandIn.idleUntil(() -> find(list, price, at));
        assertTrue("the entered house is listed", find(list, price, at));
        // The list nests three RecyclerViews: district groups in myhome_rv, records in
        // merch_homerv, rooms in merch_homeitemrv; tapping the room opens the "moreFragment" menu.
        View group = row(list.findViewById(R.id.myhome_rv), at[0]);
        View record = row(group.findViewById(R.id.merch_homerv), at[1]);
        row(record.findViewById(R.id.merch_homeitemrv), at[2]).performClick();
        StandIn.idleUntil(() -> list.getSupportFragmentManager().findFragmentByTag("moreFragment") != null);
        DialogFragment menu = (DialogFragment) list.getSupportFragmentManager().findFragmentByTag("moreFragment");
        RecyclerView items = menu.getDialog().findViewById(R.id.moredialog_rv);
        // Every menu row showing "房源管理" is tapped.
        for (int i = 0; i < items.getChildCount(); i++)
            if (withText(items.getChildAt(i), "房源管理") != null) items.getChildAt(i).performClick();

        HomeManageActivity detail = opened(list, HomeManageActivity.class);
        // The expected house number is read from the list's loaded data at the same three indexes.
        long id = list.getListall().get(at[0]).getHousebig().get(at[1]).getHousesmil().get(at[2]).getId();
        shows(detail, R.id.home_idtv, "房源编号:" + id);
        assertTrue(((TextView) detail.findViewById(R.id.manhome_title)).getText().toString().endsWith(title));
        assertEquals("89.0㎡", ((TextView) detail.findViewById(R.id.lease_homesize)).getText().toString());

        // Tab 1 of the bottom bar shows QueryFragment, and its tuijianrv list must show the new
        // house with its price.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.bottombar)).getChildAt(1).performClick();
        RecyclerView homes = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof QueryFragment).findFirst().get().requireView().findViewById(R.id.tuijianrv);
        // The match is the price TextView; climbing to the direct child of tuijianrv reaches the
        // card whose click opens the detail.
        StandIn.idleUntil(() -> withText(homes, String.valueOf(price)) != null);
        View house = withText(homes, String.valueOf(price));
        assertTrue("the entered house is in the public list", house != null);
        while (house.getParent() != homes) house = (View) house.getParent();
        house.performClick();
        HomeDetailActivity shown = opened(main, HomeDetailActivity.class);
        shows(shown, R.id.home_price, String.valueOf(price));
        assertTrue(((TextView) shown.findViewById(R.id.home_title)).getText().toString().endsWith(title));
    }

    @Test
    public void aPlotTypedButNotPickedFromThePopUpIsRefused() {
        // The entry screen is started with isfull true, as the popup path above does not need to
        // be repeated here.
        signIn();
        EnteringHomeActivity entry = Robolectric.buildActivity(EnteringHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EnteringHomeActivity.class).putExtra("isfull", true)).setup().get();
        ((EditText) entry.findViewById(R.id.enter_name)).setText("曲江池小区");
        entry.findViewById(R.id.enter_success).performClick();
        // Only typing the plot name, without tapping a suggestion, gives this toast and leaves the
        // screen open.
        assertEquals("请从小区弹框里选择小区", ShadowToast.getTextOfLatestToast());
        assertFalse(entry.isFinishing());
    }

    // J36
    @Test
    public void aMerchantNarrowsHerHouseListToOneAreaAndPromotesAHouse() throws IOException {
        signIn();
        // BillsTest.newId() gives the branch an id, and role stores it as the workbench row's
        // branch together with the name "西关店".
        String branch = String.valueOf(BillsTest.newId());
        role("branch", Map.of("id", branch, "name", "西关店"));
        wholeHouse(branch, "81", 2100, "雁塔两居");
        // Two whole houses are seeded in districts 81 and 82; only the second is saved as a
        // configured house with source 1.
        long west = wholeHouse(branch, "82", 2300, "碑林一居");
        post("/piece/merch/houseConfProce/save", "conf.house_id", String.valueOf(west), "conf.source", "1");
        // Opening tab 1 of MainActivity is what fills MyApplition.citylist, which the list's area
        // popup reads, so the test waits for it before building the list.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.bottombar)).getChildAt(1).performClick();
        StandIn.idleUntil(() -> MyApplition.citylist != null && !MyApplition.citylist.isEmpty());

        Application app = RuntimeEnvironment.getApplication();
        MerchHouseListActivity list = Robolectric.buildActivity(MerchHouseListActivity.class,
                new Intent(app, MerchHouseListActivity.class).putExtra("merchname", "示例商户")).setup().get();
        // Both seeded houses count first; after picking "碑林区" only the house of district 82 stays,
        // as the data check below confirms.
        shows(list, R.id.merch_righttitle, "(共2间)");
        list.findViewById(R.id.home_address).performClick();
        RecyclerView areas = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.address_rv);
        StandIn.idleUntil(() -> withText(areas, "碑林区") != null);
        item(areas, "碑林区").performClick();
        shows(list, R.id.merch_righttitle, "(共1间)");
        View record = row(row(list.findViewById(R.id.myhome_rv), 0).findViewById(R.id.merch_homerv), 0);
        View room = row(record.findViewById(R.id.merch_homeitemrv), 0);
        assertEquals(west, list.getListall().get(0).getHousebig().get(0).getHousesmil().get(0).getId());
        // The room row of a whole house shows "整" in merch_num.
        assertEquals("整", ((TextView) room.findViewById(R.id.merch_num)).getText().toString());

        // Promoting goes through the room's menu, a confirm dialog and the "操作成功" toast, and then
        // a reload of the list in which the house's is_show becomes 1.
        room.performClick();
        choose(list, "moreFragment", "推广房源");
        StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.yh_prompt_dialog_confirm_btn) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.yh_prompt_dialog_confirm_btn).performClick();
        StandIn.idleUntil(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        StandIn.idleUntil(() -> list.getListall().size() == 1 && list.getListall().get(0).getHousebig().get(0).getHousesmil().get(0).is_show == 1);
        // The row is found again because the reload rebinds the lists; its menu now offers "取消推广".
        row(row(row(list.findViewById(R.id.myhome_rv), 0).findViewById(R.id.merch_homerv), 0).findViewById(R.id.merch_homeitemrv), 0).performClick();
        choose(list, "moreFragment", "取消推广");
    }

    // J38
    @Test
    public void aMerchantOpensTheManagementPageOfAWholeHouse() throws IOException {
        signIn();
        // role runs before the screen is built, so the screen is created with the refetched user
        // and its operations_btn list.
        role("operations_btn", List.of(104, 109, 149, 191));
        long id = wholeHouse("91", "81", 2600, "曲江三居");
        post("/piece/merch/houseConfProce/save", "conf.house_id", String.valueOf(id), "conf.source", "1");
        HomeManageActivity manage = manage(id);
        shows(manage, R.id.home_idtv, "房源编号:" + id);
        assertEquals("整租 | 曲江三居", ((TextView) manage.findViewById(R.id.manhome_title)).getText().toString());
        // manage_more opens the "moreFragment" menu, whose manage_one entry reads "添加租客" and whose
        // manage_five entry is visible.
        manage.findViewById(R.id.manage_more).performClick();
        Dialog more = dialog(manage, "moreFragment");
        assertEquals(View.VISIBLE, more.findViewById(R.id.manage_one).getVisibility());
        assertEquals("添加租客", ((TextView) more.findViewById(R.id.manage_onetv)).getText().toString());
        assertEquals(View.VISIBLE, more.findViewById(R.id.manage_five).getVisibility());
        more.findViewById(R.id.manage_cancel).performClick();
        // The cancelled menu must be gone before the next tap, because choose looks up the same
        // "moreFragment" tag and could otherwise find the closing one.
        StandIn.idleUntil(() -> manage.getSupportFragmentManager().findFragmentByTag("moreFragment") == null);

        // The title bar's right item opens another menu; "房源配置" starts ConfigActivity with the
        // house id as a String homeid extra.
        manage.findViewById(R.id.tv_righttitle).performClick();
        choose(manage, "moreFragment", "房源配置");
        ConfigActivity config = opened(manage, ConfigActivity.class);
        assertEquals(String.valueOf(id), config.getIntent().getStringExtra("homeid"));
    }

    // J39
    @Test
    public void aMerchantEditsAHouseThenDeletesIt() {
        signIn();
        role("operations_btn", List.of(104, 105));
        long id = wholeHouse("91", "81", 2600, "曲江三居");
        HomeManageActivity manage = manage(id);
        manage.findViewById(R.id.tv_righttitle).performClick();
        // The edit screen opens from the house menu's "房源编辑" entry.
        choose(manage, "moreFragment", "房源编辑");
        HomeEditActivity edit = opened(manage, HomeEditActivity.class);
        EditText money = edit.findViewById(R.id.edit_money);
        // The test waits for the loaded rent "2600" before clearing it, so a late load cannot
        // overwrite the test's input.
        StandIn.idleUntil(() -> money.getText().toString().equals("2600"));
        money.setText("");
        // An empty rent gives the "房源租金未填写" toast and the screen stays open; 2750 and 95 are then
        // saved.
        edit.findViewById(R.id.edit_success).performClick();
        assertEquals("房源租金未填写", ShadowToast.getTextOfLatestToast());
        money.setText("2750");
        ((EditText) edit.findViewById(R.id.edit_homesize)).setText("95");
        edit.findViewById(R.id.edit_success).performClick();
        StandIn.idleUntil(edit::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // A fresh management screen shows the new size, and the rent is read back from
        // fullhomedetail with a delta of 0.
        HomeManageActivity again = manage(id);
        shows(again, R.id.lease_homesize, "95.0㎡");
        assertEquals(2750, RetrofitUtils.getApiUrl().fullhomedetail(String.valueOf(id)).blockingFirst().getData().getPrice(), 0);

        again.findViewById(R.id.tv_righttitle).performClick();
        choose(again, "moreFragment", "房源编辑");
        HomeEditActivity delete = opened(again, HomeEditActivity.class);
        // Deletion waits for getAlldata, the loaded house record, before opening the edit screen's
        // own menu.
        StandIn.idleUntil(() -> delete.getAlldata() != null);
        delete.findViewById(R.id.tv_righttitle).performClick();
        choose(delete, "moreFragment", "删除房源");
        // The confirm button is tapped on the latest dialog; the house list then counts 0 houses,
        // as this fresh account only had this one.
        ShadowDialog.getLatestDialog().findViewById(R.id.yh_prompt_dialog_confirm_btn).performClick();
        StandIn.idleUntil(delete::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        MerchHouseListActivity list = Robolectric.buildActivity(MerchHouseListActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                MerchHouseListActivity.class).putExtra("merchname", "示例商户")).setup().get();
        shows(list, R.id.merch_righttitle, "(共0间)");
    }

    // J40
    @Test
    public void aMerchantSetsAFixedRentForLettingAndARangeForPromotion() {
        signIn();
        role("operations_btn", List.of(191));
        long id = wholeHouse("91", "81", 2600, "曲江三居");
        HomeManageActivity manage = manage(id);
        manage.findViewById(R.id.tv_righttitle).performClick();
        choose(manage, "moreFragment", "房源配置");
        ConfigActivity config = opened(manage, ConfigActivity.class);
        // An adapter on config_payrv is the sign that the configuration has loaded.
        StandIn.idleUntil(() -> ((RecyclerView) config.findViewById(R.id.config_payrv)).getAdapter() != null);
        // Tapping the mark before writing a remark gives the "填写内容后才可选中" toast; once
        // config_message has text, the same tap succeeds, which the read-back shows as
        // isRemark_uneditable.
        config.findViewById(R.id.config_marklayout).performClick();
        assertEquals("填写内容后才可选中", ShadowToast.getTextOfLatestToast());
        // config_have_layout chooses a fixed rent, read back later as rent_type 1 with rent_price
        // 2650.
        config.findViewById(R.id.config_have_layout).performClick();
        ((EditText) config.findViewById(R.id.config_yesedit)).setText("2650");
        ((EditText) config.findViewById(R.id.config_message)).setText("近地铁");
        config.findViewById(R.id.config_marklayout).performClick();

        config.findViewById(R.id.tv_righttitle).performClick();
        // peek leaves the Intent queued for opened and keeps it for receiveResult, which hands the
        // promotion screen's result back to config.
        Intent toPromotion = shadowOf(config).peekNextStartedActivity();
        ConfigTGActivity promotion = opened(config, ConfigTGActivity.class);
        StandIn.idleUntil(() -> ((RecyclerView) promotion.findViewById(R.id.config_payrv)).getAdapter() != null);
        // config_money_layout chooses a rent range, read back as rent_type 2 with 2400 and 2800 as
        // bounds.
        promotion.findViewById(R.id.config_money_layout).performClick();
        ((EditText) promotion.findViewById(R.id.config_lowest_edit)).setText("2400");
        ((EditText) promotion.findViewById(R.id.config_height_edit)).setText("2800");
        promotion.findViewById(R.id.config_success).performClick();
        StandIn.idleUntil(promotion::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        shadowOf(config).receiveResult(toPromotion, shadowOf(promotion).getResultCode(), shadowOf(promotion).getResultIntent());

        // The letting configuration is saved only after the promotion one has returned; each save
        // shows "保存成功".
        config.findViewById(R.id.config_success).performClick();
        StandIn.idleUntil(config::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // gethomeconfig reads one configuration per type: 1 for letting, 2 for promotion.
        ConfigBean letting = RetrofitUtils.getApiUrl().gethomeconfig(String.valueOf(id), 1).blockingFirst().getData();
        assertEquals(1, letting.getRent_type());
        assertEquals(2650, letting.getRent_price(), 0);
        assertEquals("近地铁", letting.getRemark());
        assertTrue(letting.isRemark_uneditable());
        ConfigBean promoted = RetrofitUtils.getApiUrl().gethomeconfig(String.valueOf(id), 2).blockingFirst().getData();
        assertEquals(2, promoted.getRent_type());
        assertEquals(2400, promoted.getRent_min(), 0);
        assertEquals(2800, promoted.getRent_max(), 0);
    }

    // J50
    @Test
    public void aMerchantSignsAPaperContractWithTheOwnerAndThenALightTrustOneWithTheSameOwner() throws IOException {
        signIn();
        // The role sets light_trust to true on the workbench row before either house screen is
        // built.
        role("light_trust", true);
        long first = wholeHouse("91", "81", 2800, "曲江整租"), second = wholeHouse("91", "82", 2400, "含光整租");
        // Owner name and phone derive from the first house id; id 123456 gives "房东456" and "139"
        // plus 10123456, so "13910123456".
        String owner = "房东" + first % 1000, phone = "139" + (10000000 + first % 89999999);
        HomeManageActivity manage = manage(first);
        // manage_five opens the "df" dialog, which asks a question per step: confirming before
        // choosing a landlord type gives "请选择房东类型".
        manage.findViewById(R.id.manage_more).performClick();
        dialog(manage, "moreFragment").findViewById(R.id.manage_five).performClick();
        Dialog fd = dialog(manage, "df");
        fd.findViewById(R.id.yh_prompt_dialog_determine_tv).performClick();
        assertEquals("请选择房东类型", ShadowToast.getTextOfLatestToast());
        // fang_public, then sign_public, each confirmed, leads to AddFdMessActivity for a paper
        // contract.
        fd.findViewById(R.id.fang_public).performClick();
        fd.findViewById(R.id.yh_prompt_dialog_determine_tv).performClick();
        fd.findViewById(R.id.sign_public).performClick();
        fd.findViewById(R.id.yh_prompt_dialog_determine_tv).performClick();
        AddFdMessActivity add = opened(manage, AddFdMessActivity.class);
        ((EditText) add.findViewById(R.id.client_name)).setText(owner);
        ((EditText) add.findViewById(R.id.client_phone)).setText(phone);
        add.findViewById(R.id.addclient_next).performClick();
        FdSignActivity sign = opened(add, FdSignActivity.class);
        sign.findViewById(R.id.sign_begindate).performClick();
        pick("租约开始日期");
        // The first row of fdsing_timerv is chosen; the advance-days picker confirmed as shown
        // gives "1".
        row(sign.findViewById(R.id.fdsing_timerv), 0).performClick();
        sign.findViewById(R.id.sing_leftlayout).performClick();
        pick("提前还款天数");
        assertEquals("1", ((TextView) sign.findViewById(R.id.sign_advancedtv)).getText().toString());
        ((EditText) sign.findViewById(R.id.monthmoney_edit)).setText("2800");
        sign.findViewById(R.id.fdsign_paynum).performClick();
        // The pay-count wheel is moved two items past its current one, which shows "付3" and is
        // read back as pay4once 3.
        wheel("付款方式", 0, 2);
        assertEquals("付3", ((TextView) sign.findViewById(R.id.fdsign_paynumtv)).getText().toString());
        sign.findViewById(R.id.sign_creattime).performClick();
        pick("账单起始");
        ((EditText) sign.findViewById(R.id.sign_yaedit)).setText("2800");
        sign.findViewById(R.id.fdsign_success).performClick();
        StandIn.idleUntil(sign::isFinishing);
        assertEquals("签约成功", ShadowToast.getTextOfLatestToast());
        // fdleasedetail lists the house's owner contracts; the first has contract_type 1, the
        // house id and the typed owner name.
        FdLeaseBeanItem paper = RetrofitUtils.getApiUrl().fdleasedetail(String.valueOf(first)).blockingFirst().getData().get(0);
        assertEquals(1, paper.getContract_type());
        assertEquals(3, paper.getBills().get(0).getPay4once());
        assertEquals(first, paper.getHouse().getId());
        assertEquals(owner, paper.getCustoms_name());

        HomeManageActivity other = manage(second);
        other.findViewById(R.id.manage_more).performClick();
        dialog(other, "moreFragment").findViewById(R.id.manage_five).performClick();
        Dialog light = dialog(other, "df");
        // fang_pri instead of fang_public, then sign_public, makes the dialog ask for a name and
        // phone of an owner already known.
        light.findViewById(R.id.fang_pri).performClick();
        light.findViewById(R.id.yh_prompt_dialog_determine_tv).performClick();
        light.findViewById(R.id.sign_public).performClick();
        light.findViewById(R.id.yh_prompt_dialog_determine_tv).performClick();
        ((EditText) light.findViewById(R.id.useername)).setText(owner + "甲");
        ((EditText) light.findViewById(R.id.userphone)).setText(phone);
        // A name the backend does not hold for this phone fills prom_errtv with "未找到该房东", and the
        // dialog stays.
        light.findViewById(R.id.yh_prompt_dialog_determine_tv).performClick();
        TextView error = light.findViewById(R.id.prom_errtv);
        StandIn.idleUntil(() -> error.getText().length() > 0);
        assertEquals("未找到该房东", error.getText().toString());
        ((EditText) light.findViewById(R.id.useername)).setText(owner);
        light.findViewById(R.id.yh_prompt_dialog_determine_tv).performClick();
        StandIn.idleUntil(() -> shadowOf(other).peekNextStartedActivity() != null);
        AddFdMessActivity verified = opened(other, AddFdMessActivity.class);
        EditText name = verified.findViewById(R.id.client_name);
        assertEquals(owner, name.getText().toString());
        assertFalse(name.isEnabled());
        verified.findViewById(R.id.addclient_next).performClick();
        FdLightSignActivity trust = opened(verified, FdLightSignActivity.class);
        trust.findViewById(R.id.sign_begindate).performClick();
        pick("租约开始日期");
        trust.findViewById(R.id.sign_overdate).performClick();
        // The end-date picker's first wheel is moved one item on.
        wheel("租约结束日期", 0, 1);
        ((EditText) trust.findViewById(R.id.monthmoney_edit)).setText("2400");
        ((EditText) trust.findViewById(R.id.fdsign_bledit)).setText("5");
        trust.findViewById(R.id.sign_creattime).performClick();
        pick("账单起始");
        trust.findViewById(R.id.fdsign_success).performClick();
        StandIn.idleUntil(trust::isFinishing);
        // The contract kept for the second house has contract_type 2 and the same owner.
        FdLeaseBeanItem kept = RetrofitUtils.getApiUrl().fdleasedetail(String.valueOf(second)).blockingFirst().getData().get(0);
        assertEquals(2, kept.getContract_type());
        assertEquals(owner, kept.getCustoms_name());
    }

    // J51
    @Test
    public void aMerchantRenewsAnOwnerContractRevokesTheRenewalAndChecksAnotherOut() throws IOException {
        signIn();
        // Each house gets a lease posted directly, from 2026-01-01 to 2026-12-31 with bills paid
        // three at a time, so the screens have an existing owner contract to act on.
        long house = wholeHouse("91", "81", 3000, "曲江四居"), other = wholeHouse("91", "82", 2000, "含光一居");
        for (long each : new long[]{house, other})
            post("/piece/merch/houseLeaseHandle/addLease", "lease.id", String.valueOf(BillsTest.newId()), "lease.house.id", String.valueOf(each),
                    "lease.lease_type", "0", "lease.customs_name", "王房东", "lease.customs_phone", "13911112222", "lease.customs_sex", "男",
                    "lease.rent_begin", "2026-01-01", "lease.rent_end", "2026-12-31", "lease.mort_price", "3000", "lease.period_begin", "2026-01",
                    "lease.bills", "[{\"start\":\"2026-01-01\",\"end\":\"2026-12-31\",\"price\":\"3000\",\"pay4once\":3,\"rentfree_type\":0}]",
                    "lease.charge_type", "0", "lease.charge_beforeday", "3", "lease.status", "2");
        Application app = RuntimeEnvironment.getApplication();
        MerchFdLeaseActivity lease = Robolectric.buildActivity(MerchFdLeaseActivity.class,
                new Intent(app, MerchFdLeaseActivity.class).putExtra("homeid", house)).setup().get();
        // The seeded lease shows "普通" as its type once loaded.
        shows(lease, R.id.lease_fdtype, "普通");
        lease.findViewById(R.id.tv_righttitle).performClick();
        // "续租" opens the "df" dialog; fang_public starts FdSignActivity, which begins the renewal
        // on the day after the old end, 2027-01-01.
        choose(lease, "moreFragment", "续租");
        dialog(lease, "df").findViewById(R.id.fang_public).performClick();
        FdSignActivity renewal = opened(lease, FdSignActivity.class);
        assertEquals("2027-01-01", ((TextView) renewal.findViewById(R.id.sign_begindate_tv)).getText().toString());
        row(renewal.findViewById(R.id.fdsing_timerv), 0).performClick();
        ((EditText) renewal.findViewById(R.id.monthmoney_edit)).setText("3100");
        renewal.findViewById(R.id.fdsign_paynum).performClick();
        wheel("付款方式", 0, 2);
        ((EditText) renewal.findViewById(R.id.sign_yaedit)).setText("3100");
        renewal.findViewById(R.id.fdsign_success).performClick();
        StandIn.idleUntil(renewal::isFinishing);
        assertEquals("续租成功", ShadowToast.getTextOfLatestToast());
        // The renewal is stored as a second contract at index 1, of contract_type 1 with pay4once
        // 3.
        List<FdLeaseBeanItem> kept = RetrofitUtils.getApiUrl().fdleasedetail(String.valueOf(house)).blockingFirst().getData();
        assertEquals(2, kept.size());
        assertEquals(1, kept.get(1).getContract_type());
        assertEquals(3, kept.get(1).getBills().get(0).getPay4once());

        MerchFdLeaseActivity again = Robolectric.buildActivity(MerchFdLeaseActivity.class,
                new Intent(app, MerchFdLeaseActivity.class).putExtra("homeid", house)).setup().get();
        // A fresh lease screen waits for both contracts before "撤回合同" is chosen from its menu.
        StandIn.idleUntil(() -> again.getListall().size() == 2);
        again.findViewById(R.id.tv_righttitle).performClick();
        choose(again, "moreFragment", "撤回合同");
        // The "removelease" dialog takes a reason; after "撤回成功" the renewal reads back with status
        // 3, "已撤回".
        Dialog reason = dialog(again, "removelease");
        ((EditText) reason.findViewById(R.id.yh_prompt_dialog_content_edt)).setText("房东改期");
        reason.findViewById(R.id.dialog_success).performClick();
        StandIn.idleUntil(() -> "撤回成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("撤回成功", ShadowToast.getTextOfLatestToast());
        FdLeaseBeanItem revoked = RetrofitUtils.getApiUrl().fdleasedetail(String.valueOf(house)).blockingFirst().getData().get(1);
        assertEquals(3, revoked.getStatus());
        assertEquals("已撤回", revoked.getStatus_str());

        // 退房 acts on a house's newest contract, so on the other house's, still in force.
        MerchFdLeaseActivity end = Robolectric.buildActivity(MerchFdLeaseActivity.class,
                new Intent(app, MerchFdLeaseActivity.class).putExtra("homeid", other)).setup().get();
        // The other house's screen waits for its single contract before "退房" is chosen.
        StandIn.idleUntil(() -> end.getListall().size() == 1);
        end.findViewById(R.id.tv_righttitle).performClick();
        choose(end, "moreFragment", "退房");
        HouseBackActivity back = opened(end, HouseBackActivity.class);
        // Submitting before date and reason are set gives "有必填项未填".
        back.findViewById(R.id.house_success).performClick();
        assertEquals("有必填项未填", ShadowToast.getTextOfLatestToast());
        back.findViewById(R.id.house_timelayout).performClick();
        // The check-out date picker is confirmed with "确认" through LeaseTest.pick; the reason
        // picker uses the default "确定".
        LeaseTest.pick("退房日期", "确认");
        back.findViewById(R.id.house_backlayout).performClick();
        pick("退房原因");
        back.findViewById(R.id.house_success).performClick();
        StandIn.idleUntil(back::isFinishing);
        assertEquals("退房成功", ShadowToast.getTextOfLatestToast());
        // The checked-out contract reads back with status 5, "已退房".
        FdLeaseBeanItem out = RetrofitUtils.getApiUrl().fdleasedetail(String.valueOf(other)).blockingFirst().getData().get(0);
        assertEquals(5, out.getStatus());
        assertEquals("已退房", out.getStatus_str());
    }

    /** Changes the stand-in's workbench row of the signed-in user, then fetches the user again as the Mine tab does. */
    @SuppressWarnings("unchecked")
    static void role(Object... kv) {
        // accountOf returns the backend's own account map, and its first workbench row is changed
        // in place, so later answers include the change; kv alternates key and value, and each key
        // must be a String.
        Map<String, Object> row = ((List<Map<String, Object>>) StandIn.backend.accountOf(MyApplition.user.getPhone()).get("workbench_list")).get(0);
        for (int i = 0; i < kv.length; i += 2) row.put((String) kv[i], kv[i + 1]);
        // The user is fetched again and stored in both places signIn stored it, so screens built
        // afterwards see the changed row.
        UserBean user = RetrofitUtils.getApiUrl().userMessage().blockingFirst().getData();
        MyApplition.user = user;
        MyApplition.appmessage.put("userbean", new Gson().toJson(user));
    }

    /** Enters a whole house of the branch in the district as EnteringHomeActivity sends it; answers its id. */
    static long wholeHouse(String branch, String district, int price, String title) {
        // The arguments follow the order addhomefull expects; the answer's data is the new house
        // id as text, parsed to a long, so a non-numeric answer throws NumberFormatException.
        return Long.parseLong(RetrofitUtils.getApiUrl().addhomefull(branch, district, "3", "", "301", 2, 1, 1, "89", "18", "3", 1,
                String.valueOf(price), "500", 1, 1, 1, "", "", "", "", "2026-12-01", title, "", "", "").blockingFirst().getData());
    }

    /** 房源管理 of a whole house, opened as HouseMenuListener opens it from the house list. */
    static HomeManageActivity manage(long house) {
        // The extras are those the list passes for an unlet whole house; homeid is sent as a
        // String.
        HomeManageActivity screen = Robolectric.buildActivity(HomeManageActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeManageActivity.class)
                .putExtra("souce", 1).putExtra("leasetype", "未出租").putExtra("hometype", 1).putExtra("isshow", 0)
                .putExtra("homeid", String.valueOf(house))).setup().get();
        // getAlldate turns non-null once the house detail has loaded, so callers can read it and
        // use its menus at once.
        StandIn.idleUntil(() -> screen.getAlldate() != null);
        return screen;
    }

    /** The dialog of the dialog fragment that the screen shows under the tag, once it shows. */
    static Dialog dialog(FragmentActivity screen, String tag) {
        // The fragment is found by its tag before its Dialog exists, so both are awaited; a
        // fragment under the tag that is not a DialogFragment makes the cast throw.
        StandIn.idleUntil(() -> screen.getSupportFragmentManager().findFragmentByTag(tag) != null
                && ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag)).getDialog() != null);
        return ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    /** The row of the list that shows the text. */
    static View item(RecyclerView list, String text) {
        // The assert gives a readable message instead of a NullPointerException; climbing to the
        // list's direct child reaches the row whose click listener acts.
        View item = withText(list, text);
        assertTrue("the list shows " + text, item != null);
        while (item.getParent() != list) item = (View) item.getParent();
        return item;
    }

    /** Taps the entry of the screen's LeaseMoreDialogFragment menu that shows the text. */
    static void choose(FragmentActivity screen, String tag, String entry) {
        // Entries are awaited because the menu's rows can be bound after the dialog shows.
        RecyclerView items = dialog(screen, tag).findViewById(R.id.moredialog_rv);
        StandIn.idleUntil(() -> withText(items, entry) != null);
        item(items, entry).performClick();
    }

    /** Turns the picker's wheel (0 the first) to the item, then confirms the picker. */
    static void wheel(String title, int wheel, int item) {
        // WheelViews are collected depth-first in layout order; the chosen one moves item steps
        // from its current item, so from 0 an item of 2 selects index 2, and the picker is then
        // confirmed with "确定".
        StandIn.idleUntil(() -> dialogWith(title) != null);
        List<WheelView> wheels = new java.util.ArrayList<>();
        wheels(dialogWith(title), wheels);
        wheels.get(wheel).setCurrentItem(wheels.get(wheel).getCurrentItem() + item);
        pick(title);
    }

    /**
     * A WheelView is collected without searching inside it; other groups are searched child by
     * child.
     */
    static void wheels(View view, List<WheelView> found) {
        if (view instanceof WheelView) found.add((WheelView) view);
        else if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) wheels(((ViewGroup) view).getChildAt(i), found);
    }

    /** Where the house of this price sits in the list's groups: district, record, room. */
    static boolean find(MerchHouseListActivity list, int price, int[] at) {
        // Groups, records and rooms are scanned in order, and the first room with the price wins,
        // so for group 1, record 0, room 2 at becomes {1, 0, 2}.
        for (int i = 0; i < list.getListall().size(); i++) {
            MerchAllBean group = list.getListall().get(i);
            for (int j = 0; j < group.getHousebig().size(); j++) {
                List<MerchHomeBean.DataListBean> rooms = group.getHousebig().get(j).getHousesmil();
                for (int k = 0; k < rooms.size(); k++)
                    if (rooms.get(k).getPrice() == price) {
                        at[0] = i;
                        at[1] = j;
                        at[2] = k;
                        return true;
                    }
            }
        }
        // Without a match at keeps its earlier values and false lets idleUntil keep waiting.
        return false;
    }
}
