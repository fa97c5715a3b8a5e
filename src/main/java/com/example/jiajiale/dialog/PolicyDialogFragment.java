/*
 * Centered prompt asking a new user to accept the user agreement and privacy policy. onCreate sets
 * a title-less style before the dialog is built. onCreateView inflates the layout and makes the
 * window full width with a transparent background. onActivityCreated colors two fixed ranges of
 * the message text and makes each open AgreementActivity. The cancel and agree buttons dismiss and
 * then report false or true to the listener set through setsuccess.
 */
package com.example.jiajiale.dialog;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.example.jiajiale.R;
import com.example.jiajiale.activity.AgreementActivity;

/**
 * 新用户协议与隐私政策弹窗
 */
public class PolicyDialogFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Root view kept from onCreateView for the lookups in onActivityCreated.
     */
    private View inflate;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        inflate = inflater.inflate(R.layout.policy_prompt_dialog, container, false);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        View view = window.getDecorView();

        // Clearing the decor view padding lets the full-width layout reach the screen edges.
        view.setPadding(0, 0, 0, 0);
        //获取对话框当前的参数值
        WindowManager.LayoutParams lp = window.getAttributes();

        lp.gravity = Gravity.CENTER;//设置对话框位置

        lp.width = WindowManager.LayoutParams.MATCH_PARENT; //设置宽度(窗口宽)
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; //设置高度(内容高)

        window.setAttributes(lp);//将属性设置给窗体

        return inflate;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Done in onCreate because setStyle only takes effect if called before the dialog is
        // created.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //找控件
        TextView tv_message = inflate.findViewById(R.id.sercurity_tv_msgnotice);
        TextView tv_cancel = inflate.findViewById(R.id.sercurity_tv_cancel);
        TextView tv_positive = inflate.findViewById(R.id.sercurity_tv_positive);
        //协议和隐私政策的字体做响应的变色处理
        SpannableStringBuilder builder = new SpannableStringBuilder(tv_message.getText());
        // Offsets 17–23 and 24–30 are hard-coded character positions in the layout's message; if
        // that text changes they must move with it, and an end past the text length makes setSpan
        // throw.
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FA8614")), 17, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FA8614")), 24, 30, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without a link movement method the ClickableSpans would not receive taps.
        tv_message.setMovementMethod(LinkMovementMethod.getInstance());
        builder.setSpan(new TextClick(), 17, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new TextClicks(), 24, 30, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_message.setText(builder);
        tv_message.setHighlightColor(Color.parseColor("#00ffffff"));//设置长按文本时的背景颜色
        //设置点击事件
        tv_cancel.setOnClickListener(this);
        tv_positive.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        // Both buttons dismiss first and then report; the listener must be set through setsuccess
        // before either is tapped.
        switch (view.getId()) {
            case R.id.sercurity_tv_cancel://点击了取消
                dismiss();
                getsuccess.onclicker(false);
                break;
            case R.id.sercurity_tv_positive://点击了同意
                dismiss();
                getsuccess.onclicker(true);
                break;
            default:
                break;
        }
    }

    /**
     * 内部类,设置textview的点击事件
     */
    private class TextClick extends ClickableSpan {
        /**
         * Opens AgreementActivity with the extra isreset set to "注册"; TextClicks below does the
         * same with "隐私", and that value is the only difference between the two spans.
         */
        @Override
        public void onClick(@NonNull View view) {
            //跳转到用户协议界面
            Intent intent = new Intent(getContext(), AgreementActivity.class);
            intent.putExtra("isreset", "注册");
            startActivity(intent);
        }

        /**
         * Overriding without calling super replaces ClickableSpan's default link styling, so the
         * text keeps this color and gets no underline.
         */
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            //设置颜色
            ds.setColor(Color.parseColor("#FA8614"));
        }
    }

    private class TextClicks extends ClickableSpan {
        @Override
        public void onClick(@NonNull View view) {
            //跳转到隐私政策界面
            Intent intent = new Intent(getContext(), AgreementActivity.class);
            intent.putExtra("isreset", "隐私");
            startActivity(intent);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            //设置颜色
            ds.setColor(Color.parseColor("#FA8614"));
        }
    }

    /**
     * Receives true when the user agrees and false when they cancel.
     */
    public interface getsuccess {
        void onclicker(boolean bo);
    }

    private PolicyDialogFragment.getsuccess getsuccess;


    public void setsuccess(PolicyDialogFragment.getsuccess getsuccess) {
        this.getsuccess = getsuccess;

    }
}
