/*
 * Displays a list of entries in a RecyclerView, each row showing a cover image, a title and a size
 * line built from the entry's house fields. onCreateViewHolder inflates the row layout, and
 * onBindViewHolder fills it from list at the given position. Row taps are forwarded through the
 * optional getItemClick callback registered with setItemClick.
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
import com.example.jiajiale.bean.LandWTBean
import com.example.jiajiale.view.AlignTextView
import com.example.jiajiale.view.RoundImageView

/*
* 房主委托列表适配器
* */
class LandLeasenerAdapter(val context: Context?, var list: LandWTBean) : RecyclerView.Adapter<LandLeasenerAdapter.MyViewHolder>() {
    class MyViewHolder(itemview: View) : RecyclerView.ViewHolder(itemview) {
        var houseimg:RoundImageView=itemview.findViewById(R.id.homelist_img)
        var housename:AlignTextView=itemview.findViewById(R.id.homelist_title)
        var housesize:TextView=itemview.findViewById(R.id.homelist_size)
    }
    /**
     * Stays null until setItemClick is called, so taps before then do nothing.
     */
    private var getitemclick:LandLeasenerAdapter.getItemClick?=null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view=LayoutInflater.from(context).inflate(R.layout.landleasener_adapter_layout,parent,false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // With a null context no image load is started.
        if (context != null) {
            Glide.with(context).load(list[position].house?.cover).placeholder(R.drawable.image_loader)
                .into(holder.houseimg)
        }
        holder.housename.text=list[position].house.house_info_all
        // Joins the area and room counts, e.g. built_up 89, bedroom 3, living_room 2 and toilet 1
        // give 89m²·3室2厅1卫.
        holder.housesize.text="${list[position].house?.built_up}m²·${list[position].house?.bedroom}室${list[position].house?.living_room}厅${list[position].house?.toilet?:null}卫"
        holder.itemView.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Passes the position captured when this holder was bound.
                getitemclick?.looklease(position)
            }
        })
    }
    override fun getItemCount(): Int {
       return list.size
    }
    interface getItemClick{
        fun looklease(pos:Int)
    }
    fun setItemClick(getitem:getItemClick){
        this.getitemclick=getitem
    }
}
