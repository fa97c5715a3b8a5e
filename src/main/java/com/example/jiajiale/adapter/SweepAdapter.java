/*
 * Binds repair records into cards that show a status label, creation time, description, expected
 * time, repair type and, when someone is assigned, the taker's name and avatar. Each bind maps the
 * record's stage number to a label and color, and shows the completion-time row only for stage 2.
 * Taps on the call button and on the whole card go to one CallPhoneData listener set through
 * setCallPhone, which receives the adapter position.
 */
package com.example.jiajiale.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.jiajiale.R;
import com.example.jiajiale.bean.SweepBean;
import com.example.jiajiale.view.RoundImageView;

import java.util.List;

public class SweepAdapter extends RecyclerView.Adapter<SweepAdapter.MyViewHolder> {
    private Context context;
    private List<SweepBean> list;

    public SweepAdapter(Context context, List<SweepBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public SweepAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(context).inflate(R.layout.sweep_adapter_layout,viewGroup,false);
        SweepAdapter.MyViewHolder myViewHolder=new SweepAdapter.MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(SweepAdapter.MyViewHolder holder, final int position) {
        // Stage 0 reads as submitted, 1 as waiting for a visit and 2 as completed. Any other
        // value, such as 3 or -1, falls to rejected. Every branch sets the completion row's
        // visibility, so a recycled card never keeps it from an earlier record.
        if (list.get(position).getStage()==0){
            holder.typetv.setText("已提交");
            holder.typetv.setTextColor(Color.parseColor("#FA8614"));
            holder.overlayout.setVisibility(View.GONE);
        }else if (list.get(position).getStage()==1){
            holder.typetv.setText("等待上门");
            holder.typetv.setTextColor(Color.parseColor("#FA8614"));
            holder.overlayout.setVisibility(View.GONE);
        }else if (list.get(position).getStage()==2){
            holder.typetv.setText("已完成");
            holder.typetv.setTextColor(Color.parseColor("#999999"));
            holder.overlayout.setVisibility(View.VISIBLE);
            // Completion time is filled only for stage 2, the one case where its row is visible.
            holder.overtime.setText(list.get(position).getFinish_time_s());
        }else {
            holder.typetv.setText("已拒绝");
            holder.typetv.setTextColor(Color.parseColor("#FA8614"));
            holder.overlayout.setVisibility(View.GONE);
        }
        holder.timetv.setText(list.get(position).getCreate_time_s());
        holder.messtv.setText(list.get(position).getDepict());
        // The expected-time row is hidden when the value is null, empty or the literal 无 ("none").
        // For example, an expected time of 无 hides the row rather than printing it.
        if (TextUtils.isEmpty(list.get(position).getExpected_time())||list.get(position).getExpected_time().equals("无")){
            holder.pushlayout.setVisibility(View.GONE);
        }else {
            holder.pushlayout.setVisibility(View.VISIBLE);
            holder.uptime.setText(list.get(position).getExpected_time());
        }
        holder.checktype.setText(list.get(position).getRepair_type());
        // A null or empty taker name hides the taker row and the sweep_view view together.
        // Otherwise both are shown, and Glide loads the avatar with mine_mouren displayed until
        // the image arrives.
        if (list.get(position).getTaker_name()!=null&&!TextUtils.isEmpty(list.get(position).getTaker_name())){
            holder.userlayout.setVisibility(View.VISIBLE);
            holder.userview.setVisibility(View.VISIBLE);
            holder.username.setText(list.get(position).getTaker_name());
            Glide.with(context)
                    .load(list.get(position).getTaker_head_img())
                    .placeholder(R.drawable.mine_mouren)
                    .into(holder.userimg);
        }else {
            holder.userlayout.setVisibility(View.GONE);
            holder.userview.setVisibility(View.GONE);
        }
        // Listeners are set again on every bind, so a recycled card reports its current position.
        // callPhoneData is read only at tap time.
        holder.callphone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPhoneData.positer(position);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPhoneData.itemclick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        private final RelativeLayout userlayout;
        private final TextView username;
        private final TextView callphone;
        private final TextView overtime;
        private final RoundImageView userimg;
        /**
         * typetv is the status label, timetv the creation time, messtv the description, checktype
         * the repair type and uptime the expected time, as bound above.
         */
        private final TextView typetv,timetv,messtv,checktype,uptime;
        private final RelativeLayout overlayout,pushlayout;
        private final View userview;

        public MyViewHolder(View itemView) {
            super(itemView);
            userlayout = (RelativeLayout) itemView.findViewById(R.id.sweep_userlayout);
            userview = (View) itemView.findViewById(R.id.sweep_view);
            typetv = (TextView) itemView.findViewById(R.id.sweep_typetv);
            timetv = (TextView) itemView.findViewById(R.id.sweep_timetv);
            messtv = (TextView) itemView.findViewById(R.id.sweep_messtv);
            userimg = (RoundImageView) itemView.findViewById(R.id.sweep_userimg);
            username = (TextView) itemView.findViewById(R.id.sweep_user_tv);
            callphone = (TextView) itemView.findViewById(R.id.callphone);
            overlayout = (RelativeLayout) itemView.findViewById(R.id.overtime_layout);
            overtime = (TextView) itemView.findViewById(R.id.sweep_overtimetv);
            checktype = (TextView) itemView.findViewById(R.id.sweep_checktype);
            uptime = (TextView) itemView.findViewById(R.id.sweep_uptime);
            pushlayout = (RelativeLayout) itemView.findViewById(R.id.sweep_pushtimelayout);
        }
    }
    /**
     * Receives both call-button taps (positer) and card taps (itemclick).
     */
    private CallPhoneData callPhoneData;
    //打电话接口
    public void setCallPhone(CallPhoneData callPhoneData) {
        this.callPhoneData = callPhoneData;
    }
    public interface CallPhoneData{
        public void positer(int position);
        public void itemclick(int position);
    }
}
