/*
 * Shows the details of one recommendation record, loaded by the id passed in the intent, in one of
 * two modes chosen by the boolean extra "recompt". initView reads the extras, seeds the progress
 * steps and shows the layouts for that mode. initData relies on those values, so it must run after
 * initView; it sends one of two detail requests and, on success, marks steps by status and calls
 * setdata for the shared fields. onClick handles going back, posting a follow-up note that goes
 * into the shared logall list, showing the refusal popup, and dialing the contact number.
 */
package com.example.jiajiale.activity

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.example.jiajiale.R
import com.example.jiajiale.adapter.LineprorecomAdapter
import com.example.jiajiale.adapter.Progress2Adapter
import com.example.jiajiale.adapter.Progress3Adapter
import com.example.jiajiale.adapter.RecomPhotoAdapter
import com.example.jiajiale.base.BaseActivity
import com.example.jiajiale.bean.PrograssBean
import com.example.jiajiale.bean.UserRecomBean
import com.example.jiajiale.dialog.PromptDialog
import com.example.jiajiale.network.RequestUtils
import com.example.jiajiale.network.Utils.BaseObserver
import com.example.jiajiale.network.Utils.MyObserver
import com.example.jiajiale.utils.Utils

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Registers itself as click listener for four views in initView; onClick tells them apart by
 * comparing the clicked view with findViewById results.
 */
class RecomHomeDetailActivity : BaseActivity(), View.OnClickListener {
    //进度
    var list: MutableList<PrograssBean> = mutableListOf()
    /**
     * Chooses the mode: which request initData sends, which steps are seeded, and which layouts
     * are made visible.
     */
    var isrecompt: Boolean = false
    /**
     * Defaults to -1 when the "recomid" extra is missing; it is sent to both detail requests and
     * to the follow-up message request.
     */
    var recomid: Long = 0
    /**
     * Last detail result, null until a request succeeds, so a phone tap before then falls through
     * to the "no contact" toast.
     */
    var alldata: UserRecomBean? = null
    /**
     * Backs lineproAdapter: filled from result.logs in recompt mode, and a sent note is inserted
     * at index 0 so it appears first.
     */
    var logall: MutableList<UserRecomBean.LogsBean> = mutableListOf()

    /**
     * Text for the refusal popup, only assigned when commission_status is 2, otherwise it stays
     * empty.
     */
    var commission_follow: String = ""
    /**
     * Popup is built on the first tap of the refusal icon and reused after that, together with its
     * measured size and screen position.
     */
    var window: PopupWindow? = null
    var measuredHeight = 0
    var measuredWidth = 0
    /**
     * Placeholder values, replaced with the icon's real screen coordinates when the popup is first
     * built.
     */
    var location: IntArray = intArrayOf(1, 2)

    override fun initLayout(): Int {
        return R.layout.activity_recom_home_detail
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_title).text = "推荐详情"
        findViewById<LinearLayout>(R.id.back).setOnClickListener(this)
        findViewById<TextView>(R.id.order_send).setOnClickListener(this)
        findViewById<ImageView>(R.id.recom_yjrefuse).setOnClickListener(this)
        findViewById<TextView>(R.id.manphone_tv).setOnClickListener(this)
        // A missing extra yields -1 rather than failing.
        recomid = intent.getLongExtra("recomid", -1)
        isrecompt = intent.getBooleanExtra("recompt", false)
        // Recompt mode has three steps with the first two already true; only the third depends on
        // the status fetched in initData.
        if (isrecompt) {
            list.add(PrograssBean(true, "跟进中"))
            list.add(PrograssBean(true, "洽谈中"))
            list.add(PrograssBean(false, "已完成"))
            findViewById<LinearLayout>(R.id.recom_messlayout).visibility = View.VISIBLE
            findViewById<EditText>(R.id.order_edit)
                .addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        charSequence: CharSequence,
                        i: Int,
                        i1: Int,
                        i2: Int
                    ) {

                    }

