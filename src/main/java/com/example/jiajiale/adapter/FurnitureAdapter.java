package com.example.jiajiale.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.jiajiale.R;
import com.example.jiajiale.bean.FurniBean;
import com.example.jiajiale.view.AmountEditText;

import java.util.List;

/**
 * Lists furniture rows whose price, count and remark are edited in place. setOnClick must be
 * called before the user taps or types, because the listeners below call the callback without a
 * null check.
 */
public class FurnitureAdapter  extends RecyclerView.Adapter<FurnitureAdapter.MyViewHolder> {
    private Context context;
    private List<FurniBean.PublicBean> list;
    private getOnClick getOnClick;
    public FurnitureAdapter(Context context, List<FurniBean.PublicBean> list) {
        this.context = context;
        this. list = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.furniture_adapter_layout,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.furnitv.setText(list.get(position).getN());
        holder.furprice.setText(list.get(position).getP());
        holder.furcount.setText(list.get(position).getC());
        holder.furremark.setText(list.get(position).getR());
        // When isU() is true the row is read-only: the three inputs and the detail link are
        // disabled and the lock icon is shown. Both branches set every one of these views because
        // a recycled holder keeps the previous row's state.
        if(list.get(position).isU()){
            holder.furprice.setEnabled(false);
            holder.furcount.setEnabled(false);
            holder.furremark.setEnabled(false);
            holder.furdetail.setEnabled(false);
            holder.lockimg.setVisibility(View.VISIBLE);
        }else{
            holder.furprice.setEnabled(true);
            holder.furcount.setEnabled(true);
            holder.furremark.setEnabled(true);
            holder.furdetail.setEnabled(true);
            holder.lockimg.setVisibility(View.GONE);
        }

        holder.furdetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getOnClick.detail(position);
            }
        });
        holder.furprice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the holder's position at the moment of the edit, not the position it was
                // bound with, so the index stays right after rows shift. It is NO_POSITION (-1)
                // while the holder is being removed.
                int positon =  holder.getAdapterPosition();
                getOnClick.priceedit(positon,s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        holder.furcount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int positon =  holder.getAdapterPosition();
                getOnClick.countedit(positon,s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        holder.furremark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int positon =  holder.getAdapterPosition();
                getOnClick.remarkedit(positon,s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
    @Override
    public int getItemCount() {
        return list.size();
    }
    public class MyViewHolder extends RecyclerView.ViewHolder{
        private final TextView furnitv;
        private final AmountEditText furprice;
        private final EditText furcount;
        private final EditText furremark;
        private final TextView furdetail;
        private final ImageView lockimg;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            furnitv = itemView.findViewById(R.id.furni_tv);
            furdetail = itemView.findViewById(R.id.fur_detail);
            furprice = itemView.findViewById(R.id.wri_price);
            furcount = itemView.findViewById(R.id.wri_count);
            furremark = itemView.findViewById(R.id.wri_remark);
            lockimg = itemView.findViewById(R.id.fur_lock);
        }
    }
    public void setOnClick(FurnitureAdapter.getOnClick getOnClick) {
        this.getOnClick = getOnClick;
    }

    /**
     * Each edit method receives the field's whole new text, not just the changed part.
     */
    public interface getOnClick{
        void detail(int position);
        void priceedit(int position, String s);
        void countedit(int position, String s);
        void remarkedit(int position, String s);
    }
}
