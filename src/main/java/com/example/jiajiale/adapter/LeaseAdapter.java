/*
 * Binds LeaseBean records to lease rows in a RecyclerView, showing the house title, the rent
 * period and a status label. The status code sets the label and also decides whether the extra
 * action strip (leaselayout) is visible. Only codes 2 and 4 show that strip. Each row has three
 * tap targets: the whole row, the maintain button and the sweep button. Each one passes the bound
 * position to a single optional getItemClick listener set through setItemClick. The adapter keeps
 * a reference to the caller's list, so changes to it appear only after the caller notifies the
 * adapter.
 */
package com.example.jiajiale.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.jiajiale.R;
import com.example.jiajiale.bean.LeaseBean;
import com.example.jiajiale.view.AlignTextView;

import java.util.List;

//租约首页
public class LeaseAdapter extends RecyclerView.Adapter<LeaseAdapter.MyViewHolder>{
    /**
     * Used only to get a LayoutInflater when new rows are created.
     */
    private Context context;
    /**
     * Optional listener that stays null until setItemClick is called, which is why every click
     * handler checks it first.
     */
    private getItemClick getItemClick;
    private List<LeaseBean> list;
    public LeaseAdapter(Context context,List<LeaseBean> list){
        this.context=context;
        this.list=list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.lease_adapter_layout,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // getHouse() must return a non-null object for every item, because the title is read
        // straight from it.
        String title=list.get(position).getHouse().getHouse_info_all();
        holder.hometitle.setText(title);
        // The period text is a prefix, then the begin value, a separator and the end value, each
        // shown exactly as the bean returns it.
        holder.leasetime.setText("租期："+list.get(position).getRent_begin()+" 至 "+list.get(position).getRent_end());
        // Each status from -1 to 5 sets both the label and the strip visibility. Both are set in
        // every branch because a recycled holder still carries the previous item's values.
        if (list.get(position).getStatus()==-1){
            holder.state.setText("审核驳回");
            holder.leaselayout.setVisibility(View.GONE);
        }else if (list.get(position).getStatus()==0){
            holder.state.setText("待审核");
            holder.leaselayout.setVisibility(View.GONE);
        } else if (list.get(position).getStatus()==1){
            holder.state.setText("待确认");
            holder.leaselayout.setVisibility(View.GONE);
        }else if (list.get(position).getStatus()==2){
            holder.state.setText("签约成功");
            holder.leaselayout.setVisibility(View.VISIBLE);
        }else if (list.get(position).getStatus()==3){
            holder.state.setText("已取消");
            holder.leaselayout.setVisibility(View.GONE);
        }else if (list.get(position).getStatus()==4){
            holder.state.setText("已逾期");
            holder.leaselayout.setVisibility(View.VISIBLE);
        }else if (list.get(position).getStatus()==5){
            holder.state.setText("已退房");
            holder.leaselayout.setVisibility(View.GONE);
        }
        // The position captured here is the one at bind time, and it is what every listener method
        // receives.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getItemClick!=null){
                    getItemClick.itemserch(position);
                }
            }
        });
        // Maintain and sweep taps go to their own listener methods, separate from the whole-row
        // tap.
        holder.leasemaintain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getItemClick!=null){
                    getItemClick.itemmain(position);
                }
            }
        });
        holder.leasesweep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getItemClick!=null){
                    getItemClick.itemsweep(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the row's child views once per inflated row, so binding needs no repeated
     * findViewById calls.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{
        private final AlignTextView hometitle;
        private final TextView leasetime;
        private final TextView state;
        private final LinearLayout leaselayout;
        private final LinearLayout leasemaintain;
        private final LinearLayout leasesweep;
        public MyViewHolder(View itemView) {
            super(itemView);
            hometitle=itemView.findViewById(R.id.lease_hometitle);
            state=itemView.findViewById(R.id.house_state);
            leasetime=itemView.findViewById(R.id.lease_time);
            leaselayout=itemView.findViewById(R.id.leaseother_layout);
            leasemaintain=itemView.findViewById(R.id.lease_maintain);
            leasesweep=itemView.findViewById(R.id.lease_sweep);
        }
    }
    public  void  setItemClick(LeaseAdapter.getItemClick itemClick){
        this.getItemClick=itemClick;
    }
    /**
     * itemserch handles a whole-row tap, while itemmain and itemsweep handle the two buttons; each
     * gets the row position.
     */
    public interface getItemClick{
        void itemserch(int position);
        void itemmain(int position);
        void itemsweep(int position);
    }
}
