/*
 * Shows the detail page for one recommendation record passed in through the launching Intent.
 * initData reads the serializable extra into result and then calls getdata, which fills the whole
 * screen. The screen has a horizontal four-step progress strip chosen by stage, the customer
 * fields, a property card with up to three labels, the layout line and contact name, and a
 * commission panel shown only for stage 4. Clicks either close the screen or open a confirm dialog
 * whose confirm button starts a direct phone call. getdata reads result, so it only makes sense
 * after result has been assigned.
 */
package com.example.jiajiale.activity

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.jiajiale.R
import com.example.jiajiale.adapter.Progress2Adapter
import com.example.jiajiale.base.BaseActivity
import com.example.jiajiale.bean.PrograssBean
import com.example.jiajiale.bean.RecomNewBean
import com.example.jiajiale.dialog.PromptDialog
import com.example.jiajiale.utils.Utils
import com.example.jiajiale.view.AlignTextView
import com.example.jiajiale.view.RoundImageView

class RecomNewDetailActivity : BaseActivity(), View.OnClickListener {
    /**
     * Record shown on this page; it stays null when the extra is absent, and the null-safe calls
     * below then leave most text views empty.
     */
    var result: RecomNewBean? = null
    /**
     * Progress steps handed to Progress2Adapter, one entry per step, with true marking a step
     * already reached; only getdata appends to it, and only for stages 1 to 4.
     */
    var list: MutableList<PrograssBean> = mutableListOf()
    override fun initView() {
        findViewById<LinearLayout>(R.id.back).setOnClickListener(this)
        findViewById<TextView>(R.id.manphone_tv).setOnClickListener(this)

    }

    override fun initData() {
        findViewById<TextView>(R.id.tv_title).text = "推荐详情"
        // The nullable cast yields null when the extra is missing, but an extra of another type
        // throws ClassCastException.
        result = intent.getSerializableExtra("itemdata") as RecomNewBean?
        getdata()
    }

    override fun initLayout(): Int {
        return R.layout.activity_recom_new_detail
    }

