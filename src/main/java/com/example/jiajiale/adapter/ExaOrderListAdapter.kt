/*
 * Shows a list of order entries as rows, each with its id, a status label and color picked from
 * the numeric status, house and customer text, two prices, a rent period and a manager name. Row
 * views are looked up once per inflated row by MyViewHolder and filled in onBindViewHolder from
 * the entry at that position. A row tap is passed on as a position to the GetItemClick listener
 * registered through SetItemClick; until one is registered, taps do nothing.
 */
package com.example.jiajiale.adapter

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.jiajiale.R
import com.example.jiajiale.bean.ExaListBean

class ExaOrderListAdapter(
    var context: Context?,
    var list: List<ExaListBean?>,
) : RecyclerView.Adapter<ExaOrderListAdapter.MyViewHolder>() {

    /**
     * Null until SetItemClick is called; onClick checks it, so taps before registration are
     * ignored.
     */
    var getItemClick: GetItemClick? = null

    /**
     * Holds the eight text views found once when a row is inflated, so each rebind reuses them
     * instead of searching the view tree again.
     */
    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var exaleaseid: TextView
        var exatype: TextView
        var exahouse: TextView
        var exaname: TextView
        var exaprice: TextView
        var examoney: TextView
        var exatime: TextView
        var examerch: TextView

        init {
            exaleaseid = view.findViewById(R.id.exa_leaseid)
            exatype = view.findViewById(R.id.exa_type)
            exahouse = view.findViewById(R.id.exa_houseall)
            exaname = view.findViewById(R.id.exa_username)
            exaprice = view.findViewById(R.id.exa_price)
            examoney = view.findViewById(R.id.exa_money)
            exatime = view.findViewById(R.id.exa_date)
            examerch = view.findViewById(R.id.exa_merch)

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.exaorder_adapter_layout, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // The entry and its id must be non-null: a null entry makes the safe call yield null, and
        // !! then throws NullPointerException.
        holder.exaleaseid.text = list[position]?.id!!.toString()
        // Status 2 is the only one with its own color; 3, 4, 5 and any other value share one
        // color. Every branch sets both text and color, so a recycled row never keeps the previous
        // row's color.
        if (list[position]?.status == 2) {
            holder.exatype.text = "待签约"
            holder.exatype.setTextColor(Color.parseColor("#FA8614"))
        } else if (list[position]?.status == 3) {
            holder.exatype.text = "已签约"
            holder.exatype.setTextColor(Color.parseColor("#BBBBBB"))
        } else if (list[position]?.status == 4) {
            holder.exatype.text = "已入住"
            holder.exatype.setTextColor(Color.parseColor("#BBBBBB"))
        } else if (list[position]?.status == 5) {
            holder.exatype.text = "已取消"
            holder.exatype.setTextColor(Color.parseColor("#BBBBBB"))
        } else {
            holder.exatype.text = "未知状态"
            holder.exatype.setTextColor(Color.parseColor("#BBBBBB"))
        }
        holder.exahouse.text = list[position]?.house_info
        // A string template prints a null name or phone as the text "null", for example
        // "null/138...".
        holder.exaname.text = "${list[position]?.customs_name}/${list[position]?.customs_phone}"
        // house_price and rent_price must be non-null, or !! throws.
        holder.exaprice.text = list[position]?.house_price!!.toString()
        holder.examoney.text = list[position]?.rent_price!!.toString()


        // TextUtils.isEmpty is true for both null and "", so either case shows 无. Only rent_begin
        // is checked, so a null rent_end would print as "null" after 至.
        if (TextUtils.isEmpty(list[position]?.rent_begin)) {
            holder.exatime.text = "无"
        } else {
            holder.exatime.text = "${list[position]?.rent_begin}至${list[position]?.rent_end}"
        }

        // Same null-or-empty check; a missing manager shows 暂无.
        if (TextUtils.isEmpty(list[position]?.manager_name)) {
            holder.examerch.text = "暂无"
        } else {
            holder.examerch.text = list[position]?.manager_name
        }
        // Report the clicked position to the registered listener
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (getItemClick != null) {
                    // Passes the position captured when this row was bound.
                    getItemClick?.setpos(position)
                }

            }
        })
    }

    /**
     * One row per list entry, null entries included.
     */
    override fun getItemCount(): Int {
        return list.size
    }

    interface GetItemClick {
        fun setpos(pos: Int)
    }

    /**
     * Replaces any listener set before; only one listener is held at a time.
     */
    fun SetItemClick(getItemClick: GetItemClick) {
        this.getItemClick = getItemClick
    }


}
