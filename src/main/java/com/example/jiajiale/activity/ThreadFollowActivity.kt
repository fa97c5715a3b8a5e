/*
 * Shows the follow-up log for one lead and lets the user add a follow-up entry or set a note name
 * on it. initData reads the launching intent into fields, decides whether to reveal the editing
 * controls, then calls getdata, which loads the log into a list. Each request (load log, set note,
 * add entry) chooses one of three endpoint families in the same order: isstatus first, then
 * isnewhome, else the third. Successful edits return RESULT_OK and close the screen. A failed log
 * load also closes it, while a failed edit only shows the error.
 */
package com.example.jiajiale.activity

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.example.jiajiale.R
import com.example.jiajiale.adapter.LineproAdapter
import com.example.jiajiale.base.BaseActivity
import com.example.jiajiale.bean.ClientBean
import com.example.jiajiale.dialog.UpdataNameFragment
import com.example.jiajiale.network.RequestUtils
import com.example.jiajiale.network.Utils.MyObserver

class ThreadFollowActivity : BaseActivity(), View.OnClickListener {
    /**
     * Lead id sent with every request. It is -1 when the intent has no "threadid" extra, and that
     * value is still sent.
     */
    var threadid: Long = 0
    var isnewhome: Boolean = false//是否是新家
    /**
     * When true, this picks the first endpoint family in getdata and onClick, ahead of isnewhome.
     * It has no effect on which controls initData reveals.
     */
    var isstatus: Boolean = false
    /**
     * Gates the editing controls. The accepted values depend on isnewhome: 0 or 1 for new-home
     * leads, 1 or 2 otherwise. It is -1 when the extra is missing, which hides the controls.
     */
    var itemstatus: Int = 0
    /**
     * Label handed to UpdataNameFragment. initData sets it to the add-note text when no username
     * was passed and to the edit-note text otherwise. It stays empty if initData skipped the
     * controls.
     */
    var isupname: String = ""
    /**
     * All three buttons share this activity as listener. onClick tells them apart by comparing the
     * clicked view with findViewById results.
     */
    override fun initView() {
        findViewById<LinearLayout>(R.id.back).setOnClickListener(this)
        findViewById<TextView>(R.id.follow_cut).setOnClickListener(this)
        findViewById<TextView>(R.id.thread_send).setOnClickListener(this)
    }


    override fun initData() {
        findViewById<TextView>(R.id.tv_title).setText("线索跟进")
        var username = intent.getStringExtra("username")
        var userphone = intent.getStringExtra("userphone")
        threadid = intent.getLongExtra("threadid", -1)
        isstatus = intent.getBooleanExtra("isstatus", false)
        isnewhome = intent.getBooleanExtra("isnewhome", false)
        itemstatus = intent.getIntExtra("itemstatus", -1)
        // Example: itemstatus 0 reveals the controls only for a new-home lead, itemstatus 2 only
        // for the other kind, and itemstatus 1 for both.
        if (isnewhome) {
            if (itemstatus == 0 || itemstatus == 1) {
                findViewById<LinearLayout>(R.id.follow_top).visibility = View.VISIBLE
                findViewById<TextView>(R.id.thread_phone).visibility = View.VISIBLE
                findViewById<EditText>(R.id.recommend_message).visibility = View.VISIBLE
                findViewById<TextView>(R.id.thread_send).visibility = View.VISIBLE
                // With a null or empty username the name view stays hidden and the button offers
                // to add a note. Otherwise the name is shown and the button offers to edit it.
                if (TextUtils.isEmpty(username)) {
                    findViewById<TextView>(R.id.follow_cut).setText("添加备注")
                    isupname = "添加备注"
                } else {
                    isupname = "修改备注"
                    findViewById<TextView>(R.id.follow_name).setText(username)
                    findViewById<TextView>(R.id.follow_cut).setText("修改备注")
                    findViewById<TextView>(R.id.follow_name).visibility = View.VISIBLE
                }
                findViewById<TextView>(R.id.thread_phone).setText(userphone)
            }
        } else {
            // Same steps as the new-home branch, but the accepted status pair is shifted up by
            // one.
            if (itemstatus == 1 || itemstatus == 2) {
                findViewById<LinearLayout>(R.id.follow_top).visibility = View.VISIBLE
                findViewById<TextView>(R.id.thread_phone).visibility = View.VISIBLE
                findViewById<EditText>(R.id.recommend_message).visibility = View.VISIBLE
                findViewById<TextView>(R.id.thread_send).visibility = View.VISIBLE
                if (TextUtils.isEmpty(username)) {
                    findViewById<TextView>(R.id.follow_cut).setText("添加备注")
                    isupname = "添加备注"
                } else {
                    isupname = "修改备注"
                    findViewById<TextView>(R.id.follow_name).setText(username)
                    findViewById<TextView>(R.id.follow_cut).setText("修改备注")
                    findViewById<TextView>(R.id.follow_name).visibility = View.VISIBLE
                }
                findViewById<TextView>(R.id.thread_phone).setText(userphone)
            }
        }
        // The log is loaded whether or not the editing controls were revealed, so a read-only view
        // still lists past entries.
        getdata()
    }


