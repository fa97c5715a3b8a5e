/*
 * Lets a user file a cleaning request for a house. The user picks the house (passed in by intent
 * or found through a live search), marks cleaning areas or full cleaning, and chooses the cleaning
 * type, an optional visit time and an optional cleaner before submitting. initData reads intent
 * extras and MyApplition state to decide which rows are shown, and starts the cleaner and area
 * fetches. The search, area and picker callbacks write their choices into the activity's fields.
 * On submit, onClick reads the text fields, joins the selected area ids and validates in a fixed
 * order; only then does pushdata send every field and close the screen with RESULT_OK on success.
 */
package com.example.jiajiale.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.example.jiajiale.MyApplition
import com.example.jiajiale.R
import com.example.jiajiale.adapter.HomeCodeAdapter
import com.example.jiajiale.adapter.HomeNameAdapter
import com.example.jiajiale.base.BaseSerchActivity
import com.example.jiajiale.bean.HomeCodeBean
import com.example.jiajiale.bean.WbTakerBean
import com.example.jiajiale.bean.WxHomeBean
import com.example.jiajiale.dialog.VideoDialogFragment
import com.example.jiajiale.network.RequestUtils
import com.example.jiajiale.network.Utils.BaseObserver
import com.example.jiajiale.network.Utils.MyObserver
import com.example.jiajiale.picks.TimePickerBuilders
import com.example.jiajiale.picks.TimePickerViews
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * The activity is its own click listener: initView registers every clickable view with it, and
 * onClick tells them apart by comparing the clicked view with findViewById results.
 */
class AddBjActivity : BaseSerchActivity(), View.OnClickListener {
    /**
     * Id of the chosen house. It stays empty until a house comes from the intent or a search
     * result is tapped, and onClick refuses to submit or enable full cleaning while it is empty.
     */
    var houseid = ""
    /**
     * Display strings "username/phone", built in the same order as takerall, so a picker index
     * into this list is also an index into takerall.
     */
    var takerlist: MutableList<String> = ArrayList()
    var takerall: List<WbTakerBean>? = null;
    var cleanlist: List<String> = mutableListOf("日常打扫", "重度清洁")
    /**
     * 0 means not yet chosen and blocks submission; settitle sets 1 for picker row 0 and 2 for row
     * 1.
     */
    var cleantype = 0//1日常打扫，2重度清洁
    /**
     * Filled in settitle from the cleaner picker; it stays empty if no cleaner is picked and is
     * sent as is.
     */
    var takerid = ""
    var username = ""
    var userphone = ""
    var message = ""
    /**
     * End of the visit window, or the picked day in date-only mode; this is the value checked when
     * a visit time is required.
     */
    var times = ""
    /**
     * Start of the visit window, sent together with times.
     */
    var timetx = "";
    /**
     * Backing list handed once to HomeNameAdapter; it is cleared and refilled in place so the
     * existing adapter sees new search results.
     */
    var listall: MutableList<WxHomeBean> = ArrayList()
    var adapter: HomeNameAdapter? = null
    var timer: CountDownTimer? = null
    /**
     * Area list from the last gethomecode response; each item's ischeck flag holds the per-area
     * selection that onClick reads on submit.
     */
    var alldata: List<HomeCodeBean>? = null;
    var typeadapter: HomeCodeAdapter? = null;
    var dialogFragment: VideoDialogFragment? = null
    var areaid = ""
    var timePickerBuilder: TimePickerViews? = null
    var hometitle = ""
    /**
     * Shared by both time pickers as the initially shown date; only showtime writes it back.
     */
    var selectedDate: Calendar? = null;//时间表示的一个对象
    var startDate: Calendar? = null//设置最小时间
    var endDate: Calendar? = null//设置最大时间
    /**
     * True while full cleaning is chosen. It excludes per-area checks: turning it on clears every
     * ischeck, and tapping any area turns it off.
     */
    var isfull = false;
    /**
     * True when the caller supplies the house, which locks the name field and skips the search.
     */
    var havahome = false;