    fun getdata() {

        // Stages 1 to 4 mark the first n of the four steps true, e.g. stage 3 gives true, true,
        // true, false. Stage 5 adds no steps and instead shows the two top text views with the
        // follow text. A null result or any other stage leaves the list empty.
        when (result?.stage) {
            1 -> {
                list.add(PrograssBean(true, "审核中"))
                list.add(PrograssBean(false, "跟进中"))
                list.add(PrograssBean(false, "待签约"))
                list.add(PrograssBean(false, "已完成"))


            }
            2 -> {//跟进中
                list.add(PrograssBean(true, "审核中"))
                list.add(PrograssBean(true, "跟进中"))
                list.add(PrograssBean(false, "待签约"))
                list.add(PrograssBean(false, "已完成"))
            }
            3 -> {//待签约
                list.add(PrograssBean(true, "审核中"))
                list.add(PrograssBean(true, "跟进中"))
                list.add(PrograssBean(true, "待签约"))
                list.add(PrograssBean(false, "已完成"))

            }
            4 -> {//已结束
                list.add(PrograssBean(true, "审核中"))
                list.add(PrograssBean(true, "跟进中"))
                list.add(PrograssBean(true, "待签约"))
                list.add(PrograssBean(true, "已完成"))
            }
            5 -> {
                findViewById<TextView>(R.id.topone_tv).visibility = View.VISIBLE
                findViewById<TextView>(R.id.toptwo_tv).visibility = View.VISIBLE
                findViewById<TextView>(R.id.toptwo_tv).text = result?.follow
            }

        }
        // A null or unknown stage also passes this check, so the strip is shown backed by an empty
        // list.
        if (result?.stage != 5) {
            findViewById<RecyclerView>(R.id.top_rv).visibility = View.VISIBLE
            val linearLayoutManager = LinearLayoutManager(this)
            linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
            findViewById<RecyclerView>(R.id.top_rv).layoutManager = linearLayoutManager
            val comtaglistadapter = Progress2Adapter(this, list)
            findViewById<RecyclerView>(R.id.top_rv).adapter = comtaglistadapter
        }
        findViewById<TextView>(R.id.comname_tv).text = result?.customs_name
        findViewById<TextView>(R.id.comsex_tv).text = result?.customs_sex
        findViewById<TextView>(R.id.comphone_tv).text = result?.customs_phone
        findViewById<TextView>(R.id.commess_tv).text = result?.customs_remark
        // Joins elements 0, 1 and 2 of create_time with dashes, so the list must hold at least
        // three elements; with no result each part prints as "null".
        findViewById<TextView>(R.id.comtime_tv).text =
            result?.create_time?.get(0).toString() + "-" + result?.create_time?.get(1)
                .toString() + "-" + result?.create_time?.get(2).toString()
        Glide.with(this.context).load(result?.real_estate?.location)
            .placeholder(R.drawable.image_loader)
            .into(findViewById<RoundImageView>(R.id.homelist_img))

        findViewById<AlignTextView>(R.id.homelist_title).text = result?.real_estate_name
        findViewById<TextView>(R.id.homelist_size).text = result?.real_estate?.region_name.toString()
        findViewById<TextView>(R.id.homelist_price).text =
            "约" + result?.real_estate?.price?.toInt() + "元/㎡"
        // Labels arrive as one comma-separated string, and only the first three are shown, each in
        // its own view made visible. An empty string still splits into one empty element, so the
        // first label view appears blank.
        val arrlable = result?.real_estate?.label?.split(",")
        if (arrlable != null && arrlable.size > 0) {
            if (arrlable.size == 1) {
                findViewById<TextView>(R.id.home_lableone).visibility = View.VISIBLE
                findViewById<TextView>(R.id.home_lableone).text = arrlable.get(0)
            } else if (arrlable.size == 2) {
                findViewById<TextView>(R.id.home_lableone).visibility = View.VISIBLE
                findViewById<TextView>(R.id.home_labletwo).visibility = View.VISIBLE
                findViewById<TextView>(R.id.home_lableone).text = arrlable.get(0)
                findViewById<TextView>(R.id.home_labletwo).text = arrlable.get(1)
            } else if (arrlable.size >= 3) {
                findViewById<TextView>(R.id.home_lableone).visibility = View.VISIBLE
                findViewById<TextView>(R.id.home_labletwo).visibility = View.VISIBLE
                findViewById<TextView>(R.id.home_lablethree).visibility = View.VISIBLE
                findViewById<TextView>(R.id.home_lableone).text = arrlable.get(0)
                findViewById<TextView>(R.id.home_labletwo).text = arrlable.get(1)
                findViewById<TextView>(R.id.home_lablethree).text = arrlable.get(2)
            }
        }
        // Builds bedroom, living room and toilet counts plus the built-up area truncated to an
        // integer, e.g. 3, 2, 1 and 89.6 give "3室2厅1卫  89㎡".
        if (result?.household == null) {
            findViewById<TextView>(R.id.newtype_tv).text = "暂无"
        } else {
            findViewById<TextView>(R.id.newtype_tv).text =
                result?.household?.bedroom.toString() + "室" + result?.household?.living_room.toString() + "厅" + result?.household?.toilet.toString() + "卫  " + result?.household?.built_up?.toInt().toString() + "㎡"
        }
        // TextUtils.isEmpty treats null and "" alike, so either case shows "无".
        if (TextUtils.isEmpty(result?.real_estate?.contact_name)) {
            findViewById<TextView>(R.id.manname_tv).text =
                "无"

        } else {
            findViewById<TextView>(R.id.manname_tv).text =
                result?.real_estate?.contact_name
        }
        // Only stage 4 reveals the commission panel and fills it.
        if (result?.stage == 4) {
            // Status 0 and 2 below overwrite this cycle text with "暂无", and status 1 sets it to
            // the same cycle value. This value therefore remains only for other statuses.
            if (TextUtils.isEmpty(result?.commission?.commission_cycle)) {

                findViewById<TextView>(R.id.money_time).text = "暂无"
            } else {
                findViewById<TextView>(R.id.money_time).text =
                    result?.commission?.commission_cycle
            }

            findViewById<LinearLayout>(R.id.newbot_layout).visibility = View.VISIBLE


            // Status 0 and 2 set every money field to "暂无", and status 2 also appends the refusal
            // reason from follow. Status 1 fills the fields from commission and appends "元" to the
            // three amounts. Any other status leaves the type, ratio, price, tax and getout views
            // as laid out.
            when (result?.commission?.status) {
                0 -> {
                    findViewById<TextView>(R.id.money_type).text = "审核中"
                    findViewById<TextView>(R.id.money_time).text = "暂无"
                    findViewById<TextView>(R.id.money_ratio).text = "暂无"
                    findViewById<TextView>(R.id.money_price).text = "暂无"
                    findViewById<TextView>(R.id.money_tax).text = "暂无"
                    findViewById<TextView>(R.id.money_getout).text = "暂无"

                }
                1 -> {
                    findViewById<TextView>(R.id.money_type).text = "已完成"
                    findViewById<TextView>(R.id.money_time).text =
                        result?.commission?.commission_cycle
                    findViewById<TextView>(R.id.money_ratio).text =
                        result?.commission?.cms_prop
                    findViewById<TextView>(R.id.money_price).text =
                        result?.commission?.cms_price.toString() + "元"
                    findViewById<TextView>(R.id.money_tax).text =
                        result?.commission?.tax.toString() + "元"
                    findViewById<TextView>(R.id.money_getout).text =
                        result?.commission?.invite_price.toString() + "元"

                }
                2 -> {
                    findViewById<TextView>(R.id.money_type).text =
                        "已拒绝:" + result?.commission?.follow
                    findViewById<TextView>(R.id.money_time).text = "暂无"
                    findViewById<TextView>(R.id.money_ratio).text = "暂无"
                    findViewById<TextView>(R.id.money_price).text = "暂无"
                    findViewById<TextView>(R.id.money_tax).text = "暂无"
                    findViewById<TextView>(R.id.money_getout).text = "暂无"
                }
            }
        }

    }

