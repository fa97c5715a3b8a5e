/*
 * Shows a list of strings as tags in a RecyclerView, one per serchhistory_tv. A tap passes the
 * tag's position to the listener given through setItemClick. With no listener set, taps are
 * ignored. The list is held by reference, so the caller must notify the adapter after changing it.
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

import java.util.List;

/**
 * Past searches as tags. A tap reports the tag's position.
 */
public class SerchHistoryAdapter extends RecyclerView.Adapter<SerchHistoryAdapter.MyViewHolder> {
    private Context context;
    private List<String> list;

    public SerchHistoryAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.serchhistory_adapter_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        holder.historytv.setText(list.get(position));
        // The click listener is set again on every bind and keeps the position from that bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This null check lets the adapter work before setItemClick is called.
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
        private final TextView historytv;

        public MyViewHolder(View view) {
            super(view);
            historytv = view.findViewById(R.id.serchhistory_tv);
        }
    }

    /**
     * This field has the same name as the interface type it holds.
     */
    private getItemClick getItemClick;

    public void setItemClick(getItemClick getItemClick) {
        this.getItemClick = getItemClick;
    }

    public interface getItemClick {
        void itemserch(int position);
    }
}
