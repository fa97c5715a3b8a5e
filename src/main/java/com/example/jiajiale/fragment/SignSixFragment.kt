/*
 * Runs one step of a multi-step signing form, collecting the jj fee fields, an optional dk section
 * with a fee and one of three methods, and an optional qz section with three fields. onViewCreated
 * wires the click handlers and creates a fresh sexdata. It also registers a callback so
 * OldSignActivity can trigger validation, and prefills the widgets from signdata when isupdata is
 * true. onClick keeps isdk, isqz and checktype in step with what the user taps, expanding or
 * collapsing the optional sections. checknext validates the fields, copies them into sexdata and
 * hands the result to the getData listener set through setData.
 */
package com.example.jiajiale.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.example.jiajiale.R
import com.example.jiajiale.activity.OldSignActivity
import com.example.jiajiale.base.BaseFragment
import com.example.jiajiale.bean.OldSignBean
import com.example.jiajiale.utils.HiddenAnimUtils
import com.example.jiajiale.view.AmountsEditText

class SignSixFragment(isupdata1: Boolean, signdata1: OldSignBean.TabBean.SixBean?) : BaseFragment(), View.OnClickListener {
    /**
     * Receives the finished sexdata. It stays null until setData is called, and while it is null
     * checknext validates and fills sexdata but delivers it nowhere.
     */
    var getdata: getData? = null
    /**
     * Values used only for prefilling when isupdata is true. They are never written back; edits go
     * into sexdata instead.
     */
    val signdata : OldSignBean.TabBean.SixBean?
    var isdk : Boolean = false
    /**
     * Whether the qz section is switched on. It decides whether checknext requires the fifth to
     * seventh fields.
     */
    var isqz : Boolean = false
    /**
     * When true, onViewCreated copies signdata into the widgets before the user interacts.
     */
    val isupdata : Boolean
    /**
     * Output object, replaced with a new instance on every onViewCreated and filled by checknext.
     */
    var sexdata : OldSignBean.TabBean.SixBean? = null
    /**
     * Selected dk method: 0, 1 or 2 match signsix_onecheck, twocheck and threecheck, and 10 means
     * nothing is chosen yet. With isdk on, 10 makes checknext refuse to continue.
     */
    var checktype = 10

    init {
        this.isupdata = isupdata1
        this.signdata = signdata1
    }

