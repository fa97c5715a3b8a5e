/*
 * Robolectric journeys through the account screens. Each test builds real activities, taps views,
 * types into fields and lets StandIn.backend answer the network calls. Tests then check toasts,
 * MyApplition.user and the accounts the backend keeps. Helpers supply what the JVM lacks: SMS
 * codes read back from the backend, WeChat's authorization answer delivered through its SDK, and a
 * picked photo returned as the picture selector's result. setUp makes every journey start signed
 * out, and freshPhone gives each test its own phone number so accounts do not collide.
 */
package com.example.jiajiale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.example.jiajiale.activity.AboutUsActivity;
import com.example.jiajiale.activity.AgreementActivity;
import com.example.jiajiale.activity.BingdingPhoneActivity;
import com.example.jiajiale.activity.CityActivity;
import com.example.jiajiale.activity.LoginActivity;
import com.example.jiajiale.activity.NewBankCardActivity;
import com.example.jiajiale.activity.PayPassActivity;
import com.example.jiajiale.activity.PayPasswordActivity;
import com.example.jiajiale.activity.RegisterActivity;
import com.example.jiajiale.activity.SettingActivity;
import com.example.jiajiale.activity.UpdataNameActivity;
import com.example.jiajiale.activity.UpdataPhoneActivity;
import com.example.jiajiale.activity.UserMessageActivity;
import com.example.jiajiale.activity.WriteOffActivity;
import com.example.jiajiale.bean.CityStateBean;
import com.example.jiajiale.bean.UserBean;
import com.example.jiajiale.network.Utils.RetrofitUtils;
import com.example.jiajiale.utils.Const;
import com.example.jiajiale.wxapi.WXEntryActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import backend.Backend;

