/*
 * Shows one repair order to a manager and lets them act on it. initData reads the order id from
 * the intent, and getdata fetches the order and fills the header, status, customer, three photo
 * grids and a follow-up timeline; for stages 0 and 1 it also loads the taker list into takerall.
 * The top-right button opens a menu whose entries, chosen by ismore, lead to dialogs that call
 * fentaker, refuorder or overorder. Each of these sets RESULT_OK and finishes on success. The send
 * button posts a follow-up through sendmess and puts it at the top of the timeline, and the phone
 * button dials the customer after a confirmation.
 */
package com.example.jiajiale.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.example.jiajiale.R
import com.example.jiajiale.adapter.LineproAdapter
import com.example.jiajiale.adapter.wxdetailPhotoAdapter
import com.example.jiajiale.base.BaseActivity
import com.example.jiajiale.bean.ClientBean
import com.example.jiajiale.bean.WbTakerBean
import com.example.jiajiale.bean.WxDetaiBean
import com.example.jiajiale.bean.WxManBean
import com.example.jiajiale.dialog.LeaseMoreDialogFragment
import com.example.jiajiale.dialog.LeaseRevoreFragment
import com.example.jiajiale.dialog.PromptDialog
import com.example.jiajiale.dialog.TakerDialogFragment
import com.example.jiajiale.network.RequestUtils
import com.example.jiajiale.network.Utils.BaseObserver
import com.example.jiajiale.network.Utils.MyObserver
import com.example.jiajiale.utils.PhotoGridRvUtils
import com.example.jiajiale.utils.Utils
import kotlinx.android.synthetic.main.activity_wx_mange_detail.*
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date

class WxMangeDetailActivity : BaseActivity(), View.OnClickListener {

    /**
     * True only after getdata sees stage 1, and false for every other stage. It makes the menu
     * show listup instead of listnoup, and it makes fentaker report a change rather than an
     * assignment.
     */
    var ismore = false


    /**
     * Filled by getwxtaker, which getdata calls only for stages 0 and 1. While this is null, the
     * "分配订单" and "修改师傅" entries show a toast instead of opening the taker dialog.
     */
    var takerall: List<WbTakerBean>? = null
    /**
     * Order id as text, read once in initData. An intent without the "orderid" extra yields "-1".
     * Every request in this class sends this value.
     */
    var orderid: String = ""
    /**
     * Holds the non-video files from image_files in their original order and is handed to
     * BigImageActivity; imglistover and imgaddlist do the same for the finished and added grids.
     * getdata appends to these lists without clearing them, and initData calls it once.
     */
    var imglist: MutableList<WxDetaiBean.ImageFilesBean> = mutableListOf()
    var imglistover: MutableList<WxDetaiBean.ImageFilesBean> = mutableListOf()
    var imgaddlist: MutableList<WxDetaiBean.ImageFilesBean> = mutableListOf()

    /**
     * Each flag becomes true when its grid holds a file_type 3 entry that is not the last item.
     * The click handlers then pass position i - 1 into the image-only list. Example: files [video,
     * img, img] give imglist [img, img] and set the flag, so a tap on grid index 2 opens position
     * 1.
     */
    var haveaddvideo = false
    var havevideo = false
    var havevideoover = false

    /**
     * Set from customs_phone, or empty when that is absent. An empty value makes the phone button
     * show a toast instead of dialing.
     */
    var userphone = ""

    var lineproAdapter: LineproAdapter? = null
    /**
     * Timeline list shared with lineproAdapter. sendmess inserts at index 0, so the newest entry
     * is shown first.
     */
    var logall = mutableListOf<ClientBean.ActLog_>()
    /**
     * Menu labels. showDiaLog matches the picked text against these exact strings, so a label
     * changed here needs the same change in its when branch.
     */
    var listnoup = mutableListOf("分配订单", "拒绝订单", "完结订单")
    var listup = mutableListOf("修改师傅")
    override fun initLayout(): Int {
        return R.layout.activity_wx_mange_detail
    }

