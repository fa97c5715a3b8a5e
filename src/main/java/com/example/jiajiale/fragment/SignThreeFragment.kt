/*
 * Collects the third step of a property-sale signing form: the online-signing date, which tax
 * kinds apply, whether the home is the only one, who bears taxes and fees in the normal and in the
 * non-conforming case, two agreed dates and a day count. onViewCreated routes every row to
 * onClick, prepares the date picker range and empty beans, registers a callback with the host
 * OldSignActivity, and in update mode fills the widgets from signdata. onClick flips checkboxes
 * and sets the three choice flags, where 10 means nothing chosen yet. checknext checks the fields
 * in a fixed order, shows a toast for the first one missing, and otherwise fills threedata and
 * passes it to getdata.
 */
package com.example.jiajiale.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.example.jiajiale.R
import com.example.jiajiale.activity.OldSignActivity
import com.example.jiajiale.base.BaseFragment
import com.example.jiajiale.bean.OldSignBean
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar

//签约第三步：征税情况、税费承担方式及办理时间
class SignThreeFragment:BaseFragment ,View.OnClickListener {
   /**
    * Receiver of the finished step, set through setData; the call on it uses ?., so while it is
    * null a fully valid checknext builds threedata but hands it to no one.
    */
   var getdata: getData ?= null
    /**
     * isupdata true makes onViewCreated refill the widgets from signdata; signdata is read nowhere
     * else in this class.
     */
    constructor(isupdata:Boolean,signdata: OldSignBean.TabBean.ThreeBean?):super(){
        this.isupdata=isupdata
        this.signdata=signdata
    }
    val isupdata:Boolean
    val signdata : OldSignBean.TabBean.ThreeBean?
    var  selectedDate: Calendar ?= null
    /**
     * Lower and upper bound for the date picker, set in onViewCreated; selectedDate is the
     * picker's starting position and stays at the moment the view was created.
     */
    var  startDate: Calendar ?= null
    var  endDate: Calendar ?= null
    /**
     * These three beans are created once per onViewCreated and reused by every checknext pass, so
     * each later pass writes into the same objects.
     */
    var threedata: OldSignBean.TabBean.ThreeBean ?= null
    var cddata : OldSignBean.TabBean.ThreeBean.ZcsfcdBean?= null
    var sfdata : OldSignBean.TabBean.ThreeBean.FzcsfcdBean ?= null

    //征收种类
    var zslist:MutableList<Int> = ArrayList()
    //唯一住房情况 0 是 1 否，10 为未选择
    var havatype = 10
    //税费承担方式 0 无约定 1 另有约定，10 为未选择
    var cdtype = 10
    //房屋状态不符合时承担方式 0 无约定 1 另有约定，10 为未选择
    var sftype = 10
    /**
     * Layout inflated by BaseFragment for this step.
     */
    override fun setContentView(): Int {
        return  R.layout.sign_threelayout
    }

