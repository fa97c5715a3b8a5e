/*
 * Shows a centred, full-width dialog that lists workers from the given list and lets the user tap
 * one. On confirm, it passes that worker's id as a string to the callback set through Setshow.
 * Window settings are applied in onCreateView. The list and buttons are wired in
 * onActivityCreated, which relies on the inflate field already holding the view inflated earlier.
 * takerid is the only selection state: it stays null until a row is tapped, and confirm refuses
 * with a toast while it is empty.
 */
package com.example.jiajiale.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.jiajiale.R;
import com.example.jiajiale.adapter.CheckTakerAdapter;
import com.example.jiajiale.bean.WbTakerBean;

import java.util.List;

/**
 * 选择维保、保洁师傅的提示框: the chosen worker's id goes to the Getshowsuccess callback.
 */
public class TakerDialogFragment extends DialogFragment implements View.OnClickListener {
    private List<WbTakerBean> list;
    private String title;
    /**
     * Selected worker id as text; it is null until a row is tapped and is overwritten by each
     * later tap, so the last tap wins.
     */
    private String takerid;
    private View inflate;

    /**
     * The same list object feeds the adapter and the id lookup in the item callback, so a position
     * from the adapter indexes the matching worker.
     */
    public TakerDialogFragment(List<WbTakerBean> list, String title) {
        this.list = list;
        this.title = title;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflate = inflater.inflate(R.layout.taker_prompt_dialog, container, false);
        // Clearing the background and the decor padding lets the MATCH_PARENT width reach the
        // screen edges, with the layout's own drawable giving the visible box.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        return inflate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set here, before the dialog is built, so STYLE_NO_TITLE takes effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are looked up on inflate, the root saved in onCreateView, which runs before this
        // callback.
        TextView cancle = inflate.findViewById(R.id.dialog_canel);
        TextView success = inflate.findViewById(R.id.dialog_success);
        TextView topti = inflate.findViewById(R.id.yh_prompt_dialog_title_tv);
        RecyclerView rv = inflate.findViewById(R.id.fang_rv);
        cancle.setOnClickListener(this);
        success.setOnClickListener(this);
        topti.setText(title);
        final CheckTakerAdapter adapter = new CheckTakerAdapter(getContext(), list);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(adapter);
        adapter.setSetonclick(new CheckTakerAdapter.setOnClick() {
            @Override
            public void item(int pos) {
                // Marks the tapped row only; the id is kept as text, e.g. 12 becomes "12".
                adapter.setPos(pos);
                adapter.notifyDataSetChanged();
                takerid = list.get(pos).getId() + "";
            }
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_canel:
                dismiss();
                break;
            case R.id.dialog_success:
                // TextUtils.isEmpty treats both null and "" as empty, so confirming before any tap
                // shows the toast and leaves the dialog open.
                if (TextUtils.isEmpty(takerid)) {
                    Toast.makeText(getContext(), "请选择", Toast.LENGTH_SHORT).show();
                } else {
                    // showsuccess must already be set through Setshow when the user confirms; the
                    // dialog closes only after the callback returns.
                    showsuccess.shows(takerid);
                    dismiss();
                }
                break;
        }
    }

    //参数是所选师傅的id
    public interface Getshowsuccess {
        void shows(String takerid);
    }

    /**
     * Listener stored by Setshow; it stays null until that call.
     */
    private Getshowsuccess showsuccess;

    public void Setshow(Getshowsuccess showsuccess) {
        this.showsuccess = showsuccess;
    }
}
