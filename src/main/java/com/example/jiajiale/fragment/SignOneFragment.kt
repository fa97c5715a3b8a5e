/*
 * Drives the first page of a multi-step signing form: it fills the form's fields, keeps the user's
 * choices in integer state fields, checks that the form is complete and packs it into an
 * OldSignBean.TabBean.OneBean. In onViewCreated the fragment wires every clickable row to onClick,
 * builds fresh result beans and fills the views from signdata when isupdata is set, or from
 * homedata otherwise. onClick updates the check images and the state fields, and opens the floor
 * picker popup or a date picker. checknext reads the views and those fields back, and hands the
 * finished bean to whichever getData listener was passed to setData. The host activity can start
 * the same check through its oneData callback.
 */
package com.example.jiajiale.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.contrarywind.view.WheelView
import com.example.jiajiale.R
import com.example.jiajiale.activity.OldSignActivity
import com.example.jiajiale.base.BaseFragment
import com.example.jiajiale.bean.OldHouseBean
import com.example.jiajiale.bean.OldSignBean
import com.example.jiajiale.utils.HiddenAnimUtils
import com.example.jiajiale.view.AmountsEditText
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Each single-choice group keeps its choice in an Int field that starts at 10, meaning nothing is
 * chosen yet. checknext refuses to go on while any such field is still 10.
 */
class SignOneFragment: BaseFragment, View.OnClickListener {
    /**
     * Value shown after the slash in the floor text and saved as zlc. It comes from the second
     * floor wheel as index + 1.
     */
    var homeheight:Int=0
    /**
     * Value shown before the slash in the floor text and saved as szlc. It comes from the first
     * floor wheel as index + 1.
     */
    var homeatheight:Int=0
    /**
     * Floor picker popup. It is built once, on the first showtierpop call, and reused after that,
     * together with the views cached from its layout.
     */
    var window3: PopupWindow? = null
    /**
     * Labels for both floor wheels. onViewCreated fills it with "1" to "33", so wheel index i
     * stands for floor i + 1.
     */
    var tierlist:MutableList<String> = mutableListOf()
    var canceltv:TextView?=null
    var successtv:TextView?=null
    var wheelview6: WheelView?=null
    var wheelview7: WheelView?=null
    /**
     * 0 or 1 for the design-use checkbox pair, 10 while unset. onClick, the prefill code and
     * checknext read it, and checknext copies it into usage.
     */
    var homeusage:Int=10
    /**
     * Index 0 to 4 of the ticked property-type row, 10 while unset. It is saved as fwxz.
     */
    var hometype:Int=10
    /**
     * 0 for the first mortgage option and 1 for the second, which also shows the extra mortgage
     * fields. 10 while unset.
     */
    var homedy:Int=10
    /**
     * 0 for the first lease option and 1 for the second, which also shows the lease date fields.
     * 10 while unset.
     */
    var homezl:Int=10
    /**
     * 0 when the first option of the sw pair is ticked and 1 for the second. checknext maps 0 to
     * isrsaq = true.
     */
    var homezs:Int=10
    /**
     * 0 when the first option of the ls pair is ticked and 1 for the second. checknext maps 0 to
     * iszlwt = true.
     */
    var homels:Int=10
    /**
     * One Calendar shared by all date pickers: each pick writes into it and the next picker opens
     * on it. startDate and endDate limit what can be picked.
     */
    var selectedDate: Calendar? = null
    var startDate: Calendar? = null
    var endDate: Calendar? = null
    /**
     * Result beans created in onViewCreated and reused by every checknext call. They are filled
     * field by field and then nested: dyndata goes into dydata, zlndata into zldata, and dydata,
     * zldata and lsdata into onedata.
     */
    var onedata:OldSignBean.TabBean.OneBean?=null
    var dydata:OldSignBean.TabBean.OneBean.DYBean?=null
    var dyndata:OldSignBean.TabBean.OneBean.DYBean.DyInfoBean?=null
    var lsdata:OldSignBean.TabBean.OneBean.LSBean?=null
    var zldata:OldSignBean.TabBean.OneBean.ZLBean?=null
    var zlndata:OldSignBean.TabBean.OneBean.ZLBean.DyInfoBean?=null
    /**
     * Tell whether the lease and mortgage panels are currently expanded. onClick reads them so it
     * runs the collapse or expand animation only when the panel's state actually changes.
     */
    var iszl:Boolean=false
    var isdy:Boolean=false
    /**
     * Receiver for the finished bean. It is set through setData, and while it is null a passing
     * checknext sends the data nowhere.
     */
    var getdata:getData?=null
    /**
     * Saved first-page data used to prefill the form when isupdata is true.
     */
    val signdata:OldSignBean.TabBean.OneBean?
    var homedata:OldHouseBean?=null
    val isupdata:Boolean

    /**
     * bean supplies defaults for a new form. signdata supplies earlier answers when isupdata is
     * true, and the !! reads in onViewCreated then need signdata, its fwdy and its fwzl to be
     * non-null.
     */
    constructor(bean: OldHouseBean?,isupdata:Boolean,signdata:OldSignBean.TabBean.OneBean?) : super() {
        this.homedata= bean
        this.isupdata=isupdata
        this.signdata=signdata
    }

    override fun setContentView(): Int {
        return R.layout.sign_onelayout
    }

    /**
     * Left empty; all setup is done in onViewCreated.
     */
    override fun lazyLoad() {
    }

