/*
 * Shows a centered, full-width dialog with a title, a prompt and a text field, and hands the typed
 * reason to a listener the caller sets. The two strings come in through the constructor.
 * onCreateView inflates the view and styles the window, and onActivityCreated fills in the texts
 * and wires the buttons. onClick then either dismisses or checks the input and reports it, so a
 * listener must be set through setsuccess before the confirm button is tapped.
 */
package com.example.jiajiale.dialog;

import android.os.Bundle;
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
public class LeaseRevoreFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Title and prompt texts are kept from construction until onActivityCreated writes them into
     * the layout.
     */
    private String toptitle;
    private String bottitle;
    /**
     * Root view saved in onCreateView; onActivityCreated finds every child through it, so that
     * method relies on the view having been inflated first.
     */
    private View inflate;
    private TextView canel;
    private EditText edittx;
    private TextView success;

    //重写onCreateView方法
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       // dialogFragment和布局的填充和绑定
        inflate = inflater.inflate(R.layout.lease_revore_dialog, container, false);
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

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 不显示标题，使用R.style.Dialog主题
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog);
    }

    public LeaseRevoreFragment(String toptitle,String bottitle) {
        this.toptitle=toptitle;
        this.bottitle=bottitle;
    }

    //接下来重写onActivityCreated方法，建立联系，处理按钮点击事件:
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        edittx = (EditText) inflate.findViewById(R.id.yh_prompt_dialog_content_edt);
        canel = (TextView) inflate.findViewById(R.id.dialog_canel);
        success = (TextView) inflate.findViewById(R.id.dialog_success);
        TextView topti = (TextView) inflate.findViewById(R.id.yh_prompt_dialog_title_tv);
        TextView bottv = (TextView) inflate.findViewById(R.id.yh_prompt_dialog_content_tv);
        topti.setText(toptitle);
        bottv.setText(bottitle);
        canel.setOnClickListener(this);
        success.setOnClickListener(this);
    }


    /**
     * Only empty text is refused, with a toast, and the dialog stays open. Because the local named
     * trim holds the raw field text, a reason of only spaces passes TextUtils.isEmpty and is sent
     * exactly as typed.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_canel:
                dismiss();  //调用关闭dialogFragment的方法
                break;
            case R.id.dialog_success:
                String trim = edittx.getText().toString();
                if (TextUtils.isEmpty(trim)) {
                    Toast.makeText(getContext(), "原因不可为空", Toast.LENGTH_SHORT).show();
                } else {
                    // The listener is called before dismiss, so it runs while the dialog is still
                    // showing.
                    getsuccess.onclicker(trim);
                    dismiss();//调用关闭dialogFragment的方法
                }
                break;
        }
    }

    public interface getsuccess {
        void onclicker(String trim);
    }

    /**
     * Callback field filled by setsuccess; it shares its name with the interface type.
     */
    private getsuccess getsuccess;


    public void setsuccess(getsuccess getsuccess) {
        this.getsuccess = getsuccess;
    }
}
