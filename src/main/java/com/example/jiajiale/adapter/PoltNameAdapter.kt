/*
 * Lists PoltNameBean entries with name and address and adds a status label for entries whose
 * status is 0. Only entries with status 1 accept taps; those pass their index to the GetItemClick
 * listener. The isold flag passed at construction decides whether the label may take its text from
 * the entry's tips.
 */
package com.example.jiajiale.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.jiajiale.R
import com.example.jiajiale.bean.PoltNameBean

/**
 * When isold is false the status label always shows the fixed 审核中 text, and any tips are ignored.
 */
class PoltNameAdapter(var context: Context?, var list: List<PoltNameBean>,var isold:Boolean) :
    RecyclerView.Adapter<PoltNameAdapter.MyViewHolder>() {

    var getItemClick: GetItemClick? = null

    interface GetItemClick {
        fun itemclick(pos: Int)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(context).inflate(R.layout.poltname_adapter_layout, parent, false)
        )
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.poltname.setText(list[position]?.getName())
        holder.poltaddress.setText(list[position]?.getAddress())

        // Status 0 shows the label. With isold true, tips "abc" gives "abc" and null tips gives
        // 审核中. Any status other than 0 hides the label.
        if (list[position]?.getStatus() == 0) {
            holder.polttype.visibility = View.VISIBLE
            if (isold){
                // Only null falls back to the fixed text, so an empty tips string is shown as an
                // empty label.
                if (list[position]?.tips==null){
                    holder.polttype.setText("审核中")

                }else{
                    holder.polttype.setText(list[position]?.tips)

                }
            }else{
                holder.polttype.setText("审核中")

            }

        } else {
            // Setting GONE here clears a label left visible by an earlier row bound to this
            // recycled holder.
            holder.polttype.visibility = View.GONE
        }

        // Only status 1 reaches the callback, so a tap on an entry with status 0, 2 or null does
        // nothing.
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val bean = list[position]
                if (bean != null) {
                    if (bean?.getStatus()==1){
                        getItemClick?.itemclick(position)

                    }
                }
            }
        })
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var poltname: TextView = view.findViewById(R.id.polt_name)
        var poltaddress: TextView = view.findViewById(R.id.polt_address)
        var polttype: TextView = view.findViewById(R.id.polt_notype)
    }

    /**
     * Stores a single listener, and a later call replaces it.
     */
    fun SetItemClick(getItemClick: GetItemClick) {
        this.getItemClick = getItemClick
    }

}
