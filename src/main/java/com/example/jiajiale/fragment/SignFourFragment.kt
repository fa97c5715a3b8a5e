/*
 * Collects the fourth step of a sign form: a delivery method (three options), a delivery procedure
 * (three options), a fee text, a force-majeure choice (two options) and a free-text note. Each
 * choice is held in an int field where 10 means nothing has been picked yet; click handling in
 * onClick keeps the checkboxes and these fields in step. checknext validates the fields in a fixed
 * order, copies them into fourdata and jfdata, and hands the result to the getData callback. When
 * isupdata is set, onViewCreated first fills the widgets and fields from signdata.
 */
package com.example.jiajiale.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentTransaction
import com.example.jiajiale.R
import com.example.jiajiale.activity.OldSignActivity
import com.example.jiajiale.base.BaseFragment
import com.example.jiajiale.bean.OldSignBean
import com.example.jiajiale.dialog.AddNumFragment

/**
 * isupdata selects pre-filling from signdata in onViewCreated; signdata is only read, and results
 * go out through getdata rather than back into it.
 */
class SignFourFragment(val isupdata:Boolean, val signdata: OldSignBean.TabBean.FourBean?) : BaseFragment(),View.OnClickListener {
    override fun setContentView(): Int {
        return R.layout.sign_fourlayout
    }
    /**
     * Receiver of the finished step; while it is null, checknext still validates and fills the
     * beans but delivers nothing.
     */
    var getdata: getData?=null

    fun setData(getdata: getData){
        this.getdata = getdata
    }

