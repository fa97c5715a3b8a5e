/*
 * Shows a centered dialog where the user marks one of four reasons and reports the choice to a
 * listener the caller sets; the fourth reason also requires free text. onCreateView inflates the
 * view and styles the window, and onActivityCreated binds the four reason rows and the two
 * buttons. onClick both updates the selection and checks it on confirm. The chosen reason is kept
 * in number, which the row clicks and the confirm branch share, and a listener must be set through
 * setsuccess before confirm is tapped.
 */
package com.example.jiajiale.dialog;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.example.jiajiale.R;

//继承DialogFragment
public class MessVoidFragment extends DialogFragment implements View.OnClickListener {
    private View inflate;
    private TextView canel;
    private EditText edittx;
    private TextView success;
    private TextView messone, messtwo, messthree, messfour;
    /**
     * Holds 10 until a row is tapped and 1 to 4 afterwards; nothing sets it back to 10.
     */
    private int number = 10;//10表示未选择原因
    /**
     * Only changes the first row's label in onActivityCreated; that row still sends number 1.
     */
    private boolean isnewhome = false;
    private CountDownTimer timer;

    public MessVoidFragment(boolean isnewhome) {
        this.isnewhome = isnewhome;

    }

    //重写onCreateView方法
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       // dialogFragment和布局的填充和绑定
        inflate = inflater.inflate(R.layout.mess_code_dialog, container, false);
        Window window = getDialog().getWindow();
        //设置dialog的背景为透明，这样设置了以后，四角是透明的，这样我们就可以根据自己的需求进行UI的设置了
        window.setBackgroundDrawableResource(R.color.transparent);
        // decorView自带padding，设为0后dialog宽度才能铺满
        window.getDecorView().setPadding(0, 0, 0, 0);
        //获得布局参数
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        //重力属性设置为center
        layoutParams.gravity = Gravity.CENTER;
        //设置dialog宽度铺满
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        //自适应弹窗高度
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // 设置宽高之后，调用一下系统方法让dialogFragment的属性生效
        window.setAttributes(layoutParams);
        return inflate;
    }

    /**
     * setStyle must run before the dialog is created, so it sits in onCreate rather than
     * onCreateView.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 不显示标题，使用R.style.Dialog主题
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog);
    }

    //接下来重写onActivityCreated方法，建立联系，处理按钮点击事件:
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are found through the root saved in onCreateView, so this relies on that method
        // having run first.
        edittx = (EditText) inflate.findViewById(R.id.yh_prompt_dialog_content_edt);
        canel = (TextView) inflate.findViewById(R.id.dialog_canel);
        success = (TextView) inflate.findViewById(R.id.dialog_success);
        messone = (TextView) inflate.findViewById(R.id.messno_one);
        messtwo = (TextView) inflate.findViewById(R.id.messno_two);
        messthree = (TextView) inflate.findViewById(R.id.messno_three);
        messfour = (TextView) inflate.findViewById(R.id.messno_four);//其他原因，需要输入
        canel.setOnClickListener(this);
        success.setOnClickListener(this);
        messone.setOnClickListener(this);
        messtwo.setOnClickListener(this);
        messthree.setOnClickListener(this);
        messfour.setOnClickListener(this);
        if (isnewhome) {
            messone.setText("客户无买房意向");
        }
    }

    // 点击确定时回传所选原因和输入内容
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_canel:
                dismiss();  //调用关闭dialogFragment的方法
                break;
            case R.id.dialog_success:
                String trim = edittx.getText().toString();
                // Checks run in this order. With no row picked, a toast is shown. Reason 4 also
                // needs non-empty text. Reasons 1 to 3 send whatever the field holds, even
                // nothing; for example, number 2 with an empty field calls onclicker("", 2).
                if (number == 10) {
                    Toast.makeText(getContext(), "请选择无效原因", Toast.LENGTH_SHORT).show();
                } else {
                    if (number == 4) {
                        if (TextUtils.isEmpty(trim)) {
                            Toast.makeText(getContext(), "请输入无效原因", Toast.LENGTH_SHORT).show();
                        } else {
                            getsuccess.onclicker(trim, number);
                            dismiss(); //调用关闭dialogFragment的方法
                        }
                    } else {
                        getsuccess.onclicker(trim, number);
                        dismiss(); //调用关闭dialogFragment的方法
                    }


                }
                break;
            // Each row tap works like a radio button. It stores its number, shows or hides the
            // text field, gives its own row the check_sexpre icon and gives the other three rows
            // check_sexnor.
            case R.id.messno_one:
                number = 1;
                // Hiding the field keeps its text. Text typed under reason 4 is still sent if the
                // user then switches to reason 1 and confirms.
                edittx.setVisibility(View.GONE);
                Drawable drawable1 = getResources().getDrawable(R.drawable.check_sexpre);
                // setCompoundDrawables draws nothing unless bounds are set first, so each drawable
                // is given bounds equal to its minimum size.
                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                messone.setCompoundDrawables(drawable1, null, null, null);
                // One unchecked drawable instance is shared by the other three rows, all with the
                // same bounds.
                Drawable draw1 = getResources().getDrawable(R.drawable.check_sexnor);
                draw1.setBounds(0, 0, draw1.getMinimumWidth(), draw1.getMinimumHeight());
                messtwo.setCompoundDrawables(draw1, null, null, null);
                messthree.setCompoundDrawables(draw1, null, null, null);
                messfour.setCompoundDrawables(draw1, null, null, null);
                break;

            case R.id.messno_two:

                number = 2;
                edittx.setVisibility(View.GONE);
                Drawable drawable2 = getResources().getDrawable(R.drawable.check_sexpre);
                drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                messtwo.setCompoundDrawables(drawable2, null, null, null);
                Drawable draw2 = getResources().getDrawable(R.drawable.check_sexnor);
                draw2.setBounds(0, 0, draw2.getMinimumWidth(), draw2.getMinimumHeight());
                messone.setCompoundDrawables(draw2, null, null, null);
                messthree.setCompoundDrawables(draw2, null, null, null);
                messfour.setCompoundDrawables(draw2, null, null, null);
                break;
            case R.id.messno_three:

                number = 3;
                edittx.setVisibility(View.GONE);
                Drawable drawable3 = getResources().getDrawable(R.drawable.check_sexpre);
                drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
                messthree.setCompoundDrawables(drawable3, null, null, null);
                Drawable draw3 = getResources().getDrawable(R.drawable.check_sexnor);
                draw3.setBounds(0, 0, draw3.getMinimumWidth(), draw3.getMinimumHeight());
                messtwo.setCompoundDrawables(draw3, null, null, null);
                messone.setCompoundDrawables(draw3, null, null, null);
                messfour.setCompoundDrawables(draw3, null, null, null);
                break;
            case R.id.messno_four:

                number = 4;
                // Only reason 4 shows the text field, which matches the confirm check that
                // requires text for it.
                edittx.setVisibility(View.VISIBLE);
                Drawable drawable4 = getResources().getDrawable(R.drawable.check_sexpre);
                drawable4.setBounds(0, 0, drawable4.getMinimumWidth(), drawable4.getMinimumHeight());
                messfour.setCompoundDrawables(drawable4, null, null, null);
                Drawable draw4 = getResources().getDrawable(R.drawable.check_sexnor);
                draw4.setBounds(0, 0, draw4.getMinimumWidth(), draw4.getMinimumHeight());
                messtwo.setCompoundDrawables(draw4, null, null, null);
                messthree.setCompoundDrawables(draw4, null, null, null);
                messone.setCompoundDrawables(draw4, null, null, null);

                break;

        }

    }

    /**
     * Receives the field text and the reason number, 1 to 4.
     */
    public interface getsuccess {
        void onclicker(String trim, int number);
    }

    private getsuccess getsuccess;


    public void setsuccess(getsuccess getsuccess) {
        this.getsuccess = getsuccess;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.onFinish();
        }
    }
}
