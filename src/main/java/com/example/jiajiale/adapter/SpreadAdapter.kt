/*
 * Shows a list of promotion records as rows that pair a formatted recommend time with a sentence
 * naming the promoted user. The holder finds both text views once, and onBindViewHolder only
 * writes text, with no click handling and no shared state.
 */
package com.example.jiajiale.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.example.jiajiale.R
import com.example.jiajiale.bean.SpreadBean

class SpreadAdapter(var context: Context?, var list: List<SpreadBean.DataListBean?>) :
    RecyclerView.Adapter<SpreadAdapter.MyViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MyViewHolder {
        val v = LayoutInflater.from(context).inflate(R.layout.spread_adapter_layout, parent, false)
        return MyViewHolder(v)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        var spreadtime = list[position]?.recommend_time
        // recommend_time must be non-null because of the !!. Its first five elements form a-b-c
        // d:e, so [1, 2, 3, 4, 5] gives 1-2-3   4:5. Extra elements are ignored, and a shorter
        // list leaves the text empty.
        if (spreadtime?.size!! >= 5) {
            holder.spreadtime.text = "" + spreadtime[0] + "-" + spreadtime[1] + "-" + spreadtime[2] + "   "+spreadtime[3] + ":" + spreadtime[4]
        } else {
            holder.spreadtime.text = ""
        }
        holder.spreadname.text = "推广了用户 " + list[position]?.nickname + " 为大众经纪人"
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val spreadtime = view.findViewById<TextView>(R.id.spread_time)
        val spreadname = view.findViewById<TextView>(R.id.spread_name)
    }

}
