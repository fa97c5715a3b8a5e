/*
 * Lists RentBean items as rows with a name and a checkbox whose state comes from each bean's
 * istrue flag. The adapter never changes that flag. A tap on a row only reports its position
 * through getItemCleck.success, so the caller must update the bean and notify the adapter for the
 * checkbox to change. setItemClieck must run before the first tap.
 */
package com.example.jiajiale.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.jiajiale.R;
import com.example.jiajiale.bean.RentBean;

import java.util.List;

public class CostAdapter extends RecyclerView.Adapter<CostAdapter.MyViewHolder> {

    private Context context;
    private List<RentBean> list;
    private getItemCleck getItemCleck;

    public CostAdapter(Context context, List<RentBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.cost_adapter_layout, parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

        holder.costtv.setText(list.get(position).getName());
        // Set on every bind, so a recycled row never keeps the previous item's check state.
        holder.costcheck.setChecked(list.get(position).isIstrue());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when this row was last bound.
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

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            costtv = itemView.findViewById(R.id.cost_tv);
            costcheck = itemView.findViewById(R.id.cost_check);
        }
    }

    public void setItemClieck(getItemCleck itemClieck) {
        getItemCleck = itemClieck;
    }

    /**
     * Single-method callback through which the list's owner receives the tapped index.
     */
    public interface getItemCleck{
        void success(int position);
    }
}
