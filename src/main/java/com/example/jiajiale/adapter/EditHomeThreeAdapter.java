/*
 * Lays out FullHomeBean.SplitHome rooms as cells of a three-column grid, each with a status, room
 * code, tenant, price and up to three countdown badges. The MyViewHoler constructor also rebuilds
 * the adapter's three column LayoutParams from the screen width. onBindViewHolder then picks the
 * left, middle or right params by position modulo 3 and sets the status and badges from the bean's
 * fields. Cell taps go to getOnItemClick, which must be set with setOnItemClick before the first
 * tap.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.jiajiale.R;
import com.example.jiajiale.bean.FullHomeBean;
import com.example.jiajiale.utils.MockData;

import java.util.List;

public class EditHomeThreeAdapter extends RecyclerView.Adapter<EditHomeThreeAdapter.MyViewHoler> {

    private Context context;
    private List<FullHomeBean.SplitHome> list;
    /**
     * These three params fields stay null until the first holder is created, and every later
     * holder reassigns them.
     */
    private RelativeLayout.LayoutParams mRambleRLRightParams;
    private RelativeLayout.LayoutParams mRambleRLZhongParams;
    private RelativeLayout.LayoutParams mRambleRLLeftParams;
    private getOnItemClick getOnItemClick;

    public EditHomeThreeAdapter(Context context, List<FullHomeBean.SplitHome> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public EditHomeThreeAdapter.MyViewHoler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.merch_homethree_layout, parent, false);
        return new EditHomeThreeAdapter.MyViewHoler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EditHomeThreeAdapter.MyViewHoler holer, final int position) {

        // The column comes from position modulo 3: position 4 gives 1, the middle column, and
        // position 5 gives 2, the right column.
        if (position % 3 == 0) {
            holer.merchlayout.setLayoutParams(mRambleRLLeftParams);
        } else if (position % 3 == 1) {
            holer.merchlayout.setLayoutParams(mRambleRLZhongParams);
        } else {
            holer.merchlayout.setLayoutParams(mRambleRLRightParams);
        }
        // Status 1 shows the listed price and status 2 the rental price; any other value marks the
        // room "未完善", shows the no-image icon and clears the price text.
        if (list.get(position).getStatus() == 1) {
            holer.merchlayout.setBackgroundResource(R.drawable.merchthree_bg);
            holer.merchtype.setText("未出租");
            holer.noimg.setVisibility(View.GONE);
            holer.price.setText("¥" + list.get(position).price);
        } else if (list.get(position).getStatus() == 2) {
            holer.merchlayout.setBackgroundResource(R.drawable.merchfour_bg);
            holer.merchtype.setText("已出租");
            holer.noimg.setVisibility(View.GONE);
            holer.price.setText("¥" + list.get(position).rental_price);
        } else {
            holer.merchlayout.setBackgroundResource(R.drawable.merchfive_bg);
            holer.merchtype.setText("未完善");
            holer.noimg.setVisibility(View.VISIBLE);
            holer.price.setText("");
        }
        // A null or empty tenant name clears the field, so a recycled cell does not keep the
        // previous tenant.
        if (TextUtils.isEmpty(list.get(position).tenant_name)) {
            holer.username.setText("");
        } else {
            holer.username.setText(list.get(position).tenant_name);
        }

        holer.merchnum.setText(list.get(position).getCode_num());

        // Set both ways on every bind, so recycled cells never keep the old tag.
        if (list.get(position).isLight_trust()) {
            holer.merchtuo.setVisibility(View.VISIBLE);
        } else {
            holer.merchtuo.setVisibility(View.GONE);
        }
        // Zero vacant days hides the first badge; any other value, negative included, shows it
        // with the count as text.
        if (list.get(position).vacant_days == 0) {
            holer.bigolayout.setVisibility(View.GONE);
        } else {
            holer.bigolayout.setVisibility(View.VISIBLE);
            holer.merchday.setText(list.get(position).vacant_days + "");

        }

        // For the second badge, 1 to 30 days uses the "快" style and shows the count, a negative
        // value uses the "逾" style, and 0 or more than 30 hides it.
        if (list.get(position).expiry_days > 0 && list.get(position).expiry_days <= 30) {
            holer.bigolayouttwo.setVisibility(View.VISIBLE);
            holer.bigolayouttwo.setBackgroundResource(R.drawable.merchquest_bg);
            holer.merchtvtwo.setText("快");
            holer.merchtvtwo.setTextColor(Color.parseColor("#894B34"));
            holer.merchviewtwo.setBackgroundColor(Color.parseColor("#894B34"));
            holer.merchdaytwo.setText(list.get(position).expiry_days + "");
            holer.merchdaytwo.setTextColor(Color.parseColor("#894B34"));
        } else if (list.get(position).expiry_days < 0) {
            holer.bigolayouttwo.setVisibility(View.VISIBLE);
            holer.bigolayouttwo.setBackgroundResource(R.drawable.merchover_bg);
            holer.merchtvtwo.setText("逾");
            holer.merchtvtwo.setTextColor(Color.parseColor("#E18902"));
            holer.merchviewtwo.setBackgroundColor(Color.parseColor("#E18902"));
            // Drop the leading minus sign
            String substring = String.valueOf(list.get(position).expiry_days).substring(1);
            // For expiry_days -12, String.valueOf gives "-12" and substring(1) leaves "12".
            holer.merchdaytwo.setText(substring);
            holer.merchdaytwo.setTextColor(Color.parseColor("#E18902"));
        } else {
            holer.bigolayouttwo.setVisibility(View.GONE);
        }

        // The third badge is hidden at 0, uses the "收" style with the count for positive days, and
        // the "欠" style for negative days.
        if (list.get(position).hb_expiry_days == 0) {
            holer.bigolayoutthree.setVisibility(View.GONE);
        } else if (list.get(position).hb_expiry_days > 0) {
            holer.bigolayoutthree.setVisibility(View.VISIBLE);
            holer.bigolayoutthree.setBackgroundResource(R.drawable.merchin_bg);
            holer.merchtvthree.setText("收");
            holer.merchtvthree.setTextColor(Color.parseColor("#FD6328"));
            holer.merchviewthree.setBackgroundColor(Color.parseColor("#FD6328"));
            holer.merchdaythree.setText(list.get(position).hb_expiry_days + "");
            holer.merchdaythree.setTextColor(Color.parseColor("#FD6328"));
        } else {
            holer.bigolayoutthree.setVisibility(View.VISIBLE);
            holer.bigolayoutthree.setBackgroundResource(R.drawable.merchtwo_bg);
            holer.merchtvthree.setText("欠");
            holer.merchtvthree.setTextColor(Color.parseColor("#FA4764"));
            holer.merchviewthree.setBackgroundColor(Color.parseColor("#FA4764"));
            // Same sign removal as the second badge: -7 becomes "7".
            String substring = String.valueOf(list.get(position).hb_expiry_days).substring(1);
            holer.merchdaythree.setText(substring);
            holer.merchdaythree.setTextColor(Color.parseColor("#FA4764"));
        }

        holer.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the index from this cell's last bind.
                getOnItemClick.getitempos(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds a cell's views, looked up once when the cell is inflated.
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

        public MyViewHoler(@NonNull View itemView) {
            super(itemView);

            merchlayout = itemView.findViewById(R.id.merch_layout);
            merchtype = itemView.findViewById(R.id.merch_type);
            merchnum = itemView.findViewById(R.id.merch_num);
            merchtuo = itemView.findViewById(R.id.merch_tuo);
            username = itemView.findViewById(R.id.merch_username);
            price = itemView.findViewById(R.id.merch_price);
            noimg = itemView.findViewById(R.id.merch_noimg);
            bigolayout = itemView.findViewById(R.id.bigolayout);
            merchday = itemView.findViewById(R.id.merch_day);
            bigolayouttwo = itemView.findViewById(R.id.bigolayouttwo);
            merchtvtwo = itemView.findViewById(R.id.merch_tvtwo);
            merchviewtwo = itemView.findViewById(R.id.merch_viewtwo);
            merchdaytwo = itemView.findViewById(R.id.merch_daytwo);
            bigolayoutthree = itemView.findViewById(R.id.bigolayoutthree);
            merchtvthree = itemView.findViewById(R.id.merch_tvthree);
            merchviewthree = itemView.findViewById(R.id.merch_viewthree);
            merchdaythree = itemView.findViewById(R.id.merch_daythree);

            // Three-column grid: left, middle and right cells get different margins
            mRambleRLLeftParams = new RelativeLayout.LayoutParams(MockData.getScreenWidth(context) / 3 - 40, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // These params belong to the adapter, not the holder, so each new holder replaces the
            // objects that all later binds hand out.
            mRambleRLZhongParams = new RelativeLayout.LayoutParams(MockData.getScreenWidth(context) / 3 - 40, RelativeLayout.LayoutParams.WRAP_CONTENT);
            mRambleRLRightParams = new RelativeLayout.LayoutParams(MockData.getScreenWidth(context) / 3 - 40, RelativeLayout.LayoutParams.WRAP_CONTENT);

            // Example: if MockData.getScreenWidth returns 1080, every cell is 1080 / 3 - 40 = 320
            // px wide. The left column gets 40 px on both sides, the middle 20 px on both sides,
            // and the right 0 px on the left and 40 px on the right. All three get 20 px on top.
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

    public void setOnItemClick(getOnItemClick itemClick) {
        getOnItemClick = itemClick;
    }

    /**
     * Callback that receives the tapped cell's index.
     */
    public interface getOnItemClick {
        void getitempos(int p);
    }
}
