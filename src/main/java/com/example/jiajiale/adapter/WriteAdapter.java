/*
 * Lists WriNetBean entries as read-only rows, each with one line combined from four getters and a
 * remark line. The rows have no click handling.
 */
package com.example.jiajiale.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.jiajiale.R;
import com.example.jiajiale.bean.WriNetBean;

import java.util.List;

public class WriteAdapter extends RecyclerView.Adapter<WriteAdapter.MyViewHolder> {
    private Context context;
    private List<WriNetBean>list;

    public WriteAdapter(Context context, List<WriNetBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public WriteAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(context).inflate(R.layout.write_adapter_layout,viewGroup,false);
        WriteAdapter.MyViewHolder myViewHolder=new WriteAdapter.MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(WriteAdapter.MyViewHolder holder, final int position) {
        // Joins N, T and V with hyphens and appends U with no separator, so N=A, T=B, V=2, U=x
        // shows A-B-2x. A null getter value prints as null.
        holder.poptv.setText(list.get(position).getN()+"-"+list.get(position).getT()+"-"+list.get(position).getV()+list.get(position).getU());
        // An empty or null remark shows 无 after the 备注 prefix instead of leaving the line blank.
        // Both branches set the text, so a recycled row never keeps an old remark.
        if (TextUtils.isEmpty(list.get(position).getR())){
            holder.remark.setText("备注 : "+"无");
        }else {
            holder.remark.setText("备注 : "+list.get(position).getR());
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        private final TextView poptv,remark;

        public MyViewHolder(View itemView) {
            super(itemView);
            poptv = (TextView) itemView.findViewById(R.id.fuini_poptv);
            remark = (TextView) itemView.findViewById(R.id.fuini_mark);
        }
    }
}