    /**
     * Checks run in order: delivery method, its custom text when option 2 is chosen, procedure,
     * fee text, force majeure. The first failure shows a toast and stops, so nothing is written or
     * delivered. Example: paytype=1, hometype=0, fee "500", notype=10 gives the force-majeure
     * toast and leaves the beans untouched.
     */
    fun checknext(isnext:Boolean) {
        // 10 is the shared "not chosen" sentinel for paytype, hometype and notype; valid values
        // are 0 to 2, or 0 to 1 for notype.
        if (paytype==10){
            showToast("请选择交付方式")
        }else{
            // Only the free-text option needs a non-empty edit; options 0 and 1 pass even if the
            // dialog never returned a value.
            if (paytype == 2) {
                if (TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.signfour_jf_threeedit).text.toString())){
                    showToast("请完善交付方式")
                    return
                }
            }
            if (hometype==10){
                showToast("请选择交付手续")
            }else{
                if (TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.signtwo_oneprice).text.toString())){
                    showToast("请输入交付时费用类型")
                }else{
                    if (notype==10){
                        showToast("请选择不可抗力")
                    }else{
                        // The beans are created in onViewCreated, so before that these safe calls
                        // write nothing and null is delivered.
                        jfdata?.jffs = paytype
                        // jfyd takes the value tied to the chosen option. Example: paytype=0 with
                        // payone="7" stores "7"; paytype=2 stores the edit's text.
                        if (paytype==0){
                            jfdata?.jfyd = payone
                        }else if (paytype==1){
                            jfdata?.jfyd = paytwo
                        }else{
                            jfdata?.jfyd = requireView().findViewById<EditText>(R.id.signfour_jf_threeedit).text.toString()
                        }
                        jfdata?.jfsx = hometype
                        jfdata?.jfcdqtx = requireView().findViewById<EditText>(R.id.signtwo_oneprice).text.toString()
                        // The delivery sub-bean is nested into fourdata before fourdata is handed
                        // out, so the receiver gets both in one object.
                        fourdata?.ydfwjf = jfdata
                        fourdata?.bkkl = notype
                        fourdata?.bcyd = requireView().findViewById<EditText>(R.id.add_message).text.toString()
                        // isnext is true when the activity asks for this step through CommentFour,
                        // and false when the user taps this fragment's next button.
                        if (isnext){
                            getdata?.pullup(fourdata)
                        }else {
                            getdata?.pulldata(fourdata)

                        }
                    }
                }
            }
        }
    }

    /**
     * The bean being built; checknext writes to the same instance each time, so later calls
     * overwrite earlier values.
     */
    var fourdata:OldSignBean.TabBean.FourBean ?= null
    var jfdata:OldSignBean.TabBean.FourBean.YdfwjfBean ?= null
    var paytype=10
    var hometype=10
    var notype=10
    /**
     * Values most recently entered through the dialog for delivery options 0 and 1. They are also
     * the text to search for when a label's filled-in value is swapped or reset to "___".
     */
    var payone=""
    var paytwo=""
    /**
     * Every selectable row and the next button go to onClick. Fresh beans are created here, so the
     * values they carry are rebuilt from the fields on the next checknext.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<LinearLayout>(R.id.signfour_jf_onelayout).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.signfour_jf_twolayout).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.signfour_jf_threelayout).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.signfour_pay_onelayout).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.signfour_pay_twolayout).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.signfour_pay_threelayout).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.signfour_no_onlayout).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.signfour_no_twolayout).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.signfour_next).setOnClickListener(this)
        fourdata = OldSignBean.TabBean.FourBean()
        jfdata = OldSignBean.TabBean.FourBean.YdfwjfBean()
        (activity as OldSignActivity?)?.setfourData(object : OldSignActivity.fourData{
            override fun CommentFour() {
                checknext(true)

            }

        })
        // Pre-fill mirrors what onClick would have produced: checkboxes ticked, label blanks
        // filled and the type fields set, so checknext can pass without new input.
        if (isupdata){
            val ydfwjf = signdata?.ydfwjf
            // A jffs outside 0 to 2, or a null one, ticks nothing and leaves paytype at 10.
            when(ydfwjf?.jffs){
                0->{
                    requireView().findViewById<CheckBox>(R.id.signfour_jf_onecheck).isChecked=true
                    // The label's "___" blank is replaced by the stored value, and payone keeps
                    // that value so a later dialog entry or option switch can find and replace it.
                    requireView().findViewById<TextView>(R.id.signfour_jf_onetv).text =
                        requireView().findViewById<TextView>(R.id.signfour_jf_onetv).text.toString().replace("___",ydfwjf?.jfyd!!)
                    payone =ydfwjf?.jfyd!!
                    paytype=0
                }
                1->{
                    requireView().findViewById<CheckBox>(R.id.signfour_jf_twocheck).isChecked=true
                    requireView().findViewById<TextView>(R.id.signfour_jf_twotv).text =
                        requireView().findViewById<TextView>(R.id.signfour_jf_twotv).text.toString().replace("___",ydfwjf?.jfyd!!)
                    paytwo =ydfwjf?.jfyd!!
                    paytype=1
                }
                2->{
                    requireView().findViewById<CheckBox>(R.id.signfour_jf_threecheck).isChecked=true
                    requireView().findViewById<EditText>(R.id.signfour_jf_threeedit).visibility = View.VISIBLE
                    requireView().findViewById<EditText>(R.id.signfour_jf_threeedit).setText(ydfwjf?.jfyd)
                    paytype=2
                }
            }
            // As with jffs, an unknown jfsx leaves hometype at 10, so checknext would ask for a
            // procedure.
            when(ydfwjf?.jfsx){
                0->{
                    requireView().findViewById<CheckBox>(R.id.signfour_pay_onecheck).isChecked=true
                    hometype=0
                }
                1->{
                    requireView().findViewById<CheckBox>(R.id.signfour_pay_twocheck).isChecked=true
                    hometype=1
                }
                2->{
                    requireView().findViewById<CheckBox>(R.id.signfour_pay_threecheck).isChecked=true
                    hometype=2
                }
            }
            requireView().findViewById<EditText>(R.id.signtwo_oneprice).setText(ydfwjf?.jfcdqtx.toString())
            // Any bkkl other than 0, null included, ticks the second force-majeure option.
            if (signdata?.bkkl==0){
                requireView().findViewById<CheckBox>(R.id.signfour_no_oncheck).isChecked=true
               notype=0
            }else{
                requireView().findViewById<CheckBox>(R.id.signfour_no_twocheck).isChecked=true
                notype=1
            }
            requireView().findViewById<EditText>(R.id.add_message).setText(signdata?.bcyd)
        }
        // Live length counter for the note. Example: 12 characters shows "12/1000". The watcher is
        // added after pre-filling, so text set there does not update the counter.
        requireView().findViewById<EditText>(R.id.add_message).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                requireView().findViewById<TextView>(R.id.mess_number).text = s.toString().length.toString() + "/1000"

            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
    }

    /**
     * The clicked view is matched by comparing it with each widget looked up by id. Each branch
     * ticks one checkbox of its group and clears the others.
     */
    override fun onClick(p0: View?) {

        if (p0==requireView().findViewById<TextView>(R.id.signfour_next)){
            checknext(false)
        }else if (p0 == requireView().findViewById<LinearLayout>(R.id.signfour_jf_onelayout)) {
            requireView().findViewById<CheckBox>(R.id.signfour_jf_onecheck).isChecked=true
            requireView().findViewById<CheckBox>(R.id.signfour_jf_twocheck).isChecked=false
            requireView().findViewById<CheckBox>(R.id.signfour_jf_threecheck).isChecked=false
            requireView().findViewById<EditText>(R.id.signfour_jf_threeedit).visibility = View.GONE

            // Opens the input dialog to fill the blank in option 0's label. paytype switches at
            // once, while payone stays as before until the dialog reports a value.
            val addNumFragment = AddNumFragment()
            val beginTransaction =
                activity?.supportFragmentManager?.beginTransaction()
            beginTransaction?.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            beginTransaction?.let { it1 -> addNumFragment.show(it1, "df") }
            addNumFragment.Setsuccess(object :AddNumFragment.Getsuccess{
                override fun UpdataName(name: String?) {
                    // fill the "___" blank, or swap out the previously entered value
                    val str = requireView().findViewById<TextView>(R.id.signfour_jf_onetv).text.toString()
                    var s: String
                    // The first entry fills "___". Later entries replace the previous value.
                    // Example: "___" becomes "5", then "5" becomes "7".
                    if (str.contains("___")){
                        s= str.replace("___", name!!)
                    }else{
                        s= str.replace(payone, name!!)
                    }
                    payone=name!!
                    requireView().findViewById<TextView>(R.id.signfour_jf_onetv).text =s
                }

            })
            // Switching away from option 1 restores its blank and clears paytwo, so only the
            // chosen option's label shows a value.
            if (!TextUtils.isEmpty(paytwo)){
                val str = requireView().findViewById<TextView>(R.id.signfour_jf_twotv).text.toString()
                requireView().findViewById<TextView>(R.id.signfour_jf_twotv).text =str.replace(paytwo,"___")
                paytwo=""
            }
            paytype=0

        }else if (p0 == requireView().findViewById<LinearLayout>(R.id.signfour_jf_twolayout)) {
            requireView().findViewById<CheckBox>(R.id.signfour_jf_onecheck).isChecked=false
            requireView().findViewById<CheckBox>(R.id.signfour_jf_twocheck).isChecked=true
            requireView().findViewById<CheckBox>(R.id.signfour_jf_threecheck).isChecked=false
            requireView().findViewById<EditText>(R.id.signfour_jf_threeedit).visibility = View.GONE

            // Same flow as option 0, with the roles of payone and paytwo swapped.
            val addNumFragment = AddNumFragment()
            val beginTransaction =
                activity?.supportFragmentManager?.beginTransaction()
            beginTransaction?.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            beginTransaction?.let { it1 -> addNumFragment.show(it1, "df") }
            addNumFragment.Setsuccess(object :AddNumFragment.Getsuccess{
                override fun UpdataName(name: String?) {
                    val str = requireView().findViewById<TextView>(R.id.signfour_jf_twotv).text.toString()
                    var s: String
                    if (str.contains("___")){
                        s= str.replace("___", name!!)
                    }else{
                        // Replaces the value entered last time, which paytwo holds at this point.
                        s= str.replace(paytwo, name!!)
                    }
                    paytwo=name
                    requireView().findViewById<TextView>(R.id.signfour_jf_twotv).text =s
                }

            })
            // Resets option 0's label to its blank so its old value is not shown next to option 1.
            if (!TextUtils.isEmpty(payone)){
                val str = requireView().findViewById<TextView>(R.id.signfour_jf_onetv).text.toString()
                requireView().findViewById<TextView>(R.id.signfour_jf_onetv).text =str.replace(payone,"___")
                payone=""
            }
            paytype=1

        }else if (p0 == requireView().findViewById<LinearLayout>(R.id.signfour_jf_threelayout)) {
            requireView().findViewById<CheckBox>(R.id.signfour_jf_onecheck).isChecked=false
            requireView().findViewById<CheckBox>(R.id.signfour_jf_twocheck).isChecked=false
            requireView().findViewById<CheckBox>(R.id.signfour_jf_threecheck).isChecked=true
            requireView().findViewById<EditText>(R.id.signfour_jf_threeedit).visibility= View.VISIBLE
            if (!TextUtils.isEmpty(paytwo)){
                val str = requireView().findViewById<TextView>(R.id.signfour_jf_twotv).text.toString()
                requireView().findViewById<TextView>(R.id.signfour_jf_twotv).text =str.replace(paytwo,"___")
                paytwo=""
            }
            if (!TextUtils.isEmpty(payone)){
                val str = requireView().findViewById<TextView>(R.id.signfour_jf_onetv).text.toString()
                requireView().findViewById<TextView>(R.id.signfour_jf_onetv).text =str.replace(payone,"___")
                payone=""
            }
            paytype=2

        }else if (p0 == requireView().findViewById<LinearLayout>(R.id.signfour_pay_onelayout)) {
            requireView().findViewById<CheckBox>(R.id.signfour_pay_onecheck).isChecked=true
            requireView().findViewById<CheckBox>(R.id.signfour_pay_twocheck).isChecked=false
            requireView().findViewById<CheckBox>(R.id.signfour_pay_threecheck).isChecked=false
            hometype=0
        }else if (p0 == requireView().findViewById<LinearLayout>(R.id.signfour_pay_twolayout)) {
            requireView().findViewById<CheckBox>(R.id.signfour_pay_onecheck).isChecked=false
            requireView().findViewById<CheckBox>(R.id.signfour_pay_twocheck).isChecked=true
            requireView().findViewById<CheckBox>(R.id.signfour_pay_threecheck).isChecked=false
            hometype=1

        }else if (p0 == requireView().findViewById<LinearLayout>(R.id.signfour_pay_threelayout)) {
            requireView().findViewById<CheckBox>(R.id.signfour_pay_onecheck).isChecked=false
            requireView().findViewById<CheckBox>(R.id.signfour_pay_twocheck).isChecked=false
            requireView().findViewById<CheckBox>(R.id.signfour_pay_threecheck).isChecked=true
            hometype=2

        }else if (p0 == requireView().findViewById<LinearLayout>(R.id.signfour_no_onlayout)) {
            requireView().findViewById<CheckBox>(R.id.signfour_no_oncheck).isChecked=true
            requireView().findViewById<CheckBox>(R.id.signfour_no_twocheck).isChecked=false
                notype=0
        }else if (p0 == requireView().findViewById<LinearLayout>(R.id.signfour_no_twolayout)) {
            requireView().findViewById<CheckBox>(R.id.signfour_no_oncheck).isChecked=false
            requireView().findViewById<CheckBox>(R.id.signfour_no_twocheck).isChecked=true
                notype=1
        }

    }
    override fun lazyLoad() {
    }
    /**
     * Implemented by the receiver set through setData. pulldata is called from this fragment's
     * next button and pullup from the activity's CommentFour request; both get the same filled
     * bean.
     */
    interface getData{
        fun pulldata(fourData: OldSignBean.TabBean.FourBean?)
        fun pullup(fourData: OldSignBean.TabBean.FourBean?)
    }

}