                    override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                    }

                    // Updates the counter after every edit, e.g. twelve typed characters show
                    // "12/30".
                    override fun afterTextChanged(editable: Editable) {
                        findViewById<TextView>(R.id.edit_num_tv).text =
                            editable.length.toString() + "/" + "30"
                    }

                })

        } else {
            // The other mode starts with all four steps false; initData sets the leading ones from
            // the status.
            list.add(PrograssBean(false, "审核中"))
            list.add(PrograssBean(false, "跟进中"))
            list.add(PrograssBean(false, "洽谈中"))
            list.add(PrograssBean(false, "已完成"))
            findViewById<RelativeLayout>(R.id.recom_timelayout).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.recom_houseuplayout).visibility = View.VISIBLE
        }

    }

    override fun initData() {
        if (isrecompt) {
            RequestUtils.PTRecomHomeDetail(this, object : MyObserver<UserRecomBean>(this) {
                override fun onSuccess(result: UserRecomBean) {
                    alldata = result
                    // Status 4 in either mode shows the cancel layout and hides the progress row,
                    // so no progress adapter is attached.
                    if (result.status == 4) {
                        findViewById<RelativeLayout>(R.id.recom_cancellayout).visibility =
                            View.VISIBLE
                        findViewById<RecyclerView>(R.id.recom_rv).visibility = View.GONE

                    } else {
                        // With the first two steps already true from initView, status 3 leaves all
                        // three steps true.
                        if (result.status == 3) {
                            list[2].istrue = true
                        }
                        findViewById<RecyclerView>(R.id.recom_rv).layoutManager =
                            LinearLayoutManager(
                                this@RecomHomeDetailActivity,
                                RecyclerView.HORIZONTAL,
                                false
                            )
                        findViewById<RecyclerView>(R.id.recom_rv).adapter =
                            Progress3Adapter(this@RecomHomeDetailActivity, list)
                    }
                    setdata(result)

                    // Logs are appended to logall, not replaced, and the adapter is built on that
                    // same list so later inserts show up after notifyDataSetChanged.
                    logall.addAll(result.logs)
                    lineproAdapter =
                        LineprorecomAdapter(this@RecomHomeDetailActivity, logall)
                    findViewById<RecyclerView>(R.id.order_linerv).layoutManager =
                        object : LinearLayoutManager(context) {
                            override fun canScrollVertically(): Boolean {
                                return false
                            }
                        }
                    findViewById<RecyclerView>(R.id.order_linerv).adapter = lineproAdapter
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    showToast(errorMsg)
                }

            }, recomid!!)
        } else {
            RequestUtils.userRecomHomeDetail(this, object : MyObserver<UserRecomBean>(this) {
                override fun onSuccess(result: UserRecomBean) {
                    alldata = result
                    if (result.status == 4) {
                        findViewById<RelativeLayout>(R.id.recom_cancellayout).visibility =
                            View.VISIBLE
                        findViewById<RecyclerView>(R.id.recom_rv).visibility = View.GONE

                    } else {
                        // Status n marks steps 0 through n, e.g. status 2 marks the first three of
                        // four; any other value leaves every step false.
                        if (result.status == 0) {
                            list[0].istrue = true

                        } else if (result.status == 1) {
                            list[0].istrue = true
                            list[1].istrue = true
                        } else if (result.status == 2) {
                            list[0].istrue = true
                            list[1].istrue = true
                            list[2].istrue = true

                        } else if (result.status == 3) {
                            list[0].istrue = true
                            list[1].istrue = true
                            list[2].istrue = true
                            list[3].istrue = true
                            //佣金比例

                            findViewById<LinearLayout>(R.id.recom_yjlayout).visibility =
                                View.VISIBLE
                            // Commission status 0, 1 and 2 map to labels; only 2 reveals the
                            // refusal icon and keeps the text it will show.
                            if (result.commission_status == 0) {
                                findViewById<TextView>(R.id.recom_yjtype).text = "审核中"
                            } else if (result.commission_status == 1) {
                                findViewById<TextView>(R.id.recom_yjtype).text = "已完成"
                            } else if (result.commission_status == 2) {
                                findViewById<TextView>(R.id.recom_yjtype).text = "已拒绝"
                                findViewById<ImageView>(R.id.recom_yjrefuse).visibility =
                                    View.VISIBLE
                                commission_follow = result.commission_follow
                            }

                            // Rent is shown here as received, without the "元" suffix that setdata
                            // adds.
                            findViewById<TextView>(R.id.recom_money).text = result.rent
                            findViewById<TextView>(R.id.recom_backmoney).text =
                                result.commission_prop
                            findViewById<TextView>(R.id.recom_back).text =
                                result.commission_amount
                        }


                        findViewById<RecyclerView>(R.id.recom_rv).layoutManager =
                            LinearLayoutManager(
                                this@RecomHomeDetailActivity,
                                RecyclerView.HORIZONTAL,
                                false
                            )
                        findViewById<RecyclerView>(R.id.recom_rv).adapter =
                            Progress2Adapter(this@RecomHomeDetailActivity, list)
                    }
                    // Runs for every status, including 4, so the shared fields are filled even
                    // when the progress row is hidden.
                    setdata(result)

                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    showToast(errorMsg)
                }

            }, recomid!!)
        }


    }

    var lineproAdapter: LineprorecomAdapter? = null
    /**
     * Fills the fields common to both modes; optional rows stay hidden unless their data is
     * present.
     */
    fun setdata(result: UserRecomBean) {
        findViewById<TextView>(R.id.recom_username).text = result.landlord_name
        findViewById<TextView>(R.id.recom_userphone).text = result.landlord_phone
        findViewById<TextView>(R.id.recom_usersex).text = result.landlord_sex
        findViewById<TextView>(R.id.recom_usercity).text = result.region
        findViewById<TextView>(R.id.recom_useraddress).text = result.address
        // Condition 1 to 3 selects a label; any other value leaves the text as it is in the
        // layout.
        when (result.condition) {
            1 -> {
                findViewById<TextView>(R.id.recom_usertype).text = "精装"
            }
            2 -> {
                findViewById<TextView>(R.id.recom_usertype).text = "简装"
            }
            3 -> {
                findViewById<TextView>(R.id.recom_usertype).text = "毛坯"
            }

        }
        // A bedroom count of 0 keeps the layout row hidden; e.g. 2, 1, 1, 1 shows "2室1厅1卫1厨".
        if (result.bedroom != 0) {
            findViewById<RelativeLayout>(R.id.recom_housetypelayout).visibility =
                View.VISIBLE
            findViewById<TextView>(R.id.recom_housetype).text =
                result.bedroom.toString() + "室" + result.living_room.toString() + "厅" + result.toilet.toString() + "卫" + result.kitchen.toString() + "厨"
        }
        findViewById<TextView>(R.id.recom_housesize).text = result.built_up.toString() + "㎡"
        // Null or "0.00" counts as no rent and keeps the row hidden; "1500.00" shows "1500.00元".
        if (result.rent != null && !result.rent.equals("0.00")) {
            findViewById<RelativeLayout>(R.id.recom_housemoneylayout).visibility =
                View.VISIBLE
            findViewById<TextView>(R.id.recom_housemoney).text = result.rent + "元"
        }
        // Photos go in a non-scrolling three-column grid; a tap opens BigImageActivity with the
        // whole list and the tapped index, and overridePendingTransition(0, 0) removes the switch
        // animation.
        if (result.files_list != null && result.files_list.size > 0) {
            findViewById<LinearLayout>(R.id.recom_photolayout).visibility = View.VISIBLE
            val adapter = RecomPhotoAdapter(this@RecomHomeDetailActivity, result.files_list)
            findViewById<RecyclerView>(R.id.recom_photorv).layoutManager =
                object : GridLayoutManager(this@RecomHomeDetailActivity, 3) {
                    override fun canScrollVertically(): Boolean {
                        return false
                    }
                }
            findViewById<RecyclerView>(R.id.recom_photorv).adapter = adapter
            adapter?.setItemClick(object : RecomPhotoAdapter.getItemClick {
                override fun position(position: Int) {
                    val intent = Intent(this@RecomHomeDetailActivity, BigImageActivity::class.java)
                    intent.putExtra(
                        "leasename",
                        "推荐房源照片"
                    )
                    intent.putExtra("images", result.files_list as Serializable?)
                    intent.putExtra("position", position)
                    startActivity(intent)
                    overridePendingTransition(0, 0)
                }
            })
        }
        findViewById<TextView>(R.id.recom_time).text = result.create_time_d

        // Null or empty manager name shows the fallback text "暂无".
        if (result.manager_name == null || TextUtils.isEmpty(result.manager_name)) {
            findViewById<TextView>(R.id.recom_houseup).text = "暂无"
        } else {
            findViewById<TextView>(R.id.recom_houseup).text = result.manager_name
        }

    }

    /**
     * Identifies the clicked view by comparing it with the views looked up by id.
     */
    override fun onClick(v: View?) {
        if (v == findViewById<LinearLayout>(R.id.back)) {
            finish()
        } else if (v == findViewById<TextView>(R.id.order_send)) {
            // An empty note is rejected with a toast before any request is made.
            val mess = findViewById<EditText>(R.id.order_edit).text.toString()
            if (TextUtils.isEmpty(mess)) {
                showToast("请先输入内容")
                return
            }
            //设置日期格式
            val date = Date()
            // The current local time is formatted here and only used for the entry inserted
            // locally after success; it is not sent with the request.
            val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val sim = df.format(date)// new Date()为获取当前系统时间

            RequestUtils.PTRecomHomeMess(this@RecomHomeDetailActivity, object : BaseObserver<Any>() {
                override fun onSuccess(result: Any) {
                    showToast("添加成功")
                    // The note the server accepted is shown at the top of the log list, and the
                    // whole adapter is refreshed.
                    logall.add(0, UserRecomBean.LogsBean("我添加了跟进", mess, sim))
                    lineproAdapter?.notifyDataSetChanged()
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    showToast(errorMsg)
                }

            }, recomid, mess)
            // The field is cleared right after the request starts, not after it succeeds; the
            // success callback still has the captured mess.
            findViewById<EditText>(R.id.order_edit).text.clear()

        } else if (v == findViewById<ImageView>(R.id.recom_yjrefuse)) {
            // The first tap inflates, measures, builds and shows the popup; later taps show the
            // same window again.
            if (window == null) {
                val popView = LayoutInflater.from(this).inflate(
                    R.layout.refrush_pop_layout, null, false
                )
                popView.findViewById<TextView>(R.id.refrush_poptv).text = commission_follow
                // Measuring with UNSPECIFIED gives the popup's size before it is shown, which the
                // offsets below need.
                popView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                window = PopupWindow(
                    popView,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    true
                )
                measuredHeight = popView?.measuredHeight!!
                measuredWidth = popView?.measuredWidth!!

                window?.isOutsideTouchable = true  //touch事件被通知
                window?.isTouchable = true
                window?.isFocusable = true //获取焦点，才可以获取keycode
                window?.setBackgroundDrawable(ColorDrawable(0))
                window?.setAnimationStyle(R.style.pop_anim)
                location = IntArray(2)
                findViewById<ImageView>(R.id.recom_yjrefuse).getLocationOnScreen(location)
                // Puts the popup's right edge width/7 past the icon's left edge and its bottom at
                // the icon's top; e.g. icon at (900, 1200) with a 280×120 popup gives left 660,
                // top 1080.
                window?.showAtLocation(
                    findViewById<ImageView>(R.id.recom_yjrefuse), Gravity.NO_GRAVITY,
                    location[0] - measuredWidth + measuredWidth / 7, location[1] - measuredHeight
                )
            } else if (window != null) {
                // Reuses the position captured on the first tap; the icon's location is not read
                // again.
                window?.showAtLocation(
                    findViewById<ImageView>(R.id.recom_yjrefuse), Gravity.NO_GRAVITY,
                    location[0] - measuredWidth + measuredWidth / 7, location[1] - measuredHeight
                )
            }
        } else if (v == findViewById<TextView>(R.id.manphone_tv)) {
            // Only a non-empty customer service number opens the call dialog.
            if (alldata?.custserv != null && !TextUtils.isEmpty(alldata?.custserv)) {
                callpop(alldata?.custserv!!, "是否拨打电话")
            } else {
                showToast("暂无联系方式")
            }

        }
    }

    private fun callpop(phones: String, mess: String) {
        // The dialog opens only when Utils.getpermissphone and Utils.isFastClick both return true
        // and the number is non-empty; otherwise the tap does nothing.
        if (Utils.getpermissphone(this) && Utils.isFastClick() && !TextUtils.isEmpty(phones)) {
            val dialog = PromptDialog(this)
            dialog.setPromptText(mess, phones)
            dialog.setButtonText("取消", "拨打")
            dialog.setOnDialogClickListener(object : PromptDialog.OnDialogClickListener {
                override fun onConfirm() {
                    callPhone(phones)
                }

                override fun onCancel() {

                }

            })
            dialog.show()
        }
    }

    fun callPhone(    //用来拨打电话
        phoneNum: String //希望拨打的电话号码
    ) {
        // ACTION_CALL places the call directly instead of opening the dialer, which on Android
        // requires the CALL_PHONE permission.
        val intent = Intent(Intent.ACTION_CALL) //意图

        val data = Uri.parse("tel:$phoneNum") //设置要拨打的电话号码
        intent.data = data //设置拨打电话意图的数据(要拨打的电话号码)
        startActivity(intent) //跳转到拨打电话的界面
    }
}
