/*
 * Lists bills (BillBean.ListBean); each row shows the total, due date, a 付/收 marker, the
 * counterparty, a checkbox and an overdue tag. Each row also nests a NoPayItemAdapter that lists
 * the bill's detail lines. can_pay decides the row's mode: payable bills show the checkbox and
 * enable its surrounding layout, while receivable ones hide it and disable the layout. Taps go to
 * one getItemChck callback: itemcheck(position) for the checkbox area and itemclick(position,
 * myposition) for a nested detail row, so the caller can address both the bill and its line.
 */
package com.example.jiajiale.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.jiajiale.R;
import com.example.jiajiale.bean.BillBean;
import com.freddy.silhouette.widget.button.SleTextButton;

import java.util.List;

public class NoPaysAdapter extends RecyclerView.Adapter<NoPaysAdapter.MyViewHolder> {

    private Context context;
    private List<BillBean.ListBean> list;
    private getItemChck getItemChck;
    /**
     * Not used for this adapter's own rows; it is passed into every nested NoPayItemAdapter.
     */
    private boolean island;

    public NoPaysAdapter(Context context, List<BillBean.ListBean> list,boolean island) {
        this.context = context;
        this.list = list;
        this.island = island;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.nopays_adapter_layout, parent, false);
        return new MyViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

        // The total is shown exactly as stored, with no unit appended.
        holder.paymoney.setText(list.get(position).actualTotalAmount);
        // A disabled checklayout does not fire its click listener set below, so only payable bills
        // can report itemcheck. Payable rows name the payee, while receivable rows name the payer.
        if (list.get(position).can_pay){//应付款
            holder.paytime.setText("应付款日：" + list.get(position).getDefray_time());
            holder.paytypemess.setText("付");
            holder.check.setVisibility(View.VISIBLE);
            holder.checklayout.setEnabled(true);//CheckBox图标点击事件
            holder.messname.setText("收款方 : "+list.get(position).getPayee());
        }else {//应收款
            holder.paytime.setText("应收款日：" + list.get(position).getDefray_time());
            holder.paytypemess.setText("收");
            holder.check.setVisibility(View.GONE);
            holder.checklayout.setEnabled(false);//CheckBox图标点击事件
            holder.messname.setText("付款方 : "+list.get(position).payer);
        }
        // The box is set on every bind from the bean's flag, so a recycled holder never keeps
        // another bill's check state. To change the box, the caller updates the flag and refreshes
        // the list.
        if (list.get(position).isIscheck()) {
            holder.check.setChecked(true);
        } else {
            holder.check.setChecked(false);
        }
        holder.checklayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getItemChck.itemcheck(position);
            }
        });
        // Only the first detail line's status is read, and status 2 shows the overdue tag.
        // getDetails() must therefore hold at least one entry, or get(0) throws.
        if (list.get(position).getDetails().get(0).getStatus() == 2) {
            holder.paytimeout.setVisibility(View.VISIBLE);
        } else {
            holder.paytimeout.setVisibility(View.GONE);
        }

        // A fresh nested adapter and layout manager are built on each bind. Detail rows use isover
        // false and isshow false, so they get the normal colors and no status label.
        final List<BillBean.ListBean.DetailsBean> list1 = list.get(position).getDetails();
        NoPayItemAdapter payItemAdapter = new NoPayItemAdapter(context, list1,false,island,false);
        // Vertical scrolling is switched off so the nested list never scrolls on its own inside
        // the outer list.
        holder.itemrv.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        holder.itemrv.setAdapter(payItemAdapter);
        // Combines both positions: a tap on detail row 1 of bill 3 arrives as itemclick(3, 1).
        payItemAdapter.setItemCheck(new NoPayItemAdapter.GetItemChck() {
            @Override
            public void itemcheck(int myposition) {
                getItemChck.itemclick(position, myposition);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private final RelativeLayout checklayout;
        private final CheckBox check;
        private final TextView paytime, paymoney, paytimeout, listv, messname;
        private final RecyclerView itemrv;
        private final SleTextButton paytypemess;

        public MyViewHolder(@NonNull View view) {
            super(view);
            checklayout = view.findViewById(R.id.allcheck_layout);
            check = view.findViewById(R.id.all_check);
            paytime = view.findViewById(R.id.paytime_tv);
            paymoney = view.findViewById(R.id.pay_price);
            paytimeout = view.findViewById(R.id.payouttime_tv);
            listv = view.findViewById(R.id.pay_listv);
            itemrv = view.findViewById(R.id.pay_itemrv);
            messname = view.findViewById(R.id.overmess_name);
            paytypemess = view.findViewById(R.id.paytype_mess);
        }
    }

    /**
     * Only one callback is held; a later call replaces the earlier one.
     */
    public void setItemCheck(getItemChck getItemChck) {
        this.getItemChck = getItemChck;
    }

    /**
     * itemcheck reports a bill's checkbox area, and itemclick reports a bill position plus a
     * detail row position.
     */
    public interface getItemChck {
        void itemcheck(int position);

        void itemclick(int position, int myposition);
    }
}
