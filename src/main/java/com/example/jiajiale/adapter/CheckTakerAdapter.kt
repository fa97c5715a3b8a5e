/*
 * Shows WbTakerBean users as a single-choice list where the row whose index equals number is
 * highlighted. A click on a row only reports its position to the listener set through getOnclick.
 * Changing the highlight is up to the caller, which calls setPos and then refreshes the adapter.
 * The adapter never updates number or redraws by itself.
 */
package com.example.jiajiale.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.jiajiale.R
import com.example.jiajiale.bean.WbTakerBean
import com.freddy.silhouette.widget.layout.SleRelativeLayout

class CheckTakerAdapter (var context: Context?, var list: List<WbTakerBean>) : RecyclerView.Adapter<CheckTakerAdapter.MyViewHolder>(){
    var setonclick: setOnClick? = null
    /**
     * The default of 100 leaves every row unhighlighted, unless the list has more than 100 items,
     * in which case row 100 is highlighted.
     */
    var number: Int =100 //默认选中位置
     interface setOnClick{
         fun item(pos :Int)
     }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        var view = LayoutInflater.from(context).inflate(R.layout.check_taker_layout, parent, false)
        return MyViewHolder(view)
    }
    /**
     * This only stores the index. Rows are repainted after the caller notifies the adapter.
     */
    fun setPos(number:Int){
        this.number=number
    }
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        //单选设置
       if(number==position){
           holder.takerlayout.setBackgroundColor(Color.parseColor("#FA8614"))
           holder.username.setTextColor(Color.parseColor("#FFFFFF"))
           holder.userphone.setTextColor(Color.parseColor("#FFFFFF"))
        }else{
           holder.takerlayout.setBackgroundColor(Color.parseColor("#F8F8F8"))
           holder.username.setTextColor(Color.parseColor("#666666"))
           holder.userphone.setTextColor(Color.parseColor("#666666"))
       }
        holder.username.text=list[position].username
        holder.userphone.text=list[position].phone
        // The click passes the position but does not change the selection.
        holder.itemView.setOnClickListener{
            setonclick?.item(position)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class MyViewHolder(item: View) :RecyclerView.ViewHolder(item) {
        var username: TextView=item.findViewById(R.id.username)
        var userphone: TextView =item.findViewById(R.id.userphone)
        var takerlayout: SleRelativeLayout =item.findViewById(R.id.taker_layout)
    }
    fun getOnclick(setonclick: setOnClick){
        this.setonclick=setonclick
    }
}
