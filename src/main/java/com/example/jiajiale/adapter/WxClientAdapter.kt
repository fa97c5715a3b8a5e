/*
 * Shows customer repair requests in a RecyclerView, one wxclient_layout row per WxClientBean in
 * list. onCreateViewHolder inflates a row, and MyViewHolder looks up its child views once.
 * onBindViewHolder then fills those views from the bean at that position and wires two taps to the
 * getItemClick listener registered through setItemClick. The adapter only reads list, and
 * getItemCount follows its size.
 */
package com.example.jiajiale.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.jiajiale.R
import com.example.jiajiale.bean.WxClientBean
import com.example.jiajiale.view.AlignTextView

/**
 * 客户维修适配类
 *
 */
class WxClientAdapter(val context: Context?, var list: List<WxClientBean>): RecyclerView.Adapter<WxClientAdapter.MyViewHolder>(){
    /**
     * Null until setItemClick is called; because of the safe calls, taps before that do nothing.
     */
    private var getitemclick: getItemClick? = null
    /**
     * Both callbacks receive the position the row had when it was last bound.
     */
    interface getItemClick {
        fun itemcallphone(pos: Int)
        fun itemserch(pos: Int)
    }
    fun setItemClick(getitemclick: getItemClick) { this.getitemclick = getitemclick }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.wxclient_layout,parent,false)
        return MyViewHolder(view)
    }
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.title.text = list[position]?.house_info
        // stage picks the status label: 0 submitted, 1 in progress, 2 finished, and any other
        // value rejected. Only stage 2 shows the finish-time row, and every branch sets that row's
        // visibility because holders are reused. The !! throws if stage is null.
        if (list[position]?.stage!! == 0){
            holder.itemtype.text = "已提交"
            holder.overlayout.visibility = View.GONE
        } else if (list[position]?.stage == 1){
            holder.itemtype.text = "进行中"
            holder.overlayout.visibility = View.GONE
        } else if (list[position]?.stage == 2){
            holder.itemtype.text = "已完成"
            holder.overlayout.visibility = View.VISIBLE
            holder.overtime.text = list[position]?.finish_time_s
        }else{
            holder.itemtype.text = "已驳回"
            holder.overlayout.visibility = View.GONE
        }
        holder.uptime.text = list[position]?.expected_time
        holder.wxtype.text = list[position]?.repair_type
        holder.wxmess.text = list[position]?.depict
        holder.username.text = list[position]?.customs_name
        // Each bind replaces the previous listener, so a recycled holder reports its current
        // position.
        holder.callphone.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                getitemclick?.itemcallphone(position)
            }
        })
        // A tap anywhere else on the row calls itemserch with the same position.
        holder.itemView.setOnClickListener {
            getitemclick?.itemserch(position)
        }
    }
    override fun getItemCount(): Int {
        return list.size
    }
    /**
     * Caches the row's child views so binding does not search the layout again; every id here must
     * exist in wxclient_layout.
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
    }
}
