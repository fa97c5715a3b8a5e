/*
 * Binds a list of ClientBean customer records to rows inflated from allclient_adapter_layout. Each
 * row shows the avatar, name, phone, status, order id, manager, entry time, listing, source,
 * merchant, deposit and lease text. Every row is filled in onBindViewHolder straight from the bean
 * at that position. Optional fields either fall back to a placeholder label or hide their view.
 * Row taps are passed out through the getItemClick interface, which a caller registers with
 * setItemClick.
 */
package com.example.jiajiale.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.jiajiale.R;
import com.example.jiajiale.bean.ClientBean;
import com.example.jiajiale.view.AlignTextView;
import com.example.jiajiale.view.NiceImageView;
import com.freddy.silhouette.widget.button.SleTextButton;

import java.util.List;

public class AllClientAdapter extends RecyclerView.Adapter<AllClientAdapter.MyViewHolder> {
    private Context context;
    /**
     * Only the reference is stored, so getItemCount and binding read whatever the caller keeps in
     * this list. The rows still redraw only after a notify call.
     */
    private List<ClientBean> list;

    public AllClientAdapter(Context context, List<ClientBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.allclient_adapter_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // Glide shows the mine_mouren drawable in place of the avatar from customs_img until the
        // image loads.
        Glide.with(context).load(list.get(position).customs_img).placeholder(R.drawable.mine_mouren).into(holder.clientimg);
        holder.clientname.setText(list.get(position).customs_name);
        holder.clientphone.setText("(" + list.get(position).customs_phone + ")");
        // The badge is set both visible and gone here, so a recycled row never keeps the badge of
        // a previous customer.
        if (list.get(position).jjflag == true) {
            holder.clientjj.setVisibility(View.VISIBLE);
        } else {
            holder.clientjj.setVisibility(View.GONE);
        }
        holder.clientstute.setText(list.get(position).status_str);
        holder.oreridtv.setText(list.get(position).id + "");//订单号
        holder.managetv.setText("管家:" + list.get(position).manager_name);//管家
        List<String> create_time = list.get(position).create_time;
        // create_time arrives as a list of parts. With at least five parts, the first five are
        // printed as "a-b-c  d:e", so parts [y, mo, d, h, mi] become "录入时间 : y-mo-d  h:mi". Extra
        // parts are ignored, and a null or shorter list leaves the text as it was.
        if (create_time != null) {//录入时间
            if (create_time.size() >= 5) {
                holder.timetv.setText("录入时间 : " + create_time.get(0) + "-" + create_time.get(1) + "-" + create_time.get(2) + "  " + create_time.get(3) + ":" + create_time.get(4));
            }
        }
        // A null house_info shows the 暂无 label rather than hiding the row.
        if (list.get(position).house_info == null) {//房源信息
            holder.nametv.setText("房　　源 : 暂无");
        } else {
            holder.nametv.setText("房　　源 : " + list.get(position).house_info);
        }
        // With no inviter name, the source line shows customs_source, or clears the text when that
        // is empty too.
        if (TextUtils.isEmpty(list.get(position).invite_name)) {
            if (TextUtils.isEmpty(list.get(position).customs_source)) {
                holder.invname.setText("");
            } else {
                holder.invname.setText("客户来源 : " + list.get(position).customs_source);
            }
        } else {//被邀请人
            // When the inviter's name equals their phone, the phone is not repeated in
            // parentheses. Otherwise the line reads "大众经纪人-name (phone)".
            if (list.get(position).invite_name.equals(list.get(position).invite_phone)) {
                holder.invname.setText("客户来源 : 大众经纪人-" + list.get(position).invite_name);
            } else {
                holder.invname.setText("客户来源 : 大众经纪人-" + list.get(position).invite_name + " (" + list.get(position).invite_phone + ")");//被邀请人
            }
        }
        // The merchant row takes space only when business_name is non-empty, and the row is made
        // visible again here for recycled holders.
        if (TextUtils.isEmpty(list.get(position).business_name)) {//商户
            holder.shname.setVisibility(View.GONE);
        } else {
            holder.shname.setVisibility(View.VISIBLE);
            holder.shname.setText("商　　户 : " + list.get(position).business_name);
        }
        // A null or empty deposit_str or lease_str shows a 无 label instead of hiding the view.
        if (TextUtils.isEmpty(list.get(position).deposit_str)) {//定金
            holder.dingtv.setText("定金 ：无");
        } else {
            holder.dingtv.setText("定金 ：" + list.get(position).deposit_str);
        }
        if (TextUtils.isEmpty(list.get(position).lease_str)) {//租约
            holder.leasetv.setText("租约 ：无");
        } else {
            holder.leasetv.setText("租约 ：" + list.get(position).lease_str);
        }
        // position is captured when the row is bound, so postitem receives the index the row had
        // at bind time. The call is skipped while no listener is registered.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getItemClick != null) {
                    getItemClick.postitem(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView clientname;
        private final TextView clientphone;
        private final TextView clientstute;
        private final SleTextButton clientjj;
        private final NiceImageView clientimg;
        private final TextView oreridtv;
        private final TextView managetv;
        private final AlignTextView nametv;
        private final TextView timetv;
        private final TextView leasetv;
        private final TextView dingtv;
        private final TextView invname;
        private final TextView shname;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            clientimg = itemView.findViewById(R.id.client_img);
            clientname = itemView.findViewById(R.id.allclient_name);
            clientphone = itemView.findViewById(R.id.allclient_phone);
            clientstute = itemView.findViewById(R.id.client_stute);
            clientjj = itemView.findViewById(R.id.client_jj);
            oreridtv = itemView.findViewById(R.id.oderid_tv);
            managetv = itemView.findViewById(R.id.manage_tv);
            timetv = itemView.findViewById(R.id.creattime_tv);
            nametv = itemView.findViewById(R.id.homename_tv);
            dingtv = itemView.findViewById(R.id.ding_tv);
            leasetv = itemView.findViewById(R.id.lease_tv);
            invname = itemView.findViewById(R.id.client_invname);
            shname = itemView.findViewById(R.id.shname_tv);
        }
    }

    /**
     * Optional tap callback that stays null until setItemClick is called.
     */
    private AllClientAdapter.getItemClick getItemClick;

    /**
     * Callback for row taps, receiving the bound position in list.
     */
    public interface getItemClick {
        void postitem(int position);
    }

    public void setItemClick(AllClientAdapter.getItemClick getItemClick) {
        this.getItemClick = getItemClick;
    }
}
