/*
 * Bottom sheet that lists a bill's payer entries by their getStr text and reports which one was
 * tapped. The title, the entries and whether to show a cancel button come in through the
 * constructor. onCreateView inflates and keeps the root, and onActivityCreated builds the string
 * list and wires the adapter. When the adapter reports a tap, the sheet dismisses itself and
 * passes the adapter's int to the setPassWord listener. Unlike the payment sheets, touching
 * outside closes it.
 */
package com.example.jiajiale.dialog;

import android.graphics.Color;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.jiajiale.R;
import com.example.jiajiale.adapter.MoreItemAdapter;
import com.example.jiajiale.bean.BillUserBean;

import java.util.ArrayList;
import java.util.List;

//账单付款方信息
public class PayUserDialogFragment extends DialogFragment implements View.OnClickListener {

    private static final String TAG = "PayDialogFragment";

    private String title;
    /**
     * Only true makes the cancel text visible; false leaves it as the layout defines it.
     */
    private boolean iscancle;
    /**
     * Must not be null, since onActivityCreated reads its size; an empty list gives an empty
     * RecyclerView.
     */
    private List<BillUserBean> list;
    /**
     * Root kept from onCreateView for the lookups in onActivityCreated.
     */
    private View view;

    public PayUserDialogFragment(String title, List<BillUserBean> list, boolean iscancle) {
        this.title = title;
        this.list = list;
        this.iscancle = iscancle;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView: ");
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(true);
        view = inflater.inflate(R.layout.payuser_dialog_layout, null);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //布局
        TextView tv_title = (TextView) view.findViewById(R.id.more_title);
        TextView tv_cancle = (TextView) view.findViewById(R.id.more_cancel);
        if (iscancle) {
            tv_cancle.setVisibility(View.VISIBLE);
        }
        RecyclerView recyclerView = view.findViewById(R.id.moredialog_rv);
        //设置标题
        tv_title.setText(title);
        //设置事件
        tv_cancle.setOnClickListener(this);
        //建空的数据集合
        List<String> strlist = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            strlist.add(list.get(i).getStr());
        }
        //创建适配器
        MoreItemAdapter adapter = new MoreItemAdapter(getContext(), strlist);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        //设置适配器
        recyclerView.setAdapter(adapter);
        //设置回调
        adapter.setItemClieck(new MoreItemAdapter.getItemCleck() {
            @Override
            public void success(int type) {
                dismiss();
                setPassWord.passstr(type);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        //设置Dialog的进入和退出的Animation
        lp.windowAnimations = R.style.DialogFragmentAnimation;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        //将属性设置给窗体
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onClick(View view) {
        // Only the cancel text is registered with this listener; any other id falls through to
        // default.
        switch (view.getId()) {
            case R.id.more_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }

    public interface setPassWord {
        void passstr(int type);
    }

    private setPassWord setPassWord;

    public void getPassWord(setPassWord setpassWord) {
        this.setPassWord = setpassWord;
    }

}
