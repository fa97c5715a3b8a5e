/*
 * Binds cleaning records into cards, choosing per record between two layouts. When
 * clean_record_type is 0 only the fromlayout block shows; otherwise the description and
 * expected-time blocks show. Each bind also maps the five stage values to a status label and
 * color, labels the clean type, and shows the assigned taker's name and avatar when there is one.
 * Card taps and call-button taps both go to a CallPhoneData listener set with setCallPhone, which
 * is passed the adapter position.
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

public class SweepsAdapter extends RecyclerView.Adapter<SweepsAdapter.MyViewHolder> {
    private Context context;
    private List<SweepBean> list;

    public SweepsAdapter(Context context, List<SweepBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public SweepsAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(context).inflate(R.layout.sweeps_adapter_layout,viewGroup,false);
        SweepsAdapter.MyViewHolder myViewHolder=new SweepsAdapter.MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(SweepsAdapter.MyViewHolder holder, final int position) {
        // Stages run 0 submitted, 1 waiting for a visit, 2 started, 3 completed and 4 rejected.
        // Only stage 3 shows the completion row and uses the gray color. A stage outside 0 to 4
        // matches no branch, so the label, color and completion row are not set in this bind.
        if (list.get(position).getStage()==0){
            holder.typetv.setText("已提交");
            holder.typetv.setTextColor(Color.parseColor("#FA8614"));
            holder.overlayout.setVisibility(View.GONE);
        }else if (list.get(position).getStage()==1){
            holder.typetv.setText("等待上门");
            holder.typetv.setTextColor(Color.parseColor("#FA8614"));
            holder.overlayout.setVisibility(View.GONE);
        }else if (list.get(position).getStage()==2){
            holder.typetv.setText("已开始");
            holder.typetv.setTextColor(Color.parseColor("#FA8614"));
            holder.overlayout.setVisibility(View.GONE);
        }else if (list.get(position).getStage()==3){
            holder.typetv.setText("已完成");
            holder.typetv.setTextColor(Color.parseColor("#999999"));
            holder.overlayout.setVisibility(View.VISIBLE);
            holder.overtime.setText(list.get(position).getFinish_time_s());
        }else if (list.get(position).getStage()==4){
            holder.typetv.setText("已拒绝");
            holder.typetv.setTextColor(Color.parseColor("#FA8614"));
            holder.overlayout.setVisibility(View.GONE);
        }
        // Clean type 1 is daily cleaning (日常打扫). Every other value, including 0, reads as deep
        // cleaning (深度清洁).
        if (list.get(position).getClean_type()==1){
            holder.toptype.setText("日常打扫");
        }else {
            holder.toptype.setText("深度清洁");
        }
        // A null or empty taker name hides the taker row and its sweep_view. Otherwise Glide loads
        // the avatar into userimg, with mine_mouren shown while it loads.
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

        holder.timetv.setText(list.get(position).getCreate_time_s());
        // clean_record_type is read as a field, not through a getter. Type 0 shows fromlayout and
        // hides the description and expected-time rows. Any other value, say 1, reverses that and
        // fills those rows.
        if (list.get(position).clean_record_type==0){
            holder.fromlayout.setVisibility(View.VISIBLE);
            holder.messlayout.setVisibility(View.GONE);
            holder.uplayout.setVisibility(View.GONE);
        }else {
            holder.fromlayout.setVisibility(View.GONE);
            holder.messlayout.setVisibility(View.VISIBLE);
            holder.uplayout.setVisibility(View.VISIBLE);
            // An empty or null description shows 无 instead of a blank. Expected time is set as
            // returned, without that fallback.
            if (!TextUtils.isEmpty(list.get(position).getDepict())){
                holder.messtv.setText(list.get(position).getDepict());
            }else {
                holder.messtv.setText("无");
            }
            holder.uptime.setText(list.get(position).getExpected_time());
        }
        // Listeners are replaced on each bind, so a recycled card reports the position it now
        // shows. callPhoneData is read at tap time, so it may be set after binding.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPhoneData.itemclick(position);
            }
        });
        holder.callphone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPhoneData.positer(position);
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
        private final TextView overtime,toptype;
        private final TextView uptime;
        private final RoundImageView userimg;
        private final TextView typetv,timetv,messtv;
        /**
         * fromlayout, messlayout and uplayout switch together on clean_record_type, while
         * overlayout switches on stage.
         */
        private final RelativeLayout overlayout,fromlayout,messlayout,uplayout;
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
            toptype = (TextView) itemView.findViewById(R.id.sweep_types);
            uptime = (TextView) itemView.findViewById(R.id.sweep_uptime);
            fromlayout = (RelativeLayout) itemView.findViewById(R.id.sweep_fromlayout);
            messlayout = (RelativeLayout) itemView.findViewById(R.id.sweep_messlayout);
            uplayout = (RelativeLayout) itemView.findViewById(R.id.sweep_uplayout);
        }
    }

    /**
     * A single listener for both card taps (itemclick) and call-button taps (positer).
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
