/*
 * Lists plain strings as selectable rows and paints the selected row in a highlight colour and the
 * others grey. A tap reports the row position through the listener from setItemClick. Touching any
 * row hides the soft keyboard.
 */
package com.example.jiajiale.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.jiajiale.R;

import java.util.List;

public class MoneyAdapter extends RecyclerView.Adapter<MoneyAdapter.MyViewHolder> {
    private Context context;
    private List<String> list;
    private getItemClick getItemClick;

    public MoneyAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.moneyadapter_layout, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView serchtv;

        public MyViewHolder(View view) {
            super(view);
            serchtv = (TextView) view.findViewById(R.id.serchadapter_tv);
        }
    }

    /**
     * Starts at 0, so the first row is highlighted until another position is chosen.
     */
    private int selectedPositon = 0;

    /**
     * This only stores the index; the new highlight appears once rows are rebound, for example
     * after the caller notifies the adapter.
     */
    public void selectedItemPosition(int position){
        selectedPositon = position;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
                // Both branches set the colour, so a recycled row that was highlighted loses the
                // colour when it is rebound to another position.
                if (position==selectedPositon){
                    holder.serchtv.setTextColor(Color.parseColor("#FA8614"));
                }else{
                    holder.serchtv.setTextColor(Color.parseColor("#666666"));
                }
        holder.serchtv.setText(list.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getItemClick.itemserch(position);
            }
        });
        // The touch listener runs for every touch event on the row, before the click is handled.
        holder.itemView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                //隐藏软键盘
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                // Returning false leaves the event unconsumed, so the click listener above still
                // fires after the keyboard is hidden.
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * itemserch receives the position captured when the row was bound.
     */
    public interface getItemClick {
        void itemserch(int pos);
    }

    public void setItemClick(getItemClick itemClick) {
        this.getItemClick = itemClick;
    }
}
