/*
 * Binds a list of ExaHomeBean records into RecyclerView rows, one exahomelist_adapter_layout per
 * row, showing a stage badge plus house, customer, price, deposit, dates, manager and remark text.
 * RecyclerView calls onCreateViewHolder to inflate a row and cache its TextViews in MyViewHolder.
 * It then calls onBindViewHolder to fill those views for a position, and getItemCount, which takes
 * its size from the list given to the constructor. Row taps pass the bound position to a
 * GetItemClick set through SetItemClick; until one is set, taps do nothing.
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
import com.example.jiajiale.bean.ExaHomeBean

class ExaHomeListAdapter(
    var context: Context?,
    var list: List<ExaHomeBean>
) :
    RecyclerView.Adapter<ExaHomeListAdapter.MyViewHolder>() {
    /**
     * Listener for row taps; while it is null, onClick's safe call skips the callback.
     */
    var getItemClick: GetItemClick? = null

    /**
     * Looks each TextView up once when the row is created, so binding a recycled row needs no
     * further findViewById calls.
     */
    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var exatype: TextView = view.findViewById(R.id.exa_type);
        var exahouse: TextView = view.findViewById(R.id.exa_houseall);
        var exaname: TextView = view.findViewById(R.id.exa_username);
        var exaprice: TextView = view.findViewById(R.id.exa_price);
        var examoney: TextView = view.findViewById(R.id.exa_money);
        var exatime: TextView = view.findViewById(R.id.exa_date);
        var examerch: TextView = view.findViewById(R.id.exa_merch);
        var examark: TextView = view.findViewById(R.id.exa_mark);
        var exacattime: TextView = view.findViewById(R.id.exa_time);

    }
    interface GetItemClick {
        fun setpos(pos: Int)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // still supplies the layout params.
        var view = LayoutInflater.from(context).inflate(R.layout.exahomelist_adapter_layout, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Stage picks the badge text and style. Stage 0 gets white text on recomhome_pro, and
        // stages 1 to 4 get grey #BBBBBB text on recomhome_nors, each with its own label. Any
        // other stage matches no branch and leaves the badge as it was before this bind.
        when(list.get(position)?.stage){

            0 ->{
                holder.exatype.text="待支付"
                holder.exatype.setTextColor(Color.parseColor("#FFFFFF"));
                holder.exatype.setBackgroundResource(R.drawable.recomhome_pro);

            }
            1 ->{
                holder.exatype.text="待签约"
                holder.exatype.setTextColor(Color.parseColor("#BBBBBB"));
                holder.exatype.setBackgroundResource(R.drawable.recomhome_nors);

            }
            2 ->{
                holder.exatype.text="已签约"
                holder.exatype.setTextColor(Color.parseColor("#BBBBBB"));
                holder.exatype.setBackgroundResource(R.drawable.recomhome_nors);

            }
            3 ->{
                holder.exatype.text="已驳回"
                holder.exatype.setTextColor(Color.parseColor("#BBBBBB"));
                holder.exatype.setBackgroundResource(R.drawable.recomhome_nors);

            }
            4 ->{
                holder.exatype.text="已作废"
                holder.exatype.setTextColor(Color.parseColor("#BBBBBB"));
                holder.exatype.setBackgroundResource(R.drawable.recomhome_nors);

            }
        }
        // Joins the date part and the hour part with two spaces.
        holder.exacattime.text=list.get(position)?.create_time_d+"  "+list.get(position)?.create_time_h
        holder.exahouse.text=list.get(position)?.house_info
        // Shows the customer as name/phone.
        holder.exaname.text=list.get(position)?.customs_name+"/"+list.get(position)?.customs_phone
        holder.exaprice.text=list.get(position)?.price.toString()
        holder.examoney.text=list.get(position)?.deposit.toString()
        holder.exatime.text=list.get(position)?.latest_sign
        // A null or empty manager name shows 暂无 instead.
        if (TextUtils.isEmpty(list.get(position)?.manager_name)) {
            holder.examerch.text="暂无"
        } else {
            holder.examerch.text = list.get(position)?.manager_name
        }
        // A null or empty deposit remark shows 无 instead.
        if (TextUtils.isEmpty(list.get(position)?.deposit_remark)) {
            holder.examark.text="无"
        } else {
            holder.examark.text = list.get(position)?.deposit_remark
        }
        // Captures the position at bind time and hands it to the callback, which can use it to
        // index into list.
        holder.itemView.setOnClickListener(object :View.OnClickListener{
            override fun onClick(p0: View?) {
                getItemClick?.setpos(position)
            }

        });
    }

    override fun getItemCount(): Int {
        return list.size
    }
    /**
     * 设置item点击回调
     */
    fun SetItemClick(getItemClick: GetItemClick) {
        this.getItemClick = getItemClick
    }
}
