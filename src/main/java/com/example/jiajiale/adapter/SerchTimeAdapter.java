/*
 * Shows a list of string options as buttons, with the option at index selectedPositon drawn as
 * selected. The issign flag given at construction picks which of two row layouts
 * onCreateViewHolder inflates; both must provide a serchtime_tv view for MyViewHolder. Taps go out
 * through the success callback. The highlight moves only when the caller passes the new index to
 * selectedItemPosition and the rows are rebound.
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

public class SerchTimeAdapter extends RecyclerView.Adapter<SerchTimeAdapter.MyViewHolder> {

    private Context context;
    private List<String> list;
    /**
     * Starts at 10, so with fewer than eleven entries no option is selected at first.
     */
    private int selectedPositon = 10;
    private View inflate;

    private boolean issign = true;

    public SerchTimeAdapter(Context context, List<String> list,boolean issign){
        this.context = context;
        this.list = list;
        this.issign = issign;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


        // If issign is true, serchtimes_adapter_layout is inflated; if false,
        // serchtime_adapter_layout. The result is kept in a field that each call overwrites.
        if (issign){
             inflate = LayoutInflater.from(context).inflate(R.layout.serchtimes_adapter_layout, parent, false);
        }else {
             inflate = LayoutInflater.from(context).inflate(R.layout.serchtime_adapter_layout, parent, false);
        }
        MyViewHolder myViewHolder = new MyViewHolder(inflate);
        return myViewHolder;
    }

    public void selectedItemPosition(int selectedPositon) {
        this.selectedPositon = selectedPositon;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {


        holder.serchtimetv.setText(list.get(position));

        // The selected option gets white text on login_botton_bg, and every other option gets dark
        // text on login_botton_norbg. Both text colour and background are set on each bind.
        if (position == selectedPositon){
            holder.serchtimetv.setTextColor(Color.parseColor("#FFFFFF"));
            holder.serchtimetv.setBackgroundResource(R.drawable.login_botton_bg);
        }else {
            holder.serchtimetv.setTextColor(Color.parseColor("#333333"));
            holder.serchtimetv.setBackgroundResource(R.drawable.login_botton_norbg);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the tapped index to the listener from setOnItemClick, which must be set
                // before any tap.
                getOnItemClick.success(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        private final TextView serchtimetv;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            serchtimetv = itemView.findViewById(R.id.serchtime_tv);
        }
    }

    private getOnItemClick getOnItemClick;

    public void setOnItemClick(getOnItemClick getOnItemClick){
        this.getOnItemClick = getOnItemClick;
    }

    public interface getOnItemClick{
        void success(int potition);
    }

}
