/*
 * Shows the child entries of a type as a list with a single highlighted position: orange bold text
 * on a light orange background for the selected row, and grey normal text on off-white for the
 * rest. A tap reports the row's position through the listener set with setItemClick. The caller
 * moves the highlight with selectedItemPosition and then has to notify the adapter so the rows are
 * bound again.
 */
package com.example.jiajiale.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.jiajiale.R;
import com.example.jiajiale.bean.TypeBean;

import java.util.List;

public class ManageTypeRightAdapter extends RecyclerView.Adapter<ManageTypeRightAdapter.MyViewHolder> {

    private List<TypeBean.ChildsBean> list;
    private Context context;
    /**
     * Starting at 100 means no row is highlighted at first for a list of 100 entries or fewer,
     * since no position from 0 to 99 equals 100.
     */
    private int selectedPositon = 100;     //默认选中条目

    // 构造器
    public ManageTypeRightAdapter(Context context, List<TypeBean.ChildsBean> list) {
        this.context = context;
        this.list = list;
    }

    // 创建ViewHolder
    @NonNull
    @Override
    public ManageTypeRightAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //创建View,也可以直接new TextView创建,一般会自定义布局页面,有些还需要添加条目点击事件处理
        View view = LayoutInflater.from(context).inflate(R.layout.typerightadapter_layout, parent, false);
        return new ManageTypeRightAdapter.MyViewHolder(view);
    }

    //点击之后重新赋值
    public void selectedItemPosition(int position){
        // Only the index is stored here. A row shows the new state only when it is bound again.
        selectedPositon = position;
    }

    // 绑定ViewHolder
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ManageTypeRightAdapter.MyViewHolder holder, int position) {
        // Colour, typeface and background are all set in both branches, so a reused row loses any
        // earlier highlight.
        if (position == selectedPositon){
            holder.serchtv.setTextColor(Color.parseColor("#FA8614"));
            holder.serchtv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            holder.serchtv.setBackgroundColor(Color.parseColor("#FBCFA4"));
        }else {
            holder.serchtv.setTextColor(Color.parseColor("#666666"));
            holder.serchtv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            holder.serchtv.setBackgroundColor(Color.parseColor("#FBFBFB"));
        }
        // The text comes from the child bean at this position.
        holder.serchtv.setText(list.get(position).getName());
        //条目点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            // Passes the bound position to the listener, which has to be set before the first tap.
            @Override
            public void onClick(View v) {
                //这里的条目点击事件相当于下面的监听方法
                postion_listenter.itemserch(position);
            }
        });
    }

    // 创建ItemView数量
    @Override
    public int getItemCount() {
        return list.size();
    }

    private ManageTypeRightAdapter.getItemClick postion_listenter;

    public void setItemClick(ManageTypeRightAdapter.getItemClick postion_listenter) {
        this.postion_listenter = postion_listenter;
    }

    // 定义一个监听的接口
    public interface getItemClick {
        void itemserch(int position);
    }

    // 初始化控件
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView serchtv;

        public MyViewHolder(View view) {
            super(view);
            serchtv = view.findViewById(R.id.type_adapter);
        }
    }
}
