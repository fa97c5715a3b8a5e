/*
 * Shows each ConfigBean.BillsBean bill item as a row with its type name, its amount followed by 元,
 * and a remark line. The list is display-only and has no click handling.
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
import com.example.jiajiale.bean.ConfigBean

class ManageConfigAdapter(var context: Context?, var list:List<ConfigBean.BillsBean>): RecyclerView.Adapter<ManageConfigAdapter.MyViewHolder>() {

    class MyViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        var configtv =item.findViewById<TextView>(R.id.config_tv)
        var configmoney =item.findViewById<TextView>(R.id.config_money)
        var configmess =item.findViewById<TextView>(R.id.config_mess)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(LayoutInflater.from(context).inflate(R.layout.manage_config_adapter_ayout, parent, false))
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.configtv.text=list[position].bills_type_name
        holder.configmoney.text=list[position].amount.toString()+"元"
        // A null or empty remark shows 备注 : 无, so the remark line is never blank. Both branches
        // set the text, so a recycled row never keeps an old remark.
        if(TextUtils.isEmpty(list[position].remark)){
            holder.configmess.text="备注 : 无"
        }else{
            holder.configmess.text="备注 : "+list[position].remark
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
