/*
 * Shows a list of titled entries, each with a check box whose state is copied from the entry's
 * isIscheck flag on every bind. A row tap is reported as its position to the getItemClick listener
 * set through setItemClick. The adapter never changes isIscheck itself, so a checked state changes
 * only when the list data changes and the row is rebound.
 */
package com.example.jiajiale.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.jiajiale.R
import com.example.jiajiale.bean.FiveBean

class FiveOneAdapter(
    val context: Context?,
    var list: List<FiveBean>,
) : RecyclerView.Adapter<FiveOneAdapter.MyViewHolder>() {


    /**
     * Null until setItemClick is called; taps are ignored while it is null.
     */
    var getitemclik: getItemClick? = null

    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
       var checktok: CheckBox
        var title: TextView

        init {
            checktok= view.findViewById(R.id.fiveone_check)
            title = view.findViewById(R.id.fiveone_tv)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.fiveone_adapter_layout, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
      // The check state is set on every bind, so a recycled row shows its own entry's state rather
      // than the previous one's.
      holder.checktok.isChecked=list[position].isIscheck
       holder.title.text=list[position].title
        holder.itemView.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                if(getitemclik!=null){
                    // Success receives the position captured at bind time.
                    getitemclik?.Success(position)
                }
            }
        })

    }

    override fun getItemCount(): Int {
        return list.size
    }

    interface getItemClick {
        fun Success(pos: Int)
    }

    /**
     * Replaces any previously set listener.
     */
    fun setItemClick(getitemclik: getItemClick){
        this.getitemclik=getitemclik
    }


}
