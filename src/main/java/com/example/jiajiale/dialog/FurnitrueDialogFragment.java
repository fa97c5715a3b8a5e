/*
 * Shows a read-only list of furniture items from the caller in a centered, full-width dialog, laid
 * out two per row by FurniPopAdapter. The only interaction is the close text, which dismisses the
 * dialog.
 */
package com.example.jiajiale.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.jiajiale.R;
import com.example.jiajiale.adapter.FurniPopAdapter;
import com.example.jiajiale.bean.FurPopBean;

import java.util.List;

public class FurnitrueDialogFragment extends DialogFragment implements View.OnClickListener {

    private View inflate;
    private TextView canceltv;
    private RecyclerView poprv;
    private TextView pritv;
    private TextView pubtv;
    private List<FurPopBean> list;
    /**
     * The caller's context, used for both the adapter and the grid layout manager instead of the
     * fragment's own.
     */
    private Context context;

    /**
     * This class passes list on to the adapter without copying or changing it.
     */
    public FurnitrueDialogFragment(Context context, List<FurPopBean> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflate = inflater.inflate(R.layout.furnitrue_prompt_dialog, container, false);
        // Window setup happens here, after the dialog exists: transparent background, no decor
        // padding, full width, and height fitted to the content.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.getDecorView().setPadding(0, 0, 0, 0);
        // 设置宽度为屏宽, 居中显示。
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
        // Set in onCreate so it takes effect before the dialog is built.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so inflate already holds the layout.
        canceltv = inflate.findViewById(R.id.fuinish_pop_tv);
        poprv = inflate.findViewById(R.id.fuinish_pop_rv);
        canceltv.setOnClickListener(this);
        FurniPopAdapter furniPopAdapter = new FurniPopAdapter(context, list);
        // A grid with span 2 puts the items two to a row.
        poprv.setLayoutManager(new GridLayoutManager(context, 2));
        poprv.setAdapter(furniPopAdapter);
    }


    @Override
    public void onClick(View view) {
        // Only the close text is registered, so this single case is the one reached.
        switch (view.getId()) {
            case R.id.fuinish_pop_tv:
                dismiss();
                break;
        }
    }
}
