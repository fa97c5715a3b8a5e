/*
 * Renders a read-only list of FurniBean.PublicBean entries. Each row shows name*count, a unit
 * price line and a remark line, with fallback texts when the price or remark is missing. There are
 * no click handlers.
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
import com.example.jiajiale.bean.FurniBean;

import java.util.List;

public class FurniaAdapter extends RecyclerView.Adapter<FurniaAdapter.MyViewHolder> {

    private List<FurniBean.PublicBean> list ;
    private Context context;
    /**
     * Keeps the caller's list by reference.
     */
    public FurniaAdapter(Context context, List<FurniBean.PublicBean> list){
        this.context = context;
        this.list = list;
    }
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.furnia_adapter_layout,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Joins name and count with an asterisk. For example, 椅子 and 4 gives "椅子*4".
        holder.poptv.setText(list.get(position).getN() +"*"+ list.get(position).getC());
        // Only a null price shows 未设置 (not set). Any other value gets 元 appended, so 300 gives "单价
        // : 300元".
        if (list.get(position).getP() == null){
            holder.price.setText("单价 : 未设置");
        }else {
            holder.price.setText("单价 : "+list.get(position).getP()+"元");
        }
        // isEmpty covers both null and "", and either case shows 无 (none) instead of an empty
        // remark.
        if (TextUtils.isEmpty(list.get(position).getR())){
            holder.remark.setText("备注 : 无");
        }else {
            holder.remark.setText("备注 : "+list.get(position).getR());
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        private final TextView poptv;
        private final TextView price;
        private final TextView remark;
        public MyViewHolder(@NonNull View view) {
            super(view);
            poptv = (TextView) view.findViewById(R.id.fuini_poptv);
            price = (TextView) view.findViewById(R.id.fuini_price);
            remark = (TextView) view.findViewById(R.id.fuini_mark);
        }
    }
}
