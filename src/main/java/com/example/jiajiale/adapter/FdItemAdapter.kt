/*
 * Fills bill rows in one of two modes chosen by the isold flag given at construction. With isold
 * true a row shows a numbered period, its date range (a rent-free range takes priority), a
 * rent-free badge parsed from a value whose last character is the unit, a monthly price and a
 * payment count. With isold false the same views show a numbered cycle, a base price and a fee
 * turned into a whole-number percentage. Rows are inflated through the given LeaseFiveFragment's
 * context, and no click handling is attached.
 */
package com.example.jiajiale.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.jiajiale.R
import com.example.jiajiale.bean.Bill
import com.example.jiajiale.fragment.LeaseFiveFragment
import java.math.BigDecimal

/**
 * list is read by position on every bind; isold decides which labels and values each row gets.
 */
class FdItemAdapter(
    var context: LeaseFiveFragment,
    var list: List<Bill>,
    var isold: Boolean,
) : RecyclerView.Adapter<FdItemAdapter.MyViewHolder>() {


    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val itemcode: TextView = view.findViewById(R.id.bill_code)
        val itemtime: TextView = view.findViewById(R.id.bill_codetv)
        val itemprice: TextView = view.findViewById(R.id.billmoney_edit)
        val itempay: TextView = view.findViewById(R.id.bill_paytv)
        val itemlayout: RelativeLayout = view.findViewById(R.id.bill_yselayout)
        val moneyleft: TextView = view.findViewById(R.id.billmoney_tv)
        val payleft: TextView = view.findViewById(R.id.bill_payleft)
        val billday: TextView = view.findViewById(R.id.bill_day)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(context.context)
            .inflate(R.layout.fditem_adapter_layout, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Labels are numbered from 1, so position 0 shows 账期1 here and 周期1 in the other branch.
        if (isold) {
            holder.itemcode.text = "账期${position + 1}"
            holder.moneyleft.text = "月租金"
            holder.payleft.text = "付款方式"
            // When rentfree_start is set, it and rentfree_end replace the regular start/end range.
            if (TextUtils.isEmpty(list[position].rentfree_start)) {
                holder.itemtime.text = "${list[position].start} 至 ${list[position].end}"
            } else {
                holder.itemtime.text =
                    "${list[position].rentfree_start} 至 ${list[position].rentfree_end}"
            }
            val vfree = list[position].rentfree_val
            // The badge layout is shown only when rentfree_val is neither null nor empty. Every
            // path sets its visibility, so a recycled row never keeps a stale badge.
            if (!TextUtils.isEmpty(vfree)) {
                holder.itemlayout.visibility = View.VISIBLE
                // The last character of the value is its unit: d = days, a = amount, m = months
                val s = vfree.substring(0, vfree.length - 1)
                val ss = vfree.substring(vfree.length - 1, vfree.length)
                val rent_free_type = list[position].rentfree_type
                var titleFree = ""
                // Types other than 2 and 3 give an empty prefix, so the badge text then starts
                // with "-".
                when (rent_free_type) {
                    2 -> titleFree = "账期内"
                    3 -> titleFree = "跟随账期"
                    else -> titleFree = ""
                }
                // Only the units d, a and m write billday.
                when (ss) {
                    "d" -> holder.billday.text =
                        titleFree + "-" + s + "天"
                    "a" -> holder.billday.text =
                        titleFree + "-" + s + "元"
                    "m" -> holder.billday.text =
                        titleFree + "-" + s + "月"
                }
            } else {
                holder.itemlayout.visibility = View.GONE
            }
            holder.itemprice.text = "${list[position].price}元"
            holder.itempay.text = "付${list[position].pay4once}"
        } else {
            holder.itemcode.text = "周期${position + 1}"
            holder.moneyleft.text = "基准租金价格"
            holder.payleft.text = "服务费比例"
            // The rent-free badge is never shown in this mode.
            holder.itemlayout.visibility = View.GONE
            holder.itemtime.text = "${list[position].start} 至 ${list[position].end}"
            holder.itemprice.text = "${list[position].price}元"
            // Scaling the value's decimal text with BigDecimal avoids binary rounding. In double
            // arithmetic, 0.29 * 100 gives 28.999999999999996, which truncates to 28; here it
            // gives 29. toLong then drops any remaining fraction, so 0.125 shows as 12%.
            val bgf = BigDecimal(list[position].fee.toString())
            val bb = BigDecimal(100.toString())
            holder.itempay.text = "${bgf.multiply(bb).toLong()}%"
        }


    }

    override fun getItemCount(): Int {
        return list.size
    }

}
