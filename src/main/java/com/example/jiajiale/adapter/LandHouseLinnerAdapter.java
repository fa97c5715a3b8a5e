/*
 * Renders a landlord's houses as three-column cards. Each card shows rental status, a unit number
 * or label, the tenant, the price and two countdown badges: one for contract expiry and one for
 * the collect or owe day count. Card width and margins come from three LayoutParams objects. The
 * view holder constructor builds them from the screen width and stores them in adapter fields, and
 * onBindViewHolder picks one of them by position modulo 3. RecyclerView creates a holder before it
 * binds one, so the fields are set before any bind reads them. A tap forwards the row index to the
 * listener given to setOnItemClick.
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
import com.example.jiajiale.bean.Houses;
import com.example.jiajiale.utils.MockData;

import java.util.List;

public class LandHouseLinnerAdapter extends RecyclerView.Adapter<LandHouseLinnerAdapter.MyViewHoler> {

    private Context context;
    private List<Houses> list;

    public LandHouseLinnerAdapter(Context context, List<Houses> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyViewHoler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.landner_adapter_layout, parent, false);
        MyViewHoler myViewHoler = new MyViewHoler(view);
        return myViewHoler;
    }

    @Override
    public void onBindViewHolder(MyViewHoler holer, final int position) {
        // The column comes from the position: 0, 3 and 6 go left, 1, 4 and 7 go middle, and 2, 5
        // and 8 go right. For example, position 7 gives 7 % 3 = 1, so it gets the middle params.
        if (position % 3 == 0) {
            holer.merchlayout.setLayoutParams(mRambleRLLeftParams);
        } else if (position % 3 == 1) {
            holer.merchlayout.setLayoutParams(mRambleRLZhongParams);
        } else {
            holer.merchlayout.setLayoutParams(mRambleRLRightParams);
        }

        //标签 1、2-未出租 3-已出租 其余-未完善
        if (list.get(position).getStatus() == 1 || list.get(position).getStatus() == 2) {
            holer.merchlayout.setBackgroundResource(R.drawable.merchthree_bg);
            holer.merchtype.setText("未出租");
            holer.noimg.setVisibility(View.GONE);
            // The price text is the raw getPrice value after a yuan sign, with no formatting.
            holer.price.setText("¥"+list.get(position).getPrice());
        } else if (list.get(position).getStatus() == 3) {
            holer.spreadimg.setVisibility(View.GONE);
            holer.merchlayout.setBackgroundResource(R.drawable.merchfour_bg);
            holer.merchtype.setText("已出租");
            holer.noimg.setVisibility(View.GONE);
            holer.price.setText("¥"+list.get(position).getPrice());
        } else {
            holer.spreadimg.setVisibility(View.GONE);
            holer.merchlayout.setBackgroundResource(R.drawable.merchfive_bg);
            holer.merchtype.setText("未完善");
            holer.noimg.setVisibility(View.VISIBLE);
            holer.price.setText("");
        }

        // An empty or null tenant name clears the field, so a recycled card never shows the
        // previous row's tenant.
        if (TextUtils.isEmpty(list.get(position).getTenant_name())) {
            holer.username.setText("");
        } else {
            holer.username.setText(list.get(position).getTenant_name());
        }


        // Source 0 shows the item's unit code. Any other source shows the fixed label 整 in place
        // of a code.
        if (list.get(position).getSource() == 0) {
            holer.merchnum.setText(list.get(position).getCode_num());
        } else {
            holer.merchnum.setText("整");
        }

        // Both branches set the visibility, so a recycled card always matches the item's
        // light-trust flag.
        if (list.get(position).getLight_trust()) {
            holer.merchtuo.setVisibility(View.VISIBLE);
        } else {
            holer.merchtuo.setVisibility(View.GONE);
        }

        //合同到期时间
        if (list.get(position).getExpiry_days() > 0 && list.get(position).getExpiry_days() <= 30) {
            // This badge is shown only when 1 to 30 days are left, with the count in brown. A
            // value of exactly 0, or 31 or more, falls through to the last branch and hides the
            // badge.
            holer.bigolayouttwo.setVisibility(View.VISIBLE);
            holer.bigolayouttwo.setBackgroundResource(R.drawable.merchquest_bg);
            holer.merchtvtwo.setText("快");
            holer.merchtvtwo.setTextColor(Color.parseColor("#894B34"));
            holer.merchviewtwo.setBackgroundColor(Color.parseColor("#894B34"));
            holer.merchdaytwo.setText(list.get(position).getExpiry_days() + "");
            holer.merchdaytwo.setTextColor(Color.parseColor("#894B34"));

        } else if (list.get(position).getExpiry_days() < 0) {
            holer.bigolayouttwo.setVisibility(View.VISIBLE);
            holer.bigolayouttwo.setBackgroundResource(R.drawable.merchover_bg);
            holer.merchtvtwo.setText("逾");
            holer.merchtvtwo.setTextColor(Color.parseColor("#E18902"));
            holer.merchviewtwo.setBackgroundColor(Color.parseColor("#E18902"));
            // The day count is negative here, so dropping the first character removes the minus
            // sign. For example, -12 becomes the string "-12" and then "12".
            String yutime = String.valueOf(list.get(position).getExpiry_days()).substring(1);
            holer.merchdaytwo.setText(yutime);
            holer.merchdaytwo.setTextColor(Color.parseColor("#E18902"));
        } else {
            // Reached for 0 and for any value above 30.
            holer.bigolayouttwo.setVisibility(View.GONE);
        }


        // Unlike the contract badge, any positive value shows here, with no upper limit. For
        // example, 0 hides the badge, 45 shows 收 with 45, and -3 shows 欠 with 3.
        if (list.get(position).getHb_expiry_days() == 0) {
            holer.bigolayoutthree.setVisibility(View.GONE);
        } else if (list.get(position).getHb_expiry_days() > 0) {
            holer.bigolayoutthree.setVisibility(View.VISIBLE);
            holer.bigolayoutthree.setBackgroundResource(R.drawable.merchin_bg);
            holer.merchtvthree.setText("收");
            holer.merchtvthree.setTextColor(Color.parseColor("#FD6328"));
            holer.merchviewthree.setBackgroundColor(Color.parseColor("#FD6328"));
            holer.merchdaythree.setText(list.get(position).getHb_expiry_days() + "");
            holer.merchdaythree.setTextColor(Color.parseColor("#FD6328"));
        } else {
            holer.bigolayoutthree.setVisibility(View.VISIBLE);
            holer.bigolayoutthree.setBackgroundResource(R.drawable.merchtwo_bg);
            holer.merchtvthree.setText("欠");
            holer.merchtvthree.setTextColor(Color.parseColor("#FA4764"));
            holer.merchviewthree.setBackgroundColor(Color.parseColor("#FA4764"));
            // The same sign stripping as the overdue contract badge: -3 becomes "3".
            String yutime = String.valueOf(list.get(position).getHb_expiry_days()).substring(1);
            holer.merchdaythree.setText(yutime);
            holer.merchdaythree.setTextColor(Color.parseColor("#FA4764"));
        }


        holer.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is called without a null check, so setOnItemClick must run before
                // the first tap. The index is the position captured at bind time.
                getOnItemClick.getitempos(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up every child view once per holder, so binding only sets text, colors, backgrounds
     * and visibility.
     */
    public class MyViewHoler extends RecyclerView.ViewHolder {
        private final RelativeLayout merchlayout;
        private final TextView merchtype;
        private final TextView merchnum;
        private final TextView merchtuo;
        private final TextView username;
        private final TextView price;
        private final ImageView noimg;
        //逾期合同
        private final LinearLayout bigolayouttwo;
        private final TextView merchtvtwo;
        private final View merchviewtwo;
        private final TextView merchdaytwo;
        //预收合同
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

            bigolayouttwo = (LinearLayout) view.findViewById(R.id.bigolayouttwo);
            merchtvtwo = (TextView) view.findViewById(R.id.merch_tvtwo);
            merchviewtwo = (View) view.findViewById(R.id.merch_viewtwo);
            merchdaytwo = (TextView) view.findViewById(R.id.merch_daytwo);


            bigolayoutthree = (LinearLayout) view.findViewById(R.id.bigolayoutthree);
            merchtvthree = (TextView) view.findViewById(R.id.merch_tvthree);
            merchviewthree = (View) view.findViewById(R.id.merch_viewthree);
            merchdaythree = (TextView) view.findViewById(R.id.merch_daythree);

            spreadimg = (ImageView) view.findViewById(R.id.spread_img);

            // Each card is a third of the screen width minus 40 pixels. On a 1080-pixel screen
            // that is 1080 / 3 - 40 = 320, and integer division drops any remainder.
            mRambleRLLeftParams = new RelativeLayout.LayoutParams(MockData.getScreenWidth(context) / 3 - 40, RelativeLayout.LayoutParams.WRAP_CONTENT);
            mRambleRLZhongParams = new RelativeLayout.LayoutParams(MockData.getScreenWidth(context) / 3 - 40, RelativeLayout.LayoutParams.WRAP_CONTENT);
            mRambleRLRightParams = new RelativeLayout.LayoutParams(MockData.getScreenWidth(context) / 3 - 40, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // Margins are 40 left and 40 right for the first column, 20 and 20 for the middle
            // column, and 0 and 40 for the last, all with 20 on top.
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

    /**
     * Each new holder's constructor overwrites these fields with fresh objects. Cards bound
     * earlier keep the objects they were given when they were bound.
     */
    private RelativeLayout.LayoutParams mRambleRLLeftParams;
    private RelativeLayout.LayoutParams mRambleRLZhongParams;
    private RelativeLayout.LayoutParams mRambleRLRightParams;

    private getOnItemClick getOnItemClick;

    public void setOnItemClick(LandHouseLinnerAdapter.getOnItemClick onItemClick) {
        getOnItemClick = onItemClick;
    }

    /**
     * Callback that receives the bound position of a tapped house card.
     */
    public interface getOnItemClick {
        void getitempos(int pos);
    }
}
