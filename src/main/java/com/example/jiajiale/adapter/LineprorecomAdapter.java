/*
 * Renders recommendation log entries (UserRecomBean.LogsBean) as a timeline, using the same row
 * layout as the client progress timeline. The creation time is cut into a month-day piece and an
 * hour-minute piece. The notice text fills the message line. The remark and its caption show only
 * when a remark is present. Rows have no click handling.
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
import com.example.jiajiale.bean.UserRecomBean;

import java.util.List;

// 进度记录时间线
public class LineprorecomAdapter extends RecyclerView.Adapter<LineprorecomAdapter.MyViewHolder>{
    private Context context;
    private List<UserRecomBean.LogsBean> list;
    public LineprorecomAdapter(Context context, List<UserRecomBean.LogsBean> list){
        this.context=context;
        this.list=list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.linepro_adapter_layout,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        String time=list.get(position).getCreate_time();
        // Relies on fixed character positions, as in "YYYY-MM-DD hh:mm:ss", where characters 5–9
        // give "MM-DD" and characters 11–15 give "hh:mm". Times shorter than 16 characters throw
        // StringIndexOutOfBoundsException.
        String month=time.substring(5,10);
        String mtime=time.substring(11,16);
        holder.month.setText(month);
        holder.time.setText(mtime);
        holder.message.setText(list.get(position).getNotic());
        // A null or empty remark hides both the caption and the remark. Otherwise both are shown
        // and the remark text is set.
        if (TextUtils.isEmpty(list.get(position).getRemark())){
            holder.beizhu.setVisibility(View.GONE);
            holder.remark.setVisibility(View.GONE);
        }else {
            holder.beizhu.setVisibility(View.VISIBLE);
            holder.remark.setVisibility(View.VISIBLE);
            holder.remark.setText(list.get(position).getRemark());
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the timeline row's views once when the holder is created.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{
        private final View lineview;
        private final TextView month;
        private final TextView time;
        private final TextView message;
        private final TextView beizhu;
        private final TextView remark;
        public MyViewHolder(View itemView) {
            super(itemView);
            month=itemView.findViewById(R.id.linepro_month);
            time=itemView.findViewById(R.id.linepro_time);
            message=itemView.findViewById(R.id.linepro_message);
            beizhu=itemView.findViewById(R.id.linepro_bei);
            remark=itemView.findViewById(R.id.linepro_remark);
            lineview=itemView.findViewById(R.id.liner_view);
        }
    }
}