    override fun initView() {
        back.setOnClickListener(this)
        tv_righttitle.setOnClickListener(this)
        sweep_callphone.setOnClickListener(this)
        mange_send.setOnClickListener(this)
        tv_title.text = "维修订单"


    }

    /**
     * Runs after initView has wired the clicks. It reads the order id and starts the only load of
     * the order.
     */
    override fun initData() {
        orderid = intent.getIntExtra("orderid", -1).toString()
        getdata()
    }

    /**
     * Fetches the order and fills the whole screen from the result in a single callback. result
     * may be null, which is why most reads use safe calls.
     */
    fun getdata() {
        RequestUtils.getmanwxdetail(this, object : MyObserver<WxManBean>(this) {
            override fun onSuccess(result: WxManBean?) {
                Glide.with(this@WxMangeDetailActivity)
                    .load(result?.house_cover)
                    .placeholder(R.drawable.image_loader)
                    .into(manwx_homeimg)
                manwx_hometitle.text = result?.house_info_all

                // stage drives the status text. Stages 0 and 1 set the menu text and load takers.
                // Stage 2 shows the finish time and the finished section. Any other value,
                // including a null result, is treated as refused and shows the follow text.
                when (result?.stage) {
                    0 -> {
                        manwx_hometype.text = "待分配"
                        tv_righttitle.text = "更多"
                        ismore = false
                        getwxtaker()
                    }
                    1 -> {
                        manwx_hometype.text = "待上门"
                        tv_righttitle.text = "更多"
                        ismore = true
                        getwxtaker()
                    }
                    2 -> {
                        manwx_hometype.text = "已完成"
                        manwx_overtv.text = "完成时间： ${result?.finish_time_s}"
                        man_overlayout.visibility = View.VISIBLE
                    }
                    else -> {
                        manwx_hometype.text = "已拒绝"
                        manwx_overtv.text = "拒绝原因： ${result?.follow}"
                    }
                }
                man_creattime.text = result?.create_time_s
                // An empty or missing expected_time or depict shows "无" rather than a blank field.
                if (TextUtils.isEmpty(result?.expected_time)) {
                    man_timetv.text = "无"
                } else {
                    man_timetv.text = result?.expected_time
                }
                manwx_type.text = result?.repair_type
                if (TextUtils.isEmpty(result?.depict)) {
                    manwx_mess.text = "无"
                } else {
                    manwx_mess.text = result?.depict
                }

                // The taker row stays hidden unless the order came back with a taker name.
                if (!TextUtils.isEmpty(result?.taker_name)) {
                    taker_layout.visibility = View.VISIBLE
                    man_takername.text = result?.taker_name
                }
                // ident picks the badge color and letter. Values other than 0, 1 and 2 leave the
                // badge as the layout defines it.
                when (result?.ident) {
                    0 -> {
                        man_taker.setColor(Color.parseColor("#21C79F"))
                        man_taker.text = "租"
                    }
                    1 -> {
                        man_taker.setColor(Color.parseColor("#FF8275"))
                        man_taker.text = "业"
                    }
                    2 -> {
                        man_taker.setColor(Color.parseColor("#3274FC"))
                        man_taker.text = "管"
                    }
                }

                sweep_name.text = result?.customs_name

                userphone = result?.customs_phone?.toString() ?: ""

                //图片
                val images = result?.image_files
                // The grid adapter gets the full list with videos included, while imglist keeps
                // images only. Grid indices and image indices therefore differ whenever a video
                // comes before images.
                if (images != null && images.size > 0) {

                    for (i in images.indices) {
                        if (images[i].file_type != 3) {
                            imglist.add(images[i])
                        } else if (images[i].file_type == 3) {
                            // A video in the last slot sets no flag, since no image follows it and
                            // the image indices still match the grid indices.
                            if (i == images.size - 1) {

                            } else {
                                havevideo = true
                            }
                        }
                    }
                    val wxdetailPhotoAdapter = wxdetailPhotoAdapter(this@WxMangeDetailActivity, images)
                    manwx_photorv
                        .setLayoutManager(object : GridLayoutManager(this@WxMangeDetailActivity, 3) {
                            override fun canScrollVertically(): Boolean {
                                return false
                            }
                        })
                    manwx_photorv.addItemDecoration(PhotoGridRvUtils.SpacesItemDecoration())
                    manwx_photorv.adapter = wxdetailPhotoAdapter
                    wxdetailPhotoAdapter.setItemClick(object :
                            wxdetailPhotoAdapter.getItemClick {
                        // i is the index in images. A video opens PlayVideoActivity with its URL.
                        // Anything else opens BigImageActivity over imglist, with the position
                        // shifted down by one when havevideo is set.
                        override fun position(i: Int) {
                            if (images[i].file_type == 3) {
                                var intent =
                                        Intent(this@WxMangeDetailActivity, PlayVideoActivity::class.java)
                                intent.putExtra("videourl", images[i].file_url)
                                startActivity(intent)
                            } else {
                                var intent =
                                        Intent(this@WxMangeDetailActivity, BigImageActivity::class.java)
                                intent.putExtra("leasename", "维修工作台")
                                intent.putExtra("images", imglist as Serializable)
                                if (havevideo) {
                                    intent.putExtra("position", i - 1)
                                } else {
                                    intent.putExtra("position", i)
                                }
                                startActivity(intent)
                                // Passing 0, 0 turns off the transition animation into the viewer.
                                overridePendingTransition(0, 0)
                            }
                        }
                    })
                }
//加照片
                val imageAdditionFiles = result?.image_addition_files
                // The added-photo title and grid stay hidden unless added files exist. The mapping
                // and index shift repeat those of the first grid, using imgaddlist and
                // haveaddvideo.
                if (imageAdditionFiles != null && imageAdditionFiles.size > 0) {
                    wx_addphototv.visibility = View.VISIBLE
                    manwx_addphotorv.visibility = View.VISIBLE

                    val wxdetailPhotoAddAdapter =
                            wxdetailPhotoAdapter(this@WxMangeDetailActivity, imageAdditionFiles)

                    manwx_addphotorv
                        .setLayoutManager(object : GridLayoutManager(this@WxMangeDetailActivity, 3) {
                            override fun canScrollVertically(): Boolean {
                                return false
                            }
                        })
                    manwx_addphotorv.addItemDecoration(PhotoGridRvUtils.SpacesItemDecoration())
                    manwx_addphotorv.adapter = wxdetailPhotoAddAdapter
                    //添加照片
                    for (i in imageAdditionFiles.indices) {
                        if (imageAdditionFiles[i].file_type != 3) {
                            imgaddlist.add(imageAdditionFiles[i])
                        } else if (imageAdditionFiles[i].file_type == 3) {
                            if (i == imageAdditionFiles.size - 1) {

                            } else {
                                haveaddvideo = true
                            }
                        }
                    }
                    wxdetailPhotoAddAdapter.setItemClick(object :
                            wxdetailPhotoAdapter.getItemClick {
                        override fun position(i: Int) {
                            if (imageAdditionFiles[i].file_type == 3) {
                                var intent =
                                        Intent(this@WxMangeDetailActivity, PlayVideoActivity::class.java)
                                intent.putExtra("videourl", imageAdditionFiles[i].file_url)
                                startActivity(intent)
                            } else {
                                var intent =
                                        Intent(this@WxMangeDetailActivity, BigImageActivity::class.java)
                                intent.putExtra("leasename", "维修工作台")
                                intent.putExtra("images", imgaddlist as Serializable)
                                if (haveaddvideo) {
                                    intent.putExtra("position", i - 1)
                                } else {
                                    intent.putExtra("position", i)
                                }
                                startActivity(intent)
                                overridePendingTransition(0, 0)
                            }
                        }
                    })
                }
//已完成照片
                if (result?.image_finish_files != null && result?.image_finish_files!!.size > 0) {
                    val wxdetailPhotoOverAdapter =
                            wxdetailPhotoAdapter(this@WxMangeDetailActivity, result!!.image_finish_files)
                    manover_photorv
                        .setLayoutManager(object : GridLayoutManager(this@WxMangeDetailActivity, 3) {
                            override fun canScrollVertically(): Boolean {
                                return false
                            }
                        })
                    manover_photorv.addItemDecoration(PhotoGridRvUtils.SpacesItemDecoration())
                    manover_photorv.adapter = wxdetailPhotoOverAdapter
                    //完成照片
                    for (i in result.image_finish_files.indices) {
                        if (result.image_finish_files[i].file_type != 3) {
                            imglistover.add(result.image_finish_files[i])
                        } else if (result.image_finish_files[i].file_type == 3) {
                            if (i == result.image_finish_files.size - 1) {

                            } else {
                                havevideoover = true
                            }
                        }
                    }
                    wxdetailPhotoOverAdapter.setItemClick(object :
                            wxdetailPhotoAdapter.getItemClick {
                        override fun position(i: Int) {
                            if (result.image_finish_files[i].file_type == 3) {
                                var intent =
                                        Intent(
                                            this@WxMangeDetailActivity,
                                            PlayVideoActivity::class.java
                                        )
                                intent.putExtra("videourl", result.image_finish_files[i].file_url)
                                startActivity(intent)
                            } else {
                                var intent =
                                        Intent(this@WxMangeDetailActivity, BigImageActivity::class.java)
                                intent.putExtra("leasename", "维修工作台")
                                intent.putExtra("images", imglistover as Serializable)
                                if (havevideoover) {
                                    intent.putExtra("position", i - 1)
                                } else {
                                    intent.putExtra("position", i)
                                }
                                startActivity(intent)
                                overridePendingTransition(0, 0)
                            }
                        }

                    })
                }
                man_overmess.text = result?.finish_remark
                // An evaluate above 0 is shown as stars. A value of 0 or less leaves the rating
                // row hidden.
                if (result != null && result.evaluate > 0) {
                    man_gradelayout.visibility = View.VISIBLE
                    man_gradebar.setStar(result.evaluate)
                }
                // The timeline adapter is created only when logs exist. With no logs,
                // lineproAdapter stays null, and notes later added by sendmess are stored in
                // logall but not shown.
                if (result?.logs != null && result?.logs!!.size > 0) {
                    logall.addAll(result.logs)

                    lineproAdapter = LineproAdapter(this@WxMangeDetailActivity, logall!!)
                    man_linerv.layoutManager =
                            object : LinearLayoutManager(context) {
                                override fun canScrollVertically(): Boolean {
                                    return false
                                }
                            }
                    man_linerv.adapter = lineproAdapter
                }
            }

            // Nothing on this screen works without the order, so a failed load shows the error and
            // closes the activity.
            override fun onFailure(e: Throwable?, errorMsg: String?) {
                showToast(errorMsg)
                finish()
            }

        }, orderid
        )
    }

