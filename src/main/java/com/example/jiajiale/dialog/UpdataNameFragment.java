/*
 * A centred dialog with a title, a text box and cancel/confirm buttons that passes a typed remark
 * name to a Getsuccess callback. The constructor stores the title, onCreateView inflates the
 * layout and sizes the window, onActivityCreated finds the views in that inflated layout and wires
 * the buttons, and onClick checks the input. Setsuccess must be called before the user can confirm
 * a non-empty name, because onClick invokes the callback directly.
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

/**
 * Asks for a lead's remark name under the given title ("添加备注" or "修改备注") and hands a
 * non-empty one to the Getsuccess callback.
 */
public class UpdataNameFragment extends DialogFragment implements View.OnClickListener {
    private String title;
    private View inflate;
    private EditText edittx;

    /**
     * The title is only kept here; it reaches the title view in onActivityCreated.
     */
    public UpdataNameFragment(String title) {
        this.title = title;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflate = inflater.inflate(R.layout.lease_revore_dialog, container, false);
        // A transparent background and zero decor padding let the layout's own shape show.
        // MATCH_PARENT width spans the screen, and WRAP_CONTENT height fits the content.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        return inflate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the no-title style is in place before the dialog is built; only the
        // layout's own title view shows.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Looks up views in inflate, so it relies on onCreateView having run first, which the
        // fragment lifecycle ensures.
        edittx = inflate.findViewById(R.id.yh_prompt_dialog_content_edt);
        TextView canel = inflate.findViewById(R.id.dialog_canel);
        TextView success = inflate.findViewById(R.id.dialog_success);
        TextView topti = inflate.findViewById(R.id.yh_prompt_dialog_title_tv);
        TextView bottv = inflate.findViewById(R.id.yh_prompt_dialog_content_tv);
        topti.setText(title);
        bottv.setText("请输入备注名");
        canel.setOnClickListener(this);
        success.setOnClickListener(this);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_canel:
                dismiss();
                break;
            case R.id.dialog_success:
                String name = edittx.getText().toString();
                // isEmpty only rejects zero-length text, so a name of spaces is passed on; an
                // empty box shows a toast and keeps the dialog open.
                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(getContext(), "备注不可为空", Toast.LENGTH_SHORT).show();
                } else {
                    getsuccess.UpdataName(name);
                    dismiss();
                }
                break;
        }
    }

    public interface Getsuccess {
        void UpdataName(String name);
    }

    private Getsuccess getsuccess;

    public void Setsuccess(Getsuccess getsuccess) {
        this.getsuccess = getsuccess;
    }
}
