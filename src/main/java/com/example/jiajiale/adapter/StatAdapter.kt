/*
 * Binds a list of StatItemBean statistics to RecyclerView cards. Each card shows a title and a
 * number, plus a comparison row when islayout is set. onBindViewHolder reads the item at the given
 * position and picks the comparison text and colour from the upnumber string. MyViewHolder looks
 * up the five views once per holder so binds reuse them.
 */
package com.example.jiajiale.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.example.jiajiale.R
import com.example.jiajiale.bean.StatItemBean

/**
 * context is used only to get the LayoutInflater. list is read by index on every bind, so swapping
 * or changing it needs a RecyclerView notify call before rows refresh.
 */
class StatAdapter(
    var context: Context?,
    var list: List<StatItemBean>
) : RecyclerView.Adapter<StatAdapter.MyViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.stat_adpater_layout, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.toptv.text = list[position].topname
        holder.numtv.text = list[position].number.toString()

        // Visibility is set in both branches because holders are recycled: a holder that hid the
        // comparison row must show it again when rebound to an item that has one.
        if (list[position].islayout){
            holder.uplayout.visibility= View.VISIBLE
            // isleft picks the comparison period: "同比上周" (versus last week) when true, "同比上月"
            // (versus last month) when false.
            if (list[position].isleft){
                holder.upleft.text="同比上周"
            }else{
                holder.upleft.text="同比上月"
            }
            // "--" means no data, a leading "0" means unchanged, a leading "-" means a decrease
            val upnumstr=list[position].upnumber
            if (upnumstr=="--"){
                holder.upright.setTextColor(Color.parseColor("#333333"))
                holder.upright.text="  --"
            }else{
                // Only the first character decides the case, so upnumber must be non-empty
                // whenever it is not "--".
                if (upnumstr.substring(0,1)=="0"){
                    holder.upright.setTextColor(Color.parseColor("#333333"))
                    holder.upright.text="持平"
                }else if (upnumstr.substring(0,1)=="-"){
                    holder.upright.setTextColor(Color.parseColor("#FF5B3E"))
                    // For "-12" the minus is dropped and a down arrow is prepended, giving red
                    // "↓12".
                    holder.upright.text="↓"+upnumstr.substring(1,upnumstr.length)
                }else{
                    holder.upright.setTextColor(Color.parseColor("#7ED321"))
                    // A value such as "8" keeps its full text and shows green "↑8".
                    holder.upright.text="↑"+upnumstr
                }
            }


        }else{
            holder.uplayout.visibility= View.GONE
        }

    }

    override fun getItemCount(): Int  = list.size

    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var toptv :TextView=view.findViewById(R.id.stat_toptv)
        var numtv:TextView=view.findViewById(R.id.stat_numtv)
        var uplayout:LinearLayout=view.findViewById(R.id.stat_uplayout)
        var upleft:TextView=view.findViewById(R.id.stat_upleft)
        var upright:TextView=view.findViewById(R.id.stat_upright)
    }
}
