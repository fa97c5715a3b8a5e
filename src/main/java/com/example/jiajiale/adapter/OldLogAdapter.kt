/*
 * Renders log entries as rows with a creation time, a notice text and a remark block that appears
 * only when the entry has a remark.
 */
package com.example.jiajiale.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.jiajiale.R
import com.example.jiajiale.bean.OldHomeDetailManBean

class OldLogAdapter(val context: Context?, var list: List<OldHomeDetailManBean.LogBean>) :
    RecyclerView.Adapter<OldLogAdapter.MyViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(context).inflate(R.layout.oldlog_layout, parent, false)
        )
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // The create time is shown in its plain string form, with no date formatting applied.
        holder.logtime.text = java.lang.String.valueOf(list.get(position).getCreate_time())
        holder.logstr.text = list.get(position).getNotic()

        // TextUtils.isEmpty treats both null and "" as empty, so either case hides the remark
        // block.
        if (TextUtils.isEmpty(list.get(position).getRemark())) {
            // GONE rather than INVISIBLE, so a row without a remark takes up no space for it.
            holder.loglayout.visibility = View.GONE

        } else {
            // Both branches set visibility because holders are recycled and may still carry the
            // state of a previous row.
            holder.loglayout.visibility = View.VISIBLE
            holder.logremark.text = list.get(position).getRemark()

        }

    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Views are looked up once when the holder is created and reused on every later bind.
     */
    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var logtime = view.findViewById<TextView>(R.id.log_time)
        var logstr = view.findViewById<TextView>(R.id.log_str)
        var loglayout = view.findViewById<RelativeLayout>(R.id.log_layout)
        var logremark = view.findViewById<TextView>(R.id.log_remark)

    }
}
