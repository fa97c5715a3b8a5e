/*
 * Two-button dialog that takes a single entered code. Confirm passes a non-empty entry to the
 * getsuccess listener, and cancel just dismisses. Unlike the other dialogs here, confirm dismisses
 * before calling the listener. A CountDownTimer field is checked in onDestroy, and when it is set
 * its onFinish callback is run. setsuccess must be called before confirmation, because the
 * listener is used without a null check.
 */
package com.example.jiajiale.dialog;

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

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.example.jiajiale.R;

public class BankCodeFragment extends DialogFragment implements View.OnClickListener {
    private View inflate;
    private EditText edittx;
    /**
     * The field and its interface type share the name getsuccess. The field is assigned by
     * setsuccess and is null until then.
     */
    private getsuccess getsuccess;

    private CountDownTimer timer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflate = inflater.inflate(R.layout.bank_code_dialog, container, false);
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
        TextView cancelTv = inflate.findViewById(R.id.dialog_cancel);
        TextView sureTv = inflate.findViewById(R.id.dialog_ok);
        cancelTv.setOnClickListener(this);
        sureTv.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_ok:
                String bankRemarkStr = edittx.getText().toString();
                if (TextUtils.isEmpty(bankRemarkStr)) {
                    Toast.makeText(getContext(), "输入验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The text was read into bankRemarkStr before dismiss, so the listener still
                // receives it even though it is called after dismissal is requested.
                dismiss();
                getsuccess.onclicker(bankRemarkStr);


                break;
            // Cancel skips validation and the listener. Back and outside touches are not disabled
            // here, so they also close the dialog without a callback.
            case R.id.dialog_cancel:

                dismiss();
                break;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null timer skips this step. Otherwise onFinish runs as an ordinary method call during
        // destruction.
        if (timer != null) {
            timer.onFinish();
        }

    }

    public interface getsuccess {
        public void onclicker(String markstr);
    }

    public void setsuccess(getsuccess mgetsuccess) {
        this.getsuccess = mgetsuccess;
    }
}