    override fun onClick(v: View?) {
        // The clicked view is compared by identity with fresh findViewById lookups, which return
        // the same instances that got this listener in initView.
        if (v == findViewById<LinearLayout>(R.id.back)) {
            finish()
        } else if (v == findViewById<TextView>(R.id.manphone_tv)) {
            // A null or empty contact phone shows a toast instead of offering a call.
            if (result?.real_estate?.contact_phone == null || TextUtils.isEmpty(result?.real_estate?.contact_phone)) {
                showToast("暂无联系方式")
            } else {
                callpop(result?.real_estate?.contact_phone.toString(), "是否拨打电话")
            }
        }
    }

    private fun callpop(phones: String, title: String) {
        // Utils.getpermissphone runs first, and Utils.isFastClick runs only if it returns true.
        // The dialog appears only when both return true and the number is non-empty; otherwise the
        // click does nothing further.
        if (Utils.getpermissphone(this) && Utils.isFastClick()) {
            if (!TextUtils.isEmpty(phones)) {
                val promptDialog = PromptDialog(this)
                promptDialog.setPromptText(title, phones)
                promptDialog.setButtonText("取消", "拨打")
                promptDialog.setOnDialogClickListener(object : PromptDialog.OnDialogClickListener {
                    // Only confirm starts the call; the cancel callback does nothing here.
                    override fun onConfirm() {
                        callPhone(phones)
                    }

                    override fun onCancel() {
                    }
                })
                promptDialog.show()
            }

        }


    }

    fun callPhone(phoneNum: String) {
        // ACTION_CALL dials at once without the dialer's confirmation screen and requires the
        // CALL_PHONE permission; starting it without that grant throws SecurityException.
        val intent = Intent(Intent.ACTION_CALL)
        val data = Uri.parse("tel:$phoneNum")
        intent.setData(data)
        startActivity(intent)
    }
}
