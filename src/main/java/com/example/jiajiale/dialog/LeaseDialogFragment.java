/*
 * Lets the user pick one lease order from a list in a centered dialog. LeaseorderAdapter shows the
 * OrderLeaseBean items. When an item is tapped, the dialog closes and the item's position goes
 * back through the showsuccess callback, which must be set with setshow before any tap. The
 * callback gets the position the adapter reports for the list given to the constructor.
 */
package com.example.jiajiale.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.jiajiale.R;
import com.example.jiajiale.adapter.LeaseorderAdapter;
import com.example.jiajiale.bean.OrderLeaseBean;
import com.example.jiajiale.utils.DisplayUtils;

import java.util.List;

public class LeaseDialogFragment extends DialogFragment {

    private View inflate;
    private List<OrderLeaseBean> list;
    /**
     * Kept across view re-creation; it is only built the first time onActivityCreated runs.
     */
    private LeaseorderAdapter leaseorderAdapter;
    private RecyclerView rv;
    private showsuccess showsuccess;

    public LeaseDialogFragment(List<OrderLeaseBean> list) {
        this.list = list;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflate = inflater.inflate(R.layout.lease_prompt_dialog, container, false);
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
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        rv = inflate.findViewById(R.id.fang_rv);
        // The first binding builds the adapter, a vertical layout and a spacing decoration; later
        // bindings only refresh the existing adapter.
        if (leaseorderAdapter == null) {
            leaseorderAdapter = new LeaseorderAdapter(getContext(), list);
            rv.setLayoutManager(new LinearLayoutManager(getContext()));
            rv.addItemDecoration(new DisplayUtils.SpacesItemDecorations());
            rv.setAdapter(leaseorderAdapter);
        } else {
            leaseorderAdapter.notifyDataSetChanged();
        }
        // The listener is set again on every binding. dismiss runs before the callback, so the
        // caller gets the position after the dialog has started closing.
        leaseorderAdapter.setshow(new LeaseorderAdapter.showsuccess() {
            @Override
            public void shows(int pos) {
                dismiss();
                //点击条目回调
                showsuccess.shows(pos);
            }
        });
    }

    //设置回调
    public void setshow(showsuccess showsuccess) {
        this.showsuccess = showsuccess;
    }

    public interface showsuccess {
        void shows(int pos);
    }
}
