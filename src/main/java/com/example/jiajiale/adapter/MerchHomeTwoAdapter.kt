/*
 * Shows a list of house groups as rows. Each row has a code label and a nested three-column grid,
 * filled by MerchHomeThreeAdapter from that group's housesmil list, with topname passed through. A
 * tap inside a grid is passed outward: the inner adapter reports its own index, and this adapter
 * forwards it with the outer row position to the GetOnPosClick listener set through
 * setmerItemClick. If no listener is set, taps are ignored.
 */
package com.example.jiajiale.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.example.jiajiale.R
import com.example.jiajiale.bean.MerchAllBean

class MerchHomeTwoAdapter(val context: Context?, var list: List<MerchAllBean.HouseBig>, val topname:String) :
    RecyclerView.Adapter<MerchHomeTwoAdapter.MyViewHolder>() {
    var getonItemClick: GetOnPosClick? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflate = LayoutInflater.from(context).inflate(R.layout.merch_hometwo_layout,parent,false)
        return MyViewHolder(inflate)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val itemmer = list.get(position)
        holder.homecode.text = itemmer.housecode
        // A new inner adapter is built on every bind, so a recycled row always shows the current
        // group's cells and no stale ones.
        val merchHomeThreeAdapter = MerchHomeThreeAdapter(context, list[position].housesmil,topname)
        // Nested grid must not scroll on its own inside the outer list
        holder.homerv.layoutManager = object :GridLayoutManager(context,3){
            override fun canScrollHorizontally(): Boolean {
                return false
            }

            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        holder.homerv.adapter = merchHomeThreeAdapter
        // Whatever index the inner adapter reports for a tap arrives here as old.
        merchHomeThreeAdapter.setOnItemClick(object :MerchHomeThreeAdapter.getOnItemClick{
            override fun getitempos(old: Int) {
                // The outer position is the one captured when the row was bound. A tap in row 1
                // calls getposition(1, old).
                getonItemClick?.getposition(position,old)
            }
        })
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Looks up the code label and the nested grid once per inflated row, so binding only sets
     * their contents.
     */
    class MyViewHolder(itemview: View) : RecyclerView.ViewHolder(itemview) {
        var homecode: TextView
        var homerv: RecyclerView

        init {
            homecode = itemview.findViewById(R.id.merch_homecode)
            homerv = itemview.findViewById(R.id.merch_homeitemrv)

        }
    }
    fun setmerItemClick(getonposclick: GetOnPosClick){
        getonItemClick = getonposclick
    }
    interface GetOnPosClick{
        fun getposition(pos: Int,old:Int)
    }
}
