/*
 * Shows a list of CityListBean names in which one row, tracked by selectedPositon, is highlighted
 * with a marker view and the highlight colour. The adapter never changes the selection itself: a
 * tap only reports the position through the itemserch callback. The highlight moves only when the
 * owner calls selectedItemPosition and then has the RecyclerView rebind.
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
import com.example.jiajiale.bean.CityListBean;

import java.util.List;

public class SerchAdapter extends RecyclerView.Adapter<SerchAdapter.MyViewHolder> {

    private Context context;
    private List<CityListBean> list;
    /**
     * Starts at 0, so the first city is highlighted until another position is set.
     */
    private int selectedPositon = 0;

    public SerchAdapter(Context context, List<CityListBean> list){
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.serchadapter_layout, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(inflate);
        return myViewHolder;
    }

    /**
     * Stores the index only; rows already on screen keep their look until they are rebound, for
     * example through notifyDataSetChanged.
     */
    public void selectedItemPosition(int selectedPositon) {
        this.selectedPositon = selectedPositon;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // On unselected rows the marker view is GONE rather than INVISIBLE, so it takes no space
        // there.
        if (position == selectedPositon){
            holder.serchview.setVisibility(View.VISIBLE);
            holder.serchtv.setTextColor(Color.parseColor("#FA8614"));
        }else {
            holder.serchview.setVisibility(View.GONE);
            holder.serchtv.setTextColor(Color.parseColor("#666666"));
        }

        holder.serchtv.setText(list.get(position).getName());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the tapped index; setItemClick must have been called first.
                getItemClick.itemserch(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        private final View serchview;
        private final TextView serchtv;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            serchview = itemView.findViewById(R.id.serchadapter_view);
            serchtv = itemView.findViewById(R.id.serchadapter_tv);
        }
    }

    private getItemClick getItemClick;

    public void setItemClick(getItemClick getItemClick){
        this.getItemClick = getItemClick;
    }

    public interface getItemClick{
        void itemserch(int potition);
    }
}
