/*
 * Shows one reservation's review details, fetched by order id, and lets the reviewer approve,
 * reject or void it. initData reads the id and calls getdata. Its success callback fills the views
 * and, for stages 0 and 1, reveals the header action and fills listmore. onClick then passes title
 * and listmore to a menu dialog, and the chosen option leads to exaPass or, after a reason dialog,
 * to revoreLease. Both close the screen with RESULT_OK on success so the caller can react. title
 * and listmore are written by the request callback and read only when the header action is tapped.
 */
package com.example.jiajiale.activity

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.jiajiale.R
import com.example.jiajiale.adapter.DingPhotoAdapter
import com.example.jiajiale.adapter.LineproAdapter
import com.example.jiajiale.base.BaseActivity
import com.example.jiajiale.bean.ExaReceverBean
import com.example.jiajiale.dialog.LeaseMoreDialogFragment
import com.example.jiajiale.dialog.LeaseRevoreFragment
import com.example.jiajiale.network.RequestUtils
import com.example.jiajiale.network.Utils.MyObserver

class ExaReseverDetailActivity : BaseActivity(), View.OnClickListener {
    /**
     * Order id sent with every request; it is -1 when the launching intent carries no "orderid"
     * extra.
     */
    var orderid: Long = 0
    /**
     * Options for the header action's menu dialog; it stays empty unless getdata succeeds with
     * stage 0 or 1.
     */
    var listmore: MutableList<String> = ArrayList()
    /**
     * House description from the server, reused as the menu dialog's title.
     */
    var title: String = ""

    override fun initLayout(): Int {
        return R.layout.activity_exa_resever_detail
    }

    override fun initView() {
        findViewById<LinearLayout>(R.id.exaback).setOnClickListener(this)
        findViewById<TextView>(R.id.exa_righttitle).setOnClickListener(this)
    }

    override fun initData() {
        orderid = getIntent().getLongExtra("orderid", -1);
        getdata()
    }

    /**
     * Loads the details for orderid. On failure the error is toasted and the activity closes,
     * since there is nothing to display.
     */
    fun getdata() {
        RequestUtils.examinehomedetail(this, object : MyObserver<ExaReceverBean>(this) {
            override fun onSuccess(result: ExaReceverBean?) {
                findViewById<TextView>(R.id.reserve_title).setText(result?.house_info)
                // If result or house_info is null, Kotlin's nullable toString extension yields the
                // text "null" here.
                title = result?.house_info.toString()
                // The stage picks the status label and the menu options. Stage 0 adds two options
                // (the one handled by exaPass and a reject option), and stage 1 adds one void
                // option. Stages 2 to 4 only set the label. Any other value leaves the label
                // untouched and listmore empty.
                when (result?.stage) {
                    0 -> {
                        findViewById<TextView>(R.id.exa_righttitle).setVisibility(View.VISIBLE)
                        findViewById<TextView>(R.id.reserve_type).setText("待支付")
                        listmore.add("审核通过")
                        listmore.add("驳回")
                    }
                    1 -> {
                        findViewById<TextView>(R.id.exa_righttitle).setVisibility(View.VISIBLE)
                        findViewById<TextView>(R.id.reserve_type).setText("待签约")
                        listmore.add("作废")
                    }
                    2 -> {
                        findViewById<TextView>(R.id.reserve_type).setText("已签约")
                    }
                    3 -> {
                        findViewById<TextView>(R.id.reserve_type).setText("已驳回")
                    }
                    4 -> {
                        findViewById<TextView>(R.id.reserve_type).setText("已作废")
                    }
                }
                findViewById<TextView>(R.id.reserve_price).setText(result?.deposit)
                findViewById<TextView>(R.id.reserve_data).setText(result?.latest_sign)
                // Voucher images are shown in a 3-column grid only when the list is non-empty.
                // Tapping one opens BigImageActivity at the tapped index with the whole list.
                var photoList = result?.vouchers_list
                if (photoList != null) {
                    if (photoList.size > 0) {
                        val dingPhotoAdapter = DingPhotoAdapter(
                            this@ExaReseverDetailActivity,
                            photoList!!
                        )
                        findViewById<RecyclerView>(R.id.photo_rv)
                            .setLayoutManager(GridLayoutManager(this@ExaReseverDetailActivity, 3))
                        findViewById<RecyclerView>(R.id.photo_rv)
                            .setAdapter(dingPhotoAdapter)
                        dingPhotoAdapter.setItemClick(object : DingPhotoAdapter.getItemClick {
                            override fun position(position: Int) {
                                var intent = Intent(
                                    this@ExaReseverDetailActivity,
                                    BigImageActivity::class.java
                                )
                                intent.putExtra("leasename", "定金凭证")
                                // The list is sent as a parcelable ArrayList, so at runtime it
                                // must be an ArrayList whose elements are Parcelable.
                                intent.putParcelableArrayListExtra("images", photoList as ArrayList<out Parcelable>)
                                intent.putExtra("position", position)
                                startActivity(intent)
                                // Passing 0 for both animations turns off the transition between
                                // the two screens.
                                overridePendingTransition(0, 0)
                            }
                        })
                    }
                }
                // TextUtils.isEmpty is true for both null and "", so a missing remark shows the
                // placeholder text.
                if(TextUtils.isEmpty(result?.deposit_remark)){
                    findViewById<TextView>(R.id.ding_message).setText("无")
                }else{
                    findViewById<TextView>(R.id.ding_message).setText(result?.deposit_remark)
                }
                // The log timeline is filled only when logs is present and non-empty; otherwise
                // the list keeps no adapter.
                if (result?.logs != null) {
                    if (result?.logs!!.size > 0) {
                        val adapter = LineproAdapter(
                            this@ExaReseverDetailActivity,
                            result!!.logs
                        )
                        // With canScrollVertically returning false, this RecyclerView never
                        // scrolls its rows in response to vertical drags.
                        val manager = object : LinearLayoutManager(context) {
                            override fun canScrollVertically(): Boolean {
                                //表示不能竖向滑动
                                return false
                            }
                        }
                        findViewById<RecyclerView>(R.id.resever_linerv).setLayoutManager(manager)
                        findViewById<RecyclerView>(R.id.resever_linerv).setAdapter(adapter)
                    }
                }
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                showToast(errorMsg)
                finish()
            }
        }, orderid)
    }

