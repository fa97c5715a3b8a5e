/*
 * Shows the payment result, records success in the shared MyApplition.appmessage map, then closes
 * itself with RESULT_OK and an empty Intent, either after a three-second countdown or when the
 * back view is tapped. The hardware back key is consumed so that it does not close the screen.
 * onDestroy cancels the timer and then calls its onFinish directly.
 */
package com.example.jiajiale.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.example.jiajiale.MyApplition;
import com.example.jiajiale.R;
import com.example.jiajiale.base.BaseActivity;

/**
 * 支付结果页面
 */
public class PayResultActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Created in initData; onDestroy calls cancel on it, so initData must have run before the
     * activity is destroyed.
     */
    private CountDownTimer timer;
    private TextView resulttime;

    @Override
    protected void initView() {
         resulttime = findViewById(R.id.payresult_time);
        TextView resultback = findViewById(R.id.payresult_back);
        resultback.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Sets the "paysuccess" flag before the countdown starts, so it is recorded even if the
        // user leaves at once.
        MyApplition.appmessage.put("paysuccess",true);
        // Runs for 3000 ms and ticks every 1000 ms; onTick gets the milliseconds left, and integer
        // division truncates, so 2990 shows as "2秒后自动关闭".
        timer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long l) {
                resulttime.setText(l / 1000 + "秒后自动关闭");
            }

            @Override
            public void onFinish() {
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();

            }
        };
        timer.start();

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.payresult_back) {
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
        timer.onFinish();
    }
    // 禁止返回键
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Returning true consumes the back key, so super never receives it.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_pay_result;
    }
}
