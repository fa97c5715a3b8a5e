/*
 * Shows the lease contracts of one house and the actions on them: initData reads the launch flags
 * and getData fetches either one lease or a list of leases, picking one of four requests. setshow
 * then fills the house card, decides which options the "more" menu offers and builds the pager
 * pages from the newest lease, which is the last entry of listall. onClick sends each menu choice
 * to its own path: calling the tenant, renewing through SignDialogFragment into the paper,
 * electronic or client-entry screens, checking out, or withdrawing the contract. leasecut switches
 * the lease being shown by pushing it to whichever ListenerDynamic* callbacks have been
 * registered. Every child screen is opened with request code 2000, and an OK result from any of
 * them closes this screen with RESULT_OK.
 */
package com.example.jiajiale.activity

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.FragmentTransaction

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.example.jiajiale.MyApplition
import com.example.jiajiale.R
import com.example.jiajiale.base.BaseActivity
import com.example.jiajiale.bean.FdUserBean
import com.example.jiajiale.bean.LandMessBean
import com.example.jiajiale.bean.LeaseBean
import com.example.jiajiale.bean.PhotoAllBean
import com.example.jiajiale.dialog.LeaseMoreDialogFragment
import com.example.jiajiale.dialog.LeaseRevoreFragment
import com.example.jiajiale.dialog.PromptDialog
import com.example.jiajiale.dialog.SignDialogFragment
import com.example.jiajiale.fragment.LeaseFourFragment
import com.example.jiajiale.fragment.LeaseOneFragment
import com.example.jiajiale.fragment.LeaseThreeFragment
import com.example.jiajiale.fragment.LeaseTwoFragment
import com.example.jiajiale.network.RequestUtils
import com.example.jiajiale.network.Utils.MyObserver
import com.example.jiajiale.utils.Utils
import com.example.jiajiale.view.SegmentControlView
import kotlinx.android.synthetic.main.activity_merch_lease.*

import java.io.Serializable

/**
 * One onClick handles every registered view and tells them apart by comparing the clicked view
 * against each synthetic view reference.
 */
class MerchLeaseActivity : BaseActivity(), View.OnClickListener {

    override fun initLayout(): Int {
        return R.layout.activity_merch_lease
    }

    /**
     * All six views send their clicks to this activity, so onClick must have a branch for any view
     * that is added here.
     */
    override fun initView() {
        merchlease_cut.setOnClickListener(this)
        tv_righttitle.setOnClickListener(this)
        back.setOnClickListener(this)
        merch_updata.setOnClickListener(this)
        lease_lock.setOnClickListener(this)
        lock_one.setOnClickListener(this)
    }

    /**
     * These launch flags are read in initData and decide which request getData uses; island is
     * checked first, then ispt, then istype.
     */
    var istype = false
    var island = false
    var homeid = 0L
    var ispt = false
    var isjj = false

    /**
     * Runs the setup in order: read the extras, set the header, then start the request whose
     * success handler builds the rest of the screen.
     */
    override fun initData() {
        // When the extra is missing, the nullable toString yields the text "null"; setshow later
        // overwrites titles with the house description.
        titles = intent?.getStringExtra("hometitle").toString()
        istype = intent.getBooleanExtra("istype", false)
        island = intent.getBooleanExtra("island", false)
        // Defaults to -1 when the extra is missing, and that value is passed unchanged to
        // whichever request getData picks.
        homeid = intent.getLongExtra("homeid", -1)
        ispt = intent.getBooleanExtra("ispt", false)
        isjj = intent.getBooleanExtra("isjj", false)
        // Only the non-island branch makes the right-hand title, which opens the "more" menu,
        // visible.
        if (island) {
            tv_title.text = "合约详情"
        } else {
            tv_title.text = "租约管理"
            tv_righttitle.visibility = View.VISIBLE
        }
        // isstatus starts as true and is forwarded as the "isstatus" extra to the client and
        // signing screens.
        if (ispt) {
            isstatus = false
        }
        getData()
    }

