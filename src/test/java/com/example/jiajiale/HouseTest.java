package com.example.jiajiale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import androidx.recyclerview.widget.RecyclerView;

import com.example.jiajiale.activity.EnteringHomeActivity;
import com.example.jiajiale.activity.HomeDetailActivity;
import com.example.jiajiale.activity.HomeManageActivity;
import com.example.jiajiale.activity.MerchHouseListActivity;
import com.example.jiajiale.bean.MerchAllBean;
import com.example.jiajiale.bean.MerchHomeBean;
import com.example.jiajiale.bean.UserBean;
import com.example.jiajiale.fragment.QueryFragment;
import com.example.jiajiale.network.ApiUrl;
import com.example.jiajiale.network.Utils.RetrofitUtils;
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

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

@RunWith(RobolectricTestRunner.class)
public class HouseTest {

    /** Signs up and in against the stand-in, keeps the user as LoginActivity does, and picks the workbench row as MineFragment does. */
    static void signIn() {
        StandIn.start();
        MyApplition.appmessage.put("guidance", true);
        ApiUrl api = RetrofitUtils.getApiUrl();
        String phone = "137" + (10000000 + (int) (Math.random() * 89999999));
        api.getPhoneCode(phone).blockingFirst();
        api.userRegister("经纪人", phone, "12345678", StandIn.backend.smsCode(phone)).blockingFirst();
        UserBean user = api.loginPassword(phone, "12345678").blockingFirst().getData();
        MyApplition.appmessage.put("token", user.getToken());
        MyApplition.appmessage.put("logintype", true);
        MyApplition.appmessage.put("userbean", new Gson().toJson(user));
        MyApplition.user = user;
        MyApplition.appmessage.put("adminetoken", user.workbench_list.get(0).getToken());
        MyApplition.itempos = 0;
    }

    /** Posts form fields to a stand-in path as the signed-in user. */
    static void post(String path, String... fields) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) form.add(fields[i], fields[i + 1]);
        new OkHttpClient().newCall(new Request.Builder().url(StandIn.backend.url() + path)
                .header("user_token", MyApplition.user.getToken()).post(form.build()).build()).execute().close();
    }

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
        StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), title) != null);
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
    }

    static View row(RecyclerView list, int position) {
        StandIn.idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The screen that the last tap started, checked to be the expected one and started with the tap's Intent. */
    static <T extends Activity> T opened(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** Waits for the stand-in's answer to fill the view, then checks what it shows. */
    static void shows(Activity screen, int id, String text) {
        TextView view = screen.findViewById(id);
        StandIn.idleUntil(() -> view.getText().toString().equals(text));
        assertEquals(text, view.getText().toString());
    }

    @Test
    public void aWholeHouseEnteredThroughItsScreenShowsInTheListAndOpensInItsDetail() {
        signIn();
        Application app = RuntimeEnvironment.getApplication();
        String title = "整租" + System.nanoTime() % 1000000;
        int price = 1000 + (int) (Math.random() * 8000);
        MerchHouseListActivity list = Robolectric.buildActivity(MerchHouseListActivity.class,
                new Intent(app, MerchHouseListActivity.class).putExtra("merchname", "示例商户")).setup().get();
        list.findViewById(R.id.merch_recordhome).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.record_one).performClick();
        Intent toEntry = shadowOf(list).getNextStartedActivity();
        EnteringHomeActivity entry = Robolectric.buildActivity(EnteringHomeActivity.class, toEntry).setup().get();

        EditText plot = entry.findViewById(R.id.enter_name);
        plot.requestFocus();
        plot.setText("曲江池小区");
        row(entry.findViewById(R.id.address_rv), 0).performClick();
        ((EditText) entry.findViewById(R.id.enter_title)).setText(title);
        ((EditText) entry.findViewById(R.id.enter_lou_one)).setText("3");
        ((EditText) entry.findViewById(R.id.enter_lou_three)).setText("301");
        ((EditText) entry.findViewById(R.id.enter_money)).setText(String.valueOf(price));
        ((EditText) entry.findViewById(R.id.enter_dingmoney)).setText("500");
        ((EditText) entry.findViewById(R.id.enter_homesize)).setText("89");
        for (int wheels : new int[]{R.id.enter_hometypelayout, R.id.enter_tierlayout, R.id.enter_paytypelayout}) {
            entry.findViewById(wheels).performClick();
            shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.cash_ok_tv).performClick();
        }
        entry.findViewById(R.id.enter_storelayout).performClick();
        pick("所属店铺");
        entry.findViewById(R.id.enter_homeuplayout).performClick();
        pick("房间朝向");
        entry.findViewById(R.id.enter_success).performClick();
        StandIn.idleUntil(entry::isFinishing);
        shadowOf(list).receiveResult(toEntry, shadowOf(entry).getResultCode(), shadowOf(entry).getResultIntent());

        int[] at = new int[3];
        StandIn.idleUntil(() -> find(list, price, at));
        assertTrue("the entered house is listed", find(list, price, at));
        View group = row(list.findViewById(R.id.myhome_rv), at[0]);
        View record = row(group.findViewById(R.id.merch_homerv), at[1]);
        row(record.findViewById(R.id.merch_homeitemrv), at[2]).performClick();
        StandIn.idleUntil(() -> list.getSupportFragmentManager().findFragmentByTag("moreFragment") != null);
        DialogFragment menu = (DialogFragment) list.getSupportFragmentManager().findFragmentByTag("moreFragment");
        RecyclerView items = menu.getDialog().findViewById(R.id.moredialog_rv);
        for (int i = 0; i < items.getChildCount(); i++)
            if (withText(items.getChildAt(i), "房源管理") != null) items.getChildAt(i).performClick();

        HomeManageActivity detail = opened(list, HomeManageActivity.class);
        long id = list.getListall().get(at[0]).getHousebig().get(at[1]).getHousesmil().get(at[2]).getId();
        shows(detail, R.id.home_idtv, "房源编号:" + id);
        assertTrue(((TextView) detail.findViewById(R.id.manhome_title)).getText().toString().endsWith(title));
        assertEquals("89.0㎡", ((TextView) detail.findViewById(R.id.lease_homesize)).getText().toString());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.bottombar)).getChildAt(1).performClick();
        RecyclerView homes = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof QueryFragment).findFirst().get().requireView().findViewById(R.id.tuijianrv);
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
        signIn();
        EnteringHomeActivity entry = Robolectric.buildActivity(EnteringHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EnteringHomeActivity.class).putExtra("isfull", true)).setup().get();
        ((EditText) entry.findViewById(R.id.enter_name)).setText("曲江池小区");
        entry.findViewById(R.id.enter_success).performClick();
        assertEquals("请从小区弹框里选择小区", ShadowToast.getTextOfLatestToast());
        assertFalse(entry.isFinishing());
    }

    /** Where the house of this price sits in the list's groups: district, record, room. */
    static boolean find(MerchHouseListActivity list, int price, int[] at) {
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
        return false;
    }
}
