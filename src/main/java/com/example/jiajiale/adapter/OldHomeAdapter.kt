/*
 * Turns a list of OldHomeBean records into rows of the oldhome_adapter_layout layout, one row per
 * list entry. onCreateViewHolder inflates a row, and MyViewHolder looks up its child views once.
 * onBindViewHolder then fills those views from the entry at the given position: it loads the cover
 * image through Glide and formats room counts, area, prices and labels as text. The isonline flag
 * decides for every row whether the branch name is shown. Taps are forwarded to whichever
 * getItemClick listener was last passed to setItemClick.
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
import com.example.jiajiale.bean.OldHomeBean
import com.example.jiajiale.utils.Utils
import com.example.jiajiale.view.AlignTextView
import com.example.jiajiale.view.RoundImageView

class OldHomeAdapter(val context: Context, var list: List<OldHomeBean>, var isonline: Boolean) : RecyclerView.Adapter<OldHomeAdapter.MyViewHolder>() {

    /**
     * Null until setItemClick is called; while it is null, tapping a row does nothing.
     */
    var getitemclick: getItemClick? = null

    fun setItemClick(getitemclick: OldHomeAdapter.getItemClick) {
        this.getitemclick = getitemclick
    }

    interface getItemClick {
        fun itemPos(pos: Int)
    }

    /**
     * Caches each row's child views so that binding does not repeat findViewById every time the
     * row is reused.
     */
    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var homeimg: RoundImageView = view.findViewById(R.id.homelist_img)
        var hometitle: AlignTextView = view.findViewById(R.id.homelist_title)
        var homesize: TextView = view.findViewById(R.id.homelist_size)
        var homeprice: TextView = view.findViewById(R.id.homelist_price)
        var lableone: TextView = view.findViewById(R.id.home_lableone)
        var labletwo: TextView = view.findViewById(R.id.home_labletwo)
        var lablethree: TextView = view.findViewById(R.id.home_lablethree)
        var hometype: TextView = view.findViewById(R.id.homelist_type)
        var homebot: TextView = view.findViewById(R.id.btnimg_tv)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OldHomeAdapter.MyViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.oldhome_adapter_layout, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: OldHomeAdapter.MyViewHolder, position: Int) {
        // The placeholder drawable is shown until the cover image has loaded.
        Glide.with(context).load(list[position].cover).placeholder(R.drawable.image_loader).into(holder.homeimg)
        // Example: re_name "X", bedroom 3, living_room 2 and toilet 1 give "X  3室2厅1卫  ", followed
        // by the text Utils.getdirection returns for the direction code.
        holder.hometitle.text = list[position].re_name +"  " + list[position].bedroom + "室" + list[position].living_room + "厅" + list[position].toilet + "卫  " + Utils.getdirection(list[position].direction)
        holder.homesize.text = list[position].region_name + "    " + list[position].built_up + "㎡    " + list[position].usage
        // total_price is shown with a 万元 suffix, while price is shown per square metre with a 元/㎡
        // suffix.
        holder.homeprice.text = list[position].total_price.toString() + "万元"
        holder.hometype.text = list[position].price.toString() + "元/㎡"
        // Visibility is set in both branches because holders are reused across positions, so
        // nothing should depend on what an earlier bind left behind.
        if (isonline){
            holder.homebot.visibility = View.VISIBLE
            holder.homebot.text = list[position].branch_name
        }else{
            holder.homebot.visibility = View.GONE
        }
        // Show up to three comma-separated labels
        val oldlable = list[position].labels
        // A null or empty labels string hides all three label views. Example: "a,b,c,d" splits
        // into four parts, so the last branch shows a, b and c and drops d, while "a" shows only
        // the first view. Every branch sets all three visibilities, so a recycled row never keeps
        // labels from an earlier entry.
        if (oldlable != null && !TextUtils.isEmpty(oldlable)){
            val oldlist = oldlable.split(",")
            if (oldlist.size == 0){
                holder.lableone.visibility = View.GONE
                holder.labletwo.visibility = View.GONE
                holder.lablethree.visibility = View.GONE
            }else{
                if (oldlist.size == 1){
                    holder.lableone.visibility = View.VISIBLE
                    holder.labletwo.visibility = View.GONE
                    holder.lablethree.visibility = View.GONE
                    holder.lableone.text = oldlist[0]
                }else if (oldlist.size == 2){
                    holder.lableone.visibility = View.VISIBLE
                    holder.labletwo.visibility = View.VISIBLE
                    holder.lablethree.visibility = View.GONE
                    holder.lableone.text = oldlist[0]
                    holder.labletwo.text = oldlist[1]
                }else{
                    holder.lableone.visibility = View.VISIBLE
                    holder.labletwo.visibility = View.VISIBLE
                    holder.lablethree.visibility = View.VISIBLE
                    holder.lableone.text = oldlist[0]
                    holder.labletwo.text = oldlist[1]
                    holder.lablethree.text = oldlist[2]
                }
            }
        }else{
            holder.lableone.visibility = View.GONE
            holder.labletwo.visibility = View.GONE
            holder.lablethree.visibility = View.GONE
        }

        // The listener is replaced on every bind and captures the position passed to this call.
        holder.itemView.setOnClickListener(View.OnClickListener {
            getitemclick?.itemPos(position)
        })
    }

    /**
     * Reads the current list, so assigning a new list only appears on screen after the adapter is
     * notified of the change.
     */
    override fun getItemCount(): Int {
        return list.size
    }

}
