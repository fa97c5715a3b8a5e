package com.example.jiajiale;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.example.jiajiale.utils.ConstantApp;

import org.robolectric.RuntimeEnvironment;

import java.net.URI;
import java.util.function.BooleanSupplier;

import backend.Backend;

/** Points the app at a backend stand-in, a fresh one for each test, and waits for its answers on the main looper. */
final class StandIn {
    static Backend backend;
    static Application application;

    /** Each test (Robolectric gives each its own Application) gets a stand-in of its own, with nothing that another test kept. */
    static Backend start() {
        if (backend == null || application != RuntimeEnvironment.getApplication()) {
            try {
                int port = backend == null ? 0 : URI.create(backend.url()).getPort();
                if (backend != null) backend.stop();
                backend = new Backend().start(port);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            application = RuntimeEnvironment.getApplication();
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
