/*
 * Edits the logged-in user's nickname. The field starts with the cached MyApplition.user nickname,
 * and a TextWatcher strips characters rejected by Utils.stringFilter as the user types. The
 * confirm button checks length before calling RequestUtils.updateName; on success the cached user
 * takes the new name and the screen closes, so screens that read MyApplition.user show it on
 * return.
 */
package com.example.jiajiale.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.jiajiale.MyApplition;
import com.example.jiajiale.R;
import com.example.jiajiale.base.BaseActivity;
import com.example.jiajiale.network.RequestUtils;
import com.example.jiajiale.network.Utils.MyObserver;
import com.example.jiajiale.utils.Utils;

public class UpdataNameActivity extends BaseActivity implements View.OnClickListener {
    private TextView title;
    private EditText edit;
    @Override
    protected int initLayout() {
        return R.layout.activity_updata_name;
    }

    @Override
    protected void initView() {
        edit = findViewById(R.id.update_edit);
        TextView success = findViewById(R.id.updata_success);
        LinearLayout back = findViewById(R.id.top_back);
        title = findViewById(R.id.top_title);
        ImageView clear = findViewById(R.id.updata_clear);

        success.setOnClickListener(this);
        back.setOnClickListener(this);
        clear.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        title.setText("修改昵称");
        // With no cached user the field simply starts empty.
        if (MyApplition.user!=null){
            edit.setText(MyApplition.user.getNickname());
        }
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters the whole field, not just the changed range, so pasted text is cleaned
                // as well.
                String s1 = edit.getText().toString();

                String filter = Utils.stringFilter(s1.toString());
                // The field is rewritten only when the filter removed something. setText fires
                // onTextChanged again, and on that second pass the strings are equal, which stops
                // the recursion.
                if(!s1.equals(filter))
                {
                    edit.setText(filter);
                    //设置新的光标所在位置
                    edit.setSelection(filter.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.top_back:
                finish();
                break;
            case R.id.updata_clear:
                edit.getText().clear();
                break;
            case R.id.updata_success:
                final String name = edit.getText().toString();
                if (TextUtils.isEmpty(name)){
                    showToast("请输入昵称");
                }else if (edit.length()<2||edit.length()>12){
                    showToast("昵称长度不符合");
                } else {
                    RequestUtils.updateName(UpdataNameActivity.this, new MyObserver<Object>(this) {
                        @Override
                        public void onSuccess(Object o) {
                            showToast("修改成功");
                            // The local cache is updated only after the server accepts the change.
                            MyApplition.user.setNickname(name);
                            finish();
                        }

                        @Override
                        public void onFailure(Throwable e, String errorMsg) {
                            showToast(errorMsg);
                        }
                    },name);

                }

                break;
        }
    }
}
