/*
 * Shows RentBean entries as rows, each with a name and a checkbox whose state mirrors isIstrue.
 * Row taps are forwarded by position to a getItemCleck listener. The adapter never changes the
 * beans itself, so the caller updates the list and refreshes the rows to change a check mark.
 */
package com.example.jiajiale.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.jiajiale.R;
import com.example.jiajiale.bean.RentBean;

import java.util.List;

public class YaSizeAdapter extends RecyclerView.Adapter<YaSizeAdapter.MyViewHolder> {
    private Context context;
    private List<RentBean>list;

    public YaSizeAdapter(Context context, List<RentBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public YaSizeAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(context).inflate(R.layout.ya_adapter_layout,viewGroup,false);
        YaSizeAdapter.MyViewHolder myViewHolder=new YaSizeAdapter.MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(YaSizeAdapter.MyViewHolder holder, final int position) {
        holder.costtv.setText(list.get(position).getName());
        // Set on every bind, so a recycled row shows this bean's state rather than the previous
        // one's.
        holder.costcheck.setChecked(list.get(position).isIstrue());
        // A tap on the row reports the position captured at bind time. This adapter does not flip
        // isIstrue.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getItemCleck.success(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        private final TextView costtv;
        private final CheckBox costcheck;

        public MyViewHolder(View itemView) {
            super(itemView);
            costtv = (TextView) itemView.findViewById(R.id.cost_tv);
            costcheck = (CheckBox) itemView.findViewById(R.id.cost_check);
        }
    }
    //创建一个接口，与点击事件进行绑定
    private getItemCleck getItemCleck;
    /**
     * Stores the listener that receives row taps. It is read at tap time, not at bind time.
     */
    public void setItemClieck (getItemCleck clieck) {
        this.getItemCleck = clieck;
    }
    public interface getItemCleck{
        public void success(int position);
    }


}
