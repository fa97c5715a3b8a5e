/*
 * Shows a list of plain string tabs in which the row at selectedPositon has its text in the
 * highlight colour and the rest are grey. A tap reports its index through itemserch. The highlight
 * follows only after the owner calls selectedItemPosition and the rows are rebound.
 */
package com.example.jiajiale.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.jiajiale.R;

import java.util.List;

public class SignCutAdapter extends RecyclerView.Adapter<SignCutAdapter.MyViewHolder> {

    private Context context;
    private List<String> list;
    /**
     * Starts at 0, so the first entry is highlighted before any selection is made.
     */
    private int selectedPositon = 0;

    public SignCutAdapter(Context context, List<String> list){
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.signcutadapter_layout, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(inflate);
        return myViewHolder;
    }

    public void selectedItemPosition(int selectedPositon) {
        this.selectedPositon = selectedPositon;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // Only the text colour marks the selection; this row has no separate marker view.
        if (position == selectedPositon){
            holder.serchtv.setTextColor(Color.parseColor("#FA8614"));
        }else {
            holder.serchtv.setTextColor(Color.parseColor("#666666"));
        }

        holder.serchtv.setText(list.get(position));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the tapped position to the setItemClick listener, which must be registered
                // before the first tap.
                getItemClick.itemserch(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        private final TextView serchtv;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            // Uses the serchadapter_tv id, so signcutadapter_layout must contain a TextView with
            // that id.
            serchtv = itemView.findViewById(R.id.serchadapter_tv);
        }
    }

    private getItemClick getItemClick;

    public void setItemClick(getItemClick getItemClick){
        this.getItemClick = getItemClick;
    }

    public interface getItemClick{
        void itemserch(int potition);
    }
}
