/*
 * Lists bank entries by name in hotbank_adapter_layout rows and reports which row was tapped. The
 * constructor keeps the caller's list reference, so the index given to the listener points into
 * that same list of GroupMemberBean items. Changes made to the list show only after the caller
 * notifies the adapter.
 */
package com.example.jiajiale.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.jiajiale.R;
import com.example.jiajiale.banksort.GroupMemberBean;

import java.util.List;

public class HotBankAdapter extends RecyclerView.Adapter<HotBankAdapter.MyViewHolder> {
    private Context context;
    private List<GroupMemberBean> list;

    public HotBankAdapter(Context context, List<GroupMemberBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.hotbank_adapter_layout, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Only the name of each bean is shown; no other field is read here.
        holder.title.setText(list.get(position).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are dropped until setItemClick registers a listener. The position reported
                // is the one captured when the row was bound.
                if (getItemClick!=null){
                    getItemClick.postitem(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private final TextView title;

        public MyViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.hot_title);
        }
    }
    private getItemClick getItemClick;
    public void setItemClick(getItemClick getItemClick) {
        this.getItemClick = getItemClick;
    }
    /**
     * Callback that receives the index of the tapped bank row.
     */
    public interface getItemClick{
        void postitem(int pos);
    }
}
