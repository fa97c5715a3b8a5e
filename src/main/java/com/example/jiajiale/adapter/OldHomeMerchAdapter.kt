/*
 * Shows one block per housing entry (name, address and a count of its housebig entries) and nests
 * a second RecyclerView inside each block that lists those entries through OldHomeItemAdapter. A
 * click inside a nested list comes back through that adapter's success callback and is passed on
 * to the registered getSourItemClick with both the outer and the inner index.
 */
package com.example.jiajiale.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.jiajiale.R
import com.example.jiajiale.bean.OldMerchBean

class OldHomeMerchAdapter(
    val context: Context?,
    var list: List<OldMerchBean>
) : RecyclerView.Adapter<OldHomeMerchAdapter.MyViewHolder>() {
    /**
     * Null until setSourItemClick is called, so nested clicks made before then are silently
     * dropped by the safe call.
     */
    var getsourItemClick: getSourItemClick? = null

    interface getSourItemClick {
        /**
         * pos is the outer row index in list and old is the index the nested adapter reported for
         * its own row.
         */
        fun getposition(pos: Int, old: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(context).inflate(R.layout.merch_oldhome_layout, parent, false)
        )
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.hometitle.text = list.get(position).housingname
        holder.homeaddress.text = list.get(position).addressname
        // The count comes from the size of housebig, so an entry with three items shows "(共3间)".
        holder.homenum.text = "(共" + list[position].housebig.size + "间)"
        // A fresh inner adapter is built on every bind, so a recycled holder always shows the
        // housebig of the row it is now bound to.
        val adapter = OldHomeItemAdapter(context!!, list.get(position).housebig)
        // Vertical scrolling is switched off so the nested list does not scroll by itself and its
        // rows move with the outer list.
        holder.homerv.layoutManager = object : LinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        holder.homerv.adapter = adapter
        // Joins the two levels: a click on inner row 0 of outer row 2 calls getposition(2, 0).
        adapter.setItemClick(object : OldHomeItemAdapter.getItemClick {
            override fun success(pos: Int) {
                getsourItemClick?.getposition(position, pos)

            }
        })

    }

    override fun getItemCount(): Int {
        return list.size
    }

    class MyViewHolder(itemview: View) : RecyclerView.ViewHolder(itemview) {
        var hometitle: TextView = itemview.findViewById(R.id.merch_hometitle)
        var homenum: TextView = itemview.findViewById(R.id.merch_homenum)
        var homeaddress: TextView = itemview.findViewById(R.id.merch_homeaddress)
        var homerv: RecyclerView = itemview.findViewById(R.id.merch_homerv)
    }

    fun setSourItemClick(getSourItemClick: getSourItemClick) {
        this.getsourItemClick = getSourItemClick
    }
}
