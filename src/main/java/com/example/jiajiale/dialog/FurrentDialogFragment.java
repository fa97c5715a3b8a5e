/*
 * Reuses the furniture dialog layout to list what a rent covers. The title is replaced with
 * "包含费用", and RentPopAdapter shows the RentpopBean items one per row. Tapping the close text
 * dismisses the dialog, and nothing is returned to the caller.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.jiajiale.R;
import com.example.jiajiale.adapter.RentPopAdapter;
import com.example.jiajiale.bean.RentpopBean;

import java.util.List;

public class FurrentDialogFragment extends DialogFragment implements View.OnClickListener {

    private View inflate;
    private TextView canceltv;
    private RecyclerView poprv;
    private TextView pritv;
    private TextView pubtv;
    private List<RentpopBean> list;
    /**
     * Caller-supplied context, used for the adapter and the layout manager.
     */
    private Context context;

    public FurrentDialogFragment(Context context, List<RentpopBean> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflate = inflater.inflate(R.layout.furnitrue_prompt_dialog, container, false);
        // Same window setup as the furniture dialog: transparent, no padding, full width,
        // centered, with the height wrapped.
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
        // The style is applied in onCreate, before the dialog is created.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The title view is a local because it is only set once, here.
        TextView tiitle = inflate.findViewById(R.id.yh_prompt_dialog_title_tv);
        canceltv = inflate.findViewById(R.id.fuinish_pop_tv);
        poprv = inflate.findViewById(R.id.fuinish_pop_rv);
        canceltv.setOnClickListener(this);
        // Overrides whatever title the shared layout carries.
        tiitle.setText("包含费用");
        RentPopAdapter popAdapter = new RentPopAdapter(context, list);
        // A vertical list with one entry per row, unlike the two-column grid of the furniture
        // dialog.
        poprv.setLayoutManager(new LinearLayoutManager(context));
        poprv.setAdapter(popAdapter);
    }


    @Override
    public void onClick(View view) {
        // The single handled id; the close text is the only view given this listener.
        switch (view.getId()) {
            case R.id.fuinish_pop_tv:
                dismiss();
                break;
        }
    }
}
