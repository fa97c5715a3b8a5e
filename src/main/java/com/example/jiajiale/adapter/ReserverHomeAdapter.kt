/*
 * Binds a list of reservation records into rows showing a cover image loaded by Glide, the house
 * description, an area and room summary, the deposit and a status label whose colors follow the
 * reservation stage. MyViewHolder fills its view references once per created row. onBindViewHolder
 * rewrites every field and both text colors on each bind, so a recycled row keeps no text or color
 * from its last item. Taps are passed to a getItemClick set through setItemClick with the row
 * position; until one is set, taps are ignored.
 */
package com.example.jiajiale.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.example.jiajiale.R
import com.example.jiajiale.bean.RecovHomeBean
import com.example.jiajiale.view.AlignTextView
import com.example.jiajiale.view.RoundImageView

class ReserverHomeAdapter(val context: Context?, var list: List<RecovHomeBean?>) :
    RecyclerView.Adapter<ReserverHomeAdapter.MyViewHolder>() {
    private var getitemclick: getItemClick? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val v = LayoutInflater.from(context)
            .inflate(R.layout.reserverhome_adapter_layout, parent, false)
        return MyViewHolder(v)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Glide needs a non-null Context, so with a null context the image load is skipped
        // entirely.
        if (null != context) {
            Glide.with(context).load(list[position]?.cover).placeholder(R.drawable.image_loader)
                .into(holder.houseimg)
        }
        holder.housetitle.text = list[position]?.house_info
        // Example: built_up 89, bedroom 3, living_room 2, toilet 1 gives 89m²·3室2厅1卫. The !! makes
        // all four fields required.
        holder.housesize.text =
            "" + list[position]?.built_up!! + "m²·" + list[position]?.bedroom!! + "室" +
                    list[position]?.living_room!! + "厅" + list[position]?.toilet!! + "卫"
        holder.houseprice.text = "预定金 ¥" + list[position]?.deposit
        // Stage 0 splits on deposit_type: 0 shows under review and any other value shows awaiting
        // payment. Stage 1 shows awaiting signing, 2 signed, 3 cancelled and any other value void.
        // Stages 0 to 2 color the price #FA8614 and the label #333333, while 3 and the rest set
        // both to #BBBBBB. The !! here requires a non-null stage, so the later null checks always
        // pass.
        if (list[position]?.stage!! == 0) {
            if (list[position]?.deposit_type!! == 0) {
                holder.housetype.text = "审核中"
            }else{
                holder.housetype.text = "待支付"
            }
            holder.houseprice.setTextColor(Color.parseColor("#FA8614"))
            holder.housetype.setTextColor(Color.parseColor("#333333"))
        } else if (null != list[position] && list[position]?.stage == 1) {
            holder.housetype.text = "待签约"
            holder.houseprice.setTextColor(Color.parseColor("#FA8614"))
            holder.housetype.setTextColor(Color.parseColor("#333333"))
        } else if (null != list[position] && list[position]?.stage == 2) {
            holder.housetype.text = "已签约"
            holder.houseprice.setTextColor(Color.parseColor("#FA8614"))
            holder.housetype.setTextColor(Color.parseColor("#333333"))
        } else if (null != list[position] && list[position]?.stage == 3) {
            holder.housetype.text = "已取消"
            holder.houseprice.setTextColor(Color.parseColor("#BBBBBB"))
            holder.housetype.setTextColor(Color.parseColor("#BBBBBB"))
        } else {
            holder.housetype.text = "已作废"
            holder.houseprice.setTextColor(Color.parseColor("#BBBBBB"))
            holder.housetype.setTextColor(Color.parseColor("#BBBBBB"))
        }
        // Reports the position from this bind, and only when a listener has been set.
        holder.itemView.setOnClickListener {
            if (getitemclick != null) {
                getitemclick?.itemserch(position)
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun setItemClick(getItemClick: getItemClick) {
        this.getitemclick = getItemClick
    }

    interface getItemClick {
        fun itemserch(pos: Int)
    }

    /**
     * Holds the rounded cover image, the aligned title and three text views, each looked up once
     * when the row is inflated.
     */
    class MyViewHolder(itemview: View) : RecyclerView.ViewHolder(itemview) {
        var houseimg: RoundImageView
        var housetitle: AlignTextView
        var housesize: TextView
        var houseprice: TextView
        var housetype: TextView

        init {
            houseimg = itemview.findViewById(R.id.reservehome_img)
            housetitle = itemview.findViewById(R.id.reservehome_title)
            housesize = itemview.findViewById(R.id.reservehome_size)
            houseprice = itemview.findViewById(R.id.reservehome_price)
            housetype = itemview.findViewById(R.id.reservehome_type)
        }
    }

}
