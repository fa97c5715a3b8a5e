/*
 * Lists strings in more_adapter_layout rows and passes the tapped row's position to the success
 * callback of the listener given to setItemClieck. The list reference from the constructor is
 * kept, so getItemCount follows its current size.
 */
package com.example.jiajiale.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.jiajiale.R;

import java.util.List;

public class MoreItemAdapter extends RecyclerView.Adapter<MoreItemAdapter.MyViewHolder> {
    private Context context;
    private List<String> list;
    private getItemCleck getItemCleck;

    public MoreItemAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.more_adapter_layout, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView costtv;

        public MyViewHolder(View view) {
            super(view);
            costtv = (TextView) view.findViewById(R.id.cost_tv);
        }
    }

    /**
     * Every bind writes the string and attaches a new listener that captures this position. The
     * listener must be set before the first tap, because it is called directly.
     */
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.costtv.setText(list.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getItemCleck.success(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * success receives the position of the tapped row.
     */
    public interface getItemCleck{
        void success(int pos);
    }

    public void setItemClieck(MoreItemAdapter.getItemCleck cleck) {
        this.getItemCleck = cleck;
    }
}
