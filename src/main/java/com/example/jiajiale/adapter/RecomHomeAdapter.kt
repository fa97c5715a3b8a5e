/*
 * Renders a list of UserRecomBean records as recommendation cards in a RecyclerView.
 * onCreateViewHolder inflates recomhome_adapter_layout, and MyViewHolder looks up the card's seven
 * TextViews once per inflated view. onBindViewHolder then fills them from list[position], turning
 * the status and commission codes into fixed labels and the decoration code into text through
 * getcitytype. Taps on a card go, with the bound position, to the getItemClick set through
 * setItemClic; if none is set, taps do nothing.
 */
package com.example.jiajiale.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.example.jiajiale.R
import com.example.jiajiale.bean.UserRecomBean

class RecomHomeAdapter:RecyclerView.Adapter<RecomHomeAdapter.MyViewHolder> {
     /**
      * Used only to obtain the LayoutInflater in onCreateViewHolder.
      */
     val context:Context?
     var list:List<UserRecomBean>

    constructor(context: Context?, list: List<UserRecomBean>) : super() {
        this.context = context
        this.list = list
    }




    /**
     * Statuses 0, 1 and 2 share the in-progress background and dashed commission lines, and only
     * status 3 shows commission_amount.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.recomtime.text="推荐时间:"+list[position].create_time_d
        if (list[position].status==0){
            holder.recomtype.text="审核中"
            holder.recomtype.setBackgroundResource(R.drawable.recomhome_pro)
            holder.recommoney.text="佣金金额：--"
            holder.recommoneytype.text="佣金状态：--"
        }else if (list[position].status==1){
            holder.recomtype.text="跟进中"
            holder.recomtype.setBackgroundResource(R.drawable.recomhome_pro)
            holder.recommoney.text="佣金金额：--"
            holder.recommoneytype.text="佣金状态：--"
        }else if (list[position].status==2){
            holder.recomtype.text="洽谈中"
            holder.recomtype.setBackgroundResource(R.drawable.recomhome_pro)
            holder.recommoney.text="佣金金额：--"
            holder.recommoneytype.text="佣金状态：--"
        }else if(list[position].status==3){
            holder.recomtype.text="已完成"
            holder.recomtype.setBackgroundResource(R.drawable.recomhome_pro)
            holder.recommoney.text="佣金金额："+list[position].commission_amount
            if (list[position].commission_status==0){
                holder.recommoneytype.text="佣金状态：审核中"
            }else if (list[position].commission_status==1){
                holder.recommoneytype.text="佣金状态：已完成"
            }else if (list[position].commission_status==2){
                holder.recommoneytype.text="佣金状态：已拒绝"
            }


        }else{
            holder.recomtype.text="已取消"
            holder.recomtype.setBackgroundResource(R.drawable.recomhome_nor)
            holder.recommoney.text="佣金金额：--"
            holder.recommoneytype.text="佣金状态：--"
        }
        holder.recomname.text=list[position].landlord_name
        holder.recomphone.text=list[position].landlord_phone


        // A bedroom count of 0 means the card shows only region and decoration. Otherwise the room
        // breakdown is appended, so 2, 1, 1 and 1 give "2室1厅1卫1厨".
        if (list[position].bedroom!=0){
            holder.recommess.text="区域:"+list[position].region+"  "+"装修情况:"+getcitytype(list[position].condition)+"  "+
                    "室厅厨卫:"+list[position].bedroom+"室"+list[position].living_room+"厅"+list[position].toilet+"卫"+list[position].kitchen+"厨"
        }else{
            holder.recommess.text="区域:"+list[position].region+"  "+"装修情况:"+getcitytype(list[position].condition)
        }


        // The listener captures the position from this bind and forwards it only when a callback
        // has been registered.
        holder.itemView.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                getitemclick?.onitemclick(position)
            }

        })



    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Each view is resolved once when the holder is created, so later binds reuse these references
     * instead of searching the item tree again.
     */
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var recomtime:TextView=itemView.findViewById(R.id.recom_item_time)
        var recomtype:TextView=itemView.findViewById(R.id.recom_item_type)
        var recomname:TextView=itemView.findViewById(R.id.recom_item_name)
        var recomphone:TextView=itemView.findViewById(R.id.recom_item_phone)
        var recommess:TextView=itemView.findViewById(R.id.recom_item_mess)
        var recommoney:TextView=itemView.findViewById(R.id.recom_item_money)
        var recommoneytype:TextView=itemView.findViewById(R.id.recom_item_moneytype)


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // The parent is passed so the root gets its layout params, and attachToRoot is false
        // because RecyclerView adds the view itself.
        val view=LayoutInflater.from(context).inflate(R.layout.recomhome_adapter_layout,parent,false)
        return MyViewHolder(view)
    }


    /**
     * Decoration codes 1, 2 and 3 map to their labels, and any other code returns an empty string.
     * In that case the card text ends right after the "装修情况:" prefix.
     */
    fun getcitytype(type:Int):String{
        var types:String=""
        when(type){
            1->types="精装"
            2->types="简装"
            3->types="毛坯"
        }


        return types
    }

    interface getItemClick{
        fun onitemclick(pos: Int)
    }

    /**
     * This stays null until setItemClic is called, and the click handler checks for that with a
     * safe call.
     */
    var getitemclick: getItemClick?=null

     fun setItemClic(getitemclick: getItemClick){
        this.getitemclick=getitemclick

    }

}