    /**
     * Order matters here: the listeners and result beans must exist before either prefill branch
     * runs, because the prefill code writes the same state fields that onClick and checknext use
     * later.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getView()!!.findViewById<RelativeLayout>(R.id.signone_flotlayout).setOnClickListener(this)
        getView()!!.findViewById<LinearLayout>(R.id.signone_typelayout).setOnClickListener(this)
        getView()!!.findViewById<LinearLayout>(R.id.signone_typeslayout).setOnClickListener(this)
        getView()!!.findViewById<LinearLayout>(R.id.signone_hometype_onelayout).setOnClickListener(this)
        getView()!!.findViewById<LinearLayout>(R.id.signone_hometype_twolayout).setOnClickListener(this)
        getView()!!.findViewById<LinearLayout>(R.id.signone_hometype_threelayout).setOnClickListener(this)
        getView()!!.findViewById<RelativeLayout>(R.id.signone_hometype_fourlayout).setOnClickListener(this)
        getView()!!.findViewById<LinearLayout>(R.id.signone_hometype_fivelayout).setOnClickListener(this)
        getView()!!.findViewById<LinearLayout>(R.id.signone_dyone_layout).setOnClickListener(this)
        getView()!!.findViewById<LinearLayout>(R.id.signone_dytwo_layout).setOnClickListener(this)
        getView()!!.findViewById<RelativeLayout>(R.id.signone_dy_creattime).setOnClickListener(this)
        getView()!!.findViewById<RelativeLayout>(R.id.signone_dy_sqtime).setOnClickListener(this)
        getView()!!.findViewById<RelativeLayout>(R.id.signone_dy_logintime).setOnClickListener(this)
        getView()!!.findViewById<LinearLayout>(R.id.signone_zlone_layout).setOnClickListener(this)
        getView()!!.findViewById<LinearLayout>(R.id.signone_zltwo_layout).setOnClickListener(this)
        getView()!!.findViewById<RelativeLayout>(R.id.signone_zl_overtime).setOnClickListener(this)
        getView()!!.findViewById<RelativeLayout>(R.id.signone_zl_gettime).setOnClickListener(this)
        getView()!!.findViewById<LinearLayout>(R.id.signone_sw_yeslayout).setOnClickListener(this)
        getView()!!.findViewById<LinearLayout>(R.id.signone_sw_nolayout).setOnClickListener(this)
        getView()!!.findViewById<LinearLayout>(R.id.signone_ls_yeslayout).setOnClickListener(this)
        getView()!!.findViewById<LinearLayout>(R.id.signone_ls_nolayout).setOnClickListener(this)
        getView()!!.findViewById<TextView>(R.id.signone_next).setOnClickListener(this)
        // Fills the floor wheel labels from 1 to 33. showtierpop adds 1 to the wheel index, so the
        // stored floor number matches the label the user saw.
        for (i in 1..33) {
            tierlist.add(i.toString())
        }
        selectedDate = Calendar.getInstance()
        startDate = Calendar.getInstance()
        endDate = Calendar.getInstance()
        // Calendar months count from 0, so month 0 is January and 11 is December. The date pickers
        // therefore run from the start of year 2000 to the end of 2030.
        startDate?.set(2000, 0, 1)
        endDate?.set(2030, 11, 31)
        onedata = OldSignBean.TabBean.OneBean()
        dydata = OldSignBean.TabBean.OneBean.DYBean()
        dyndata = OldSignBean.TabBean.OneBean.DYBean.DyInfoBean()
        lsdata = OldSignBean.TabBean.OneBean.LSBean()
        zldata = OldSignBean.TabBean.OneBean.ZLBean()
        zlndata = OldSignBean.TabBean.OneBean.ZLBean.DyInfoBean()
        // The cast requires the host to be OldSignActivity. A host of any other type would throw
        // here, while a null activity just skips the registration.
        var actiivty = activity as OldSignActivity?
        actiivty?.setoneData(object : OldSignActivity.oneData {
            override fun CommentOne() {
               checknext(true)
            }
        })
        // Update mode copies every saved answer back into the views and also into the state
        // fields. Without the state fields, checknext would still see 10 and reject the form even
        // though it shows ticked options.
        if (isupdata){
            var et = getView()!!.findViewById<EditText>(R.id.signone_oneedit)
             et.setText(signdata?.fczdz)
            var tv = getView()!!.findViewById<TextView>(R.id.signone_flottv)
            // Shows the floor as szlc/zlc, the same layout showtierpop writes, so both sources
            // read the same way.
            tv.setText(signdata?.szlc.toString()+"/"+signdata?.zlc.toString())
            homeheight=signdata?.zlc!!
            homeatheight=signdata!!.szlc
            var ete = getView()!!.findViewById<AmountsEditText>(R.id.signone_twoedit)
                ete.setText(signdata?.fczmj)
            // Any usage other than 0 ticks the second checkbox. Keep this mapping in step with the
            // typelayout branches in onClick.
            homeusage=signdata!!.usage
            if (signdata!!.usage==0){
                var tv = getView()!!.findViewById<CheckBox>(R.id.signone_zzimg)
                tv.setChecked(true)
            }else{
                var tv = getView()!!.findViewById<CheckBox>(R.id.signone_syimg)
                tv.setChecked(true)
            }
            var ett = getView()!!.findViewById<EditText>(R.id.signone_cqzhedit)
               ett.setText(signdata?.bdcqzh)
            // Turns the gycqzh list back into the comma-separated text that checknext later
            // splits. For ["A","B"] the loop builds "A,B,", and on the last index it cuts the
            // trailing comma and shows "A,B". An empty or null list leaves the field as it is.
            if(signdata?.gycqzh!=null&&signdata?.gycqzh?.size!!>0) {
                var time = ""
                for (i in 0 until signdata?.gycqzh?.size!!) {
                    time = time+ signdata?.gycqzh?.get(i) + ","
                    if (i==signdata?.gycqzh?.size!!-1){
                        var string =time.subSequence(0,time.length-1)
                        var efff = getView()!!.findViewById<EditText>(R.id.signone_gycqedit)
                        efff.setText(string)
                    }
                }
            }
            getView()!!.findViewById<EditText>(R.id.signone_tfdwedit).setText(signdata?.tfdw)
            // fwxz is expected to be 0 to 4. Any other value is stored in hometype but ticks no
            // image.
            hometype=signdata?.fwxz!!
            when(signdata?.fwxz!!){
                0->{
                    var tv = getView()!!.findViewById<ImageView>(R.id.signone_hometype_oneimg)
                    tv.setImageResource(R.drawable.check_true)
                }
                1->{
                    var tv = getView()!!.findViewById<ImageView>(R.id.signone_hometype_twoimg)
                    tv.setImageResource(R.drawable.check_true)
                }
                2->{
                    var tv = getView()!!.findViewById<ImageView>(R.id.signone_hometype_threeimg)
                    tv.setImageResource(R.drawable.check_true)
                }
                3->{
                    var tv = getView()!!.findViewById<ImageView>(R.id.signone_hometype_fourimg)
                    tv.setImageResource(R.drawable.check_true)
                }
                4->{
                    var tv = getView()!!.findViewById<ImageView>(R.id.signone_hometype_fiveimg)
                    tv.setImageResource(R.drawable.check_true)
                }
            }
            var bean =signdata?.fwdy
            // A saved mortgage makes the panel visible straight away and sets isdy = true. This
            // lets a later tap on the first option collapse it with the animation instead of
            // expanding it again.
            if (bean?.isdy!!){
                var tv =getView()!!.findViewById<ImageView>(R.id.signone_dytwo_img)
                tv.setImageResource(R.drawable.check_true)
                homedy=1
                isdy=true
                var ll = getView()!!.findViewById<LinearLayout>(R.id.signone_dytrue_layout)
                ll.setVisibility(View.VISIBLE)
                var ett = getView()!!.findViewById<EditText>(R.id.signone_dy_name)
                   ett.setText(bean?.dyinfo?.dyqr)
            var tv1 =getView()!!.findViewById<TextView>(R.id.signone_dy_creattimetv)
                tv1.setText(bean?.dyinfo?.dydjr)
                // The date texts are given the dark colour that showtime uses, so prefilled dates
                // look the same as dates the user picked.
                getView()!!.findViewById<TextView>(R.id.signone_dy_creattimetv).setTextColor(Color.parseColor("#333333"))
             var tv2 =getView()!!.findViewById<TextView>(R.id.signone_dy_sqtimetv)
                tv2.setText(bean?.dyinfo?.ycqdr)
                getView()!!.findViewById<TextView>(R.id.signone_dy_sqtimetv).setTextColor(Color.parseColor("#333333"))
               var tv3 =getView()!!.findViewById<TextView>(R.id.signone_dy_logintimetv)
                tv3.setText(bean?.dyinfo?.zxdyr)
                getView()!!.findViewById<TextView>(R.id.signone_dy_logintimetv).setTextColor(Color.parseColor("#333333"))
            }else{
                var tv =getView()!!.findViewById<ImageView>(R.id.signone_dyone_img)
                tv.setImageResource(R.drawable.check_true)
                homedy=0
                isdy=false
            }
            var bean2 = signdata?.fwzl
            // Same pattern as the mortgage block: iszl = true records that the lease panel is
            // already shown.
            if (bean2!!.iszl){
                iszl=true
                homezl=1
                var tv =getView()!!.findViewById<ImageView>(R.id.signone_zltwo_img)
                tv.setImageResource(R.drawable.check_true)
                var ll = getView()!!.findViewById<LinearLayout>(R.id.signone_zl_layout)
                ll.setVisibility(View.VISIBLE)
                var tv4 =getView()!!.findViewById<TextView>(R.id.signone_zl_overtv)
                tv4.setText(bean2?.zlinfo?.zljzr)
                getView()!!.findViewById<TextView>(R.id.signone_zl_overtv).setTextColor(Color.parseColor("#333333"))
                var tv5 =getView()!!.findViewById<TextView>(R.id.signone_zl_gettv)
                 tv5.setText(bean2?.zlinfo?.zfszr)
                getView()!!.findViewById<TextView>(R.id.signone_zl_gettv).setTextColor(Color.parseColor("#333333"))
            }else{
                iszl=false
                homezl=0
                var tv =getView()!!.findViewById<ImageView>(R.id.signone_zlone_img)
                tv.setImageResource(R.drawable.check_true)
            }
            // The same fwbtjg bean feeds both the sw pair and the ls pair. A null bean or a false
            // flag ticks the second option, giving 1.
            var bean3 = signdata?.fwbtjg
            if (bean3?.isrsaq == true){
                var tv =getView()!!.findViewById<ImageView>(R.id.signone_sw_yesimg)
                tv.setImageResource(R.drawable.check_true)
                homezs=0
            }else{
                var tv =getView()!!.findViewById<ImageView>(R.id.signone_sw_noimg)
                tv.setImageResource(R.drawable.check_true)
                homezs=1
            }
            var bean4 = signdata?.fwbtjg
            if (bean4?.iszlwt == true){
                var tv =getView()!!.findViewById<ImageView>(R.id.signone_ls_yesimg)
                tv.setImageResource(R.drawable.check_true)
                homels=0
            }else{
                var tv =getView()!!.findViewById<ImageView>(R.id.signone_ls_noimg)
                tv.setImageResource(R.drawable.check_true)
                homels=1
            }
        }else{
            // New-form mode fills address, floors, area and design use from homedata. The other
            // groups stay at 10, so the user must choose them before checknext lets the form
            // through.
            getView()!!.findViewById<EditText>(R.id.signone_oneedit).setText(homedata?.house_info_all)
            getView()!!.findViewById<TextView>(R.id.signone_flottv).setText(homedata?.in_floor.toString()+"/"+homedata?.max_floor.toString())
            // The !! means homedata and its floor values must be present in this mode.
            homeheight=homedata?.max_floor!!
            homeatheight=homedata?.in_floor!!
            getView()!!.findViewById<AmountsEditText>(R.id.signone_twoedit).setText(homedata?.built_up.toString())
            // The usage text is compared with one fixed literal. A match gives 0; anything else,
            // including null, gives 1 and ticks the second checkbox.
            if (homedata?.usage.equals("住宅")){
                homeusage=0
                var tv = getView()!!.findViewById<CheckBox>(R.id.signone_zzimg)
                tv.setChecked(true)
            }else{
                homeusage=1
                var tv = getView()!!.findViewById<CheckBox>(R.id.signone_syimg)
                tv.setChecked(true)
            }
        }
    }

    /**
     * Runs the checks in a fixed order and shows a toast for the first one that fails, then stops.
     * The result is built and delivered only when every check passes. istrue picks the listener
     * method: true leads to pullup and false to pulldata.
     */
    fun checknext(istrue:Boolean){
        if (TextUtils.isEmpty(getView()!!.findViewById<EditText>(R.id.signone_oneedit).getText().toString())){
            showToast("请输入房产证地址")
        }else if (getView()!!.findViewById<TextView>(R.id.signone_flottv).getText().toString().equals("请选择")){
            showToast("请选择房源楼层")
        }else if (TextUtils.isEmpty(getView()!!.findViewById<AmountsEditText>(R.id.signone_twoedit).getText().toString())){
            showToast("请输入产权建筑面积")
        }else if (homeusage==10){
            showToast("请选择房屋设计用途")
        }else if (TextUtils.isEmpty(getView()!!.findViewById<EditText>(R.id.signone_cqzhedit).getText().toString())){
            showToast("请输入产权证证号")
        }else if (TextUtils.isEmpty(getView()!!.findViewById<EditText>(R.id.signone_tfdwedit).getText().toString())){
            showToast("请输入填发单位")
        }else if (hometype==10){
            showToast("请选择房屋性质")
        }else if (homedy==10){
            showToast("请选择房屋抵押")
        }else if (homedy==1&&TextUtils.isEmpty(getView()!!.findViewById<EditText>(R.id.signone_dy_name).getText().toString())){
            showToast("房屋抵押内容不完整")
            return
        }else if (homedy==1&&getView()!!.findViewById<TextView>(R.id.signone_dy_creattimetv).getText().toString().equals("请选择")){
            showToast("房屋抵押内容不完整")
            return
        }else if (homedy==1&&getView()!!.findViewById<TextView>(R.id.signone_dy_sqtimetv).getText().toString().equals("请选择")){
            showToast("房屋抵押内容不完整")
            return
        }else if (homedy==1&&getView()!!.findViewById<TextView>(R.id.signone_dy_logintimetv).getText().toString().equals("请选择")){
            showToast("房屋抵押内容不完整")
            return
        }else if (homezl==10){
            showToast("请选择房屋租赁")
        }else if (homezl==1&&getView()!!.findViewById<TextView>(R.id.signone_zl_overtv).getText().toString().equals("请选择")){
            showToast("房屋租赁内容不完整")
            return
        }else if (homezl==1&&getView()!!.findViewById<TextView>(R.id.signone_zl_gettv).getText().toString().equals("请选择")){
            showToast("房屋租赁内容不完整")
            return
        }else if (homezs==10){
            showToast("请选择房屋是否有意外")
        }else if (homels==10){
            showToast("请选择房屋是否漏水")
        }else{
            // Builds the bean from current view text plus the state fields. The floor values come
            // from homeatheight and homeheight, not from parsing the floor text.
            onedata?.fczdz= getView()!!.findViewById<EditText>(R.id.signone_oneedit).getText().toString()
            onedata?.szlc= homeatheight
            onedata?.zlc= homeheight
            onedata?.fczmj= getView()!!.findViewById<AmountsEditText>(R.id.signone_twoedit).getText().toString()
            onedata?.usage=homeusage
            onedata?.bdcqzh= getView()!!.findViewById<EditText>(R.id.signone_cqzhedit).getText().toString()
            // The gycqedit text is split on commas without trimming. "A, B" gives ["A", " B"], and
            // blank text stores null instead of a list.
            if (!TextUtils.isEmpty(getView()!!.findViewById<EditText>(R.id.signone_gycqedit).getText().toString())){
                var split = getView()!!.findViewById<EditText>(R.id.signone_gycqedit).getText().toString().split(",");
                onedata?.gycqzh=split
            }else{
                onedata?.gycqzh=null
            }
            onedata?.tfdw= getView()!!.findViewById<EditText>(R.id.signone_tfdwedit).getText().toString()
            onedata?.fwxz=hometype
            // With homedy == 0 only isdy = false is written; the detail fields are read only in
            // the second branch.
            if (homedy==0){
                dydata?.isdy=false
            }else{
                dydata?.isdy=true
                dyndata?.dyqr= getView()!!.findViewById<EditText>(R.id.signone_dy_name).getText().toString()
                dyndata?.dydjr= getView()!!.findViewById<TextView>(R.id.signone_dy_creattimetv).getText().toString()
                dyndata?.ycqdr= getView()!!.findViewById<TextView>(R.id.signone_dy_sqtimetv).getText().toString()
                dyndata?.zxdyr= getView()!!.findViewById<TextView>(R.id.signone_dy_logintimetv).getText().toString()
                dydata?.dyinfo= dyndata
            }
            onedata?.fwdy= dydata
            // With homezl == 0 only iszl = false is written; the lease dates are read only in the
            // second branch.
            if (homezl==0){
                zldata?.iszl=false
            }else{
                zldata?.iszl=true
                zlndata?.zljzr= getView()!!.findViewById<TextView>(R.id.signone_zl_overtv).getText().toString()
                zlndata?.zfszr= getView()!!.findViewById<TextView>(R.id.signone_zl_gettv).getText().toString()
                zldata?.zlinfo= zlndata
            }
            onedata?.fwzl= zldata
            // Reverses the 0/1 coding used by the radio rows: choice 0 becomes true.
            if (homezs==0){
                lsdata?.isrsaq=true
            }else{
                lsdata?.isrsaq=false
            }
            if (homels==0){
                lsdata?.iszlwt=true
            }else{
                lsdata?.iszlwt=false
            }
            onedata?.fwbtjg= lsdata
            // Both listener calls use a safe call, so with no setData the built bean is kept in
            // onedata but not sent anywhere.
            if (istrue){
                getdata?.pullup(onedata)
            }else{
                getdata?.pulldata(onedata)
            }
        }
    }

