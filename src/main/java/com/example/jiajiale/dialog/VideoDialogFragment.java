/*
 * A bottom sheet with photo, video and cancel entries. onCreateView inflates it and routes all
 * three taps to onClick, and onStart stretches the window to full width at the screen's bottom. A
 * tap on photo or video first dismisses the sheet, then calls onphoto or onvideo on the listener
 * given to setsuccess, which must be set before those taps.
 */
package com.example.jiajiale.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.example.jiajiale.R;

/**
 * Bottom sheet that asks whether to add photos or a video; the choice goes to getsuccess.
 */
public class VideoDialogFragment extends DialogFragment implements View.OnClickListener {
    private getsuccess getsuccess;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Requested before the view is returned, since a window feature has to be set before the
        // dialog gets its content.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.video_dialog_layout, container, false);
        view.findViewById(R.id.video_photo).setOnClickListener(this);
        view.findViewById(R.id.video_video).setOnClickListener(this);
        view.findViewById(R.id.video_cancel).setOnClickListener(this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Applied each time the sheet starts: full width, content height and bottom gravity. The
        // transparent drawable lets the layout's own background show.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onClick(View v) {
        // The sheet closes first; cancel only closes it.
        dismiss();
        if (v.getId() == R.id.video_photo) {
            getsuccess.onphoto();
        } else if (v.getId() == R.id.video_video) {
            getsuccess.onvideo();
        }
    }

    public interface getsuccess {
        void onphoto();

        void onvideo();
    }

    public void setsuccess(getsuccess getsuccess) {
        this.getsuccess = getsuccess;
    }
}
