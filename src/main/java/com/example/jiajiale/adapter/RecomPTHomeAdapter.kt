/*
 * Binds a list of recommendation records into rows that show the recommend time, a status badge,
 * the landlord's name, phone and region, a decoration label and, when a bedroom count is present,
 * a room layout line. onCreateViewHolder inflates the row and MyViewHolder looks up its views
 * once, so onBindViewHolder only writes text, backgrounds and visibility. A host registers a
 * getItemClick through setItemClic or the public field, and each row tap reports that row's
 * position to it.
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
import com.example.jiajiale.bean.UserRecomBean

class RecomPTHomeAdapter(val context: Context?, var list: List<UserRecomBean?>) :
    RecyclerView.Adapter<RecomPTHomeAdapter.MyViewHolder>() {

    /**
     * Stays null until a listener is set; the row click handler uses a safe call, so taps do
     * nothing until then.
     */
    var getitemclick: getItemClick? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val v = LayoutInflater.from(context)
            .inflate(R.layout.ptrecomhome_adapter_layout, parent, false)
        return MyViewHolder(v)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.recomtime.text = "推荐时间:" + list[position]?.create_time_d
        // Status 0 to 3 show under review, following up, negotiating and completed, all on the
        // recomhome_pro background; any other value, including a null record or null status, falls
        // to cancelled on recomhome_nor.
        when {
            list[position]?.status == 0 -> {
                holder.recomtype.text = "审核中"
                holder.recomtype.setBackgroundResource(R.drawable.recomhome_pro)
            }
            list[position]?.status == 1 -> {
                holder.recomtype.text = "跟进中"
                holder.recomtype.setBackgroundResource(R.drawable.recomhome_pro)
            }
            list[position]?.status == 2 -> {
                holder.recomtype.text = "洽谈中"
                holder.recomtype.setBackgroundResource(R.drawable.recomhome_pro)
            }
            list[position]?.status == 3 -> {
                holder.recomtype.text = "已完成"
                holder.recomtype.setBackgroundResource(R.drawable.recomhome_pro)
            }
            else -> {
                holder.recomtype.text = "已取消"
                holder.recomtype.setBackgroundResource(R.drawable.recomhome_nor)
            }
        }
        holder.recomname.text = list[position]?.landlord_name
        holder.recomphone.text = list[position]?.landlord_phone
        holder.recomcity.text = list[position]?.region
        // condition must be non-null here because of the !!, and getcitytype turns it into the
        // decoration label.
        holder.recomcomeid.text =  getcitytype(list[position]?.condition!!)
        list[position]?.bedroom
        // Both branches set visibility because rows are recycled. For example, bedroom 2,
        // living_room 1, toilet 1, kitchen 1 shows 2室1厅1卫1厨, while a bedroom count of 0 hides the
        // whole layout row.
        if (list[position]?.bedroom != 0) {
            holder.hometypelayout.visibility = View.VISIBLE
            holder.recomhometype.text = "" + list[position]?.bedroom + "室" + list[position]?.living_room + "厅" + list[position]?.toilet + "卫" + list[position]?.kitchen + "厨"
        } else {
            holder.hometypelayout.visibility = View.GONE
        }

        // The listener captures the position given to this bind call, so it reports the index the
        // row had when it was last bound.
        holder.itemView.setOnClickListener {
            getitemclick?.onitemclick(position)
        }

    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * 点击事件
     */
    interface getItemClick {
        fun onitemclick(pos: Int)
    }

    fun setItemClic(getitemclick: getItemClick) {
        this.getitemclick = getitemclick
    }

    /**
     * 推荐类型 如精装，简装等
     */
    fun getcitytype(type:Int):String{
        var citytype = ""
        // Codes 1, 2 and 3 map to 精装, 简装 and 毛坯. Any other code keeps the empty default, which
        // leaves the row's label blank.
        when (type) {
            1 -> {
                citytype = "精装"
            }
            2 -> {
                citytype = "简装"
            }
            3 -> {
                citytype = "毛坯"
            }
        }
        return citytype
    }


    /**
     * Each view is resolved once per inflated row so that binding never repeats findViewById. The
     * ids must exist in ptrecomhome_adapter_layout, since the fields are non-null types.
     */
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var recomtime: TextView = itemView.findViewById(R.id.recom_item_time)
        var recomtype: TextView = itemView.findViewById(R.id.recom_item_type)
        var recomname: TextView = itemView.findViewById(R.id.recom_item_name)
        var recomphone: TextView = itemView.findViewById(R.id.recom_item_phone)
        var recomcity: TextView = itemView.findViewById(R.id.recom_item_city)
        var recomcomeid: TextView = itemView.findViewById(R.id.recom_item_comeid)
        var recomhometype: TextView = itemView.findViewById(R.id.recom_item_hometype)
        var hometypelayout: RelativeLayout =
            itemView.findViewById(R.id.recom_item_hometypelayout)
    }
}