    /**
     * Finds which row was tapped by comparing p0 with a fresh findViewById for each candidate, in
     * order. Each branch updates the images of one group and its state field.
     */
    override fun onClick(p0: View?) {
        if (p0==getView()!!.findViewById<TextView>(R.id.signone_next)){
      checknext(false)
        }else if (p0==getView()!!.findViewById<RelativeLayout>(R.id.signone_flotlayout)){
            showtierpop()
        }else if (p0==getView()!!.findViewById<LinearLayout>(R.id.signone_typelayout)){
            var tv =getView()!!.findViewById<CheckBox>(R.id.signone_zzimg)
            tv.setChecked(true)
            var tv2 =getView()!!.findViewById<CheckBox>(R.id.signone_syimg)
            tv2.setChecked(false)
            homeusage=0
        }else if (p0==getView()!!.findViewById<LinearLayout>(R.id.signone_typeslayout)){
            var tv =getView()!!.findViewById<CheckBox>(R.id.signone_syimg)
            tv.setChecked(true)
            var tv2 =getView()!!.findViewById<CheckBox>(R.id.signone_zzimg)
            tv2.setChecked(false)
            homeusage=1
        }else if (p0==getView()!!.findViewById<LinearLayout>(R.id.signone_hometype_onelayout)){
            var tv =getView()!!.findViewById<ImageView>(R.id.signone_hometype_oneimg)
            tv.setImageResource(R.drawable.check_true)
          var tv2= getView()!!.findViewById<ImageView>(R.id.signone_hometype_twoimg)
            tv2.setImageResource(R.drawable.check_false)
            var tv3= getView()!!.findViewById<ImageView>(R.id.signone_hometype_threeimg)
            tv3.setImageResource(R.drawable.check_false)
            var tv4= getView()!!.findViewById<ImageView>(R.id.signone_hometype_fourimg)
            tv4.setImageResource(R.drawable.check_false)
            var tv5= getView()!!.findViewById<ImageView>(R.id.signone_hometype_fiveimg)
            tv5.setImageResource(R.drawable.check_false)
            hometype=0
        }else if (p0==getView()!!.findViewById<LinearLayout>(R.id.signone_hometype_twolayout)){
            var tv2 =getView()!!.findViewById<ImageView>(R.id.signone_hometype_twoimg)
            tv2.setImageResource(R.drawable.check_true)
            var tv =getView()!!.findViewById<ImageView>(R.id.signone_hometype_oneimg)
            tv.setImageResource(R.drawable.check_false)
            var tv3= getView()!!.findViewById<ImageView>(R.id.signone_hometype_threeimg)
            tv3.setImageResource(R.drawable.check_false)
            var tv4= getView()!!.findViewById<ImageView>(R.id.signone_hometype_fourimg)
            tv4.setImageResource(R.drawable.check_false)
            var tv5= getView()!!.findViewById<ImageView>(R.id.signone_hometype_fiveimg)
            tv5.setImageResource(R.drawable.check_false)
            hometype=1
        }else if (p0==getView()!!.findViewById<LinearLayout>(R.id.signone_hometype_threelayout)){
            var tv3 =getView()!!.findViewById<ImageView>(R.id.signone_hometype_threeimg)
            tv3.setImageResource(R.drawable.check_true)
            var tv2 =getView()!!.findViewById<ImageView>(R.id.signone_hometype_twoimg)
            tv2.setImageResource(R.drawable.check_false)
            var tv =getView()!!.findViewById<ImageView>(R.id.signone_hometype_oneimg)
            tv.setImageResource(R.drawable.check_false)
            var tv4= getView()!!.findViewById<ImageView>(R.id.signone_hometype_fourimg)
            tv4.setImageResource(R.drawable.check_false)
            var tv5= getView()!!.findViewById<ImageView>(R.id.signone_hometype_fiveimg)
            tv5.setImageResource(R.drawable.check_false)
            hometype=2
        }else if (p0==getView()!!.findViewById<RelativeLayout>(R.id.signone_hometype_fourlayout)){
            var tv4 =getView()!!.findViewById<ImageView>(R.id.signone_hometype_fourimg)
            tv4.setImageResource(R.drawable.check_true)
            var tv2 =getView()!!.findViewById<ImageView>(R.id.signone_hometype_twoimg)
            tv2.setImageResource(R.drawable.check_false)
            var tv3 =getView()!!.findViewById<ImageView>(R.id.signone_hometype_threeimg)
            tv3.setImageResource(R.drawable.check_false)
            var tv =getView()!!.findViewById<ImageView>(R.id.signone_hometype_oneimg)
            tv.setImageResource(R.drawable.check_false)
            var tv5= getView()!!.findViewById<ImageView>(R.id.signone_hometype_fiveimg)
            tv5.setImageResource(R.drawable.check_false)
            hometype=3
        }else if (p0==getView()!!.findViewById<LinearLayout>(R.id.signone_hometype_fivelayout)){
            var tv5 =getView()!!.findViewById<ImageView>(R.id.signone_hometype_fiveimg)
            tv5.setImageResource(R.drawable.check_true)
            var tv2 =getView()!!.findViewById<ImageView>(R.id.signone_hometype_twoimg)
            tv2.setImageResource(R.drawable.check_false)
            var tv3 =getView()!!.findViewById<ImageView>(R.id.signone_hometype_threeimg)
            tv3.setImageResource(R.drawable.check_false)
            var tv4 =getView()!!.findViewById<ImageView>(R.id.signone_hometype_fourimg)
            tv4.setImageResource(R.drawable.check_false)
            var tv =getView()!!.findViewById<ImageView>(R.id.signone_hometype_oneimg)
            tv.setImageResource(R.drawable.check_false)
            hometype=4
        }else if (p0==getView()!!.findViewById<LinearLayout>(R.id.signone_dyone_layout)){
            // Collapses the mortgage panel only when isdy says it is open, so the toggle animation
            // is not run on a panel that is already hidden. The value at index 1 of
            // unDisplayViewSize's result is passed to the animation helper.
            if (isdy){
                isdy=false
                var leng = HiddenAnimUtils.unDisplayViewSize(getView()!!.findViewById<LinearLayout>(R.id.signone_dytrue_layout))
                HiddenAnimUtils.newInstance(getContext(), getView()!!.findViewById<LinearLayout>(R.id.signone_dytrue_layout),getView()!!.findViewById<TextView>(R.id.signone_dytrue_tv),leng[1],false).toggle()
            }else{
                isdy=false
            }
            var tv =getView()!!.findViewById<ImageView>(R.id.signone_dyone_img)
            tv.setImageResource(R.drawable.check_true)
            var tv5 =getView()!!.findViewById<ImageView>(R.id.signone_dytwo_img)
            tv5.setImageResource(R.drawable.check_false)
            homedy=0
        }else if (p0==getView()!!.findViewById<LinearLayout>(R.id.signone_dytwo_layout)){
            // Expands the panel and swaps the images only on the change from closed to open.
            // Tapping again while open just sets homedy = 1 again.
            if (!isdy){
                isdy=true
                var tv =getView()!!.findViewById<ImageView>(R.id.signone_dytwo_img)
                tv.setImageResource(R.drawable.check_true)
                var tv5 =getView()!!.findViewById<ImageView>(R.id.signone_dyone_img)
                tv5.setImageResource(R.drawable.check_false)
                var leng = HiddenAnimUtils.unDisplayViewSize(getView()!!.findViewById<LinearLayout>(R.id.signone_dytrue_layout))
                HiddenAnimUtils.newInstance(getContext(), getView()!!.findViewById<LinearLayout>(R.id.signone_dytrue_layout),getView()!!.findViewById<TextView>(R.id.signone_dytrue_tv),leng[1],false).toggle()
            }
            homedy=1
        }else if (p0==getView()!!.findViewById<RelativeLayout>(R.id.signone_dy_creattime)) {
            var tv = getView()!!.findViewById<TextView>(R.id.signone_dy_creattimetv)
            showtime("抵押登记日期",tv)
        } else if (p0==getView()!!.findViewById<RelativeLayout>(R.id.signone_dy_sqtime)) {
                var tv = getView()!!.findViewById<TextView>(R.id.signone_dy_sqtimetv)
            showtime("一次性还清贷款申请时间",tv)
        }else if (p0==getView()!!.findViewById<RelativeLayout>(R.id.signone_dy_logintime)) {
                var tv = getView()!!.findViewById<TextView>(R.id.signone_dy_logintimetv)
            showtime("注销抵押登记时间",tv)
        } else if (p0==getView()!!.findViewById<LinearLayout>(R.id.signone_zlone_layout)){
            if (iszl){
                iszl=false
                var leng = HiddenAnimUtils.unDisplayViewSize(getView()!!.findViewById<LinearLayout>(R.id.signone_zl_layout))
                HiddenAnimUtils.newInstance(getContext(), getView()!!.findViewById<LinearLayout>(R.id.signone_zl_layout),getView()!!.findViewById<TextView>(R.id.signone_dytrue_tv),leng[1],false).toggle()
            }else{
                iszl=false
            }
            var tv =getView()!!.findViewById<ImageView>(R.id.signone_zlone_img)
            tv.setImageResource(R.drawable.check_true)
            var tv5 =getView()!!.findViewById<ImageView>(R.id.signone_zltwo_img)
            tv5.setImageResource(R.drawable.check_false)
            homezl=0
        }else if (p0==getView()!!.findViewById<LinearLayout>(R.id.signone_zltwo_layout)){
            if (!iszl){
                iszl=true
                var tv =getView()!!.findViewById<ImageView>(R.id.signone_zltwo_img)
                tv.setImageResource(R.drawable.check_true)
                var tv5 =getView()!!.findViewById<ImageView>(R.id.signone_zlone_img)
                tv5.setImageResource(R.drawable.check_false)
                var leng = HiddenAnimUtils.unDisplayViewSize(getView()!!.findViewById<LinearLayout>(R.id.signone_zl_layout))
                HiddenAnimUtils.newInstance(getContext(), getView()!!.findViewById<LinearLayout>(R.id.signone_zl_layout),getView()!!.findViewById<TextView>(R.id.signone_dytrue_tv),leng[1],false).toggle()
            }
            homezl=1
        }else if (p0==getView()!!.findViewById<RelativeLayout>(R.id.signone_zl_overtime)) {
                var tv = getView()!!.findViewById<TextView>(R.id.signone_zl_overtv)
            showtime("租赁期截止",tv)
        }else if (p0==getView()!!.findViewById<RelativeLayout>(R.id.signone_zl_gettime)) {
                var tv = getView()!!.findViewById<TextView>(R.id.signone_zl_gettv)
            showtime("乙方收取租金时限",tv)
        }else if (p0==getView()!!.findViewById<LinearLayout>(R.id.signone_sw_yeslayout)) {
                var tv = getView()!!.findViewById<ImageView>(R.id.signone_sw_yesimg)
                tv.setImageResource(R.drawable.check_true)
            var tv2 = getView()!!.findViewById<ImageView>( R.id.signone_sw_noimg)
            tv2.setImageResource(R.drawable.check_false)
            homezs=0
        }else if (p0==getView()!!.findViewById<LinearLayout>(R.id.signone_sw_nolayout)) {
                var tv = getView()!!.findViewById<ImageView>(R.id.signone_sw_yesimg)
                tv.setImageResource(R.drawable.check_false)
            var tv2 = getView()!!.findViewById<ImageView>( R.id.signone_sw_noimg)
            tv2.setImageResource(R.drawable.check_true)
            homezs=1
        }else if (p0==getView()!!.findViewById<LinearLayout>(R.id.signone_ls_yeslayout)) {
                var tv = getView()!!.findViewById<ImageView>(R.id.signone_ls_yesimg)
                tv.setImageResource(R.drawable.check_true)
            var tv2 = getView()!!.findViewById<ImageView>( R.id.signone_ls_noimg)
            tv2.setImageResource(R.drawable.check_false)
            homels=0
        }else if (p0==getView()!!.findViewById<LinearLayout>(R.id.signone_ls_nolayout)) {
                var tv = getView()!!.findViewById<ImageView>(R.id.signone_ls_yesimg)
                tv.setImageResource(R.drawable.check_false)
            var tv2 = getView()!!.findViewById<ImageView>( R.id.signone_ls_noimg)
            tv2.setImageResource(R.drawable.check_true)
            homels=1
        }
    }