    /**
     * Nothing is loaded lazily; all setup runs in onViewCreated.
     */
    override fun lazyLoad() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every clickable row and the next button go to this fragment's onClick, which tells them
        // apart by comparing the clicked view against findViewById results.
        requireView().findViewById<RelativeLayout>(R.id.signthree_creattime_layout).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.signthree_zs_onelayout).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.signthree_zs_twolayout).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.signthree_zs_threelayout).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.signthree_zs_fourlayout).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.signthree_zs_fivelayout).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.signthree_zs_havelayout).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.signthree_zs_havenolayout).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.signthree_sf_onelayout).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.signthree_sf_twolayout).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.signthree_othersf_onelayout).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.signthree_othersf_twolayout).setOnClickListener(this)

        requireView().findViewById<TextView>(R.id.signthree_next).setOnClickListener(this)
        // Calendar.getInstance() gives the current date and time, so the picker opens on today.
        selectedDate = Calendar.getInstance()
        startDate = Calendar.getInstance()
        endDate = Calendar.getInstance()
        // Calendar months are zero-based, so 0 is January and 11 is December: the picker range
        // runs from 2023-01-01 to 2030-12-31.
        startDate?.set(2023, 0, 1)
        endDate?.set(2030, 11, 31)
        // Fresh, empty beans that checknext fills; cddata and sfdata become threedata's zcsfcd and
        // fzcsfcd.
        threedata = OldSignBean.TabBean.ThreeBean()
        cddata  = OldSignBean.TabBean.ThreeBean.ZcsfcdBean()
        sfdata  = OldSignBean.TabBean.ThreeBean.FzcsfcdBean()

        (getActivity() as OldSignActivity?)?.setthreeData(object : OldSignActivity.threeData {
            // Activity-triggered submission: passing true sends a valid form to pullup instead of
            // pulldata.
            override fun CommentThree() {
                checknext(true)
            }

        })
        // Update mode: restore every field from signdata so the flags and checkboxes match what
        // was saved before.
        if (isupdata){
            requireView().findViewById<TextView>(R.id.signthree_creattime_tv).setText(signdata?.wqblr)
            // The grey colour marks the date as filled in, as opposed to the placeholder text
            // checked in checknext.
            requireView().findViewById<TextView>(R.id.signthree_creattime_tv).setTextColor(Color.parseColor("#666666"))

            //征收种类
            for (i in 0 until signdata?.jyfw?.size!!) {
                // The nested ifs map each code to one checkbox: 0 to one, 1 to two, 2 to three, 3
                // to four, 4 to five; null or any other value checks nothing. For example, jyfw
                // [1, 4] checks two and five. These are the same codes checknext writes back.
                val integer = signdata?.jyfw?.get(i)
                if (integer == null || integer != 0) {
                    if (integer == null || integer != 1) {
                        if (integer == null || integer != 2) {
                            if (integer == null || integer != 3) {
                                if (integer != null && integer == 4) {
                                    requireView().findViewById<CheckBox>(R.id.signthree_zs_fiveimg).isChecked = true
                                }
                            } else {
                                requireView().findViewById<CheckBox>(R.id.signthree_zs_fourimg).isChecked = true
                            }
                        } else {
                            requireView().findViewById<CheckBox>(R.id.signthree_zs_threeimg).isChecked = true
                        }
                    } else {
                        requireView().findViewById<CheckBox>(R.id.signthree_zs_twoimg).isChecked = true
                    }
                } else {
                    requireView().findViewById<CheckBox>( R.id.signthree_zs_oneimg).isChecked = true
                }
            }
            // Anything but true, including null, selects the "no" box, so havatype always leaves
            // 10 in update mode.
            if (signdata?.iswyzf==true){
                requireView().findViewById<CheckBox>( R.id.signthree_zs_havecheck).isChecked = true
                havatype = 0
            }else{
                requireView().findViewById<CheckBox>( R.id.signthree_zs_havenocheck).isChecked = true
                havatype = 1
            }


            // When zcsfcd is null, cdtype stays 10 and checknext will ask the user to choose a
            // tax-bearing method.
            if (signdata?.zcsfcd!=null){
                // An "other agreement" shows the edit field and restores its saved text; otherwise
                // the "no agreement" box is checked.
                if (signdata?.zcsfcd?.isyd!!){
                    requireView().findViewById<CheckBox>(R.id.signthree_sf_twocheck).isChecked = true
                    requireView().findViewById<EditText>(R.id.signthree_sf_twoedit).visibility = View.VISIBLE
                    cdtype = 1
                    requireView().findViewById<EditText>(R.id.signthree_sf_twoedit).setText(signdata?.zcsfcd?.ydcdfs)
                }else{
                    requireView().findViewById<CheckBox>( R.id.signthree_sf_onecheck).isChecked = true
                    cdtype = 0
                }
            }

            // Same pattern as zcsfcd, but for the case where the house state does not match; a
            // null fzcsfcd leaves sftype at 10.
            if (signdata?.fzcsfcd!=null) {
                if (signdata?.fzcsfcd?.isyd!!) {
                    requireView().findViewById<CheckBox>(R.id.signthree_othersf_twoimg).isChecked = true
                    requireView().findViewById<EditText>(R.id.signthree_othersf_edit).visibility = View.VISIBLE
                    sftype = 1
                    requireView().findViewById<EditText>(R.id.signthree_othersf_edit).setText(signdata?.fzcsfcd?.fydcdfs)
                } else {
                    requireView().findViewById<CheckBox>( R.id.signthree_othersf_oneimg).isChecked = true
                    sftype = 0
                }
            }

            // These three fields are checked for emptiness in checknext, so restoring them here
            // lets an unchanged form pass.
            requireView().findViewById<EditText>(R.id.signthree_sf_timetv).setText(signdata?.ydjsr)
            requireView().findViewById<EditText>(R.id.signthree_zy_tv).setText(signdata?.ydcqzyr)
            // ydhkqc is turned back into text; checknext converts it to Int again with toInt.
            requireView().findViewById<EditText>(R.id.signthree_dayedit).setText(signdata?.ydhkqc.toString())

        }


    }
    /**
     * Builds a new picker on each call that shows year, month and day only, bounded by startDate
     * and endDate and opened at selectedDate; on confirm it writes the date into timetv and
     * darkens its colour. Only the signing-date row calls it.
     */
    private fun showtime(str: String, timetv: TextView) {
        var pvTime: TimePickerView?=null
        // 时间选择器
        pvTime = TimePickerBuilder(
            context,
            OnTimeSelectListener { date, v -> //选中事件回调
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
                // The pattern gives zero-padded text, for example the fifth of March 2024 becomes
                // "2024-03-05".
                val s = simpleDateFormat.format(date!!)
                timetv.setTextColor(Color.parseColor("#333333"))
                timetv.setText(s)
            })
            // 年月日时分秒 的显示与否，不设置则默认全部显示
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setCancelText("取消")
            .setSubmitText("确定")
            .setTitleText(str)
            .setOutSideCancelable(true)
            .isCyclic(false)
            .setContentTextSize(15)
            .setSubCalSize(15)
            .setTitleSize(15)
            .setDate(selectedDate)
            .setLineSpacingMultiplier(2.3f)
            .setDividerColor(Color.parseColor("#CCCCCC"))
            .setRangDate(startDate, endDate)
            .setTitleBgColor(Color.parseColor("#FFFFFF")) //标题背景颜色
            .setTitleColor(Color.parseColor("#333333")) //标题字体颜色
            .setSubmitColor(Color.parseColor("#FA8614")) //确定按钮文字颜色
            .setCancelColor(Color.parseColor("#333333")) //取消按钮文字颜色
            .setTextColorCenter(Color.parseColor("#FA8614")) // 滚轮文字的颜色
            .isCenterLabel(false)
            .setLabel("年","月","日","时","分","秒")
            .isDialog(false) //是否显示为对话框样式
            .build()
        // The picker is not a dialog (isDialog false), so it shows inside the activity's own
        // content view.
        pvTime!!.show()
    }



    /**
     * Rows are matched in order; the five tax-kind rows flip their own checkbox independently
     * (multiple choice), while each of the three pairs behaves like radio buttons and sets its
     * flag.
     */
    override fun onClick(v: View?) {
        // The next button passes false, so a valid form goes to pulldata.
        if (v==requireView().findViewById<TextView>(R.id.signthree_next)){
           checknext(false)
        }else if (v==requireView().findViewById<RelativeLayout>(R.id.signthree_creattime_layout)){
            val view = requireView().findViewById<TextView>(R.id.signthree_creattime_tv)
            showtime("网上签约手续办理时间",view)
        }else if(v==requireView().findViewById<LinearLayout>(R.id.signthree_zs_onelayout)){
            // Flipping rather than setting lets any mix of the five tax kinds be chosen; checknext
            // turns the checked ones into codes 0 to 4.
            if (requireView().findViewById<CheckBox>( R.id.signthree_zs_oneimg).isChecked){
                requireView().findViewById<CheckBox>( R.id.signthree_zs_oneimg).isChecked = false
            }else{
                requireView().findViewById<CheckBox>( R.id.signthree_zs_oneimg).isChecked = true
            }
        }else if(v==requireView().findViewById<LinearLayout>(R.id.signthree_zs_twolayout)){
            if (requireView().findViewById<CheckBox>( R.id.signthree_zs_twoimg).isChecked){
                requireView().findViewById<CheckBox>( R.id.signthree_zs_twoimg).isChecked = false
            }else{
                requireView().findViewById<CheckBox>( R.id.signthree_zs_twoimg).isChecked = true
            }

        }else if(v==requireView().findViewById<LinearLayout>(R.id.signthree_zs_threelayout)){
            if (requireView().findViewById<CheckBox>( R.id.signthree_zs_threeimg).isChecked){
                requireView().findViewById<CheckBox>( R.id.signthree_zs_threeimg).isChecked = false
            }else{
                requireView().findViewById<CheckBox>( R.id.signthree_zs_threeimg).isChecked = true
            }

        }else if(v==requireView().findViewById<LinearLayout>(R.id.signthree_zs_fourlayout)){
            if (requireView().findViewById<CheckBox>( R.id.signthree_zs_fourimg).isChecked){
                requireView().findViewById<CheckBox>( R.id.signthree_zs_fourimg).isChecked = false
            }else{
                requireView().findViewById<CheckBox>( R.id.signthree_zs_fourimg).isChecked = true
            }

        }else if(v==requireView().findViewById<LinearLayout>(R.id.signthree_zs_fivelayout)){
            if (requireView().findViewById<CheckBox>( R.id.signthree_zs_fiveimg).isChecked){
                requireView().findViewById<CheckBox>( R.id.signthree_zs_fiveimg).isChecked = false
            }else{
                requireView().findViewById<CheckBox>( R.id.signthree_zs_fiveimg).isChecked = true
            }

        }else if (v==requireView().findViewById<LinearLayout>(R.id.signthree_zs_havelayout)){
            // Checking one box of the pair clears the other, and havatype records the choice (0
            // yes, 1 no).
            requireView().findViewById<CheckBox>( R.id.signthree_zs_havecheck).isChecked = true
            requireView().findViewById<CheckBox>( R.id.signthree_zs_havenocheck).isChecked = false
            havatype = 0
        }else if (v==requireView().findViewById<LinearLayout>(R.id.signthree_zs_havenolayout)){
            requireView().findViewById<CheckBox>( R.id.signthree_zs_havecheck).isChecked = false
            requireView().findViewById<CheckBox>( R.id.signthree_zs_havenocheck).isChecked = true
            havatype = 1
        }else if  (v==requireView().findViewById<LinearLayout>(R.id.signthree_sf_onelayout)){
            requireView().findViewById<CheckBox>( R.id.signthree_sf_onecheck).isChecked = true
            requireView().findViewById<CheckBox>( R.id.signthree_sf_twocheck).isChecked = false
            // Hiding the edit keeps any text typed in it; checknext ignores that text while cdtype
            // is 0.
            requireView().findViewById<EditText>(R.id.signthree_sf_twoedit).visibility = View.GONE
            cdtype = 0
        }else if (v==requireView().findViewById<LinearLayout>(R.id.signthree_sf_twolayout)){
            requireView().findViewById<CheckBox>( R.id.signthree_sf_onecheck).isChecked = false
            requireView().findViewById<CheckBox>( R.id.signthree_sf_twocheck).isChecked = true
            // The edit is shown only for "other agreement", which checknext then requires to be
            // non-empty.
            requireView().findViewById<EditText>(R.id.signthree_sf_twoedit).visibility = View.VISIBLE
            cdtype = 1
        }else if  (v==requireView().findViewById<LinearLayout>(R.id.signthree_othersf_onelayout)){
            requireView().findViewById<CheckBox>( R.id.signthree_othersf_oneimg).isChecked = true
            requireView().findViewById<CheckBox>( R.id.signthree_othersf_twoimg).isChecked = false
            // Same radio logic as the tax-bearing pair, driving sftype and the other edit field.
            requireView().findViewById<EditText>(R.id.signthree_othersf_edit).visibility = View.GONE
            sftype = 0
        }else if (v==requireView().findViewById<LinearLayout>(R.id.signthree_othersf_twolayout)){
            requireView().findViewById<CheckBox>( R.id.signthree_othersf_twoimg).isChecked = true
            requireView().findViewById<CheckBox>( R.id.signthree_othersf_oneimg).isChecked = false
            requireView().findViewById<EditText>(R.id.signthree_othersf_edit).visibility = View.VISIBLE
            sftype = 1
        }
    }

    /**
     * Validates the form and, if every check passes, copies it into threedata; isnext picks pullup
     * (true, from the activity) or pulldata (false, from the next button).
     */
    fun checknext(isnext:Boolean){
        // Clearing first keeps repeated calls from adding duplicate codes; threedata.jyfw holds
        // this same list after a successful pass, so clearing it also empties that field.
        zslist.clear()
            // Codes are added in box order, so the list is always ascending, for example two and
            // four checked gives [1, 3].
            if (requireView().findViewById<CheckBox>( R.id.signthree_zs_oneimg).isChecked){
               zslist.add(0)
            }
        if (requireView().findViewById<CheckBox>( R.id.signthree_zs_twoimg).isChecked){
            zslist.add(1)
        }

        if (requireView().findViewById<CheckBox>( R.id.signthree_zs_threeimg).isChecked){
            zslist.add(2)
        }

        if (requireView().findViewById<CheckBox>( R.id.signthree_zs_fourimg).isChecked){
            zslist.add(3)
        }

        if (requireView().findViewById<CheckBox>( R.id.signthree_zs_fiveimg).isChecked){
            zslist.add(4)
        }

        // Checks run in this order and only the first failure shows a toast. For example, with a
        // date chosen but no tax kind, the user sees the tax message and nothing further is
        // checked. The placeholder text counts as "no date chosen".
        if (requireView().findViewById<TextView>(R.id.signthree_creattime_tv).text.toString()=="请选择"){
            showToast("请选择签约手续办理时间")
        }else if(zslist.size==0){
            showToast("请选择征税情况")
        }else if (havatype==10){
            showToast("请选择唯一住房情况")
        }else if(cdtype==10){
            showToast("请选择税费承担方式")
        }else if(cdtype==1&&  TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.signthree_sf_twoedit).text.toString())){
            showToast("请完善税费承担方式")
        }else if(sftype==10){
            showToast("请选择房屋状态不符合时承担方式")
        }else if(sftype==1&& TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.signthree_othersf_edit).text.toString())){
            showToast("请完善房屋状态不符合时承担方式")
        }else if(TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.signthree_sf_timetv).text.toString())){
            showToast("请选择约定办理时间")
        }else if(TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.signthree_zy_tv).text.toString())){
            showToast("请选择转移登记时间")
        }else if(TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.signthree_dayedit).text.toString())){
            showToast("请输入最后一项工作日")
        }else{
            // Reached only when every check above passed.
            threedata?.wqblr = requireView().findViewById<TextView>(R.id.signthree_creattime_tv).text.toString()
            threedata?.jyfw = zslist
            // havatype can only be 0 or 1 here, because 10 was rejected above.
            if (havatype==0){
                threedata?.iswyzf = true
            }else{
                threedata?.iswyzf = false
            }

            // For "no agreement" only isyd is written, so ydcdfs keeps whatever an earlier pass
            // stored in the reused cddata.
            if (cdtype==0){
                cddata?.isyd = false
            }else{
                cddata?.isyd = true
                cddata?.ydcdfs = requireView().findViewById<EditText>(R.id.signthree_sf_twoedit).text.toString()
            }
            threedata?.zcsfcd = cddata

            // Mirrors the cddata logic; fydcdfs is likewise left unchanged when sftype is 0.
            if (sftype==0){
                sfdata?.isyd = false
            }else{
                sfdata?.isyd = true
                sfdata?.fydcdfs = requireView().findViewById<EditText>(R.id.signthree_othersf_edit).text.toString()
            }
            threedata?.fzcsfcd = sfdata
            threedata?.ydjsr = requireView().findViewById<EditText>(R.id.signthree_sf_timetv).text.toString()
            threedata?.ydcqzyr = requireView().findViewById<EditText>(R.id.signthree_zy_tv).text.toString()
            // The day-count text becomes an Int, for example "15" gives 15.
            threedata?.ydhkqc = requireView().findViewById<EditText>(R.id.signthree_dayedit).text.toString().toInt()
            // The same threedata object is passed each time, so the receiver sees later edits
            // written into it.
            if (isnext){
                getdata?.pullup(threedata)
            }else{
                getdata?.pulldata(threedata)
            }
        }
    }
/**
 * Callback the host implements to receive the finished step: pulldata after the next button,
 * pullup after the activity's CommentThree request.
 */
interface  getData{
    fun pulldata(data: OldSignBean.TabBean.ThreeBean?)
    fun pullup(data: OldSignBean.TabBean.ThreeBean?)
}
    /**
     * Must be called before a submission for the result to reach anyone; a later call replaces the
     * earlier receiver.
     */
    fun setData(getdata: getData) {
        this.getdata = getdata
    }

}
