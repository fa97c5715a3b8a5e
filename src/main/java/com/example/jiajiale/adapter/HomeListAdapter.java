package com.example.jiajiale.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.jiajiale.R;
import com.example.jiajiale.bean.HomeListBean;
import com.example.jiajiale.view.AlignTextView;
import com.example.jiajiale.view.NiceImageView;
import com.example.jiajiale.view.RoundImageView;
import com.freddy.silhouette.widget.button.SleTextButton;

import java.util.Arrays;
import java.util.List;

/**
 * Listing adapter shared by several screens. type names the screen, such as 平台, 推荐, 精选, 找房 or 品牌,
 * and ischeck decides whether rows offer a pick action. type must not be null, since every bind
 * calls equals on it.
 */
public class HomeListAdapter extends RecyclerView.Adapter<HomeListAdapter.MyViewHoler> {
    private Context context;
    private List<HomeListBean> list;
    private HomeListAdapter.getOnItemClick getOnItemClick;
    private boolean ischeck;
    private String type;
    public HomeListAdapter(Context context, List<HomeListBean> list,boolean ischeck,String type) {
        this.context = context;
        this.list = list;
        this.ischeck = ischeck;
        this.type = type;
    }
    @NonNull
    @Override
    public MyViewHoler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.homelist_adapter_layout,parent,false);
        return new MyViewHoler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHoler holder, int position) {
        // light_trust rows show the top badge. The else branch hides it again on recycled holders.
        if(list.get(position).light_trust){
            holder.topimg.setVisibility(View.VISIBLE);
        }else {
            holder.topimg.setVisibility(View.GONE);
        }
        // The action tag has three modes. For 平台 without ischeck, it shows the business badge when
        // a business is present and a 锁定 tag for status 2. For 推荐, it always shows 选择. Otherwise
        // it shows only when ischeck is set: 锁定 for status 2 and 选择 for any other status.
        if(type.equals("平台")&&!ischeck){
            if(list.get(position).getBusiness()!=null){
                holder.btnlayout.setVisibility(View.VISIBLE);
                Glide.with(context).load(list.get(position).getBusiness().getLogo_image()).placeholder(R.drawable.image_loader).into(holder.btnimg);
                holder.btntv.setText(list.get(position).getBusiness().getName());
            }else {
                holder.btnlayout.setVisibility(View.GONE);
            }
            if(list.get(position).getStatus() == 2){
                holder.addtv.setVisibility(View.VISIBLE);
                holder.addtv.setText("锁定");
                holder.addtv.setBackgroundResource(R.drawable.login_not_bg);
            }else {
                holder.addtv.setVisibility(View.GONE);
            }
        }else {
            if(type.equals("推荐")){
                holder.addtv.setVisibility(View.VISIBLE);
                holder.addtv.setText("选择");
                holder.addtv.setBackgroundResource(R.drawable.login_botton_bg);
            }else {
                holder.btnlayout.setVisibility(View.GONE);
                if(ischeck){
                    holder.addtv.setVisibility(View.VISIBLE);
                    if(list.get(position).getStatus() == 2){
                        holder.addtv.setText("锁定");
                        holder.addtv.setBackgroundResource(R.drawable.login_not_bg);
                    }else {
                        holder.addtv.setText("选择");
                        holder.addtv.setBackgroundResource(R.drawable.login_botton_bg);
                    }
                }else {
                    holder.addtv.setVisibility(View.GONE);
                }
            }
        }
        Glide.with(context).load(list.get(position).getCover()).placeholder(R.drawable.image_loader).into(holder.homeimg);

        // indiv rows get a tag. It reads 个人房东 on the 精选, 找房 and 品牌 screens and 居间房源 on all others.
        if(list.get(position).indiv){
            holder.jjimg.setVisibility(View.VISIBLE);
            if(type.equals("精选")||type.equals("找房")||type.equals("品牌")){
                holder.jjimg.setText("个人房东");
            }else {
                holder.jjimg.setText("居间房源");
            }
        }else {
            holder.jjimg.setVisibility(View.GONE);
        }
        String  typetv = null;
        if(list.get(position).getSource() == 0){
            typetv = "合租";
        }else {
            typetv = "整租";
        }
        holder.homesize.setText(list.get(position).getBuilt_up()+"m\u00B2");
        // On these three screens the two text lines swap roles. homemess holds the rent type and
        // title, or the district name when the title is empty, and hometitle holds the full house
        // info. On other screens hometitle holds the rent type and title and homemess holds the
        // house info.
        if(type.equals("精选")||type.equals("找房")||type.equals("品牌")){
            if(list.get(position).title!=null&&!TextUtils.isEmpty(list.get(position).title)){
                holder.homemess.setText(typetv+" | "+list.get(position).title);
            }else {
                holder.homemess.setText(typetv+" | "+list.get(position).getDistrict().name);
            }
            holder.hometitle.setText(list.get(position).getHouse_info_all());
        }else {
            holder.hometitle.setText(typetv+" | "+list.get(position).title);
            holder.homemess.setText(list.get(position).getHouse_info_all());
        }
        holder.homeprice.setText(list.get(position).getPrice()+"");
        if(list.get(position).getLabel()!=null&&!TextUtils.isEmpty(list.get(position).getLabel())){
            holder.lableone.setVisibility(View.VISIBLE);
            // Spaces are removed before splitting on commas, so "a, b ,c" becomes [a, b, c]. Lists
            // of one to three labels are shown in order. Any other count hides the second and
            // third label views.
            List<String> getlable = Arrays.asList(list.get(position).getLabel().replace(" ","").split(","));
            if(getlable.size()==1){
                holder.lableone.setText(getlable.get(0));
                holder.labletwo.setVisibility(View.GONE);
                holder.lablethree.setVisibility(View.GONE);
            }else if(getlable.size()==2){
                holder.lableone.setText(getlable.get(0));
                holder.labletwo.setVisibility(View.VISIBLE);
                holder.labletwo.setText(getlable.get(1));
                holder.lablethree.setVisibility(View.GONE);
            }else if(getlable.size()==3){
                holder.lableone.setText(getlable.get(0));
                holder.labletwo.setVisibility(View.VISIBLE);
                holder.labletwo.setText(getlable.get(1));
                holder.lablethree.setVisibility(View.VISIBLE);
                holder.lablethree.setText(getlable.get(2));
            }else {
                holder.labletwo.setVisibility(View.GONE);
                holder.lablethree.setVisibility(View.GONE);
            }
        }else {
            // INVISIBLE rather than GONE, so the empty label views still take up their space in
            // the layout.
            holder.lableone.setVisibility(View.INVISIBLE);
            holder.labletwo.setVisibility(View.INVISIBLE);
            holder.lablethree.setVisibility(View.INVISIBLE);
        }
        // The whole row and the action tag report the same position. Both listeners are attached
        // only if setOnItemClick was called before the row was bound.
        if(getOnItemClick!=null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getOnItemClick.getitempos(position);
                }
            });
            holder.addtv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
        private final RoundImageView homeimg;
        private final AlignTextView hometitle;
        private final TextView homeprice;
        private final TextView homesize;
        private final TextView lableone;
        private final TextView labletwo;
        private final TextView lablethree;
        private final TextView addtv;
        private final SleTextButton topimg;
        private final NiceImageView btnimg;
        private final TextView btntv;
        private final LinearLayout btnlayout;
        private final AlignTextView homemess;
        private final SleTextButton jjimg;
        public MyViewHoler(@NonNull View itemView) {
            super(itemView);
            homeimg = itemView.findViewById(R.id.home_banner_img);
            hometitle = itemView.findViewById(R.id.home_banner_tv);
            homeprice = itemView.findViewById(R.id.home_banner_price);
            homesize= itemView.findViewById(R.id.home_banner_size);
            lableone = itemView.findViewById(R.id.home_lable_one);
            labletwo = itemView.findViewById(R.id.home_lable_two);
            lablethree = itemView.findViewById(R.id.home_lable_three);
            addtv = itemView.findViewById(R.id.addhome_tv);
            topimg = itemView.findViewById(R.id.home_list_topimg);
            btnimg = itemView.findViewById(R.id.btnimg_img);
            btntv = itemView.findViewById(R.id.btn_tv);
            btnlayout = itemView.findViewById(R.id.btnimg_layout);
            homemess = itemView.findViewById(R.id.homelist_mess);
            jjimg = itemView.findViewById(R.id.home_list_jjimg);
        }
    }
    public void setOnItemClick(HomeListAdapter.getOnItemClick getOnItemClick) {
        this.getOnItemClick = getOnItemClick;
    }

    public interface getOnItemClick{
        void getitempos(int position);
    }
}