    /**
     * Loads the taker list into takerall. The result arrives asynchronously, so the menu can be
     * opened before it lands and then shows the "未获取到维保人员" toast. A null result or a failure
     * leaves takerall unchanged.
     */
    fun getwxtaker() {
        RequestUtils.gettakername(this, object : BaseObserver<List<WbTakerBean>>() {
            override fun onSuccess(result: List<WbTakerBean>?) {
                if (result != null) {
                    takerall = result
                }
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
            }
        }, "", 0)
    }

    /**
     * Dispatches clicks by comparing the view with the layout's views. The send button posts only
     * when the input is not empty.
     */
    override fun onClick(view: View?) {
        if (view == back) {
            finish()
        } else if (view == tv_righttitle) {
            // Stage 1 offers only changing the taker. Every other stage uses listnoup.
            if (ismore) {
                showDiaLog(listup)
            } else {
                showDiaLog(listnoup)
            }
        } else if (view == sweep_callphone) {
            if (!TextUtils.isEmpty(userphone)) {
                callpop(userphone, "是否拨打联系电话")
            } else {
                showToast("暂无联系方式")
            }
        } else if (view == mange_send) {
            var mess = mange_edit.text.toString()
            if (!TextUtils.isEmpty(mess)) {
                sendmess(mess)
            } else {
                showToast("请输入跟进内容")
            }
        }
    }

