/*
 * A centered one-button notice that shows the title, message and button text given to its
 * constructor. Tapping the button calls the showsuccess listener's shows() and then dismisses the
 * dialog. setshow must be called before the button is tapped, because onClick calls the listener
 * without a null check.
 */
package com.example.jiajiale.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.example.jiajiale.R;

public class SignNotDialogFragment extends DialogFragment implements View.OnClickListener {

    private showsuccess showsuccess;
    private TextView messtv;
    private TextView pubtv;
    private TextView toptitles;
    private String mess;
    private String bottontv;
    private View inflate;
    private String toptitle;

    /**
     * The three strings are only kept here and are written into the views in onActivityCreated,
     * after onCreateView has inflated the layout.
     */
    public SignNotDialogFragment(String toptitle, String mess, String bottontv) {
        this.toptitle = toptitle;
        this.mess = mess;
        this.bottontv = bottontv;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root is kept in a field because onActivityCreated finds all three text views through
        // it.
        inflate = inflater.inflate(R.layout.sign_notprompt_dialog, container, false);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);

        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wlp = window.getAttributes();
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

    /**
     * Only the button gets a click listener, so tapping the title or message does nothing.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        toptitles = inflate.findViewById(R.id.yh_prompt_dialog_title_tv);
        messtv = inflate.findViewById(R.id.yh_prompt_dialog_content_tv);
        pubtv = inflate.findViewById(R.id.fang_public);
        pubtv.setOnClickListener(this);
        toptitles.setText(toptitle);
        messtv.setText(mess);
        pubtv.setText(bottontv);


    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fang_public:
                // The listener runs before dismiss, so it can still use the fragment's context.
                showsuccess.shows();
                dismiss();
                break;


        }

    }


    public void setshow(showsuccess showsuccess) {
        this.showsuccess = showsuccess;
    }

    public interface showsuccess {
        void shows();
    }
}
