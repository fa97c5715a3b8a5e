/*
 * Binds ExaListBean records into exalist_adapter_layout rows of a RecyclerView, showing the record
 * id, a two-state status badge, house, customer, price, rent price, rent period and manager. It
 * follows the same create, bind and count cycle as ExaHomeListAdapter. MyViewHolder caches the
 * row's views, and onBindViewHolder fills them from list at the given position. Taps go to the
 * GetItemClick registered through SetItemClick.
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

class ExaListAdapter(
    var context: Context?,
    var list: List<ExaListBean>
) :
    RecyclerView.Adapter<ExaListAdapter.MyViewHolder>() {
    var getItemClick: GetItemClick? = null

    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var exaleaseid: TextView = view.findViewById(R.id.exa_leaseid);
        var exatype: TextView = view.findViewById(R.id.exa_type);
        var exahouse: TextView = view.findViewById(R.id.exa_houseall);
        var exaname: TextView = view.findViewById(R.id.exa_username);
        var exaprice: TextView = view.findViewById(R.id.exa_price);
        var examoney: TextView = view.findViewById(R.id.exa_money);
        var exatime: TextView = view.findViewById(R.id.exa_date);
        var examerch: TextView = view.findViewById(R.id.exa_merch);

    }
    interface GetItemClick {
        fun setpos(pos: Int)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        var view = LayoutInflater.from(context).inflate(R.layout.exalist_adapter_layout, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.exaleaseid.text=list.get(position)?.id.toString()
        // Only status 0 gets white text on recomhome_pro with 待审核. Every other value, including a
        // null status, falls to the grey 已驳回 badge, so each bind sets the badge one way or the
        // other.
        if (list.get(position)?.status == 0) {
            holder.exatype.text="待审核"
            holder.exatype.setTextColor(Color.parseColor("#FFFFFF"));
            holder.exatype.setBackgroundResource(R.drawable.recomhome_pro);
        } else {
            holder.exatype.text="已驳回"
            holder.exatype.setTextColor(Color.parseColor("#BBBBBB"));
            holder.exatype.setBackgroundResource(R.drawable.recomhome_nors);
        }
        holder.exahouse.text=list.get(position)?.house_info
        holder.exaname.text=list.get(position)?.customs_name+"/"+list.get(position)?.customs_phone
        holder.exaprice.text=list.get(position)?.price.toString()
        holder.examoney.text=list.get(position)?.rent_price.toString()
        // Shows the rent period as rent_begin and rent_end joined by 至.
        holder.exatime.text=list.get(position)?.rent_begin+"至"+list.get(position)?.rent_end
        // A null or empty manager name falls back to 暂无.
        if (TextUtils.isEmpty(list.get(position)?.manager_name)) {
            holder.examerch.text="暂无"
        } else {
            holder.examerch.text = list.get(position)?.manager_name
        }
        // Forwards the bind-time position to the listener; with no listener set, the safe call
        // makes a tap a no-op.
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
