/*
 * Runs one parameterized Robolectric test for each activity declared in the app manifest.
 * screens() reads the manifest for activity names, extras() supplies the intent extras each
 * activity's callers pass, and startsAndShowsItsData builds and sets up the activity. Before each
 * test, signIn fills MyApplition's shared state with a user registered and logged in against
 * StandIn.backend, and countRxWork hooks Rx scheduling so the static pending counter tracks
 * unfinished work. The test waits until pending is zero, turns every FragmentPagerAdapter pager in
 * the view tree through its pages, and asserts the activity did not finish itself.
 */
package com.example.jiajiale;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.jiajiale.activity.BingdingPhoneActivity;
import com.example.jiajiale.activity.LoginActivity;
import com.example.jiajiale.bean.UserBean;
import com.example.jiajiale.network.ApiUrl;
import com.example.jiajiale.network.Utils.RetrofitUtils;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;

import java.io.Serializable;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.Backend;
import io.reactivex.plugins.RxJavaPlugins;

/** Starts every screen of the manifest, signed in, with the extras its callers give, and waits for the stand-in's answers. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Counts Rx tasks that have been scheduled but not yet run once. The schedule hook raises it,
     * the first run lowers it, setUp resets it to zero, and the wait conditions poll it.
     */
    static final AtomicInteger pending = new AtomicInteger();
    /**
     * Holds the login response data as JSON and is kept across tests, so registration happens once
     * per backend. signedInOn records which StandIn.backend that login belongs to, and a different
     * instance forces a fresh register and login.
     */
    static String userJson;
    static Backend signedInOn;

    /**
     * Packs alternating key and value arguments into one flat array, which startsAndShowsItsData
     * reads two at a time. An odd count would make that loop read past the end.
     */
    static Object[] a(Object... keysAndValues) {
        return keysAndValues;
    }

    /**
     * Resolves type relative to com.example.jiajiale.bean, so a nested class needs its binary name
     * with $, as in SignMessBean$HouseBean. Gson then fills only the fields that class declares.
     */
    static Object bean(String type, String json) throws ClassNotFoundException {
        return new Gson().fromJson(json, Class.forName("com.example.jiajiale.bean." + type));
    }

    /**
     * Returns an ArrayList, which is Serializable, so put() can pass it through its last branch.
     */
    static ArrayList<Object> list(Object... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    /** The extras that each screen's callers put, with plausible values. */
    static Object[] extras(String screen) throws Exception {
        // One house JSON is shared by several bean types. Gson ignores the keys a type does not
        // declare, so each bean takes only the fields it knows.
        String house = "{id:1,house_info_all:'雁塔区 高新花园 1-1-101',cover:'',peopleimg:[],cqlistimg:[],houseid:'1'}";
        // The switch is keyed by simple class name. Screens whose callers send the same extras
        // share a case, and any screen without a case falls to default, which returns an empty
        // array so the put loop adds nothing.
        switch (screen) {
            case "AddBillActivity": return a("leaseid", "1", "toptitle", "添加账单");
            case "AddFdMessActivity": return a("islight", false, "istype", "纸质", "homemess", bean("SignMessBean$HouseBean", house));
            case "AddJJClientMessActivity": return a("signtype", 0, "usermess", bean("FdUserBean", house), "housemess", bean("HomeMessBean", house),
                    "odername", "", "odersex", "", "oderphone", "");
            case "AgreementActivity": return a("isreset", "注册");
            case "BigImageActivity": return a("leasename", "照片预览", "images", list(bean("PhotoAllBean", "{imgurl:'a.jpg'}")), "position", 0);
            case "BillLookActivity": return a("billlist", list(), "signtype", false, "allbean", bean("SignBean", "{orderid:-1,homeid:1}"), "isrelet", false, "branchid", "91");
            case "BillManageActivity": return a("housename", "高新花园", "housesize", "89m²", "housetype", "2室1厅", "houseup", "3/18", "leasetime", "2024-01-01至2025-01-01",
                    "leaseid", 1L, "islight", 0);
            case "BingdingPhoneActivity": return a("opid", "wx-open-id");
            case "CheckPhotoActivity": return a("alldata", list(bean("NewHomeDetailBean$AtlasBean", "{name:'客厅',list:[{}]}")),
                    "imglist", list(bean("NewHomeImgBean", "{name:'客厅',imgurl:''}")), "cutsize", 0);
            case "CleanRecordActivity": return a("homeid", 1L, "homeimg", "", "hometitle", "高新花园", "homedestion", "南", "homedestionname", "雁塔区", "homesoure", 0);
            case "DissBillActivity": return a("homename", "高新花园", "homemess", "89m²", "homeprice", "2000", "billids", "1", "billnumber", 1);
            case "ElectrSignActivity": case "SignActivity": return a("isall", false, "houseimg", "", "housetitle", "高新花园", "housesize", "89m²", "houselabel", "",
                    "houseprice", "2000", "houseid", 1L, "orderid", -1L, "isstatus", false, "username", "张三", "userphone", "13900000000", "usersex", "男",
                    "cardtype", 1, "cardcode", "610100199001010011", "userstate", "中国", "useraddress", "西安", "cardimg", list(), "branchid", "91");
            case "EnteringOldHomeActivity": return a("usermess", bean("FdUserBean", house));
            case "FdLightSignActivity": case "FdSignActivity": return a("homemess", bean("SignMessBean$HouseBean", house), "usermess", bean("FdUserBean", house),
                    "isall", false, "isupdata", false, "isoldid", "");
            case "FillMessActivity": return a("fillmess", "业主");
            case "HomeBrandActivity": return a("brandid", bean("BuniseBean", "{id:1,name:'品牌'}"));
            case "HomeDetailActivity": return a("homeid", 1L, "myorpub", "普通");
            case "HomeLocalActivity": case "HomeMarkActivity": return a("locallist", list(), "isjj", false);
            case "HomeManageActivity": return a("souce", 0, "leasetype", "整租", "hometype", 0, "isshow", 0, "homeid", "1", "homemasth", "1");
            case "HomeManageJJActivity": return a("houseid", "1", "isone", true, "bighomeid", "1", "hometype", 0, "isshow", 0);
            case "HomeManagePTActivity": return a("leasetype", "整租", "hometype", 0, "homeid", "1");
            case "HouseBackActivity": return a("isfdlease", false, "leaseall", list(bean("LeaseBean", "{id:1,house:" + house + "}")));
            case "ItemHomeActivity": case "JJItemHomeActivity": return a("homeid", "1", "homemasth", "1");
            case "JJHomeEditActivity": case "OldHomeManageActivity": case "OneLineManageActivity": return a("homeid", "1");
            case "JuElectrSignActivity": case "JuSignActivity": return a("usermess", bean("FdUserBean", house), "clientmess", bean("FdUserBean", house),
                    "housemess", bean("HomeMessBean", house));
            case "LeaseExamineActivity": return a("exaname", "线索管理");
            case "LookPVActivity": return a("images", list(bean("FullHomeBean$FilesListBean", "{file_type:1,label:'客厅'}")), "position", 0);
            case "MerchHouseListActivity": return a("merchname", "居间");
            case "MerchLeaseActivity": return a("homeid", 1L, "hometitle", "高新花园");
            case "MyHomesActivity": return a("titlestatu", "平台", "ischeck", false);
            case "OldHomeEditActivity": return a("homeid", "1", "resultdata", bean("OldHomeDetailManBean", "{id:1}"));
            case "OldSignActivity": return a("cquser", list(), "buyuser", list(), "homedata", bean("OldHouseBean", house));
            case "OldSignCqActivity": return a("homedata", bean("OldHouseBean", house));
            case "OldSignGmActivity": return a("cquser", list(), "homedata", bean("OldHouseBean", house));
            case "OldSingLookActivity": return a("islook", true, "oldsignurl", "about:blank");
            case "PayDingActivity": return a("recomid", 1L, "recomstatu", true, "ispays", true, "hometitle", "高新花园");
            // The video URL is built from the StandIn backend's own url, so the player requests
            // the file from that server.
            case "PlayVideoActivity": return a("videourl", StandIn.backend.url() + "house.mp4");
            case "RecommendActivity": return a("hometitle", "推荐");
            case "ReserveHomeActivity": return a("istype", true, "houseimg", "", "housetitle", "高新花园", "housesize", "89m²", "houseprice", "2000", "recomid", 1L, "isresever", false);
            case "ShowUpActivity": return a("homeid", 1L, "homeimg", "", "hometitle", "高新花园", "havatype", 0, "homesoure", 0);
            case "StatNumberActivity": return a("stattype", "客户统计", "isstatus", false);
            case "StatUserActivity": return a("mangername", "李四", "mangerid", "1", "isstatus", false);
            case "StewardWordActivity": return a("toptitle", "商户", "smailtv", "示例商户", "isclientcut", 1);
            case "TenantDetailActivity": return a("name", "张三", "sex", "男", "phone", "13900000000", "type", 1, "code", "610100199001010011", "state", "中国",
                    "address", "西安", "images", list(), "imagescode", "", "leaseid", 1L, "leasestatu", "普通", "leaseurgent", "父亲-张大-13900000001");
            case "TenantManageActivity": return a("signtype", 0, "housemess", bean("SignMessBean", "{house:" + house + "}"), "customsid", 0);
            default: return a();
        }
    }

    /**
     * Names each run after its manifest path, for example activity.LoginActivity.
     */
    @Parameters(name = "{0}")
    public static List<Object[]> screens() throws Exception {
        // The path is relative to the working directory, so the manifest is found only when tests
        // run from the module directory.
        String manifest = new String(Files.readAllBytes(Paths.get("src/main/AndroidManifest.xml")), "UTF-8");
        // A match such as <activity android:name=".activity.LoginActivity" yields
        // activity.LoginActivity. Only names that start with a dot and directly follow "<activity
        // " are matched, so a fully qualified name, or another attribute placed first, is skipped.
        Matcher m = Pattern.compile("<activity android:name=\"\\.([\\w.]+)\"").matcher(manifest);
        List<Object[]> all = new ArrayList<>();
        // Left out: WXEntryActivity is opened by WeChat only.
        while (m.find()) if (!m.group(1).equals("wxapi.WXEntryActivity")) all.add(new Object[]{m.group(1)});
        return all;
    }

    private final String screen;

    public ScreensTest(String screen) {
        this.screen = screen;
    }

    /** Signs in as LoginActivity does, with a user the stand-in made on register and login. */
    static void signIn() {
        StandIn.start();
        MyApplition.appmessage.put("guidance", true);
        // Registers again when nothing is cached or when StandIn.start() has produced a new
        // backend that does not know the cached user.
        if (userJson == null || signedInOn != StandIn.backend) {
            signedInOn = StandIn.backend;
            ApiUrl api = RetrofitUtils.getApiUrl();
            // Math.random() is below 1, so the suffix ranges from 1000 to 9998 and the number
            // always has 11 digits, such as 13900004321.
            String phone = "1390000" + (1000 + (int) (Math.random() * 8999));
            // Asks for a code first, because the register call needs the code sent to this phone.
            // blockingFirst makes each call finish before the next one starts.
            api.getPhoneCode(phone).blockingFirst();
            api.userRegister("屏幕", phone, "12345678", StandIn.backend.smsCode(phone)).blockingFirst();
            // Re-serializes the response data so that the cache and the userbean entry hold the
            // same JSON form.
            userJson = new Gson().toJson(api.loginPassword(phone, "12345678").blockingFirst().getData());
        }
        // Each test deserializes a fresh UserBean, so changes one screen made to MyApplition.user
        // do not carry over to the next screen.
        UserBean user = new Gson().fromJson(userJson, UserBean.class);
        MyApplition.appmessage.put("token", user.getToken());
        MyApplition.appmessage.put("logintype", true);
        MyApplition.appmessage.put("userbean", userJson);
        MyApplition.user = user;
    }

    /** Counts the work handed to Rx schedulers (calls to the stand-in and their answers) until it has run once. */
    static void countRxWork() {
        // The handler wraps every Runnable given to an Rx scheduler. The count rises when the work
        // is scheduled, not when it runs.
        RxJavaPlugins.setScheduleHandler(run -> {
            pending.incrementAndGet();
            AtomicBoolean ran = new AtomicBoolean();
            return () -> {
                try {
                    run.run();
                } finally {
                    // compareAndSet lowers the count only once, even if the wrapper runs
                    // repeatedly as a periodic task. Because this is in finally, a task that
                    // throws still lets pending fall back.
                    if (ran.compareAndSet(false, true)) pending.decrementAndGet();
                }
            };
        });
    }

    @Before
    public void setUp() {
        // Sign-in comes before the counter is reset and the hook installed, so its blocking
        // register and login calls never count as pending.
        signIn();
        pending.set(0);
        countRxWork();
    }

    @After
    public void tearDown() {
        // Removes the schedule handler and any other Rx plugin, so later tests schedule normally.
        RxJavaPlugins.reset();
    }

    @Test
    public void startsAndShowsItsData() throws Exception {
        // screen holds the manifest name relative to the app package, so prefixing the package
        // gives the full class name.
        Class<?> type = Class.forName("com.example.jiajiale." + screen);
        Intent intent = new Intent(MyApplition.AppContext, type);
        if (type == BingdingPhoneActivity.class) Robolectric.setupActivity(LoginActivity.class); // opened from the login screen
        Object[] extras = extras(type.getSimpleName());
        // Adds each key and value pair from extras through put(), which picks the typed putExtra
        // overload.
        for (int i = 0; i < extras.length; i += 2) put(intent, (String) extras[i], extras[i + 1]);
        @SuppressWarnings("unchecked")
        Activity activity = Robolectric.buildActivity((Class<Activity>) type, intent).setup().get();
        // Waits until every counted Rx task, including the answers to the screen's requests, has
        // run once.
        StandIn.idleUntil(() -> pending.get() == 0);
        showPages(activity.getWindow().getDecorView());
        assertFalse(screen + " finished", activity.isFinishing());
    }

    /** Turns each pager of the screen, and of the fragments it shows, to each of its pages. */
    static void showPages(View view) {
        // Only pagers with a FragmentPagerAdapter are turned. Any other view is just searched
        // further for children.
        if (view instanceof ViewPager && ((ViewPager) view).getAdapter() instanceof FragmentPagerAdapter) {
            ViewPager pager = (ViewPager) view;
            for (int i = 0; i < pager.getAdapter().getCount(); i++) {
                // Without smooth scrolling the page switch happens at once. Waiting after each
                // switch lets that page's fragment get its answers before the next page.
                pager.setCurrentItem(i, false);
                StandIn.idleUntil(() -> pending.get() == 0);
            }
        }
        // Recursing after paging visits the fragment views the pager has added, including pagers
        // nested inside them.
        showChildren(view);
    }

    static void showChildren(View view) {
        if (view instanceof ViewGroup)
            for (View child : children((ViewGroup) view)) showPages(child);
    }

    static View[] children(ViewGroup group) {
        // Takes a snapshot of the children before recursing, because turning a pager can add or
        // remove child views while the loop runs.
        View[] all = new View[group.getChildCount()];
        for (int i = 0; i < all.length; i++) all[i] = group.getChildAt(i);
        return all;
    }

    static void put(Intent intent, String key, Object value) {
        // Boxed numbers go to the primitive overloads, so a screen reading getLongExtra finds the
        // long it expects. For example, 1L for homeid is stored as a long, not an int. Any other
        // value is cast to Serializable, which throws for a type that does not implement it.
        if (value instanceof Long) intent.putExtra(key, (long) value);
        else if (value instanceof Integer) intent.putExtra(key, (int) value);
        else if (value instanceof Boolean) intent.putExtra(key, (boolean) value);
        else if (value instanceof String) intent.putExtra(key, (String) value);
        else intent.putExtra(key, (Serializable) value);
    }
}
