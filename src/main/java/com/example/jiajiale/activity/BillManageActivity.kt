/*
 * Shows the bills of one lease, with a pager of two bill pages and a picker that filters both of
 * them by billing period. initData reads the house and lease details from the launching intent and
 * then calls getbilltime. getbilltime fetches the period list from the server, and only on success
 * builds both pages, sets the pager adapter and wires the tab highlighting. The pages are reached
 * through the sendone and sendtwo callbacks registered via the setLinstenr_dynamic methods: a
 * period change goes to both, and a bill added through AddBillActivity is reported to sendone
 * only.
 */
package com.example.jiajiale.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.FragmentTransaction
import androidx.viewpager.widget.ViewPager

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.example.jiajiale.MyApplition
import com.example.jiajiale.R
import com.example.jiajiale.base.BaseActivity
import com.example.jiajiale.dialog.LeaseMoreDialogFragment
import com.example.jiajiale.dialog.SignDialogFragment
import com.example.jiajiale.fragment.ContractFragment
import com.example.jiajiale.fragment.ManageNoPayFragment
import com.example.jiajiale.network.RequestUtils
import com.example.jiajiale.network.Utils.BaseObserver
import kotlinx.android.synthetic.main.activity_bill_manage.*

//账单管理
class BillManageActivity : BaseActivity(), View.OnClickListener {


    override fun initLayout(): Int {
        return R.layout.activity_bill_manage
    }

    // Registers this activity as the click handler for all five views; onClick tells them apart by
    // identity.
    override fun initView() {
        back.setOnClickListener(this)
        tv_righttitle.setOnClickListener(this)
        bill_datalayout.setOnClickListener(this)
        mybill_nopay_layout.setOnClickListener(this)
        mybill_pay_layout.setOnClickListener(this)
    }

    // Must run before any click reaches the picker or the pagers, since it fills leaseid, homename
    // and toptitle and starts the period fetch that creates the pages.
    override fun initData() {
        // Kotlin's toString on a null extra yields the text "null", so homename is never null.
        homename= intent?.getStringExtra("housename").toString()
        bill_housename.text =homename
        bill_homesize.text =intent.getStringExtra("housesize")
        bill_homefoot.text =intent.getStringExtra("housetype")
        bill_homeup.text =intent.getStringExtra("houseup")
        // A missing "leaseid" extra gives -1, stored as the string "-1"; later it is sent as text
        // and turned back into a Long for SignDialogFragment.
        leaseid = intent.getLongExtra("leaseid", -1L).toString()
        light = intent.getIntExtra("islight", -1)
        manage_bill_time.text = intent.getStringExtra("leasetime")
        // Only the value 1 reveals bill_light; the default of -1 and any other value keep the
        // layout's own visibility.
        if (light == 1){
            bill_light.visibility = View.VISIBLE
        }
        getbilltime()

        // The menu behind tv_righttitle gets an entry only when the current workbench item's
        // operations_btn holds code 113 or 164, so toptitle may hold zero, one or two entries.
        if (MyApplition.user.workbench_list[MyApplition.itempos].operations_btn.contains(113)) {
            toptitle.add("添加账单")
        }
        if (MyApplition.user.workbench_list[MyApplition.itempos].operations_btn.contains(164)) {
            toptitle.add("添加周期账单")
        }
    }




