/*
 * Shows bill rows that each hold a nested list of bill details. Each row first styles its date,
 * total and caption by payment status. It then gives the row's details to a new NoPayItemAdapter
 * inside an inner RecyclerView. The received flag worked out from the status is stored in the
 * naver field, and it is passed to the inner adapter together with two fixed flags.
 */
package com.example.jiajiale.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.jiajiale.R;
import com.example.jiajiale.bean.BillBean;

import java.util.List;

public class MerchBillgeAdapter extends RecyclerView.Adapter<MerchBillgeAdapter.MyViewHolder> {

    private List<BillBean.ListBean> list;
    private Context context;
    /**
     * This field is shared across binds. Every call to onBindViewHolder sets it in its status
     * branch before the inner adapter is built, so each row passes the value for its own status.
     * It is true only for status 1.
     */
    private boolean naver = false;

    // 构造器
    public MerchBillgeAdapter(Context context, List<BillBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    // 创建ViewHolder
    @NonNull
    @Override
    public MerchBillgeAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //创建View,也可以直接new TextView创建,一般会自定义布局页面,有些还需要添加条目点击事件处理
        View view = LayoutInflater.from(context).inflate(R.layout.merchbillge_adapter_layout, parent, false);
        return new MerchBillgeAdapter.MyViewHolder(view);
    }

    // 绑定ViewHolder
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MerchBillgeAdapter.MyViewHolder holder, int position) {
        // Status 1 gets grey text and the received caption. Status 0 and every other value get
        // dark text and the receivable caption. Each branch sets the same four colours and the
        // caption text, so recycled rows are fully restyled.
        if (list.get(position).getStatus()==0){
            //未收款
            naver = false;
            holder.paytime.setTextColor(Color.parseColor("#333333"));
            holder.paymoney.setTextColor(Color.parseColor("#333333"));
            holder.listv.setTextColor(Color.parseColor("#333333"));
            holder.paychat.setTextColor(Color.parseColor("#333333"));
            holder.listv.setText("应收金额");
        }else if (list.get(position).getStatus()==1){
            //已收款
            naver = true;
            holder.paytime.setTextColor(Color.parseColor("#BBBBBB"));
            holder.listv.setText("已收金额");
            holder.paymoney.setTextColor(Color.parseColor("#BBBBBB"));
            holder.listv.setTextColor(Color.parseColor("#BBBBBB"));
            holder.paychat.setTextColor(Color.parseColor("#BBBBBB"));
        }else {
            //已欠款
            naver = false;
            holder.paytime.setTextColor(Color.parseColor("#333333"));
            holder.listv.setText("应收金额");
            holder.paymoney.setTextColor(Color.parseColor("#333333"));
            holder.listv.setTextColor(Color.parseColor("#333333"));
            holder.paychat.setTextColor(Color.parseColor("#333333"));
        }
        holder.paytime.setText("付款日："+list.get(position).getDefray_time());
        // The row total comes from actualTotalAmount on the bean, not from the detail entries.
        holder.paymoney.setText(list.get(position).actualTotalAmount);
        // These detail entries become the rows of the inner list.
        List<BillBean.ListBean.DetailsBean> details1 = list.get(position).getDetails();
        // A new inner adapter and layout manager are created on every bind, so a recycled row's
        // inner list is replaced rather than updated.
        NoPayItemAdapter mainAdapter = new NoPayItemAdapter(context, details1,naver,false,true);
        // With canScrollVertically returning false, the inner list takes no vertical scroll
        // itself, and vertical drags go to the outer list that holds it.
        holder.itemrv.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                //Rv禁止竖向滑动
                return false;
            }
        });
        // The adapter is attached after the layout manager, so the inner list lays out with the
        // non-scrolling manager.
        holder.itemrv.setAdapter(mainAdapter);
        mainAdapter.setItemCheck(new NoPayItemAdapter.GetItemChck() {

            @Override
            public void itemcheck(int position) {

            }
        });
    }

    // 创建ItemView数量
    @Override
    public int getItemCount() {
        return list.size();
    }

    // 初始化控件
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView paytime;
        private final TextView paymoney;
        private final TextView listv;
        private final TextView paychat;
        private final RecyclerView itemrv;

        public MyViewHolder(View view) {
            // Each view, including the inner RecyclerView, is looked up once per inflated row.
            super(view);
            paytime = view.findViewById(R.id.paytime_tv);
            paymoney = view.findViewById(R.id.pay_price);
            listv = view.findViewById(R.id.pay_listv);
            itemrv = view.findViewById(R.id.pay_itemrv);
            paychat = view.findViewById(R.id.pay_chat);
        }
    }
}
