/*
 * Builds one step of a multi-step signing form: it collects prices, payment method, deposits,
 * purchase payments, the household-transfer deposit and the handover deposit, checks them, and
 * packs them into a TwoBean that goes to a listener. onViewCreated registers every clickable row,
 * creates the result beans, links to the host activity and, when isupdata is true, fills the views
 * and selection fields from signdata. Apart from the next button, onClick and the two picker
 * helpers only change views and the int or boolean selection fields. Nothing reaches the beans
 * until checknext reads those fields and the view texts, stops at the first gap with a toast, and
 * hands twodata to the listener set through setData.
 */
package com.example.jiajiale.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.example.jiajiale.R
import com.example.jiajiale.activity.OldSignActivity
import com.example.jiajiale.base.BaseFragment
import com.example.jiajiale.bean.OldSignBean
import com.example.jiajiale.utils.HiddenAnimUtils
import com.example.jiajiale.utils.Utils
import com.example.jiajiale.view.AmountsEditText
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * isupdata decides whether onViewCreated fills the form from signdata; signdata may be null, and
 * then every ?. read in the fill-in yields null. The fragment is its own click listener, so every
 * registered row is handled in onClick.
 */
class SignTwoFragment(val isupdata: Boolean, val signdata: OldSignBean.TabBean.TwoBean?) : BaseFragment(), View.OnClickListener {

    /**
     * Shared by every date picker that showtime opens. It is the wheel's starting position and is
     * overwritten with each confirmed date, so the next picker opens on the date picked last.
     */
    var selectedDate: Calendar? = null//当前选中的时间
    /**
     * Lower and upper bounds for setRangDate; onViewCreated sets both before any picker can be
     * opened.
     */
    var startDate: Calendar? = null //起始时间
    var endDate: Calendar? = null //结束时间
    /**
     * Listener that receives the built TwoBean; it stays null until setData is called, and
     * checknext's ?. calls then deliver nothing.
     */
    var getdata: getData? = null//回调

    //获取数据
    var twodata: OldSignBean.TabBean.TwoBean? = null//第二项数据

    /**
     * Options for the deposit count picker; the chosen index is stored directly as djcount, so
     * index 0 means no deposit, 1 means one and 2 means two.
     */
    var dinglist = mutableListOf("无定金", "1次", "2次")//定金
    /**
     * Options for the purchase-payment count; its first entry already means one payment, so
     * settitle stores the index plus 1 in buycount.
     */
    var buylist = mutableListOf("1次", "2次")//购房款/首付款

    /**
     * 10 is the unset value that checknext rejects; paytype is copied to twodata.fkfs, and only
     * the value 1 makes checknext check and save the advance details.
     */
    var paytype = 10//默认为空 1为垫款 0为全款
    /**
     * Records whether the advance-detail layout is open; both payment rows read it so that the
     * show and hide toggle runs only when the choice really changes.
     */
    var ispaytype = false//模拟多选 默认为false单选状态

    /**
     * Also uses 10 for unset; saved as dksqf, and required only while paytype is 1.
     */
    var dkqdtype = 10//默认为空 0为同意交易商渠道 需要输入垫款明细  1为不同意交易商渠道
    /**
     * Advance detail bean reused across saves and attached to twodata.gfdkinfo only when paytype
     * is 1.
     */
    var dkdata: OldSignBean.TabBean.TwoBean.GfdkinfoBean? = null//交易商垫款与是否同意交易商渠道
    /**
     * Saved as dkbjcs; the value 10 blocks checknext only while paytype is 1.
     */
    var dkbisstype = 10//默认为空 0为小于六个月 1为大于六个月

    /**
     * Number of deposit entries that checknext checks and saves; when saving, any value other than
     * 1 or 2 counts as no deposit and leaves djinfo null.
     */
    var djcount = 0//定金数量 0 1 2
    /**
     * Online or offline choice for the first deposit, with 10 for unset; it is checked only when
     * djcount is 1 or 2.
     */
    var djonetype = 10
    /**
     * Choice for the second deposit; it is checked only when djcount is 2.
     */
    var djtwotype = 10

    /**
     * Starts at 1, so the first purchase payment is checked even if the count picker is never
     * opened.
     */
    var buycount = 1//购房款次数 默认1次
    var buyonetype = 10//默认为空 0为线上 1为线下
    var buytwotype = 10//默认为空 0为线上 1为线下

    /**
     * While true, checknext requires the amount, time and payment method of the household-transfer
     * deposit and saves them.
     */
    var ishkqc = false//是否需要转出保证金
    /**
     * Payment method of the household-transfer deposit; the value 10 blocks checknext only while
     * ishkqc is true.
     */
    var hktype = 10//默认为空 0为线上 1为线下

    /**
     * While true, checknext requires the handover-deposit amount and payer text; this section has
     * no payment-method field.
     */
    var isjf = false//是否交房

    /**
     * Set to null when a save has no deposit, and created again by the next save that has a count,
     * so code between saves must not assume it is non-null.
     */
    var djdata :OldSignBean.TabBean.TwoBean.DjinfoBean ?= null//定金数据
    /**
     * Cleared and refilled on every save; this same list instance is assigned to djdata.djzfjl.
     */
    var djlist= mutableListOf<OldSignBean.TabBean.TwoBean.DjinfoBean.DjzfjlBean>()//定金数据


    /**
     * Attached to twodata.gfkinfo on every save, since the purchase section cannot be switched
     * off.
     */
    var buydata :OldSignBean.TabBean.TwoBean.GfkBean ?= null//房款数据
    /**
     * Cleared and refilled on every save; the same list instance becomes buydata.gfkzfjl.
     */
    var buylistdata = mutableListOf<OldSignBean.TabBean.TwoBean.GfkBean.GfkinfoBean>()//房款数据

    /**
     * Attached to twodata.qhinfo on every save; when ishkqc is false, only its isqh flag is
     * rewritten.
     */
    var hkdata : OldSignBean.TabBean.TwoBean.QhinfoBean ?= null//户口迁出数据

    /**
     * Attached to twodata.bzjinfo on every save; when isjf is false, only isbzj is rewritten.
     */
    var jfdata : OldSignBean.TabBean.TwoBean.BzjinfoBean ?= null//交房保证金数据

