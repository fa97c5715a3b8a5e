/*
 * A centered sheet with three rows, spread_copy, spread_wx and spread_pyq, each tied to one
 * getsuccess callback. The spread_wx and spread_pyq rows call their callback and dismiss at once.
 * The spread_copy row calls its callback only when Utils.getpermissphoto returns true, and
 * otherwise the dialog stays open. setsuccess must be called before any row is tapped.
 */
package com.example.jiajiale.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.example.jiajiale.R;
import com.example.jiajiale.utils.Utils;

public class SpreadCodeFragment extends DialogFragment implements View.OnClickListener {
    private getsuccess getsuccess;
    private View inflate;
    private WindowManager.LayoutParams wlp;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        inflate = inflater.inflate(R.layout.spread_code_dialog, container, false);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.getDecorView().setPadding(0, 0, 0, 0);
        // The window attributes are kept in a field after they are set to full width, content
        // height and centered.
        wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wlp);
        return inflate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog);
    }

    private String imgurl;

    /**
     * The image URL is only stored in this field.
     */
    public SpreadCodeFragment(String imgurl) {
        this.imgurl = imgurl;

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The rows are looked up from the inflated root, so this needs onCreateView to have run
        // first.
        LinearLayout liner_copy = inflate.findViewById(R.id.spread_copy);
        LinearLayout liner_wx = inflate.findViewById(R.id.spread_wx);
        LinearLayout liner_pyq = inflate.findViewById(R.id.spread_pyq);
        liner_copy.setOnClickListener(this);
        liner_wx.setOnClickListener(this);
        liner_pyq.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.spread_copy:
                // only proceeds once the photo permission is granted
                if (Utils.getpermissphoto(getContext())) {
                    getsuccess.onclicker();
                    dismiss();
                }
                // When the check fails, the break leaves the dialog open, so the user can tap the
                // row again.
                break;
            case R.id.spread_pyq:
                getsuccess.onsharepyq();
                dismiss();
                break;
            case R.id.spread_wx:
                getsuccess.onsharewx();
                dismiss();
                break;

        }
    }

    public void setsuccess(getsuccess getsuccess) {
        this.getsuccess = getsuccess;
    }

    public interface getsuccess {
        void onclicker();

        void onsharewx();

        void onsharepyq();
    }

}