    override fun initView() {
        findViewById<LinearLayout>(R.id.back).setOnClickListener(this);
        findViewById<TextView>(R.id.addwx_close).setOnClickListener(this);
        findViewById<RelativeLayout>(R.id.addwx_wxtypelayout).setOnClickListener(this);
        findViewById<RelativeLayout>(R.id.addwx_uplayout).setOnClickListener(this);
        findViewById<RelativeLayout>(R.id.addwx_takerlayout).setOnClickListener(this);
        findViewById<TextView>(R.id.addwx_push).setOnClickListener(this);
        findViewById<TextView>(R.id.clean_fulltv).setOnClickListener(this);
    }

    override fun initLayout(): Int {
        return R.layout.activity_add_bj;
    }

    /**
     * Runs the setup that depends on how the screen was opened, then prepares the date range used
     * by both pickers.
     */
    override fun initData() {
        findViewById<TextView>(R.id.tv_title).setText("添加保洁")
        havahome = intent.getBooleanExtra("havahome", false)
        // Any non-zero isuphometime shows the visit-time row; onClick uses the same value to
        // choose the picker kind and to require a time.
        if (MyApplition.isuphometime != 0) {
            findViewById<RelativeLayout>(R.id.addwx_uplayout).visibility = View.VISIBLE
        }
        if (havahome) {
            houseid = intent?.getStringExtra("homeid").toString()
            hometitle = intent?.getStringExtra("homename").toString()
            val homewx: Boolean = intent.getBooleanExtra("homewx", false)
            findViewById<EditText>(R.id.addwx_name).setText(hometitle)
            findViewById<EditText>(R.id.addwx_name).isEnabled = false

            if (homewx) {//可以选择保洁师傅
                getwxtaker()
                findViewById<RelativeLayout>(R.id.addwx_takerlayout).visibility = View.VISIBLE
            }
            // With a supplied house the area list can be fetched right away, unlike the search
            // path, where gethomecode waits for a tapped result.
            gethomecode()
        } else {
            // Gaining focus shows the result panel and searches with the current text, so an
            // existing name is searched again. Losing focus hides the panel, which is how a tapped
            // result or the close button dismisses it.
            findViewById<EditText>(R.id.addwx_name).onFocusChangeListener =
                View.OnFocusChangeListener { v, hasFocus ->
                    if (hasFocus) {
                        findViewById<RelativeLayout>(R.id.addwx_serchlayout).visibility = View.VISIBLE
                        getcityhome(findViewById<EditText>(R.id.addwx_name).text.toString())
                    } else {
                        findViewById<RelativeLayout>(R.id.addwx_serchlayout).visibility = View.GONE
                    }
                }

            findViewById<EditText>(R.id.addwx_name).addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                // Each keystroke issues a new search with the whole current text.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    getcityhome(s.toString())
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })

            // Without a supplied house, whether a cleaner can be chosen comes from the current
            // user's workbench entry at MyApplition.itempos.
            if (MyApplition.user.workbench_list.get(MyApplition.itempos).c_taker) {//可以选择保洁师傅
                getwxtaker()
                findViewById<RelativeLayout>(R.id.addwx_takerlayout).visibility = View.VISIBLE
            }
        }

        // All three start at the current time; the lines below then override only the year, month
        // and day of the start and end.
        selectedDate = Calendar.getInstance();
        startDate = Calendar.getInstance();
        endDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 is January and 11 is December; the range runs from
        // the first day of the start year to the last day of the end year.
        startDate?.set(2020, 0, 1);//设置最小时间的时间
        endDate?.set(2026, 11, 31);//设置最末尾的时间
    }

    /**
     * Loads the cleaner list into takerall and takerlist. Failures are ignored, so the cleaner row
     * then reports that no cleaner was loaded.
     */
    fun getwxtaker() {
        RequestUtils.gettakername(this,
            object : BaseObserver<List<WbTakerBean>>() {
                override fun onSuccess(`object`: List<WbTakerBean>?) {
                    if (`object` != null) {
                        takerall = `object`
                        var s = `object`.size
                        for (i in 0 until s) {
                            // Appends rather than replaces, so the list stays aligned with
                            // takerall only because this runs once per initData.
                            takerlist.add(`object`.get(i).username + "/" + `object`.get(i).phone)
                        }
                    }
                }

                override fun onFailure(e: Throwable, errorMsg: String) {

                }
            }, "", 1)
    }

    /**
     * Searches houses by name and fills the result panel; an empty or null response shows the
     * empty-state image instead of the list.
     */
    fun getcityhome(homename: String) {
        RequestUtils.getaddwxhouse(this,
            object : BaseObserver<List<WxHomeBean>>() {
                override fun onSuccess(`object`: List<WxHomeBean>?) {
                    if (`object` != null && `object`.size > 0) {
                        findViewById<ImageView>(R.id.addwx_null).setVisibility(View.GONE)
                        findViewById<RecyclerView>(R.id.addwx_home_rv).setVisibility(View.VISIBLE)
                        listall.clear()
                        listall.addAll(`object`)
                        // The adapter and its layout manager are created on the first non-empty
                        // result; later results only refresh it.
                        if (adapter == null) {
                            adapter = HomeNameAdapter(this@AddBjActivity, listall)
                            findViewById<RecyclerView>(R.id.addwx_home_rv)?.layoutManager =
                                LinearLayoutManager(
                                    this@AddBjActivity
                                )
                            findViewById<RecyclerView>(R.id.addwx_home_rv)?.adapter = adapter
                        } else {
                            adapter?.notifyDataSetChanged()
                        }

                        // The click handler is set again on every result so it reads the current
                        // listall. A tap fills the name field, stores the house id and hides the
                        // keyboard.
                        adapter?.SetItemClick(object : HomeNameAdapter.GetItemClick {
                            override fun itemclick(pos: Int) {
                                findViewById<EditText>(R.id.addwx_name).setText(
                                    listall.get(
                                        pos
                                    ).house_info_all
                                )
                                houseid = listall.get(pos).id.toString()
                                hideSoftInput()
                                // Clearing focus triggers the focus listener, which hides the
                                // search panel.
                                findViewById<EditText>(R.id.addwx_name).clearFocus()
                                // The area list depends on houseid, so it is reloaded for the
                                // newly chosen house.
                                gethomecode()
                            }
                        })
                    } else {
                        findViewById<ImageView>(R.id.addwx_null).setVisibility(View.VISIBLE)
                        findViewById<RecyclerView>(R.id.addwx_home_rv).setVisibility(View.GONE)
                    }
                }

                override fun onFailure(e: Throwable, errorMsg: String) {
                    showToast(errorMsg)
                }
            }, homename, 1, 15)
    }

    /**
     * Loads the cleaning areas of houseid into a four-column grid and wires taps to toggle them.
     */
    fun gethomecode() {
        RequestUtils.gethomecode(this,
            object : MyObserver<List<HomeCodeBean>>(this) {
                override fun onSuccess(data: List<HomeCodeBean>?) {
                    alldata = data
                    if (typeadapter == null) {
                        typeadapter = HomeCodeAdapter(this@AddBjActivity, alldata)
                        findViewById<RecyclerView>(R.id.sweep_arearv)?.layoutManager =
                            object : GridLayoutManager(this@AddBjActivity, 4) {
                                override fun canScrollVertically(): Boolean {
                                    return false
                                }
                            }
                        findViewById<RecyclerView>(R.id.sweep_arearv)?.adapter = typeadapter
                    } else {
                        typeadapter?.notifyDataSetChanged()
                    }
                    typeadapter?.setItemClick(object : HomeCodeAdapter.getItemClick {
                        override fun itemserch(pos: Int) {
                            // Tapping a single area leaves full-cleaning mode and restores its
                            // unselected look before toggling the area.
                            if (isfull) {
                                findViewById<TextView>(R.id.clean_fulltv).setTextColor(
                                    Color.parseColor(
                                        "#BBBBBB"
                                    )
                                )
                                findViewById<TextView>(R.id.clean_fulltv).setBackgroundResource(
                                    R.drawable.hometyoe_nor_bg
                                )
                                isfull = false;
                            }
                            // A checked area becomes unchecked, otherwise it becomes checked;
                            // tapping the same area twice returns it to unchecked.
                            if (alldata?.get(pos) != null && alldata?.get(pos)?.ischeck!!) {
                                alldata?.get(pos)?.ischeck = false;
                            } else {
                                alldata?.get(pos)?.ischeck = true;
                            }
                            typeadapter?.notifyDataSetChanged()
                        }
                    })
                }

                override fun onFailure(e: Throwable, errorMsg: String) {
                    showToast(errorMsg)
                }
            }, houseid.toString(), 1)
    }

    override fun onClick(v: View) {
        if (v == findViewById<LinearLayout>(R.id.back)) {
            finish()
        } else if (v == findViewById<TextView>(R.id.addwx_close)) {
            hideSoftInput()
            findViewById<EditText>(R.id.addwx_name).clearFocus()
        } else if (v == findViewById<RelativeLayout>(R.id.addwx_wxtypelayout)) {
            settitle("请选择保洁类型", cleanlist, "")
        } else if (v == findViewById<RelativeLayout>(R.id.addwx_uplayout)) {
            // 2 opens the day plus time-slot picker and 1 the date-only picker; any other value
            // opens nothing.
            if (MyApplition.isuphometime == 2) {
                showdata()
            } else if (MyApplition.isuphometime == 1) {
                showtime()
            }
        } else if (v == findViewById<RelativeLayout>(R.id.addwx_takerlayout)) {
            // takerlist stays empty until getwxtaker succeeds, so a tap before then, or after a
            // failed load, only shows a toast.
            if (takerlist.size > 0) {
                settitle("请选择保洁师傅", takerlist, "")
            } else {
                showToast("未获取到保洁师傅")
            }
        } else if (v == findViewById<TextView>(R.id.addwx_push)) {
            username = findViewById<EditText>(R.id.addwx_username).text.toString();
            userphone = findViewById<EditText>(R.id.addwx_userphone).text.toString();
            message = findViewById<EditText>(R.id.addwx_message).text.toString();
            // full cleaning counts as every area selected
            var isselect = true;
            // areaid is rebuilt on every submit so ids from an earlier attempt do not carry over.
            areaid = ""
            // In full mode every area id is joined regardless of ischeck, and isselect stays true.
            if (isfull) {
                for (i in 0 until alldata?.size!!) {
                    areaid = areaid + alldata?.get(i)?.id + ","
                }
                // Drops the trailing comma, e.g. ids 3 and 7 give "3,7," and then "3,7".
                areaid = areaid.substring(0, areaid.length - 1)
            } else {
                // In area mode at least one checked area is needed. With none, areaid stays empty
                // and isselect stays false, so the trim below is skipped.
                isselect = false
                for (i in 0 until (alldata?.size ?: 0)) {
                    if (alldata?.get(i) != null && alldata?.get(i)?.ischeck!!) {
                        areaid = areaid + alldata?.get(i)?.id + ","
                        isselect = true
                    }
                }
                if (isselect) {
                    areaid = areaid.substring(0, areaid.length - 1)
                }
            }

            // Checks run in this order and only the first failure is shown as a toast; pushdata
            // runs only when all of them pass.
            if (TextUtils.isEmpty(houseid)) {
                showToast("请选择维修房间")
            } else if (!isselect) {
                showToast("请选择保洁区域")
            } else if (TextUtils.isEmpty(username)) {
                showToast("请输入联系人名称")
            } else if (TextUtils.isEmpty(userphone)) {
                showToast("请输入联系人电话")
            } else if (cleantype == 0) {
                showToast("请选择保洁类型")
            } else if (MyApplition.isuphometime != 0 && TextUtils.isEmpty(times)) {
                showToast("请选择上门时间")
            } else if (TextUtils.isEmpty(message)) {
                showToast("请描述保洁内容")
            } else {
                pushdata()
            }
        } else if (v == findViewById<TextView>(R.id.clean_fulltv)) {
            // Full cleaning needs a house because it may have to load that house's areas.
            if (TextUtils.isEmpty(houseid)) {
                showToast("请先选择房源")
            } else {
                isfull = true;
                findViewById<TextView>(R.id.clean_fulltv).setTextColor(Color.parseColor("#FFFFFF"))
                findViewById<TextView>(R.id.clean_fulltv).setBackgroundResource(R.drawable.login_botton_bg)
                // Existing per-area checks are cleared so full mode and area mode never both hold;
                // if no areas are loaded yet, they are fetched.
                if (alldata != null) {
                    for (i in 0 until alldata!!.size) {
                        if (alldata?.get(i) != null) {
                            alldata?.get(i)?.ischeck = false;
                        }
                    }
                    typeadapter?.notifyDataSetChanged()
                } else {
                    gethomecode()
                }
            }
        }
    }

    /**
     * Sends all collected fields in the argument order shown. On success it returns RESULT_OK to
     * the caller and closes; on failure it shows the error and keeps the form.
     */
    fun pushdata() {
        RequestUtils.pushmanbj(this,
            object : MyObserver<Any>(this) {
                override fun onSuccess(data: Any?) {
                    showToast("添加成功")
                    val intent = Intent();
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }

                override fun onFailure(e: Throwable, errorMsg: String) {
                    showToast(errorMsg)
                }
            }, houseid, username, userphone, timetx, times, cleantype, message, areaid, takerid)
    }


    //选择时间段
    @SuppressLint("SimpleDateFormat")
    private fun showdata() {
        // Builds a picker with year, month and day columns plus an hour column with an empty
        // label; the picked hour selects one of four visit windows.
        timePickerBuilder = TimePickerBuilders(this, object : OnTimeSelectListener {
            override fun onTimeSelect(date: Date, v: View) {//选中事件回调
                val simpleDateFormat =
                    SimpleDateFormat("yyyy-MM-dd");
                val dateFormats = SimpleDateFormat("HH")
                val time = simpleDateFormat.format(date)
                val times = dateFormats.format(date)
                findViewById<TextView>(R.id.addwx_uptv).setTextColor(Color.parseColor("#333333"))
                // Hour values 00 to 03 map to the windows in order. For example, hour 01 on day D
                // shows "D 12:00-14:00", sets timetx to "D 12:00" and sets times to "D 14:00". Any
                // other hour leaves the label and both fields unchanged.
                if (times == "00") {
                    findViewById<TextView>(R.id.addwx_uptv).setText("$time 08:00-12:00")
                    timetx = "$time 08:00"
                    this@AddBjActivity.times = "$time 12:00"
                } else if (times == "01") {
                    findViewById<TextView>(R.id.addwx_uptv).setText("$time 12:00-14:00")
                    timetx = "$time 12:00"
                    this@AddBjActivity.times = "$time 14:00"
                } else if (times == "02") {
                    findViewById<TextView>(R.id.addwx_uptv).setText("$time 14:00-18:00")
                    timetx = "$time 14:00"
                    this@AddBjActivity.times = "$time 18:00"
                } else if (times == "03") {
                    findViewById<TextView>(R.id.addwx_uptv).setText("$time 18:00-21:00")
                    timetx = "$time 18:00"
                    this@AddBjActivity.times = "$time 21:00"
                }
            }
        })
            .setType(
                booleanArrayOf(
                    true,
                    true,
                    true,
                    true,
                    false,
                    false
                )
            )
            .setCancelText("取消") // 取消按钮文字
            .setSubmitText("确认") //确认按钮文字
            .setTitleText("请选择上门时间")
            .setOutSideCancelable(true) // 点击屏幕，点在控件外部范围时，是否取消显示
            .isCyclic(false) // 是否循环滚动
            .setContentTextSize(15)
            .setSubCalSize(15)
            .setTitleSize(15)
            .setDate(selectedDate)
            .setLineSpacingMultiplier(2.3f)
            .setDividerColor(Color.parseColor("#CCCCCC"))
            .setRangDate(startDate, endDate) //起始终止年月日设定
            .setTitleBgColor(Color.parseColor("#FFFFFF")) //标题背景颜色 Night mode
            .setTitleColor(Color.parseColor("#333333")) //标题文字颜色
            .setSubmitColor(Color.parseColor("#FA8614")) //确定按钮文字颜色
            .setCancelColor(Color.parseColor("#333333")) //取消按钮文字颜色
            .setTextColorCenter(Color.parseColor("#FA8614"))
            .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
            .setLabel(
                "年",
                "月",
                "日",
                "",
                "分",
                "秒"
            ) //设置空字符串以隐藏单位提示   hide label
            .isDialog(false) //是否显示为对话框样式
            .build()
        timePickerBuilder?.show()
    }

    /**
     * Date-only picker: the chosen day is both the start and the end of the visit, and it becomes
     * the day the next picker opens on.
     */
    private fun showtime() {// 时间选择器
        @SuppressLint("SimpleDateFormat")
        val pvTime =
            TimePickerBuilder(this, object : OnTimeSelectListener {
                @SuppressLint("SimpleDateFormat")
                override fun onTimeSelect(date: Date, v: View) {//选中事件回调
                    val simpleDateFormat =
                        SimpleDateFormat("yyyy-MM-dd");
                    val time = simpleDateFormat.format(date)
                    // Splits "yyyy-MM-dd" into parts. The month is reduced by one because Calendar
                    // months start at 0, so "05" becomes index 4.
                    val dates = time.split("-");
                    selectedDate?.set(
                        dates.get(0).toInt(),
                        dates.get(1).toInt() - 1,
                        dates.get(2).toInt()
                    )
                    findViewById<TextView>(R.id.addwx_uptv).setTextColor(
                        Color.parseColor(
                            "#333333"
                        )
                    )
                    findViewById<TextView>(R.id.addwx_uptv).setText(time)
                    times = time
                    timetx = time
                }
            }) //年月日时分秒 的显示与否
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .setCancelText("取消") // 取消按钮文字
                .setSubmitText("确定") //确认按钮文字
                .setTitleText("选择日期")
                .setOutSideCancelable(true) // 点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false) // 是否循环滚动
                .setContentTextSize(15)
                .setSubCalSize(15)
                .setTitleSize(15)
                .setDate(selectedDate)
                .setLineSpacingMultiplier(2.3f)
                .setDividerColor(Color.parseColor("#CCCCCC"))
                .setRangDate(startDate, endDate) //起始终止年月日设定
                .setTitleBgColor(Color.parseColor("#FFFFFF")) //标题背景颜色 Night mode
                .setTitleColor(Color.parseColor("#333333")) //标题文字颜色
                .setSubmitColor(Color.parseColor("#FA8614")) //确定按钮文字颜色
                .setCancelColor(Color.parseColor("#333333")) //取消按钮文字颜色
                .setTextColorCenter(Color.parseColor("#FA8614"))
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setLabel("年", "月", "日", "时", "分", "秒") //设置空字符串以隐藏单位提示   hide label
                .isDialog(false) //是否显示为对话框样式
                .build()
        pvTime.show()
    }

    /**
     * One options picker serves both the cleaning type and the cleaner list. The title string
     * decides which field the selection writes, so the title passed from onClick must match the
     * one compared here.
     */
    private fun settitle(title: String, listner: List<String>, lable: String) {
        val pvOptions = OptionsPickerBuilder(this,
            OnOptionsSelectListener { options1, options2, options3, v -> //返回的分别是三个级别的选中位置
                if (title == "请选择保洁类型") {
                    findViewById<TextView>(R.id.addwx_cleantype).setTextColor(
                        Color.parseColor(
                            "#333333"
                        )
                    )
                    findViewById<TextView>(R.id.addwx_cleantype).setText(listner.get(options1))
                    // Row 0 maps to type 1 and any other row to type 2, matching the two entries
                    // of cleanlist.
                    if (options1 == 0) {
                        cleantype = 1
                    } else {
                        cleantype = 2
                    }
                } else {
                    findViewById<TextView>(R.id.addwx_taker).setTextColor(
                        Color.parseColor(
                            "#333333"
                        )
                    )
                    findViewById<TextView>(R.id.addwx_taker).setText(listner.get(options1))
                    // Uses the picker index into takerall, which relies on takerlist having been
                    // built in the same order.
                    takerid = takerall?.get(options1)?.id.toString();
                }
            })
            .setSubmitText("确定") //确定按钮文字
            .setCancelText("取消") //取消按钮文字
            .setTitleText(title) //标题
            .setContentTextSize(15) //设置滚轮文字大小
            .setSubCalSize(15)
            .setTitleSize(15)
            .setLineSpacingMultiplier(2.3f)
            .setLabels(lable, null, null)
            .setDividerColor(Color.parseColor("#CCCCCC"))
            .setTitleBgColor(Color.parseColor("#FFFFFF")) //标题背景颜色 Night mode
            .setTitleColor(Color.parseColor("#333333")) //标题文字颜色
            .setSubmitColor(Color.parseColor("#FEB727")) //确定按钮文字颜色
            .setCancelColor(Color.parseColor("#333333")) //取消按钮文字颜色
            .setTextColorCenter(Color.parseColor("#FA8614"))
            .setOutSideCancelable(true) //点击外部dismiss default true
            .isRestoreItem(true) //切换时是否还原，设置默认选中第一项。
            .build<Any>()
        // The picker shows the given strings as a single column; only options1 is used by the
        // callback.
        pvOptions.setPicker(listner)
        pvOptions.show()
    }
}