    /**
     * Single-lease requests (island, ispt) add at most one bean and list requests add every
     * returned lease; each success handler calls setshow afterwards, even when the result was
     * null.
     */
    fun getData() {
        if (island) {
            RequestUtils.getlanddetailpt(
                this,
                object : MyObserver<LeaseBean?>(this) {
                    override fun onSuccess(result: LeaseBean?) {
                        if (result != null) {
                            listall.add(result)
                        }
                        setshow()
                    }

                    // Contract details cannot be shown without the lease, so a failed request
                    // closes the screen after the toast.
                    override fun onFailure(e: Throwable?, errorMsg: String) {
                        showToast(errorMsg)
                        finish()
                    }

                }, homeid.toString()
            )
        } else if (ispt) {
            RequestUtils.examineleasedetailpt(
                this,
                object : MyObserver<LeaseBean?>(this) {
                    override fun onSuccess(result: LeaseBean?) {
                        if (result != null) {
                            listall.add(result)
                        }
                        setshow()
                    }

                    override fun onFailure(e: Throwable?, errorMsg: String) {

                    }

                }, homeid
            )
        } else if (istype) {
            // The istype and default branches differ only in the request they use; both pass
            // homeid as a Long.
            RequestUtils.merchhomeLease(
                this,
                object : MyObserver<List<LeaseBean>>(this) {
                    override fun onSuccess(result: List<LeaseBean>?) {
                        if (result != null)
                            listall.addAll(result)
                        setshow()
                    }

                    override fun onFailure(e: Throwable?, errorMsg: String) {
                        showToast(errorMsg)
                        finish()
                    }
                }, homeid
            )
        } else {
            RequestUtils.merchhomeLeasetwo(
                this,
                object : MyObserver<List<LeaseBean>>(this) {
                    override fun onSuccess(result: List<LeaseBean>?) {
                        if (result != null)
                            listall.addAll(result)
                        setshow()
                    }

                    override fun onFailure(e: Throwable?, errorMsg: String) {
                        showToast(errorMsg)
                        finish()
                    }
                }, homeid
            )
        }
    }

