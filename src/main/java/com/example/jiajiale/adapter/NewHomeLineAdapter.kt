/*
 * Shows a list of RecomNewBean entries in a RecyclerView, one card per entry, and passes taps back
 * to the screen. On each bind, onBindViewHolder formats the creation time and uses the status to
 * set the label and choose which action buttons are shown. It also builds the house text and
 * attaches click listeners that report the bound position through GetItemClick. The adapter reads
 * `list` directly on every call, and clicks do nothing until SetItemClick supplies a callback.
 */
package com.example.jiajiale.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.jiajiale.R
import com.example.jiajiale.bean.RecomNewBean

class NewHomeLineAdapter (var context: Context?, var list: List<RecomNewBean>) : RecyclerView.Adapter<NewHomeLineAdapter.MyViewHolder>() {
    /**
     * Stays null until SetItemClick is called. Every listener calls it with ?., so taps are
     * ignored while it is unset.
     */
    var getItemClick: GetItemClick? = null

    //条目内各按钮及整项的点击回调
    interface GetItemClick {
        fun callphone(pos: Int)
        fun followbt(pos: Int)
        fun allotbt(pos: Int)
        fun itemclick(pos: Int)
        fun allvoid(pos: Int)
    }

    //设置点击事件
    fun SetItemClick(getItemClick: GetItemClick) {
        this.getItemClick = getItemClick
    }

    /**
     * Views are looked up once per holder. The casts assume newline_adapter_layout has each id as
     * a TextView.
     */
    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var time: TextView = view.findViewById<View>(R.id.thread_time) as TextView
        var type: TextView = view.findViewById<View>(R.id.thread_type) as TextView
        var house: TextView = view.findViewById<View>(R.id.thread_houseall) as TextView
        var name: TextView = view.findViewById<View>(R.id.thread_name) as TextView
        var phone: TextView = view.findViewById<View>(R.id.thread_phone) as TextView
        var message: TextView = view.findViewById<View>(R.id.thread_mess) as TextView
        var callphonebt: TextView = view.findViewById<View>(R.id.thread_call) as TextView
        var followbt: TextView = view.findViewById<View>(R.id.thread_follow) as TextView
        var allotbt: TextView = view.findViewById<View>(R.id.thread_allot) as TextView
        var voidtv: TextView = view.findViewById<View>(R.id.thread_void) as TextView
        var mantv: TextView = view.findViewById<View>(R.id.thread_man) as TextView

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // attachToRoot is false because RecyclerView attaches the view itself; parent is still
        // passed so the layout params apply.
        var v: View = LayoutInflater.from(context).inflate(R.layout.newline_adapter_layout,parent, false)
        val holder = MyViewHolder(v)
        return holder
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // create_time needs at least five entries, or the !! and get calls throw. Parts are not
        // zero-padded, so [1,2,3,9,7] shows "1-2-3  9:7".
        holder.time.setText(list.get(position)?.create_time!!.get(0)
            .toString() + "-" + list.get(position)?.create_time!!.get(1) + "-" + list.get(
            position
        )?.create_time!!.get(2) + "  " + list.get(position)?.create_time!!.get(3) + ":" + list.get(
            position
        )?.create_time!!.get(4)
        )
        //跟进状态status：0-待跟进 1-待分配；2-已分配；3-无效
        when (list.get(position)?.status) {
            // Every branch sets all three buttons because holders are recycled; leaving one out
            // would keep the previous row's visibility. callphonebt is never hidden.
            0 -> {
                holder.type.setText("待跟进")
                holder.allotbt.visibility = View.GONE
                holder.voidtv.visibility = View.GONE
                holder.followbt.visibility = View.VISIBLE
            }
            // Status 1 is the only case that shows follow, allot and void together.
            1 -> {
                holder.type.setText("待分配")
                holder.allotbt.visibility = View.VISIBLE
                holder.voidtv.visibility = View.VISIBLE
                holder.followbt.visibility = View.VISIBLE
            }
            2 -> {
                holder.type.setText("已分配")
                holder.allotbt.visibility = View.GONE
                holder.voidtv.visibility = View.GONE
                holder.followbt.visibility = View.GONE
            }
            3 -> {
                holder.type.setText("无效")
                holder.allotbt.visibility = View.GONE
                holder.voidtv.visibility = View.GONE
                holder.followbt.visibility = View.GONE
            }
            else -> {
                holder.type.setText("未知")
                holder.allotbt.visibility = View.GONE
                holder.voidtv.visibility = View.GONE
                holder.followbt.visibility = View.GONE
            }
        }
        // real_estate must be non-null here. Without household, only "region-name" is shown.
        if (list.get(position).household == null) {
            holder.house.setText(
                list.get(position)?.real_estate!!.region_name
                    .toString() + "-" + list.get(position)?.real_estate!!.name
            )
        }
        else {
            // With household, room counts are appended and built_up is cut by toInt, e.g. 2, 1, 1,
            // 89.7 gives "-2室1厅1卫  89㎡".
            holder.house.setText(
                list.get(position)?.real_estate!!.region_name
                    .toString() + "-" + list.get(position)?.real_estate!!.name + "-" + list.get(
                    position
                )?.household?.bedroom + "室"
                        + list.get(position).household?.living_room + "厅"
                        + list.get(position).household!!.toilet.toString() + "卫  " + list.get(position).household!!.built_up
                    .toInt() + "㎡"
            )
        }
        // Both null and empty names show "无".
        if (TextUtils.isEmpty(list.get(position)?.customs_name)) {
            holder.name.setText("无")
        } else {
            holder.name.setText(list.get(position)?.customs_name)
        }
        // Joined by plain concatenation, so a null part shows as "null".
        holder.mantv.setText(
            list.get(position).invite_name + "/" + list.get(position).invite_phone
        )
        holder.phone.setText(list.get(position)?.customs_phone)
        if (TextUtils.isEmpty(list.get(position)?.follow)) {
            holder.message.setText("无")
        } else {
            holder.message.setText(list.get(position)?.follow)
        }
        //拨打电话
        holder.callphonebt.setOnClickListener{ getItemClick?.callphone(position) }
        //跟进
        holder.followbt.setOnClickListener( View.OnClickListener { getItemClick?.followbt(position) })
        //分配客户
        holder.allotbt.setOnClickListener{ getItemClick?.allotbt(position) }
        //设为无效
        holder.voidtv.setOnClickListener{ getItemClick?.allvoid(position) }
        //整项点击
        holder.itemView.setOnClickListener{ getItemClick?.itemclick(position) }

    }

}
