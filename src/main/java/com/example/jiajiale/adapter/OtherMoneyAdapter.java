/*
 * Read-only list of extra lease charges (LeaseBean.BillsBean). Each row shows the charge type
 * name, the amount with 元 appended, and an optional remark. There is no click callback, and the
 * list is kept by reference, so the caller must notify the adapter of any changes.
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

import com.example.jiajiale.R;
import com.example.jiajiale.bean.LeaseBean;

import java.util.List;

public class OtherMoneyAdapter extends RecyclerView.Adapter<OtherMoneyAdapter.MyViewHolder> {

    private Context context;
    private List<LeaseBean.BillsBean> list;

    public OtherMoneyAdapter(Context context, List<LeaseBean.BillsBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public OtherMoneyAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.othremoney_layout,parent,false);
        return new OtherMoneyAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OtherMoneyAdapter.MyViewHolder holder, final int position) {

        holder.typetv.setText(list.get(position).getBills_type_name());
        holder.moneytv.setText(list.get(position).getAmount()+"元");
        // A null or empty remark hides the line; otherwise the text is shown after the 备注： prefix.
        if (list.get(position).getRemark()!=null && !TextUtils.isEmpty(list.get(position).getRemark()) ){
            holder.remark.setVisibility(View.VISIBLE);
            holder.remark.setText("备注："+list.get(position).getRemark());
        }else {
            holder.remark.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        /**
         * All three views are looked up once per inflated row and reused on every bind.
         */
        private final TextView typetv,moneytv,remark;

        public MyViewHolder(@NonNull View view) {
            super(view);
            typetv = view.findViewById(R.id.other_typetv);
            moneytv = view.findViewById(R.id.other_moneytv);
            remark = view.findViewById(R.id.other_remarktv);
        }
    }
}