    /**
     * Reads listall[0] for the house card and the last entry for everything about the current
     * contract. It only appends to listname, listmore, fragmentlist and toptextarr, so it is meant
     * to run once per load.
     */
    fun setshow() {
        // The switcher is shown only when there are several leases. For example, 3 leases give the
        // labels 第1次签约, 第2次签约 and 第3次签约, and the button starts at 第3次签约, which matches the last
        // lease shown in the pager.
        if (listall.size > 1) {
            merch_layout.visibility = View.VISIBLE
            merchlease_cut.visibility = View.VISIBLE
            for (i in 0 until listall.size) {
                listname.add("第${i + 1}次签约")
            }
            merchlease_cut.text = "第${listname.size}次签约"
        }
        // When ispt is false and the newest lease has business_check 0, ischeck becomes true
        // instead. onClick then blocks renewal, checkout and withdrawal with a toast.
        if (ispt || listall[(listall.size - 1)].business_check != 0) {
            listmore.add("呼叫租客")
        } else {
            ischeck = true
        }
        // titles is the header text passed to LeaseMoreDialogFragment; a null house description
        // turns into the text "null".
        titles = listall[0].house?.house_info_all.toString()
        //横卡
        homelist_title.text = listall[0].house?.house_info_all
        //详情卡
        lease_homesize.text = "${listall[0].house?.built_up}m²"
        // For example, bedroom 2, living_room 1 and toilet 1 give "2室1厅1卫".
        lease_hometype.text =
            "${listall[0].house?.bedroom}室${listall[0].house?.living_room}厅${listall[0].house?.toilet}卫"
        if (listall[0].house?.direction != null) {
            lease_homereflex.text = Utils.getdirection(listall[0].house?.direction!!)
        } else {
            lease_homereflex.text = "无"
        }
        // Outside island mode, isnews is true only when the newest lease has status 2 or 4. It is
        // passed to the first two pages and recomputed in leasecut.
        if (!island && listall[listall.size - 1].status == 2) {
            isnews = true
        } else if (!island && listall[listall.size - 1].status == 4) {
            isnews = true
        }
        // A newest lease with status -1 shows the update button, which onClick routes to checkland
        // or AddClientActivity.
        if (listall[listall.size - 1].status == -1 && !island) {
            merch_layout.visibility = View.VISIBLE
            merch_updata.visibility = View.VISIBLE
        }

        // merch_layout is shown either because there are several leases or because of this status
        // check.
        if (!ispt && !island && listall[listall.size - 1].business_check == 0) {
            if (listall[listall.size - 1].status == 2) {
                merch_layout.visibility = View.VISIBLE
            } else if (listall[listall.size - 1].status == 4) {
                merch_layout.visibility = View.VISIBLE
            }
        }
        // The lock overlay covers leases whose business_check is 0; tapping it only shows a toast.
        if (!ispt && !island && listall[listall.size - 1].business_check == 0) {
            lease_lock.visibility = View.VISIBLE
        }

        // In ispt mode, a status of 0 or 1 offers only withdrawal. Any other ispt status falls
        // into the else branch and is checked against the workbench permissions like the other
        // modes.
        if (!island) {
            if (ispt && listall[listall.size - 1].status == 1) {
                listmore.add("撤回合同")
            } else if (ispt && listall[listall.size - 1].status == 0) {
                listmore.add("撤回合同")
            } else {
                //更多里面 //续租  退房 撤回合同
                if (MyApplition.user.workbench_list[MyApplition.itempos]
                        .operations_btn.contains(149)
                ) {
                    // Reached only when the current workbench entry (MyApplition.itempos) lists
                    // operation 149; renewal is then offered for status 2 or 4.
                    if (listall[listall.size - 1].status == 2) {
                        listmore.add("续租")
                    } else if (listall[listall.size - 1].status == 4) {
                        listmore.add("续租")
                    }
                }
                if (MyApplition.user.workbench_list[MyApplition.itempos]
                        .operations_btn.contains(150)
                ) {
                    // Same rule with operation 150 for checkout. For example, business_check 1,
                    // status 2 and both operations give the menu 呼叫租客, 续租, 退房.
                    if (listall[listall.size - 1].status == 2) {
                        listmore.add("退房")
                    } else if (listall[listall.size - 1].status == 4) {
                        listmore.add("退房")
                    }
                }
                // Withdrawal outside ispt mode also needs the global isrecall flag, and it applies
                // only to status 0 or 1.
                if (MyApplition.isrecall) {
                    if (listall[listall.size - 1].status == 1 || listall[listall.size - 1].status == 0) {
                        listmore.add("撤回合同")
                    }
                }
            }
        }

        //最新的合同
        val lastbean = listall[listall.size - 1]
        // The first two pages both get the newest lease; lastbean and secondbean are the same
        // element.
        val fragment = LeaseOneFragment(lastbean, true, isnews, island)
        val secondbean = listall[listall.size - 1]
        val fragment_two = LeaseTwoFragment(secondbean, true, isnews)
        // The order of fragmentlist must match the labels in toptextarr: 租约详情, 承租人详情, then 账单 (not
        // in island mode), then 合同. That gives four pages in general and three in island mode.
        fragmentlist.add(fragment)
        fragmentlist.add(fragment_two)
        if (!island) {
            toptextarr.add("账单")
            // The bills_merge flag comes from business.function in ispt mode and from function
            // otherwise.
            if (ispt) {
                fragmentlist.add(
                    LeaseThreeFragment(
                        listall[listall.size - 1].id,
                        listall[listall.size - 1].business.function.bills_merge,
                        true,
                        true
                    )
                )
            } else {
                fragmentlist.add(
                    LeaseThreeFragment(
                        listall[listall.size - 1].id,
                        listall[listall.size - 1].function.bills_merge,
                        true,
                        false
                    )
                )
            }
        }
        toptextarr.add("合同")
        // A lease_type of 0 shows the stored PDF list (mode 0). Other types load by lease id (mode
        // 1); only island mode passes contract_url, taken from listall[0].
        if (listall[listall.size - 1].lease_type == 0) {
            fragmentlist.add(
                LeaseFourFragment(listall[listall.size - 1].lease_pdf_list, 0, true)
            )
        } else {
            if (island) {
                fragmentlist.add(
                    LeaseFourFragment(
                        listall[listall.size - 1].id,
                        1,
                        true,
                        listall[0].contract_url,
                        ispt
                    )
                )
            } else {
                fragmentlist.add(LeaseFourFragment(listall[listall.size - 1].id, 1, true, "", ispt))
            }
        }
        // Edits to the remark on the first page are written back into the newest lease; the addimg
        // callback closes the screen.
        fragment.setItemClick(object : LeaseOneFragment.getItemClick {
            override fun itemover(str: String?) {
                listall[listall.size - 1].remark = str
            }

            override fun addimg() {
                finish()
            }
        })
        fragment_two.setItemClick(object : LeaseTwoFragment.getItemClick {
            override fun itemover() {
                finish()
            }
        })
        // The phone number used by "呼叫租客" starts as the newest lease's; leasecut replaces it with
        // the picked lease's.
        phone = listall[listall.size - 1].customs_phone
        // There are at most four pages, so a limit of 3 keeps every page alive while the user
        // swipes between them.
        merch_vp.offscreenPageLimit = 3
        merch_vp.adapter = MyAdapter(supportFragmentManager)
        // The segment labels come from toptextarr, so they stay in step with the page order. A
        // tapped segment jumps to its page without animation.
        land_segment.setTexts(toptextarr.toTypedArray())
        land_segment.setViewPager(merch_vp)
        val position = land_segment.selectedIndex
        land_segment.setGradient(true)
        land_segment.setOnSegmentChangedListener(object : SegmentControlView.OnSegmentChangedListener {
            override fun onSegmentChanged(position: Int) {
                merch_vp.setCurrentItem(position, false)
            }

        })
    }

