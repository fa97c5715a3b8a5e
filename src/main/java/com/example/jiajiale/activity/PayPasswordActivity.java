/*
 * Shows a withdrawal-password menu whose two rows both open PayPassActivity, one with isforget
 * true and one with it false. Each row opens the screen only when MyApplition.user reports 2 for
 * both person status and bank status; otherwise a toast asks for bank card details. Both rows
 * share one result launcher, and an OK result brings back an errmess text that is shown in a
 * message dialog.
 */
package com.example.jiajiale.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.example.jiajiale.MyApplition;
import com.example.jiajiale.R;
import com.example.jiajiale.base.BaseActivity;
import com.example.jiajiale.dialog.ShowMessDiaglog;
import com.example.jiajiale.dialog.SignDialogFragment;

public class PayPasswordActivity extends BaseActivity implements View.OnClickListener {


    private RelativeLayout passforget;
    private TextView title;
    private SignDialogFragment dialogFragment;

    @Override
    protected int initLayout() {
        return R.layout.activity_pay_password;
    }

    @Override
    protected void initView() {
        passforget = findViewById(R.id.pass_forget);
        LinearLayout lin = findViewById(R.id.left_lin);
        title = findViewById(R.id.title_tv);
        RelativeLayout updatapass = findViewById(R.id.updata_pass);

        lin.setOnClickListener(this);
        passforget.setOnClickListener(this);
        updatapass.setOnClickListener(this);
        // A RESULT_OK from PayPassActivity is treated as an error report, and its errmess extra is
        // passed to showErr; any other result code is ignored.
        forgetLaun = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK) {
                Intent data = result.getData();
                String errmess = data.getStringExtra("errmess");
                showErr(errmess);
            }
        });
    }

    @Override
    protected void initData() {
        title.setText("提现密码");
    }

    /**
     * Shared by both rows; only the isforget extra tells PayPassActivity which flow to run.
     */
    private ActivityResultLauncher<Intent> forgetLaun;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_lin:
                finish();
                break;
            case R.id.pass_forget:
                // Both status values must equal 2 before the password screen opens; the same check
                // guards the change-password row below.
                if (MyApplition.user.getPerson_status() == 2 && MyApplition.user.getBank_status() == 2) {
                    Intent intent = new Intent(this, PayPassActivity.class);
                    intent.putExtra("isforget", true);
                    forgetLaun.launch(intent);
                } else {
                    showToast("请先完善银行卡信息");
                }

                break;
            case R.id.updata_pass:

                if (MyApplition.user.getPerson_status() == 2 && MyApplition.user.getBank_status() == 2) {

                    Intent intent = new Intent(this, PayPassActivity.class);
                    intent.putExtra("isforget", false);
                    forgetLaun.launch(intent);
                } else {
                    showToast("请先完善银行卡信息");
                }
                break;
        }
    }

    /**
     * Shows the text in a ShowMessDiaglog with a fixed error title and a single acknowledge
     * button, attached to the support fragment manager.
     */
    private void showErr(String str) {
        ShowMessDiaglog dialog = new ShowMessDiaglog("错误提示", str, "", "知道了", 1);
        dialog.show(getSupportFragmentManager(), "");
    }
}
