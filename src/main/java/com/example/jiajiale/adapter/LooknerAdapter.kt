/*
 * Renders the meta_obj entries of a log row, one row per MetaObjBean, writing the k text with " :"
 * appended and then the v text.
 */
package com.example.jiajiale.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.jiajiale.R
import com.example.jiajiale.bean.LookLogBean

class LooknerAdapter(val context: Context?, var list: List<LookLogBean.MetaObjBean>) : RecyclerView.Adapter<LooknerAdapter.MyViewHolder>() {

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var looknerkey:TextView=itemView.findViewById(R.id.lookner_key)
        var looknervalue:TextView=itemView.findViewById(R.id.lookner_value)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view=LayoutInflater.from(context).inflate(R.layout.landlookner_adapter_layout,parent,false)
        return MyViewHolder(view)
    }
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.looknerkey.text=list[position].k+" :"
        // TextUtils.isEmpty is true for both null and an empty string, so either case shows the
        // fixed text 无 instead of a blank value. For example, v = "" gives 无 and v = "12" gives
        // 12.
        if(TextUtils.isEmpty(list[position].v)){
            holder.looknervalue.text="无"
        }else{
            holder.looknervalue.text=list[position].v
        }
    }
    override fun getItemCount(): Int {
       return list.size
    }
}