    /**
     * Filled only by setshow; MyAdapter reads it by position.
     */
    var fragmentlist: MutableList<Fragment> = mutableListOf() //fragment显示集合

    /**
     * Serves the fragments already built in fragmentlist. destroyItem does nothing, so the adapter
     * never detaches pages that leave the offscreen window.
     */
    inner class MyAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            return fragmentlist[position]
        }

        override fun getCount(): Int {
            return fragmentlist.size
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {}
    }

    /**
     * One label per lease, in the same order as listall, so a picker index selects the matching
     * lease.
     */
    var listname: MutableList<String> = mutableListOf() //签约次数名称集合
    /**
     * Holds the exact strings that onClick's when block matches, so a label changed here must also
     * be changed there.
     */
    var listmore: MutableList<String> = mutableListOf() //更多弹窗的选项集合
    /**
     * Set by setshow when the newest lease has business_check 0 outside ispt mode.
     */
    var ischeck = false //是否未确认入住
    /**
     * Created on the first renewal and reused afterwards, so its constructor values come from the
     * newest lease at that moment.
     */
    var dialogFragments: SignDialogFragment? = null//签署弹窗
    /**
     * Rebuilt in each renewal callback before the paper or electronic signing screen is opened.
     */
    var cardlist: MutableList<PhotoAllBean> = mutableListOf()//身份证图片集合
    /**
     * Index 0 supplies the house card, the order id and checkland's house id; the last index is
     * treated as the current contract.
     */
    var listall: MutableList<LeaseBean> = mutableListOf()
    var titles: String = "" //头部信息
    var isnews = false
    var phone = ""
    /**
     * Starts with the two tabs every mode has; setshow appends 账单 and 合同.
     */
    var toptextarr = mutableListOf<String>("租约详情", "承租人详情")

    override fun onClick(v: View?) {
        if (v == merchlease_cut) {
            leasecut()
        } else if (v == lease_lock) {
            // The lock overlay only explains why the content is not available; nothing else
            // happens.
            showToast("该订单未确认入住,不可查看")
        } else if (v == tv_righttitle) {
            // The dialog shows listmore and returns the chosen label, which is matched against the
            // literals below.
            val fragment = LeaseMoreDialogFragment(titles, listmore, true)
            fragment.show(supportFragmentManager, "moreFragment")
            fragment.getPassWord(object : LeaseMoreDialogFragment.setPassWord {
                override fun passstr(s: String?) {
                    if (s != null) {
                        when (s) {
                            "呼叫租客" -> {
                                // Utils.getpermissphone is checked before the prompt; confirming
                                // dials phone, which follows the lease picked in leasecut.
                                if (Utils.getpermissphone(this@MerchLeaseActivity)) {
                                    val dialog = PromptDialog(this@MerchLeaseActivity)
                                    dialog.setPromptText("是否拨打电话咨询", phone) // 内容提示语
                                    dialog.setButtonText("取消", "拨打") // 左右按钮内容
                                    dialog.setOnDialogClickListener(object :
                                        PromptDialog.OnDialogClickListener {
                                        override fun onCancel() {

                                        }

                                        override fun onConfirm() {
                                            callPhone(phone)
                                        }
                                    })
                                    dialog.show()
                                }
                            }
                            "续租" -> {
                                if (ischeck) {
                                    showToast("确认入住后方可操作")
                                } else {
                                    //签约
                                    val transaction = supportFragmentManager.beginTransaction()
                                    transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                                    //这个参数用于判断图片上传的是电子还是纸质的
                                    if (dialogFragments == null)
                                        // The arguments are the newest lease's id and two
                                        // workbench flags from its function object.
                                        dialogFragments =
                                            SignDialogFragment("签约",
                                                true,
                                                listall[listall.size - 1].id,
                                                listall[listall.size - 1].function.isWorkbench_lease_0,
                                                listall[listall.size - 1].function.isWorkbench_lease_1
                                            )
                                    // The callback is registered again on every renewal. shows
                                    // clears cardlist first so that photos from an earlier attempt
                                    // are not sent twice.
                                    dialogFragments?.setshow(object :
                                        SignDialogFragment.showsuccess {
                                        override fun shows(position: Int) {
                                            cardlist.clear()
                                            // A lease_type of 0 goes to client entry with the
                                            // dialog position. Other types copy each ID photo id
                                            // into a PhotoAllBean with empty other fields;
                                            // position 0 opens paper signing and any other
                                            // position opens electronic signing.
                                            if (listall[listall.size - 1].lease_type == 0) {
                                                dissadd(position)
                                            } else {
                                                for (i in listall[listall.size - 1].person_images_list.indices)
                                                    cardlist.add(
                                                        PhotoAllBean(
                                                            listall[listall.size - 1].person_images_list[i].id.toString(),
                                                            "",
                                                            ""
                                                        )
                                                    )
                                                if (position == 0) {
                                                    //纸质
                                                    paperIntent()
                                                } else {
                                                    dissIntent()
                                                }
                                            }
                                        }
                                    })
                                    dialogFragments?.show(transaction, "df")
                                }
                            }
                            "退房" -> {
                                if (ischeck) {
                                    showToast("确认入住后方可操作")
                                } else {
                                    //退房
                                    val intent = Intent(this@MerchLeaseActivity, HouseBackActivity::class.java)
                                    // Sends the whole lease list as a Serializable extra; a list
                                    // built with mutableListOf is an ArrayList, so the cast holds.
                                    intent.putExtra("leaseall", listall as Serializable)
                                    // Request code 2000, so an OK result from checkout closes this
                                    // screen as well (see onActivityResult).
                                    startActivityForResult(intent,2000)
                                }
                            }
                            "撤回合同" -> {
                                if (ischeck) {
                                    showToast("确认入住后方可操作")
                                } else {
                                    // 撤回合同
                                    val fragment = LeaseRevoreFragment("撤回合同", "请输入撤回原因")
                                    val transaction = supportFragmentManager.beginTransaction()
                                    transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                                    fragment.show(transaction, "removelease")
                                    fragment.setsuccess(object : LeaseRevoreFragment.getsuccess {
                                        override fun onclicker(smscode: String?) {
                                            if (smscode != null) {
                                                revoreLease(smscode)
                                            }
                                        }
                                    })
                                }
                            }
                        }
                    }

                }
            })
        } else if (v == back) {
            finish()
        } else if (v == merch_updata) {
            // The isjj launch flag sends the update to the checkland lookup; without it, the
            // client form is opened with the newest lease.
            if (isjj) {
                checkland()
            } else {
                val intent = Intent(this, AddClientActivity::class.java)
                intent.putExtra("isall", true)
                intent.putExtra("leasebean", listall[listall.size - 1])
                intent.putExtra("houseid", listall[listall.size - 1]?.house?.id)
                intent.putExtra("isstatus", isstatus)
                // An orders_id of 0 is sent as an empty string; any other value is sent as is.
                if (listall[0].orders_id.toInt() == 0) {
                    intent.putExtra("orderid", "")
                } else {
                    intent.putExtra("orderid", listall[0].orders_id)
                }
                // leaseoldid is added only when there is more than one lease; it carries the
                // newest lease's old_id.
                if (listall.size > 1) {
                    intent.putExtra("leaseoldid", listall[listall.size - 1].old_id)
                }
                intent.putExtra("isidcard", true)
                startActivityForResult(intent,2000)
            }
        }
    }

    /**
     * Reused across calls; only its id is filled before it is sent to AddJJClientMessActivity.
     */
    var userBean = FdUserBean()//房东信息
    /**
     * Looks up the landlord record by listall[0]'s house id. An empty id opens AddJJMessActivity
     * to enter one; otherwise AddJJClientMessActivity gets the found record plus isfrompt. Both
     * forward the first lease and are opened with request code 2000.
     */
    fun checkland() {
        val allLease = listall[0]
        RequestUtils.jjcheckland(this, object : MyObserver<LandMessBean>(this) {
            override fun onSuccess(result: LandMessBean) {
                // TextUtils.isEmpty is true for both null and "", so either counts as no record
                // found.
                if (TextUtils.isEmpty(result.id)) {
                    val intent = Intent(this@MerchLeaseActivity, AddJJMessActivity::class.java)
                    intent.putExtra("issign", true)
                    intent.putExtra("signtype", allLease.lease_type)
                    intent.putExtra("isall", true)
                    intent.putExtra("leasebean", allLease as Serializable)
                    intent.putExtra("orderid", allLease.orders_id)
                    startActivityForResult(intent,2000)
                } else {
                    userBean.id = result.id
                    val intent = Intent(this@MerchLeaseActivity, AddJJClientMessActivity::class.java)
                    intent.putExtra("issign", true)
                    intent.putExtra("signtype", allLease.lease_type)
                    intent.putExtra("usermess", userBean as Serializable)
                    intent.putExtra("isall", true)
                    intent.putExtra("isfrompt", true)
                    intent.putExtra("leasebean", allLease as Serializable)
                    intent.putExtra("orderid", allLease.orders_id)
                    startActivityForResult(intent,2000)
                }
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                showToast(errorMsg)
            }

        }, listall[0].house.id.toString()
        )
    }

    /**
     * The ispt request is keyed by the order id, sent as text, and sets RESULT_OK before closing.
     * The other request is keyed by the lease id and closes without setting a result.
     */
    fun revoreLease(str: String) {
        if (ispt) {
            RequestUtils.orderremoveleasept(
                this,
                object : MyObserver<Any?>(this) {
                    override fun onSuccess(result: Any?) {
                        showToast("撤回成功")
                        val intent = Intent()
                        setResult(RESULT_OK, intent)
                        finish()
                    }

                    override fun onFailure(e: Throwable?, errorMsg: String) {
                        showToast(errorMsg)
                    }

                },
                listall[listall.size - 1].orders_id.toString(), str
            )
        } else {
            RequestUtils.merchleaserever(
                this,
                object : MyObserver<Any?>(this) {
                    override fun onSuccess(result: Any?) {
                        showToast("撤回成功")
                        finish()
                    }

                    override fun onFailure(e: Throwable?, errorMsg: String) {
                        showToast(errorMsg)
                    }

                }, listall[listall.size - 1].id, str
            )
        }
    }

    /**
     * Set to false in initData for ispt launches; sent as the "isstatus" extra by every client and
     * signing intent.
     */
    var isstatus = true

    //切换租约
    fun leasecut() {
        //条件选择器
        val pvOptions = OptionsPickerBuilder(context,
            OnOptionsSelectListener { options1, _, _, _ ->
                merchlease_cut.text = listname[options1]
                //复制电话
                phone = listall[options1].customs_phone
                // This runs when a lease is picked. isnews is true only when the pick is the last
                // lease and its status is 2 or 4; for example, picking the first of three leases
                // always clears it.
                if (!island && options1 == listall.size - 1
                    && (listall[options1].status == 2 || listall[options1].status == 4)
                ) {
                    isnews = true
                } else {
                    isnews = false
                }
                // The update button follows the picked lease: it is visible for status -1 outside
                // island mode and hidden otherwise.
                if (listall[options1].status == -1 && !island) {
                    merch_updata.visibility = View.VISIBLE
                } else {
                    merch_updata.visibility = View.GONE
                }
                // Each page listener is optional; one that was never registered through
                // setLinstenr_dynamic is skipped by the safe call.
                getupdata?.listener(listall[options1], isnews)
                getupdatafour?.listener(listall[options1], isnews)
                // Mirrors setshow's choice between modes: lease_type 0 pushes the PDF list, other
                // types push the lease id.
                if (listall[options1].lease_type == 0) {
                    getupdatatwo?.listalls(listall[options1].lease_pdf_list)
                } else {
                    getupdatatwo?.listener(listall[options1]?.id!!)
                }
                // The bills page always reads bills_merge from function here, even in ispt mode,
                // where setshow read business.function.
                getupdatathree?.listener(listall[options1].id, listall[options1].function.bills_merge)
            })
            .setSubmitText("确定").setCancelText("取消").setTitleText("选择签约")
            .setContentTextSize(15)// 设置滚轮文字大小
            .setSubCalSize(15)
            .setTitleSize(15)
            .setLineSpacingMultiplier(2.0f)
            .setDividerColor(Color.parseColor("#CCCCCC"))
            .setTitleBgColor(Color.parseColor("#FFFFFF"))
            .setTitleColor(Color.parseColor("#333333"))
            .setSubmitColor(Color.parseColor("#FEB727"))
            .setCancelColor(Color.parseColor("#333333"))
            .setTextColorCenter(Color.parseColor("#FA8614"))
            .setOutSideCancelable(true)//点击外部dismiss default true
            .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
            .build<String>()
        // listname is only filled when there are several leases, and the switch button is only
        // made visible in that case.
        pvOptions.setPicker(listname)
        pvOptions.show()
    }

    /**
     * Page callbacks set through the four setLinstenr_dynamic overloads; the overload used depends
     * on the interface the caller implements.
     */
    var getupdatathree: ListenerDynamicThree? = null
    var getupdata: ListenerDynamic? = null
    var getupdatatwo: ListenerDynamicTwo? = null
    var getupdatafour: ListenerDynamicFour? = null

    /**
     * Gets either a lease id for loading the contract or the stored PDF list, depending on
     * lease_type.
     */
    interface ListenerDynamicTwo {
        fun listener(position: Long)
        fun listalls(pdflist: List<LeaseBean.LeaseImagesListBean>)
    }

    interface ListenerDynamic {
        fun listener(position: LeaseBean, isnews: Boolean)
    }

    interface ListenerDynamicFour {
        fun listener(position: LeaseBean, isnews: Boolean)
    }

    /**
     * Gets the picked lease's id and its bills_merge flag.
     */
    interface ListenerDynamicThree {
        fun listener(position: Long, isalls: Boolean)
    }

    /**
     * Each overload stores one listener and replaces any earlier one of the same kind.
     */
    fun setLinstenr_dynamic(linstenr_dynamic: ListenerDynamic) {
        this.getupdata = linstenr_dynamic
    }

    fun setLinstenr_dynamic(linstenr_dynamic: ListenerDynamicTwo) {
        this.getupdatatwo = linstenr_dynamic
    }

    fun setLinstenr_dynamic(linstenr_dynamic: ListenerDynamicThree) {
        this.getupdatathree = linstenr_dynamic
    }

    fun setLinstenr_dynamic(linstenr_dynamic: ListenerDynamicFour) {
        this.getupdatafour = linstenr_dynamic
    }

    /**
     * ACTION_CALL dials straight away and needs the CALL_PHONE permission, which is why the caller
     * checks Utils.getpermissphone first; for example, phone "123" becomes the URI "tel:123".
     */
    fun callPhone(phoneNum: String) {
        val intent = Intent(Intent.ACTION_CALL)
        val data = Uri.parse("tel:$phoneNum")
        intent.data = data
        startActivity(intent)
    }

    //以下为签约的跳转

    //选项内
    private fun dissadd(position: Int) {
        // Renewal for lease_type 0 goes through the client form. The order id is empty, gorelet
        // marks a renewal, and leaseoldid is the newest lease's own id rather than its old_id.
        val intent = Intent(this, AddClientActivity::class.java)
        intent.putExtra("isall", true)
        intent.putExtra("leasebean", listall[listall.size - 1])
        intent.putExtra("houseid", listall[listall.size - 1].house.id)
        intent.putExtra("orderid", "")
        intent.putExtra("isstatus", isstatus)
        intent.putExtra("gorelet", true)
        intent.putExtra("leaseoldid", listall[listall.size - 1].id)
        intent.putExtra("leasepos", position)
        // Whether an ID card is required comes from the lease's function settings, not from a
        // fixed true as in onClick's update path.
        intent.putExtra("isidcard", listall[listall.size - 1].function.isSign_required_ID_card)
        startActivityForResult(intent,2000)
    }

    /**
     * 电子签约界面
     */
    private fun dissIntent() {
        // Electronic signing for a renewal, with the house and tenant fields taken from the newest
        // lease.
        val intent = Intent(this, ElectrSignActivity::class.java)
        intent.putExtra("isall", true)
        intent.putExtra("leasebean", listall[listall.size - 1])
        intent.putExtra("houseimg", listall[listall.size - 1].house.cover)
        intent.putExtra("housetitle", listall[listall.size - 1].house.house_info_all)
        intent.putExtra(
            "housesize",
            "${listall[listall.size - 1].house.built_up}m²" +
                    "${listall[listall.size - 1].house.bedroom}室" +
                    "${listall[listall.size - 1].house.living_room}厅" +
                    "${listall[listall.size - 1].house.toilet}卫"
        )
        intent.putExtra("houselabel", listall[listall.size - 1].house.label)
        intent.putExtra("houseprice", listall[listall.size - 1].house.price)
        intent.putExtra("houseid", listall[listall.size - 1].house.id)
        intent.putExtra("orderid", "")
        intent.putExtra("isstatus", isstatus)
        intent.putExtra("username", listall[listall.size - 1].customs_name)
        intent.putExtra("userphone", listall[listall.size - 1].customs_phone)
        intent.putExtra("usersex", listall[listall.size - 1].customs_sex)
        intent.putExtra("cardtype", listall[listall.size - 1].customs_code_type)
        intent.putExtra("cardcode", listall[listall.size - 1].customs_code_num)
        intent.putExtra("userstate", listall[listall.size - 1].customs_region)
        intent.putExtra("useraddress", listall[listall.size - 1].customs_address)
        // cardlist was filled in the dialog callback just before this method is called.
        intent.putExtra("cardimg", cardlist as Serializable)
        intent.putExtra("gorelet", true)
        intent.putExtra("leaseoldid", listall[listall.size - 1].id)
        startActivityForResult(intent,2000)
    }

    /**
     * 纸质签约界面
     */
    private fun paperIntent() {
        // Paper signing takes the same extras as electronic signing plus an empty "oldcode".
        val intent = Intent(this, SignActivity::class.java)
        intent.putExtra("isall", true)
        intent.putExtra("leasebean", listall[listall.size - 1])
        intent.putExtra("oldcode", "")
        intent.putExtra("houseimg", listall[listall.size - 1].house.cover)
        intent.putExtra("housetitle", listall[listall.size - 1].house.house_info_all)
        intent.putExtra(
            "housesize",
            "${listall[listall.size - 1].house.built_up}m²" +
                    "${listall[listall.size - 1].house.bedroom}室" +
                    "${listall[listall.size - 1].house.living_room}厅" +
                    "${listall[listall.size - 1].house.toilet}卫"
        )
        intent.putExtra("houselabel", listall[listall.size - 1].house.label)
        intent.putExtra("houseprice", listall[listall.size - 1].house.price)
        intent.putExtra("houseid", listall[listall.size - 1].house.id)
        intent.putExtra("orderid", "")
        intent.putExtra("isstatus", isstatus)
        intent.putExtra("username", listall[listall.size - 1].customs_name)
        intent.putExtra("userphone", listall[listall.size - 1].customs_phone)
        intent.putExtra("usersex", listall[listall.size - 1].customs_sex)
        intent.putExtra("cardtype", listall[listall.size - 1].customs_code_type)
        intent.putExtra("cardcode", listall[listall.size - 1].customs_code_num)
        intent.putExtra("userstate", listall[listall.size - 1].customs_region)
        intent.putExtra("useraddress", listall[listall.size - 1].customs_address)
        intent.putExtra("cardimg", cardlist as Serializable)
        intent.putExtra("gorelet", true)
        intent.putExtra("leaseoldid", listall[listall.size - 1].id)
        startActivityForResult(intent, 2000)
    }

    /**
     * Every screen opened here uses request code 2000. An OK result is passed back to this
     * activity's caller and the screen closes; any other result leaves it open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 2000 && resultCode == RESULT_OK) {
            val intent = Intent()
            setResult(RESULT_OK, intent)
            finish()
        }
    }
}
