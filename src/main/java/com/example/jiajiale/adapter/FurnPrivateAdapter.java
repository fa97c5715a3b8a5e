/*
 * Lists furniture entries for editing. Each row shows a name, editable price, count and remark
 * fields, and a detail link. A locked record (isU true) disables all editing and shows a lock
 * icon. Edits are not written into the beans here: each text change is reported to the getOnClick
 * callback with the row's current adapter position and the full field text, and the caller updates
 * its own data. setOnClick must be called before the list becomes interactive, because every
 * listener calls getOnClick directly.
 */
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

public class FurnPrivateAdapter extends RecyclerView.Adapter<FurnPrivateAdapter.MyViewHolder> {
    private Context context;
    private List<FurniBean.PrivateBean> list ;
    private getOnClick getOnClick;
    /**
     * Keeps the caller's list by reference; the caller applies the reported edits to it.
     */
    public FurnPrivateAdapter(Context context,List<FurniBean.PrivateBean> list){
        this.context = context;
        this.list = list;
    }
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

        // isU true locks the row by disabling the three inputs and the detail link and showing the
        // lock icon. The else branch re-enables everything, which is needed because holders are
        // reused across rows with different lock states.
        if (list.get(position).isU()){
            holder.furprice.setEnabled(false);
            holder.furcount.setEnabled(false);
            holder.furremark.setEnabled(false);
            holder.furdetail.setEnabled(false);
            holder.lockimg.setVisibility(View.VISIBLE);
        }else {
            holder.furprice.setEnabled(true);
            holder.furcount.setEnabled(true);
            holder.furremark.setEnabled(true);
            holder.furdetail.setEnabled(true);
            holder.lockimg.setVisibility(View.GONE);
        }
        // The detail link passes the bound position so the caller can open that entry's details.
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
                // The watcher looks up getAdapterPosition at the moment of the edit instead of the
                // bound position, so the index follows the row if items above it move. It returns
                // RecyclerView.NO_POSITION (-1) while the holder has no current position, and that
                // value is passed on as is.
                int position = holder.getAdapterPosition();
                // Sends the whole current text, not the change. For example, typing 5 after 12
                // reports "125".
                getOnClick.priceedit(position,s.toString());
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
                // Same position lookup as the price watcher; the count is reported as the field's
                // full text.
                int position = holder.getAdapterPosition();
                getOnClick.countedit(position,s.toString());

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
                // Same position lookup; the whole remark text is reported on each change.
                int position = holder.getAdapterPosition();
                getOnClick.remarkedit(position,s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        holder.furdetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getOnClick.detail(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        private final TextView furnitv;
        private final TextView furdetail;
        private final AmountEditText furprice;
        private final EditText furcount;
        private final EditText furremark;
        private final ImageView lockimg;
        public MyViewHolder(@NonNull View view) {
            super(view);
            furnitv = (TextView) view.findViewById(R.id.furni_tv);
            furdetail = (TextView) view.findViewById(R.id.fur_detail);
            furprice = (AmountEditText) view.findViewById(R.id.wri_price);
            furcount = (EditText) view.findViewById(R.id.wri_count);
            furremark = (EditText) view.findViewById(R.id.wri_remark);
            lockimg = (ImageView) view.findViewById(R.id.fur_lock);
        }

    }


    /**
     * The callback is stored without a check and used by every click and text watcher.
     */
    public void setOnClick(getOnClick getOnClick){
        this.getOnClick = getOnClick;
    }
    /**
     * The edit methods receive the adapter position and the field's full text as a String; detail
     * receives the bound position.
     */
    public interface getOnClick{
        void detail(int position);
        void priceedit(int position,String price);
        void countedit(int position,String count);
        void remarkedit(int position,String remark);
    }
}
