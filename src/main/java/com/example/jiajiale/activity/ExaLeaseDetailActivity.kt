/*
 * Shows a lease under review and lets the reviewer act on it. initData reads the lease id and type
 * from the launching Intent, builds the base menu labels and calls getdata. On success, getdata
 * stores the lease and fills four pages into a ViewPager tied to a sliding tab bar. The
 * right-title button opens a bottom menu whose chosen label is matched in onClick to approve,
 * reject, or open another screen. Approving or rejecting returns RESULT_OK and closes the screen.
 */
package com.example.jiajiale.activity

import android.content.Intent
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.FragmentTransaction

import com.example.jiajiale.R
import com.example.jiajiale.base.BaseActivity
import com.example.jiajiale.bean.LeaseBean
import com.example.jiajiale.dialog.LeaseMoreDialogFragment
import com.example.jiajiale.dialog.LeaseRevoreFragment
import com.example.jiajiale.fragment.LeaseFourFragment
import com.example.jiajiale.fragment.LeaseOneFragment
import com.example.jiajiale.fragment.LeaseThreeFragment
import com.example.jiajiale.fragment.LeaseTwoFragment
import com.example.jiajiale.network.RequestUtils
import com.example.jiajiale.network.Utils.MyObserver
import com.flyco.tablayout.SlidingTabLayout
import kotlinx.android.synthetic.main.activity_exa_lease_detail.*

class ExaLeaseDetailActivity : BaseActivity(), View.OnClickListener {
    // Falls back to -1 when the Intent has no "leaseid" extra, and is sent with the detail,
    // approve and reject requests.
    var leaseid = 0L
    // Only the value 0 adds the approve and reject menu entries, and a missing extra gives -1.
    var leasetype = 0
    // Stays null until the detail request succeeds, so the menu button does nothing before then.
    var listall: LeaseBean? = null
    // Page order must match the titles in arr, since the adapter and the tab bar index both by
    // position.
    var listfragment: MutableList<Fragment> = ArrayList()
    var arr = arrayOf("租约详情", "承租人详情", "账单预览", "合同")
    // onClick matches these labels by exact string, so any label added here needs an identical
    // branch there.
    var listmore = mutableListOf("房源详情")
    override fun initLayout(): Int {
        return R.layout.activity_exa_lease_detail
    }

    override fun initView() {
        exaback.setOnClickListener(this)
        exa_righttitle.setOnClickListener(this)
    }

    override fun initData() {
        leaseid = intent.getLongExtra("leaseid", -1)
        leasetype = intent.getIntExtra("leasetype", -1)
        // For example, leasetype 0 gives the menu ["房源详情", "审核通过", "驳回"] before any entry that
        // getdata adds.
        if (leasetype == 0) {
            listmore.add("审核通过")
            listmore.add("驳回")
        }
        // Runs after the base labels are added, so "租约管理" from the response always comes last.
        getdata()
    }

    fun getdata() {
        RequestUtils.examineleasedetail(this, object : MyObserver<LeaseBean>(this) {
            override fun onSuccess(bean: LeaseBean?) {
                bean?.let {
                    listall = bean
                    // A non-null old_id adds the "租约管理" entry, which opens MerchLeaseActivity.
                    bean!!.old_id?.let {
                        listmore.add("租约管理")

                    }
                    listfragment.add(
                            LeaseOneFragment(
                                bean,
                                false,
                                false,
                                true
                            )
                        )

                    listfragment.add(LeaseTwoFragment(bean, false, false))
                    listfragment.add(LeaseThreeFragment(bean!!.id, bean!!.function.bills_merge, false, false))
                    // lease_type 0 builds the contract page from the lease's PDF list with mode 0.
                    // Any other type passes the lease id with mode 1.
                    if (bean!!.lease_type == 0) {
                        listfragment.add(LeaseFourFragment(bean!!.lease_pdf_list, 0, false))
                    } else {
                        listfragment.add(LeaseFourFragment(bean!!.id, 1, false, "", false))
                    }
                    // With four pages, a limit of 3 keeps every page attached next to the visible
                    // one.
                    exa_vp.offscreenPageLimit = 3
                    exa_vp.adapter = MyAdapter(supportFragmentManager)
                    // Binds the tabs after the adapter is set and uses arr for the four titles.
                    exa_tablayout.setViewPager(exa_vp, arr)

                }

            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                showToast(errorMsg)
            }
        }, leaseid)
    }

