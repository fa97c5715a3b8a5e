/*
 * Draws a three-step progress bar as RecyclerView cells, one per PrograssBean in list order.
 * onCreateViewHolder inflates a cell, and MyViewHolder looks up its connector lines, number and
 * label once. onBindViewHolder then styles those views from the bean's isIstrue flag. Each cell's
 * left connector follows its own step, while its right connector follows the next step, so
 * adjacent cells form one line whose highlighted stretch ends where the done steps end. Index 2 is
 * handled as the final step.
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

public class Progress3Adapter extends RecyclerView.Adapter<Progress3Adapter.MyViewHolder> {

    private Context context;
    /**
     * Step beans in display order, kept by reference; getItemCount and every bind read this list
     * directly.
     */
    private List<PrograssBean> list;

    public Progress3Adapter(Context context, List<PrograssBean> list){
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.progress3adapter_layout, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(inflate);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Step 0 has no left neighbour and step 2 has no right one, so that connector is made
        // INVISIBLE. INVISIBLE keeps its space in the row, where GONE would collapse it.
        if (position == 0){
            holder.progressview.setVisibility(View.INVISIBLE);
        }else  if (position ==2){
            holder.progressrightview.setVisibility(View.INVISIBLE);
        }
        else {
            holder.progressview.setVisibility(View.VISIBLE);
            holder.progressrightview.setVisibility(View.VISIBLE);
        }

        if (list.get(position).isIstrue()){
            holder.progressview.setBackgroundColor(Color.parseColor("#FA8614"));
            holder.numbers.setBackgroundResource(R.drawable.prograsspro_shape);
            holder.text.setTextColor(Color.parseColor("#FA8614"));
        }else {
            holder.progressview.setBackgroundColor(Color.parseColor("#CCCCCC"));
            holder.numbers.setBackgroundResource(R.drawable.prograss_shape);
            holder.text.setTextColor(Color.parseColor("#CCCCCC"));
        }
        // Numbers are one-based, so position 0 shows "1". Adding "" turns the int into a string,
        // because setText with a bare int would be taken as a string resource id.
        holder.numbers.setText(position+1+"");
        holder.text.setText(list.get(position).getText());

        // The position<2 guard keeps position+1 at or below index 2. Example: steps 0 and 1 are
        // done and step 2 is not. Cell 1 gets a highlighted left line but a grey right line, which
        // matches cell 2's grey left line.
        if (position<2){
            if (list.get(position+1).isIstrue() ){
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

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            progressview = itemView.findViewById(R.id.progress_view );
            progressrightview = itemView.findViewById(R.id.progressright_view);
            numbers = itemView.findViewById(R.id.progressnumber_tv);
            text = itemView.findViewById(R.id.progresstext_tv);
        }
    }
}
