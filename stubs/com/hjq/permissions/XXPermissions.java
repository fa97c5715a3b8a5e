// Stand-in for XXPermissions: asks Android for permissions and reports what Android then holds.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {
    private final Context context;
    private final List<String> asked = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... permissions) {
        asked.addAll(Arrays.asList(permissions));
        return this;
    }

    /**
     * Nothing checks that the manifest declares the asked permissions, as the library does, so an
     * undeclared one is simply reported as denied.
     */
    public void request(OnPermission call) {
        // With no permission asked, this check passes and report calls neither callback, while the
        // library throws on an empty request.
        if (hasPermission(context, asked.toArray(new String[0]))) {
            report(context, asked, call);
            return;
        }
        Asker asker = new Asker();
        asker.asked = asked;
        asker.call = call;
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction().add(asker, "permissions").commitAllowingStateLoss();
    }

    public static boolean hasPermission(Context context, String... permissions) {
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    public static void startPermissionActivity(Context context, List<String> denied) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    static void report(Context context, List<String> asked, OnPermission call) {
        List<String> granted = new ArrayList<>(), denied = new ArrayList<>();
        boolean never = false;
        for (String p : asked) {
            if (hasPermission(context, p)) {
                granted.add(p);
            } else {
                denied.add(p);
                never |= context instanceof Activity && !ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, p);
            }
        }
        if (!granted.isEmpty()) call.hasPermission(granted, denied.isEmpty());
        if (!denied.isEmpty()) call.noPermission(denied, never);
    }

    /** Headless fragment that makes the system request and receives its result. */
    public static final class Asker extends Fragment {
        List<String> asked;
        OnPermission call;
        private final ActivityResultLauncher<String[]> ask = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                    report(requireActivity(), asked, call);
                });

        @Override
        public void onCreate(Bundle state) {
            super.onCreate(state);
            if (call == null) getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            else ask.launch(asked.toArray(new String[0]));
        }
    }
}
