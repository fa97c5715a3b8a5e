/*
 * Camera capture screen that returns a saved picture path to the caller. Tapping the capture
 * button calls takePicture on CameraSurfaceView and registers a path listener. When the listener
 * receives a path, it is returned under "cardimg" with RESULT_OK and the activity closes. The back
 * button finishes without setting a result.
 */
package com.example.jiajiale.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.jiajiale.R;
import com.example.jiajiale.base.BaseActivity;
import com.example.jiajiale.view.CameraSurfaceView;

/**
 * 类名称：CardPhotoActivity<br>
 * 类描述：        摄像头<br>
 */
public class CardPhotoActivity extends BaseActivity implements View.OnClickListener {
    private CameraSurfaceView mCameraSurfaceView;
    private TextView button;

    @Override
    protected int initLayout() {
        return R.layout.activity_card_photo;
    }

    @Override
    protected void initView() {
        mCameraSurfaceView = (CameraSurfaceView) findViewById(R.id.cameraSurfaceView);
        button = (TextView) findViewById(R.id.takePic);
        LinearLayout backacrd = (LinearLayout) findViewById(R.id.card_back);

        backacrd.setOnClickListener(this);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCameraSurfaceView.takePicture();//调用这个方法就可以保存图片
                mCameraSurfaceView.setOnPathChangedListener(new CameraSurfaceView.OnPathChangedListener() {//需要设置这个方法，将获取的图片保存的路径传递到这个方法中
                    @Override
                    public void onValueChange(String path) {//这个path就是图片保存的路径，
                        Intent intent = new Intent();
                        // The caller reads the image path from the "cardimg" extra in its activity
                        // result.
                        intent.putExtra("cardimg",path);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.card_back:
                finish();
                break;
        }
    }
}
