/*
 * Shows a list of PoltNameBean names as selectable tags inflated from homemore_adapter_layout.
 * Each tag is styled as selected or not from its ischeck flag. Taps are reported through itemserch
 * with the row position. The adapter never changes ischeck itself, so the highlight moves only
 * after the caller updates the beans and the list is rebound.
 */
package com.example.jiajiale.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.jiajiale.R;
import com.example.jiajiale.bean.PoltNameBean;

import java.util.List;

public class AllPuAdapter extends RecyclerView.Adapter<AllPuAdapter.MyViewHolder> {
    private Context context;
    private List<PoltNameBean> list;

    public AllPuAdapter(Context context, List<PoltNameBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.homemore_adapter_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // Both branches set the text colour and background, so a recycled tag never keeps the
        // selected style. A checked tag gets orange text on hometyoe_pre_bg, and an unchecked one
        // gets grey text on hometyoe_nor_bg.
        if (list.get(position).ischeck == true) {
            holder.typetv.setTextColor(Color.parseColor("#FA8614"));
            holder.typetv.setBackgroundResource(R.drawable.hometyoe_pre_bg);
        } else {
            holder.typetv.setTextColor(Color.parseColor("#666666"));
            holder.typetv.setBackgroundResource(R.drawable.hometyoe_nor_bg);
        }
        holder.typetv.setText(list.get(position).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing until setItemClick has registered a listener.
                if (getItemClick != null) {
                    getItemClick.itemserch(position);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView typetv;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            typetv = itemView.findViewById(R.id.type_tv);
        }
    }

    private AllPuAdapter.getItemClick getItemClick;

    public interface getItemClick {
        void itemserch(int position);
    }

    public void setItemClick(AllPuAdapter.getItemClick getItemClick) {
        this.getItemClick = getItemClick;
    }
}
