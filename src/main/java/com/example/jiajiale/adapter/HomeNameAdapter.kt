/*
 * Lists WxHomeBean entries as single text rows showing house_info_all. A tap on a row is passed to
 * the GetItemClick listener with the row's position. The listener is read when the tap happens, so
 * SetItemClick may be called after binding.
 */
package com.example.jiajiale.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.example.jiajiale.R
import com.example.jiajiale.bean.WxHomeBean

class HomeNameAdapter(var context:Context?,var list:List<WxHomeBean>):RecyclerView.Adapter<HomeNameAdapter.MyViewHolder>(){


    /**
     * Assigned only by SetItemClick. While it is null, row taps have no effect.
     */
    var getItemClick:GetItemClick?=null
    fun SetItemClick(getItemClick: GetItemClick){
        this.getItemClick=getItemClick
    }
    class MyViewHolder(view: View):RecyclerView.ViewHolder(view){
        //楼盘全称
        var poltname:TextView=view.findViewById(R.id.polt_name)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view=LayoutInflater.from(context).inflate(R.layout.wxname_adapter_layout,parent,false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

       holder.poltname.text=list[position]?.house_info_all

        // The whole row is clickable, not just the text view.
        holder.itemView.setOnClickListener(object :View.OnClickListener{
            override fun onClick(p0: View?) {

                 // Reports the position captured at bind time, so the receiver looks the entry up
                 // in its own copy of the list.
                 getItemClick?.itemclick(position)
            }
        })
    }

    interface GetItemClick{
        fun itemclick(pos:Int)
    }
}
