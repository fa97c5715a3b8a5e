/*
 * Shows a list of UserBean.MerchAdmin entries in two row layouts. getItemViewType maps each entry
 * to type 100 or 200, and onCreateViewHolder inflates the matching layout and holder.
 * onBindViewHolder fills the title, then either shows the row's workbench entries with spacers or
 * shows the promotion count and links. Every tappable view reports the bound position through the
 * getOnClick listener set with setOnClick. The shared number field carries the workbench count
 * only while a type-100 row is being bound.
 */
package com.example.jiajiale.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.example.jiajiale.R
import com.example.jiajiale.bean.UserBean

class MerchAdapter(
    val context: Context?,
    var list: List<UserBean.MerchAdmin>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stays null until setOnClick is called; every click handler calls it with ?., so taps before
     * then do nothing.
     */
    var getonclick: getOnClick? = null

    fun setOnClick(getonclick: getOnClick) {
        this.getonclick = getonclick
    }

    /**
     * Adapter-wide field rather than a local, so it is reset at the start of each type-100 bind
     * and only means something during that bind.
     */
    var number = 0
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType comes from getItemViewType: 100 gets merch_adapter_layout with MyViewHolder,
        // and any other value gets merchpl_adapter_layout with TwoViewHolder.
        return if (viewType == 100) {
            val view =
                LayoutInflater.from(context).inflate(R.layout.merch_adapter_layout, parent, false);
            MyViewHolder(view)
        } else {
            val view =
                LayoutInflater.from(context)
                    .inflate(R.layout.merchpl_adapter_layout, parent, false);
            TwoViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both this and onCreateViewHolder use getItemViewType for the same position, so the
        // holder casts in each branch match the holder that was created.
        when (getItemViewType(position)) {
            100 -> {
                val myholder = holder as MyViewHolder

                myholder.title.text = list[position]?.business_name
                // Without this reset the count would carry over from the previously bound row and
                // no branch of the when below would match once it passed 3.
                number = 0;
                if (list[position].isMerch_workbench) {
                    myholder.stewardmine.visibility = View.VISIBLE;
                    number++
                } else {
                    myholder.stewardmine.visibility = View.GONE
                }
                if (list[position].isRepair_workbench) {
                    myholder.stewardwx.visibility = View.VISIBLE
                    number++
                } else {
                    myholder.stewardwx.visibility = View.GONE
                }
                if (list[position].isClean_workbench) {
                    myholder.stewardbj.visibility = View.VISIBLE
                    number++
                } else {
                    myholder.stewardbj.visibility = View.GONE
                }
                // Spacer views pad the row up to three entries; with no entry the hint is shown
                when (number) {

                    3 -> {
                        myholder.stewardchong.visibility = View.GONE;
                        myholder.stewardchongs.visibility = View.GONE;
                        myholder.nohava.visibility = View.GONE;

                    }
                  0->{
                    myholder.stewardchong.visibility = View.GONE;
                    myholder.stewardchongs.visibility = View.GONE;
                    myholder.nohava.visibility = View.VISIBLE;
                }
                  // One workbench entry shows, so both spacers fill the two empty slots.
                  1->{
                    myholder.stewardchong.visibility = View.VISIBLE;
                    myholder.stewardchongs.visibility = View.VISIBLE;
                    myholder.nohava.visibility = View.GONE;
                }
                  // Example: merch and clean workbenches on, repair off gives number 2, so one
                  // spacer shows, the second spacer is hidden and the hint is hidden.
                  2 -> {
                     myholder.stewardchong.visibility = View.VISIBLE;
                     myholder.stewardchongs.visibility = View.GONE;
                     myholder.nohava.visibility = View.GONE;
                 }
                }
                myholder.stewardmine.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(p0: View?) {
                        // The lambda captures the position from this bind, so the listener
                        // receives that index even if the list later changes without a rebind.
                        getonclick?.itemstewardmine(position)
                    }

                })
                myholder.stewardwx.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(p0: View?) {
                        getonclick?.itemstewardwx(position)
                    }

                })
                myholder.stewardbj.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(p0: View?) {
                        getonclick?.itemstewardbj(position)
                    }

                })
            }
            else -> {

                val twoholder = holder as TwoViewHolder
                twoholder.title.text = list[position]?.business_name
                // The !! throws a NullPointerException when recomm_num is null, so the bean must
                // carry a count for type-200 rows.
                twoholder.spreadnum.text = "已推广: ${list?.get(position)?.recomm_num!!}"
                twoholder.myhome.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(p0: View?) {
                        getonclick?.itemmyhome(position)
                    }

                })
                twoholder.jjlayout.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(p0: View?) {
                        getonclick?.itemjjian(position)
                    }

                })
                twoholder.myclient.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(p0: View?) {
                        getonclick?.itemmyclient(position)
                    }

                })
                twoholder.myrecom.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(p0: View?) {
                        getonclick?.itemmyrecom(position)
                    }

                })

                twoholder.spread.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(p0: View?) {
                        getonclick?.itemspread(position)
                    }

                })
                // The count label has its own callback, separate from the spread entry above.
                twoholder.spreadnum.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(p0: View?) {
                        getonclick?.itemspreadnum(position)
                    }

                })
                twoholder.clewlayout.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(p0: View?) {
                        getonclick?.itemclew(position)
                    }

                })
                twoholder.oldhome.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(p0: View?) {
                        getonclick?.itemoldhome(position)
                    }
                })
            }
        }

    }

    override fun getItemCount(): Int {
        return list.size;
    }

    override fun getItemViewType(position: Int): Int {
        val posd: Int
        // Only a business type of exactly 1 gives the workbench layout (100); every other value
        // gives the promotion layout (200).
        if (list[position].isBusiness_type() == 1) {
            posd = 100
        } else {
            posd = 200
        }
        return posd;
    }

    /**
     * Holds the three workbench entries, the two spacers that pad the row, and the no-entry hint,
     * all toggled in onBindViewHolder.
     */
    class MyViewHolder(itemview: View) : RecyclerView.ViewHolder(itemview) {
        var title: TextView = itemview.findViewById(R.id.steward_title)
        var stewardmine: LinearLayout = itemview.findViewById(R.id.steward_mine)
        var stewardwx: LinearLayout = itemview.findViewById(R.id.stewardwx_mine)
        var stewardbj: LinearLayout = itemview.findViewById(R.id.stewardbj_mine)
        var stewardchong: LinearLayout = itemview.findViewById(R.id.stewardbj_chong)
        var stewardchongs: LinearLayout = itemview.findViewById(R.id.stewardbj_chongs)
        var nohava = itemview.findViewById<TextView>(R.id.mer_nohava)
    }

    class TwoViewHolder(itemview: View) : RecyclerView.ViewHolder(itemview) {

        var title: TextView = itemview.findViewById(R.id.steward_title)
        var myhome: LinearLayout = itemview.findViewById(R.id.steward_myhomes)
        var myclient: LinearLayout = itemview.findViewById(R.id.steward_myclient)
        var myrecom: LinearLayout = itemview.findViewById(R.id.steward_recom)
        var spread: LinearLayout = itemview.findViewById(R.id.steward_spread)
        var clewlayout: LinearLayout = itemview.findViewById(R.id.steward_client)
        var spreadnum: TextView = itemview.findViewById(R.id.steward_number)
        var jjlayout: LinearLayout = itemview.findViewById(R.id.steward_jjlayout)
        var oldhome: LinearLayout = itemview.findViewById(R.id.steward_oldhome)
    }


    /**
     * Each method receives the adapter position of the tapped row. Type-100 rows call
     * itemstewardmine, itemstewardwx and itemstewardbj, and type-200 rows call the other handlers.
     */
    interface getOnClick {
        fun itemmyhome(pos: Int)
        fun itemmyclient(pos: Int)
        fun itemclient(pos: Int)
        fun itemjjian(pos: Int)
        fun itemmyrecom(pos: Int)
        fun itemspread(pos: Int)
        fun itemspreadnum(pos: Int)
        fun itemclew(pos: Int)
        fun itemstewardmine(pos: Int)
        fun itemstewardwx(pos: Int)
        fun itemstewardbj(pos: Int)
        fun itemoldhome(pos: Int)


    }

}
