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

public class AddMarkFragment extends DialogFragment implements View.OnClickListener {
    private View inflate;
    private EditText edittx,markedit;
    private String toptitle;
    private Getsuccess getsuccess;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflate = inflater.inflate(R.layout.addmark_prompt_dialog, container, false);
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
        // Style 1 is DialogFragment.STYLE_NO_TITLE.
        setStyle(1, R.style.Dialog);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        edittx = inflate.findViewById(R.id.bankedit_name);
        markedit = inflate.findViewById(R.id.bank_edit_depict);
        TextView cancelTv = inflate.findViewById(R.id.dialog_ok);

        // Only the confirm view is wired, so onClick sees no other ids from this dialog.
        cancelTv.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_ok:
                String bankRemarkStr = edittx.getText().toString();
                String depictStr = markedit.getText().toString();
                // Both fields are required. "a" with "" shows a toast and returns, and the dialog
                // stays open with the text kept.
                if (TextUtils.isEmpty(bankRemarkStr)||TextUtils.isEmpty(depictStr)) {
                    Toast.makeText(getContext(), "两项皆不可为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Arguments go in field order: the first field's text, then the second field's
                // text.
                getsuccess.UpdataName(bankRemarkStr,depictStr);
                dismiss();
                break;
            default:
                break;
        }
    }

    public interface Getsuccess {
        public void UpdataName(String markstr,String depictStr);
    }

    public void Setsuccess(Getsuccess mgetsuccess) {
        this.getsuccess = mgetsuccess;
    }
}
