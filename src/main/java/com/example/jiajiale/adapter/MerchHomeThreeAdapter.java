/*
 * Shows one card for each entry of a MerchHomeBean.DataListBean list, laid out as a three-column
 * grid. Each card is a third of the screen wide, and its margins depend on its column.
 * onBindViewHolder uses the entry's status to pick the background, the status label, the price and
 * the corner image. Up to three day-count badges (vacant, expiry and hb_expiry) are shown or
 * hidden from the entry's day fields. When topname is "居间", the trust label and the third badge
 * stay hidden. A tap on a card reports its bound position through the listener given to
 * setOnItemClick.
 */
package com.example.jiajiale.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.jiajiale.R;
import com.example.jiajiale.bean.MerchHomeBean;
import com.example.jiajiale.utils.MockData;

import java.util.List;

public class MerchHomeThreeAdapter extends RecyclerView.Adapter<MerchHomeThreeAdapter.MyViewHoler> {
    private Context context;
    private List<MerchHomeBean.DataListBean> list;
    private String topname;
    /**
     * Adapter-level fields, not holder fields: each holder constructor rebuilds all three and
     * overwrites them, so every card uses whichever set was built last.
     */
    private RelativeLayout.LayoutParams mRambleRLLeftParams, mRambleRLRightParams, mRambleRLZhongParams;
    private getOnItemClick getOnItemClick;

    public MerchHomeThreeAdapter(Context context, List<MerchHomeBean.DataListBean> list,String topname) {
        this.context = context;
        this.list = list;
        this.topname = topname;
    }