    // Loads the period strings for leaseid and, on success, builds the pages; on null or empty
    // results nothing is built, and fragmentlist stays empty.
    fun getbilltime() {

        RequestUtils.getbilltime(this, object : BaseObserver<List<String>>() {
            override fun onSuccess(result: List<String>?) {

                if (result != null) {
                    if (result.size > 0) {
                        // Picks the default period: with ["a","b","c"] the second entry "b" is
                        // shown and used as pushtime, while a single result ["a"] falls back to
                        // "a".
                        if (result.size >= 2) {
                            bill_data_tv.text = result[1]
                            pushtime = result[1]

                        } else {
                            bill_data_tv.text = result[0]
                            pushtime = result[0]
                        }

                        // Appends after the "全部账期" entry listpay starts with, so ["a","b"] makes
                        // listpay ["全部账期","a","b"], and picker index 0 is that first entry.
                        for (i in result) {
                            listpay.add(i)
                        }

                        // Both pages receive the same leaseid, pushtime and homename; the fourth
                        // argument is 0 for the first page and 1 for the second.
                        var manageNoPayFragment =
                            ManageNoPayFragment(leaseid, light, pushtime, 0, homename)
                        fragmentlist.add(manageNoPayFragment)
                        fragmentlist.add(ContractFragment("账单管理", leaseid, pushtime, 1,homename))
                        // The adapter is set only after both fragments are in fragmentlist,
                        // because getCount and getItem read that list directly.
                        bill_vp.adapter = MyAdapter(supportFragmentManager)
                        // Forwards the first page's push signal to whatever sendtwo currently
                        // holds, so the first page can notify the second without a reference to
                        // it; if sendtwo is still null the signal is dropped.
                        manageNoPayFragment.setPushData(object :
                            ManageNoPayFragment.getPushData {
                            override fun push() {
                                sendtwo?.push()

                            }
                        })

                        // Keeps the two tab headers in step with swipes: the selected tab gets the
                        // orange bold text and a visible underline, and the other goes back to
                        // grey normal text with its underline hidden.
                        bill_vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                            override fun onPageSelected(position: Int) {
                                if (position == 0) {
                                    mybill_nopay_tv.setTextColor(Color.parseColor("#FA8614"))
                                    mybill_nopay_tv.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                                    mybill_nopay_view.visibility = View.VISIBLE
                                    mybill_pay_tv.setTextColor(Color.parseColor("#333333"))
                                    mybill_pay_tv.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                                    mybill_pay_view.visibility = View.INVISIBLE
                                } else {
                                    mybill_pay_tv.setTextColor(Color.parseColor("#FA8614"))
                                    mybill_pay_tv.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                                    mybill_pay_view.visibility = View.VISIBLE
                                    mybill_nopay_tv.setTextColor(Color.parseColor("#333333"))
                                    mybill_nopay_tv.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                                    mybill_nopay_view.visibility = View.INVISIBLE
                                }

                            }

                            override fun onPageScrollStateChanged(state: Int) {
                            }

                            override fun onPageScrolled(
                                position: Int,
                                positionOffset: Float,
                                positionOffsetPixels: Int
                            ) {
                            }

                        })
                    }
                }
            }

            // On failure only a toast is shown and no page is created, so the period picker and
            // tab clicks stay inert.
            override fun onFailure(e: Throwable?, errorMsg: String?) {
                "获取账期出错".showToast()
            }
        }, leaseid)
    }

    // Serves pages straight from fragmentlist; destroyItem is left empty, so the base class never
    // detaches a page that scrolls out of range.
    inner class MyAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm){
        override fun getItem(position: Int): Fragment {
            return fragmentlist[position]
        }

        override fun getCount(): Int {
            return fragmentlist.size
        }

        //不销毁页面
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {}
    }

    // The picker and tab clicks do nothing until fragmentlist is filled, which only happens after
    // a non-empty period list arrives.
    override fun onClick(v: View?) {
        when(v){
            back ->{
                finish()
            }

            tv_righttitle ->{
                showDiaLog(homename,toptitle)
            }

            bill_datalayout ->{
                if (fragmentlist.size > 0) {
                    settitle(listpay)
                }

            }

            mybill_nopay_layout ->{
                if (fragmentlist.size > 0) {
                    bill_vp.currentItem = 0
                }
            }

            mybill_pay_layout ->{
                if (fragmentlist.size > 0) {
                    bill_vp.currentItem = 1
                }
            }
        }
    }

    // liststring is the toptitle list, so the dialog shows only the actions the workbench item
    // allows; the choice returns as the item's text and is matched against the same literals.
    fun showDiaLog(title: String, liststring: MutableList<String>) {
        var moreFragment = LeaseMoreDialogFragment(title, liststring,true)
        moreFragment.show(supportFragmentManager, "moreFragment")
        moreFragment.getPassWord(object :
            LeaseMoreDialogFragment.setPassWord {
            override fun passstr(clickitemstr: String?) {
                when (clickitemstr) {
                    "添加账单" -> {
                        val intent = Intent(this@BillManageActivity, AddBillActivity::class.java)
                        intent.putExtra("leaseid", leaseid)
                        intent.putExtra("toptitle", "添加账单")
                        startActivityForResult(intent, 1000)
                    }

                    "添加周期账单" -> {
                        // For "添加周期账单" a SignDialogFragment asks first, and its shows callback
                        // opens AddBillActivity: stime 0 sends "跟随房租" as toptitle, and any other
                        // value sends "自定义".
                        val ft = supportFragmentManager.beginTransaction()
                        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                        val signDialogFragment =
                            SignDialogFragment(
                                "添加周期账单",
                                true,
                                leaseid.toLong(),false,false
                            )
                        signDialogFragment.setshow(object : SignDialogFragment.showsuccess {
                            override fun shows(stime: Int) {
                                val intent =
                                    Intent(this@BillManageActivity, AddBillActivity::class.java)
                                intent.putExtra("leaseid", leaseid)
                                if (stime == 0) {
                                    intent.putExtra("toptitle", "跟随房租")
                                } else {
                                    intent.putExtra("toptitle", "自定义")
                                }

                                startActivityForResult(intent, 1000)
                            }

                        })
                        signDialogFragment.show(ft, "df")
                    }
                }
            }
        })
    }

    // Both add-bill routes use request code 1000, so any OK result from AddBillActivity tells
    // sendone to reload via addbill; cancelled results and other codes are ignored.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1000 -> {
                    sendone?.addbill()
                }
            }
        }
    }







    // listner is listpay, whose first entry is the "全部账期" label rather than a real period.
    private fun settitle(listner: List<String>) {
        val pvOptions = OptionsPickerBuilder(this@BillManageActivity,
            object : OnOptionsSelectListener {
                override fun onOptionsSelect(
                    options1: Int,
                    option2: Int,
                    options3: Int,
                    v: View?
                ) {
                    // The header shows whichever entry was picked, the label included.
                    bill_data_tv.text = listner[options1]

                    // Index 0 sends an empty string to both pages in place of the label; with
                    // ["全部账期","a","b"], index 2 sends "b" to each.
                    if (options1 == 0) {
                        sendone?.listener("")
                        sendtwo?.listener("")
                    } else {
                        sendone?.listener(listner[options1])
                        sendtwo?.listener(listner[options1])
                    }

                }
            })
            .setSubmitText("确定")//确定按钮文字
            .setCancelText("取消")//取消按钮文字
            .setTitleText("切换账期")//标题
            .setContentTextSize(15)//设置滚轮文字大小
            .setSubCalSize(15)//确定和取消文字大小
            .setTitleSize(15)//标题文字大小
            .setLineSpacingMultiplier(2f)//设置两横线之间的间隔倍数
            .setLabels(null,null,null)//设置选择的三级单位
            .setDividerColor(Color.parseColor("#CCCCCC"))//设置分割线的颜色
            .setTitleBgColor(Color.parseColor("#FFFFFF"))//标题背景颜色
            .setTitleColor(Color.parseColor("#333333"))//标题文字颜色
            .setSubmitColor(Color.parseColor("#FEB727"))//确定按钮文字颜色
            .setCancelColor(Color.parseColor("#333333"))//取消按钮文字颜色
            .setTextColorCenter(Color.parseColor("#FA8614"))
            .setOutSideCancelable(true)//点击外部dismiss
            .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
            .build<Any>()
        // setPicker uses the list as a single column, so only options1 matters in the select
        // callback.
        pvOptions.setPicker(listner)
        pvOptions.show()
    }

    // Replaces any earlier listener; sendone receives the add-bill and period-change events.
    fun setLinstenr_dynamic(sendone: SentOneFrag) {
        this.sendone = sendone
    }

    // Callback for the receiver of addbill after a successful add and of listener with the chosen
    // period, where an empty string stands for the "全部账期" entry.
    interface SentOneFrag {
        fun addbill()
        fun listener(pushtime: String)
    }

    fun setLinstenr_dynamictwo(sendtwo: SentTwoFrag) {
        this.sendtwo = sendtwo
    }

    // Callback for the receiver of push forwarded from the first page and of the same period
    // changes that SentOneFrag gets.
    interface SentTwoFrag {
        fun push()
        fun listener(pushtime1: String)
    }

    // Both stay null until registered; every call goes through ?. so events sent before that are
    // lost.
    var sendone : SentOneFrag? = null
    var sendtwo : SentTwoFrag? = null

    var leaseid: String = ""
    var pushtime: String = ""
    // Filled only by getbilltime, and its size is the readiness check in onClick.
    var fragmentlist = mutableListOf<Fragment>()
    var homename: String = ""
    var listpay = mutableListOf<String>("全部账期")
    // Holds the menu actions allowed by operations_btn; it is filled in initData and passed to the
    // dialog as it stands.
    var toptitle = mutableListOf<String>()
    // Copied from the "islight" extra; 1 shows bill_light, and the same value is passed to the
    // first page.
    var light : Int = 0


}
