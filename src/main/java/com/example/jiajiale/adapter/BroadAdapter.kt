/*
 * Binds a list of BroadBean records into RecyclerView rows inflated from broad_item_view. Each row
 * shows the submission time, status text, customer name and phone, address, remark and an optional
 * district/house line. Only rows whose stage is 1 or 2 also show the bottom block with the amount
 * and payment state. Each bind sets a visible or empty value for every field it touches, so
 * recycled holders do not keep an earlier row's content. A row click passes the bound position to
 * the listener registered through setItemClick.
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
import com.example.jiajiale.bean.BroadBean

/**
 * The adapter reads list on each bind and never notifies itself, so a caller that replaces list
 * must also refresh the adapter.
 */
class BroadAdapter(var context: Context?,var list: List<BroadBean>):RecyclerView.Adapter<BroadAdapter.MyViewHolder>() {
    /**
     * This stays null until setItemClick is called, and until then row clicks do nothing.
     */
    var getitemclick: getItemClick? = null
    interface getItemClick{
        fun itemck(pos:Int)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view= LayoutInflater.from(context).inflate(R.layout.broad_item_view,parent,false)
        return MyViewHolder(view)
    }
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // The time is shown only when create_time has exactly six entries, and only the first five
        // are used. Each part goes through toInt with no zero padding, so a minute value of 3
        // prints as "3", not "03".
        if(list[position].create_time!=null&&list[position].create_time!!.size==6){
            holder.creattime.text="提交时间："+list[position].create_time!![0].toInt()+"-"+list[position].create_time!![1].toInt()+"-"+list[position].create_time!![2].toInt()+"  "+list[position].create_time!![3].toInt()+":"+list[position].create_time!![4].toInt()
        }else{
            // This is cleared so a recycled holder does not show the previous row's time.
            holder.creattime.text=""
        }
        holder.itemstatus.text=list[position].stage_str
        // Stages 1 and 2 run identical branches. Any other stage hides both the bottom layout and
        // the extra view.
        when(list[position].stage){
            1->{
                holder.botlayout.visibility=View.VISIBLE
                holder.itemview.visibility=View.VISIBLE
                holder.money.text= "订单金额："+list[position].bills_amount+"元"
                // Only pay_status 0 gets the unpaid label and red color. Every other value is
                // shown as paid in grey.
                if(list[position].pay_status==0){
                    holder.paytype.text="未支付"
                    holder.paytype.setTextColor(Color.parseColor("#EE3032"))
                }else{
                    holder.paytype.text="已支付"
                    holder.paytype.setTextColor(Color.parseColor("#BBBBBB"))
                }
            }
            2->{
                holder.botlayout.visibility=View.VISIBLE
                holder.itemview.visibility=View.VISIBLE
                holder.money.text= "订单金额："+list[position].bills_amount+"元"
                if(list[position].pay_status==0){
                    holder.paytype.text="未支付"
                    holder.paytype.setTextColor(Color.parseColor("#EE3032"))
                }else{
                    holder.paytype.text="已支付"
                    holder.paytype.setTextColor(Color.parseColor("#BBBBBB"))
                }
            }
            else->{
                // Both views must be hidden here because a holder last bound to a stage 1 or 2 row
                // would otherwise keep them visible.
                holder.botlayout.visibility=View.GONE
                holder.itemview.visibility=View.GONE
            }
        }
        holder.username.text=list[position].customs_name+"-"+list[position].customs_phone
        // The check is true for both null and empty, and in either case the whole plot layout is
        // hidden.
        if (TextUtils.isEmpty(list[position].house_record)) {
            holder.plotlayout.visibility=View.GONE
        } else {
            holder.plotlayout.visibility=View.VISIBLE
            holder.plotname.text=list[position].district+"-"+list[position].house_record
        }
        holder.address.text=list[position].address
        if(TextUtils.isEmpty(list[position].remark)){
            // An empty or null remark shows "无" instead of a blank field.
            holder.remark.text="无"
        }else{
            holder.remark.text=list[position].remark
        }
        // The listener captures position at bind time.
        holder.itemView.setOnClickListener{
            getitemclick?.itemck(position)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }
    /**
     * Looks up each child view once per holder, and the views are reused across binds.
     */
    class MyViewHolder(view: View):RecyclerView.ViewHolder(view){
        var creattime:TextView=view.findViewById(R.id.broad_time)
        var itemstatus: TextView =view.findViewById(R.id.broad_status)
        var username: TextView =view.findViewById(R.id.broad_name)
        var address: TextView =view.findViewById(R.id.broad_address)
        var remark: TextView =view.findViewById(R.id.broad_mark)
        var itemview:View=view.findViewById(R.id.broad_view)
        var botlayout: RelativeLayout =view.findViewById(R.id.broad_botlayout)
        var money: TextView =view.findViewById(R.id.broad_money)
        var paytype: TextView =view.findViewById(R.id.broad_paytype)
        var plotname: TextView =view.findViewById(R.id.broad_plot)
        var plotlayout: RelativeLayout =view.findViewById(R.id.plot_layout)
    }
    fun setItemClick(getitemclick: getItemClick){
        this.getitemclick=getitemclick
    }
}