    //控制按钮的点击事件
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.signsix_next).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.signsix_onelayout).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.signsix_twolayout).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.signsix_threelayout).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.signtwo_dks_yes).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.signtwo_dks_no).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.signsix_qz_yes).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.signsix_qz_no).setOnClickListener(this)
        // A new bean per view creation, so nothing from an earlier view survives except what the
        // prefill below restores.
        sexdata = OldSignBean.TabBean.SixBean()
        // The host must be an OldSignActivity or the cast throws. A null activity only skips the
        // callback registration.
        val oldactivity : OldSignActivity? =  getActivity() as OldSignActivity?
        oldactivity?.setsixData(object : OldSignActivity.sixData{
            override fun CommentSix() {
                // A check started by the activity passes true, so the result goes to pullup. The
                // fragment's own next button passes false and reaches pulldata.
                checknext(true)
            }
        })
        //控制值得填充
        if (isupdata){
            requireView().findViewById<AmountsEditText>(R.id.signsix_oneedit).setText(signdata?.jjfwf)
            requireView().findViewById<AmountsEditText>(R.id.signsix_twoedit).setText(signdata?.jjjfcd)
            requireView().findViewById<AmountsEditText>(R.id.signsix_threeedit).setText(signdata?.jjyfcd)
            // Prefill shows the dk layout directly with VISIBLE rather than through the
            // HiddenAnimUtils animation used in onClick.
            if (signdata != null && signdata.isdk){
                isdk = true
                requireView().findViewById<ImageView>(R.id.signtwo_dksone_img).setImageResource(R.drawable.check_true)
                requireView().findViewById<ImageView>(R.id.signtwo_dkstwo_img).setImageResource(R.drawable.check_false)
                val dklayout = requireView().findViewById<LinearLayout>(R.id.signsix_dk_layout)
                dklayout.visibility = View.VISIBLE
                    requireView().findViewById<AmountsEditText>(R.id.signsix_fouredit).setText(signdata?.dkfwf)
                    // A dkfs outside 0 to 2 ticks no box and leaves checktype at 10. checknext
                    // then rejects the dk section until the user picks a method.
                    when (signdata!!.dkfs){
                        0-> {
                            requireView().findViewById<CheckBox>(R.id.signsix_onecheck).isChecked = true
                            checktype = 0
                        }
                        1 -> {
                            requireView().findViewById<CheckBox>(R.id.signsix_twocheck).isChecked = true
                            checktype = 1

                        }
                        2 -> {
                            requireView().findViewById<CheckBox>(R.id.signsix_threecheck).isChecked = true
                            checktype = 2
                        }
                    }
            }else{
                isdk = false
            }
            if (signdata != null && signdata.isqz){
                isqz = true
                    val qzlayout = requireView().findViewById<LinearLayout>(R.id.signsix_qz_layout)
                qzlayout.visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.signsix_qzone_img).setImageResource(R.drawable.check_true)
                requireView().findViewById<ImageView>(R.id.signsix_qztwo_img).setImageResource(R.drawable.check_false)
                requireView().findViewById<AmountsEditText>(R.id.signsix_fiveedit).setText(signdata.qzfwf)
                requireView().findViewById<AmountsEditText>(R.id.signsix_sixedit).setText(signdata.qzjfcd)
                requireView().findViewById<AmountsEditText>(R.id.signsix_sevenedit).setText(signdata?.qzyfcd)
            }else{
                isqz = false
            }
        }
    }
    /**
     * Reads every value straight from the widgets on each call, so it needs the view to exist.
     * requireView throws if it is called before onViewCreated or after the view is destroyed.
     */
    fun checknext(isnext : Boolean){
        // The three jj fields are always required, whatever the section flags say.
        if (TextUtils.isEmpty(requireView().findViewById<AmountsEditText>(R.id.signsix_oneedit).text.toString())
            || TextUtils.isEmpty(requireView().findViewById<AmountsEditText>(R.id.signsix_twoedit).text.toString())
            || TextUtils.isEmpty(requireView().findViewById<AmountsEditText>(R.id.signsix_threeedit).text.toString())){
                showToast("请完善居间服务费")
                return
        }
        // Example: with isdk true, fouredit holding "500" and no method tapped, checktype is still
        // 10, so the toast shows and nothing is delivered.
        if (isdk) {
            if (TextUtils.isEmpty(requireView().findViewById<AmountsEditText>(R.id.signsix_fouredit).text.toString())
                || checktype == 10) {
                showToast("请完善贷款服务费")
                return
            }
        }
        // All three qz fields share one message. The first empty one stops the check.
        if (isqz){
            if (TextUtils.isEmpty(requireView().findViewById<AmountsEditText>(R.id.signsix_fiveedit).text.toString())){
                showToast("请完善权证服务费")
                return
            }
            if (TextUtils.isEmpty(requireView().findViewById<AmountsEditText>(R.id.signsix_sixedit).text.toString())){
                showToast("请完善权证服务费")
                return
            }
            if (TextUtils.isEmpty(requireView().findViewById<AmountsEditText>(R.id.signsix_sevenedit).text.toString())){
                showToast("请完善权证服务费")
                return
            }
        }
        sexdata?.jjfwf = requireView().findViewById<AmountsEditText>(R.id.signsix_oneedit).text.toString()
        sexdata?.jjjfcd = requireView().findViewById<AmountsEditText>(R.id.signsix_twoedit).text.toString()
        sexdata?.jjyfcd = requireView().findViewById<AmountsEditText>(R.id.signsix_threeedit).text.toString()

        // The dk and qz values are copied even when their section is off, so they hold whatever
        // text the hidden fields contain, and dkfs may be 10. Consumers should read them together
        // with isdk and isqz.
        sexdata?.dkfwf = requireView().findViewById<AmountsEditText>(R.id.signsix_fouredit).text.toString()
        sexdata?.dkfs = checktype

        sexdata?.qzfwf = requireView().findViewById<AmountsEditText>(R.id.signsix_fiveedit).text.toString()
        sexdata?.qzjfcd = requireView().findViewById<AmountsEditText>(R.id.signsix_sixedit).text.toString()
        sexdata?.qzyfcd = requireView().findViewById<AmountsEditText>(R.id.signsix_sevenedit).text.toString()

        // These flags tell the receiver which optional sections the copied values belong to.
        sexdata?.isdk = isdk
        sexdata?.isqz = isqz
        if (isnext){
            getdata?.pullup(sexdata)
        }else{
            getdata?.pulldata(sexdata)
        }
    }
    /**
     * Callback for the validated sexdata. pullup is reached from the activity-triggered path and
     * pulldata from the fragment's own next button.
     */
    interface getData{
        fun pullup(sexdata: OldSignBean.TabBean.SixBean?)
        fun pulldata(sexdata: OldSignBean.TabBean.SixBean?)
    }
     /**
      * Must be called before validation runs, or a successful check produces no visible effect.
      */
     fun setData(getdata : getData){
         this.getdata = getdata
    }
    override fun lazyLoad() {

    }
    /**
     * Each branch finds its target again by id and compares by reference, so every id compared
     * here must exist in sign_sixlayout or requireView().findViewById returns null and no branch
     * matches.
     */
    override fun onClick(v: View?) {
        if (v == requireView().findViewById<TextView>(R.id.signsix_next)){
            checknext(false)
        }else if (v ==  requireView().findViewById<LinearLayout>(R.id.signsix_onelayout)){
            // The three method check boxes act as one exclusive group. Each row tap sets one box,
            // clears the other two and records its index in checktype.
            requireView().findViewById<CheckBox>(R.id.signsix_onecheck).isChecked = true
            requireView().findViewById<CheckBox>(R.id.signsix_twocheck).isChecked = false
            requireView().findViewById<CheckBox>(R.id.signsix_threecheck).isChecked = false
            checktype = 0
        }else if (v ==  requireView().findViewById<LinearLayout>(R.id.signsix_twolayout)){
            requireView().findViewById<CheckBox>(R.id.signsix_onecheck).isChecked = false
            requireView().findViewById<CheckBox>(R.id.signsix_twocheck).isChecked = true
            requireView().findViewById<CheckBox>(R.id.signsix_threecheck).isChecked = false
            checktype = 1

        }else if (v ==  requireView().findViewById<LinearLayout>(R.id.signsix_threelayout)){
            requireView().findViewById<CheckBox>(R.id.signsix_onecheck).isChecked = false
            requireView().findViewById<CheckBox>(R.id.signsix_twocheck).isChecked = false
            requireView().findViewById<CheckBox>(R.id.signsix_threecheck).isChecked = true
            checktype = 2
        }else if (v == requireView().findViewById<LinearLayout>(R.id.signtwo_dks_yes)){
            // Acts only on an off-to-on change. toggle flips the layout's expanded state, so a
            // second tap while on would collapse it again.
            if (!isdk){
                isdk = true
                requireView().findViewById<ImageView>(R.id.signtwo_dksone_img).setImageResource(R.drawable.check_true)
                requireView().findViewById<ImageView>(R.id.signtwo_dkstwo_img).setImageResource(R.drawable.check_false)
                // Measures the layout while it is hidden. The second element of the result is the
                // target height the animation opens to or closes from.
                val hoddenLayoutHeight: IntArray =
                    HiddenAnimUtils.unDisplayViewSize(requireView()
                        .findViewById<LinearLayout>(R.id.signsix_dk_layout)
                    )
                HiddenAnimUtils.newInstance(
                    context, requireView()
                        .findViewById<LinearLayout>(R.id.signsix_dk_layout), requireView().findViewById<TextView>(R.id.signsix_tv), hoddenLayoutHeight[1], false
                ).toggle()
            }
        }else if (v == requireView().findViewById<LinearLayout>(R.id.signtwo_dks_no)){
            // The icons are reset on every tap, but the layout toggles only when dk was on.
            // Tapping "no" twice therefore never reopens the section.
            requireView().findViewById<ImageView>(R.id.signtwo_dksone_img).setImageResource(R.drawable.check_false)
            requireView().findViewById<ImageView>(R.id.signtwo_dkstwo_img).setImageResource(R.drawable.check_true)
            if (isdk){
                isdk = false
                val hoddenLayoutHeight: IntArray =
                    HiddenAnimUtils.unDisplayViewSize(requireView()
                        .findViewById<LinearLayout>(R.id.signsix_dk_layout)
                    )
                HiddenAnimUtils.newInstance(
                    context, requireView()
                        .findViewById<LinearLayout>(R.id.signsix_dk_layout), requireView().findViewById<TextView>(R.id.signsix_tv), hoddenLayoutHeight[1], false
                ).toggle()
            }else{
                isdk = false
            }
        }else if (v == requireView().findViewById<LinearLayout>(R.id.signsix_qz_yes)){
            // Same guarded toggle as the dk branch, applied to the qz layout and its icons.
            if (!isqz){
                isqz = true
                requireView().findViewById<ImageView>(R.id.signsix_qzone_img).setImageResource(R.drawable.check_true)
                requireView().findViewById<ImageView>(R.id.signsix_qztwo_img).setImageResource(R.drawable.check_false)
                val hoddenLayoutHeight: IntArray =
                    HiddenAnimUtils.unDisplayViewSize(requireView()
                        .findViewById<LinearLayout>(R.id.signsix_qz_layout)
                    )
                HiddenAnimUtils.newInstance(
                    context, requireView()
                        .findViewById<LinearLayout>(R.id.signsix_qz_layout), requireView().findViewById<TextView>(R.id.signsix_tv), hoddenLayoutHeight[1], false
                ).toggle()
            }
        }else if (v == requireView().findViewById<LinearLayout>(R.id.signsix_qz_no)){
            requireView().findViewById<ImageView>(R.id.signsix_qzone_img).setImageResource(R.drawable.check_false)
            requireView().findViewById<ImageView>(R.id.signsix_qztwo_img).setImageResource(R.drawable.check_true)
            // The qz layout collapses only on an on-to-off change, which keeps the flag and the
            // visible state in step.
            if (isqz){
                isqz = false
                val hoddenLayoutHeight: IntArray =
                    HiddenAnimUtils.unDisplayViewSize(requireView()
                        .findViewById<LinearLayout>(R.id.signsix_qz_layout)
                    )
                HiddenAnimUtils.newInstance(
                    context, requireView()
                        .findViewById<LinearLayout>(R.id.signsix_qz_layout), requireView().findViewById<TextView>(R.id.signsix_tv), hoddenLayoutHeight[1], false
                ).toggle()
            }else{
                isqz = false
            }
       }
    }

    /**
     * BaseFragment inflates this layout, and every id looked up above must exist in it.
     */
    override fun setContentView(): Int {
        return R.layout.sign_sixlayout
    }
}
