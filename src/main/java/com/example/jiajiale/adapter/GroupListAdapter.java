package com.example.jiajiale.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.jiajiale.R;
import com.example.jiajiale.bean.GroupBean;

import java.util.List;

/**
 * Lists groups as a single choice. The selected row's name is orange and the others are grey.
 */
public class GroupListAdapter extends RecyclerView.Adapter<GroupListAdapter.MyViewHolder> {
    private Context context;
    private List<GroupBean> list;
    /**
     * Starts at 0, so the first row shows as selected until changed.
     */
    private int selectedPositon = 0;
    private getOnItemClick getOnItemClick;
    public GroupListAdapter(Context context, List<GroupBean> list) {
        this.context = context;
        this.list = list;
    }
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.grouplist_adapter_layout,parent,false);
        return new MyViewHolder(view);
    }

    /**
     * Only stores the index and does not notify the adapter, so the colours change only when the
     * affected rows are bound again.
     */
    public void selectedItemPosition(int postion){
        selectedPositon = postion;
    }
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
        holder.grouptv.setText(list.get(position).getName());
        if (selectedPositon == position) {
            holder.grouptv.setTextColor(Color.parseColor("#FA8614"));
        } else {
            holder.grouptv.setTextColor(Color.parseColor("#666666"));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getOnItemClick!=null){
                    // Uses the position captured at bind time, which is why SuppressLint is
                    // needed. It stays correct only if rows are rebound after inserts or removals.
                    getOnItemClick.getitempos(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    public class MyViewHolder extends RecyclerView.ViewHolder{
        private final TextView grouptv;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            grouptv = itemView.findViewById(R.id.group_tv);
        }
    }
    public void setOnItemClick(GroupListAdapter.getOnItemClick getOnItemClick) {
        this.getOnItemClick = getOnItemClick;
    }

    public interface getOnItemClick{
        void getitempos(int position);
    }
}
