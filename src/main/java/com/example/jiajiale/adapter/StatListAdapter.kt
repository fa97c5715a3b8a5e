/*
 * Shows one ranked row per StatListBean, with the manager name and five labelled counts, and
 * forwards row taps to a listener. A caller registers a getItemClick through SetItemClick. Each
 * bound row's click handler then calls showpos with that row's position. Taps do nothing until a
 * listener is set.
 */
package com.example.jiajiale.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.example.jiajiale.R
import com.example.jiajiale.bean.StatListBean

class StatListAdapter(
    var context: Context?,
    var list: List<StatListBean>
) : RecyclerView.Adapter<StatListAdapter.MyViewHolder>(){

/**
 * Stays null until SetItemClick assigns it, and the safe call at the click site depends on that.
 */
var getitemclick: getItemClick? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.stat_list_layout, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // The rank is position+1, so the first row shows 1. It follows list order, not any value
        // stored in the bean.
        holder.statnumber.text=(position+1).toString()
        holder.statname.text=list[position].manager_name
        // The labels read following, viewing, awaiting signing, signed and entered, for s0, s1,
        // s2, s3 and s5 in turn; s4 is not shown.
        holder.statone.text="跟进中："+list[position].s0
        holder.stattwo.text="约看中："+list[position].s1
        holder.statthree.text="待签约："+list[position].s2
        holder.statfour.text="已签约："+list[position].s3
        holder.statfive.text="录入："+list[position].s5

        // The lambda captures position at bind time and is replaced on each rebind, so a tap
        // reports the index the row held when it was last bound.
        holder.itemView.setOnClickListener {
            getitemclick?.showpos(position)
        }

    }

    override fun getItemCount(): Int = list.size
    fun SetItemClick(getitemclick: getItemClick){
        this.getitemclick=getitemclick
    }
    interface getItemClick{
        fun showpos(pos:Int)
    }
    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var statnumber :TextView=view.findViewById(R.id.stat_number)
        var statname :TextView=view.findViewById(R.id.stat_name)
        var statone :TextView=view.findViewById(R.id.stat_onetv)
        var stattwo :TextView=view.findViewById(R.id.stat_twotv)
        var statthree :TextView=view.findViewById(R.id.stat_threetv)
        var statfour :TextView=view.findViewById(R.id.stat_fourtv)
        var statfive :TextView=view.findViewById(R.id.stat_fivetv)
    }
}
