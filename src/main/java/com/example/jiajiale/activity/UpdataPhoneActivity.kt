/*
 * Lets the signed-in user change their phone number, showing the current one from the shared
 * MyApplition.user. Clicks on the code button run through checkphone and then getcode. Clicks on
 * the submit button go to upphone, which sends the new number and the code. getcode and onDestroy
 * share the timer field: getcode starts a 60-second countdown that disables the code button, and
 * onDestroy cancels it.
 */
package com.example.jiajiale.activity

import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.example.jiajiale.MyApplition
import com.example.jiajiale.R
import com.example.jiajiale.base.BaseActivity
import com.example.jiajiale.network.RequestUtils
import com.example.jiajiale.network.Utils.BaseObserver
import com.example.jiajiale.network.Utils.MyObserver
import com.example.jiajiale.utils.Utils

class UpdataPhoneActivity : BaseActivity(), View.OnClickListener {
    override fun initLayout(): Int {
        return R.layout.activity_updata_phone
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_title).text = "修改手机号"
        findViewById<LinearLayout>(R.id.back).setOnClickListener(this)
        findViewById<TextView>(R.id.getcode_tv).setOnClickListener(this)
        findViewById<TextView>(R.id.updata_phone_push).setOnClickListener(this)
    }

    override fun initData() {
        // Fills the read-only old-number field from the in-memory user object.
        findViewById<TextView>(R.id.updata_oldphone).text = MyApplition.user.phone
    }

    /**
     * Each branch looks the view up again by id and compares by reference. Validation stops at the
     * first failing check, so only one toast is shown per click.
     */
    override fun onClick(p0: View?) {
        if (p0 == findViewById<LinearLayout>(R.id.back)) {
            finish()
        } else if (p0 == findViewById<TextView>(R.id.getcode_tv)) {
            if (TextUtils.isEmpty(findViewById<EditText>(R.id.updata_newphone).text.toString())) {
                showToast("请输入新手机号码")
            } else {
                if (!Utils.isPhoneNumber(findViewById<EditText>(R.id.updata_newphone).text.toString())) {
                    showToast("请检查新手机号码")

                } else {
                    // Exact string comparison against the stored number, so a number typed with
                    // extra characters would already have failed isPhoneNumber.
                    if (findViewById<EditText>(R.id.updata_newphone).text.toString() == MyApplition.user.phone) {
                        showToast("不可与旧手机号一致")

                    } else {
                        checkphone()
                    }
                }
            }
        } else if (p0 == findViewById<TextView>(R.id.updata_phone_push)) {
            if (TextUtils.isEmpty(findViewById<EditText>(R.id.updata_newphone).text.toString())) {
                showToast("请输入新手机号码")
            } else {
                if (!Utils.isPhoneNumber(findViewById<EditText>(R.id.updata_newphone).text.toString())) {
                    showToast("请检查新手机号码")

                } else {
                    // The code is only checked for being non-empty here; whether it is correct is
                    // left to the server call in upphone.
                    if (TextUtils.isEmpty(findViewById<EditText>(R.id.updata_code).text.toString())) {
                        showToast("请输入验证码")

                    } else {
                        upphone()
                    }
                }
            }
        }
    }

    /**
     * Reads the new number and code from the fields at call time, not from any earlier value.
     */
    fun upphone() {

        RequestUtils.updataphone(
            this, object : MyObserver<Any>(this) {
                override fun onSuccess(result: Any?) {
                    showToast("修改成功")
                    // Writes the new number into the shared user object before finishing, so code
                    // reading MyApplition.user later gets the updated number.
                    MyApplition.user.phone =
                        findViewById<EditText>(R.id.updata_newphone).text.toString()
                    finish()
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    showToast(errorMsg!!)
                }
            },
            findViewById<EditText>(R.id.updata_newphone).text.toString(),
            findViewById<EditText>(R.id.updata_code).text.toString()
        )
    }

    /**
     * Asks the server whether the new number can be used; a code is only requested when it answers
     * true.
     */
    fun checkphone() {

        RequestUtils.checkphone(
            this, object : BaseObserver<Boolean>() {
                // true means the new number is not yet registered
                override fun onSuccess(result: Boolean) {
                    if (result) {
                        getcode()
                    } else {
                        showToast("新手机号已注册")
                    }
                }

                override fun onFailure(e: Throwable, errorMsg: String) {
                    showToast(errorMsg)
                }

            }, findViewById<EditText>(R.id.updata_newphone).text.toString(),
        )
    }

    /**
     * On success, the code button stays unclickable until the countdown finishes, which stops
     * repeat requests during the 60 seconds.
     */
    fun getcode() {

        RequestUtils.getPhoneCode(
            this,
            object : MyObserver<Any>(this) {
                override fun onSuccess(result: Any?) {
                    showToast("发送成功")
                    // 60-second resend countdown, ticking once per second
                    timer = object : CountDownTimer(60000, 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            // Integer division truncates, so 59999 ms left shows as 59s.
                            findViewById<TextView>(R.id.getcode_tv).text =
                                "重新发送(${millisUntilFinished / 1000}s)"
                        }

                        override fun onFinish() {
                            findViewById<TextView>(R.id.getcode_tv).text = "重新发送"
                            // Re-enables the button that was disabled right after start().
                            findViewById<TextView>(R.id.getcode_tv).isClickable = true
                        }
                    }
                    timer?.start()
                    findViewById<TextView>(R.id.getcode_tv).isClickable = false
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    showToast(errorMsg!!)
                }
            },
            findViewById<EditText>(R.id.updata_newphone).text.toString()
        )
    }

    /**
     * Holds the running countdown so onDestroy can reach it; it stays null until a code has been
     * sent.
     */
    var timer: CountDownTimer? = null

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops any further onTick or onFinish calls, which would otherwise update
        // views of this finished activity.
        timer?.let {
            timer?.cancel()
            timer = null
        }
    }
}
