/*
 * Connects PassDialogFragment to SettingActivity: when the dialog calls onclicker, it starts
 * AppMessActivity, using the stored activity both as the Intent's context and as the launcher.
 */
package com.example.jiajiale.activity;

import android.content.Intent;

import com.example.jiajiale.dialog.PassDialogFragment;

/**
 * 验证成功后打开APP信息页
 */
class AppMessClickListener implements PassDialogFragment.getsuccess {
    private final SettingActivity activity;

    AppMessClickListener(SettingActivity activity){
        this.activity=activity;
    }

    @Override
    public void onclicker() {
        Intent i5 = new Intent(activity, AppMessActivity.class);
        activity.startActivity(i5);
    }
}
