/*
 * Shows one house's reservation (deposit) screen and sends the user's reservation actions to the
 * server. initData fills the views from the launching Intent's extras. For an existing reservation
 * it also calls setui, which turns the status code into the push button's label and into
 * titletype. onClick later reads titletype to choose between recalldata, againcall and
 * getpushedit, and it reads isupdata to choose where the relaunch amount comes from. Each request
 * method picks one of two RequestUtils calls based on istype. On success it returns RESULT_OK to
 * the caller and finishes.
 */
package com.example.jiajiale.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.example.jiajiale.R
import com.example.jiajiale.base.BaseActivity
import com.example.jiajiale.network.RequestUtils
import com.example.jiajiale.network.Utils.MyObserver
import com.example.jiajiale.utils.Utils
import com.example.jiajiale.view.AlignTextView
import com.example.jiajiale.view.AmountEditText
import com.example.jiajiale.view.RoundImageView

class ReserveHomeActivity : BaseActivity(), View.OnClickListener {
    /**
     * Deposit amount, read from the "deposit" extra only in reservation mode and otherwise left at
     * 0f. The relaunch action sends it unless the user has tapped the edit button first.
     */
    var dingmoney: Float = 0f
    /**
     * Chooses which endpoint of each RequestUtils pair is called, and is passed to PayDingActivity
     * as "recomid"'s companion "recomstatu".
     */
    var istype: Boolean = false

    /**
     * Order id from the "recomid" extra, -1 when absent; every request and the PayDingActivity
     * launch send it unchanged.
     */
    var orderid: Long = 0
    /**
     * Written only by setui, for statuses 0, 1 and 3; stays "" otherwise, which sends a push click
     * to the new-deposit branch.
     */
    var titletype = ""
    var housetitle = ""
    /**
     * Becomes true once the edit button is tapped and is never reset, so from then on relaunch
     * reads the amount from the edit box.
     */
    var isupdata = false
    /**
     * When true, a new deposit submission goes through againcall instead of getpushedit.
     */
    var isalgin = false
    /**
     * Read only by setui for status 3, to relabel the right-hand title button.
     */
    var signonline = false
    override fun initLayout(): Int {
        return R.layout.activity_reserve_home
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        findViewById<TextView>(R.id.tv_title).text = "预定房源"
        findViewById<LinearLayout>(R.id.back).setOnClickListener(this)
        findViewById<TextView>(R.id.reservehome_html).setOnClickListener(this)
        findViewById<TextView>(R.id.reservehome_push).setOnClickListener(this)
        findViewById<TextView>(R.id.reservehome_htmls).setOnClickListener(this)
        findViewById<TextView>(R.id.reservehome_updata).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_righttitle).setOnClickListener(this)
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        val img = intent.getStringExtra("houseimg")
        // With the extra absent, toString() on the null yields the text "null", and that text is
        // then shown and forwarded to PayDingActivity.
        housetitle = intent?.getStringExtra("housetitle").toString()
        val size = intent.getStringExtra("housesize")
        val price = intent.getStringExtra("houseprice")
        orderid = intent.getLongExtra("recomid", -1)

