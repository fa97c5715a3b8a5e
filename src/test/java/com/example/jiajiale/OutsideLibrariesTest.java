/*
 * Exercises screens whose work depends on outside widgets: a picker dialog, a pull-to-refresh
 * layout, the bottom bar with its ViewPager, and a banner. setUp starts StandIn and stores
 * guidance as true in appmessage before any screen is built. Each test drives the widget through
 * real views and touch events, then reads the effect back from the screen or from the activities
 * it started.
 */
package com.example.jiajiale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.chaychan.library.BottomBarLayout;
import com.example.jiajiale.activity.LoginActivity;
import com.example.jiajiale.activity.MainSweepActivity;
import com.example.jiajiale.activity.SpreadActivity;
import com.example.jiajiale.fragment.MineFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The stand-ins of outside libraries, each through a screen whose job rests on it. */
@RunWith(RobolectricTestRunner.class)
public class OutsideLibrariesTest {

    @Before
    public void setUp() {
        StandIn.start();
        // Stored before any activity is built, so every screen in these tests sees it from its
        // first frame.
        MyApplition.appmessage.put("guidance", true);
    }

    @Test
    public void repairTypePickerHandsTheChosenTypeToTheScreen() {
        // As the service screen opens a repair request.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainSweepActivity.class)
                .putExtra("leaseid", 1L).putExtra("leasetitle", "曲江池小区1-101").putExtra("island", false)
                .putExtra("leaseservice", true).putExtra("username", "").putExtra("userphone", "")
                .putExtra("wbtime", 0).putExtra("homesoure", 0);
        // The extras match what the service screen puts on its Intent: lease id 1, a title, no
        // island, service on, and zero for the time and source values.
        MainSweepActivity screen = Robolectric.buildActivity(MainSweepActivity.class, intent).setup().get();
        View typeRow = screen.findViewById(R.id.sweep_checktypelayout);
        // performClick runs inside the condition, so the row is tapped again on each check until a
        // dialog is showing.
        StandIn.idleUntil(() -> typeRow.performClick() && ShadowDialog.getLatestDialog() != null);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<NumberPicker> wheels = WidgetsTest.views(picker, NumberPicker.class);
        // The dialog holds several NumberPickers; setting the second wheel to 1 and confirming
        // gives 水电/电路 as the chosen type.
        wheels.get(1).setValue(1);
        WidgetsTest.tap(picker, "确定");
        assertEquals("水电/电路", ((TextView) screen.findViewById(R.id.sweep_checktype)).getText().toString());
    }

    @Test
    public void pullingOrPushingTheSpreadListReloadsIt() {
        HouseTest.signIn();
        SpreadActivity screen = Robolectric.buildActivity(SpreadActivity.class).setup().get();
        TextView count = screen.findViewById(R.id.spread_num);
        // The count is filled by the first load, so its text must exist before it is cleared for
        // the refresh checks.
        StandIn.idleUntil(() -> count.length() > 0);
        View refresh = screen.findViewById(R.id.refreshLayout);
        // dy 400 pulls down to refresh; dy -400 pushes up to load more.
        for (int dy : new int[]{400, -400}) {
            // Clearing the count lets the wait below see the reload write it again.
            count.setText("");
            // For dy 400 the touch starts at y 0 and moves to 400; for dy -400 it starts at 400
            // and moves to 0, so y never goes below zero.
            float from = Math.max(0, -dy);
            long now = SystemClock.uptimeMillis();
            refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, from, 0));
            refresh.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 1, from + dy, 0));
            refresh.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 1, from + dy, 0));
            StandIn.idleUntil(() -> count.length() > 0);
            // Both the refresh and the load-more give the new account the same empty total.
            assertEquals("共计 : 0", count.getText().toString());
        }
    }

    @Test
    public void bottomBarSwitchesTheMainPagesAndFollowsThem() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.idleUntil(() -> true);
        BottomBarLayout bar = main.findViewById(R.id.bottombar);
        ViewPager pager = main.findViewById(R.id.main_vp);
        // The home tab's shared-flat entry turns to the house list, and the bar follows.
        main.findViewById(R.id.home_joint).performClick();
        // The click alone moves the pager to page 1, and the bar's child 1 becomes selected with
        // it.
        assertEquals(1, pager.getCurrentItem());
        assertTrue(bar.getChildAt(1).isSelected());

        bar.getChildAt(2).performClick();
        StandIn.idleUntil(() -> true);
        assertEquals(2, pager.getCurrentItem());
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            // After tapping tab 2, only the MineFragment reports itself visible; every other
            // page's hint must be false.
            assertEquals(page instanceof MineFragment, page.getUserVisibleHint());
        }
    }

    @Test
    public void homeBannerClickOpensItsPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View banner = main.findViewById(R.id.broad_banner);
        StandIn.idleUntil(() -> !WidgetsTest.views(banner, ImageView.class).isEmpty());
        // getNextStartedActivity removes each recorded start, so this loop empties the queue
        // before the click.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // only what the click starts counts
        }
        // The first ImageView is the first banner page; its click is read from the now-empty
        // queue.
        WidgetsTest.views(banner, ImageView.class).get(0).performClick();
        // The broadcast banner asks a guest to sign in first.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
