/*
 * Shows one new-home listing passed in by the caller and submits a buyer recommendation for it.
 * initData reads the listing from the "alldata" extra, fills the header, tags and price, and
 * collects the on-sale household types into listtype. The click handler opens a picker over
 * listtype, toggles gender, and on submit sends RequestUtils.recomhomeadd. The picker callback
 * turns the chosen index back into a household id stored in typeid, so listtype must be built in
 * initData before the picker can open. A successful submit returns RESULT_OK to the caller and
 * closes the screen.
 */
package com.example.jiajiale.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bumptech.glide.Glide
import com.example.jiajiale.MyApplition
import com.example.jiajiale.R
import com.example.jiajiale.base.BaseActivity
import com.example.jiajiale.bean.NewHomeDetailBean
import com.example.jiajiale.network.RequestUtils
import com.example.jiajiale.network.Utils.MyObserver
import kotlinx.android.synthetic.main.activity_recom_new_home.*

/**
 * 推荐买新家
 **/
class RecomNewHomeActivity : BaseActivity(), View.OnClickListener {
    // Starts as "男" and only the two gender rows change it; it is sent as-is with the
    // recommendation.
    var sexname: String = "男"
    // Stays empty until a type is picked in settitle; submitting does not require it, so it can be
    // sent empty.
    var typeid: String = ""
    // Labels for on-sale households only, kept in the same order as getHouseholds, so a picker
    // index lines up with the filtered households list.
    var listtype: MutableList<String> = mutableListOf()
    // Null when the extra is missing; every read goes through a safe call, so the screen still
    // opens.
    var alldata: NewHomeDetailBean? = null
    override fun initLayout(): Int = R.layout.activity_recom_new_home

    override fun initView() {
        back.setOnClickListener(this)
        hometype_layout.setOnClickListener(this)
        man_layout.setOnClickListener(this)
        woman_layout.setOnClickListener(this)
        recom_success.setOnClickListener(this)
    }

    override fun initData() {
        tv_title.text = "推荐买家"
        // The cast targets a nullable type, so a missing extra yields null instead of throwing;
        // the Glide call below then loads a null URL and shows the placeholder.
        alldata = intent.getSerializableExtra("alldata") as NewHomeDetailBean?
        Glide.with(context)
            .load(alldata?.getAtlas()?.getOrNull(0)?.list?.getOrNull(0)?.file_url)
            .placeholder(R.drawable.image_loader)
            .into(homelist_img)
        homelist_title.text = alldata?.getName()
        // Areas are truncated by toInt; min 80.6 and max 120.9 give "建面80-120㎡".
        homelist_size.text = "${alldata?.getRegion_name()}    建面${alldata?.getMin_built_up()?.toInt()}-${alldata?.getMax_built_up()?.toInt()}㎡"
        // Price is truncated the same way: 9876.5 shows as "约9876元/㎡".
        homelist_price.text = "约${alldata?.getPrice()?.toInt()}元/㎡"
        // When label is null no tag is shown; otherwise the comma-separated parts fill at most
        // three tag views, so "a,b,c,d" shows a, b and c.
        val lalbel = alldata?.label?.split(",")
        // Each branch makes visible exactly the first min(size, 3) tag views; the rest keep their
        // layout visibility.
        if (lalbel != null && lalbel.size > 0) {
            if (lalbel.size == 1) {
                home_lableone.visibility = View.VISIBLE
                home_lableone.text = "${lalbel[0]}"
            } else if (lalbel.size == 2) {
                home_lableone.visibility = View.VISIBLE
                home_lableone.text = "${lalbel[0]}"
                home_labletwo.visibility = View.VISIBLE
                home_labletwo.text = "${lalbel[1]}"
            } else if (lalbel.size >= 3) {
                home_lableone.visibility = View.VISIBLE
                home_lableone.text = "${lalbel[0]}"
                home_labletwo.visibility = View.VISIBLE
                home_labletwo.text = "${lalbel[1]}"
                home_lablethree.visibility = View.VISIBLE
                home_lablethree.text = "${lalbel[2]}"
            }
        }
        var list = alldata?.getHouseholds()
        if (list != null && list.size > 0) {
            for (i: Int in 0 until list.size) {
                // Only households with sale_status 1 and at least one unit left are offered;
                // bedroom 2, living 1, toilet 1, area 89.7 gives "2室1厅1卫  89㎡".
                if (list[i].sale_status == 1 && list[i].sale_num > 0) {
                    listtype.add("${list[i].bedroom}室${list[i].living_room}厅${list[i].toilet}卫  ${list[i].built_up.toInt()}㎡")
                }
            }
        }
    }