    /**
     * Shows the action menu and routes the picked label to a follow-up dialog. Assigning and
     * changing both open TakerDialogFragment and pass the returned string to fentaker. Refusing
     * and finishing open LeaseRevoreFragment and pass the typed text to refuorder or overorder.
     */
    fun showDiaLog(liststring: List<String>) {
        val dialog =
                LeaseMoreDialogFragment(
                    "订单处理",
                    liststring,
                    true
                )
        dialog.show(supportFragmentManager, "moreFragment")

        // The callback is registered after show(), which still works because it fires only on a
        // later user pick.
        dialog.getPassWord(object :
                LeaseMoreDialogFragment.setPassWord {
            override fun passstr(s: String?) {
                if (s != null) {
                    when (s) {
                        "分配订单" -> {
                            if (takerall != null) {
                                val dialog =
                                        TakerDialogFragment(
                                            takerall!!,
                                            "分配订单"
                                        )
                                val ft = supportFragmentManager.beginTransaction()
                                // A fresh transaction is used so the fade applies to this dialog.
                                // show(ft, tag) commits the transaction itself.
                                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE) // 开启一个动画效果
                                dialog.show(ft, "df")
                                dialog.Setshow(object :
                                        TakerDialogFragment.Getshowsuccess {
                                    override fun shows(s: String) {
                                        fentaker(s)
                                    }
                                })
                            } else {
                                showToast("未获取到维保人员")
                            }

                        }
                        "拒绝订单" -> {
                            val dialog =
                                    LeaseRevoreFragment(
                                        "拒绝订单",
                                        "请输入拒绝原因"
                                    )
                            val ft = supportFragmentManager.beginTransaction()
                            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE) // 开启一个动画效果

                            dialog.show(ft, "removelease")

                            dialog.setsuccess(object :
                                    LeaseRevoreFragment.getsuccess {
                                override fun onclicker(smscode: String?) {
                                    refuorder(smscode!!)
                                }

                            })
                        }
                        "完结订单" -> {
                            val dialog =
                                    LeaseRevoreFragment(
                                        "完结订单",
                                        "请输入完结原因"
                                    )
                            val ft = supportFragmentManager.beginTransaction()
                            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE) // 开启一个动画效果
                            dialog.show(ft, "removelease")
                            dialog.setsuccess(object :
                                    LeaseRevoreFragment.getsuccess {
                                override fun onclicker(smscode: String?) {
                                    overorder(smscode!!)
                                }

                            })


                        }
                        "修改师傅" -> {
                            if (takerall != null) {
                                val dialog =
                                        TakerDialogFragment(
                                            takerall!!,
                                            "修改师傅"
                                        )
                                val ft = supportFragmentManager.beginTransaction()
                                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE) // 开启一个动画效果
                                dialog.show(ft, "df")
                                dialog.Setshow(object :
                                        TakerDialogFragment.Getshowsuccess {
                                    override fun shows(s: String) {
                                        fentaker(s)

                                    }
                                })
                            } else {
                                showToast("未获取到维保人员")
                            }

                        }
                    }
                }
            }
        }
        )
    }

    /**
     * Sends the text typed into the finish dialog together with orderid; the parameter named
     * takerid carries that text. On success the activity returns RESULT_OK with an empty intent
     * and closes. On failure it stays open and shows the error.
     */
    fun overorder(takerid: String) {

        RequestUtils.overorder(this, object : MyObserver<Any>(this) {
            override fun onSuccess(result: Any?) {
                showToast("完结成功")
                var intent = Intent()
                setResult(Activity.RESULT_OK, intent)
                finish()

            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                showToast(errorMsg)
            }

        }, orderid, takerid)
    }

    /**
     * Same flow as overorder, but for refusing the order, with the refusal reason passed as
     * takerid.
     */
    fun refuorder(takerid: String) {

        RequestUtils.refuseorder(this, object : MyObserver<Any>(this) {
            override fun onSuccess(result: Any?) {
                showToast("拒绝成功")
                var intent = Intent()
                setResult(Activity.RESULT_OK, intent)
                finish()

            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                showToast(errorMsg)
            }

        }, orderid, takerid)
    }

    /**
     * Assigns or changes the taker using the string returned by TakerDialogFragment. The same
     * request serves both cases, and ismore only decides which toast text is shown.
     */
    fun fentaker(takerid: String) {

        RequestUtils.updatataker(this, object : MyObserver<Any>(this) {
            override fun onSuccess(result: Any?) {
                if (ismore) {
                    showToast("修改成功")
                } else {
                    showToast("分配成功")
                }
                var intent = Intent()
                setResult(Activity.RESULT_OK, intent)
                finish()

            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                showToast(errorMsg)
            }

        }, orderid, takerid)
    }

    /**
     * Posts a follow-up note. Only after the server accepts it does the method add a local
     * timeline entry, stamped with the device clock in the yyyy-MM-dd HH:mm:ss pattern rather than
     * a time from the server.
     */
    fun sendmess(titlemess: String) {
        RequestUtils.manwxaddmess(
                this,
                object : MyObserver<Any>(this@WxMangeDetailActivity) {
                    override fun onSuccess(result: Any?) {
                        val d = Date()
                        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                        val date = sdf.format(d)

                        // Inserting at index 0 and then notifying the whole data set redraws the
                        // list with the new note on top.
                        logall.add(
                            0, ClientBean.ActLog_(
                                "我添加了跟进",
                                titlemess,
                                date
                            )
                        )
                        if (lineproAdapter != null) {
                            lineproAdapter!!.notifyDataSetChanged()
                        }
                        // The input is cleared only on success, so a failed send keeps the text
                        // for another try.
                        mange_edit.text.clear()
                    }

                    override fun onFailure(e: Throwable?, errorMsg: String?) {
                        showToast(errorMsg)
                    }
                },
                orderid,
                titlemess
        )
    }

    /**
     * Asks before dialing. Nothing happens unless Utils.getpermissphone returns true,
     * Utils.isFastClick returns true and the number is not empty. Cancel does nothing, and confirm
     * calls callPhone.
     */
    private fun callpop(phones: String, title: String) {
        //确认后拨打电话
        if (Utils.getpermissphone(this)) {
            if (Utils.isFastClick()) {
                if (!TextUtils.isEmpty(phones)) {
                    val promptDialog = PromptDialog(this)
                    promptDialog.setPromptText(title, phones)
                    promptDialog.setButtonText("取消", "拨打")
                    promptDialog.setOnDialogClickListener(object : PromptDialog.OnDialogClickListener {
                        override fun onConfirm() {
                            callPhone(phones)
                        }

                        override fun onCancel() {

                        }
                    })
                    promptDialog.show()
                }
            }
        }
    }

    /**
     * ACTION_CALL places the call straight away, without the dialer's confirmation screen, so it
     * needs the CALL_PHONE permission at run time. callpop checks this through getpermissphone
     * before calling here.
     */
    fun callPhone(phoneNum: String) {
        var intent = Intent(Intent.ACTION_CALL)
        var data = Uri.parse("tel:$phoneNum")
        intent.data = data
        startActivity(intent)
    }
}
