/*
 * Lists NewClientBean customer leads in a RecyclerView, with the isold flag passed at construction
 * choosing between two row formats. In both formats onBindViewHolder shows the name, phone, id,
 * manager and entry time. isold then selects the status wording. It also decides whether the house
 * line comes from house_info or from the real estate and household, and whether the bottom line
 * shows the customer source or the inviting agent. Row taps go to the optional getItemClick
 * listener.
 */
package com.example.jiajiale.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.jiajiale.R;
import com.example.jiajiale.bean.NewClientBean;
import com.example.jiajiale.view.AlignTextView;

import java.util.List;

public class NewClientAdapter extends RecyclerView.Adapter<NewClientAdapter.MyViewHolder>{
    private Context context;
    private List<NewClientBean> list;
    private getItemClick getItemClick;
    /**
     * Set only in the constructor, so one adapter always renders a single format.
     */
    private  boolean isold;
    public NewClientAdapter(Context context, List<NewClientBean> list,boolean isold) {
        this.context = context;
        this.list = list;
        this.isold=isold;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(context).inflate(R.layout.newclient_adapter_layout,parent,false);
        MyViewHolder myViewHolder=new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.clientname.setText(list.get(position).getCustoms_name());
        holder.clientphone.setText("(" + list.get(position).getCustoms_phone() + ")");
        // Status 0 reads 跟进中 in both modes. Statuses 1 and 2 depend on isold (带看中/已签约 when set,
        // 待签约/已完成 otherwise), and 3 or any other value falls through to 已取消.
        if(list.get(position).getStatus()==0){
            holder.clientstute.setText("跟进中");
        }else if(list.get(position).getStatus()==1 && isold){
            holder.clientstute.setText("带看中");
        }else if(list.get(position).getStatus()==1 && !isold){
            holder.clientstute.setText("待签约");
        }else if(list.get(position).getStatus()==2 && isold){
            holder.clientstute.setText("已签约");
        }else if(list.get(position).getStatus()==2 && !isold){
            holder.clientstute.setText("已完成");
        }else if(list.get(position).getStatus()==3 && isold){
            holder.clientstute.setText("已取消");
        }else{
            holder.clientstute.setText("已取消");
        }
        holder.oreridtv.setText(list.get(position).getId() + "");
        holder.managetv.setText("管家:" + list.get(position).getManager_name());
        // Raw List of time parts; the first five are joined as a-b-c  d:e, so parts 1,2,3,4,5 give
        // "1-2-3  4:5".
        List clue_time = list.get(position).getClue_time();
        // With a null list or fewer than five parts the time text is not updated.
        if (clue_time != null && clue_time.size() >= 5) {
            holder.timetv.setText("录入时间 : " + clue_time.get(0) + "-" + clue_time.get(1) + "-" + clue_time.get(2) + "  " + clue_time.get(3) + ":" + clue_time.get(4));
        }
        if(isold){
            // A null house_info shows 暂无 in place of the house name.
            holder.nametv.setText(list.get(position).house_info==null ? "房　　源 : 暂无" : "房　　源 : " + list.get(position).house_info);
            holder.invname.setText("客户来源-" + list.get(position).customs_source);
        }else{
            // Without a household only the region and estate name are shown. With one, the room
            // counts and area follow, and Math.round turns an area of 89.6 into 90㎡.
            if (list.get(position).getHousehold() == null) {
                holder.nametv.setText("房　　源 : " + list.get(position).getReal_estate().getRegion_name() + "-" + list.get(position).getReal_estate().getName());
            } else {
                holder.nametv.setText("房　　源 : " + list.get(position).getReal_estate().getRegion_name() + "-" + list.get(position).getReal_estate().getName() + "-" + list.get(position).getHousehold().getBedroom() + "室" + list.get(position).getHousehold().getLiving_room() + "厅" + list.get(position).getHousehold().getToilet() +
                                "卫   " + Math.round(list.get(position).getHousehold().getBuilt_up()) + "㎡");
            }
            // When the invite name equals the invite phone, the phone is not repeated in brackets.
            if(list.get(position).getInvite_name().equals(list.get(position).getInvite_phone())){
                holder.invname.setText("大众经纪人-" + list.get(position).getInvite_name());
            }else{
                holder.invname.setText("大众经纪人-" + list.get(position).getInvite_name() + " (" + list.get(position).getInvite_phone() + ")");
            }
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check means a tap before any listener is set is ignored.
                if (getItemClick != null)
                getItemClick.postitem(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        private final TextView clientname,clientphone,clientstute,oreridtv,managetv,timetv;
        private final AlignTextView nametv;
        private final TextView invname;
        public MyViewHolder(@NonNull  View itemView) {
            super(itemView);
            clientname=itemView.findViewById(R.id.client_name);
            clientphone=itemView.findViewById(R.id.client_phone);
            clientstute=itemView.findViewById(R.id.client_stute);
            oreridtv=itemView.findViewById(R.id.oderid_tv);
            managetv=itemView.findViewById(R.id.manage_tv);
            timetv=itemView.findViewById(R.id.creattime_tv);
            nametv=itemView.findViewById(R.id.homename_tv);
            invname=itemView.findViewById(R.id.client_invname);
        }
    }
    /**
     * Row tap callback; postitem gets the position captured at bind time.
     */
    public interface getItemClick{
        public  void  postitem(int  i);
    }
    public  void  setItemClick(getItemClick  getItemClick){
        this.getItemClick=getItemClick;
    }
}
