/*
 * Shows RecommendBean customer referrals as RecyclerView rows and reports row taps to a listener.
 * onBindViewHolder fills the remark, time, contact and status for one position. gettype maps the
 * status code to a label and gettypebg maps it to a background drawable. For status 5 the
 * commission amount and state are shown instead of dashes. Taps go to the getItemClick set through
 * setItemClick, which must be registered before any row is tapped because the click handler calls
 * it with no null check.
 */
package com.example.jiajiale.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.jiajiale.R;
import com.example.jiajiale.bean.RecommendBean;

import java.util.List;

public class MyRecommendAdapter extends RecyclerView.Adapter<MyRecommendAdapter.MyViewHolder>{
    private Context context;
    private List<RecommendBean> list;
    /**
     * Receives row taps, and stays null until setItemClick is called.
     */
    private getItemClick getItemClick;
    public MyRecommendAdapter(Context context, List<RecommendBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.recomhome_adapter_layout,parent,false);
        MyViewHolder myViewHolder=new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // TextUtils.isEmpty treats null and "" alike, so a missing remark hides the view instead
        // of showing "备注:null".
        if(TextUtils.isEmpty(list.get(position).getCustoms_remark())){
            holder.message.setVisibility(View.GONE);
        }else{
            holder.message.setVisibility(View.VISIBLE);
            holder.message.setText("备注:"+list.get(position).getCustoms_remark());
        }
        holder.time.setText("推荐时间："+list.get(position).getCreate_time());
        holder.phone.setText(list.get(position).getCustoms_phone());
        holder.name.setText(list.get(position).getCustoms_name());
        holder.type.setText(gettype(list.get(position).getStatus()));
        holder.type.setBackgroundResource(gettypebg(list.get(position).getStatus()));
        // Only status 5, which gettype labels 已完成, shows a commission; every other status shows
        // "-" for both amount and state.
        if(list.get(position).getStatus()==5){
            holder.yhmoney.setText("佣金金额："+ list.get(position).getCommission_amount());
            // Commission status 0, 1 and 2 map to under review, completed and rejected.
            if(list.get(position).getCommission_status()==0) {
                holder.yjtype.setText("佣金状态：审核中");
            }else if(list.get(position).getCommission_status()==1){
                holder.yjtype.setText("佣金状态：已完成");
            }else if(list.get(position).getCommission_status()==2){
                holder.yjtype.setText("佣金状态：已拒绝");
            }
        }else{
            holder.yhmoney.setText("佣金金额："+"-");
            holder.yjtype.setText("佣金状态："+"-");
        }
        // The listener captures the position passed to this bind, so it reports the index the row
        // had when it was last bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getItemClick.postitem(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        private final TextView type,name,phone,time,message,yjtype,yhmoney;
        public MyViewHolder(@NonNull  View itemView) {
            super(itemView);
            message=itemView.findViewById(R.id.recom_item_mess);
            time=itemView.findViewById(R.id.recom_item_time);
            type=itemView.findViewById(R.id.recom_item_type);
            name=itemView.findViewById(R.id.recom_item_name);
            phone=itemView.findViewById(R.id.recom_item_phone);
            yhmoney=itemView.findViewById(R.id.recom_item_money);
            yjtype=itemView.findViewById(R.id.recom_item_moneytype);
        }
    }
    /**
     * Callback for row taps; postitem receives the tapped row's bind-time position.
     */
    public interface getItemClick{
        public void postitem(int  i);
    }
    public void setItemClick(getItemClick  getItemClick){
        this.getItemClick=getItemClick;
    }

    /**
     * Maps status 0 to 6 onto their labels, for example 2 → 带看中. Any other value returns null.
     */
    private String gettype(int status){
        String message=null;
        switch (status){
            case 0:
                message="审核中";
                break;
            case 1:
                message="跟进中";
                break;
            case 2:
                message="带看中";
                break;
            case 3:
                message="待签约";
                break;
            case 4:
                message="待入住";
                break;
            case 5:
                message="已完成";
                break;
            case 6:
                message="已取消";
                break;
        }
        return message;
    }

    /**
     * Only status 6 gets recomhome_nor. Statuses 0 to 5, and any unlisted value, keep the
     * recomhome_pro default set before the switch.
     */
    private int gettypebg(int status){
        int bgnum=R.drawable.recomhome_pro;
        switch (status){
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                bgnum=R.drawable.recomhome_pro;
                break;
            case 6:
                bgnum=R.drawable.recomhome_nor;
                break;
        }
        return bgnum;
    }
}
