/*
 * Lists AMap PoiItemV2 search results, showing each item's title and snippet in the shared
 * poltname_adapter_layout row. Tapping a row hands its index to the GetItemClick listener, so the
 * caller can read the chosen PoiItemV2 from its own copy of list.
 */
package com.example.jiajiale.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.services.core.PoiItemV2
import com.example.jiajiale.R

class PoltGdAdapter(var context: Context?, var list: List<PoiItemV2>) :
    RecyclerView.Adapter<PoltGdAdapter.MyViewHolder>() {

    /**
     * Stays null until SetItemClick is called, and taps are ignored until then.
     */
    var getItemClick: GetItemClick? = null

    interface GetItemClick {
        fun itemclick(pos: Int)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(context).inflate(R.layout.poltname_adapter_layout, parent, false)
        )
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // The safe calls pass null to setText when an element or its title is null, which leaves
        // that TextView empty.
        holder.poltname.setText(list[position]?.getTitle())
        holder.poltaddress.setText(list[position]?.getSnippet())

        // The listener is replaced on every bind and captures the position of that bind, so it
        // reports the index of the item currently shown in the row.
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                getItemClick?.itemclick(position)
            }
        })
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var poltname: TextView = view.findViewById(R.id.polt_name)
        var poltaddress: TextView = view.findViewById(R.id.polt_address)
        var polttype: TextView = view.findViewById(R.id.polt_notype)
    }

    /**
     * Only one listener is kept, so a second call replaces the first.
     */
    fun SetItemClick(getItemClick: GetItemClick) {
        this.getItemClick = getItemClick
    }

}
