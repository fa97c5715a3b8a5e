/*
 * Dialog that collects two required text fields and one optional remark, then hands all three to a
 * Getsuccess listener. The constructor flag picks which of two headings is shown. onCreateView
 * inflates the layout and sizes the window, onActivityCreated then finds the fields and wires the
 * confirm view, and onClick validates the input and reports it. Setsuccess must be called before
 * the user confirms, because onClick calls the listener without a null check.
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

public class AddFiveFragment extends DialogFragment implements View.OnClickListener {
    private View inflate;
    private EditText nameedit,titleedit,markedit;
    private Getsuccess getsuccess;
    /**
     * Read only in onActivityCreated to choose the heading. The constructor always overwrites the
     * false default.
     */
    private boolean isjj=false;


    public AddFiveFragment(boolean isjj){
        this.isjj=isjj;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflate = inflater.inflate(R.layout.addfive_prompt_dialog, container, false);
        // The window already exists at this point, so it can be adjusted here. Zero decor padding
        // plus MATCH_PARENT width lets the layout span the full width, and setAttributes is what
        // applies the changed params.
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
        // Style 1 is DialogFragment.STYLE_NO_TITLE, so the dialog shows no system title bar above
        // the layout.
        setStyle(1, R.style.Dialog);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onCreateView, so inflate is already set when the views are looked up from it.
        nameedit = inflate.findViewById(R.id.bankedit_name);
        titleedit = inflate.findViewById(R.id.bankedit_title);
        markedit = inflate.findViewById(R.id.bank_edit_depict);
        TextView toptitle = inflate.findViewById(R.id.yh_prompt_dialog_title_tv);



        // Only the view with id dialog_ok gets this listener, so onClick's default branch never
        // does anything for views in this dialog.
        TextView cancelTv = inflate.findViewById(R.id.dialog_ok);
        cancelTv.setOnClickListener(this);
        if(isjj){
           toptitle.setText("新增家具");
        }else {
            toptitle.setText("新增家电");
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_ok:
                String bankNameStr = nameedit.getText().toString();
                String bankNumStr = titleedit.getText().toString();
                String markStr = markedit.getText().toString();
                // The remark is not checked. Name "a", title "b", remark "" passes. Name "a",
                // title "" shows a toast and returns, leaving the dialog open with its input
                // intact.
                if (TextUtils.isEmpty(bankNameStr)||TextUtils.isEmpty(bankNumStr)) {
                    Toast.makeText(getContext(), "前两项不可为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The listener is called before dismiss, so the values are delivered while the
                // dialog is still showing.
                getsuccess.UpdataName(bankNameStr, bankNumStr,markStr);
                dismiss();
                break;
            default:
                break;
        }
    }

    public interface Getsuccess {
        public void UpdataName(String bankname, String banktitle,String markedit);
    }

    public void Setsuccess(Getsuccess mgetsuccess) {
        this.getsuccess = mgetsuccess;
    }
}
