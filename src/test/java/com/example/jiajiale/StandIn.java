package com.example.jiajiale;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.example.jiajiale.utils.ConstantApp;

import java.util.function.BooleanSupplier;

import backend.Backend;

/** Points the app at one backend stand-in per test run, and waits for its answers on the main looper. */
final class StandIn {
    static Backend backend;

    static Backend start() {
        if (backend == null) {
            try {
                backend = new Backend().start(0);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("jiajiale.test.host", backend.url());
        }
        // The app's own switch to the test environment, as AppMessActivity sets it before a restart.
        MyApplition.appmessage.put("isapptype", "debug");
        ConstantApp.init();
        return backend;
    }

    static void idleUntil(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private StandIn() {
    }
}
