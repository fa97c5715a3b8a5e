/*
 * General confirm/cancel dialog. The constructor applies the layout and a full-width window and
 * looks up the title, content and two buttons; callers then fill in the texts through
 * setPromptText and setButtonText. Either button notifies the optional OnDialogClickListener and
 * then dismisses, and touching outside does not close the dialog.
 */
package com.example.jiajiale.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.jiajiale.R;

public class PromptDialog extends Dialog implements View.OnClickListener {

    private TextView titleTv;
    private TextView contentTv;
    private Button cancelBtn;
    private Button confirmBtn;

    private OnDialogClickListener onDialogClickListener;

    public PromptDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
        setContentView(R.layout.yh_prompt_dialog);
        // Full width, content height.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        titleTv = (TextView) findViewById(R.id.yh_prompt_dialog_title_tv);
        contentTv = (TextView) findViewById(R.id.yh_prompt_dialog_content_tv);
        cancelBtn = (Button) findViewById(R.id.yh_prompt_dialog_cancel_btn);
        confirmBtn = (Button) findViewById(R.id.yh_prompt_dialog_confirm_btn);

        cancelBtn.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);
    }

    /**
     * 对话框的文字描述
     *
     * @param title   标题 (传null隐藏标题栏)
     * @param content 内容 (传null隐藏内容栏)
     */
    public void setPromptText(String title, String content) {
        // isEmpty treats null and "" alike, so either one hides the view instead of showing it
        // blank.
        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
            titleTv.setVisibility(View.VISIBLE);
        } else {
            titleTv.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(content)) {
            contentTv.setText(content);
            contentTv.setVisibility(View.VISIBLE);
        } else {
            contentTv.setVisibility(View.GONE);
        }
    }

    /**
     * 对话框的按钮设置
     *
     * @param left  设置左边按钮的内容 (传null为不设置)
     * @param right 设置右边按钮的内容 (传null为不设置)
     */
    public void setButtonText(String left, String right) {
        // Null or empty leaves the layout's text in place rather than blanking the button.
        if (!TextUtils.isEmpty(left)) {
            cancelBtn.setText(left);
        }
        // E.g. a 2-character label gets 16sp and a 5-character one gets 14sp; the size is set
        // again on every call with text, so a later shorter label goes back to 16sp.
        if (!TextUtils.isEmpty(right)) {
            confirmBtn.setText(right);
            //设置右边按钮的大小(当menu内容字数>=5时,字体大小改变)
            confirmBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, right.length() > 4 ? 14.0f : 16.0f);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.yh_prompt_dialog_cancel_btn://点击了取消
                // The listener is optional; the dialog dismisses either way, after the callback
                // has run.
                if (onDialogClickListener != null) {
                    onDialogClickListener.onCancel();
                }
                dismiss();
                break;
            case R.id.yh_prompt_dialog_confirm_btn://点击了确认
                if (onDialogClickListener != null) {
                    onDialogClickListener.onConfirm();
                }
                dismiss();
                break;
        }
    }

    public OnDialogClickListener getOnDialogClickListener() {
        return onDialogClickListener;
    }

    public void setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        this.onDialogClickListener = onDialogClickListener;
    }

    public interface OnDialogClickListener {
        //点击取消按钮时的回调
        void onCancel();

        //点击确认按钮时的回调
        void onConfirm();
    }
}
