/*
 * Dialog that asks for a non-zero count and passes it on as the entered text. Touching outside
 * does not close it, because onCreateView turns that off. The back key does not close it either,
 * because onActivityCreated installs a key listener that consumes it. Confirming a valid value is
 * the only way out that this class provides. onClick rejects empty input and input equal to zero
 * before calling the Getsuccess listener, which must be set with Setsuccess beforehand.
 */
package com.example.jiajiale.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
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

public class AddNumFragment extends DialogFragment implements View.OnClickListener {
    private View inflate;
    private EditText edittx;
    private Getsuccess getsuccess;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflate = inflater.inflate(R.layout.addnum_prompt_dialog, container, false);
        Window window = getDialog().getWindow();
        // Stops a touch outside the window from closing the dialog.
        getDialog().setCanceledOnTouchOutside(false);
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

        // Returning true for KEYCODE_BACK consumes the key, so the dialog is not cancelled. Other
        // keys return false and keep their normal handling.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });

        edittx = inflate.findViewById(R.id.bankedit_name);
        TextView cancelTv = inflate.findViewById(R.id.dialog_ok);
        cancelTv.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_ok:
                String bankRemarkStr = edittx.getText().toString();
                // Emptiness is checked first, so parseInt never receives an empty string.
                if (TextUtils.isEmpty(bankRemarkStr)) {
                    Toast.makeText(getContext(), "不可为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The text is parsed only for this check. "0" and "00" both parse to 0 and are
                // rejected. "007" passes and is sent on as the original text "007", not as the
                // parsed 7.
                if(Integer.parseInt(bankRemarkStr)==0){
                    Toast.makeText(getContext(), "必须大于0", Toast.LENGTH_SHORT).show();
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
