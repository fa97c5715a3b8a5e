/*
 * Binds editable rows from a list of WriNetBean into name, title, count, unit and remark views. It
 * reports title taps and every change to the count or remark text back through one getItemClick
 * callback. The owner of that callback is expected to store the edited values by the position it
 * receives.
 */
package com.example.jiajiale.adapter

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.example.jiajiale.R
import com.example.jiajiale.bean.WriNetBean
import com.example.jiajiale.view.AmountEditText
import com.freddy.silhouette.widget.button.SleTextButton

/**
 * data is read by index only. The row count does not come from its size.
 */
class WriNetAdapter(var context: Context, var data: List<WriNetBean>) :
    RecyclerView.Adapter<WriNetAdapter.MyViewHolder>() {

    /**
     * Caches the five row views. countedit is an AmountEditText and titletv is a SleTextButton.
     */
    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var nametv = view.findViewById<TextView>(R.id.wri_name)
        var titletv = view.findViewById<SleTextButton>(R.id.wri_title)
        var countedit = view.findViewById<AmountEditText>(R.id.wri_cout)
        var unittv = view.findViewById<TextView>(R.id.wri_unit)
        var remark = view.findViewById<EditText>(R.id.wri_edit)


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView =
            LayoutInflater.from(context).inflate(R.layout.wrinet_adapter_layout, parent, false)
        return MyViewHolder(itemView)
    }

    /**
     * Copies the bean's n, t, v, u and r fields into the name, title, count, unit and remark
     * views, in that order.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.nametv.text = data[position].n
        holder.titletv.text = data[position].t
        holder.countedit.setText(data[position].v)
        holder.unittv.text = data[position].u
        holder.remark.setText(data[position].r)
        // A title tap forwards the position captured when the row was bound.
        holder.titletv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                getitemclick?.success(position)
            }
        })
        // On each change, reports the whole current text (not just the changed span), along with
        // holder.adapterPosition read at the moment of the change. That position is
        // RecyclerView.NO_POSITION (-1) when the holder is not bound to a row.
        holder.countedit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                var pos = holder.adapterPosition

                getitemclick?.itemedit(p0.toString(), pos)
            }

            override fun afterTextChanged(p0: Editable?) {

            }

        })
        // Works the same way as the count watcher, but reports the remark text through itemremark.
        holder.remark.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                var pos = holder.adapterPosition

                getitemclick?.itemremark(p0.toString(), pos)
            }

            override fun afterTextChanged(p0: Editable?) {

            }

        })

    }

    /**
     * success handles title taps. itemedit and itemremark receive the new count or remark text and
     * the row position.
     */
    interface getItemClick {
        fun success(pos: Int)
        fun itemedit(title: String, pos: Int)
        fun itemremark(title: String, pos: Int)

    }

    /**
     * Stays null until setItemClick is called. Until then, all taps and edits are ignored.
     */
    var getitemclick: getItemClick? = null
    fun setItemClick(getitemclick: getItemClick) {
        this.getitemclick = getitemclick
    }

    /**
     * The row count is fixed at six, so binding reads data[0] through data[5] whatever data.size
     * is.
     */
    override fun getItemCount(): Int {
        return 6
    }
}
