/*
 * Lists repair orders for management in a RecyclerView, one wxmanage_layout row per WbListBean.
 * onBindViewHolder turns each order's stage into a status label and into the visibility of the
 * creation-time, finish-time and taker sections. It also colors a one-character badge from ident
 * and fills the text fields, showing 无 for empty ones. Taps on the call view and on the row go to
 * the getItemClick listener set by setItemClick, carrying the bound position. The list is only
 * read, and getItemCount follows its size.
 */
package com.example.jiajiale.adapter

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.jiajiale.R
import com.example.jiajiale.bean.WbListBean
import com.example.jiajiale.view.AlignTextView
import com.example.jiajiale.view.RatingBars
import com.freddy.silhouette.widget.button.SleTextButton

/**
 * 维修管理适配类
 *
 */
class WxManageAdapter(val context: Context?, var list: List<WbListBean>) :
    RecyclerView.Adapter<WxManageAdapter.MyViewHolder>() {
    /**
     * Null until setItemClick is called; until then, taps are ignored by the safe calls.
     */
    private var getitemclick: getItemClick? = null

    interface getItemClick {
        fun itemcallphone(pos: Int)
        fun itemserch(pos: Int)
    }

    fun setItemClick(getitemclick: getItemClick) {
        this.getitemclick = getitemclick
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.wxmanage_layout, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.title.text = list[position]?.house_info
        // Stage 0 means awaiting assignment and shows the creation time, 1 means awaiting a visit,
        // 2 means finished and shows the finish time, and anything else means rejected. Each
        // branch sets both optional rows explicitly because holders are recycled: a row last bound
        // at stage 2 would otherwise keep its finish-time row. The !! throws on a null stage.
        if (list[position]?.stage!! == 0) {
            holder.itemtype.text = "待分配"
            holder.overlayout.visibility = View.GONE
            holder.createtimelayout.visibility = View.VISIBLE
            holder.createtime.text = list[position].create_time_s
        } else if (list[position]?.stage == 1) {
            holder.itemtype.text = "待上门"
            holder.overlayout.visibility = View.GONE
            holder.createtimelayout.visibility = View.GONE
        } else if (list[position]?.stage == 2) {
            holder.itemtype.text = "已完成"
            holder.overlayout.visibility = View.VISIBLE
            holder.overtime.text = list[position]?.finish_time_s
            holder.createtimelayout.visibility = View.GONE
        } else {
            holder.itemtype.text = "已拒绝"
            holder.overlayout.visibility = View.GONE
            holder.createtimelayout.visibility = View.GONE
        }
        // The taker name appears only for stages 1 and 2. For example, stage 2 with evaluate 4
        // shows the name and a four-star bar, while stage 0 hides the whole section.
        if (list[position]?.stage == 1 || list[position]?.stage == 2) {
            holder.takerlayout.visibility = View.VISIBLE
            holder.takername.text = list[position].taker_name
            // Only a positive evaluate counts as a score; zero or less hides the bar rather than
            // showing empty stars.
            if (list[position].evaluate > 0) {
                holder.takerfen.visibility = View.VISIBLE
                holder.takerfen.setClickable(false) // 设置为不可点击
                holder.takerfen.setStar(list[position].evaluate)
            } else {
                holder.takerfen.visibility = View.GONE
            }
        } else {
            holder.takerlayout.visibility = View.GONE
        }
        // ident 0, 1 and 2 each set their own badge color and label. Other values match no branch,
        // so the badge keeps whatever the recycled holder showed before.
        when (list[position].ident) {
            0 -> {
                holder.takertype.setColor(Color.parseColor("#21C79F"))
                holder.takertype.text = "租"
            }
            1 -> {
                holder.takertype.setColor(Color.parseColor("#FF8275"))
                holder.takertype.text = "业"
            }
            2 -> {
                holder.takertype.setColor(Color.parseColor("#3274FC"))
                holder.takertype.text = "管"
            }
        }

        // TextUtils.isEmpty is true for both null and empty text, so either case shows 无; depict
        // below is handled the same way.
        if (TextUtils.isEmpty(list[position]?.expected_time)) holder.uptime.text = "无"
        else holder.uptime.text = list[position]?.expected_time
        holder.wxtype.text = list[position]?.repair_type
        if (TextUtils.isEmpty(list[position]?.depict)) holder.wxmess.text = "无"
        else holder.wxmess.text = list[position]?.depict
        holder.username.text = list[position]?.customs_name
        // Each bind replaces the previous listener, so a recycled holder reports the position it
        // was just bound to.
        holder.callphone.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                getitemclick?.itemcallphone(position)
            }
        })
        // A tap on the rest of the row calls itemserch with the same position.
        holder.itemView.setOnClickListener {
            getitemclick?.itemserch(position)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Caches the row's views once per holder; every id must exist in wxmanage_layout. takerfen and
     * takertype use the project's rating view and the silhouette button, whose setColor sets the
     * badge color.
     */
    class MyViewHolder(itemview: View) : RecyclerView.ViewHolder(itemview) {
        var title: AlignTextView = itemview.findViewById(R.id.sweep_title)
        var itemtype: TextView = itemview.findViewById(R.id.sweep_typetv)
        var uptime: TextView = itemview.findViewById(R.id.sweep_timetv)
        var wxtype: TextView = itemview.findViewById(R.id.sweep_wxtypetv)
        var wxmess: TextView = itemview.findViewById(R.id.sweep_messtv)
        var overtime: TextView = itemview.findViewById(R.id.sweep_overtimetv)
        var username: TextView = itemview.findViewById(R.id.sweep_name)
        var callphone: TextView = itemview.findViewById(R.id.sweep_callphone)
        var overlayout: RelativeLayout = itemview.findViewById(R.id.overtime_layout)
        var createtimelayout: RelativeLayout = itemview.findViewById(R.id.sweep_createlayout)
        var createtime: TextView = itemview.findViewById(R.id.sweep_createtime)
        var takerlayout: RelativeLayout = itemview.findViewById(R.id.wxmanage_takerlayout)
        var takername: TextView = itemview.findViewById(R.id.wx_takername)
        var takerfen: RatingBars = itemview.findViewById(R.id.wx_gradebar)
        var takertype: SleTextButton = itemview.findViewById(R.id.sweep_taker)
    }
}