    /**
     * Works in order: it registers every clickable row, prepares the picker dates, creates empty
     * result beans, hooks into the host activity and then runs the optional fill-in. The fill-in
     * changes only views and fields, so it triggers no click handler.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A view must be registered here and also named in onClick's when; a branch for a view
        // that is not registered never runs.
        requireView().findViewById<TextView>(R.id.signtwo_getprice).setOnClickListener(this)//获取总价

        requireView().findViewById<LinearLayout>(R.id.signtwo_payalllayout).setOnClickListener(this)//全款
        requireView().findViewById<LinearLayout>(R.id.signtwo_paydailayout).setOnClickListener(this)//垫款
        requireView().findViewById<LinearLayout>(R.id.signtwo_dk_banklayout).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.signtwo_dk_bankslayout).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.signtwo_dklose_onelayout).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.signtwo_dklose_twolayout).setOnClickListener(this)

        requireView().findViewById<RelativeLayout>(R.id.signtwo_dingcut_layout).setOnClickListener(this)//定金次数
        requireView().findViewById<RelativeLayout>(R.id.signone_ding_onelayout).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.signone_ding_payonetype).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.signone_ding_twolayout).setOnClickListener(this)

        requireView().findViewById<RelativeLayout>(R.id.signtwo_buycut_layout).setOnClickListener(this)//购房款首付款次数
        requireView().findViewById<RelativeLayout>(R.id.signtwo_buy_timelayout).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.signtwo_buy_payonelayout).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.signtwo_buy_payonelayouts).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.signtwo_buy_timelayouts).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.signtwo_buy_paytwolayout).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.signtwo_buy_paytwolayouts).setOnClickListener(this)

        requireView().findViewById<LinearLayout>(R.id.signtwo_hk_payone).setOnClickListener(this)//户口迁出
        requireView().findViewById<LinearLayout>(R.id.signtwo_hk_paytwo).setOnClickListener(this)

        requireView().findViewById<LinearLayout>(R.id.signone_ding_payonetypes).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.signone_ding_paytwotype).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.signone_ding_paytwotypes).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.signtwo_next).setOnClickListener(this)

        requireView().findViewById<LinearLayout>(R.id.signtwo_hk_yes).setOnClickListener(this)//户口迁出
        requireView().findViewById<LinearLayout>(R.id.signtwo_hk_no).setOnClickListener(this)

        requireView().findViewById<LinearLayout>(R.id.signtwo_jfhava_layout).setOnClickListener(this)//交房
        requireView().findViewById<LinearLayout>(R.id.signtwo_jfno_layout).setOnClickListener(this)

        // Defaults to the current day, so the first picker opens there.
        selectedDate = Calendar.getInstance()

        startDate = Calendar.getInstance()
        // The Calendar.set calls below take a zero-based month, so 0 is the first month of the
        // year and 11 the last; set changes only year, month and day and keeps the time of day
        // from getInstance.
        endDate = Calendar.getInstance()
        //起始时间为2023.1.1
        startDate!!.set(2023, 0, 1)
        //结束时间为2030.12.31
        endDate!!.set(2030, 11, 31)
        // The beans are created before any click can reach checknext, because checknext writes
        // through ?. and would silently drop values written into a null bean.
        twodata = OldSignBean.TabBean.TwoBean()
        dkdata = OldSignBean.TabBean.TwoBean.GfdkinfoBean()
        djdata = OldSignBean.TabBean.TwoBean.DjinfoBean()
        buydata = OldSignBean.TabBean.TwoBean.GfkBean()
        hkdata = OldSignBean.TabBean.TwoBean.QhinfoBean()
        jfdata = OldSignBean.TabBean.TwoBean.BzjinfoBean()

        // The nullable cast covers only a missing activity; a host of any other type throws
        // ClassCastException here.
        val accountActivity = activity as OldSignActivity?

        accountActivity?.settwoData(object : OldSignActivity.twoData {
            // The host activity calls this hook; the form is then checked and saved with istrue
            // set, which ends in pullup rather than pulldata.
            override fun CommentTwo() {
                checknext(true)
            }
        })

        // The fill-in mirrors what checknext saves: each section sets both the views and the
        // matching selection field, because checknext reads the fields, not the check images.
        if(isupdata){//判断是否回显数据
            //价格回显
            requireView().findViewById<AmountsEditText>(R.id.signtwo_oneprice).setText(signdata?.fwcjjg)//第一项默认数据设置
            requireView().findViewById<AmountsEditText>(R.id.signtwo_twoprice).setText(signdata?.ptssjg)//第二项默认数据设置
            // The stored total replaces the placeholder text, so checknext's total-price check
            // passes without tapping calculate again.
            requireView().findViewById<TextView>(R.id.signtwo_allprice).setText(signdata?.cjzjg)
            requireView().findViewById<TextView>(R.id.signtwo_allprice).setTextColor(Color.parseColor("#666666"))

            // Only fkfs equal to 0 selects full payment; any other value, null included, selects
            // the advance branch.
            if(signdata?.fkfs==0){//全款
                ispaytype = false//单选
                requireView().findViewById<ImageView>(R.id.signtwo_payallimg).setImageResource(R.drawable.check_true)//全款选中
                paytype = 0
            }else{
                // ispaytype becomes true together with the layout being made visible, so a later
                // tap on full payment knows it must run the hide toggle.
                ispaytype = true
                requireView().findViewById<ImageView>(R.id.signtwo_paydaiimg).setImageResource(R.drawable.check_true)//垫款选中 需要把里面的数据也给显示出来
                paytype = 1
                requireView().findViewById<LinearLayout>(R.id.signtwo_dk_layout)!!.visibility = View.VISIBLE
                //然后取出里面的具体内容
                requireView().findViewById<AmountsEditText>(R.id.signtwo_dkedit).setText(signdata?.gfdkinfo?.ydkje)//设置垫款金额

                // dksqf equal to 0 selects the first channel option; any other value or null
                // selects the second.
                if(signdata?.gfdkinfo?.dksqf==0){
                    requireView().findViewById<ImageView>(R.id.signtwo_dk_bankimg).setImageResource(R.drawable.check_true)//是否同意交易商渠道
                    dkqdtype = 0
                }else{
                    requireView().findViewById<ImageView>(R.id.signtwo_dk_banksimg).setImageResource(R.drawable.check_true)//是否同意交易商渠道
                    dkqdtype = 1
                }

                requireView().findViewById<EditText>(R.id.signtwo_dk_timetv).setText(signdata?.gfdkinfo?.yblsj)//辅助银行垫款时间

                // dkbjcs equal to 0 selects the first period option; anything else, null included,
                // selects the second.
                if(signdata?.gfdkinfo?.dkbjcs == 0){
                    requireView().findViewById<ImageView>(R.id.signtwo_dklose_oneimg).setImageResource(R.drawable.check_true)
                    dkbisstype = 0 //小于六个月
                }else{
                    requireView().findViewById<ImageView>(R.id.signtwo_dklose_twoimg).setImageResource(R.drawable.check_true)
                    dkbisstype = 1 //大于六个月
                }
            }

            // djlists.size becomes djcount directly; only sizes 1 and 2 fill views, so any other
            // size sets the count and leaves the deposit rows as they are.
            if(signdata?.djinfo !=null ){//定金
                signdata?.djinfo?.djzfjl?.let { djlists ->
                    djcount = djlists.size//获取定金的数量 0，1 2
                    if(djlists.size==1){//只有一个
                        // The count label is written here by hand, because the fill-in does not go
                        // through the picker that normally sets it.
                        requireView().findViewById<TextView>(R.id.signtwo_dingcut_tv).text = "1次"
                        requireView().findViewById<LinearLayout>(R.id.signtwo_dingone_layout)!!.visibility = View.VISIBLE
                        requireView().findViewById<AmountsEditText>(R.id.signtwo_djoneedit).setText(djlists[0]?.dcdjje)//第一次定金金额设置
                        requireView().findViewById<TextView>(R.id.signone_ding_onetime).text = djlists[0]?.dczfsj//第一次定金时间设置
                        requireView().findViewById<TextView>(R.id.signone_ding_onetime).setTextColor(Color.parseColor("#666666"))

                        // dczffs equal to 0 means online; any other value means offline.
                        if(djlists[0]?.dczffs==0){
                            requireView().findViewById<ImageView>(R.id.signone_ding_payoneimg).setImageResource(R.drawable.check_true)//选中第一次线上支付
                            djonetype = 0//线上
                        }else{
                            requireView().findViewById<ImageView>(R.id.signone_ding_payoneimgs).setImageResource(R.drawable.check_true)//选中第一次线下支付
                            djonetype = 1//线下
                        }
                    }else if(djlists.size==2){//有两个的情况
                        requireView().findViewById<TextView>(R.id.signtwo_dingcut_tv).text = "2次"
                        requireView().findViewById<LinearLayout>(R.id.signtwo_dingone_layout)!!.visibility = View.VISIBLE
                        requireView().findViewById<AmountsEditText>(R.id.signtwo_djoneedit).setText(djlists[0]?.dcdjje)//第一次定金金额设置
                        requireView().findViewById<TextView>(R.id.signone_ding_onetime).text = djlists[0]?.dczfsj//第一次定金时间设置
                        requireView().findViewById<TextView>(R.id.signone_ding_onetime).setTextColor(Color.parseColor("#666666"))

                        if(djlists[0]?.dczffs==0){
                            requireView().findViewById<ImageView>(R.id.signone_ding_payoneimg).setImageResource(R.drawable.check_true)//选中第一次线上支付
                            djonetype = 0//线上
                        }else{
                            requireView().findViewById<ImageView>(R.id.signone_ding_payoneimgs).setImageResource(R.drawable.check_true)//选中第一次线下支付
                            djonetype = 1//线下
                        }

                        // The second row is made visible directly, without animation, which is the
                        // same state the count picker produces for two deposits.
                        requireView().findViewById<LinearLayout>(R.id.signtwo_dingtwo_layout)!!.visibility = View.VISIBLE
                        requireView().findViewById<AmountsEditText>(R.id.signtwo_djtwoedit).setText(djlists[1]?.dcdjje)//第二次定金金额设置
                        requireView().findViewById<TextView>(R.id.signone_ding_twotime).text = djlists[1]?.dczfsj//第二次定金时间设置
                        requireView().findViewById<TextView>(R.id.signone_ding_twotime).setTextColor(Color.parseColor("#666666"))

                        if(djlists[1]?.dczffs==0){
                            requireView().findViewById<ImageView>(R.id.signone_ding_paytwoimg).setImageResource(R.drawable.check_true)//选中第二次线上支付
                            djtwotype = 0//线上
                        }else{
                            requireView().findViewById<ImageView>(R.id.signone_ding_paytwoimgs).setImageResource(R.drawable.check_true)//选中第二次线下支付
                            djtwotype = 1//线下
                        }
                    }
                }
            }

            // let runs on a list that may be null, so the null checks sit inside each branch; a
            // null list, or one of another size, leaves buycount at its default of 1.
            signdata?.gfkinfo?.gfkzfjl.let { listdata ->//购房款
                if(listdata!=null && listdata.size==1){
                    buycount = 1//购房款只有1次
                    requireView().findViewById<AmountsEditText>(R.id.signtwo_onebuyedit).setText(listdata[0]?.dbzfje)//第一次购房款设置金额
                    requireView().findViewById<TextView>(R.id.signtwo_buy_timetv).text = listdata[0]?.dbzfsj//第一次购房款支付时间
                    requireView().findViewById<TextView>(R.id.signtwo_buy_timetv).setTextColor(Color.parseColor("#666666"))

                    if(listdata[0]?.dbzffs==0){
                        requireView().findViewById<ImageView>(R.id.signtwo_buy_payoneimg).setImageResource(R.drawable.check_true)//选中第一次线上支付
                        buyonetype = 0//线上
                    }else{
                        requireView().findViewById<ImageView>(R.id.signtwo_buy_payoneimgs).setImageResource(R.drawable.check_true)//选中第一次线下支付
                        buyonetype = 1//线下
                    }
                }else if(listdata!=null && listdata.size==2){//两个的情况
                    buycount = 2//购房款有2次
                    requireView().findViewById<TextView>(R.id.signtwo_buycut_tv).text = "2次"
                    requireView().findViewById<AmountsEditText>(R.id.signtwo_onebuyedit).setText(listdata[0]?.dbzfje)//第一次购房款设置金额
                    requireView().findViewById<TextView>(R.id.signtwo_buy_timetv).text = listdata[0]?.dbzfsj//第一次购房款支付时间
                    requireView().findViewById<TextView>(R.id.signtwo_buy_timetv).setTextColor(Color.parseColor("#666666"))

                    if(listdata[0]?.dbzffs==0){
                        requireView().findViewById<ImageView>(R.id.signtwo_buy_payoneimg).setImageResource(R.drawable.check_true)//选中第一次线上支付
                        buyonetype = 0//线上
                    }else{
                        requireView().findViewById<ImageView>(R.id.signtwo_buy_payoneimgs).setImageResource(R.drawable.check_true)//选中第一次线下支付
                        buyonetype = 1//线下
                    }

                    // The second purchase row is shown directly, matching what settitle does for a
                    // count of two.
                    requireView().findViewById<LinearLayout>(R.id.signtwo_buytwolayout)!!.visibility = View.VISIBLE
                    requireView().findViewById<AmountsEditText>(R.id.signtwo_twobuyedit).setText(listdata[1]?.dbzfje)//第二次购房款设置金额
                    requireView().findViewById<TextView>(R.id.signtwo_buy_timetvs).text = listdata[1]?.dbzfsj//第二次购房款支付时间
                    requireView().findViewById<TextView>(R.id.signtwo_buy_timetvs).setTextColor(Color.parseColor("#666666"))

                    if(listdata[1]?.dbzffs==0){
                        requireView().findViewById<ImageView>(R.id.signtwo_buy_paytwoimg).setImageResource(R.drawable.check_true)//选中第二次线上支付
                        buytwotype = 0//线上
                    }else{
                        requireView().findViewById<ImageView>(R.id.signtwo_buy_paytwoimgs).setImageResource(R.drawable.check_true)//选中第二次线下支付
                        buytwotype = 1//线下
                    }
                }
            }

            // isqh must be exactly true; false, null or a missing qhinfo leaves the section off.
            if(signdata?.qhinfo?.isqh==true){//户口迁出
                // The layout is shown directly and ishkqc is set to true, which keeps the toggle
                // logic of the hk_yes and hk_no rows in step with what is on screen.
                requireView().findViewById<LinearLayout>(R.id.signtwo_hk_layout)!!.visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.signtwo_hkone_img).setImageResource(R.drawable.check_true)
                requireView().findViewById<ImageView>(R.id.signtwo_hktwo_img).setImageResource(R.drawable.check_false)
                ishkqc = true
                requireView().findViewById<AmountsEditText>(R.id.signtwo_hk_edit).setText(signdata?.qhinfo?.qhje)//户口转出金额
                requireView().findViewById<EditText>(R.id.signtwo_hk_tv).setText(signdata?.qhinfo?.qhsj)//户口迁出支付时间

                if(signdata?.qhinfo?.qhzffs==0){
                    requireView().findViewById<ImageView>(R.id.signtwo_hk_payoneimg).setImageResource(R.drawable.check_true)
                    hktype = 0//线上
                }else{
                    requireView().findViewById<ImageView>(R.id.signtwo_hk_paytwoimg).setImageResource(R.drawable.check_true)
                    hktype = 1//线下
                }
            }else{
                ishkqc = false
            }

            // The section is shown only when isbzj is true; the amount and the payer text are then
            // filled from bzjinfo.
            if(signdata?.bzjinfo!=null && signdata?.bzjinfo?.isbzj==true){//交房自动选中
                requireView().findViewById<LinearLayout>(R.id.signtwo_jf_layout)!!.visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.signtwo_jfone_img).setImageResource(R.drawable.check_true)
                requireView().findViewById<ImageView>(R.id.signtwo_jftwo_img).setImageResource(R.drawable.check_false)
                isjf = true
                requireView().findViewById<AmountsEditText>(R.id.signtwo_jfedit).setText(signdata?.bzjinfo?.bzjje)//保证金额
                requireView().findViewById<EditText>(R.id.signtwo_bzj_tv).setText(signdata?.bzjinfo?.bzjzfr)//保证金支付人
            }else{
                isjf = false
            }

        }
    }


    /**
     * Supplies this step's layout resource to BaseFragment.
     */
    override fun setContentView(): Int {
        return R.layout.sign_twolayout
    }

