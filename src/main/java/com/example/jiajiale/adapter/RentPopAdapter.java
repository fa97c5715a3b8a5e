/*
 * Shows a plain list of RentpopBean names, one text row per entry. The adapter keeps no selection
 * state and installs no click handling, so any response to taps lies with the code that owns the
 * RecyclerView.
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
import com.example.jiajiale.bean.RentpopBean;

import java.util.List;

public class RentPopAdapter extends RecyclerView.Adapter<RentPopAdapter.MyViewHolder> {

    private Context context;
    /**
     * Kept by reference, so getItemCount and each bind read whatever the caller has put in it.
     */
    private List<RentpopBean> list;


    public RentPopAdapter(Context context, List<RentpopBean> list) {
        this.context = context;
        this.list = list;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.rent_pop_adapter_layout, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(inflate);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // Only the name is shown, in the view with the fuini_poptv id in the row layout.
        holder.poptv.setText(list.get(position).getName());

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        private final TextView poptv;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            poptv = itemView.findViewById(R.id.fuini_poptv);
        }
    }
}