    /**
     * Opens a year-month-day picker titled with string. On confirm the chosen date is written into
     * tv as yyyy-MM-dd and stored in selectedDate, so the next picker opens on that date.
     */
    private fun showtime(string: String, tv:TextView) {
        TimePickerBuilder(getContext(),object :OnTimeSelectListener{
            override fun onTimeSelect(date: Date?, v: View?) {
                // The same text written into tv is what checknext stores and compares with the
                // placeholder.
                var sdf = SimpleDateFormat("yyyy-MM-dd");//设置时间格式
                val date1 = sdf.format(date);
                var split = date1.split("-")
                // The yyyy-MM-dd text is split back into numbers, and 1 is taken off the month
                // because Calendar months count from 0. A month part of 03 becomes index 2.
                selectedDate?.set(split[0].toInt(),split[1].toInt()-1,split[2].toInt())
                tv.setTextColor(Color.parseColor("#333333"))
                tv.setText(date1)
            }

        })
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setCancelText("取消"
            ) //取消按钮文字
            .setSubmitText("确定"
            ) //确认按钮文字
            .setTitleText(string
            ) //标题文字
            .setOutSideCancelable(true) //点击屏幕，点在控件外部范围时，是否取消显示
            .isCyclic(false) //是否循环滚动
            .setContentTextSize(15) //滚轮文字大小
            .setSubCalSize(15) //确定和取消文字大小
            .setTitleSize(15) ///标题文字大小
            .setDate(selectedDate)
            .setLineSpacingMultiplier(2.3f) //设置两横线之间的间隔倍数
            .setDividerColor(Color.parseColor("#CCCCCC"))  //设置分割线的颜色
            .setRangDate(startDate, endDate) //起始终止年月日设定
            .setTitleBgColor(Color.parseColor("#FFFFFF"))//标题背景颜色
            .setTitleColor(Color.parseColor("#333333"))//标题文字颜色
            .setSubmitColor(Color.parseColor("#FA8614"))//确定按钮文字颜色
            .setCancelColor(Color.parseColor("#333333"))//取消按钮文字颜色
            .setTextColorCenter(Color.parseColor("#FA8614")) //设置选中项文字颜色
            .isCenterLabel(false)
            .setLabel("年", "月", "日", "时", "分", "秒")
            .isDialog(false)
            .build().show()
    }

