/*
 * Shows the floor plan rows of a NewHomeDetailBean. Each row has a cover image loaded with Glide,
 * a room layout summary, the built area with orientation, and an approximate total price. Rows
 * have no click handling, so the adapter only displays data. The context is non-null because it
 * goes straight to LayoutInflater and Glide.with.
 */
package com.example.jiajiale.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.example.jiajiale.R
import com.example.jiajiale.bean.NewHomeDetailBean
import com.example.jiajiale.utils.Utils
import com.freddy.silhouette.widget.button.SleImageButton

class HomeTypeDtailAdapter(var context: Context, var list:List<NewHomeDetailBean.HouseholdsBean>): RecyclerView.Adapter<HomeTypeDtailAdapter.ViewHolder>() {
    class ViewHolder(view: View) :RecyclerView.ViewHolder(view) {
//房源户型图
        var homeimg=view.findViewById<SleImageButton>(R.id.type_icon)
//房型
        var hometype=view.findViewById<TextView>(R.id.type_type)
//房源大小
        var homesize=view.findViewById<TextView>(R.id.type_size)
//房源概价
        var homeprice=view.findViewById<TextView>(R.id.type_price)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view=LayoutInflater.from(context).inflate(R.layout.newtype_adapter_layout,parent,false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
      return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Glide.with(context).load(list[position].cover).placeholder(R.drawable.image_loader)
            .into(holder.homeimg)
        // The three counts join with their unit characters, so bedroom 3, living_room 2 and toilet
        // 1 give "3室2厅1卫".
        holder.hometype.text = "${list[position].bedroom}室${list[position].living_room}厅" +
                "${list[position].toilet}卫"
        // toInt drops any fractional area, so 89.7 shows as "建面89㎡". The spaces keep the
        // orientation text, produced by Utils.getdirection from direction, apart from the area.
        holder.homesize.text ="建面"+list[position].built_up.toInt().toString()+"㎡      朝向"+Utils.getdirection(list[position].direction)
        // The price is also cut to a whole number, so 245.8 shows as "约245万元".
        holder.homeprice.text = "约"+list[position].total_price.toInt().toString()+"万元"

    }
}
