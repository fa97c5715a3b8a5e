/*
 * Shows a list of RemarkBean entries as rows whose remark panel expands when the row is tapped.
 * onBindViewHolder fills each row and wires its clicks. Detail and save clicks go out through the
 * GetDetail callback given to SetDetail, which gets the row position and, on save, the edited
 * text. The adapter itself never writes edits back into list.
 */
package com.example.jiajiale.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.example.jiajiale.R
import com.example.jiajiale.bean.RemarkBean
import com.example.jiajiale.view.UMExpandLayout

class MarkMangerAdapter (var context: Context?, var list: List<RemarkBean>) :RecyclerView.Adapter<MarkMangerAdapter.MyViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        var view = LayoutInflater.from(context).inflate(R.layout.mark_adapter_layout,parent,false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Every bind resets the arrow and collapses the panel, so a recycled holder does not keep
        // another row's expanded state.
        holder.markicon.setImageResource(R.drawable.chore_right)
        holder.localname.setText(list.get(position).title)
        holder.markume.initExpand(false)

        //店铺详情
        holder.localdetail.setOnClickListener {
            // If SetDetail was never called, getdetail is null and the click does nothing.
            getdetail?.getdetial(position)
        }
        //点击ume动画
        holder.itemView.setOnClickListener {
            // The arrow is chosen from the state before toggling: an expanded row gets the right
            // arrow because it is about to collapse.
            if (holder.markume.isExpand){
                holder.markicon.setImageResource(R.drawable.chore_right)
            }else{
                holder.markicon.setImageResource(R.drawable.jiantou_down)
            }
            holder.markume.toggleExpand()
        }

        //保存备注
        holder.marksave.setOnClickListener {
            getdetail?.getsavamess(position,holder.markedit.text.toString())
        }
        // This runs on every bind, so text that was typed but not saved is replaced by the stored
        // content when the row is rebound.
        holder.markedit.setText(list.get(position).content)
    }

    override fun getItemCount(): Int {
      return  list.size
    }
    /**
     * Stays null until SetDetail is called.
     */
    var getdetail: GetDetail?=null
    fun SetDetail(getdetail: GetDetail){
        this.getdetail=getdetail
    }
    interface GetDetail{
        fun getdetial(pos:Int)
        fun getsavamess(pos:Int,mark:String)
    }
    class MyViewHolder (view: View) : RecyclerView.ViewHolder(view){
        var localname: TextView = view.findViewById<TextView>(R.id.local_name)
        var localdetail: TextView = view.findViewById<TextView>(R.id.local_detail)
        var markume: UMExpandLayout = view.findViewById<UMExpandLayout>(R.id.mark_ume)
        var markedit: EditText = view.findViewById<EditText>(R.id.mark_message)
        var markicon: ImageView =view.findViewById<ImageView>(R.id.local_icon)
        var marksave: TextView = view.findViewById<TextView>(R.id.mark_save);
    }
}
