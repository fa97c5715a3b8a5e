/*
 * Shows a list of WbListBean cleaning records as RecyclerView rows built from bjmanage_layout.
 * onCreateViewHolder inflates a row and wraps it in MyViewHolder, which looks up its child views
 * once. onBindViewHolder then turns each record's stage, clean_record_type, clean_type, evaluate
 * and ident into labels, times, colours and visibility. Taps on the call button or on the whole
 * row go to the getItemClick listener given to setItemClick, and while none is set they do
 * nothing.
 */
package com.example.jiajiale.adapter

import android.annotation.SuppressLint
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

class BjManageAdapter : RecyclerView.Adapter<BjManageAdapter.MyViewHolder> {

    /**
     * The elements may be null, but getItemCount counts all of them, so every element becomes a
     * row.
     */
    var list: List<WbListBean?>
    val context: Context?
    private var getitemclick: getItemClick? = null

    constructor(context: Context?, list: List<WbListBean?>) : super() {
        this.list = list
        this.context = context
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        var view: View = LayoutInflater.from(context).inflate(R.layout.bjmanage_layout, parent, false)
        var viewHolder: MyViewHolder = MyViewHolder(view)
        return viewHolder
    }


    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.title.setText(list?.get(position)?.house_info)
        // Stage sets the status label and which time is shown: 0 is "待分配" and 1 is "待上门", both
        // with create_time_s. 2 is "已开始" and 3 is "已完成", both with arrival_time_s. Any other
        // value, such as 4 or -1, falls to "已拒绝" with create_time_s.
        if (list?.get(position)!!.stage == 0) {
            holder.itemtype.setText("待分配")
            holder.bjtimetv.setText("提交时间:")
            holder.wxtype.setText(list?.get(position)?.create_time_s)
        } else if (list?.get(position) != null && list?.get(position)!!.stage == 1) {
            holder.itemtype.setText("待上门")
            holder.bjtimetv.setText("提交时间:")
            holder.wxtype.setText(list?.get(position)?.create_time_s)
        } else if (list?.get(position) != null && list?.get(position)!!.stage == 2) {
            holder.itemtype.setText("已开始")
            holder.bjtimetv.setText("开始时间:")
            holder.wxtype.setText(list?.get(position)?.arrival_time_s)
        } else if (list?.get(position) != null && list?.get(position)!!.stage == 3) {
            holder.itemtype.setText("已完成")
            holder.bjtimetv.setText("开始时间:")
            holder.wxtype.setText(list?.get(position)?.arrival_time_s)
        } else {
            holder.itemtype.setText("已拒绝")
            holder.bjtimetv.setText("提交时间:")
            holder.wxtype.setText(list?.get(position)?.create_time_s)
        }
        // Only stage 3 shows finish_time_s under "完成时间". Every other stage shows expected_time
        // under "预约时间", or "无" when it is null or empty, since TextUtils.isEmpty is true for both.
        if (list?.get(position) != null && list?.get(position)!!.stage == 3) {
            holder.bjdowntime.setText("完成时间:")
            holder.overtime.setText(list?.get(position)?.finish_time_s)
        } else {
            holder.bjdowntime.setText("预约时间:")
            if (TextUtils.isEmpty(list?.get(position)?.expected_time)) {
                holder.overtime.setText("无")
            } else {
                holder.overtime.setText(list?.get(position)?.expected_time)
            }
        }


        //按清洁记录类型和完成状态控制时间栏显示
        if (list?.get(position)!!.clean_record_type == 0) {
            // Type 0 shows the time row only when stage is 3, and any other type always shows it.
            // For example, type 0 at stage 1 hides it while type 1 at stage 1 shows it. Both
            // branches set visibility because a recycled row keeps whatever the last binding left.
            if (list?.get(position) != null && list?.get(position)!!.stage == 3) {
                holder.downlayout.visibility = View.VISIBLE
            } else {
                holder.downlayout.visibility = View.GONE
            }
        } else {
            holder.downlayout.visibility = View.VISIBLE
        }
        //按清洁记录类型控制用户栏显示
        if (list?.get(position)!!.clean_record_type == 0) {
            holder.downview.visibility = View.GONE
            holder.userlayout.visibility = View.GONE
        } else {
            holder.downview.visibility = View.VISIBLE
            holder.userlayout.visibility = View.VISIBLE
        }

