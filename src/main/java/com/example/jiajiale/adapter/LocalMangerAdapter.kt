/*
 * Shows a list of PoltNameBean names, one row per element. Taps on each row's detail view are
 * reported to an optional GetDetail listener along with the row position.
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

class LocalMangerAdapter(var context: Context?,var list: List<PoltNameBean>) : RecyclerView.Adapter<LocalMangerAdapter.MyViewHolder>() {
    interface GetDetail{
        fun getdetial(pos:Int)
    }
    /**
     * Null until SetDetail is called, and until then detail taps are ignored.
     */
    var getdetail:GetDetail?=null
    fun SetDetail(getdetail:GetDetail){
        this.getdetail=getdetail
    }
    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var localname:TextView=view.findViewById(R.id.local_name)
        var localdetail:TextView=view.findViewById(R.id.local_detail)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
       var view=LayoutInflater.from(context).inflate(R.layout.localadd_adapter_layout,parent,false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.localname.text=list[position].name
        // Only the detail view is clickable, not the whole row. The position passed on is the one
        // this holder was bound with.
        holder.localdetail.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                getdetail?.getdetial(position)
            }
        })
    }

    override fun getItemCount(): Int {
        return list.size
    }

}
