/*
 * Robolectric tests that build four screens, some from intents with extras, and drive them with
 * key events, clicks and a touch, then check the text the screens show. Three helpers are shared:
 * type sends virtual-keyboard key events to a focused field, tap clicks views by their text, and
 * views walks a view tree to collect views of one class, used here to find a dialog's number
 * wheels.
 */
package com.example.jiajiale;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.example.jiajiale.activity.CityActivity;
import com.example.jiajiale.activity.PayPassActivity;
import com.example.jiajiale.activity.SpreadActivity;
import com.example.jiajiale.activity.WithdrawMoneyActivity;
import com.example.jiajiale.banksort.SideBar;
import com.example.jiajiale.bean.CityStateBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    @Before
    public void setUp() {
        StandIn.start();
    }

    @Test
    public void moneyFieldKeepsTwoDecimals() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WithdrawMoneyActivity.class)
                .putExtra("allmoney", "100.00").putExtra("island", false);
        WithdrawMoneyActivity screen = Robolectric.buildActivity(WithdrawMoneyActivity.class, intent).setup().get();
        EditText money = screen.findViewById(R.id.drawmoney_edit);
        // Typing key by key lets the field's input handling see each character, so "12.345" is
        // expected to keep only two decimals, "12.34", and a leading "." is expected to gain a
        // "0".
        type(money, "12.345");
        assertEquals("12.34", money.getText().toString());
        money.setText("");
        type(money, ".5");
        assertEquals("0.5", money.getText().toString());
    }

    @Test
    public void payPasswordTakesSixDigitsFromItsKeyboard() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayPassActivity.class).putExtra("isforget", false);
        PayPassActivity screen = Robolectric.buildActivity(PayPassActivity.class, intent).setup().get();
        View keyboard = screen.findViewById(R.id.key_board);
        TextView prompt = screen.findViewById(R.id.toptv), error = screen.findViewById(R.id.bottv);
        EditText field = screen.findViewById(R.id.et_input);

        // Six ascending digits are expected to be refused with the sequence error while the prompt
        // stays on the first step.
        tap(keyboard, "123456");
        assertEquals("不能为连续数字", error.getText().toString());
        assertEquals("请输入提现密码", prompt.getText().toString());

        // "1357" then delete leaves "135"; "792" completes "135792", which is expected to move the
        // prompt to the next step and clear the field.
        tap(keyboard, "1357");
        tap(keyboard, "删除");
        assertEquals("135", field.getText().toString());
        tap(keyboard, "792");
        assertEquals("请设置新密码,用于提现验证", prompt.getText().toString());
        assertEquals("", field.getText().toString());
    }

    @Test
    @Config(qualifiers = "h360dp") // a screen too short for the whole list
    public void cityListSortsByPinyinAndJumpsByItsIndexBar() {
        CityActivity screen = Robolectric.buildActivity(CityActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.listaa);
        StandIn.idleUntil(() -> list.getCount() > 1);
        List<String> names = new ArrayList<>();
        // Starting after the header rows skips list rows that are not CityStateBean items.
        for (int i = list.getHeaderViewsCount(); i < list.getCount(); i++) {
            names.add(((CityStateBean) list.getItemAtPosition(i)).getName());
        }
        // Pinyin order: Baoji (b) comes first, and Xi'an comes before Xianyang because "xian" is a
        // prefix of "xianyang".
        assertEquals(Arrays.asList("宝鸡市", "西安市", "咸阳市"), names);

        SideBar bar = screen.findViewById(R.id.sidebar);
        // Aims at the middle of the "X" cell, assuming equal cells: for a 540 px bar with 27
        // letters and "X" at index 23, y = 540 × 23.5 / 27 = 470.
        float y = bar.getHeight() * (Arrays.asList(SideBar.b).indexOf("X") + 0.5f) / SideBar.b.length;
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, y, 0));
        StandIn.idleUntil(() -> true);
        // After the jump, the first visible row should be the first city under X.
        assertEquals("西安市", ((CityStateBean) list.getItemAtPosition(list.getFirstVisiblePosition())).getName());
    }

    @Test
    public void dateRangePickerHandsBothDatesToTheScreen() {
        HouseTest.signIn();
        SpreadActivity screen = Robolectric.buildActivity(SpreadActivity.class).setup().get();
        TextView range = screen.findViewById(R.id.spread_timetv);
        range.performClick();
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<NumberPicker> wheels = views(picker, NumberPicker.class);
        // Wheels are filled in tree order: start year, month and day, then end year, month and
        // day, which the expected "2025-03-05 至 2025-04-10" follows.
        int[] chosen = {2025, 3, 5, 2025, 4, 10};
        for (int i = 0; i < chosen.length; i++) {
            wheels.get(i).setValue(chosen[i]);
        }
        tap(picker, "完成");
        assertEquals("2025-03-05 至 2025-04-10", range.getText().toString());
    }

    private static void type(EditText field, String text) {
        field.requestFocus();
        // The virtual keyboard map turns each character into key down and up events.
        for (KeyEvent key : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(text.toCharArray())) {
            field.dispatchKeyEvent(key);
        }
    }

    /** Clicks the views showing each digit of keys in turn, or the one showing keys. */
    static void tap(View root, String keys) {
        // A run of digits is split into single characters, so "123" clicks "1", "2", then "3". Any
        // other text, such as "删除", is clicked as one label.
        List<String> each = keys.matches("\\d+") ? Arrays.asList(keys.split("")) : Arrays.asList(keys);
        for (String key : each) {
            HouseTest.withText(root, key).performClick();
        }
    }

    static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        // The root is added before its children, so the result follows depth-first layout order.
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }
}
