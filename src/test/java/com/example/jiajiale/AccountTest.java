package com.example.jiajiale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.jiajiale.activity.LoginActivity;
import com.example.jiajiale.activity.RegisterActivity;
import com.example.jiajiale.bean.UserBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private static int count;

    @Before
    public void setUp() {
        StandIn.start();
        MyApplition.appmessage.put("guidance", true);
        MyApplition.user = null;
    }

    private static String freshPhone() {
        return String.format("139%08d", (System.currentTimeMillis() * 10 + count++) % 100000000);
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static void signIn(LoginActivity login, String phone, String password) {
        type(login, R.id.login_phone, phone);
        type(login, R.id.login_password, password);
        login.findViewById(R.id.register_check).performClick();
        login.findViewById(R.id.login_bottom).performClick();
    }

    @Test
    public void signingUpWithAnSmsCodeThenInWithThePasswordShowsTheUserOnTheMineTab() {
        String phone = freshPhone();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.bottombar)).getChildAt(2).performClick();
        main.findViewById(R.id.gouser_mine).performClick();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        login.findViewById(R.id.righttv).performClick();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        type(register, R.id.register_name, "小王");
        type(register, R.id.register_phone, phone);
        register.findViewById(R.id.register_code_tv).performClick();
        StandIn.idleUntil(() -> StandIn.backend.smsCode(phone) != null);
        type(register, R.id.register_code, StandIn.backend.smsCode(phone));
        type(register, R.id.register_password, "secret123");
        type(register, R.id.register_password_algin, "secret123");
        register.findViewById(R.id.register_check).performClick();
        register.findViewById(R.id.register_success).performClick();
        StandIn.idleUntil(register::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());

        signIn(login, phone, "secret123");
        StandIn.idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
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
        signIn(login, freshPhone(), "notmypass");
        StandIn.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(MyApplition.user);
    }

    @Test
    public void aCallWithATokenTheStandInDoesNotKnowSignsTheUserOut() {
        MyApplition.appmessage.put("logintype", true);
        MyApplition.appmessage.put("token", "stale");
        MyApplition.user = new UserBean();
        Robolectric.buildActivity(MainActivity.class).setup();
        StandIn.idleUntil(() -> MyApplition.user == null);
        assertNull(MyApplition.user);
        assertFalse((Boolean) MyApplition.appmessage.getSharedPreference("logintype", true));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aFailedCallShowsAReadableMessage() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_phone, freshPhone());
        int port = URI.create(StandIn.backend.url()).getPort();
        StandIn.backend.stop();
        try {
            login.findViewById(R.id.login_code_tv).performClick();
            StandIn.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        } finally {
            StandIn.backend = new Backend().start(port);
        }
        assertEquals("网络连接异常,请检查您的网络状态,稍后重试", ShadowToast.getTextOfLatestToast());
    }
}
