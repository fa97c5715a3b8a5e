/*
 * Binds each LandLeaseBean into a row showing the house cover image, title, a size and layout
 * line, up to three tag labels, the price and a status badge. All of this comes from the bean's
 * nested house object except the badge, which is chosen from the bean's own status. Tapping a row
 * calls itemserch on the listener given to setItemClick, with the position captured when the row
 * was bound.
 */
package com.example.jiajiale.adapter

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.jiajiale.R
import com.example.jiajiale.bean.LandLeaseBean
import com.example.jiajiale.view.AlignTextView
import com.example.jiajiale.view.RoundImageView
import android.widget.TextView

class LandLeaseAdapter(
    val context: Context?,
    var list: List<LandLeaseBean>

) : RecyclerView.Adapter<LandLeaseAdapter.MyViewHolder>() {

    private var getitemclick: getItemClick? = null

    class MyViewHolder(itemview: View) : RecyclerView.ViewHolder(itemview) {
        var houseimg: RoundImageView = itemview.findViewById(R.id.homelist_img)
        var housetitle: AlignTextView = itemview.findViewById(R.id.homelist_title)
        var housesize: TextView = itemview.findViewById(R.id.homelist_size)
        var lableone: TextView = itemview.findViewById(R.id.home_lableone)
        var labletwo: TextView = itemview.findViewById(R.id.home_labletwo)
        var lablethree: TextView = itemview.findViewById(R.id.home_lablethree)
        var houseprice: TextView = itemview.findViewById(R.id.homelist_price)
        var housestatu: TextView = itemview.findViewById(R.id.house_statu)
    }

    interface getItemClick {

        fun itemserch(pos: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.landlease_adapter_layout, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // The cover is loaded only when context is non-null; Glide shows image_loader until the
        // load finishes.
        context?.let {
            Glide.with(it).load(list.get(position)?.house?.cover).placeholder(R.drawable.image_loader).into(holder.houseimg);
        }

        holder.housetitle.setText(list.get(position)?.house?.house_info_all)
        // Joins the area and room counts with fixed suffixes, e.g. built_up 80, bedroom 2,
        // living_room 1, toilet 1 gives "80m²·2室1厅1卫".
        holder.housesize.setText(list.get(position)?.house?.built_up?.toString() + "m²" + "·" + list.get(
            position
        )?.house?.bedroom.toString() + "室" + list.get(position)?.house?.living_room.toString() + "厅" + list.get(
            position
        )?.house?.toilet.toString() + "卫");

        // TextUtils.isEmpty treats null as empty, so a missing house or label hides all three tag
        // views.
        if (!TextUtils.isEmpty(list.get(position)?.house?.label)) {
            // Spaces are removed before splitting on commas, so "a, b" yields ["a","b"] and two
            // tags. A non-empty string always splits into at least one piece.
            val split = list.get(position)?.house?.label?.replace(" ", "")?.split(",")
            val datass = split?.toList()
            // Each branch sets all three visibilities because holders are reused between rows with
            // different tag counts.
            if (datass != null && datass.size == 1) {
                holder.lableone.visibility = View.VISIBLE
                holder.labletwo.visibility = View.GONE
                holder.lablethree.visibility = View.GONE
                holder.lableone.text = datass[0].toString()
            } else if (datass != null && datass.size == 2) {
                holder.lableone.visibility = View.VISIBLE
                holder.labletwo.visibility = View.VISIBLE
                holder.lablethree.visibility = View.GONE
                holder.lableone.text = datass[0].toString()
                holder.labletwo.text = datass[1].toString()
            } else {
                // Reached only with three or more pieces; the first three are shown and any
                // further pieces are not displayed.
                holder.lableone.visibility = View.VISIBLE
                holder.labletwo.visibility = View.VISIBLE
                holder.lablethree.visibility = View.VISIBLE
                holder.lableone.text = split?.get(0).toString()
                holder.labletwo.text = split?.get(1).toString()
                holder.lablethree.text = split?.get(2).toString()
            }

        } else {
            holder.lableone.visibility = View.GONE
            holder.labletwo.visibility = View.GONE
            holder.lablethree.visibility = View.GONE
        }

        holder.houseprice.text = list.get(position)?.house?.price.toString()

        // Status 1 gets white text on login_botton_bg; 2 through 5 share #BBBBBB text on
        // bill_not_bg and differ only in label. Any other value, including null, falls to else and
        // leaves the text, color and background from the holder's previous bind.
        when (list[position]?.status ?: null) {
            1 -> {
                holder.housestatu.text = "待签约"
                holder.housestatu.setTextColor(Color.parseColor("#FFFFFF"))
                holder.housestatu.setBackgroundResource(R.drawable.login_botton_bg)
            }
            2 -> {
                holder.housestatu.text = "已完成"
                holder.housestatu.setTextColor(Color.parseColor("#BBBBBB"))
                holder.housestatu.setBackgroundResource(R.drawable.bill_not_bg)
            }
            3 -> {
                holder.housestatu.text = "已取消"
                holder.housestatu.setTextColor(Color.parseColor("#BBBBBB"))
                holder.housestatu.setBackgroundResource(R.drawable.bill_not_bg)
            }
            4 -> {
                holder.housestatu.text = "已逾期"
                holder.housestatu.setTextColor(Color.parseColor("#BBBBBB"))
                holder.housestatu.setBackgroundResource(R.drawable.bill_not_bg)
            }
            5 -> {
                holder.housestatu.text = "已退房"
                holder.housestatu.setTextColor(Color.parseColor("#BBBBBB"))
                holder.housestatu.setBackgroundResource(R.drawable.bill_not_bg)
            }
            else -> {}
        }
        // position is fixed at bind time, while the listener is looked up at tap time, so
        // setItemClick also takes effect for rows already bound.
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
     * Replaces any earlier listener, since only one is kept.
     */
    fun setItemClick(getItemClick: getItemClick) {
        this.getitemclick = getItemClick
    }
}