    /**
     * Clicks are told apart by comparing the view against the same ids looked up again with
     * findViewById.
     */
    override fun onClick(v: View?) {
        if (v == findViewById<LinearLayout>(R.id.exaback)) {
            finish()
        } else if (v == findViewById<TextView>(R.id.exa_righttitle)) {
            var dialogFragment = LeaseMoreDialogFragment(
                title,
                listmore,
                true
            );
            dialogFragment!!.show(supportFragmentManager, "moreFragment")
            dialogFragment!!.getPassWord(object : LeaseMoreDialogFragment.setPassWord {
                override fun passstr(str: String?) {
                    // Options are matched by their label text, so these strings must match exactly
                    // the ones added to listmore in getdata.
                    when (str) {
                        "审核通过" -> {
                            exaPass()
                        }
                        "作废" -> {
                            // Voiding and rejecting both open a reason dialog and call
                            // revoreLease; only the dialog's title and hint differ.
                            var removeleasedialog = LeaseRevoreFragment(
                                "作废租约",
                                "请输入作废原因"
                            )
                            var fragmentTransaction =
                                supportFragmentManager.beginTransaction()
                            fragmentTransaction!!.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                            removeleasedialog!!.show(fragmentTransaction, "removelease")
                            removeleasedialog!!.setsuccess(object : LeaseRevoreFragment.getsuccess {
                                override fun onclicker(smscode: String?) {
                                    // A null reason is ignored, but an empty string is still sent
                                    // to the server.
                                    if (smscode != null) {
                                        revoreLease(smscode)
                                    }
                                }

                            })
                        }
                        "驳回" -> {
                            var removeleasedialog = LeaseRevoreFragment(
                                "驳回租约",
                                "请输入驳回原因"
                            )
                            var fragmentTransaction =
                                supportFragmentManager.beginTransaction()
                            fragmentTransaction!!.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                            removeleasedialog!!.show(fragmentTransaction, "removelease")
                            removeleasedialog!!.setsuccess(object : LeaseRevoreFragment.getsuccess {
                                override fun onclicker(smscode: String?) {
                                    if (smscode != null) {
                                        revoreLease(smscode)
                                    }
                                }

                            })
                        }
                    }
                }
            })
        }
    }

    /**
     * Approves the order. On success it returns RESULT_OK with an empty intent and closes. On
     * failure it only toasts, so the screen stays open and the user can try again.
     */
    fun exaPass() {
        RequestUtils.examinehomepass(this, object : MyObserver<Any>(this) {
            override fun onSuccess(result: Any?) {
                showToast("审批成功")
                val intent = Intent()
                setResult(Activity.RESULT_OK, intent)
                finish()
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                showToast(errorMsg)
            }
        }, orderid)
    }

    /**
     * Sends the typed reason with orderid. The same request serves both the void and the reject
     * options, and success and failure are handled as in exaPass.
     */
    fun revoreLease(str: String) {
        RequestUtils.examinehomeback(this, object : MyObserver<Any>(this) {
            override fun onSuccess(result: Any?) {
                showToast("操作成功")
                val intent = Intent()
                setResult(Activity.RESULT_OK, intent)
                finish()
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                showToast(errorMsg)
            }
        }, orderid, str)
    }
}
