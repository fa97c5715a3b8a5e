/*
 * Centered dialog for a buy action: the user toggles between public and non-public and then
 * confirms. Setup follows the same order as the policy prompt: style in onCreate, window sizing in
 * onCreateView, view lookups and click wiring in onActivityCreated. Tapping an option restyles
 * both option views so only one looks selected and records typecode. Confirm passes typecode to
 * the showsuccess listener and dismisses, and cancel only dismisses.
 */
package com.example.jiajiale.dialog;

import android.graphics.Color;
import android.os.Bundle;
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

/**
 * 该类为买入弹窗界面对应的dialog
 */
public class RecomBuyDialogFragment extends DialogFragment implements View.OnClickListener {

    private View inflate;
    /**
     * Starts at 0, so confirming without touching either option reports 0.
     */
    private int typecode = 0;//0代表公开 1代表非公开
    private TextView pubtv, pritv;
    private TextView cancle;
    private TextView confirm;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        inflate = inflater.inflate(R.layout.buy_prompt_dialog, container, false);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        View view = window.getDecorView();

        // Removing the decor padding leaves the full-width window with no inset.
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
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //找控件
        pubtv = (TextView) inflate.findViewById(R.id.fang_public);
        pritv = (TextView) inflate.findViewById(R.id.fang_pri);
        cancle = (TextView) inflate.findViewById(R.id.negative);
        confirm = (TextView) inflate.findViewById(R.id.positive);

        //设置点击事件
        pubtv.setOnClickListener(this);
        pritv.setOnClickListener(this);
        cancle.setOnClickListener(this);
        confirm.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each branch gives the chosen view the button background with white text and the
            // other the edit background with dark text, so the two options always look opposite.
            case R.id.fang_public:
                //公开
                pubtv.setTextColor(Color.parseColor("#FFFFFF"));
                pubtv.setBackgroundResource(R.drawable.login_botton_bg);
                pritv.setTextColor(Color.parseColor("#333333"));
                pritv.setBackgroundResource(R.drawable.login_edit_bg);
                typecode = 0;
                break;
            case R.id.fang_pri:
                //非公开
                pritv.setTextColor(Color.parseColor("#FFFFFF"));
                pritv.setBackgroundResource(R.drawable.login_botton_bg);
                pubtv.setTextColor(Color.parseColor("#333333"));
                pubtv.setBackgroundResource(R.drawable.login_edit_bg);
                typecode = 1;
                break;
            case R.id.negative:
                dismiss();
                break;
            // The listener runs before dismiss and must have been set through setshow, as it is
            // called without a null check.
            case R.id.positive:
                showsuccess.shows(typecode);
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * 跟活动产生交互的接口
     */
    public interface showsuccess {
        void shows(int typecode);
    }

    private showsuccess showsuccess;

    public void setshow(RecomBuyDialogFragment.showsuccess show) {
        this.showsuccess = show;
    }
}
