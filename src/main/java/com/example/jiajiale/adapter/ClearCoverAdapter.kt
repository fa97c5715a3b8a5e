/*
 * Lists ClearCoverBean cleaning records with the taker's avatar loaded through Glide, plus name,
 * time and a cleaning-type label. Clicking a row forwards its bound position to the listener
 * registered with setItemClick. That listener stays null until the setter runs, so earlier clicks
 * are ignored.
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
import com.example.jiajiale.bean.ClearCoverBean
import com.example.jiajiale.view.RoundImageView

class ClearCoverAdapter(val context: Context?, var list: List<ClearCoverBean>) : RecyclerView.Adapter<ClearCoverAdapter.MyViewHolder>(){
    var getitemclick: getItemClick? = null
    interface getItemClick{
        fun onsuccess(pos:Int)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClearCoverAdapter.MyViewHolder {
        val view= LayoutInflater.from(context).inflate(R.layout.clearcover_adapter_layout,parent,false)
        return MyViewHolder(view)
    }
    override fun onBindViewHolder(holder: ClearCoverAdapter.MyViewHolder, position: Int) {
        // With a null context no image load is started, so the view keeps whatever the recycled
        // holder last showed.
        context?.let {
            // The image_loader drawable shows until the avatar finishes loading.
            Glide.with(it).load(list[position].taker_head_img).placeholder(R.drawable.image_loader).into(holder.userimg)
        }
        holder.username.text=list?.get(position)?.taker_name
        holder.cleantime.text=list?.get(position)?.create_time_s
        // Only clean_type 1 shows "日常打扫". Any other value, null included, falls through to "深度清洁".
        if(list?.get(position)?.clean_type==1){
            holder.cleantype.text="日常打扫"
        }else{
            holder.cleantype.text="深度清洁"
        }
        holder.itemView.setOnClickListener {
            getitemclick?.onsuccess(position)
        }
    }
    override fun getItemCount(): Int {
        return list.size
    }
    /**
     * The avatar view is a RoundImageView, so it is found with that type rather than as a plain
     * ImageView.
     */
    class MyViewHolder(itemview: View) :RecyclerView.ViewHolder(itemview) {
        var userimg: RoundImageView = itemview.findViewById(R.id.clean_userimg)
        var username: TextView =itemview.findViewById(R.id.clean_username)
        var cleantime: TextView =itemview.findViewById(R.id.clean_time)
        var cleantype: TextView=itemview.findViewById(R.id.clean_type)
    }
    fun setItemClick(getitemclick: getItemClick){
        this.getitemclick=getitemclick
    }
}
