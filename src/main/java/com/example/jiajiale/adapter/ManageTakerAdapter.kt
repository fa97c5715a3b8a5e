/*
 * Lists WbTakerBean names in check_manage_layout rows and paints the row whose index equals number
 * orange with white text, and every other row grey. The host sets that index with setPos and
 * receives taps through the setOnClick callback registered with getOnclick.
 */
package com.example.jiajiale.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.example.jiajiale.R
import com.example.jiajiale.bean.WbTakerBean
import com.freddy.silhouette.widget.layout.SleRelativeLayout

class ManageTakerAdapter(var context: Context?, var list:List<WbTakerBean>): RecyclerView.Adapter<ManageTakerAdapter.MyViewHolder>() {
    /**
     * Stays null until getOnclick is called, and taps before then are ignored.
     */
    var setonclick:setOnClick?=null
    // position of the highlighted item
    var number:Int=100
    interface setOnClick{
        fun item(pos:Int)
    }
    class MyViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        var username: TextView =item.findViewById(R.id.username)
        var takerlayout: SleRelativeLayout =item.findViewById(R.id.taker_layout)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(LayoutInflater.from(context).inflate(R.layout.check_manage_layout, parent, false))
    }
    /**
     * Only stores the index, so colours change when rows are next bound and the host must trigger
     * a rebind afterwards. The starting value 100 matches no row while the list holds 100 items or
     * fewer.
     */
    fun setPos(number:Int){
        this@ManageTakerAdapter.number=number
    }
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Both branches set the background and text colour, so a recycled holder that was once
        // highlighted gets reset.
        if(number==position){
            holder.takerlayout.setBackgroundColor(Color.parseColor("#FA8614"))
            holder.username.setTextColor(Color.parseColor("#FFFFFF"))
        }else{
            holder.takerlayout.setBackgroundColor(Color.parseColor("#F8F8F8"))
            holder.username.setTextColor(Color.parseColor("#666666"))
        }
        holder.username.text=list[position].name

        holder.itemView.setOnClickListener{
            setonclick?.item(position)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }
    fun getOnclick(setonclick:setOnClick){
        this@ManageTakerAdapter.setonclick=setonclick
    }
}