    /**
     * Every row inflates merch_homethree_layout, since the adapter has a single view type.
     */
    @Override
    public MyViewHoler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.merch_homethree_layout, parent, false);
        MyViewHoler holer = new MyViewHoler(view);
        return holer;
    }

    /**
     * Caches the card's child views once, so that a recycled holder can be rebound without further
     * findViewById calls.
     */
    public class MyViewHoler extends RecyclerView.ViewHolder {
        private final RelativeLayout merchlayout;
        private final TextView merchtype;
        private final TextView merchnum;
        private final TextView merchtuo;
        private final TextView username;
        private final TextView price;
        private final ImageView noimg;
        private final LinearLayout bigolayout;
        private final TextView merchday;
        private final LinearLayout bigolayouttwo;
        private final TextView merchtvtwo;
        private final View merchviewtwo;
        private final TextView merchdaytwo;
        private final LinearLayout bigolayoutthree;
        private final TextView merchtvthree;
        private final View merchviewthree;
        private final TextView merchdaythree;
        private final ImageView spreadimg;

        public MyViewHoler(View view) {
            super(view);
            merchlayout = (RelativeLayout) view.findViewById(R.id.merch_layout);
            merchtype = (TextView) view.findViewById(R.id.merch_type);
            merchnum = (TextView) view.findViewById(R.id.merch_num);
            merchtuo = (TextView) view.findViewById(R.id.merch_tuo);
            username = (TextView) view.findViewById(R.id.merch_username);
            price = (TextView) view.findViewById(R.id.merch_price);
            noimg = (ImageView) view.findViewById(R.id.merch_noimg);
            bigolayout = (LinearLayout) view.findViewById(R.id.bigolayout);
            merchday = (TextView) view.findViewById(R.id.merch_day);
            bigolayouttwo = (LinearLayout) view.findViewById(R.id.bigolayouttwo);
            merchtvtwo = (TextView) view.findViewById(R.id.merch_tvtwo);
            merchviewtwo = (View) view.findViewById(R.id.merch_viewtwo);
            merchdaytwo = (TextView) view.findViewById(R.id.merch_daytwo);
            bigolayoutthree = (LinearLayout) view.findViewById(R.id.bigolayoutthree);
            merchtvthree = (TextView) view.findViewById(R.id.merch_tvthree);
            merchviewthree = (View) view.findViewById(R.id.merch_viewthree);
            merchdaythree = (TextView) view.findViewById(R.id.merch_daythree);
            spreadimg = (ImageView) view.findViewById(R.id.homethree_spreadimg);

            // The width is a third of the screen width minus 40 px, e.g. 1080 / 3 - 40 = 320 px,
            // recomputed by every new holder.
            mRambleRLLeftParams = new RelativeLayout.LayoutParams(
                    (MockData.getScreenWidth(context) / 3) - 40,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            mRambleRLZhongParams = new RelativeLayout.LayoutParams(
                    (MockData.getScreenWidth(context) / 3) - 40,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            mRambleRLRightParams = new RelativeLayout.LayoutParams(
                    (MockData.getScreenWidth(context) / 3) - 40,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            // The columns get different horizontal margins: left 40/40, middle 20/20, right 0/40.
            // All three get a top margin of 20.
            mRambleRLLeftParams.leftMargin = 40;
            mRambleRLLeftParams.rightMargin = 40;
            mRambleRLLeftParams.topMargin = 20;
            mRambleRLZhongParams.leftMargin = 20;
            mRambleRLZhongParams.rightMargin = 20;
            mRambleRLZhongParams.topMargin = 20;
            mRambleRLRightParams.leftMargin = 0;
            mRambleRLRightParams.rightMargin = 40;
            mRambleRLRightParams.topMargin = 20;
        }
    }

    @Override
    public void onBindViewHolder(MyViewHoler holer, final int position) {
        // The column comes from position modulo 3, e.g. position 4 gives 4 % 3 = 1, so the card
        // uses the middle params.
        if (position % 3 == 0) {
            holer.merchlayout.setLayoutParams(mRambleRLLeftParams);
        } else if (position % 3 == 1) {
            holer.merchlayout.setLayoutParams(mRambleRLZhongParams);
        } else {
            holer.merchlayout.setLayoutParams(mRambleRLRightParams);
        }
        // Statuses 1 and 2 share the "未出租" background, label and asking price. Each branch of this
        // chain also sets spreadimg, so a recycled card never keeps the previous entry's corner
        // image.
        if (list.get(position).getStatus()==1||list.get(position).getStatus()==2){
            holer.merchlayout.setBackgroundResource(R.drawable.merchthree_bg);
            holer.merchtype.setText("未出租");
            holer.noimg.setVisibility(View.GONE);
            holer.price.setText("¥"+list.get(position).getPrice());
            // For status 1, is_show picks the image: 0 hides it, 1 shows merch_spreadtwo and any
            // other value shows merch_spreadthree. Status 2 always shows merch_close.
            if (list.get(position).getStatus()==1) {
                if (list.get(position).is_show == 0) {
                    holer.spreadimg.setVisibility(View.GONE);
                } else if (list.get(position).is_show == 1) {
                    holer.spreadimg.setVisibility(View.VISIBLE);
                    holer.spreadimg.setImageResource(R.drawable.merch_spreadtwo);
                } else {
                    holer.spreadimg.setVisibility(View.VISIBLE);
                    holer.spreadimg.setImageResource(R.drawable.merch_spreadthree);
                }
            }else{
                holer.spreadimg.setVisibility(View.VISIBLE);
                holer.spreadimg.setImageResource(R.drawable.merch_close);
            }
        }else if(list.get(position).getStatus()==3){                  //已出租
            holer.spreadimg.setVisibility(View.GONE);
            holer.merchlayout.setBackgroundResource(R.drawable.merchfour_bg);
            holer.merchtype.setText("已出租");
            holer.noimg.setVisibility(View.GONE);
            // Rented cards show the rental price instead of the asking price used for statuses 1
            // and 2.
            holer.price.setText("¥"+list.get(position).getRental_price());
        }else{
            holer.spreadimg.setVisibility(View.GONE);
            holer.merchlayout.setBackgroundResource(R.drawable.merchfive_bg);
            holer.merchtype.setText("未完善");
            holer.noimg.setVisibility(View.VISIBLE);
            holer.price.setText("");
        }
        // An empty or null tenant name is written as "" so that a recycled card does not keep the
        // previous tenant.
        if(TextUtils.isEmpty(list.get(position).getTenant_name())){
            holer.username.setText("");
        }else{
            holer.username.setText(list.get(position).getTenant_name());
        }
        // Source 0 shows the entry's code number. Any other source shows the fixed text "整".
        if (list.get(position).getSource()==0){
            holer.merchnum.setText(list.get(position).getCode_num());
        }else{
            holer.merchnum.setText("整");
        }
        // The trust label needs both isLight_trust() == 1 and a topname other than "居间". topname
        // is dereferenced here and further down, so it must not be null.
        if (list.get(position).isLight_trust()==1&&!topname.equals("居间")){
            holer.merchtuo.setVisibility(View.VISIBLE);
        }else{
            holer.merchtuo.setVisibility(View.GONE);
        }
        // A vacant-day count of 0 hides the first badge. Any other value, negative included, is
        // shown as a number.
        if (list.get(position).getVacant_days()==0){
            holer.bigolayout.setVisibility(View.GONE);
        }else{
            holer.bigolayout.setVisibility(View.VISIBLE);
            holer.merchday.setText(list.get(position).getVacant_days()+"");
        }
        // An expiry count from 1 to 30 gives the "快" badge and a negative count gives the "逾"
        // badge. A count of 0 or above 30 hides the badge.
        if (list.get(position).getExpiry_days()>0&&list.get(position).getExpiry_days()<=30){
            holer.bigolayouttwo.setVisibility(View.VISIBLE);
            holer.bigolayouttwo.setBackgroundResource(R.drawable.merchquest_bg);
            holer.merchtvtwo.setText("快");
            holer.merchtvtwo.setTextColor(Color.parseColor("#894B34"));
            holer.merchviewtwo.setBackgroundColor(Color.parseColor("#894B34"));
            holer.merchdaytwo.setText(list.get(position).getExpiry_days()+"");
            holer.merchdaytwo.setTextColor(Color.parseColor("#894B34"));
        }else if(list.get(position).getExpiry_days()<0){
            holer.bigolayouttwo.setVisibility(View.VISIBLE);
            holer.bigolayouttwo.setBackgroundResource(R.drawable.merchover_bg);
            holer.merchtvtwo.setText("逾");
            holer.merchtvtwo.setTextColor(Color.parseColor("#E18902"));
            holer.merchviewtwo.setBackgroundColor(Color.parseColor("#E18902"));
            // This removes the leading minus sign, so that -5 becomes "-5" and then "5". The
            // branch is only reached for negative values, so the first character is always the
            // sign.
            String s = String.valueOf(list.get(position).getExpiry_days()).substring(1);
            holer.merchdaytwo.setText(s);
            holer.merchdaytwo.setTextColor(Color.parseColor("#E18902"));
        }else{
            holer.bigolayouttwo.setVisibility(View.GONE);
        }
        // The third badge is only evaluated outside "居间". A positive hb_expiry gives "收", a
        // negative one gives "欠" and 0 hides it.
        if (!topname.equals("居间")) {
            if (list.get(position).getHb_expiry_days() == 0) {
                holer.bigolayoutthree.setVisibility(View.GONE);
            } else if (list.get(position).getHb_expiry_days() > 0) {
                holer.bigolayoutthree.setVisibility(View.VISIBLE);
                holer.bigolayoutthree.setBackgroundResource(R.drawable.merchin_bg);
                holer.merchtvthree.setText("收");
                holer.merchtvthree.setTextColor(Color.parseColor("#FD6328"));
                holer.merchviewthree.setBackgroundColor(Color.parseColor("#FD6328"));
                holer.merchdaythree.setText(list.get(position).getHb_expiry_days()+"");
                holer.merchdaythree.setTextColor(Color.parseColor("#FD6328"));
            } else {
                holer.bigolayoutthree.setVisibility(View.VISIBLE);
                holer.bigolayoutthree.setBackgroundResource(R.drawable.merchtwo_bg);
                holer.merchtvthree.setText("欠");
                holer.merchtvthree.setTextColor(Color.parseColor("#FA4764"));
                holer.merchviewthree.setBackgroundColor(Color.parseColor("#FA4764"));
                // Same minus-sign removal as for the expiry badge: -12 is shown as "12".
                String s = String.valueOf(list.get(position).getHb_expiry_days()).substring(1);
                holer.merchdaythree.setText(s);
                holer.merchdaythree.setTextColor(Color.parseColor("#FA4764"));
            }
        }else{
            holer.bigolayoutthree.setVisibility(View.GONE);
        }

        // A new listener is attached on every bind and captures the position it was bound with.
        // The listener from setOnItemClick must be set before any card is tapped, because it is
        // called directly.
        holer.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getOnItemClick.getitempos(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The callback receives the adapter position of the tapped card.
     */
    public interface getOnItemClick {
        void getitempos(int pos);
    }

    public void setOnItemClick(getOnItemClick onItemClick) {
        this.getOnItemClick = onItemClick;
    }
}
