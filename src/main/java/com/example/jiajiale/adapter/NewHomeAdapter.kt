/*
 * Shows a list of housing project entries. Each row has a Glide-loaded cover with a placeholder,
 * the name, the region with its built-up area range, the price per square metre, the bedroom
 * layouts and up to three labels. The labels are taken from a single comma-separated string.
 * Tapping a row reports its position to the getItemClick listener set through setItemClick; if no
 * listener is set, the tap does nothing.
 */
package com.example.jiajiale.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.example.jiajiale.R
import com.example.jiajiale.bean.NewHomeBean
import com.example.jiajiale.view.AlignTextView
import com.example.jiajiale.view.RoundImageView

class NewHomeAdapter(val context: Context,var list: List<NewHomeBean>) :
    RecyclerView.Adapter<NewHomeAdapter.MyViewHolder>() {
    var getitemclick: getItemClick? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflate =
            LayoutInflater.from(context).inflate(R.layout.newhome_adapter_layout, parent, false)
        return MyViewHolder(inflate)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val homeitem = list[position]
        Glide.with(context).load(homeitem.cover).placeholder(R.drawable.image_loader)
            .into(holder.homeimg)
        holder.hometitle.text = list[position].name
        // toInt truncates, so region "A", min 89.6 and max 120.0 give "A    建面89-120㎡".
        holder.homesize.text =
            list[position].region_name + "    建面" + list[position].min_built_up.toInt() + "-" + list[position].max_built_up.toInt() + "㎡"
        // A price of 15000.9 is shown as "约15000元/㎡", because the fraction is dropped rather than
        // rounded.
        holder.homeprice.text = "约" + list[position].price.toInt() + "元/㎡"
        // Bedrooms "2,3" becomes "2/3居户型".
        holder.hometype.text = list[position].bedrooms.replace(",", "/") + "居户型"
        // This local list hides the adapter's list field, so from here list means the label
        // string. Later list[...] calls in this method work on the labels, not on the entries.
        val list = homeitem.label
        // A null or empty label string hides all three label views. Each bind must set every
        // view's visibility, because a recycled row may still show labels from another entry.
        if (list == null || TextUtils.isEmpty(list)) {
            holder.lableone.visibility = View.GONE
            holder.labletwo.visibility = View.GONE
            holder.lablethree.visibility = View.GONE

        } else {
            // Show up to three comma-separated labels
            val list = list.split(",")
            if (list.size == 0) {
                holder.lableone.visibility = View.GONE
                holder.labletwo.visibility = View.GONE
                holder.lablethree.visibility = View.GONE
            } else if (list.size == 1) {
                holder.lableone.visibility = View.VISIBLE
                holder.labletwo.visibility = View.GONE
                holder.lablethree.visibility = View.GONE
                holder.lableone.text = list[0].toString()
            } else if (list.size == 2) {
                holder.lableone.visibility = View.VISIBLE
                holder.labletwo.visibility = View.VISIBLE
                holder.lablethree.visibility = View.GONE
                holder.lableone.text = list[0].toString()
                holder.labletwo.text = list[1].toString()
            } else {
                holder.lableone.visibility = View.VISIBLE
                holder.labletwo.visibility = View.VISIBLE
                holder.lablethree.visibility = View.VISIBLE
                holder.lableone.text = list[0].toString()
                holder.labletwo.text = list[1].toString()
                holder.lablethree.text = list[2].toString()

            }
        }
        holder.itemView.setOnClickListener(object :View.OnClickListener{
            override fun onClick(vip: View?) {
                // The position is captured at bind time, and the listener receives it as an index
                // into the entry list.
                getitemclick?.itemPos(position)
            }
        })
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Caches every view a row needs, so findViewById runs once per inflated row instead of once
     * per bind.
     */
    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var homeimg: RoundImageView
        var hometitle: AlignTextView
        var homesize: TextView
        var homeprice: TextView
        var lableone: TextView
        var labletwo: TextView
        var lablethree: TextView
        var hometype: TextView

        init {
            homeimg = view.findViewById(R.id.homelist_img)
            hometitle = view.findViewById(R.id.homelist_title)
            homesize = view.findViewById(R.id.homelist_size)
            homeprice = view.findViewById(R.id.homelist_price)
            lableone = view.findViewById(R.id.home_lableone)
            labletwo = view.findViewById(R.id.home_labletwo)
            lablethree = view.findViewById(R.id.home_lablethree)
            hometype = view.findViewById(R.id.homelist_type)
        }
    }

    fun setItemClick(getitemclick:getItemClick){
        this.getitemclick = getitemclick
    }
    interface getItemClick{
        fun itemPos(pos:Int)
    }
}
