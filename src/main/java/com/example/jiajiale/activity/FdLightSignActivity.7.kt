package com.example.jiajiale.activity

import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.jiajiale.R
import com.example.jiajiale.adapter.PhotoAllAdapter
import com.example.jiajiale.adapter.SerchTimeAdapter
import com.example.jiajiale.base.BaseActivity
import com.example.jiajiale.bean.ImageBean
import com.example.jiajiale.bean.LightBillBean
import com.example.jiajiale.bean.PhotoAllBean
import com.example.jiajiale.dialog.LoadProgressDialog
import com.example.jiajiale.network.RequestUtils
import com.example.jiajiale.network.Utils.BaseObserver
import com.example.jiajiale.utils.DisplayHorUtilst
import com.example.jiajiale.utils.ImgUtil
import com.example.jiajiale.utils.Utils
import com.example.jiajiale.view.AmountEditText
import java.io.File

class FdLightSignActivity : BaseActivity(), View.OnClickListener {
    var dialog: LoadProgressDialog? = null
    var isshowmess = false
    /**
     * Order must match the term indices in additembill: index 0..3 add 12, 24, 36 and 60 months.
     */
    private val serchtimelist: MutableList<String> = mutableListOf("一年", "两年", "三年", "五年")
    private var fdlistbill: MutableList<LightBillBean> = ArrayList()
    var htphoto = ""
    var htnumber = 0
    var adapter: PhotoAllAdapter? = null
    var htlistimg: MutableList<PhotoAllBean> = ArrayList()
    /**
     * Inflates one bill row into bill_addView and wires its term picker, delete and add buttons.
     * Each row has its own SerchTimeAdapter and views, captured by the listeners below.
     */
    fun additembill() {
        val view = View.inflate(this, R.layout.addbill_light_layout, null)
        findViewById<LinearLayout>(R.id.bill_addView).addView(view)
        val bill_begindate_tv = view.findViewById<View>(R.id.bill_begindate_tv) as TextView
        val bill_overtime_tv = view.findViewById<TextView>(R.id.bill_overtime_tv)
        val bill_timerv = view.findViewById<RecyclerView>(R.id.bill_timerv)
        val bill_number = view.findViewById<TextView>(R.id.bill_number)
        val bill_addtv = view.findViewById<TextView>(R.id.bill_addtv)
        val bill_detailtv = view.findViewById<TextView>(R.id.bill_detailtv)
        val adapter = SerchTimeAdapter(this@FdLightSignActivity, serchtimelist, true)
        bill_timerv.layoutManager = GridLayoutManager(this@FdLightSignActivity, 4)
        bill_timerv.addItemDecoration(DisplayHorUtilst.SpacesItemDecoration())
        bill_timerv.adapter = adapter
        // A term can only be picked after a start date is chosen. The placeholder text "开始日期"
        // means no date is chosen yet.
        adapter.setOnItemClick { i ->
            if (bill_begindate_tv.text.toString() == "开始日期") {
                showToast("请先选择开始日期")
                return@setOnItemClick
            }
            val begin_time = bill_begindate_tv.text.toString()
            when (i) {
                0 -> {
                    bill_number.text = "共1年0月0天"
                    // The substrings assume a fixed layout, with the month at 5..7 and the day at
                    // 8..10. A shorter string throws, and the catch below leaves the end date
                    // unchanged.
                    try {
                        val ym = Utils.dateAddMonth(begin_time, 12, 0)
                        val dateStr = ym.substring(5, 7)
                        // If the end lands on the 28th of February and the start day was not the
                        // 28th, the computed date is used as is, without the one-day step back.
                        if (dateStr == "02" && ym.substring(8, 10) == "28" && begin_time.substring(8, 10) != "28"
                        ) {
                            bill_overtime_tv.setTextColor(Color.parseColor("#333333"))
                            bill_overtime_tv.text = ym
                        } else {
                            bill_overtime_tv.setTextColor(Color.parseColor("#333333"))
                            // A start on the 31st whose computed day is no longer the 31st is used
                            // as is. Every other case is moved back with dateAddMonth(ym, 0, -1).
                            // For example, a start on day 15 gives an end on day 14 after the
                            // one-day step back.
                            bill_overtime_tv.text = if (begin_time.substring(8, 10) == "31") {
                                if (ym.substring(8, 10) != "31") {
                                    ym
                                } else {
                                    Utils.dateAddMonth(ym, 0, -1)
                                }
                            } else {
                                Utils.dateAddMonth(ym, 0, -1)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                1 -> {
                    bill_number.text = "共2年0月0天"
                    try {
                        val ym = Utils.dateAddMonth(begin_time, 24, 0)
                        val dateStr = ym.substring(5, 7)
                        if (dateStr == "02" && ym.substring(8, 10) == "28" && begin_time.substring(8, 10) != "28"
                        ) {
                            bill_overtime_tv.setTextColor(Color.parseColor("#333333"))
                            bill_overtime_tv.text = ym
                        } else {
                            bill_overtime_tv.setTextColor(Color.parseColor("#333333"))
                            bill_overtime_tv.text = if (begin_time.substring(8, 10) == "31") {
                                if (ym.substring(8, 10) != "31") {
                                    ym
                                } else {
                                    Utils.dateAddMonth(ym, 0, -1)
                                }
                            } else {
                                Utils.dateAddMonth(ym, 0, -1)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                2 -> {
                    bill_number.text = "共3年0月0天"
                    try {
                        val ym = Utils.dateAddMonth(begin_time, 36, 0)
                        val dateStr = ym.substring(5, 7)
                        if (dateStr == "02" && ym.substring(8, 10) == "28" && begin_time.substring(8, 10) != "28"
                        ) {
                            bill_overtime_tv.setTextColor(Color.parseColor("#333333"))
                            bill_overtime_tv.text = ym
                        } else {
                            bill_overtime_tv.setTextColor(Color.parseColor("#333333"))
                            bill_overtime_tv.text = if (begin_time.substring(8, 10) == "31") {
                                if (ym.substring(8, 10) != "31") {
                                    ym
                                } else {
                                    Utils.dateAddMonth(ym, 0, -1)
                                }
                            } else {
                                Utils.dateAddMonth(ym, 0, -1)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                3 -> {
                    bill_number.text = "共5年0月0天"
                    try {
                        val ym = Utils.dateAddMonth(begin_time, 60, 0)
                        val dateStr = ym.substring(5, 7)
                        if (dateStr == "02" && ym.substring(8, 10) == "28" && begin_time.substring(8, 10) != "28"
                        ) {
                            bill_overtime_tv.setTextColor(Color.parseColor("#333333"))
                            bill_overtime_tv.text = ym
                        } else {
                            bill_overtime_tv.setTextColor(Color.parseColor("#333333"))
                            bill_overtime_tv.text = if (begin_time.substring(8, 10) == "31") {
                                if (ym.substring(8, 10) != "31") {
                                    ym
                                } else {
                                    Utils.dateAddMonth(ym, 0, -1)
                                }
                            } else {
                                Utils.dateAddMonth(ym, 0, -1)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            // The selection is highlighted even when the date calculation above failed.
            adapter.selectedItemPosition(i)
            adapter.notifyDataSetChanged()
        }
        updataview(adapter, bill_number)

        //删除后 默认选中时间添加
        bill_detailtv.setOnClickListener {
            findViewById<LinearLayout>(R.id.bill_addView).removeView(view)
            updataview(adapter, bill_number)
        }
        bill_addtv.setOnClickListener {
            // A new row is appended only when the current rows pass getsuccess(false).
            if (getsuccess(false)) {
                additembill()
            }
        }
    }

    /**
     * Expects at least one row in bill_addView, because it reads the last child. Returns true only
     * when the rows pass getsuccess(true) and the last row's end date equals sign_overtime_tv.
     * isshowmess is true only when the rows passed but the dates differ.
     */
    fun coverday(): Boolean {
        val bill_overtime_tv =
            findViewById<LinearLayout>(R.id.bill_addView).getChildAt(findViewById<LinearLayout>(R.id.bill_addView).childCount - 1).findViewById<TextView>(R.id.bill_overtime_tv)
        return if (!getsuccess(true)) {
            isshowmess = false
            false
        } else {
            if (bill_overtime_tv.text.toString() == findViewById<TextView>(R.id.sign_overtime_tv).text.toString()) {
                true
            } else {
                isshowmess = true
                false
            }
        }
    }

    private fun printDatabill() {
        // Rebuilt from scratch each time, so the list order follows the row order on screen.
        fdlistbill.clear()
        if (findViewById<LinearLayout>(R.id.bill_addView).childCount > 0) {
            for (p in 0 until findViewById<LinearLayout>(R.id.bill_addView).childCount) {
                val view = findViewById<LinearLayout>(R.id.bill_addView).getChildAt(p)
                val bill_begindate_tv = view.findViewById<TextView>(R.id.bill_begindate_tv)
                val bill_overtime_tv = view.findViewById<TextView>(R.id.bill_overtime_tv)
                val billmoney_edit = view.findViewById<AmountEditText>(R.id.billmoney_edit)
                val sign_lightbl = view.findViewById<EditText>(R.id.sign_lightbl)
                // The rate is entered as a percentage, so "5" becomes 0.05. A blank or non-numeric
                // entry throws NumberFormatException.
                val lightbl = (sign_lightbl.text.toString().toDouble()) / 100
                fdlistbill.add(
                    LightBillBean(
                        bill_begindate_tv.text.toString(),
                        bill_overtime_tv.text.toString(),
                        billmoney_edit.text.toString(),
                        lightbl
                    )
                )
            }
        }
    }

    /**
     * Uploads htlistimg one item at a time, in list order, starting at htnumber. The next item
     * starts only after the current one finishes. Expects a non-empty list, htnumber at 0 and an
     * empty htphoto at the start of a run.
     */
    private fun getpushht() {
        if (TextUtils.isEmpty(htlistimg[htnumber].imgpath)) {// no local file: reuse the existing image code
            htphoto = htphoto + htlistimg[htnumber].code + ","
            htnumber++
            if (htnumber < htlistimg.size) {
                getpushht()
            } else {
                // The trailing comma is dropped, so "a,b," becomes "a,b" before pushdata.
                htphoto = htphoto.substring(0, htphoto.length - 1)
                pushdata()
            }

        } else {
            val sss = if (htlistimg[htnumber].imgpath.contains("content://")) {
                ImgUtil.getFilePathByUri_BELOWAPI11(
                    Uri.parse(
                        htlistimg[htnumber].imgpath
                    ), this
                )
            } else {
                htlistimg[htnumber].imgpath
            }

            RequestUtils.uploadimg(this, File(sss), object : BaseObserver<ImageBean>() {
                override fun onSuccess(result: ImageBean?) {
                    htphoto = htphoto + result?.id + ","
                    htnumber++
                    if (htnumber < htlistimg.size) {
                        getpushht();
                    } else {
                        htphoto = htphoto.substring(0, htphoto.length - 1)
                        pushdata()
                    }
                }

                // The chain stops here. htnumber still points at the failed item and htphoto keeps
                // the earlier ids, so a new call continues from this item unless both are reset
                // first.
                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    dialog?.dismiss();
                    showToast(errorMsg)
                }
            })
        }
    }
}
