/*
 * Binds OldHomeBean entries into rows of the oldhome_item_layout layout. Each row shows a house's
 * unit code, usage, unit price, layout, area, direction, landlord name and total price.
 * onBindViewHolder also reads sale_status to choose the row background and whether the close icon
 * appears, and reads status to show or hide the merch_spreadimg view. Row taps go to the
 * getItemClick listener registered through setItemClick, which receives the bound position.
 */
package com.example.jiajiale.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.example.jiajiale.R
import com.example.jiajiale.bean.OldHomeBean
import com.example.jiajiale.utils.Utils

class OldHomeItemAdapter(var context: Context, var list: List<OldHomeBean>) : RecyclerView.Adapter<OldHomeItemAdapter.MyViewHolder>() {

    /**
     * Stays null until setItemClick runs; taps are ignored while it is null.
     */
    var getitemclick: getItemClick? = null

    fun setItemClick(getitemclick: OldHomeItemAdapter.getItemClick) {
        this.getitemclick = getitemclick
    }

    interface getItemClick {
        fun success(pos: Int)
    }

    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var homelayout: RelativeLayout = view.findViewById(R.id.home_bglayout)
        var homecode: TextView = view.findViewById(R.id.home_code)
        var homecont: TextView = view.findViewById(R.id.home_cont)
        var homeprice: TextView = view.findViewById(R.id.home_price)
        var hometype: TextView = view.findViewById(R.id.home_type)
        var homesize: TextView = view.findViewById(R.id.home_size)
        var homedir: TextView = view.findViewById(R.id.home_direction)
        var homename: TextView = view.findViewById(R.id.home_name)
        var homeallprice: TextView = view.findViewById(R.id.home_allprice)
        var homeclose: ImageView = view.findViewById(R.id.homeclose_img)
        var homebish: ImageView = view.findViewById(R.id.merch_spreadimg)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OldHomeItemAdapter.MyViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.oldhome_item_layout, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: OldHomeItemAdapter.MyViewHolder, position: Int) {
        // Values 0, 1 and 2 each pick a background and a close-icon visibility, and only 2 shows
        // the close icon. Any other value changes neither, so the holder keeps whatever its
        // previous bind set.
        when(list[position].sale_status){
            0 -> {
                holder.homelayout.setBackgroundResource(R.drawable.merchfive_bg)
                holder.homeclose.visibility = View.GONE
            }
            1 -> {
                holder.homelayout.setBackgroundResource(R.drawable.merchthree_bg)
                holder.homeclose.visibility = View.GONE
            }
            2 -> {
                holder.homelayout.setBackgroundResource(R.drawable.merchfour_bg)
                holder.homeclose.visibility = View.VISIBLE
            }
        }
        // Only status 2 shows the merch_spreadimg view; every other value hides it.
        if (list[position].status == 2){
            holder.homebish.visibility = View.VISIBLE
        }else{
            holder.homebish.visibility = View.GONE
        }
        // Example: building 3, unit 2 and house 1501 display as "3-2-1501".
        holder.homecode.text = "${list[position].building_number}-${list[position].unit_number}-${list[position].house_number}"
        holder.homecont.text = list[position].usage
        holder.homeprice.text = "${list[position].price}元/㎡"
        holder.hometype.text = "${list[position].bedroom}室${list[position].living_room}厅${list[position].toilet}卫"
        holder.homesize.text = "${list[position].built_up}㎡"
        // Utils.getdirection turns the direction code into text, which is then prefixed with 朝向.
        holder.homedir.text = "朝向${Utils.getdirection(list[position].direction)}"
        holder.homename.text = list[position].landlord_name
        holder.homeallprice.text = "${list[position].total_price}万元"

        // The click passes the position captured at bind time to success.
        holder.itemView.setOnClickListener(View.OnClickListener {
            getitemclick?.success(position)
        })
    }

    override fun getItemCount(): Int {
        return list.size
    }

}