        // True means an existing reservation is being viewed: the amount is read-only and the
        // status decides which actions appear.
        val isReset = intent.getBooleanExtra("isresever", false)
        istype = intent.getBooleanExtra("istype", false)
        isalgin = intent.getBooleanExtra("isalgin", false)
        signonline = intent.getBooleanExtra("signonline", false)
        if (isReset) {
            dingmoney = intent.getFloatExtra("deposit", 0f)
            // A missing status gives -1, so gettype returns "" and setui matches no branch,
            // leaving the push button as laid out and titletype empty.
            val ordertype = intent.getIntExtra("deposittype", -1)
            findViewById<TextView>(R.id.reservehome_type).text = gettype(ordertype)
            findViewById<AmountEditText>(R.id.reservehome_edit).visibility = View.GONE
            findViewById<LinearLayout>(R.id.reservehome_moneylayout).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.register_layout).visibility = View.GONE
            findViewById<TextView>(R.id.reservehome_htmls).visibility = View.VISIBLE
            findViewById<TextView>(R.id.reservehome_money).text = dingmoney.toString()
            // Runs after signonline is read at 61, because the status 3 branch depends on it.
            setui(ordertype)
        }
        Glide.with(this).load(img).placeholder(R.drawable.image_loader).into(findViewById<RoundImageView>(R.id.reservehome_img))
        findViewById<AlignTextView>(R.id.reservehome_title).text = housetitle
        findViewById<TextView>(R.id.reservehome_size).text = size
        findViewById<TextView>(R.id.reservehome_price).text = price
    }

    /**
     * Example: status 3 labels the push button as relaunch, sets titletype to the same text, shows
     * the edit button, and also relabels the right title when signonline is true.
     */
    fun setui(ordertype: Int) {
        when (ordertype) {
            // Statuses 0 and 1 get different button labels but the same titletype, so both end in
            // recalldata.
            0 -> {
                findViewById<TextView>(R.id.reservehome_push).text = "撤回预定"
                titletype = "撤回操作"
            }
            1 -> {
                findViewById<TextView>(R.id.reservehome_push).text = "作废预定"
                titletype = "撤回操作"
            }
            // Statuses 2 and 4 hide the push button, so titletype is not needed for them.
            2 -> {
                findViewById<TextView>(R.id.reservehome_push).visibility = View.GONE
            }
            3 -> {
                findViewById<TextView>(R.id.reservehome_push).text = "重新发起"
                titletype = "重新发起"
                findViewById<TextView>(R.id.reservehome_updata).visibility = View.VISIBLE
                if (signonline) {
                    findViewById<TextView>(R.id.tv_righttitle).text = "线下定金"
                }
            }
            4 -> findViewById<TextView>(R.id.reservehome_push).visibility = View.GONE
        }
    }

    override fun onClick(v: View) {
        when (v) {
            findViewById<LinearLayout>(R.id.back) -> {
                finish()
            }
            findViewById<TextView>(R.id.reservehome_html) -> {
                // Each link opens the agreement screen only when Utils.isFastClick() returns true;
                // both links pass the same extra.
                if (Utils.isFastClick()) {
                    val intent = Intent(this@ReserveHomeActivity, AgreementActivity::class.java)
                    intent.putExtra("isreset", "预定")
                    startActivity(intent)
                }
            }
            findViewById<TextView>(R.id.reservehome_htmls) -> {
                if (Utils.isFastClick()) {
                    val intent = Intent(this@ReserveHomeActivity, AgreementActivity::class.java)
                    intent.putExtra("isreset", "预定")
                    startActivity(intent)
                }
            }
            findViewById<TextView>(R.id.reservehome_push) -> {
                // The push button's meaning comes from titletype, which setui fixed from the
                // reservation status.
                if (titletype == "撤回操作") {
                    recalldata()
                } else if (titletype == "重新发起") {
                    // Without an edit, the original dingmoney is resent; after an edit the typed
                    // value must pass the same two checks as a new deposit.
                    if (isupdata) {
                        val editMoney = findViewById<AmountEditText>(R.id.reservehome_edit).text.toString()
                        if (TextUtils.isEmpty(editMoney)) {
                            showToast("请输入定金金额")
                        } else if (!Utils.isConformRules(editMoney)) {
                            showToast("所输金额不合法")
                        } else {
                            // Parsed only after isConformRules accepts the text, e.g. "1500"
                            // becomes 1500.0f.
                            againcall(editMoney.toFloat())
                        }
                    } else {
                        againcall(dingmoney)
                    }
                } else {
                    // New deposit: checks run in order (empty, rules, agreement checkbox), and
                    // only the first failing one is toasted.
                    val editMoney = findViewById<AmountEditText>(R.id.reservehome_edit).text.toString()
                    if (TextUtils.isEmpty(editMoney)) {
                        showToast("请输入定金金额")
                    } else if (!Utils.isConformRules(editMoney)) {
                        showToast("所输金额不合法")
                    } else if (findViewById<CheckBox>(R.id.reservehome_check).isChecked) {
                        if (isalgin) {
                            againcall(editMoney.toFloat())
                        } else {
                            getpushedit(editMoney.toFloat())
                        }
                    } else {
                        showToast("请先同意房源预定协议")
                    }
                }
            }
            findViewById<TextView>(R.id.reservehome_updata) -> {
                // Swaps the read-only amount row for the editable box, then focuses it and asks
                // the input method to show the keyboard for it.
                isupdata = true
                findViewById<LinearLayout>(R.id.reservehome_moneylayout).visibility = View.GONE
                findViewById<AmountEditText>(R.id.reservehome_edit).visibility = View.VISIBLE
                findViewById<AmountEditText>(R.id.reservehome_edit).isEnabled = true
                findViewById<AmountEditText>(R.id.reservehome_edit).requestFocus()
                val im = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                im.showSoftInput(findViewById<AmountEditText>(R.id.reservehome_edit), 0)
            }
            findViewById<TextView>(R.id.tv_righttitle) -> {
                // Opens the offline-deposit payment screen under request code 3000 and always
                // sends isalgin as true.
                val intent = Intent(this, PayDingActivity::class.java)
                intent.putExtra("recomid", orderid)
                intent.putExtra("recomstatu", istype)
                intent.putExtra("ispays", true)
                intent.putExtra("hometitle", housetitle)
                intent.putExtra("isalgin", true)
                startActivityForResult(intent, 3000)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request 3000 is passed back up. This screen then closes so
        // its caller can refresh.
        if (requestCode == 3000 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, Intent())
            finish()
        }
    }

    /**
     * Maps reservation status 0 to 4 to its display text; any other value gives "".
     */
    fun gettype(statu: Int): String {
        when (statu) {
            0 -> return "待支付"
            1 -> return "待签约"
            2 -> return "已完成"
            3 -> return "已取消"
            4 -> return "已作废"
        }
        return ""
    }

    /**
     * Submits a new deposit for orderid. Both endpoints share the same callbacks: a toast and
     * RESULT_OK on success, and the server's message on failure with the screen left open.
     */
    fun getpushedit(editMoney: Float) {
        if (istype) {
            RequestUtils.payonline(this, object : MyObserver<Any>(this) {
                override fun onSuccess(result: Any?) {
                    showToast("提交成功")
                    val intent = Intent()
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }

                override fun onFailure(e: Throwable, errorMsg: String) {
                    showToast(errorMsg)
                }
            }, orderid, editMoney)
        } else {
            RequestUtils.payonlinept(this, object : MyObserver<Any>(this) {
                override fun onSuccess(result: Any?) {
                    showToast("提交成功")
                    val intent = Intent()
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }

                override fun onFailure(e: Throwable, errorMsg: String) {
                    showToast(errorMsg)
                }
            }, orderid, editMoney)
        }
    }

    /**
     * Reached for statuses 0 and 1; sends only orderid. The two endpoints differ only in their
     * success toast.
     */
    fun recalldata() {
        if (istype) {
            RequestUtils.payrecall(this, object : MyObserver<Any>(this) {
                override fun onSuccess(result: Any?) {
                    showToast("操作成功")
                    val intent = Intent()
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }

                override fun onFailure(e: Throwable, errorMsg: String) {
                    showToast(errorMsg)
                }
            }, orderid)
        } else {
            RequestUtils.payrecallpt(this, object : MyObserver<Any>(this) {
                override fun onSuccess(result: Any?) {
                    showToast("撤回成功")
                    val intent = Intent()
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }

                override fun onFailure(e: Throwable, errorMsg: String) {
                    showToast(errorMsg)
                }
            }, orderid)
        }
    }

    /**
     * Used both for relaunching a reservation and for a new submission when isalgin is set.
     * Besides the amount it passes the fixed values 1 and three empty strings to either endpoint.
     */
    fun againcall(editMoney: Float) {
        if (istype) {
            RequestUtils.payagain(this, object : MyObserver<Any>(this) {
                override fun onSuccess(result: Any?) {
                    showToast("提交成功")
                    val intent = Intent()
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }

                override fun onFailure(e: Throwable, errorMsg: String) {
                    showToast(errorMsg)
                }
            }, orderid, editMoney, 1, "", "", "")
        } else {
            RequestUtils.payagainpt(this, object : MyObserver<Any>(this) {
                override fun onSuccess(result: Any?) {
                    showToast("提交成功")
                    val intent = Intent()
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }

                override fun onFailure(e: Throwable, errorMsg: String) {
                    showToast(errorMsg)
                }
            }, orderid, editMoney, 1, "", "", "")
        }
    }
}
