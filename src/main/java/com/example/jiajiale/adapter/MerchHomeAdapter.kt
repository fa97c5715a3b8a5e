/*
 * Lists MerchAllBean groups, showing each group's name, address and total room count. Each row
 * nests a RecyclerView driven by MerchHomeTwoAdapter over that group's housebig list. Taps in the
 * nested list come back through getSourItemClick with the outer row position added.
 */
package com.example.jiajiale.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.example.jiajiale.R
import com.example.jiajiale.bean.MerchAllBean

class MerchHomeAdapter(
    val context: Context?,
    var list: List<MerchAllBean>,
    val topname: String
) : RecyclerView.Adapter<MerchHomeAdapter.MyViewHolder>() {

    /**
     * Null until setSourItemClick is called, so nested taps are dropped before then.
     */
    var getsourItemClick: getSourItemClick? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.merch_homeone_layout, parent, false);
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.hometitle.text = list[position].housingname
        holder.homeaddress.text = list[position].addressname
        // Sums housesmil sizes over every housebig entry. For example, entries with 3 and 2 rooms
        // show "(共5间)". The !! throws if an entry is null.
        var sizeone = 0
        var sizeone1 = list[position].housebig.size
        for (i in 0 until sizeone1) {
            sizeone += list[position].housebig[i]!!.housesmil.size
        }
        holder.homenum.text = "(共${sizeone}间)"

        list[position].getHousebig()
        val mData: List<MerchAllBean.HouseBig> = list[position].housebig
        // A fresh nested adapter is built on each bind, and topname is passed through unchanged.
        val twoAdapter = MerchHomeTwoAdapter(context, mData, topname)
        // Vertical scrolling is turned off so the nested list does not scroll inside the outer
        // list.
        holder.homerv.layoutManager = object : LinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        holder.homerv.adapter = twoAdapter
        twoAdapter.setmerItemClick(object : MerchHomeTwoAdapter.GetOnPosClick {
            override fun getposition(pos: Int, old: Int) {
                // Passes the outer row position first, then the inner pos and old values exactly
                // as received.
                getsourItemClick?.getposition(position, pos, old)
            }

        })
    }

    fun setSourItemClick(getsourItemClick: getSourItemClick) {
        this.getsourItemClick = getsourItemClick
    }

    interface getSourItemClick {
        fun getposition(pos: Int, old: Int, nesold: Int)
    }

    class MyViewHolder(itemview: View) : RecyclerView.ViewHolder(itemview) {
        var hometitle: TextView = itemview.findViewById(R.id.merch_hometitle)
        var homenum: TextView = itemview.findViewById(R.id.merch_homenum)
        var homeaddress: TextView = itemview.findViewById(R.id.merch_homeaddress)
        var homerv: RecyclerView = itemview.findViewById(R.id.merch_homerv)
    }

    override fun getItemCount(): Int {
        return list.size;
    }
}
