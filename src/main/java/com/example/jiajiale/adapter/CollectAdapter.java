/*
 * Binds HomeListBean items into one card layout: a cover image loaded through Glide, a title, the
 * price, a size-and-rooms line and up to three label chips. onBindViewHolder reads everything
 * straight from the list given to the constructor, and the adapter keeps no other copy. To refresh
 * the cards, the caller changes that list and notifies the adapter.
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
import com.example.jiajiale.bean.HomeListBean;
import com.example.jiajiale.utils.Utils;
import com.example.jiajiale.view.AlignTextView;
import com.example.jiajiale.view.RoundImageView;

import java.util.Arrays;
import java.util.List;

public class CollectAdapter extends RecyclerView.Adapter<CollectAdapter.MyViewHolder> {

    private Context context;
    private List<HomeListBean> list;

    public CollectAdapter(Context context, List<HomeListBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public CollectAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.mycollect_layout, parent, false);
        return new CollectAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CollectAdapter.MyViewHolder holder, int position) {
        // The placeholder drawable is shown while the cover URL loads.
        Glide.with(context).load(list.get(position).getCover()).placeholder(R.drawable.image_loader).into(holder.homeimg);
        String house_info_all = list.get(position).getHouse_info_all();
        String info = Utils.ToDBC(house_info_all);
        holder.hometitle.setText(info);
        // Appending an empty string turns the price into text for setText.
        holder.homeprice.setText(list.get(position).getPrice() + "");
        // Example: built-up 89, bedroom 3, living room 2 and toilet 1 give "89m²·3室2厅1卫".
        holder.homesize.setText(list.get(position).getBuilt_up() + "m²" + "·" + list.get(position).getBedroom() + "室" + list.get(position).getLiving_room() + "厅" + list.get(position).getToilet() + "卫");

        // Spaces are removed before splitting on commas, so "a, b" becomes ["a", "b"] and takes
        // the two-chip branch; an empty label still splits into one empty entry and lands in the
        // first branch with an empty first chip.
        List<String> strings = Arrays.asList(list.get(position).getLabel().replace(" ", "").split(","));
        // The first chip is never hidden; only the second and third are shown or hidden by the
        // count.
        if (strings.size() == 1) {
            holder.lableone.setText(strings.get(0));

            holder.labletwo.setVisibility(View.GONE);
            holder.lablethree.setVisibility(View.GONE);
        } else if (strings.size() == 2) {
            holder.lableone.setText(strings.get(0));
            holder.labletwo.setVisibility(View.VISIBLE);

            holder.labletwo.setText(strings.get(1));
            holder.lablethree.setVisibility(View.GONE);
        } else if (strings.size() == 3) {
            holder.lableone.setText(strings.get(0));
            holder.labletwo.setVisibility(View.VISIBLE);
            holder.labletwo.setText(strings.get(1));
            holder.lablethree.setVisibility(View.VISIBLE);
            holder.lablethree.setText(strings.get(2));
        } else {
            // With four or more labels, the second and third chips are hidden, and the first keeps
            // whatever text the view held before.
            holder.labletwo.setVisibility(View.GONE);
            holder.lablethree.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the card's views, found once per inflated row so that binding does no lookups.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private final AlignTextView hometitle;
        private final TextView homeprice;
        private final TextView homesize;
        private final RoundImageView homeimg;
        private final TextView lableone;
        private final TextView labletwo;
        private final TextView lablethree;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            homeimg = itemView.findViewById(R.id.film_img);
            hometitle = itemView.findViewById(R.id.home_title);
            homeprice = itemView.findViewById(R.id.home_price);
            homesize = itemView.findViewById(R.id.home_size);
            lableone = itemView.findViewById(R.id.lable_one);
            labletwo = itemView.findViewById(R.id.lable_two);
            lablethree = itemView.findViewById(R.id.lable_three);
        }
    }
}
