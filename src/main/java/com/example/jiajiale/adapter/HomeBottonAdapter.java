package com.example.jiajiale.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.jiajiale.R;
import com.example.jiajiale.bean.HomeListBean;
import com.example.jiajiale.utils.MockData;
import com.example.jiajiale.view.AlignTextView;
import com.freddy.silhouette.widget.button.SleImageButton;

import java.util.List;

/**
 * Shows listings as cards with a cover, a rent type and title, price, address and built-up area.
 */
public class HomeBottonAdapter extends RecyclerView.Adapter<HomeBottonAdapter.MyViewHoler> {
    private Context context;
    private List<HomeListBean> list;
    private RelativeLayout.LayoutParams mRambleRLRightParams,mRambleRLLeftParams;
    private getOnItemClick getOnItemClick;
    public HomeBottonAdapter(Context context ,List<HomeListBean> list) {
        this.context = context;
        this.list = list;
    }
    @NonNull
    @Override
    public MyViewHoler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.homebotton_adapter_layout,parent,false);
        return new MyViewHoler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHoler holder, int position) {
        if(position%2 == 0){
            holder.mRambleRL.setLayoutParams(mRambleRLRightParams);
        }else {
            holder.mRambleRL.setLayoutParams(mRambleRLRightParams);
        }
        Glide.with(context).load(list.get(position).getCover()).placeholder(R.drawable.image_loader).into(holder.homeimg);
        String typetv = null;
        // Source 0 is labelled 合租 and any other value 整租.
        if(list.get(position).getSource() == 0){
            typetv = "合租";
        }else {
            typetv = "整租";
        }
        // Falls back to the district name when the title is null or empty, so getDistrict() must
        // then be non-null.
        if(TextUtils.isEmpty(list.get(position).title)){
            holder.hometitle.setText(typetv+" | "+list.get(position).getDistrict().name);
        }else {
            holder.hometitle.setText(typetv+" | "+list.get(position).title);
        }

        // Appending "" turns the price into a CharSequence for setText.
        holder.homeprice.setText(list.get(position).getPrice()+"");
        holder.homeaddress.setText(list.get(position).getHouse_info_all());
        holder.homesize.setText(list.get(position).getBuilt_up()+"m\u00B2");
        // A listener is attached only if setOnItemClick was called before the row was bound. Rows
        // bound earlier get none.
        if(getOnItemClick!=null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getOnItemClick.getitempos(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    public class MyViewHoler extends RecyclerView.ViewHolder{
        private final SleImageButton homeimg;
        private final AlignTextView hometitle;
        private final TextView homeprice;
        private final TextView homesize;
        private final LinearLayout mRambleRL;
        private final TextView homeaddress;
        public MyViewHoler(@NonNull View itemView) {
            super(itemView);
            homeimg = itemView.findViewById(R.id.home_banner_img);
            hometitle = itemView.findViewById(R.id.home_banner_tv);
            homeprice = itemView.findViewById(R.id.home_banner_price);
            homesize= itemView.findViewById(R.id.home_banner_size);
            mRambleRL = itemView.findViewById(R.id.mRambleRL_layout);
            homeaddress= itemView.findViewById(R.id.homelist_address);

            // Card width is half the screen width minus a margin. For a width of 1080 the left
            // params give 1080/2 - 40 = 500 and the right 1080/2 - 35 = 505. Both fields belong to
            // the adapter and are rebuilt every time a holder is created.
            mRambleRLLeftParams = new RelativeLayout.LayoutParams(MockData.getScreenWidth(context) / 2 - 40, ViewGroup.LayoutParams.WRAP_CONTENT);
            mRambleRLRightParams = new RelativeLayout.LayoutParams(MockData.getScreenWidth(context) / 2 - 35, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The margins are in pixels, as LayoutParams margins are.
            mRambleRLLeftParams.leftMargin = 15;
            mRambleRLRightParams.rightMargin = 15;
            mRambleRLRightParams.topMargin = 17;
            mRambleRLLeftParams.topMargin = 20;

        }
    }
    public void setOnItemClick(getOnItemClick getOnItemClick) {
        this.getOnItemClick = getOnItemClick;
    }

    public interface getOnItemClick{
        void getitempos(int position);
    }
}
