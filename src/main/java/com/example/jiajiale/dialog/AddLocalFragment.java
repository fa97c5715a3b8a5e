/*
 * Single-field input dialog whose heading, input hint and helper text come through the constructor
 * and are applied once the views exist. A non-empty entry goes to the Getsuccess listener and the
 * dialog closes. An empty entry shows a toast and keeps the dialog open. Setsuccess must be called
 * before the user confirms, because onClick uses the listener without a null check.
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

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.example.jiajiale.R;

public class AddLocalFragment extends DialogFragment implements View.OnClickListener {
    private View inflate;
    private EditText edittx;
    /**
     * The local TextView named toptitle in onActivityCreated shadows this String field. The
     * heading text comes from title.
     */
    private String title,toptitle,hinttv,smilmess;
    private Getsuccess getsuccess;


    /**
     * Only stores the three strings. They are copied onto the views in onActivityCreated, after
     * inflation.
     */
    public AddLocalFragment(String title_,String hint,String smil){
        this.title=title_;
        this.hinttv=hint;
        this.smilmess=smil;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflate = inflater.inflate(R.layout.addlocal_prompt_dialog, container, false);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        return inflate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 1 is DialogFragment.STYLE_NO_TITLE, so no system title bar is drawn.
        setStyle(1, R.style.Dialog);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        edittx = inflate.findViewById(R.id.bankedit_name);
        TextView cancelTv = inflate.findViewById(R.id.dialog_ok);
        // Runs after onCreateView has assigned inflate, so these lookups find the views of the
        // inflated layout.
        TextView toptitle = inflate.findViewById(R.id.yh_prompt_dialog_title_tv);
        TextView smiltv= inflate.findViewById(R.id.banksmiltv);

        cancelTv.setOnClickListener(this);
        toptitle.setText(title);
        edittx.setHint(hinttv);
        smiltv.setText(smilmess);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_ok:
                String bankRemarkStr = edittx.getText().toString();
                // TextUtils.isEmpty treats only null or length 0 as empty. Input of a single space
                // " " passes and is sent to the listener as is.
                if (TextUtils.isEmpty(bankRemarkStr)) {
                    Toast.makeText(getContext(), "不可为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                getsuccess.UpdataName(bankRemarkStr);
                dismiss();
                break;
            default:
                break;
        }
    }

    public interface Getsuccess {
        public void UpdataName(String markstr);
    }

    public void Setsuccess(Getsuccess mgetsuccess) {
        this.getsuccess = mgetsuccess;
    }
}
