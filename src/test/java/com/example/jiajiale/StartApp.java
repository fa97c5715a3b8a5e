package com.example.jiajiale;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.jiajiale.fragment.QueryFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import backend.Backend;

/**
 * The README's start command (not a test: surefire runs it only by name): the backend stand-in, then the app as
 * Android starts it, MyApplition and the manifest's launcher, and pictures of the first screen and of the 找房 tab.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Backend backend = StandIn.start();
        // The policy prompt was accepted on an earlier start, so it doesn't cover the home tab.
        MyApplition.appmessage.put("guidance", true);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // The home tab's calls: banners (their colour tints the header), businesses and houses.
        View header = main.findViewById(R.id.home_topbg);
        RecyclerView brands = main.findViewById(R.id.home_brandrv);
        RecyclerView houses = main.findViewById(R.id.main_houserv);
        StandIn.idleUntil(() -> header.getBackground() != null && brands.getAdapter() != null && houses.getAdapter() != null);
        System.out.println("First screen: " + draw(main, "target/first-screen.png"));

        // The 找房 tab: its filters over the stand-in's houses.
        ((ViewGroup) main.findViewById(R.id.bottombar)).getChildAt(1).performClick();
        View query = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof QueryFragment).findFirst().get().requireView();
        StandIn.idleUntil(() -> query.findViewById(R.id.tuijianrv).getVisibility() == View.VISIBLE
                || query.findViewById(R.id.null_img).getVisibility() == View.VISIBLE);
        System.out.println("找房 tab: " + draw(main, "target/query-screen.png"));
        System.out.println("Backend stand-in at " + backend.url());
    }

    static String draw(Activity screen, String path) throws IOException {
        View decor = screen.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(picture));
        File png = new File(path);
        try (OutputStream out = new FileOutputStream(png)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png.getAbsolutePath();
    }
}