    override fun onClick(v: View?) {
        // Matches the clicked view by reference against the synthetic view properties.
        when (v) {
            back -> finish()
            hometype_layout -> {
                // With no on-sale type the picker is not shown and the toast says the step can be
                // skipped, so the type is optional.
                if (listtype.size > 0)
                    settitle(listtype, "")
                else
                    showToast("暂无户型数据,略过即可")
            }
            man_layout -> {
                man_ic.setImageResource(R.drawable.check_sexpre)
                woman_ic.setImageResource(R.drawable.check_sexnor)
                sexname = "男"
            }
            woman_layout -> {
                man_ic.setImageResource(R.drawable.check_sexnor)
                woman_ic.setImageResource(R.drawable.check_sexpre)
                sexname = "女"
            }
            recom_success -> {
                // Name, phone and message must be non-empty; gender has a default and the type is
                // optional.
                if (!TextUtils.isEmpty(recommend_name.text.toString())
                    && !TextUtils.isEmpty(recommend_phone.text.toString())
                    && !TextUtils.isEmpty(recommend_message.text.toString())
                ) {
                    // Sends the city id from MyApplition.citydata, the listing id as a string,
                    // typeid, name, sexname, phone and message, in that order.
                    RequestUtils.recomhomeadd(
                        this, object : MyObserver<Any>(this) {
                            override fun onSuccess(result: Any) {
                                showToast("推荐成功")
                                var intent = Intent()
                                // The empty intent only signals success to the activity that
                                // started this screen.
                                setResult(Activity.RESULT_OK, intent)
                                finish()
                            }

                            override fun onFailure(e: Throwable, errorMsg: String) {
                                // On failure the screen stays open, so the entered fields are kept
                                // for another try.
                                showToast(errorMsg)
                            }
                        },
                        MyApplition.citydata.cityid, "${alldata?.getId()}", typeid, recommend_name.text.toString(),
                        sexname, recommend_phone.text.toString(), recommend_message.text.toString()
                    )

                } else
                    showToast("必填信息不完整")
            }
        }
    }

    // lable becomes the first wheel's unit label; the only caller passes an empty string.
    private fun settitle(listner: MutableList<String>, lable: String) {
        var wheel: OptionsPickerView<Any> = OptionsPickerBuilder(
            context,
            OnOptionsSelectListener { options1, options2, options3, v -> //返回的分别是三个级别的选中位置
                hometype_tv.setTextColor(Color.parseColor("#333333"))
                // Only options1 is used because the picker is built with a single list.
                hometype_tv.text = listner[options1]
                // 选项只包含在售户型，按同样条件取对应户型
                typeid = "${alldata?.getHouseholds()?.filter { it.sale_status == 1 && it.sale_num > 0 }?.getOrNull(options1)?.getId()}"
            })
            .setSubmitText("确定") //确定按钮文字
            .setCancelText("取消") //取消按钮文字
            .setTitleText("户型信息") //标题
            .setContentTextSize(15) //设置滚轮文字大小
            .setSubCalSize(15) //确定和取消文字大小
            .setTitleSize(15) //标题文字大小
            .setLineSpacingMultiplier(2.0f) //设置两横线时间距
            .setLabels(lable, null, null)
            .setDividerColor(Color.parseColor("#CCCCCC")) //设置分割线的颜色
            .setTitleBgColor(Color.parseColor("#FFFFFF")) //标题背景颜色
            .setTitleColor(Color.parseColor("#333333")) //标题文字颜色
            .setSubmitColor(Color.parseColor("#FEB727")) //确定按钮文字颜色
            .setCancelColor(Color.parseColor("#333333")) //取消按钮文字颜色

            .setTextColorCenter(Color.parseColor("#FA8614")) //设置选中项的颜色
            .setOutSideCancelable(true) //点击外部dismiss
            .isRestoreItem(true) //切换时是否还原，设置默认选中第一项。
            .build()
        // One list means a single-level wheel; the choice is handled in the callback above.
        wheel.setPicker(listner)
        wheel.show()
    }
}