        // Only clean_type 1 reads "日常打扫", and every other value reads "重度清洁".
        if (list?.get(position)!!.clean_type == 1) {
            holder.bjtype.setText("日常打扫")
        } else {
            holder.bjtype.setText("重度清洁")
        }
        // The taker row appears for stages 1 to 3, after someone has taken the job. Stage 0 and
        // the refused stages hide it.
        if (list?.get(position) != null && list?.get(position)!!.stage == 1
            || list?.get(position) != null && list?.get(position)!!.stage == 2
            || list?.get(position) != null && list?.get(position)!!.stage == 3
        ) {
            holder.takerlayout.visibility = View.VISIBLE
            holder.takername.setText(list?.get(position)!!.taker_name)

            // A score of 0 or less hides the stars. A positive score is shown as a rating bar that
            // can't be clicked, so it can't be changed here.
            if (list?.get(position)!!.evaluate > 0) {
                holder.takerfen.visibility = View.VISIBLE
                holder.takerfen.isClickable = false
                holder.takerfen.setStar(list?.get(position)?.evaluate!!)

            } else {
                holder.takerfen.visibility = View.GONE
            }
        } else {
            holder.takerlayout.visibility = View.GONE
        }

        // ident 0, 1 and 2 each get their own colour and one-character label.
        when (list?.get(position)!!.ident) {
            0 -> {
                holder.takertype.setColor(Color.parseColor("#21C79F"))
                holder.takertype.setText("租")
            }
            1 -> {
                holder.takertype.setColor(Color.parseColor("#FF8275"))
                holder.takertype.setText("业")
            }
            2 -> {
                holder.takertype.setColor(Color.parseColor("#3274FC"))
                holder.takertype.setText("管")
            }
        }

        // The uptime view shows area_str. The description falls back to "无" when depict is null or
        // empty.
        holder.uptime.setText(list?.get(position)?.area_str)
        if (TextUtils.isEmpty(list?.get(position)?.depict)) {
            holder.wxmess.setText("无")
        } else {
            holder.wxmess.setText(list?.get(position)?.depict)
        }
        holder.username.setText(list?.get(position)?.customs_name)


        // The lambda keeps the position it was bound with, and the listener is read at tap time.
        // So a listener set after binding still gets the call.
        holder.callphone.setOnClickListener {
            if (getitemclick != null) {
                getitemclick!!.itemcallphone(position)
            }
        }

        holder.itemView.setOnClickListener {

            if (getitemclick != null) {
                getitemclick!!.itemserch(position)
            }
        }
    }


    override fun getItemCount(): Int {

        return list.size
    }

    /**
     * Holds the row's child views so each later binding reuses them without searching the layout
     * again.
     */
    class MyViewHolder : RecyclerView.ViewHolder {
        var title: AlignTextView
        var itemtype: TextView
        var uptime: TextView
        var wxtype: TextView
        var wxmess: TextView
        var overtime: TextView
        var username: TextView
        var callphone: TextView
        var bjtimetv: TextView
        var bjtype: TextView
        var bjdowntime: TextView
        var takerlayout: RelativeLayout
        var takername: TextView
        var takerfen: RatingBars
        var takertype: SleTextButton
        var downlayout: RelativeLayout
        var downview: View
        var userlayout: RelativeLayout

        constructor(itemview: View) : super(itemview) {
            title = itemview.findViewById(R.id.sweep_title)
            itemtype = itemview.findViewById(R.id.sweep_typetv)
            uptime = itemview.findViewById(R.id.sweep_timetv)
            wxtype = itemview.findViewById(R.id.sweep_wxtypetv)
            wxmess = itemview.findViewById(R.id.sweep_messtv)
            overtime = itemview.findViewById(R.id.sweep_overtimetv)
            username = itemview.findViewById(R.id.sweep_name)
            callphone = itemview.findViewById(R.id.sweep_callphone)
            bjtimetv = itemview.findViewById(R.id.bj_timetv)
            bjtype = itemview.findViewById(R.id.bj_cleantype)
            bjdowntime = itemview.findViewById(R.id.bj_downtimetv)
            takerlayout = itemview.findViewById(R.id.wxmanage_takerlayout)
            takername = itemview.findViewById(R.id.wx_takername)
            takerfen = itemview.findViewById(R.id.wx_gradebar)
            takertype = itemview.findViewById(R.id.sweep_taker)
            downlayout = itemview.findViewById(R.id.bjtime_layout)
            downview = itemview.findViewById(R.id.bjsweep_view)
            userlayout = itemview.findViewById(R.id.bjsweep_userlayout)
        }
    }


    /**
     * Both callbacks receive the row position, which is the index into list.
     */
    public interface getItemClick {
        fun itemcallphone(pos: Int)
        fun itemserch(pos: Int)
    }

    /**
     * Replaces any earlier listener, and only the latest one gets callbacks.
     */
    fun setItemClick(getItemClick: getItemClick) {
        this.getitemclick = getItemClick
    }
}
