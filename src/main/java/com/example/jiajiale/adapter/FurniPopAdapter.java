/*
 * Fills a read-only popup list where each row shows a furniture name joined to its count. There
 * are no click handlers or callbacks, and rows come straight from the caller's list.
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
import com.example.jiajiale.bean.FurPopBean;

import java.util.List;

public class FurniPopAdapter extends RecyclerView.Adapter<FurniPopAdapter.MyViewHolder> {

    private List<FurPopBean> list ;
    private Context context;
    /**
     * Keeps the caller's list by reference; the caller notifies the adapter after changing it.
     */
    public FurniPopAdapter(Context context,List<FurPopBean> list){
        this.context = context;
        this.list = list;
    }
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.furni_pop_adapter_layout,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Plain string concatenation with an X between the fields. For example, name 沙发 and count
        // 2 gives "沙发X2"; a null name shows as "null".
        holder.poptv.setText(list.get(position).name +"X"+list.get(position).count);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        private final TextView poptv;
        public MyViewHolder(@NonNull View view) {
            super(view);
            poptv = (TextView) view.findViewById(R.id.fuini_poptv);
        }
    }
}
