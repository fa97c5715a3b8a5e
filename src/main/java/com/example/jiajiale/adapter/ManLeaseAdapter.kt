/*
 * Binds ManLeaseBean lease records into man_lease_layout rows for a RecyclerView, in one of two
 * modes that isbill fixes at construction. ViewHolder looks up the row's views once, and
 * onBindViewHolder fills them from the record at that position. Row taps go to the getItemClick
 * callback that the host registers through setItemClick.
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
import com.example.jiajiale.bean.ManLeaseBean
import com.freddy.silhouette.widget.button.SleTextButton

class ManLeaseAdapter(var context: Context?, var list:List<ManLeaseBean>,var isbill:Boolean): RecyclerView.Adapter<ManLeaseAdapter.ViewHolder>() {
    /**
     * Stays null until setItemClick is called, and the safe call in the click listener ignores
     * taps until then.
     */
    var getitemclick:getItemClick?=null
    interface getItemClick{
        fun success(pos:Int)
    }
    class ViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        var leasetime =item.findViewById<TextView>(R.id.manage_time)
        var leasetype =item.findViewById<TextView>(R.id.manage_type)
        var leasecode =item.findViewById<TextView>(R.id.manage_code)
        var leasenum =item.findViewById<TextView>(R.id.manage_num)
        var username =item.findViewById<TextView>(R.id.manage_username)
        var leaseprice =item.findViewById<TextView>(R.id.manage_price)
        var overtime =item.findViewById<TextView>(R.id.manage_overtime)
        var takername =item.findViewById<TextView>(R.id.manage_takername)
        var overlayout =item.findViewById<RelativeLayout>(R.id.manage_overlayout)
        var codelayout =item.findViewById<RelativeLayout>(R.id.manage_codelayout)
        var leasetui =item.findViewById<SleTextButton>(R.id.manage_tui)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.man_lease_layout, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.leasetime.text=list[position]?.rent_begin+"至"+list[position]?.rent_end
        // Bill mode hides the code row and takes the status text from the bill flag, while the
        // other mode shows the id, the sign date and the tui button. Since isbill never changes
        // within one adapter, every row takes the same branch.
        if(isbill){
            holder.codelayout.visibility=View.GONE
            if(list[position].isShow_bills){
                holder.leasetype.text=list[position].bills_status_str
            }else{
                holder.leasetype.text=list[position].status_str
            }
        }else{
            holder.codelayout.visibility=View.VISIBLE
            holder.leasetype.text=list[position].status_str
            holder.leasecode.text=list[position].id.toString()
            // Every visibility is set in both branches because a recycled holder keeps whatever
            // the previous row left. A null or empty sign_date hides the whole sign-date row.
            if(TextUtils.isEmpty(list[position].sign_date)){
                holder.overlayout.visibility=View.GONE
            }else{
                holder.overlayout.visibility=View.VISIBLE
                holder.overtime.text=list[position].sign_date
            }
            if(list[position].popularize==1){
                holder.leasetui.visibility=View.VISIBLE
            }else{
                holder.leasetui.visibility=View.GONE
            }
        }
        // Any lease_type other than 0 gets the electronic-contract label, not just 1.
        if(list[position].lease_type==0){
            holder.leasenum.text="纸质合同"
        }else{
            holder.leasenum.text="电子合同"
        }
        holder.username.text=list[position].customs_name
        holder.leaseprice.text=list[position].rent_price.toString()
        holder.takername.text=list[position].manager_name
        // Reports the position this holder was bound at, so the host can index the same list with
        // it.
        holder.itemView.setOnClickListener{
            getitemclick?.success(position)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }
    fun setItemClick(getitemclick:getItemClick){
        this@ManLeaseAdapter.getitemclick=getitemclick
    }
}