    /**
     * The three calls differ only in the endpoint. Their callbacks are identical, and each passes
     * threadid.
     */
    fun getdata() {
        if (isstatus) {
            RequestUtils.threadfollowdetail(this, object : MyObserver<List<ClientBean.ActLog_>>(this) {
                override fun onSuccess(t: List<ClientBean.ActLog_>?) {
                    // A null or empty list leaves the RecyclerView without a layout manager or
                    // adapter, so no rows are drawn and no error is shown.
                    if (t != null && t!!.size > 0) {
                        val adapter = LineproAdapter(this@ThreadFollowActivity, t)
                        findViewById<RecyclerView>(R.id.resever_linerv).layoutManager =
                                object : LinearLayoutManager(this@ThreadFollowActivity.context) {
                                    override fun canScrollVertically(): Boolean {
                                        return false
                                    }
                                }
                        findViewById<RecyclerView>(R.id.resever_linerv).adapter = adapter
                    }
                }

                // The activity finishes right after the toast, so a failed load never leaves the
                // screen open without its log.
                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    this@ThreadFollowActivity.showToast(errorMsg)
                    finish()
                }

            }, threadid);
        } else if (isnewhome) {
            RequestUtils.threadfollowdetailnew(this, object : MyObserver<List<ClientBean.ActLog_>>(this) {
                override fun onSuccess(t: List<ClientBean.ActLog_>?) {
                    if (t != null && t!!.size > 0) {
                        val adapter = LineproAdapter(this@ThreadFollowActivity, t)
                        findViewById<RecyclerView>(R.id.resever_linerv).layoutManager =
                                object : LinearLayoutManager(this@ThreadFollowActivity.context) {
                                    override fun canScrollVertically(): Boolean {
                                        return false
                                    }
                                }
                        findViewById<RecyclerView>(R.id.resever_linerv).adapter = adapter
                    }
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    this@ThreadFollowActivity.showToast(errorMsg)
                    finish()
                }
            }, threadid)
        } else {
            RequestUtils.threadfollowdetailpt(this, object : MyObserver<List<ClientBean.ActLog_>>(this) {
                override fun onSuccess(t: List<ClientBean.ActLog_>?) {
                    if (t != null && t!!.size > 0) {
                        val adapter = LineproAdapter(this@ThreadFollowActivity, t)
                        findViewById<RecyclerView>(R.id.resever_linerv).layoutManager =
                                object : LinearLayoutManager(this@ThreadFollowActivity.context) {
                                    override fun canScrollVertically(): Boolean {
                                        return false
                                    }
                                }
                        findViewById<RecyclerView>(R.id.resever_linerv).adapter = adapter
                    }
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    this@ThreadFollowActivity.showToast(errorMsg)
                    finish()
                }
            }, threadid)
        }
    }


    /**
     * Layout resource used by BaseActivity for this screen.
     */
    override fun initLayout(): Int {
        return R.layout.activity_thread_follow
    }

    override fun onClick(p0: View?) {
        // Views are matched by identity against fresh findViewById lookups, so a click from any
        // other view falls through every branch and does nothing.
        if (p0 == findViewById<LinearLayout>(R.id.back)) {
            finish()
        } else if (p0 == findViewById<TextView>(R.id.follow_cut)) {
            // Each tap builds a new dialog titled with isupname and shows it with a fade
            // transition under the tag "df".
            var updataname = UpdataNameFragment(isupname)
            var ft = supportFragmentManager.beginTransaction()
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            updataname.show(ft, "df")

            // The callback is attached after show() has been called. It receives the entered name,
            // which is sent unchanged together with threadid.
            updataname.Setsuccess(object : UpdataNameFragment.Getsuccess {
                override fun UpdataName(name: String) {
                    // Endpoint choice follows the same isstatus, then isnewhome, order as getdata,
                    // so the note goes to the same family the log came from.
                    if (isstatus) {
                        RequestUtils.threadfollowname(this@ThreadFollowActivity, object : MyObserver<Any>(this@ThreadFollowActivity) {
                            // On success the caller receives RESULT_OK with an empty Intent and
                            // this screen closes. No data goes back beyond the result code.
                            override fun onSuccess(t: Any?) {
                                this@ThreadFollowActivity.showToast("操作成功")
                                val it: Intent = Intent()
                                this@ThreadFollowActivity.setResult(Activity.RESULT_OK, it)
                                finish()
                            }

                            // On failure only the error toast appears and the screen stays open,
                            // so the user can try again.
                            override fun onFailure(e: Throwable?, errorMsg: String?) {
                                this@ThreadFollowActivity.showToast(errorMsg)
                            }
                        }, threadid, name)
                    } else if (isnewhome) {
                        RequestUtils.threadfollownamenew(this@ThreadFollowActivity, object : MyObserver<Any>(this@ThreadFollowActivity) {
                            override fun onSuccess(t: Any?) {
                                this@ThreadFollowActivity.showToast("操作成功")
                                val it: Intent = Intent()
                                this@ThreadFollowActivity.setResult(Activity.RESULT_OK, it)
                                finish()
                            }

                            override fun onFailure(e: Throwable?, errorMsg: String?) {
                                this@ThreadFollowActivity.showToast(errorMsg)
                            }
                        }, threadid, name)
                    } else {
                        RequestUtils.threadfollownamept(this@ThreadFollowActivity, object : MyObserver<Any>(this@ThreadFollowActivity) {
                            override fun onSuccess(t: Any?) {
                                this@ThreadFollowActivity.showToast("操作成功")
                                val it: Intent = Intent()
                                this@ThreadFollowActivity.setResult(Activity.RESULT_OK, it)
                                finish()
                            }

                            override fun onFailure(e: Throwable?, errorMsg: String?) {
                                this@ThreadFollowActivity.showToast(errorMsg)
                            }
                        }, threadid, name)
                    }
                }
            })

        } else if (p0 == findViewById<TextView>(R.id.thread_send)) {
            // Sending requires non-empty text in the follow-up field.
            var et = findViewById<EditText>(R.id.recommend_message)
            // TextUtils.isEmpty rejects only zero-length text, so text made of spaces alone is
            // still sent.
            if (TextUtils.isEmpty(et.text.toString())) {
                showToast("跟进内容为空")
                return
            }
            // The add request follows the same endpoint order as getdata and the note update.
            if (isstatus) {
                RequestUtils.threadfollowadd(this, object : MyObserver<Any>(this) {
                    // On success the screen closes with RESULT_OK. This screen never appends the
                    // new entry to its own list.
                    override fun onSuccess(t: Any?) {
                        this@ThreadFollowActivity.showToast("跟进成功")
                        val it: Intent = Intent()
                        this@ThreadFollowActivity.setResult(Activity.RESULT_OK, it)
                        finish()
                    }

                    // The typed text is kept and the screen stays open after a failure.
                    override fun onFailure(e: Throwable?, errorMsg: String?) {
                        this@ThreadFollowActivity.showToast(errorMsg)
                    }

                }, threadid, findViewById<EditText>(R.id.recommend_message).text.toString())
            } else if (isnewhome) {
                RequestUtils.threadfollowaddnew(this, object : MyObserver<Any>(this) {
                    override fun onSuccess(t: Any?) {
                        this@ThreadFollowActivity.showToast("跟进成功")
                        val it: Intent = Intent()
                        this@ThreadFollowActivity.setResult(Activity.RESULT_OK, it)
                        finish()
                    }

                    override fun onFailure(e: Throwable?, errorMsg: String?) {
                        this@ThreadFollowActivity.showToast(errorMsg)
                    }

                }, threadid, findViewById<EditText>(R.id.recommend_message).text.toString())
            } else {
                // This is the fallback family, used when neither isstatus nor isnewhome is set.
                RequestUtils.threadfollowaddpt(this, object : MyObserver<Any>(this) {
                    override fun onSuccess(t: Any?) {
                        this@ThreadFollowActivity.showToast("跟进成功")
                        val it: Intent = Intent()
                        this@ThreadFollowActivity.setResult(Activity.RESULT_OK, it)
                        finish()
                    }

                    override fun onFailure(e: Throwable?, errorMsg: String?) {
                        this@ThreadFollowActivity.showToast(errorMsg)
                    }

                }, threadid, findViewById<EditText>(R.id.recommend_message).text.toString())
            }
        }
    }
}
