/*
 * Shows a titled list of strings as a full-width panel at the bottom of the screen, with an
 * optional cancel row. Tapping an entry closes the dialog and passes that entry's text to the
 * setPassWord callback registered through getPassWord, so the callback must be set before the
 * dialog is shown. The layout is inflated in onCreateView and filled in onActivityCreated; onStart
 * sets the window position and animation.
 */
package com.example.jiajiale.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.jiajiale.R;
import com.example.jiajiale.adapter.MoreItemAdapter;

import java.util.List;

public class LeaseMoreDialogFragment extends DialogFragment implements View.OnClickListener {
    private static final String TAG = "PayDialogFragment";

    private View view;
    private String title;
    private List<String> list;
    /**
     * When true the cancel row is forced visible; when false it keeps the visibility from its
     * layout.
     */
    private boolean iscancle;
    private setPassWord setPassWord;

    public LeaseMoreDialogFragment(String title, List<String> list, boolean iscancle) {
        this.title = title;
        this.list = list;
        this.iscancle = iscancle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView: ");
        // Requested here, before the dialog's content is set, which requestWindowFeature requires.
        this.getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        //点击窗口外可取消
        this.getDialog().setCanceledOnTouchOutside(true);
        // Inflated without a parent, so the root's own layout parameters are dropped; the size is
        // set on the window in onStart instead.
        view = inflater.inflate(R.layout.more_dialog_layout, null);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        TextView titletv = view.findViewById(R.id.more_title);
        titletv.setText(title);
        TextView cancel = view.findViewById(R.id.more_cancel);
        if (iscancle) {
            cancel.setVisibility(View.VISIBLE);
        }
        // The listener is attached even when the row is not made visible here.
        cancel.setOnClickListener(this);

        RecyclerView rv = view.findViewById(R.id.moredialog_rv);
        MoreItemAdapter moreItemAdapter = new MoreItemAdapter(getContext(), list);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(moreItemAdapter);
        // The dialog is dismissed first. Then the string at the tapped position in list goes to
        // the callback.
        moreItemAdapter.setItemClieck(new MoreItemAdapter.getItemCleck() {
            @Override
            public void success(int pos) {
                LeaseMoreDialogFragment.this.dismiss();
                setPassWord.passstr(list.get(pos));
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window attributes are applied on every start: the dialog animation style, full width,
        // wrapped height and bottom gravity. ColorDrawable(0) gives a fully transparent
        // background, so only the layout's own drawing shows.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.windowAnimations = R.style.DialogFragmentAnimation;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(0));
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.more_cancel:
                dismiss();
                break;
        }
    }

    /**
     * Stores the callback that receives the chosen entry's text.
     */
    public void getPassWord(setPassWord setPassWord) {
        this.setPassWord = setPassWord;
    }

    public interface setPassWord {
        //选中条目的回调
        void passstr(String str);
    }
}
