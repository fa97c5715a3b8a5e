/*
 * Shows presale licence records, one row each, with the licence code, issue time and bound
 * buildings as three labelled lines.
 */
package com.example.jiajiale.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.jiajiale.R
import com.example.jiajiale.bean.NewHomeDetailBean

/**
 * context is non-null here, unlike the nullable context the sibling adapters take.
 */
class PresellAdapter(
    var context: Context,
    var list: List<NewHomeDetailBean.PresaleLicensesBean>
) :
    RecyclerView.Adapter<PresellAdapter.MyViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(context).inflate(R.layout.presell_adapter_layout, parent, false)
        )
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Each line is a fixed label joined to the getter's value by string concatenation, so a
        // null value shows up as the text "null". The first label carries extra spacing, including
        // a full-width space, after its colon.
        holder.presellone.text = "预售证:　 "+list.get(position).getLicense_code()
        holder.preselltwo.text = "发证时间: "+list.get(position).getIssue_time()
        holder.presellthree.text = "绑定楼栋: "+list.get(position).getBind_build()
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * The three TextViews are found once per inflated row and then reused across binds.
     */
    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var presellone = view.findViewById<TextView>(R.id.preseone_tv)
        var preselltwo = view.findViewById<TextView>(R.id.presetwo_tv)
        var presellthree = view.findViewById<TextView>(R.id.presethree_tv)
    }
}