    /**
     * Shows the floor popup with two wheels. The first wheel gives the value before the slash and
     * the second the value after it.
     */
    fun showtierpop() {
        // A layout is inflated on every call, but only the first call's layout goes into the
        // popup. Later calls reuse window3 and the views cached from it.
        val contentView: View = LayoutInflater.from(getContext()).inflate(R.layout.cashtirepop_layout, null, false)
        // First call only: caches the popup's views, gives both wheels the 1 to 33 labels and
        // creates the popup.
        if (window3 == null) {
            canceltv = contentView.findViewById(R.id.cash_cancel_tv)
            successtv = contentView.findViewById(R.id.cash_ok_tv)
            wheelview6 = contentView.findViewById(R.id.wheelview)
            wheelview7 = contentView.findViewById(R.id.wheelview2)
            wheelview6?.setCyclic(false);
            wheelview7?.setCyclic(false);
            wheelview6?.adapter = ArrayWheelAdapter(tierlist);
            wheelview7?.adapter = ArrayWheelAdapter(tierlist);
           // The popup is one third of the display height, using integer division; a 1920 px
           // display gives 640 px. The !! means the fragment must be attached to an activity, or
           // height is null.
           var heights= activity?.getWindowManager()?.getDefaultDisplay()?.getHeight()
            var  height = (heights?.div(3))
            window3 = PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT,height  !!, true)
            window3!!.isOutsideTouchable = false
            window3!!.isTouchable = true
            window3!!.isFocusable = true
            window3!!.setBackgroundDrawable(ColorDrawable(0))
            window3!!.animationStyle = R.style.mypopwindow_anim_style
            // The second wheel starts at index 6, which is label 7. This is set only on creation,
            // so later openings keep whatever the wheels were last left at.
            wheelview7?.setCurrentItem(6)
            // Anchored at the bottom of homelayout.
            window3?.showAtLocation(getView()!!.findViewById<LinearLayout>(R.id.homelayout), Gravity.BOTTOM, 0, 0)
        } else {
            window3?.showAtLocation(getView()!!.findViewById<LinearLayout>(R.id.homelayout), Gravity.BOTTOM, 0, 0)
        }
        // Dims the activity while the popup is open; the dismiss listener below restores it to 1f.
        light(0.8f)
        // The click and dismiss listeners are set again on every call, replacing the earlier ones
        // on the same cached views.
        canceltv?.setOnClickListener {
           window3?.dismiss()
        }
        // Confirm closes the popup and then turns the two wheel indexes into floor numbers.
        // Indexes 2 and 6 show "3/7" and store homeatheight = 3 and homeheight = 7.
        successtv?.setOnClickListener {
            window3?.dismiss()
            var item = wheelview6?.getCurrentItem()
            var item2 = wheelview7?.getCurrentItem()
            if (item!=null&&item2!=null){
                getView()!!.findViewById<TextView>(R.id.signone_flottv).setTextColor(Color.parseColor("#333333"))
                getView()!!.findViewById<TextView>(R.id.signone_flottv).setText(""+(item+1) +"/"+ (item2+1))
                homeheight=item2+1
                homeatheight=item+1
            }
        }
        // Covers every way the popup closes, cancel or confirm, and restores full window alpha.
        window3?.setOnDismissListener(PopupWindow.OnDismissListener {
            light(1f)
        }
        )
    }
    /**
     * Sets the activity window's alpha: 0.8f dims the screen behind the popup and 1f restores it.
     * The FLAG_DIM_BEHIND flag is added on every call.
     */
    fun light(t: Float) {
        val attributes = activity?.window?.attributes
        //阴影面积
        attributes?.alpha = t
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        activity?.window?.attributes = attributes
    }

    /**
     * Must be called before checknext can send a passing form anywhere.
     */
    fun setData(getdata: getData) {
        this.getdata = getdata
    }
    /**
     * pulldata is called for a next-button submit and pullup for a submit started by the activity.
     * Both get the shared onedata instance, which later checknext calls fill again.
     */
    interface  getData{
        fun pulldata(homedata: OldSignBean.TabBean.OneBean?)
        fun pullup(homedata: OldSignBean.TabBean.OneBean?)
    }
}
