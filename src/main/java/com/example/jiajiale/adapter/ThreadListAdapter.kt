/*
 * Binds a list of ExaListBean records into rows showing the time, status, house, customer name,
 * phone and follow text. onCreateViewHolder inflates a row and MyViewHolder looks up its views
 * once. onBindViewHolder then fills them from list[position]. Each row's status chooses a label
 * and which action buttons appear. Taps on the call, follow, allot, void buttons and on the row
 * itself go through the single getItemClick callback, together with the bound position.
 */
package com.example.jiajiale.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.example.jiajiale.R
import com.example.jiajiale.bean.ExaListBean

/**
 * The list is only read by index and never changed here. When isman is false, each row shows the
 * invite name/phone block. When it is true, that block is hidden.
 */
class ThreadListAdapter(
    var context: Context?,
    var list: List<ExaListBean>,
    var isman: Boolean
) : RecyclerView.Adapter<ThreadListAdapter.MyViewHolder>() {

    /**
     * Looks up all twelve views once per inflated row, so rebinding a recycled row only sets text,
     * visibility and listeners.
     */
    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var time: TextView = view.findViewById(R.id.thread_time)
        var type: TextView = view.findViewById(R.id.thread_type)
        var house: TextView = view.findViewById(R.id.thread_houseall)
        var name: TextView = view.findViewById(R.id.thread_name)
        var phone: TextView = view.findViewById(R.id.thread_phone)
        var message: TextView = view.findViewById(R.id.thread_mess)
        var callphonebt: TextView = view.findViewById(R.id.thread_call)
        var followbt: TextView = view.findViewById(R.id.thread_follow)
        var allotbt: TextView = view.findViewById(R.id.thread_allot)
        var voidtv: TextView = view.findViewById(R.id.thread_void)
        var manlayout: RelativeLayout = view.findViewById(R.id.thread_manlayout)
        var mantv: TextView = view.findViewById(R.id.thread_man)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView =
            LayoutInflater.from(context).inflate(R.layout.thread_adapter_layout, parent, false)
        return MyViewHolder(itemView)
    }

    /**
     * Every visible field and button listener is reset on each bind, because a recycled holder
     * still carries whatever the previous row left in it.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Joins create_date and create_time with two spaces, e.g. a date, "  ", then a time.
        holder.time.text = list[position]?.create_date.toString() + "  " + list[position]?.create_time.toString()
        // Each branch sets all three action buttons explicitly. If it did not, a row reused after
        // a status-2 row would keep its allot and void buttons visible.
        when(list[position]?.status){
            1->{
                holder.type.text = "待跟进"
                holder.allotbt.visibility = View.GONE
                holder.voidtv.visibility = View.GONE
                holder.followbt.visibility = View.VISIBLE
            }
            // Status 2 is the only status that shows the allot and void buttons. Status 1 shows
            // only the follow button.
            2 -> {
                holder.type.text ="待分配"
                holder.allotbt.visibility = View.VISIBLE
                holder.voidtv.visibility = View.VISIBLE
                holder.followbt.visibility = View.VISIBLE
            }
            3 -> {
                holder.type.text ="已分配"
                holder.allotbt.visibility = View.GONE
                holder.voidtv.visibility = View.GONE
                holder.followbt.visibility = View.GONE
            }
            4 -> {
                holder.type.text ="无效"
                holder.allotbt.visibility = View.GONE
                holder.voidtv.visibility = View.GONE
                holder.followbt.visibility = View.GONE
            }

            else -> {
                holder.type.text ="未知"
                holder.allotbt.visibility = View.GONE
                holder.voidtv.visibility = View.GONE
                holder.followbt.visibility = View.GONE
            }
        }
        holder.house.text = list[position]?.house_info
        // TextUtils.isEmpty treats both null and "" as empty, so either case shows the placeholder
        // text.
        if (TextUtils.isEmpty(list[position]?.customs_name)) {
            holder.name.text = "无"
        } else {
            holder.name.text = list[position]?.customs_name
        }
        // Both branches set visibility, so a recycled row always matches the current isman value.
        if (!isman) {
            holder.manlayout.visibility = View.VISIBLE
            holder.mantv.text = list[position].invite_name + "/" + list[position].invite_phone
        }else{
            holder.manlayout.visibility = View.GONE
        }
        holder.phone.text = list[position]?.customs_phone
        if (TextUtils.isEmpty(list[position]?.follow)) {
            holder.message.text = "无"
        } else {
            holder.message.text = list[position]?.follow
        }
        // Each listener passes the position captured at bind time. If no callback has been set,
        // the tap does nothing.
        holder.callphonebt.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                getItemClick?.callphone(position)
            }
        })
        holder.followbt.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                getItemClick?.followbt(position)
            }
        })
        holder.allotbt.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                getItemClick?.allotbt(position)
            }
        })
        holder.voidtv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                getItemClick?.allvoid(position)
            }
        })
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                getItemClick?.itemclick(position)
            }
        })
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Has one method per tappable element. Each receives the row position, which the receiver uses
     * to index its own copy of the list.
     */
    interface GetItemClick {
        //老板拨打电话
        fun callphone(pos: Int)

        //老板跟进
        fun followbt(pos: Int)

        //分配客户
        fun allotbt(pos: Int)

        //作废客户
        fun allvoid(pos: Int)

        //进到详情
        fun itemclick(pos: Int)
    }

    /**
     * Stays null until SetItemClick is called. Listeners read it when tapped, so setting it after
     * rows are bound still takes effect.
     */
    var getItemClick: GetItemClick? = null

    fun SetItemClick(getItemClick: GetItemClick) {
        this.getItemClick = getItemClick
    }


}
