/*
 * Shows a log list in which each row carries a time line, a notice text, a nested list, an
 * optional image and an optional manager link. onBindViewHolder builds a fresh LooknerAdapter from
 * the row's meta_obj for the nested RecyclerView. It then shows or hides the image and manager
 * areas based on the row data. Taps on the image and on the manager text go to the getOnClick
 * listener set through setOnClick.
 */
package com.example.jiajiale.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.jiajiale.R
import com.example.jiajiale.bean.LookLogBean

class LookLogAdapter(val context: Context?,var list: List<LookLogBean>) : RecyclerView.Adapter<LookLogAdapter.MyViewHolder>() {
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var creattime:TextView=itemView.findViewById(R.id.landlook_creattime)
        var creattype:TextView=itemView.findViewById(R.id.landlook_creattype)
        var messrv:RecyclerView=itemView.findViewById(R.id.landlook_rv)
        var imglayout:RelativeLayout=itemView.findViewById(R.id.landlook_imglayout)
        var landimg:ImageView=itemView.findViewById(R.id.landlook_img)
        var managerlayout:RelativeLayout=itemView.findViewById(R.id.landlook_managerlayout)
        var managertv:TextView=itemView.findViewById(R.id.landlook_manager)
    }
    /**
     * Reassigned on every bind, so it ends up referring to the nested adapter of the row bound
     * last.
     */
    var adapterner:LooknerAdapter?=null
    var getonclick: getOnClick?=null
    interface getOnClick{
        fun imgclick(pos:Int)
        fun managerclick(pos: Int)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view=LayoutInflater.from(context).inflate(R.layout.landlook_adapter_layout,parent,false)
        return MyViewHolder(view)
    }
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // The date and time parts are joined with two spaces.
        holder.creattime.text=list[position].create_time_d+"  "+list[position].create_time_s
        holder.creattype.text=list[position].follow_notic
        // Vertical scrolling is turned off on the nested list, so it does not scroll on its own
        // inside the row.
        holder.messrv.layoutManager=object : LinearLayoutManager(context){
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        adapterner=LooknerAdapter(context,list[position].meta_obj)
        holder.messrv.adapter=adapterner
        // Visibility is set in both branches because holders are reused. Only the first file's
        // file_ico is loaded.
        if(list[position].files_list!=null&&list[position].files_list.size>0){
            holder.imglayout.visibility=View.VISIBLE
            if (context != null) {
                Glide.with(context).load(list[position].files_list[0].file_ico).placeholder(R.drawable.image_loader)
                    .into(holder.landimg)
            }
        }else{
            holder.imglayout.visibility=View.GONE
        }
        // The manager area is shown only when manager_phone is non-null and non-empty.
        if(list[position].manager_phone!=null&&!TextUtils.isEmpty(list[position].manager_phone)){
            holder.managerlayout.visibility=View.VISIBLE
        }else{
            holder.managerlayout.visibility=View.GONE
        }
        holder.landimg.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Does nothing until setOnClick has supplied a listener.
                getonclick?.imgclick(position)
            }
        })
        holder.managertv.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                getonclick?.managerclick(position)
            }
        })

    }

    override fun getItemCount(): Int {
      return  list.size
    }
    fun setOnClick(getonclick:getOnClick){
        this.getonclick=getonclick
    }
}
