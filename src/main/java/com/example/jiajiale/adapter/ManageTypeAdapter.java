/*
 * Shows a list of type names in which exactly one position is highlighted, with white bold text on
 * an orange background, and every other row uses grey normal text on white. The selected index
 * starts at 0, so the first row is highlighted at first. selectedItemPosition moves the highlight,
 * and a tap reports the position through the listener set with setItemClick. The adapter does not
 * refresh itself, so the caller has to notify it after changing the selection before the rows
 * repaint.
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

public class ManageTypeAdapter extends RecyclerView.Adapter<ManageTypeAdapter.MyViewHolder> {

    private List<TypeBean> list;
    private Context context;
    /**
     * Each bound position is compared against this index. With a value of 0, row 0 gets the
     * highlight.
     */
    private int selectedPositon = 0;     //默认选中条目

    // 构造器
    public ManageTypeAdapter(Context context, List<TypeBean> list) {
        this.context = context;
        this.list = list;
    }

    // 创建ViewHolder
    @NonNull
    @Override
    public ManageTypeAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //创建View,也可以直接new TextView创建,一般会自定义布局页面,有些还需要添加条目点击事件处理
        View view = LayoutInflater.from(context).inflate(R.layout.typeadapter_layout, parent, false);
        return new ManageTypeAdapter.MyViewHolder(view);
    }

    //点击之后重新赋值
    public void selectedItemPosition(int position){
        // Only the index is stored here. Rows already on screen keep their old look until they are
        // bound again.
        selectedPositon = position;
    }

    // 绑定ViewHolder
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ManageTypeAdapter.MyViewHolder holder, int position) {
        // Both branches set colour, typeface and background, so a recycled row never carries the
        // highlight over to another position.
        if (position == selectedPositon){
            holder.serchtv.setTextColor(Color.parseColor("#FFFFFF"));
            holder.serchtv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            holder.serchtv.setBackgroundColor(Color.parseColor("#FA8614"));
        }else {
            holder.serchtv.setTextColor(Color.parseColor("#666666"));
            holder.serchtv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            holder.serchtv.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
        // The label is the name of the type at this position.
        holder.serchtv.setText(list.get(position).getName());
        //条目点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            // Reports the bound position to the listener given to setItemClick, which must be set
            // before taps arrive.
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

    private ManageTypeAdapter.getItemClick postion_listenter;

    public void setItemClick(ManageTypeAdapter.getItemClick postion_listenter) {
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
