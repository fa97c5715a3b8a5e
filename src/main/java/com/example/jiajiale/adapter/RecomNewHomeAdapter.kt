/*
 * Renders a list of RecomNewBean records as recommendation cards, using
 * recomnewhome_adapter_layout with eight TextViews. onBindViewHolder reads list[position] to build
 * the date from the first three create_time elements and to map stage and commission.status to
 * labels. It also shows the customer, property and layout details, with a placeholder when
 * household is absent. Taps go to the getItemClick registered through setItemClic, with the bound
 * position. getcitytype maps decoration codes but is not called by this adapter's binding.
 */
package com.example.jiajiale.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.example.jiajiale.R
import com.example.jiajiale.bean.RecomNewBean

class RecomNewHomeAdapter: RecyclerView.Adapter<RecomNewHomeAdapter.MyViewHolder> {
    /**
     * Used only to obtain the LayoutInflater for new item views.
     */
    val context: Context?
    var list:List<RecomNewBean>

    constructor(context: Context?, list: List<RecomNewBean>) : super() {
        this.context = context
        this.list = list
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // attachToRoot is false because RecyclerView attaches the inflated view itself.
        val view = LayoutInflater.from(context).inflate(R.layout.recomnewhome_adapter_layout, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // create_time must hold at least three elements, and they are joined with hyphens in index
        // order.
        holder.recomtime.text="推荐时间 : "+list[position].create_time[0]+"-"+list[position].create_time[1]+"-"+list[position].create_time[2]
        // Stages run from 1 to 4, and any other value, including 0, falls through to the cancelled
        // branch.
        if (list[position].stage==1){
            holder.recomtype.text="审核中"
            holder.recomtype.setBackgroundResource(R.drawable.recomhome_pro)
            holder.recommoney.text="佣金金额：--"
            holder.recommoneytype.text="佣金状态：--"
        }else if (list[position].stage==2){
            holder.recomtype.text="跟进中"
            holder.recomtype.setBackgroundResource(R.drawable.recomhome_pro)
            holder.recommoney.text="佣金金额：--"
            holder.recommoneytype.text="佣金状态：--"
        }else if (list[position].stage==3){
            holder.recomtype.text="待签约"
            holder.recomtype.setBackgroundResource(R.drawable.recomhome_pro)
            holder.recommoney.text="佣金金额：--"
            holder.recommoneytype.text="佣金状态：--"

        }else if (list[position].stage==4){
            //已完成
            holder.recomtype.text="已完成"
            holder.recomtype.setBackgroundResource(R.drawable.recomhome_pro)
            // Only stage 4 reads the nested commission object. An amount is shown only when
            // commission.status is 1, and it gets a "元" suffix.
            if (list[position].commission.status==0){
                holder.recommoneytype.text="佣金状态：审核中"
                holder.recommoney.text="佣金金额：--"
            }else if (list[position].commission.status==1){
                holder.recommoneytype.text="佣金状态：已完成"
                holder.recommoney.text="佣金金额："+list[position].commission.cms_price+"元"

            }else if (list[position].commission.status==2){
                holder.recommoneytype.text="佣金状态：已拒绝"
                holder.recommoney.text="佣金金额：--"
            }

        }else{
            //已取消
            holder.recomtype.text="已取消"
            holder.recomtype.setBackgroundResource(R.drawable.recomhome_nor)
            holder.recommoney.text="佣金金额：--"
            holder.recommoneytype.text="佣金状态：--"
        }



        holder.recomname.text=list[position].customs_name
        holder.recomphone.text=list[position].customs_phone
        holder.recomsold.text=list[position].real_estate_name

        // When household is null, the card shows "无户型信息" instead of building the layout string.
        if (list[position]?.household==null){
            holder.recomsize.text="无户型信息"
        }else{
            // built_up is truncated by toInt, so 89.7 is shown as "89㎡". For example, 3 bedrooms,
            // 2 living rooms and 1 toilet give "3室2厅1卫  89㎡".
            holder.recomsize.text=list[position]?.household?.bedroom.toString()+"室"+list[position]?.household?.living_room+"厅"+
                    list[position]?.household?.toilet+"卫"+"  "+list[position]?.household?.built_up?.toInt().toString()+"㎡"
        }

        // The click callback receives the position captured at bind time and runs only if a
        // listener was registered.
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
     * Includes recomsold and recomsize, which the other recommendation card does not have.
     */
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var recomtime:TextView=itemView.findViewById(R.id.recom_item_time)
        var recomtype:TextView=itemView.findViewById(R.id.recom_item_type)
        var recomname:TextView=itemView.findViewById(R.id.recom_item_name)
        var recomphone:TextView=itemView.findViewById(R.id.recom_item_phone)
        var recomsold:TextView=itemView.findViewById(R.id.recom_item_sold)
        var recomsize:TextView=itemView.findViewById(R.id.recom_item_size)
        var recommoney:TextView=itemView.findViewById(R.id.recom_item_money)
        var recommoneytype:TextView=itemView.findViewById(R.id.recom_item_moneytype)
    }

    interface getItemClick {
        fun onitemclick(pos: Int)
    }

    /**
     * This stays null until setItemClic stores a callback.
     */
    var getitemclick: getItemClick?=null

    fun setItemClic(getitemclick: getItemClick){
        this.getitemclick=getitemclick

    }


    /**
     * Codes 1, 2 and 3 map to decoration labels, and any other code yields an empty string.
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


}
