/*
 * Draws a six-step progress bar from RecomPrograssBean items, one numbered cell per step.
 * onBindViewHolder colours each cell's left connector, number circle and labels from the step's
 * isIstrue flag. It colours the right connector from the next step's flag, so neighbouring cells
 * form one continuous line. Labels alternate between a text view above the line and one below it,
 * chosen by whether the position is odd. Index 5 is handled as the last step.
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
import com.example.jiajiale.bean.RecomPrograssBean;

import java.util.List;

public class RecomProgressAdapter extends RecyclerView.Adapter<RecomProgressAdapter.MyViewHolder> {

    private Context context;
    private List<RecomPrograssBean> list;

    public RecomProgressAdapter(Context context, List<RecomPrograssBean> list){
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.recomprogressadapter_layout, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(inflate);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // Position 0 drops its left connector and position 5 drops its right one. INVISIBLE is
        // used so the remaining views keep their place.
        if (position == 0){
            holder.progressview.setVisibility(View.INVISIBLE);
        }else  if (position ==5){
            holder.progressrightview.setVisibility(View.INVISIBLE);
        }
        else {
            holder.progressview.setVisibility(View.VISIBLE);
            holder.progressrightview.setVisibility(View.VISIBLE);
        }

        // Odd positions put the label in toptv and even ones in text, hiding the other view with
        // INVISIBLE so both keep their space. For example, position 3 shows its label above the
        // line and position 4 below it.
        if (position%2==1){
            holder.text.setVisibility(View.INVISIBLE);

            holder.toptv.setVisibility(View.VISIBLE);
            holder.toptv.setText(list.get(position).getText());
        }else {
            holder.text.setVisibility(View.VISIBLE);

            holder.toptv.setVisibility(View.INVISIBLE);
            holder.text.setText(list.get(position).getText());
        }

        // Both label views are coloured whichever one is visible, so a reused cell is right for
        // either odd or even positions.
        if (list.get(position).isIstrue()){
            holder.progressview.setBackgroundColor(Color.parseColor("#FA8614"));
            holder.numbers.setBackgroundResource(R.drawable.prograsspro_shape);
            holder.text.setTextColor(Color.parseColor("#FA8614"));
            holder.toptv.setTextColor(Color.parseColor("#FA8614"));
        }else {
            holder.progressview.setBackgroundColor(Color.parseColor("#CCCCCC"));
            holder.numbers.setBackgroundResource(R.drawable.prograss_shape);
            holder.text.setTextColor(Color.parseColor("#CCCCCC"));
            holder.toptv.setTextColor(Color.parseColor("#CCCCCC"));
        }
        // Step numbers start at 1. Concatenating "" makes a string, so setText does not treat the
        // int as a resource id.
        holder.numbers.setText(position+1+"");

        // Only positions 0 to 4 read position+1, which stays within the six steps. For example,
        // position 4's right line is highlighted when step 5 is done.
        if (position<5){
            if (list.get(position+1).isIstrue()){
                holder.progressrightview.setBackgroundColor(Color.parseColor("#FA8614"));
            }else {
                holder.progressrightview.setBackgroundColor(Color.parseColor("#CCCCCC"));
            }
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        private final View progressview;
        private final TextView text;
        private final TextView numbers;
        private final View progressrightview;
        private final TextView toptv;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            progressview = itemView.findViewById(R.id.progress_view );
            progressrightview = itemView.findViewById(R.id.progressright_view);
            numbers = itemView.findViewById(R.id.progressnumber_tv);
            text = itemView.findViewById(R.id.progresstext_tv);
            toptv = itemView.findViewById(R.id.progresstop_tv);
        }
    }
}
