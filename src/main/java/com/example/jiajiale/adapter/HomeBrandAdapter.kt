/*
 * Renders brand cards from BuniseBean. Each card loads a background image and a logo through Glide
 * and shows the brand name and a house count line. A tap anywhere on a card goes to the
 * getItemClick listener with the card's position. The listener is looked up at tap time, so it may
 * be set after the adapter is attached. Images load only when a context was supplied, while the
 * text is bound on every call.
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
import com.example.jiajiale.bean.BuniseBean
import com.freddy.silhouette.widget.button.SleImageButton

class HomeBrandAdapter(val context: Context?, var list: List<BuniseBean>) :
    RecyclerView.Adapter<HomeBrandAdapter.MyViewHolder>() {

    /**
     * Set through setItemClick. While it is null, card taps are ignored.
     */
    var getitemclick: getItemClick? = null
    fun setItemClick(getitemclick: getItemClick) {
        this.getitemclick = getitemclick
    }

    class MyViewHolder(itemview: View) : RecyclerView.ViewHolder(itemview) {
        //        品牌背景图
        var bagimg = itemview.findViewById<SleImageButton>(R.id.brand_img)

        //        品牌logo
        var smlimg = itemview.findViewById<SleImageButton>(R.id.brand_smlimg)

        //        品牌标题
        var title = itemview.findViewById<TextView>(R.id.brand_title)

        //        品牌套数
        var number = itemview.findViewById<TextView>(R.id.brand_number)
    }

    //    创建缓冲区
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.homebrand_adapter_layout, parent, false)
        return MyViewHolder(view)
    }

//    返回数据条数

    override fun getItemCount(): Int {
        return list.size
    }

//   绑定数据和点击事件

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Glide.with needs a non-null Context, so with a null context the image loading is skipped
        // and only the text and click listener are bound.
        if (context != null) {
            // The image_loader drawable shows in each image button until the URL finishes loading.
            Glide.with(context).load(list[position].bg_image).placeholder(R.drawable.image_loader)
                .into(holder.bagimg)
            Glide.with(context).load(list[position].logo_image)
                .placeholder(R.drawable.image_loader).into(holder.smlimg)
        }
        // Appends the unit text to the count, so a house_count of 12 shows as "12套房源".
        holder.number.text = list[position].house_count.toString() + "套房源"
        holder.title.text = list[position].name
        // The listener sits on the whole item view, so any part of the card reports the tap, not
        // just the images.
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                getitemclick?.position(position)
            }
        })
    }

    interface getItemClick {
        fun position(pos: Int)
    }

}
