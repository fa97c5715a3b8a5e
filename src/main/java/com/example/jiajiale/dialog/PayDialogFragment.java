/*
 * Shows a bottom-anchored payment password sheet. A custom numeric keyboard appends digits to the
 * password field or removes its last one. When the field reports finished input through
 * onComplete, the text is handed to the listener registered with getPassWord. The window is styled
 * in onStart, once the dialog exists; tapping outside does nothing and the close icon dismisses.
 * setClear empties the field so the caller can ask for the password again.
 */
package com.example.jiajiale.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.example.jiajiale.R;
import com.example.jiajiale.view.PasswordEditText;
import com.example.jiajiale.view.PwdKeyboardView;

//支付再次确认
public class PayDialogFragment extends DialogFragment implements PasswordEditText.OnTextInputListener {

    private static final String TAG = "PayDialogFragment";
    /**
     * Assigned in onCreateView; setClear and both keyboard callbacks use it, so they need the view
     * to have been created first.
     */
    private PasswordEditText editText;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView: ");
        // Requesting a window feature has to happen before the dialog shows its content, which is
        // why it is done here and not in onStart.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        View view = inflater.inflate(R.layout.layout_pay_dialog, null);
        //获取关闭按钮控件
        ImageView cancel = (ImageView) view.findViewById(R.id.iv_exit);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        //编辑密码栏
        editText = view.findViewById(R.id.et_text);
        // The field calls onComplete on this fragment; when it considers the input complete is
        // decided inside PasswordEditText.
        editText.setOnTextInputListener(this);

        //数字键盘
        PwdKeyboardView pwdKeyboardView = view.findViewById(R.id.pwd_keyboard);
        pwdKeyboardView.setOnKeyListener(new PwdKeyboardView.OnKeyListener() {
            @Override
            public void onInput(String number) {
                String password = editText.getText().toString();
                // Each key press adds the string the keyboard supplies to the end of the current
                // text.
                editText.append(number);
            }

            @Override
            public void onDelete() {
                String password = editText.getText().toString();
                // Deleting from an empty field does nothing; otherwise the last character is
                // dropped, e.g. "123" becomes "12".
                if (password.length() > 0) {
                    //修改editText的内容
                    editText.setText(password.substring(0, password.length() - 1));
                }
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        //设置Dialog的进入和退出的Animation
        lp.windowAnimations = R.style.DialogFragmentAnimation;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Full width, content height, pinned to the bottom edge; the window attributes are applied
        // in onStart because the dialog window exists by then.
        lp.gravity = Gravity.BOTTOM;
        //将属性设置给窗体
        window.setAttributes(lp);
        // A transparent window background lets the layout's own background and shape show.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public interface setPassWord {
        void passstr(String pass);
    }

    private setPassWord setPassWord;

    /**
     * Forwards the finished text as is; getPassWord must have been called before, since the
     * listener is used without a null check.
     */
    @Override
    public void onComplete(String text) {
        //获取密码输入之后的处理
        setPassWord.passstr(text);
    }

    /**
     * 清楚密码框
     */
    public void setClear() {
        // Clears the Editable in place, so the same field and its listener stay attached.
        editText.getText().clear();
    }

    /**
     * Stores the callback that onComplete invokes.
     */
    public void getPassWord(setPassWord setpassWord) {
        this.setPassWord = setpassWord;
    }
}