    override fun onClick(v: View?) {
        when (v) {
            exaback -> {
                finish()
            }
            exa_righttitle -> {
                listall?.let {
                    // Shows the house info with the current menu labels. Each entry returns its
                    // label text through passstr.
                    var bottomDialog = LeaseMoreDialogFragment(listall!!.house?.house_info_all, listmore, true)
                    bottomDialog.show(supportFragmentManager, "moreFragment")
                    // The callback is set after show. Its labels are handled by the when below,
                    // and an unmatched label is ignored.
                    bottomDialog.getPassWord(object : LeaseMoreDialogFragment.setPassWord {
                        override fun passstr(smscode: String?) {
                            smscode?.let {
                                when (smscode) {
                                    "审核通过" -> {
                                        leasepass()
                                    }
                                    "驳回" -> {
                                        // Opens a second dialog for the rejection reason. A
                                        // non-null reason is passed to revoreLease.
                                        val removeLeaseFragment = LeaseRevoreFragment("驳回租约", "请输入驳回原因")
                                        val ft = supportFragmentManager.beginTransaction()
                                        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                                        removeLeaseFragment.show(ft, "removelease")
                                        removeLeaseFragment.setsuccess(object : LeaseRevoreFragment.getsuccess {
                                            override fun onclicker(smscode: String?) {
                                                smscode?.let {
                                                    revoreLease(smscode!!)
                                                }
                                            }
                                        })
                                    }
                                    "房源详情" -> {
                                        val intent = Intent(this@ExaLeaseDetailActivity, HomeDetailActivity::class.java)
                                        // "myorpub" set to "商户" is read by HomeDetailActivity,
                                        // along with the house id.
                                        intent.putExtra("homeid", listall?.house?.id)
                                        intent.putExtra("myorpub", "商户")
                                        startActivity(intent)
                                    }
                                    "租约管理" -> {
                                        val intent = Intent(this@ExaLeaseDetailActivity, MerchLeaseActivity::class.java)
                                        intent.putExtra("homeid", listall?.house?.id)
                                        startActivity(intent)
                                    }
                                }
                            }
                        }

                    })
                }


            }
        }
    }

    /*
         * 驳回租约
         * */
    fun revoreLease(revorestr: String) {
        // Sends the lease id and the entered reason. On success, it reports RESULT_OK with an
        // empty Intent so the caller can refresh, then closes.
        RequestUtils.examineleaseback(this, object : MyObserver<Any?>(this) {
            override fun onSuccess(bean: Any?) {
                showToast("驳回成功")
                var intent = Intent()
                setResult(RESULT_OK, intent)
                finish()
            }

            // On failure only the server message is shown, and the screen stays open.
            override fun onFailure(e: Throwable?, errorMsg: String) {
                showToast(errorMsg)
            }
        }, leaseid!!, revorestr)
    }

    /*
         * 审核通过
         * */
    fun leasepass() {
        // Approves the lease by id and then ends the screen the same way as a rejection.
        RequestUtils.examineleasepass(this, object : MyObserver<Any?>(this) {
            override fun onSuccess(bean: Any?) {
                showToast("租约通过")
                var intent = Intent()
                setResult(RESULT_OK, intent)
                finish()
            }

            override fun onFailure(e: Throwable?, errorMsg: String) {
                showToast(errorMsg)
            }
        }, leaseid!!)

    }

    // Serves pages straight from listfragment, so getCount reflects that list at call time.
    private inner class MyAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            return listfragment[position]
        }

        override fun getCount(): Int {
            return listfragment.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return arr[position]
        }

        // Pages are never destroyed, so their fragments stay alive
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        }
    }
}
