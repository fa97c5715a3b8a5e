/*
 * Shows a list of FiveTwoBean entries in a RecyclerView, one row per entry with the name, the
 * brand prefixed by "品牌-" and the remark prefixed by "备注-". A tap on a row's delete text is passed
 * to the getItemClick listener as that row's position. The listener is read when the tap happens,
 * so setItemClick can be called before or after rows are bound.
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
import com.example.jiajiale.bean.FiveTwoBean

class FiveTwoAdapter(val context: Context?,var list:List<FiveTwoBean>): RecyclerView.Adapter<FiveTwoAdapter.MyViewHolder>() {
    /**
     * Stays null until setItemClick is called; while it is null, delete taps do nothing because
     * the call below uses a safe call.
     */
    var getitemclik:getItemClick?=null
    fun setItemClick(getitemclik: getItemClick){
        this.getitemclik=getitemclik
    }

    class MyViewHolder(view: View) :RecyclerView.ViewHolder(view) {
        //姓名
        var name=view.findViewById<TextView>(R.id.fiveone_tv)
        //品牌
        var title=view.findViewById<TextView>(R.id.fivetwo_tv)
        //备注
        var mess=view.findViewById<TextView>(R.id.fivethree_tv)
        //删除按钮
        var del=view.findViewById<TextView>(R.id.fivefour_tv)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view=LayoutInflater.from(context).inflate(R.layout.fivetwo_adapter_layout,parent,false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
       return list.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.name.text=list[position].name
        holder.title.text="品牌-"+list[position].brand
        // TextUtils.isEmpty is true for both null and "", so a missing remark shows "备注-无". A desc
        // of "蓝色" shows "备注-蓝色".
        if (TextUtils.isEmpty(list[position].desc)){
            holder.mess.text="备注-无"
        }else{
            holder.mess.text="备注-"+list[position].desc
        }
        //删除
        holder.del.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                // The position is the one captured when this row was bound, so the listener gets
                // an index into list, not the bean itself.
                getitemclik?.Success(position)
            }
        })
    }
    interface getItemClick{
        fun Success(pos:Int)
    }
}
