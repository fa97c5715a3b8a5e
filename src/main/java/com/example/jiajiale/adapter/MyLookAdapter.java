/*
 * Binds a list of LookBean viewing appointments into RecyclerView rows. onCreateViewHolder
 * inflates mylook_adapter_layout, and MyViewHolder looks up the row's views once. onBindViewHolder
 * then fills those views from the bean at the given position, reading the nested house for cover,
 * title, price, size and labels. The list is held by reference, and getItemCount reads its current
 * size on each call.
 */
package com.example.jiajiale.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.jiajiale.R;
import com.example.jiajiale.bean.LookBean;
import com.example.jiajiale.utils.Utils;
import com.example.jiajiale.view.AlignTextView;
import com.example.jiajiale.view.RoundImageView;

import java.util.Arrays;
import java.util.List;

public class MyLookAdapter extends RecyclerView.Adapter<MyLookAdapter.MyViewHolder>{
    private Context context;
    private List<LookBean> list;
    public MyLookAdapter(Context context, List<LookBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the RecyclerView's layout params
        // while leaving it to RecyclerView to add the view.
        View view=LayoutInflater.from(context).inflate(R.layout.mylook_adapter_layout,parent,false);
        MyViewHolder myViewHolder=new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder( MyViewHolder holder, int position) {
        holder.looktime.setText("约看时间："+list.get(position).getAppoint_time());
        // Glide shows the image_loader drawable while the cover loads, so a recycled row does not
        // keep the previous house's picture during the load.
        Glide.with(context).load(list.get(position).getHouse().getCover())
                .placeholder(R.drawable.image_loader).into(holder.homeimg);
        // The combined house text goes through Utils.ToDBC before it is shown in the
        // AlignTextView.
        String info=list.get(position).getHouse().getHouse_info_all();
        holder.hometitle.setText(Utils.ToDBC(info));
        // Concatenating "" turns the price into a String before it reaches setText.
        holder.homeprice.setText(list.get(position).getHouse().getPrice()+"");
        // For example, area 89, 3 bedrooms, 2 living rooms and 1 toilet build the text
        // "89m²·3室2厅1卫".
        holder.homesize.setText(list.get(position).getHouse().getBuilt_up()+"m²·"
                +list.get(position).getHouse().getBedroom()+"室"+list.get(position).getHouse().getLiving_room()
                +"厅"+list.get(position).getHouse().getToilet()+"卫");
        // Spaces are removed before splitting, so "a, b,c" yields the labels a, b and c.
        // String.split drops trailing empty parts, so "a,b," counts as two labels.
        String lable=list.get(position).getHouse().getLabel().replace(" ","");
        List<String> labllist=Arrays.asList(lable.split(","));
        // Each branch sets visibility in both directions because rows are recycled: a row that
        // showed three labels may be rebound to an item with one.
        if(labllist.size()==1){
            holder.lableone.setText(labllist.get(0));
            holder.labletwo.setVisibility(View.GONE);
            holder.lablethree.setVisibility(View.GONE);
        }else if(labllist.size()==2){
            holder.lableone.setText(labllist.get(0));
            holder.labletwo.setVisibility(View.VISIBLE);
            holder.labletwo.setText(labllist.get(1));
            holder.lablethree.setVisibility(View.GONE);
        }else if(labllist.size()==3){
            holder.lableone.setText(labllist.get(0));
            holder.labletwo.setVisibility(View.VISIBLE);
            holder.labletwo.setText(labllist.get(1));
            holder.lablethree.setVisibility(View.VISIBLE);
            holder.lablethree.setText(labllist.get(2));
        }else{
            // Any other count, such as four or more labels, hides the second and third label
            // views.
            holder.labletwo.setVisibility(View.GONE);
            holder.lablethree.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the row's views when the row is created, so binding does not repeat findViewById each
     * time.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{
        private final TextView homesize,homeprice,lableone,labletwo,lablethree,looktime;
        private final AlignTextView hometitle;
        private final RoundImageView homeimg;
        public MyViewHolder(@NonNull  View itemView) {
            super(itemView);
            homeimg=itemView.findViewById(R.id.mylook_item_img);
            hometitle=itemView.findViewById(R.id.mylook_item_title);
            homeprice=itemView.findViewById(R.id.mylook_item_price);
            homesize=itemView.findViewById(R.id.mylook_item_size);
            lableone=itemView.findViewById(R.id.mylook_item_labellone);
            labletwo=itemView.findViewById(R.id.mylook_item_lablletwo);
            lablethree=itemView.findViewById(R.id.mylook_item_labllthree);
            looktime=itemView.findViewById(R.id.looktime);
        }
    }
}
