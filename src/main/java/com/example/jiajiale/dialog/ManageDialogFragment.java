/*
 * Shows a centered dialog that lists WbTakerBean entries in a RecyclerView, lets the user pick
 * one, and reports the picked id and name to a listener the caller sets. The list and the two
 * texts come through the constructor. onCreateView inflates the view and styles the window, and
 * onActivityCreated binds the adapter and its item-click callback. onClick checks that a pick
 * exists before reporting. The selection lives in takerid and takername, which only the item
 * callback writes.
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
import com.example.jiajiale.adapter.ManageTakerAdapter;
import com.example.jiajiale.adapter.OrderFangAdapter;
import com.example.jiajiale.bean.WbTakerBean;

import java.util.List;

/**
 *
 * 选择顾问的提示框
 */

public class ManageDialogFragment extends DialogFragment implements View.OnClickListener {
    private String odermess = "";
    private boolean isnext = false;
    private int typeid = 10;
    private boolean ismanlist = false;
    private int userid;
    private TextView pritv, pubtv;
    private int orderid;
    private long threadid;
    private View inflate;
    private RecyclerView rv;
    private TextView cancle;
    private TextView message;
    private String title, bottv;
    private List<WbTakerBean> list;
    /**
     * Selected id as text; it stays null until an item is tapped, and the confirm check relies on
     * that.
     */
    private String takerid;
    private boolean ischeck = false;
    private String takername;
    private RecyclerView manrv;
    private OrderFangAdapter orderadapter;

    public ManageDialogFragment(List<WbTakerBean> list, String title, String bottv) {
        this.list = list;
        this.title = title;
        this.bottv = bottv;
    }

    //重写onCreateView方法
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       // dialogFragment和布局的填充和绑定
        inflate = inflater.inflate(R.layout.taker_prompt_dialog, container, false);
        Window window = getDialog().getWindow();
        //设置dialog的背景为透明，这样设置了以后，四角是透明的，这样我们就可以根据自己的需求进行UI的设置了
        window.setBackgroundDrawableResource(R.color.transparent);
        // decorView自带padding，设为0后dialog宽度才能铺满
        window.getDecorView().setPadding(0, 0, 0, 0);
        //获得布局参数
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        //重力属性设置为center
        layoutParams.gravity = Gravity.CENTER;
        //设置dialog宽度铺满
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        //自适应弹窗高度
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // 设置宽高之后，调用一下系统方法让dialogFragment的属性生效
        window.setAttributes(layoutParams);
        return inflate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setStyle has to run here, before the dialog is built, for the no-title theme to take
        // effect.
        super.onCreate(savedInstanceState);
        // 不显示标题，使用R.style.Dialog主题
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog);
    }

    //接下来重写onActivityCreated方法，建立联系，处理按钮点击事件:
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        cancle = (TextView) inflate.findViewById(R.id.dialog_canel);
        TextView success = (TextView) inflate.findViewById(R.id.dialog_success);
        message = (TextView) inflate.findViewById(R.id.yh_prompt_dialog_content_tv);
        rv = (RecyclerView) inflate.findViewById(R.id.fang_rv);
        TextView topti = (TextView) inflate.findViewById(R.id.yh_prompt_dialog_title_tv);
        cancle.setOnClickListener(this);
        success.setOnClickListener(this);
        topti.setText(title);
        message.setText(bottv);
        // The adapter receives the same list instance, so the index i from its click callback can
        // be used on list directly.
        ManageTakerAdapter adapter = new ManageTakerAdapter(getContext(), list);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(adapter);
        adapter.setSetonclick(new ManageTakerAdapter.setOnClick() {
            @Override
            public void item(int i) {
                // setPos hands the chosen row to the adapter, and notifyDataSetChanged rebinds
                // every row. Tapping row 0 and then row 2 leaves takerid and takername holding row
                // 2's values.
                adapter.setPos(i);
                adapter.notifyDataSetChanged();
                // The numeric id is turned into a String by concatenating it with an empty string.
                takerid = list.get(i).getId() + "";
                takername = list.get(i).getName();
            }
        });
    }


    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_canel:
                dismiss();  //调用关闭dialogFragment的方法
                break;
            case R.id.dialog_success:
                // TextUtils.isEmpty treats the initial null as empty, so confirming without a pick
                // shows a toast and keeps the dialog open.
                if (TextUtils.isEmpty(takerid)) {
                    Toast.makeText(getContext(), "请选择", Toast.LENGTH_SHORT).show();
                } else {
                    showsuccess.shows(takerid, takername);
                    dismiss();//调用关闭dialogFragment的方法
                }
                break;
        }
    }


    //参数是所选顾问的id，和顾问的名字
    public interface Getshowsuccess {
        void shows(String takerid, String takername);
    }

    private Getshowsuccess showsuccess;


    public void Setshow(Getshowsuccess showsuccess) {
        this.showsuccess = showsuccess;
    }


}