    /**
     * istrue picks the callback: true comes from the host activity's CommentTwo and ends in
     * pullup, false comes from the next button and ends in pulldata. The checks run top to bottom
     * and return at the first gap, before any bean is touched, so a failed call leaves twodata as
     * the last successful call left it.
     */
    fun checknext(istrue: Boolean){

        // Only emptiness is checked here; the format rule of Utils.isConformRules is applied only
        // in the calculate handler.
        if(TextUtils.isEmpty(requireView().findViewById<AmountsEditText>(R.id.signtwo_oneprice).text.toString())){//为空
            showToast("请输入成交价格")
            return
        }
        if(TextUtils.isEmpty(requireView().findViewById<AmountsEditText>(R.id.signtwo_twoprice).text.toString())){//为空
            showToast("请输入配套设施设备价格")
            return
        }
        // The total counts as missing only while the label still shows this exact placeholder
        // text; any other text passes.
        if(requireView().findViewById<TextView>(R.id.signtwo_allprice).text.toString()=="输入前两项点击计算总价获取"){//为空
            showToast("请计算总价")
            return
        }

        // Each selection field uses 10 for unset, so comparing with 10 finds a choice that was
        // never made.
        if(paytype ==10){//未选择
            showToast("请选择贷款方式")
            return
        }
        if(paytype ==1){//垫款情况
            // Advance details are required only for paytype 1; full payment skips them.
            if(TextUtils.isEmpty(requireView().findViewById<AmountsEditText>(R.id.signtwo_dkedit).text.toString()) || dkqdtype==10){//为空或者未选择
                showToast("请完善贷款信息")
                return
            }

            if(TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.signtwo_dk_timetv).text.toString()) || dkbisstype==10){//为空或者未选择
                showToast("请完善贷款信息")
                return
            }
        }


        // djcount 0 needs no checks, which matches the no-deposit entry of the picker.
        if(djcount==1){//为1次的时候需要判断
            if(TextUtils.isEmpty(requireView().findViewById<AmountsEditText>(R.id.signtwo_djoneedit).text.toString()) ){//为空
                showToast("请完善定金内容")
                return
            }
            // Dates are picked, not typed, so the label is compared with its placeholder text 请选择;
            // the online or offline choice must also be set.
            if(requireView().findViewById< TextView>(R.id.signone_ding_onetime).text.toString()=="请选择" || djonetype==10){
                showToast("请完善定金内容")
                return
            }
        }

        // With two deposits, the first row is checked in full before the second.
        if(djcount==2){//为2次的时候需要判断
            if(TextUtils.isEmpty(requireView().findViewById<AmountsEditText>(R.id.signtwo_djoneedit).text.toString()) ){//为空
                showToast("请完善定金内容")
                return
            }
            if(requireView().findViewById< TextView>(R.id.signone_ding_onetime).text.toString()=="请选择" || djonetype ==10){
                showToast("请完善定金内容")
                return
            }

            if(TextUtils.isEmpty(requireView().findViewById<AmountsEditText>(R.id.signtwo_djtwoedit).text.toString()) ){//为空
                showToast("请完善定金内容")
                return
            }
            if(requireView().findViewById< TextView>(R.id.signone_ding_twotime).text.toString()=="请选择" || djtwotype==10){
                showToast("请完善定金内容")
                return
            }
        }


        // buycount coming from the picker is at least 1, so the first purchase payment is checked
        // on every call.
        if(buycount==1){//为1次的时候需要判断
            if(TextUtils.isEmpty(requireView().findViewById<AmountsEditText>(R.id.signtwo_onebuyedit).text.toString()) ){//为空
                showToast("请完善购房款/首付款内容")
                return
            }
            if(requireView().findViewById< TextView>(R.id.signtwo_buy_timetv).text.toString()=="请选择" || buyonetype==10){
                showToast("请完善购房款/首付款内容")
                return
            }
        }

        if(buycount==2){//为2次的时候需要判断
            if(TextUtils.isEmpty(requireView().findViewById<AmountsEditText>(R.id.signtwo_onebuyedit).text.toString()) ){//为空
                showToast("请完善购房款/首付款内容")
                return
            }
            if(requireView().findViewById< TextView>(R.id.signtwo_buy_timetv).text.toString()=="请选择" || buyonetype==10){
                showToast("请完善购房款/首付款内容")
                return
            }

            if(TextUtils.isEmpty(requireView().findViewById<AmountsEditText>(R.id.signtwo_twobuyedit).text.toString()) ){//为空
                showToast("请完善购房款/首付款内容")
                return
            }
            if(requireView().findViewById< TextView>(R.id.signtwo_buy_timetvs).text.toString()=="请选择" || buytwotype==10){
                showToast("请完善购房款/首付款内容")
                return
            }
        }

        //户口迁出保证金
        if(ishkqc){
            // The household-transfer fields are required only while ishkqc is true; its time is a
            // typed EditText, so the test is emptiness.
            if(TextUtils.isEmpty(requireView().findViewById<AmountsEditText>(R.id.signtwo_hk_edit).text.toString()) ){//为空
                showToast("请完善户口迁出保证金")
                return
            }
            if(TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.signtwo_hk_tv).text.toString()) || hktype==10){
                showToast("请完善户口迁出保证金")
                return
            }

        }
        //交房保证金
        if(isjf){
            // The handover deposit needs an amount and a payer text; no payment method is asked
            // for.
            if(TextUtils.isEmpty(requireView().findViewById<AmountsEditText>(R.id.signtwo_jfedit).text.toString()) ){//为空
                showToast("请完善交房保证金")
                return
            }
            if(TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.signtwo_bzj_tv).text.toString()) ){
                showToast("请完善交房保证金")
                return
            }
        }


        //保存数据
        twodata?.fwcjjg  = requireView().findViewById<AmountsEditText>(R.id.signtwo_oneprice).text.toString()
        // Prices are saved as the raw text of the fields, without being parsed again.
        twodata?.ptssjg = requireView().findViewById<AmountsEditText>(R.id.signtwo_twoprice).text.toString()
        // Saves whatever the total label shows, which the check above has already kept from being
        // the placeholder.
        twodata?.cjzjg = requireView().findViewById<TextView>(R.id.signtwo_allprice).text.toString()

        // fkfs receives 0 or 1 here, since 10 was rejected above.
        twodata?.fkfs = paytype//贷款方式

        //全款，不需要传
        //垫款
        if(paytype ==1){
            // The same dkdata instance is attached on each save, so its fields are overwritten one
            // by one.
            dkdata?.isgfdk = true
            dkdata?.ydkje  = requireView().findViewById<AmountsEditText>(R.id.signtwo_dkedit).text.toString()
            dkdata?.yblsj  = requireView().findViewById<EditText>(R.id.signtwo_dk_timetv).text.toString()
            dkdata?.dkbjcs = dkbisstype
            dkdata?.dksqf  =  dkqdtype

            twodata?.gfdkinfo  =  dkdata
        }else{
            // For full payment the advance bean is detached from twodata; dkdata itself keeps its
            // last values.
            twodata?.gfdkinfo  =  null
        }

        //第一项定金保存
        djlist?.clear()
        //之前选过无定金时定金数据已被清空，需要重新创建
        if(djcount != 0 && djdata == null){
            // Needed because the no-deposit branch below sets djdata to null; without this, a
            // later save with a count would write into null and lose the deposit.
            djdata = OldSignBean.TabBean.TwoBean.DjinfoBean()
        }
        // One deposit: djje is the first amount's text exactly as typed.
        if(djcount==1){//只有一次
            djdata?.djje = requireView().findViewById<AmountsEditText>(R.id.signtwo_djoneedit).text.toString()
            //定金列表数据
            djlist?.add(OldSignBean.TabBean.TwoBean.DjinfoBean.DjzfjlBean(requireView().findViewById<AmountsEditText>(R.id.signtwo_djoneedit).text.toString(),
                requireView().findViewById<TextView>(R.id.signone_ding_onetime).text.toString(),
                djonetype))

            // djzfjl points at djlist itself, which the next save clears and refills.
            djdata?.djzfjl = djlist
            djdata?.djzfcs = djcount//定金次数
        }else if(djcount==2){//有两次
            //定金钱数加起来
            val str1 = requireView().findViewById<AmountsEditText>(R.id.signtwo_djoneedit).text.toString()
            // BigDecimal(String) throws NumberFormatException on text it cannot parse; this path
            // has only ruled out empty text.
            val value1 = BigDecimal(str1)

            val str2 = requireView().findViewById<AmountsEditText>(R.id.signtwo_djtwoedit).text.toString()
            val value2 = BigDecimal(str2)

            // The sum is exact in BigDecimal and is then printed through Double: 1000 plus 500.5
            // gives "1500.5", and 1000 plus 500 gives "1500.0", so whole sums end in .0.
            djdata?.djje = value1.add(value2).toDouble().toString()

            //定金列表数据
            djlist?.add(OldSignBean.TabBean.TwoBean.DjinfoBean.DjzfjlBean(requireView().findViewById<AmountsEditText>(R.id.signtwo_djoneedit).text.toString(),
                requireView().findViewById<TextView>(R.id.signone_ding_onetime).text.toString(),
                djonetype))
            // List order follows row order, index 0 the first deposit and index 1 the second,
            // which matches how the fill-in reads djlists[0] and djlists[1].
            djlist?.add(OldSignBean.TabBean.TwoBean.DjinfoBean.DjzfjlBean(requireView().findViewById<AmountsEditText>(R.id.signtwo_djtwoedit).text.toString(),
                requireView().findViewById<TextView>(R.id.signone_ding_twotime).text.toString(),
                djtwotype))

            djdata?.djzfjl = djlist
            djdata?.djzfcs = djcount//定金次数
        }else{
            // Any count other than 1 or 2 lands here, and the next line then stores null in
            // twodata.djinfo.
            djdata = null
        }
        twodata?.djinfo = djdata//定金保存

        //购房款/首付款
        buylistdata?.clear()
        // buycount 1 saves one entry; every other value takes the else branch and saves two.
        if(buycount==1){
            // The !! cannot fail, because buylistdata is set at declaration and nothing in this
            // class assigns null to it.
            buylistdata!!.add(OldSignBean.TabBean.TwoBean.GfkBean.GfkinfoBean(requireView().findViewById<AmountsEditText>(R.id.signtwo_onebuyedit).text.toString(),
                requireView().findViewById< TextView>(R.id.signtwo_buy_timetv).text.toString(),
                buyonetype))

            buydata?.gfkzfcs = buycount
            buydata?.gfkzfjl = buylistdata
        }else{
            // Two entries in row order, first then second, matching listdata[0] and listdata[1] in
            // the fill-in.
            buylistdata!!.add(OldSignBean.TabBean.TwoBean.GfkBean.GfkinfoBean(requireView().findViewById<AmountsEditText>(R.id.signtwo_onebuyedit).text.toString(),
                requireView().findViewById<TextView>(R.id.signtwo_buy_timetv).text.toString(),
                buyonetype))

            buylistdata!!.add(OldSignBean.TabBean.TwoBean.GfkBean.GfkinfoBean(requireView().findViewById<AmountsEditText>(R.id.signtwo_twobuyedit).text.toString(),
                requireView().findViewById<TextView>(R.id.signtwo_buy_timetvs).text.toString(),
                buytwotype))

            buydata?.gfkzfcs = buycount
            buydata?.gfkzfjl = buylistdata
        }
        twodata?.gfkinfo = buydata//购房款数据保存

        // With the section off, only isqh is rewritten to false before the bean is attached.
        if(!ishkqc){//户口转出
            hkdata?.isqh= false
            twodata?.qhinfo = hkdata
        }else{
            // With the section on, the amount, the typed time and the method 0 or 1 are copied in.
            hkdata?.isqh= true
            hkdata?.qhje =  requireView().findViewById<AmountsEditText>(R.id.signtwo_hk_edit).text.toString()
            hkdata?.qhsj = requireView().findViewById<EditText>(R.id.signtwo_hk_tv).text.toString()
            hkdata?.qhzffs = hktype
            twodata?.qhinfo = hkdata
        }
        // With no handover deposit, only isbzj is rewritten before attaching.
        if(!isjf){//交房
            jfdata?.isbzj = false
            twodata?.bzjinfo = jfdata
        }else{
            jfdata?.isbzj = true
            jfdata?.bzjje =  requireView().findViewById<AmountsEditText>(R.id.signtwo_jfedit).text.toString()
            jfdata?.bzjzfr =  requireView().findViewById<EditText>(R.id.signtwo_bzj_tv).text.toString()
            twodata?.bzjinfo = jfdata
        }

        // twodata is fully written by this point, so whichever callback runs receives the complete
        // result of this call.
        if(istrue){//上一步
            getdata?.pullup(twodata)
        }else{//下一步
            getdata?.pulldata(twodata)
        }

    }


    //项目点击事件
    override fun onClick(v: View) {
        // when(v) compares v by equals with fresh findViewById lookups, so each tap walks down the
        // branches, looking views up until one matches.
        when(v){

            // The next button saves with istrue false, which ends in pulldata.
            requireView().findViewById<TextView>(R.id.signtwo_next)->{checknext(false)}

            requireView().findViewById<TextView>(R.id.signtwo_getprice)->{//获取总价
                // Both price fields must be non-empty before the format rule is applied.
                if(TextUtils.isEmpty(requireView().findViewById<AmountsEditText>(R.id.signtwo_oneprice).text.toString()) || TextUtils.isEmpty(requireView().findViewById<AmountsEditText>(R.id.signtwo_twoprice).text.toString())){
                    showToast("请输入前两项金额")
                }else{

                    // A failed Utils.isConformRules check returns before anything is parsed, so
                    // BigDecimal below only sees text that passed the rule.
                    if(!Utils.isConformRules(requireView().findViewById<AmountsEditText>(R.id.signtwo_oneprice).text.toString())){
                        showToast("第一项所输金额不符合规则")
                        return
                    }

                    if(!Utils.isConformRules(requireView().findViewById<AmountsEditText>(R.id.signtwo_twoprice).text.toString())){
                        showToast("第二项所输金额不符合规则")
                        return
                    }
                    //开始计算
                    val str1 = requireView().findViewById<AmountsEditText>(R.id.signtwo_oneprice).text.toString()
                    val value1 = BigDecimal(str1)

                    val str2 = requireView().findViewById<AmountsEditText>(R.id.signtwo_twoprice).text.toString()
                    val value2 = BigDecimal(str2)

                    // Exact BigDecimal sum printed through Double; for example 300000 plus 5000
                    // gives "305000.0", which checknext later saves as cjzjg.
                    requireView().findViewById<TextView>(R.id.signtwo_allprice).text = value1.add(value2).toDouble().toString()
                    requireView().findViewById<TextView>(R.id.signtwo_allprice).setTextColor(Color.parseColor("#666666"))
                }
            }

            //全款
            requireView().findViewById<LinearLayout>(R.id.signtwo_payalllayout)->{
                // If the advance layout is open, the flag is cleared and the helper's toggle runs
                // on that layout; if not, no animation runs.
                if(ispaytype){
                    ispaytype = false//为false状态下需要影藏
                    // Element 1 of the array returned by unDisplayViewSize is passed to
                    // newInstance as the height argument.
                    var height = HiddenAnimUtils.unDisplayViewSize(requireView().findViewById<LinearLayout>(R.id.signtwo_dk_layout)!!)//获取隐藏布局的高度
                    // signtwo_dk_gone is the view passed to every toggle in this class, whichever
                    // section is being animated.
                    var  heightid = requireView().findViewById<TextView>(R.id.signtwo_dk_gone)//获取id

                    var mHiddenViewMeasuredHeightorder=height[1]//获取控件高度

                    var mAnimatorExecutoruploadorder = HiddenAnimUtils.newInstance(context, requireView().findViewById<LinearLayout>(R.id.signtwo_dk_layout), heightid, mHiddenViewMeasuredHeightorder,false);

                    mAnimatorExecutoruploadorder!!.toggle()
                }else{
                    ispaytype = false//为false状态下需要影藏
                }
                requireView().findViewById<ImageView>(R.id.signtwo_payallimg).setImageResource(R.drawable.check_true)//全款选中
                requireView().findViewById<ImageView>(R.id.signtwo_paydaiimg).setImageResource(R.drawable.check_false)//垫款取消选中

                // paytype is set on every tap, even when no animation ran.
                paytype = 0
            }
            //垫款
            requireView().findViewById<LinearLayout>(R.id.signtwo_paydailayout)->{

                // Only a change from full payment to advance checks the images and runs the
                // toggle; tapping advance again just assigns paytype once more.
                if(!ispaytype){//为false状态下需要显示
                    ispaytype = true
                    requireView().findViewById<ImageView>(R.id.signtwo_paydaiimg).setImageResource(R.drawable.check_true)//垫款选中 需要把里面的数据也给显示出来
                    requireView().findViewById<ImageView>(R.id.signtwo_payallimg).setImageResource(R.drawable.check_false)//全款取消选中

                    var height = HiddenAnimUtils.unDisplayViewSize(requireView().findViewById<LinearLayout>(R.id.signtwo_dk_layout)!!)//获取隐藏布局的高度
                    var  heightid = requireView().findViewById<TextView>(R.id.signtwo_dk_gone)//获取id
                    var mHiddenViewMeasuredHeightorder=height[1]//获取控件高度
                    var mAnimatorExecutoruploadorder = HiddenAnimUtils.newInstance(context, requireView().findViewById<LinearLayout>(R.id.signtwo_dk_layout), heightid, mHiddenViewMeasuredHeightorder,false);
                    mAnimatorExecutoruploadorder!!.toggle()
                }

                paytype = 1
            }

            //交易商渠道
            requireView().findViewById<LinearLayout>(R.id.signtwo_dk_banklayout)->{
                // Each pair of rows acts as a radio group: the tapped image is checked, its
                // partner unchecked, and the int field records 0 or 1.
                requireView().findViewById<ImageView>(R.id.signtwo_dk_bankimg).setImageResource(R.drawable.check_true)
                requireView().findViewById<ImageView>(R.id.signtwo_dk_banksimg).setImageResource(R.drawable.check_false)
                // 0 is what checknext saves as dksqf.
                dkqdtype = 0
            }

            requireView().findViewById<LinearLayout>(R.id.signtwo_dk_bankslayout)->{
                requireView().findViewById<ImageView>(R.id.signtwo_dk_banksimg).setImageResource(R.drawable.check_true)
                requireView().findViewById<ImageView>(R.id.signtwo_dk_bankimg).setImageResource(R.drawable.check_false)
                dkqdtype = 1
            }

            //选择时间小于六个月
            requireView().findViewById<LinearLayout>(R.id.signtwo_dklose_onelayout)->{//小于六个月
                requireView().findViewById<ImageView>(R.id.signtwo_dklose_oneimg).setImageResource(R.drawable.check_true)
                requireView().findViewById<ImageView>(R.id.signtwo_dklose_twoimg).setImageResource(R.drawable.check_false)
                // 0 is what checknext saves as dkbjcs.
                dkbisstype = 0
            }

            requireView().findViewById<RelativeLayout>(R.id.signtwo_dklose_twolayout)->{//大于六个月
                requireView().findViewById<ImageView>(R.id.signtwo_dklose_twoimg).setImageResource(R.drawable.check_true)
                requireView().findViewById<ImageView>(R.id.signtwo_dklose_oneimg).setImageResource(R.drawable.check_false)
                dkbisstype = 1
            }

            requireView().findViewById<RelativeLayout>(R.id.signtwo_dingcut_layout)->{//定金次数
                // The title string also tells settitle's listener which section to fill, so it
                // must match the text that settitle compares with.
                settitle("定金支付次数",dinglist)//拿到数据 表头 取消还是确定 时间
            }

            requireView().findViewById<RelativeLayout>(R.id.signone_ding_onelayout)->{//定金支付时间
                // The picker writes its result straight into the TextView passed here, which
                // checknext later reads and compares with the placeholder.
                showtime("定金支付时间",requireView().findViewById<TextView>(R.id.signone_ding_onetime))
            }

            requireView().findViewById<LinearLayout>(R.id.signone_ding_payonetype)->{//选择第一次定金支付线上
                requireView().findViewById<ImageView>(R.id.signone_ding_payoneimg).setImageResource(R.drawable.check_true)
                requireView().findViewById<ImageView>(R.id.signone_ding_payoneimgs).setImageResource(R.drawable.check_false)
                // 0 means online and 1 offline, as in the fill-in.
                djonetype = 0
            }

            requireView().findViewById<LinearLayout>(R.id.signone_ding_payonetypes)->{//选择第一次定金支付线下
                requireView().findViewById<ImageView>(R.id.signone_ding_payoneimgs).setImageResource(R.drawable.check_true)
                requireView().findViewById<ImageView>(R.id.signone_ding_payoneimg).setImageResource(R.drawable.check_false)
                djonetype = 1
            }

            requireView().findViewById<RelativeLayout>(R.id.signone_ding_twolayout)->{//第二次定金时间
                // Second-deposit date; it shares selectedDate with every other picker.
                showtime("定金支付时间",requireView().findViewById<TextView>(R.id.signone_ding_twotime))
            }

            requireView().findViewById<LinearLayout>(R.id.signone_ding_paytwotype)->{//第二次定金线上
                requireView().findViewById<ImageView>(R.id.signone_ding_paytwoimg).setImageResource(R.drawable.check_true)
                requireView().findViewById<ImageView>(R.id.signone_ding_paytwoimgs).setImageResource(R.drawable.check_false)
                djtwotype = 0
            }

            requireView().findViewById<LinearLayout>(R.id.signone_ding_paytwotypes)->{//第二次定金线下
                requireView().findViewById<ImageView>(R.id.signone_ding_paytwoimgs).setImageResource(R.drawable.check_true)
                requireView().findViewById<ImageView>(R.id.signone_ding_paytwoimg).setImageResource(R.drawable.check_false)
                djtwotype = 1
            }
            //购房款次数/首付款次数
            requireView().findViewById<RelativeLayout>(R.id.signtwo_buycut_layout)->{//购房款/首付款次数
                // Any title other than the deposit title takes the purchase branch in settitle.
                settitle("购房款/首付款支付次数",buylist)//拿到数据 表头 取消还是确定 时间
            }

            requireView().findViewById<RelativeLayout>(R.id.signtwo_buy_timelayout)->{//第一次购房款支付时间
                showtime("购房款/首付款支付时间",requireView().findViewById<TextView>(R.id.signtwo_buy_timetv))
            }

            requireView().findViewById<LinearLayout>(R.id.signtwo_buy_payonelayout)->{//选择第一次购房款/首付款支付线上
                requireView().findViewById<ImageView>(R.id.signtwo_buy_payoneimg).setImageResource(R.drawable.check_true)
                requireView().findViewById<ImageView>(R.id.signtwo_buy_payoneimgs).setImageResource(R.drawable.check_false)
                // Stored as the method of the first purchase entry when checknext saves.
                buyonetype = 0
            }

            requireView().findViewById<LinearLayout>(R.id.signtwo_buy_payonelayouts)->{//选择第一次购房款/首付款支付线下
                requireView().findViewById<ImageView>(R.id.signtwo_buy_payoneimgs).setImageResource(R.drawable.check_true)
                requireView().findViewById<ImageView>(R.id.signtwo_buy_payoneimg).setImageResource(R.drawable.check_false)
                buyonetype = 1
            }

            requireView().findViewById<RelativeLayout>(R.id.signtwo_buy_timelayouts)->{//第二次购房款支付时间
                showtime("购房款/首付款支付时间",requireView().findViewById<TextView>(R.id.signtwo_buy_timetvs))
            }

            requireView().findViewById<LinearLayout>(R.id.signtwo_buy_paytwolayout)->{//选择第二次购房款/首付款支付线上
                requireView().findViewById<ImageView>(R.id.signtwo_buy_paytwoimg).setImageResource(R.drawable.check_true)
                requireView().findViewById<ImageView>(R.id.signtwo_buy_paytwoimgs).setImageResource(R.drawable.check_false)
                buytwotype = 0
            }

            requireView().findViewById<LinearLayout>(R.id.signtwo_buy_paytwolayouts)->{//选择第二次购房款/首付款支付线下
                requireView().findViewById<ImageView>(R.id.signtwo_buy_paytwoimgs).setImageResource(R.drawable.check_true)
                requireView().findViewById<ImageView>(R.id.signtwo_buy_paytwoimg).setImageResource(R.drawable.check_false)
                // 1 marks the second purchase payment as offline.
                buytwotype = 1
            }
            //户口迁出保证金
            requireView().findViewById<LinearLayout>(R.id.signtwo_hk_payone)->{//线上
                requireView().findViewById<ImageView>(R.id.signtwo_hk_payoneimg).setImageResource(R.drawable.check_true)
                requireView().findViewById<ImageView>(R.id.signtwo_hk_paytwoimg).setImageResource(R.drawable.check_false)
                hktype = 0
            }

            requireView().findViewById<LinearLayout>(R.id.signtwo_hk_paytwo)->{//线下
                requireView().findViewById<ImageView>(R.id.signtwo_hk_payoneimg).setImageResource(R.drawable.check_false)
                requireView().findViewById<ImageView>(R.id.signtwo_hk_paytwoimg).setImageResource(R.drawable.check_true)
                // 1 is saved as qhzffs when ishkqc is true.
                hktype = 1
            }

            //户口迁出是否转
            requireView().findViewById<LinearLayout>(R.id.signtwo_hk_yes)->{//是户口迁出
                // Only a change from no to yes runs the toggle; tapping yes again does nothing.
                if(!ishkqc){//为false状态下需要显示
                    ishkqc = true
                    requireView().findViewById<ImageView>(R.id.signtwo_hkone_img).setImageResource(R.drawable.check_true)
                    requireView().findViewById<ImageView>(R.id.signtwo_hktwo_img).setImageResource(R.drawable.check_false)

                    var height = HiddenAnimUtils.unDisplayViewSize(requireView().findViewById<LinearLayout>(R.id.signtwo_hk_layout)!!)//获取隐藏布局的高度
                    var  heightid = requireView().findViewById<TextView>(R.id.signtwo_dk_gone)//获取id
                    var mHiddenViewMeasuredHeightorder=height[1]//获取控件高度
                    var mAnimatorExecutoruploadorder = HiddenAnimUtils.newInstance(context, requireView().findViewById<LinearLayout>(R.id.signtwo_hk_layout), heightid, mHiddenViewMeasuredHeightorder,false);
                    mAnimatorExecutoruploadorder!!.toggle()
                }

            }

            requireView().findViewById<LinearLayout>(R.id.signtwo_hk_no)->{//否户口迁出
                // The images are set before the state check, so no appears selected even when the
                // section was already off.
                requireView().findViewById<ImageView>(R.id.signtwo_hkone_img).setImageResource(R.drawable.check_false)
                requireView().findViewById<ImageView>(R.id.signtwo_hktwo_img).setImageResource(R.drawable.check_true)
                if(ishkqc){//为true状态下需要影藏
                    ishkqc = false
                    var height = HiddenAnimUtils.unDisplayViewSize(requireView().findViewById<LinearLayout>(R.id.signtwo_hk_layout)!!)//获取隐藏布局的高度
                    var  heightid = requireView().findViewById<TextView>(R.id.signtwo_dk_gone)//获取id
                    var mHiddenViewMeasuredHeightorder=height[1]//获取控件高度
                    var mAnimatorExecutoruploadorder = HiddenAnimUtils.newInstance(context, requireView().findViewById<LinearLayout>(R.id.signtwo_hk_layout), heightid, mHiddenViewMeasuredHeightorder,false);
                    mAnimatorExecutoruploadorder!!.toggle()
                }else{
                    ishkqc = false
                }
            }

            //交房
            requireView().findViewById<LinearLayout>(R.id.signtwo_jfhava_layout)->{//有
                // As with the household row, only a real change from no to yes checks the images
                // and runs the toggle.
                if(!isjf){//为false状态下需要显示
                    isjf = true
                    requireView().findViewById<ImageView>(R.id.signtwo_jfone_img).setImageResource(R.drawable.check_true)
                    requireView().findViewById<ImageView>(R.id.signtwo_jftwo_img).setImageResource(R.drawable.check_false)

                    var height = HiddenAnimUtils.unDisplayViewSize(requireView().findViewById<LinearLayout>(R.id.signtwo_jf_layout)!!)//获取隐藏布局的高度
                    var  heightid = requireView().findViewById<TextView>(R.id.signtwo_dk_gone)//获取id
                    var mHiddenViewMeasuredHeightorder=height[1]//获取控件高度
                    var mAnimatorExecutoruploadorder = HiddenAnimUtils.newInstance(context, requireView().findViewById<LinearLayout>(R.id.signtwo_jf_layout), heightid, mHiddenViewMeasuredHeightorder,false);
                    mAnimatorExecutoruploadorder!!.toggle()
                }
            }

            requireView().findViewById<LinearLayout>(R.id.signtwo_jfno_layout)->{//没有
                // The images are set first and the toggle runs only if the section was open.
                requireView().findViewById<ImageView>(R.id.signtwo_jfone_img).setImageResource(R.drawable.check_false)
                requireView().findViewById<ImageView>(R.id.signtwo_jftwo_img).setImageResource(R.drawable.check_true)
                if(isjf){//为true状态下需要影藏
                    isjf = false
                    var height = HiddenAnimUtils.unDisplayViewSize(requireView().findViewById<LinearLayout>(R.id.signtwo_jf_layout)!!)//获取隐藏布局的高度
                    var  heightid = requireView().findViewById<TextView>(R.id.signtwo_dk_gone)//获取id
                    var mHiddenViewMeasuredHeightorder=height[1]//获取控件高度
                    var mAnimatorExecutoruploadorder = HiddenAnimUtils.newInstance(context, requireView().findViewById<LinearLayout>(R.id.signtwo_jf_layout), heightid, mHiddenViewMeasuredHeightorder,false);
                    mAnimatorExecutoruploadorder!!.toggle()
                }else{
                    isjf = false
                }
            }

        }
    }


    //自定义选择器
    private fun settitle(title: String, list: MutableList<String>) {
        // Builds a one-column count picker; the listener branches on the title text, so both count
        // pickers share this code.
        var pvOptions = OptionsPickerBuilder(context, object :
            OnOptionsSelectListener {
            override fun onOptionsSelect(options1: Int, option2: Int, options3: Int,
                                         v: View?) {
                if(title == "定金支付次数"){//为定金样式下
                    // options1 is the index into list; for the deposit list it equals the number
                    // of deposits.
                    requireView().findViewById<TextView>(R.id.signtwo_dingcut_tv).text = list[options1]
                    // Example: picking 2次 gives options1 2, so djcount becomes 2 and both deposit
                    // rows are handled below.
                    djcount = options1
                    when(options1){
                        0->{
                            // With no deposit, both rows are hidden directly without animation;
                            // typed values stay in their fields but are not saved, because djcount
                            // is 0.
                            requireView().findViewById<LinearLayout>(R.id.signtwo_dingone_layout)!!.visibility = View.GONE
                            requireView().findViewById<LinearLayout>(R.id.signtwo_dingtwo_layout)!!.visibility = View.GONE
                        }

                        1->{//影藏第二项
                            // Row one is toggled only if it is gone and row two only if it is
                            // visible, so going from two deposits to one toggles just the second
                            // row.
                            if(requireView().findViewById<LinearLayout>(R.id.signtwo_dingone_layout)!!.visibility == View.GONE){//显示第一项
                                var height = HiddenAnimUtils.unDisplayViewSize(requireView().findViewById<LinearLayout>(R.id.signtwo_dingone_layout)!!)//获取隐藏布局的高度
                                var  heightid = requireView().findViewById<TextView>(R.id.signtwo_dk_gone)//获取id
                                var mHiddenViewMeasuredHeightorder=height[1]//获取控件高度
                                var mAnimatorExecutoruploadorder = HiddenAnimUtils.newInstance(context, requireView().findViewById<LinearLayout>(R.id.signtwo_dingone_layout), heightid, mHiddenViewMeasuredHeightorder,false);
                                mAnimatorExecutoruploadorder!!.toggle()
                            }

                            if(requireView().findViewById<LinearLayout>(R.id.signtwo_dingtwo_layout)!!.visibility == View.VISIBLE){//隐藏第二项
                                var height = HiddenAnimUtils.unDisplayViewSize(requireView().findViewById<LinearLayout>(R.id.signtwo_dingtwo_layout)!!)//获取隐藏布局的高度
                                var  heightid = requireView().findViewById<TextView>(R.id.signtwo_dk_gone)//获取id
                                var mHiddenViewMeasuredHeightorder=height[1]//获取控件高度
                                var mAnimatorExecutoruploadorder = HiddenAnimUtils.newInstance(context, requireView().findViewById<LinearLayout>(R.id.signtwo_dingtwo_layout), heightid, mHiddenViewMeasuredHeightorder,false);
                                mAnimatorExecutoruploadorder!!.toggle()
                            }
                        }

                        2->{
                            // With two deposits, each row is toggled only if it is gone, so a row
                            // already on screen is left as it is.
                            if(requireView().findViewById<LinearLayout>(R.id.signtwo_dingone_layout)!!.visibility == View.GONE){//显示第一项
                                var height = HiddenAnimUtils.unDisplayViewSize(requireView().findViewById<LinearLayout>(R.id.signtwo_dingone_layout)!!)//获取隐藏布局的高度
                                var  heightid = requireView().findViewById<TextView>(R.id.signtwo_dk_gone)//获取id
                                var mHiddenViewMeasuredHeightorder=height[1]//获取控件高度
                                var mAnimatorExecutoruploadorder = HiddenAnimUtils.newInstance(context, requireView().findViewById<LinearLayout>(R.id.signtwo_dingone_layout), heightid, mHiddenViewMeasuredHeightorder,false);
                                mAnimatorExecutoruploadorder!!.toggle()
                            }

                            if(requireView().findViewById<LinearLayout>(R.id.signtwo_dingtwo_layout)!!.visibility == View.GONE){//显示第二项
                                var height = HiddenAnimUtils.unDisplayViewSize(requireView().findViewById<LinearLayout>(R.id.signtwo_dingtwo_layout)!!)//获取隐藏布局的高度
                                var  heightid = requireView().findViewById<TextView>(R.id.signtwo_dk_gone)//获取id
                                var mHiddenViewMeasuredHeightorder=height[1]//获取控件高度
                                var mAnimatorExecutoruploadorder = HiddenAnimUtils.newInstance(context, requireView().findViewById<LinearLayout>(R.id.signtwo_dingtwo_layout), heightid, mHiddenViewMeasuredHeightorder,false);
                                mAnimatorExecutoruploadorder!!.toggle()
                            }
                        }
                    }
                }else{
                    // Purchase count: options1 0 is 1次 and 1 is 2次, so buycount is options1 plus
                    // 1; the second row is shown or hidden directly, without animation.
                    requireView().findViewById<TextView>(R.id.signtwo_buycut_tv).text = list[options1]
                    buycount = options1+1
                    if(options1==0){
                        requireView().findViewById<LinearLayout>(R.id.signtwo_buytwolayout)!!.visibility = View.GONE
                    }else{
                        requireView().findViewById<LinearLayout>(R.id.signtwo_buytwolayout)!!.visibility = View.VISIBLE
                    }
                }

            }
        })
            .setSubmitText("确定")
            .setCancelText("取消")
            .setTitleText(title)//标题
            .setContentTextSize(15)//滚轮文字大小
            .setSubCalSize(15)
            .setTitleSize(15)
            .setLineSpacingMultiplier(2f)//行间距参数2.0f
            .setLabels(null, null, null)//设置选择的三级单位
            .setDividerColor(Color.parseColor("#CCCCCC")) //设置分割线的颜色
            .setTitleBgColor(Color.parseColor("#FFFFFF")) //标题背景颜色
            .setTitleColor(Color.parseColor("#333333")) //标题颜色
            .setSubmitColor(Color.parseColor("#FEB727"))//确定按钮文字颜色
            .setCancelColor(Color.parseColor("#333333")) //取消按钮颜色
            .setTextColorCenter(Color.parseColor("#FA8614"))//设置选中item字体
            .setOutSideCancelable(true)//点击外面取消
            .isRestoreItem(true)//恢复picker初始位置
            .build<Any>()
        // list fills the single wheel before the picker is shown.
        pvOptions.setPicker(list)
        pvOptions.show()
    }

    //时间选择器
    private fun showtime(title: String,timeView: TextView) {

        // Opens a year-month-day picker limited to startDate through endDate and starting at
        // selectedDate; on confirm it writes the date into timeView.
        val pvTime = TimePickerBuilder(context, OnTimeSelectListener { date, v ->
            val timeStr = SimpleDateFormat("yyyy-MM-dd").format(date)
            // The yyyy-MM-dd text is split back into numbers to update selectedDate; the month is
            // reduced by 1 because Calendar months are zero-based, so 03 becomes 2.
            var split = timeStr.split("-")
            selectedDate?.set(Integer.parseInt(split[0]),Integer.parseInt(split[1])-1,Integer.parseInt(split[2]))
            timeView.setTextColor(Color.parseColor("#333333"))
            // The label now holds yyyy-MM-dd text, which checknext saves as the payment time.
            timeView.text = timeStr//显示选中的时间
        })
           .setType(booleanArrayOf(true, true, true, false, false, false))
           .setCancelText("取消") //取消按钮字符串
           .setSubmitText("确定") //确认按钮字符串
           .setTitleText(title) //标题内容
           .setOutSideCancelable(true)//点击屏幕以外的地方取消
           .isCyclic(false) //是否为循环滚动
           .setContentTextSize(15)//正中间文字的大小
           .setSubCalSize(15)//这个字体数字是表头确定、取消的字体大小
           .setTitleSize(15)//标题文字的大小
           .setDate(selectedDate) //当前选中时间
           .setLineSpacingMultiplier(2.3f) //行间距系数
           .setDividerColor(Color.parseColor("#CCCCCC")) //分割线的颜色
           .setRangDate(startDate, endDate)//设置起始时间和结束时间
           .setTitleBgColor(Color.parseColor("#FFFFFF")) //标题背景颜色
           .setTitleColor(Color.parseColor("#333333")) //标题颜色
           .setSubmitColor(Color.parseColor("#FA8614"))//确定按钮文字颜色
           .setCancelColor(Color.parseColor("#333333")) //取消按钮颜色
           .setTextColorCenter(Color.parseColor("#FA8614"))//中间滚轮文字的颜色
           .isCenterLabel(false)
           .setLabel("年", "月", "日", "时", "分", "秒") //单位
           .isDialog(false) //是否显示为对话框样式
           .build()
        // A new picker is built on every call, so it starts from the latest selectedDate.
        pvTime.show()
    }

    /**
     * The host must call this before checknext runs, or the result is built but never delivered.
     */
    fun setData(getdata: getData){
        this.getdata = getdata
    }

    /**
     * pulldata receives the result after the next button, and pullup after the host activity's
     * CommentTwo hook; both are given the same twodata instance.
     */
    interface getData{
        fun pulldata(data: OldSignBean.TabBean.TwoBean?)
        fun pullup(data: OldSignBean.TabBean.TwoBean?)
    }

    /**
     * Required by BaseFragment; this step does nothing on lazy load.
     */
    override fun lazyLoad() {
    }

}
