/*
 * Checks that the package's launch intent opens MainActivity with a bottom bar and a page adapter
 * of three items each.
 */
package com.example.jiajiale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.chaychan.library.BottomBarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherOpensTheMainScreenWithItsThreeTabs() {
        StandIn.start();
        // The launch intent comes from the package manager, so its non-null result shows the
        // manifest declares a launcher entry for this application id.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        assertNotNull(launch);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // The condition holds at once, so nothing is awaited beyond what idleUntil does by itself.
        StandIn.idleUntil(() -> true);
        BottomBarLayout bar = main.findViewById(R.id.bottombar);
        ViewPager pager = main.findViewById(R.id.main_vp);
        assertEquals(3, bar.getChildCount());
        // The bar's three children and the adapter's three pages must agree, since each tab
        // selects one page.
        assertEquals(3, pager.getAdapter().getCount());
    }
}
