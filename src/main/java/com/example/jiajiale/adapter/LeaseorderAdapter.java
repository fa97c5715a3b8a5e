/*
 * Lists lease orders as rows that show the tenancy text and a bracketed review state. Statuses -1,
 * 0 and 1 each map to a label, and any other status leaves the label empty. Tapping a row passes
 * its position to the showsuccess listener set through setshow.
 */
package com.example.jiajiale.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.jiajiale.R;
import com.example.jiajiale.bean.OrderLeaseBean;

import java.util.List;

//租约合同订单
public class LeaseorderAdapter extends RecyclerView.Adapter<LeaseorderAdapter.MyViewHolder>{
    private Context context;
    private showsuccess showsuccess;
    private List<OrderLeaseBean> list;
    public LeaseorderAdapter(Context context, List<OrderLeaseBean> list){
        this.context=context;
        this.list=list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.lease_order_adapter_layout,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.leasetv.setText(list.get(position).getTenancy());
       // The final else clears the text, because a recycled holder would otherwise keep the
       // previous row's label.
       if (list.get(position).getStatus()==-1){
           holder.fangtype.setText("(已驳回)");
       } else  if (list.get(position).getStatus()==0){
                holder.fangtype.setText("(审核中)");
       }else if (list.get(position).getStatus()==1){
           holder.fangtype.setText("(待确认)");
       }else {
           holder.fangtype.setText("");
       }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so setshow must be called before
                // rows are tapped.
                showsuccess.shows(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count equals the list size, with no cap.
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        private final TextView leasetv;
        private final TextView fangtype;
        public MyViewHolder(View itemView) {
            super(itemView);
            leasetv =itemView.findViewById(R.id.fang_public);
            fangtype=itemView.findViewById(R.id.fang_type);
        }
    }

    public void setshow(showsuccess listener){
        showsuccess=listener;
    }
    /**
     * Receives the bind-time position of the tapped order row.
     */
    public interface showsuccess{
        void shows(int position);
    }
}
