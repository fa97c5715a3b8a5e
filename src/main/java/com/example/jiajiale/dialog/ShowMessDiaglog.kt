/*
 * Shows a centered, full-width message dialog whose title, message and two button labels come from
 * the constructor, each with a default. onCreateView inflates the layout and sizes the window;
 * onViewCreated then fills in the texts, hides buttons according to shownumber and wires up the
 * clicks. Taps and dismissal are reported through the getOnclick listener stored by setOnclick;
 * with no listener set, they only close the dialog.
 */
package com.example.jiajiale.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.example.jiajiale.R

class ShowMessDiaglog(var title:String= "温馨提示", var mess:String= "温馨提示", var cancel:String="取消", var success:String="确定",var shownumber:Int=0) : DialogFragment(), View.OnClickListener {

    /**
     * Root view from onCreateView; onViewCreated looks up every child through it.
     */
    var inflate: View? = null
    var getonclick: getOnclick? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied in onCreate because the style must be set before the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.Dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        inflate = inflater.inflate(R.layout.showmess_dialog, container, false)
        // The dialog already exists here, so its window can be made transparent, unpadded,
        // centered and screen-wide.
        val win = dialog?.window
        win?.setBackgroundDrawableResource(R.color.transparent)
        win?.decorView?.setPadding(0,0,0,0)
        val attributes = win?.attributes
        attributes?.gravity = Gravity.CENTER
        attributes?.width  = ViewGroup.LayoutParams.MATCH_PARENT
        attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Writing the attributes back is what applies the new gravity and size.
        win?.attributes = attributes
        return inflate
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val showmess_title = inflate?.findViewById<TextView>(R.id.showmess_title)
        val showmessMess = inflate?.findViewById<TextView>(R.id.showmess_mess)
        val showmess_cancel = inflate?.findViewById<TextView>(R.id.bankcancel_dialog)
        val showmess_success = inflate?.findViewById<TextView>(R.id.bankconfirm_dialog)
        val viewone = inflate?.findViewById<View>(R.id.view_one)
        val viewtwo = inflate?.findViewById<View>(R.id.view_two)
        showmess_title?.text = title
        showmessMess?.text = mess
        showmess_cancel?.text = cancel
        showmess_success?.text = success
        // 1: only the confirm button is shown; 2: no buttons are shown
        when(shownumber){
            1->{
                showmess_cancel?.visibility=View.GONE
                viewtwo?.visibility=View.GONE
            }
            2->{
                showmess_cancel?.visibility=View.GONE
                showmess_success?.visibility =View.GONE
                viewone?.visibility=View.GONE
                viewtwo?.visibility=View.GONE
            }
        }
        showmess_cancel?.setOnClickListener(this)
        showmess_success?.setOnClickListener(this)
        // Ties onCancel to the dialog's dismissal as well as to the cancel button.
        dialog?.setOnDismissListener {
            getonclick?.onCancel()
            this@ShowMessDiaglog.dismiss()
        }
    }

    override fun onClick(v: View) {
        // Matches the tapped view by identity against the buttons found again in the root view;
        // any other view is ignored.
        when (v) {
            view!!.findViewById<TextView>(R.id.bankcancel_dialog) -> {
                getonclick?.onCancel()
                this@ShowMessDiaglog.dismiss()
            }
            view!!.findViewById<TextView>(R.id.bankconfirm_dialog) -> {
                getonclick?.onSuccess()
                this@ShowMessDiaglog.dismiss()
            }
        }
    }

    fun setOnclick(getonclick: getOnclick) {
        this.getonclick = getonclick
    }

    interface getOnclick {
        fun onSuccess()
        fun onCancel()
    }

}