/**
 * Robolectric shadows the Android classes, so toasts, started intents and activity results can be
 * read back in the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Shared by every test in the run and only ever incremented, so two calls in the same
     * millisecond still get different numbers.
     */
    private static int count;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Runs before every test: StandIn.start is called, the guidance preference is set to true,
        // and any user left by an earlier test is cleared.
        StandIn.start();
        MyApplition.appmessage.put("guidance", true);
        MyApplition.user = null;
    }

    private static String freshPhone() {
        // Builds 139 plus eight digits from (millis × 10 + counter) mod 10^8. Millis ending in
        // 12345678 with counter 3 give ...123456783, kept as 23456783, so the phone is
        // 13923456783.
        return String.format("139%08d", (System.currentTimeMillis() * 10 + count++) % 100000000);
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static void signIn(LoginActivity login, String phone, String password) {
        type(login, R.id.login_phone, phone);
        type(login, R.id.login_password, password);
        // Taps the agreement control before the login button; the WeChat journey shows that the
        // login screen refuses to proceed without it.
        login.findViewById(R.id.register_check).performClick();
        login.findViewById(R.id.login_bottom).performClick();
    }

    private static String toast() {
        // Only the latest toast is visible, so each check has to run before the next toast
        // replaces it.
        return ShadowToast.getTextOfLatestToast();
    }

    /** The screens take a tap on these buttons only a second after the last one (Utils.isFastClick). */
    private static void tapSlowly(View button) throws InterruptedException {
        // Sleeps a full second of real time before each tap, so tests that use it are slower by at
        // least that much per tap.
        Thread.sleep(1000);
        button.performClick();
    }

    /** Waits for the SMS code that the tap asked the stand-in to send to the phone, and types it. */
    private static void typeCode(Activity screen, int id, String phone) {
        // The code is read twice, once to end the wait and once to type it, so the backend must
        // keep it for that phone between the reads.
        StandIn.idleUntil(() -> StandIn.backend.smsCode(phone) != null);
        type(screen, id, StandIn.backend.smsCode(phone));
    }

    /** What the device and the app's start give: WeChat installed, and the API that MyApplition registers. */
    private void weChat() {
        // Installs a package under WeChat's name with one signature, so the SDK finds WeChat on
        // the device.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature("00")};
        shadowOf(app.getPackageManager()).installPackage(weChat);
        // The third argument of createWXAPI turns on the SDK's signature check.
        Const.wx_api = WXAPIFactory.createWXAPI(app, "YOUR_WX_APP_ID", true);
    }

    /** WeChat's answer to the app's authorization request, sent through WeChat's SDK to wxapi/WXEntryActivity. */
    private void weChatAnswers(String code) {
        // Builds an OK SendAuth response carrying the given code. The tests reuse one code to come
        // back as the same WeChat user.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        resp.state = "wechat_sdk_demo_test";
        // Packs the response into a bundle and lets the SDK's MMessageActV2.send start the app's
        // entry activity, as WeChat would.
        MMessageActV2.Args answer = new MMessageActV2.Args();
        answer.targetPkgName = app.getPackageName();
        answer.content = "weixin://sendresp";
        answer.bundle = new Bundle();
        resp.toBundle(answer.bundle);
        MMessageActV2.send(app, answer);
        // Robolectric only records the started intent. The token extra is added to it by hand, and
        // the assert checks that the SDK routed it to WXEntryActivity.
        Intent toEntry = shadowOf(app).getNextStartedActivity().putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        assertEquals(WXEntryActivity.class.getName(), toEntry.getComponent().getClassName());
        // setup runs the full create-to-resume lifecycle, so the entry activity handles the answer
        // at once.
        Robolectric.buildActivity(WXEntryActivity.class, toEntry).setup();
    }

    /** Taps a photo slot and hands back a picked, cropped photo as the picture selector does (which opens only 800 ms after its last opening). */
    private static void pickPhoto(Activity screen, int slot) throws IOException, InterruptedException {
        // Waits 800 ms of real time so the picker opens again when one test picks several photos
        // in a row.
        Thread.sleep(800);
        screen.findViewById(slot).performClick();
        // Takes the pending startActivityForResult intent and checks by class name that it targets
        // the picture selector's activity.
        ShadowActivity.IntentForResult toPicker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals("com.luck.picture.lib.PictureSelectorActivity", toPicker.intent.getComponent().getClassName());
        File photo = File.createTempFile("photo", ".jpg");
        // Writes a real 4x4 RGB JPEG to a temp file, so reading the path yields valid image data.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        // The media is marked as cropped, with its cut path set to the same file, so a screen
        // reading either path gets the photo.
        media.setCutPath(photo.getPath());
        media.setCut(true);
        media.setMimeType("image/jpeg");
        // Delivers RESULT_OK packed the way the selector packs its own result, which triggers the
        // screen's onActivityResult.
        shadowOf(screen).receiveResult(toPicker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(media))));
    }

    /** Confirms the picker that the tap opened, once its title shows. */
    private static void pick(String title, String submit) {
        // Delegates to HouseTest so both test classes confirm pickers the same way.
        HouseTest.pick(title, submit);
    }

    /** Types a six-digit withdrawal password on the screen's own keyboard. */
    private static void keys(PayPassActivity screen, String digits) {
        // Taps the key whose text equals each digit under R.id.key_board. Entry therefore goes
        // through the screen's keyboard listener, not a direct setText.
        for (char d : digits.toCharArray()) HouseTest.withText(screen.findViewById(R.id.key_board), String.valueOf(d)).performClick();
    }

    // J1, J3
    @Test
    public void signingUpWithAnSmsCodeThenInWithThePasswordShowsTheUserOnTheMineTab() {
        String phone = freshPhone();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.bottombar)).getChildAt(2).performClick();
        // The third bottom-bar child has shown the Mine tab; its sign-in entry starts the login
        // screen, which is then built from the recorded intent.
        main.findViewById(R.id.gouser_mine).performClick();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        login.findViewById(R.id.righttv).performClick();
        // Each next screen is built from the intent the previous screen recorded, so its extras
        // reach the new activity.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        type(register, R.id.register_name, "小王");
        type(register, R.id.register_phone, phone);
        register.findViewById(R.id.register_code_tv).performClick();
        // Requesting the code is asynchronous; the wait ends once the backend holds an SMS code
        // for this phone.
        StandIn.idleUntil(() -> StandIn.backend.smsCode(phone) != null);
        type(register, R.id.register_code, StandIn.backend.smsCode(phone));
        type(register, R.id.register_password, "secret123");
        type(register, R.id.register_password_algin, "secret123");
        register.findViewById(R.id.register_check).performClick();
        register.findViewById(R.id.register_success).performClick();
        // Registration ends by finishing the register screen, and only then is the success toast
        // checked.
        StandIn.idleUntil(register::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());

        // Signs in on the same login screen that was opened before registering.
        signIn(login, phone, "secret123");
        StandIn.idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        // Keeps the signed-in user object so the next wait can tell when MainActivity's refetch
        // has replaced it.
        UserBean signedIn = MyApplition.user;
        MainActivity home = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        // MainActivity asks for the user again; the stand-in answers it only by the token the call carries.
        StandIn.idleUntil(() -> MyApplition.user != signedIn);
        assertNotNull(MyApplition.user);
        assertEquals(phone, MyApplition.user.getPhone());
        assertEquals("小王", ((TextView) home.findViewById(R.id.username_mine)).getText().toString());

        // The app's restart reads the signed-in user back from the preferences.
        MyApplition.user = null;
        ((MyApplition) RuntimeEnvironment.getApplication()).onCreate();
        assertEquals(phone, MyApplition.user.getPhone());
    }

    @Test
    public void aWrongPasswordShowsTheStandInsMessage() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A freshly made phone has no account, so any password fails; the test checks the
        // backend's exact message and that no user is set.
        signIn(login, freshPhone(), "notmypass");
        StandIn.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(MyApplition.user);
    }

    @Test
    public void aCallWithATokenTheStandInDoesNotKnowSignsTheUserOut() {
        // Marks the app as signed in with a token the backend never issued and a bare UserBean,
        // before MainActivity starts.
        MyApplition.appmessage.put("logintype", true);
        MyApplition.appmessage.put("token", "stale");
        MyApplition.user = new UserBean();
        Robolectric.buildActivity(MainActivity.class).setup();
        // The rejected call clears the user, writes logintype as false and starts LoginActivity,
        // recorded on the application rather than on the activity.
        StandIn.idleUntil(() -> MyApplition.user == null);
        assertNull(MyApplition.user);
        // The default passed here is true, so the assert passes only if false was actually
        // written.
        assertFalse((Boolean) MyApplition.appmessage.getSharedPreference("logintype", true));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aFailedCallShowsAReadableMessage() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_phone, freshPhone());
        // Keeps the port so a new Backend can start on it in the finally block whatever happens,
        // and later tests still reach it.
        int port = URI.create(StandIn.backend.url()).getPort();
        StandIn.backend.stop();
        try {
            // Asking for a login code while the backend is stopped makes the call fail at the
            // connection.
            login.findViewById(R.id.login_code_tv).performClick();
            StandIn.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        } finally {
            StandIn.backend = new Backend().start(port);
        }
        assertEquals("网络连接异常,请检查您的网络状态,稍后重试", ShadowToast.getTextOfLatestToast());
    }

    // J2
    @Test
    public void aNewWeChatUserBindsAPhoneThenSignsStraightInWithWeChat() {
        weChat();
        String phone = freshPhone(), code = "wxcode" + phone;
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A tap before the agreement is ticked only shows the reminder toast.
        login.findViewById(R.id.wechat_login).performClick();
        assertEquals("请先勾选同意协议服务", toast());
        login.findViewById(R.id.register_check).performClick();
        login.findViewById(R.id.wechat_login).performClick();
        // The same code is sent again further down, so both sign-ins belong to one WeChat user.
        weChatAnswers(code);
        StandIn.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        // A WeChat user with no phone yet is sent to the phone-binding screen, and the login
        // screen closes.
        BingdingPhoneActivity bind = HouseTest.opened(login, BingdingPhoneActivity.class);
        assertTrue("the login screen closes", login.isFinishing());
        // Tapping bind with an empty phone field only shows a reminder.
        bind.findViewById(R.id.bind_phone_tv).performClick();
        assertEquals("请先输入手机号码", toast());
        type(bind, R.id.login_phone, phone);
        bind.findViewById(R.id.login_code_tv).performClick();
        typeCode(bind, R.id.login_code, phone);
        bind.findViewById(R.id.bind_phone_tv).performClick();
        StandIn.idleUntil(bind::isFinishing);
        assertEquals(phone, MyApplition.user.getPhone());
        // The openid saved in preferences must equal the one the backend stored on the account,
        // which ties the WeChat user to this phone.
        String openid = MyApplition.appmessage.getSharedPreference("wxopenid", "").toString();
        assertEquals("the stand-in keeps the WeChat user on the account", openid, StandIn.backend.accountOf(phone).get("openid"));

        // Signed out, the same WeChat user signs straight in.
        MyApplition.user = null;
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        again.findViewById(R.id.register_check).performClick();
        again.findViewById(R.id.wechat_login).performClick();
        weChatAnswers(code);
        // With the phone bound, the second answer signs in directly, without the binding screen.
        StandIn.idleUntil(() -> MyApplition.user != null);
        assertEquals("登录成功", toast());
        assertEquals(phone, MyApplition.user.getPhone());
        assertTrue(again.isFinishing());
    }

    // J4
    @Test
    public void aSignedInUserChangesHerPasswordAndSignsInWithTheNewOne() {
        // HouseTest.signIn leaves a signed-in MyApplition.user that has a phone.
        HouseTest.signIn();
        String phone = MyApplition.user.getPhone();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.rl_bound_updapass).performClick();
        // The change-password flow reuses RegisterActivity, titled for the change and pre-filled
        // with the user's phone.
        RegisterActivity change = HouseTest.opened(settings, RegisterActivity.class);
        HouseTest.shows(change, R.id.tv_title, "修改密码");
        HouseTest.shows(change, R.id.register_phone, phone);
        // Submitting before the code and passwords are filled only shows a reminder.
        change.findViewById(R.id.register_success).performClick();
        assertEquals("请输入完整信息", toast());
        change.findViewById(R.id.register_code_tv).performClick();
        typeCode(change, R.id.register_code, phone);
        type(change, R.id.register_password, "newpass99");
        type(change, R.id.register_password_algin, "newpass99");
        change.findViewById(R.id.register_success).performClick();
        StandIn.idleUntil(change::isFinishing);
        assertEquals("密码修改成功", toast());

        // Clearing the user and signing in with the new password shows the backend stored the
        // change.
        MyApplition.user = null;
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        signIn(login, phone, "newpass99");
        StandIn.idleUntil(() -> MyApplition.user != null);
        assertEquals(phone, MyApplition.user.getPhone());
    }

    // J5
    @Test
    public void aUserChangesHerAvatarNicknameAndPhone() throws Exception {
        HouseTest.signIn();
        String phone = MyApplition.user.getPhone(), newPhone = freshPhone();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        UserMessageActivity profile = Robolectric.buildActivity(UserMessageActivity.class).setup().get();
        // A new account shows the default name and an unbound bank card.
        HouseTest.shows(profile, R.id.user_name, "经纪人");
        HouseTest.shows(profile, R.id.user_bank, "未绑定");

        pickPhoto(profile, R.id.user_photo);
        // The upload is asynchronous, so the wait polls the latest toast.
        StandIn.idleUntil(() -> "上传成功".equals(toast()));
        assertEquals("上传成功", toast());
        assertNotNull("the stand-in keeps the avatar", StandIn.backend.accountOf(phone).get("head_image"));

        profile.findViewById(R.id.user_updataname).performClick();
        UpdataNameActivity name = HouseTest.opened(profile, UpdataNameActivity.class);
        // An empty nickname is refused with a toast.
        type(name, R.id.update_edit, "");
        name.findViewById(R.id.updata_success).performClick();
        assertEquals("请输入昵称", toast());
        type(name, R.id.update_edit, "小李");
        name.findViewById(R.id.updata_success).performClick();
        StandIn.idleUntil(name::isFinishing);
        assertEquals("小李", StandIn.backend.accountOf(phone).get("nickname"));

        profile.findViewById(R.id.message_phone).performClick();
        UpdataPhoneActivity change = HouseTest.opened(profile, UpdataPhoneActivity.class);
        HouseTest.shows(change, R.id.updata_oldphone, phone);
        type(change, R.id.updata_newphone, newPhone);
        // The code goes to the new phone, so typeCode waits on the backend's code for newPhone.
        change.findViewById(R.id.getcode_tv).performClick();
        StandIn.idleUntil(() -> "发送成功".equals(toast()));
        typeCode(change, R.id.updata_code, newPhone);
        change.findViewById(R.id.updata_phone_push).performClick();
        StandIn.idleUntil(change::isFinishing);
        assertEquals("修改成功", toast());
        // After the change, the account is found only under the new phone and still has the
        // nickname set earlier.
        assertEquals("小李", StandIn.backend.accountOf(newPhone).get("nickname"));
        assertNull(StandIn.backend.accountOf(phone));
    }

    // J6
    @Test
    public void aVerifiedUserResetsHerWithdrawalPasswordThenChangesIt() {
        HouseTest.signIn();
        String phone = MyApplition.user.getPhone();
        PayPasswordActivity menu = Robolectric.buildActivity(PayPasswordActivity.class).setup().get();
        // Changing the password is refused while the account's identity and bank statuses are
        // unset.
        menu.findViewById(R.id.updata_pass).performClick();
        assertEquals("请先完善银行卡信息", toast());
        // Both statuses are set to 2 directly in the backend's account. The user is then refetched
        // synchronously with blockingFirst so MyApplition.user carries them.
        StandIn.backend.accountOf(phone).put("person_status", 2);
        StandIn.backend.accountOf(phone).put("bank_status", 2);
        MyApplition.user = RetrofitUtils.getApiUrl().userMessage().blockingFirst().getData();

        menu.findViewById(R.id.pass_forget).performClick();
        PayPassActivity reset = HouseTest.opened(menu, PayPassActivity.class);
        reset.findViewById(R.id.bank_sendtv).performClick();
        typeCode(reset, R.id.yzcode_edit, phone);
        reset.findViewById(R.id.successtv).performClick();
        // After the SMS code, the reset takes the new password twice.
        keys(reset, "135790");
        keys(reset, "135790");
        StandIn.idleUntil(reset::isFinishing);
        assertEquals("密码重置成功", toast());

        menu.findViewById(R.id.updata_pass).performClick();
        PayPassActivity change = HouseTest.opened(menu, PayPassActivity.class);
        // The change takes the current password first, then the new one twice.
        keys(change, "135790");
        keys(change, "246802");
        keys(change, "246802");
        StandIn.idleUntil(change::isFinishing);
        assertEquals("密码修改成功", toast());
    }

    // J7
    @Test
    public void aUserVerifiesHerIdentityBindsABankCardAndUnbindsIt() throws Exception {
        HouseTest.signIn();
        String phone = MyApplition.user.getPhone();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Robolectric.buildActivity(MainActivity.class).setup(); // the app's start reads the region list of the card's city picker
        NewBankCardActivity card = Robolectric.buildActivity(NewBankCardActivity.class).setup().get();
        // Submitting with the first three fields empty shows a reminder; tapSlowly keeps the tap
        // from being throttled.
        tapSlowly(card.findViewById(R.id.real_success));
        assertEquals("请输入前三项", toast());
        type(card, R.id.realcard_name, "王小明");
        type(card, R.id.realcard_code, "11010519491231002X");
        type(card, R.id.realcard_phone, "13912345678");
        // Chooses the long-term validity option, then opens the start-date picker and confirms it.
        card.findViewById(R.id.cardlong_time).performClick();
        card.findViewById(R.id.cardstime_layout).performClick();
        pick("有效期开始时间", "完成");
        // Front and back ID photos are picked, with pickPhoto waiting between them.
        pickPhoto(card, R.id.real_frontimg);
        pickPhoto(card, R.id.real_reverseimg);
        tapSlowly(card.findViewById(R.id.real_success));
        // Passing the identity step switches the same screen to the bank-card form, carrying the
        // name over.
        HouseTest.shows(card, R.id.real_toptitle, "银行卡信息");
        assertEquals("王小明", ((TextView) card.findViewById(R.id.bankcard_name)).getText().toString());
        assertEquals("the account keeps its own phone", phone, StandIn.backend.accountOf(phone).get("phone"));

        type(card, R.id.bankcard_code, "6222 0212 3456 7890 128");
        type(card, R.id.bankcard_phone, "13912345678");
        card.findViewById(R.id.bankcard_addlayout).performClick();
        // Confirms the city picker found by its title, using the one-argument HouseTest.pick.
        HouseTest.pick("城市选择");
        tapSlowly(card.findViewById(R.id.real_success));
        StandIn.idleUntil(card::isFinishing);
        // The screen finishes with RESULT_OK, and the refetched user shows both statuses at 2.
        assertEquals(Activity.RESULT_OK, shadowOf(card).getResultCode());
        MyApplition.user = RetrofitUtils.getApiUrl().userMessage().blockingFirst().getData();
        assertEquals(2, MyApplition.user.getPerson_status());
        assertEquals(2, MyApplition.user.getBank_status());

        NewBankCardActivity bound = Robolectric.buildActivity(NewBankCardActivity.class).setup().get();
        HouseTest.shows(bound, R.id.real_toptitle, "已绑定");
        tapSlowly(bound.findViewById(R.id.real_success));
        // The unbind tap opens a DialogFragment. The wait ends once the fragment manager holds it,
        // and the test then works on the dialog's decor view.
        StandIn.idleUntil(() -> bound.getSupportFragmentManager().getFragments().size() > 0);
        View dialog = ((DialogFragment) bound.getSupportFragmentManager().getFragments().get(0)).getDialog().getWindow().getDecorView();
        dialog.findViewById(R.id.bank_purdiaolog).performClick();
        // Confirming before a code is sent is refused.
        assertEquals("请先发送验证码", toast());
        dialog.findViewById(R.id.banktv_dialog).performClick();
        // The send button's text turning to the resend label marks the code as sent.
        StandIn.idleUntil(() -> ((TextView) dialog.findViewById(R.id.banktv_dialog)).getText().toString().startsWith("重新发送"));
        ((EditText) dialog.findViewById(R.id.bank_edit_now)).setText(StandIn.backend.smsCode(phone));
        dialog.findViewById(R.id.bank_purdiaolog).performClick();
        StandIn.idleUntil(() -> "解绑成功".equals(toast()));
        HouseTest.shows(bound, R.id.real_toptitle, "银行卡信息");
        // The cast to Number accepts whichever numeric type the backend stores for the status.
        assertEquals(0, ((Number) StandIn.backend.accountOf(phone).get("bank_status")).intValue());
        assertNull(StandIn.backend.accountOf(phone).get("bank_account"));
    }

    // J8
    @Test
    public void aUserCancelsHerAccountWithAnSmsCode() throws InterruptedException {
        HouseTest.signIn();
        String phone = MyApplition.user.getPhone();
        WriteOffActivity writeOff = Robolectric.buildActivity(WriteOffActivity.class).setup().get();
        // The write-off tap opens the dialog fragment tagged "df".
        tapSlowly(writeOff.findViewById(R.id.writeoff_over));
        StandIn.idleUntil(() -> writeOff.getSupportFragmentManager().findFragmentByTag("df") != null);
        View dialog = ((DialogFragment) writeOff.getSupportFragmentManager().findFragmentByTag("df")).getDialog().getWindow().getDecorView();
        dialog.findViewById(R.id.banktv_dialog).performClick();
        StandIn.idleUntil(() -> ((TextView) dialog.findViewById(R.id.banktv_dialog)).getText().toString().startsWith("重新发送"));
        // Confirming with an empty code field is refused.
        dialog.findViewById(R.id.bank_purdiaolog).performClick();
        assertEquals("输入验证码", toast());
        ((EditText) dialog.findViewById(R.id.bank_edit_now)).setText(StandIn.backend.smsCode(phone));
        dialog.findViewById(R.id.bank_purdiaolog).performClick();
        // Cancelling the account clears the user, removes the account from the backend and opens
        // MainActivity.
        StandIn.idleUntil(() -> MyApplition.user == null);
        assertEquals("注销成功", toast());
        assertNull("the stand-in drops the account", StandIn.backend.accountOf(phone));
        HouseTest.opened(writeOff, MainActivity.class);
    }

    // J9
    @Test
    public void settingsBindWeChatOpenTheLegalPagesCheckForUpdatesAndSignOut() {
        // Built before any sign-in, so this screen shows the guest layout.
        SettingActivity guest = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertFalse("a guest sees no WeChat binding", guest.findViewById(R.id.setting_wx_tv).isShown());
        assertFalse("nor a sign-out", guest.findViewById(R.id.login_out).isShown());

        HouseTest.signIn();
        weChat();
        String phone = MyApplition.user.getPhone();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView weChat = settings.findViewById(R.id.setting_wx_tv);
        assertEquals("去绑定", weChat.getText().toString());
        // Binding from settings goes through the same WeChat answer path as the login journey.
        weChat.performClick();
        weChatAnswers("wxcode" + phone);
        // The label changes once the backend has stored the openid.
        StandIn.idleUntil(() -> "已绑定".contentEquals(weChat.getText()));
        assertEquals("已绑定", weChat.getText().toString());
        assertEquals(MyApplition.appmessage.getSharedPreference("wxopenid", ""), StandIn.backend.accountOf(phone).get("openid"));

        settings.findViewById(R.id.rl_privacy_setting).performClick();
        HouseTest.shows(HouseTest.opened(settings, AgreementActivity.class), R.id.comm_title, "用户隐私协议");
        settings.findViewById(R.id.rl_message_setting).performClick();
        AboutUsActivity about = HouseTest.opened(settings, AboutUsActivity.class);
        about.findViewById(R.id.tv_updata_about).performClick();
        // The update check is asynchronous, so the wait polls for the up-to-date message.
        StandIn.idleUntil(() -> toast() != null && toast().equals("目前已是最新版本"));
        assertEquals("目前已是最新版本", toast());

        // Sign-out is synchronous: the user is cleared and settings finish with no wait.
        settings.findViewById(R.id.login_out).performClick();
        assertNull(MyApplition.user);
        assertTrue(settings.isFinishing());
    }

    // J10
    @Test
    public void aUserPicksACityAndTheHomeTabShowsIt() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.home_citycut_tv).performClick();
        Intent toCity = shadowOf(main).getNextStartedActivity();
        CityActivity city = Robolectric.buildActivity(CityActivity.class, toCity).setup().get();
        ListView list = city.findViewById(R.id.listaa);
        // Waits until the city list has more than one row, since the search starts at row 1.
        StandIn.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
        // Scans forward from row 1 for the city by its name.
        int at = 1;
        while (!((CityStateBean) list.getItemAtPosition(at)).getName().equals("咸阳市")) at++;
        list.performItemClick(list.getAdapter().getView(at, null, list), at, list.getItemIdAtPosition(at));
        assertTrue(city.isFinishing());
        // The city screen's result code and intent are handed to MainActivity by hand, as
        // Robolectric does not deliver results between built activities.
        shadowOf(main).receiveResult(toCity, shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());
        HouseTest.shows(main, R.id.home_citycut_tv, "咸阳市");
        // Both the home tab label and the stored city id change with the pick.
        assertEquals(502, MyApplition.citydata.getCityid());
    }
}
