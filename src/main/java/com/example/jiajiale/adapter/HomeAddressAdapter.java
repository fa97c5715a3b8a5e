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
import com.example.jiajiale.bean.CityListBean;

import java.util.List;

/**
 * Lists city names. The selected row is highlighted only when isjj is false.
 */
public class HomeAddressAdapter extends RecyclerView.Adapter<HomeAddressAdapter.MyViewHolder> {
    private Context context;
    private List<CityListBean> list;
    /**
     * Starts at 0, so the first city shows as selected until changed.
     */
    private int selectedPositon = 0;
    private getItemClick getItemClick;
    private boolean isjj;
    public HomeAddressAdapter(Context context, List<CityListBean> list,boolean isjj) {
        this.context = context;
        this. list = list;
        this.isjj = isjj;
    }
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.addressadapter_layout,parent,false);
        return new MyViewHolder(view);
    }

    public void selectedItemPosition(int postion){
        selectedPositon = postion;
    }
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder,@SuppressLint("RecyclerView") int position) {
        // With isjj true no colour is set here. The flag is fixed for the adapter's life, so
        // recycled rows never carry a highlight colour in that mode.
        if(!isjj) {
            if (position == selectedPositon) {
                holder.serchtv.setTextColor(Color.parseColor("#FA8614"));
            } else {
                holder.serchtv.setTextColor(Color.parseColor("#666666"));
            }
        }
        holder.serchtv.setText(list.get(position).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no null check, so setItemClick must be called before any row can be
                // tapped.
                getItemClick.itemserch(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    public class MyViewHolder extends RecyclerView.ViewHolder{
        private final TextView serchtv;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            serchtv = itemView.findViewById(R.id.serchadapter_tv);
        }
    }
    public void setItemClick(HomeAddressAdapter.getItemClick getItemClick) {
        this.getItemClick = getItemClick;
    }

    public interface getItemClick{
        void itemserch(int position);
    }
}
