/*
 * Shows one tab per NewHomeDetailBean.AtlasBean entry, labeled with its name and the size of its
 * inner list. One tab, chosen by index, is highlighted, and taps are reported by position to an
 * optional listener set through setItemClick.
 */
package com.example.jiajiale.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.jiajiale.R;
import com.example.jiajiale.bean.NewHomeDetailBean;

import java.util.List;

public class TypeItemAdapter extends RecyclerView.Adapter<TypeItemAdapter.MyViewHolder> {
    private Context context;
    private List<NewHomeDetailBean.AtlasBean>list;
    /**
     * Highlighted tab index, 0 by default. selectedItemPosition only stores it, so visible tabs
     * change once they are rebound.
     */
    private int selectedPositon = 0;

    public TypeItemAdapter(Context context, List<NewHomeDetailBean.AtlasBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public TypeItemAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(context).inflate(R.layout.typeitem_adapter_layout,viewGroup,false);
        TypeItemAdapter.MyViewHolder myViewHolder=new TypeItemAdapter.MyViewHolder(view);
        return myViewHolder;
    }
    public void selectedItemPosition(int position) {
        this.selectedPositon = position;
    }

    @Override
    public void onBindViewHolder(TypeItemAdapter.MyViewHolder holder, int i) {
        // Copied to a final local so the click listener below can capture it.
        final int position=i;
        // The selected tab gets white text on typeitem_pre_bg. The others get a fully transparent
        // background (#00000000), which must be set explicitly or a recycled tab keeps the
        // selected drawable.
        if (selectedPositon==position){
            holder.typetv.setTextColor(Color.parseColor("#FFFFFF"));
            holder.typetv.setBackgroundResource(R.drawable.typeitem_pre_bg);
        }else {
            holder.typetv.setTextColor(Color.parseColor("#EFEBEB"));
            holder.typetv.setBackgroundColor(Color.parseColor("#00000000"));
        }
        // The label is the name plus the inner list's count in brackets; a name X with three
        // entries reads X(3). getList() must be non-null here.
        holder.typetv.setText(list.get(i).getName()+"("+list.get(i).getList().size()+")");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap is dropped if no listener was set.
                if (getItemClick!=null){
                    getItemClick.itemserch(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        private final TextView typetv;

        public MyViewHolder(View itemView) {
            super(itemView);
            typetv = (TextView) itemView.findViewById(R.id.typeadapter_tv);
        }
    }


    //创建一个接口，与点击事件进行绑定
    private getItemClick getItemClick;
    public void setItemClick (getItemClick clickListener) {
        this.getItemClick = clickListener;
    }
    public interface getItemClick{
        public void itemserch(int position);
    }
}
