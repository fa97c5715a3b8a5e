/*
 * Binds each entry of a LandHomeBean into a row with its name, a status label and a trust period,
 * then either a single button or a nested three-column grid built from its house_list. Each bind
 * of a grid row creates a new LandHouseLinnerAdapter, and taps on its cells are passed on together
 * with the outer row position. Every tap ends in the listener given to setItemClick. That listener
 * is read when the tap happens, so it works whether it is set before or after rows are bound.
 */
package com.example.jiajiale.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.jiajiale.R
import com.example.jiajiale.bean.LandHomeBean
import com.freddy.silhouette.widget.button.SleTextButton

class LandHouseAdapter(
    val context: Context?,
    var list: LandHomeBean

) : RecyclerView.Adapter<LandHouseAdapter.MyViewHolder>() {
    /**
     * Overwritten on every bind that builds a grid, so it refers only to the inner adapter of the
     * most recently bound grid row.
     */
    var adapterner: LandHouseLinnerAdapter? = null
    private var getitemclick: getItemClick? = null

    class MyViewHolder(itemview: View) : RecyclerView.ViewHolder(itemview) {
        var housename: TextView = itemview.findViewById(R.id.landadapter_housename)
        var housetype: TextView = itemview.findViewById(R.id.land_housetype)
        var housetime: TextView = itemview.findViewById(R.id.land_housetime)
        var houserv: RecyclerView = itemview.findViewById(R.id.land_houserv)
        var houselook: TextView = itemview.findViewById(R.id.land_houselook)
        var gohometv = itemview.findViewById<SleTextButton>(R.id.land_gohometv)
    }

    /**
     * lookhouse receives the outer row position and the tapped grid cell position; gohome and
     * looklease receive only the row position.
     */
    interface getItemClick {
        fun lookhouse(bigpos: Int, smilpos: Int)
        fun gohome(pos: Int)
        fun looklease(pos: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.landhouse_adapter_layout, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.housename.text = list[position].house_info_all
        // Codes -1 through 6 each map to their own label; any other code leaves whatever text the
        // recycled holder showed before.
        when (list[position].status) {
            -1 -> {
                holder.housetype.text = "审核驳回"

            }
            0 -> {
                holder.housetype.text = "待审核"

            }
            1 -> {
                holder.housetype.text = "待确认"

            }
            2 -> {
                holder.housetype.text = "签约成功"

            }
            3 -> {
                holder.housetype.text = "已取消"

            }
            4 -> {
                holder.housetype.text = "已逾期"
            }
            5 -> {
                holder.housetype.text = "已退房"

            }
            6 -> {
                holder.housetype.text = "已删除"

            }
        }

        // Begin and end are joined with a hyphen, e.g. begin "A" and end "B" gives "A-B".
        holder.housetime.text = list[position].trust_begin + "-" + list[position].trust_end

        // contract_type 1 shows only the button; every other value shows only the grid. Both
        // branches set both visibilities because holders are reused across rows of either kind.
        if (list[position].contract_type == 1) {
            holder.houserv.visibility = View.GONE
            holder.gohometv.visibility = View.VISIBLE
            holder.gohometv.setOnClickListener {
                if (getitemclick != null) {
                    getitemclick!!.gohome(position)

                }
            }
        } else {
            holder.houserv.visibility = View.VISIBLE
            holder.gohometv.visibility = View.GONE

            adapterner = LandHouseLinnerAdapter(context, list[position].house_list)
            // Scrolling is turned off in both directions so the grid lays out its cells inside the
            // outer row instead of scrolling on its own.
            holder.houserv.layoutManager =
                object : GridLayoutManager(context, 3) {
                    override fun canScrollVertically(): Boolean {
                        return false
                    }

                    override fun canScrollHorizontally(): Boolean {
                        return false
                    }
                }


            holder.houserv.adapter = adapterner
            adapterner?.setOnItemClick(object : LandHouseLinnerAdapter.getOnItemClick {
                override fun getitempos(pos: Int) {
                    if (getitemclick != null) {

                        // position is the outer row captured when this row was bound; pos is the
                        // cell inside that row's grid.
                        getitemclick!!.lookhouse(position, pos)
                    }
                }

            })
        }
        // Set on every row regardless of contract_type; the listener is checked for null only when
        // the tap happens.
        holder.houselook.setOnClickListener {
            if (getitemclick != null) {
                getitemclick!!.looklease(position)
            }
        }

    }


    override fun getItemCount(): Int {
        return list.size
    }

    fun setItemClick(getitem: getItemClick) {
        this.getitemclick = getitem
    }
}
