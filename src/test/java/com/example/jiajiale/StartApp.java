package com.example.jiajiale;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import backend.Backend;

/**
 * The README's start command (not a test: surefire runs it only by name): the backend stand-in, then the app as
 * Android starts it, MyApplition and the manifest's launcher, and a picture of the first screen.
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

        View decor = main.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(picture));
        File png = new File("target/first-screen.png");
        try (OutputStream out = new FileOutputStream(png)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("First screen: " + png.getAbsolutePath());
        System.out.println("Backend stand-in at " + backend.url());
    }
}
