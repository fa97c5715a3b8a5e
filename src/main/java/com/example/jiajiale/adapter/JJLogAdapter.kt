/*
 * Shows a list of JJLogBean follow-up records. Each row has the date and time parts joined into
 * one line, the record text, the executor's name, and a remark block. The remark block is shown
 * only when the remark is non-empty. The adapter sets no click listeners, so rows are
 * display-only.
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
import com.example.jiajiale.bean.JJLogBean

class JJLogAdapter(val context: Context?,var list:List<JJLogBean>):RecyclerView.Adapter<JJLogAdapter.MyViewHolder>() {
    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        //        时间
        var logtime = view.findViewById<TextView>(R.id.log_time)

        //        记录
        var logstr = view.findViewById<TextView>(R.id.log_str)

        //        用户
        var loguser = view.findViewById<TextView>(R.id.log_user)

        //        备注layout
        var loglayout = view.findViewById<RelativeLayout>(R.id.log_layout)

        //        备注
        var logremark = view.findViewById<TextView>(R.id.log_remark)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view=LayoutInflater.from(context).inflate(R.layout.jjlog_layout,parent,false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
     return list.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // The date part and time part are joined with two spaces, and each is shown exactly as
        // stored.
        holder.logtime.text = "${list[position].create_time_d}  ${list[position].create_time_s}"
        holder.logstr.text = list[position].follow_notic
        holder.loguser.text = list[position].executor_name
        // Both branches set visibility because holders are recycled. Without the GONE branch, a
        // row without a remark could keep the block made visible for an earlier row.
        if (TextUtils.isEmpty(list[position].follow_remark)) {
//            如果备注为空
            holder.loglayout.visibility = View.GONE
        } else {
//            备注不为空的情况
            holder.loglayout.visibility = View.VISIBLE
            // The text is set only when the block is visible. A hidden block may still hold an
            // older remark, but it is not shown.
            holder.logremark.text = list[position].follow_remark
        }

    }

}
