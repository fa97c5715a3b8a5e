/*
 * Draws a horizontal step indicator from a list of PrograssBean, one cell per step, each with a
 * number, a label and left and right connector lines. The first cell hides its left connector and
 * the cell at position 3 hides its right one, so the layout expects four steps. A step's number,
 * label and left connector take the highlight colour when its isIstrue flag is set. The right
 * connector follows the next step's flag, so the line between two steps is highlighted only once
 * the later step is.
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
import com.example.jiajiale.bean.PrograssBean;

import java.util.List;

public class Progress2Adapter extends RecyclerView.Adapter<Progress2Adapter.MyViewHolder>{
    private Context context;
    private List<PrograssBean> list;

    public Progress2Adapter(Context context, List<PrograssBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.progress2adapter_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Visibility is set only for the connector the position needs; positions 1 and 2 restore
        // both.
        if(position==0){
                holder.progressview.setVisibility(View.INVISIBLE);
        }else if(position==3){
            holder.progressrightview.setVisibility(View.INVISIBLE);
        }else{
            holder.progressview.setVisibility(View.VISIBLE);
            holder.progressrightview.setVisibility(View.VISIBLE);
        }
        if(list.get(position).isIstrue()){
            holder.progressview.setBackgroundColor(Color.parseColor("#FA8614"));
            holder.numbers.setBackgroundResource(R.drawable.prograsspro_shape);
            holder.text.setTextColor(Color.parseColor("#FA8614"));
        }else{
            holder.progressview.setBackgroundColor(Color.parseColor("#CCCCCC"));
            holder.numbers.setBackgroundResource(R.drawable.prograss_shape);
            holder.text.setTextColor(Color.parseColor("#CCCCCC"));
        }
        // Steps are shown numbered from 1, so position 0 reads "1".
        holder.numbers.setText((position+1)+"");
        holder.text.setText(list.get(position).getText());
        // Reads the following step, so the list needs at least position + 2 items for positions
        // below 3; the cell at position 3 has no right connector to colour.
        if(position<3){
            if(list.get(position+1).isIstrue()){
                holder.progressrightview.setBackgroundColor(Color.parseColor("#FA8614"));
            }else{
                holder.progressrightview.setBackgroundColor(Color.parseColor("#CCCCCC"));
            }
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private final View progressview;
        private final TextView numbers;
        private final View progressrightview;
        private final TextView text;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            progressview=itemView.findViewById(R.id.progress_view);
            progressrightview=itemView.findViewById(R.id.progressright_view);
            numbers=itemView.findViewById(R.id.progressnumber_tv);
            text=itemView.findViewById(R.id.progresstext_tv);
        }
    }
}
