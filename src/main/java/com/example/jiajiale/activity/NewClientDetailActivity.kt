/*
 * Loads one new-client order by its id, shows the customer, the property and a follow-up log, and
 * draws a three-step progress bar whose filled steps and visible actions depend on the server's
 * status. The screen lets the user call the client or the property manager, change the steward,
 * change the property, confirm intent, or attach voucher photos with a remark. Photos chosen in
 * PictureSelector are kept in zjlistimg and listphoto. Submitting uploads them one by one through
 * getpushimg, gathers the returned ids in zjphoto, and then posts them through pushnewpz. Each
 * successful change sets RESULT_OK and finishes, so the calling screen can tell that the order
 * changed.
 */
package com.example.jiajiale.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.example.jiajiale.R
import com.example.jiajiale.adapter.LeasePhotoAdapter
import com.example.jiajiale.adapter.LineproAdapter
import com.example.jiajiale.adapter.PhotoAllAdapter
import com.example.jiajiale.adapter.Progress3Adapter
import com.example.jiajiale.base.BaseActivity
import com.example.jiajiale.bean.ImageBean
import com.example.jiajiale.bean.LeaseBean
import com.example.jiajiale.bean.NewClientBean
import com.example.jiajiale.bean.PhotoAllBean
import com.example.jiajiale.bean.PrograssBean
import com.example.jiajiale.dialog.LeaseRevoreFragment
import com.example.jiajiale.dialog.LoadProgressDialog
import com.example.jiajiale.dialog.PromptDialog
import com.example.jiajiale.dialog.SerchManageFragment
import com.example.jiajiale.network.RequestUtils
import com.example.jiajiale.network.Utils.BaseObserver
import com.example.jiajiale.network.Utils.MyObserver
import com.example.jiajiale.utils.Const
import com.example.jiajiale.utils.GridSpaceItemDecoration
import com.example.jiajiale.utils.HiddenAnimUtils
import com.example.jiajiale.utils.ImgUtil
import com.example.jiajiale.utils.Utils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.android.synthetic.main.activity_new_client_detail.*

import java.io.File
import java.io.Serializable

class NewClientDetailActivity : BaseActivity(), View.OnClickListener {
    /**
     * Holds the order id as text, converted from the Long extra in initData, and is sent with
     * every request this screen makes.
     */
    var orderid: String = ""
    /**
     * Progress steps are appended in getData and never cleared, so loading the data twice would
     * show the steps twice.
     */
    var list = mutableListOf<PrograssBean>()
    /**
     * Voucher photos waiting to be uploaded, with imgpath holding the compressed file path;
     * PhotoAllAdapter shows this same list, so changes here need a notify call.
     */
    var zjlistimg = mutableListOf<PhotoAllBean>();
    /**
     * Media picked in the gallery, passed back to PictureSelector as the current selection so that
     * reopening the gallery shows what is already chosen.
     */
    var listphoto = mutableListOf<LocalMedia>();
    /**
     * Comma-separated ids of uploaded images, built up by getpushimg and sent by pushnewpz.
     */
    var zjphoto = ""
    var dialog: LoadProgressDialog? = null
    /**
     * Vouchers already on the order, set only for status 2 and shown read-only by showphoto.
     */
    var vouchers_list: List<LeaseBean.VouchersListBean>? = null
    var userphone: String = ""
    var manphone: String = ""
    override fun initView() {
        back.setOnClickListener(this)
        order_letgo.setOnClickListener(this)
        order_addhome.setOnClickListener(this)
        order_oklayout.setOnClickListener(this)
        order_add.setOnClickListener(this)
        newpz_pushtv.setOnClickListener(this)
        order_phone.setOnClickListener(this)
        order_manphone.setOnClickListener(this)
    }

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the activity reaches STARTED; NewHomeActivity's result carries the new homeid and typeid.
     */
    @SuppressLint("InvalidFragmentVersionForActivityResult")
    val relauch =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // If an extra is missing, calling toString on the null value gives the text
                // "null", and that text is what gets sent.
                var homeid = result.data?.getStringExtra("homeid").toString()
                var typeid = result.data?.getStringExtra("typeid").toString()
                updatahome(homeid, typeid);
            }
        }

    override fun initData() {
        tv_title.text = "客户详情"
        // A missing extra falls back to -1, so the requests would then carry "-1" as the order id.
        orderid = intent.getLongExtra("orderid", -1).toString();
        getData()
    }

    fun updatahome(
        homeid: String,
        typeid: String
    ) {
        // On success the order is saved, RESULT_OK is set and the screen closes; on failure it
        // stays open with the server message.
        RequestUtils.updatanewhome(this, object : MyObserver<Any>(this) {
            override fun onSuccess(data: Any?) {
                showToast("楼盘修改成功")
                val intent = Intent()
                setResult(RESULT_OK, intent)
                finish()
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                showToast(errorMsg)
            }

        }, orderid, homeid, typeid)
    }

    fun getData() {
        RequestUtils.newClientDetail(this, object : MyObserver<NewClientBean>(this) {

            override fun onSuccess(result: NewClientBean) {
                result.run {
                    order_username.text = customs_name
                    order_userphone.text = customs_phone
                    userphone = customs_phone
                    // Status 0 fills one step and shows every editing action, 1 fills two and
                    // allows only voucher upload, and 2 fills all three and is read-only; any
                    // other value adds no steps, so the bar stays empty.
                    when (status) {
                        0 -> {
                            list.add(PrograssBean(true, "跟进中"))
                            list.add(PrograssBean(false, "待签约"))
                            list.add(PrograssBean(false, "已完成"))
                            newpz_layout.visibility = View.VISIBLE
                            order_addhome.visibility = View.VISIBLE
                            order_oklayout.visibility = View.VISIBLE
                            order_add.visibility = View.VISIBLE
                            newpz_pushtv.visibility = View.VISIBLE
                            creatphoto()
                        }
                        1 -> {
                            list.add(PrograssBean(true, "跟进中"))
                            list.add(PrograssBean(true, "待签约"))
                            list.add(PrograssBean(false, "已完成"))
                            newpz_layout.visibility = View.VISIBLE
                            order_add.visibility = View.VISIBLE
                            newpz_pushtv.visibility = View.VISIBLE
                            creatphoto()
                        }
                        2 -> {
                            list.add(PrograssBean(true, "跟进中"))
                            list.add(PrograssBean(true, "待签约"))
                            list.add(PrograssBean(true, "已完成"))
                            // With status 2 and no vouchers, the voucher panel stays hidden and
                            // nothing else can be done.
                            if (sign_vouchers_list != null && sign_vouchers_list.size > 0) {
                                newpz_layout.visibility = View.VISIBLE
                                order_add.visibility = View.VISIBLE
                                // The same button that expands the panel is relabelled, since at
                                // this status it only reveals the saved vouchers.
                                order_add.text = "查看凭证"
                                vouchers_list = sign_vouchers_list;
                                showphoto()
                                // The remark field becomes read-only and shows "无" when no
                                // sign-off remark was saved.
                                bankedit_dialog.isEnabled = false
                                if (TextUtils.isEmpty(sign_follow)) {
                                    bankedit_dialog.setText("无");
                                } else {
                                    bankedit_dialog.setText(sign_follow)
                                }
                            }
                        }
                    }
                    order_prorv.layoutManager = LinearLayoutManager(this@NewClientDetailActivity).apply {
                        orientation = LinearLayoutManager.HORIZONTAL
                    }
                    order_prorv.adapter = Progress3Adapter(this@NewClientDetailActivity, list)
                    Glide.with(context).load(real_estate?.location).placeholder(
                        R.drawable.image_loader
                    ).into(order_homeimg)

                    // Example: region "A", name "B", 2 bedrooms, 1 living room, 1 toilet and
                    // built_up 89.6 give "A-B-2室1厅1卫  89㎡", because toInt cuts off the fraction.
                    if (household == null) {
                        order_hometitle.text = "${real_estate.region_name}-${real_estate.name}"
                    } else {
                        order_hometitle.text =
                            "${real_estate.region_name}-${real_estate.name}-${household.bedroom}室${household.living_room}厅${household.toilet}卫  ${household.built_up.toInt()}㎡"
                    }
                    // If real_estate or price is null, the safe calls give null and the text reads
                    // "约null元/㎡".
                    order_price.text =
                        "约" + real_estate?.price?.toInt() + "元/㎡"
                    if (!TextUtils.isEmpty(real_estate?.contact_name))
                        order_man.text = "楼盘管理人: ${real_estate?.contact_name}-${real_estate?.contact_phone}"
                    // Kept empty when no contact phone is given, so the manager-call button shows
                    // "暂无联系方式" instead of dialing.
                    manphone = real_estate?.contact_phone ?: ""
                    logs?.let {
                        if (it.size > 0) {
                            val adapter = LineproAdapter(this@NewClientDetailActivity, it)
                            // Vertical scrolling is turned off so the list lays out all its log
                            // rows inside the page instead of scrolling on its own.
                            val manager = object : LinearLayoutManager(context) {
                                override fun canScrollVertically(): Boolean {
                                    return false
                                }
                            }
                            order_linerv.layoutManager = manager
                            order_linerv.adapter = adapter
                        }
                    }

                }
            }

            // Without details the screen has nothing to show, so a failure closes it.
            override fun onFailure(e: Throwable?, errorMsg: String?) {
                showToast(errorMsg)
                finish()
            }

        }, orderid)
    }

    /**
     * Read-only grid of existing vouchers; tapping one opens BigImageActivity at that index over
     * the whole list, with no transition animation.
     */
    fun showphoto() {
        val adapter = LeasePhotoAdapter(context, vouchers_list)
        newpz_rv.layoutManager = object : GridLayoutManager(context, 3) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        newpz_rv.adapter = adapter
        adapter.setItemClick(object : LeasePhotoAdapter.getItemClick {
            override fun position(pos: Int) {
                startActivity(
                    Intent(
                        context,
                        BigImageActivity::class.java
                    ).apply {
                        this.putExtra("leasename", "照片凭证")
                        this.putExtra("images", vouchers_list as Serializable)
                        this.putExtra(
                            "position",
                            pos
                        )
                    })
                overridePendingTransition(0, 0)
            }
        })
    }

    override fun initLayout(): Int {
        return R.layout.activity_new_client_detail
    }

    override fun onClick(v: View?) {
        when (v) {
            // Nothing happens unless Utils.getpermissphone returns true; the dialog then asks
            // before callPhone dials.
            order_phone -> {//打电话客户
                if (Utils.getpermissphone(this)) {
                    PromptDialog(this).apply {
                        setPromptText("是否拨打客户电话", userphone)
                        setButtonText("取消", "拨打")
                        setOnDialogClickListener(object : PromptDialog.OnDialogClickListener {
                            override fun onConfirm() {
                                callPhone(userphone)
                            }

                            override fun onCancel() {
                            }

                        })
                    }.show()

                }

            }
            order_manphone -> {//打电话管理人
                if (Utils.getpermissphone(this)) {
                    // The check comes after the permission check, so the toast only appears once
                    // that check has passed.
                    if (TextUtils.isEmpty(manphone)) {
                        showToast("暂无联系方式")
                        return
                    }
                    PromptDialog(this).apply {
                        setPromptText("是否拨打管理人电话", manphone)
                        setButtonText("取消", "拨打")
                        setOnDialogClickListener(object : PromptDialog.OnDialogClickListener {
                            override fun onConfirm() {
                                callPhone(manphone)
                            }

                            override fun onCancel() {
                            }

                        })
                    }.show()

                }

            }
            back -> {
                finish()
            }
            order_letgo -> {//修改管家
                // The string handed back by UpdataName is passed to updataman as the manager id;
                // the shows callback is left empty here.
                val fragment = SerchManageFragment("修改管家", false, "", false)
                val transaction = supportFragmentManager.beginTransaction()
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                fragment.show(transaction, "df");
                fragment.Setsuccess(object : SerchManageFragment.Getsuccess {
                    override fun UpdataName(name: String) {
                        updataman(name)
                    }

                    override fun shows(userid: Int, bid: String) {
                    }

                })
            }
            order_addhome -> {//修改楼盘信息
                // isupdata is passed to NewHomeActivity, and its result comes back through relauch
                // to updatahome.
                relauch.launch(
                    Intent(
                        this,
                        NewHomeActivity::class.java
                    ).apply {
                        putExtra("isupdata", true)
                    })
            }
            order_oklayout -> {//确定意向
                // The text typed into this dialog becomes the remark sent by okorder.
                val fragment = LeaseRevoreFragment("确定意向", "请输入说明")
                val transaction = supportFragmentManager.beginTransaction()
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                fragment.show(transaction, "removelease");
                fragment.setsuccess(object : LeaseRevoreFragment.getsuccess {
                    override fun onclicker(string: String) {
                        okorder(string)
                    }

                })
            }
            order_add -> {//展开-凭证
                // unDisplayViewSize measures the panel, and the value at index 1 is the height
                // used by the expand or collapse animation.
                var view = HiddenAnimUtils.unDisplayViewSize(item_otherlayout)
                HiddenAnimUtils.newInstance(
                    this, item_otherlayout,
                    order_oldtv, view[1], false
                ).toggle()
            }
            newpz_pushtv -> {//提交凭证
                when {
                    zjlistimg.size > 0 -> {
                        // One progress dialog is created and reused for later submissions.
                        if (dialog == null) {
                            dialog = LoadProgressDialog(
                                this,
                                "提交中..."
                            ).apply { show() }
                        } else {
                            dialog?.show()
                        }
                        // Resetting both values lets a retry after a failed upload start again
                        // from the first photo with no stale ids.
                        zjphoto = ""
                        zjnumber = 0
                        getpushimg();
                    }
                    else -> {
                        showToast("请选择凭证照片");
                    }
                }
            }
        }
    }

    var zjnumber = 0
    /**
     * Uploads run one after another: each success adds the returned id and a comma, then calls
     * this method again for the next index, and after the last photo it calls pushnewpz. Example:
     * ids 11 and 12 give "11,12," and then "11,12". Any failure ends the chain and closes the
     * dialog.
     */
    fun getpushimg() {
        var path = zjlistimg[zjnumber].imgpath
        if (path.contains("content://")) {//content:// 地址需转换为文件路径
            path = ImgUtil.getFilePathByUri_BELOWAPI11(Uri.parse(path), this)
        }
        var file = File(path)
        RequestUtils.uploadimg(this, file, object : BaseObserver<ImageBean>() {
            override fun onSuccess(result: ImageBean?) {
                zjphoto += "${result?.id},"
                zjnumber++;
                if (zjnumber < zjlistimg.size) {
                    getpushimg();
                } else {
                    // Drops the trailing comma; the string is never empty here because at least
                    // one upload has succeeded.
                    zjphoto = zjphoto.substring(0, zjphoto.length - 1)
                    pushnewpz();
                }
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                dialog?.dismiss()
                showToast(errorMsg)
            }

        })
    }

    /**
     * Sends the remark text together with the uploaded image ids; only success closes the screen,
     * so after a failure the user can submit again.
     */
    fun pushnewpz() {
        RequestUtils.pushnewpzimg(this, object : BaseObserver<Any>() {
            override fun onSuccess(data: Any?) {
                showToast("添加凭证成功")
                dialog?.dismiss()
                val intent = Intent()
                setResult(RESULT_OK, intent)
                finish()
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                showToast(errorMsg)
                dialog?.dismiss()
            }

        }, orderid, bankedit_dialog.text.toString(), zjphoto)
    }

    var adapter: PhotoAllAdapter? = null
    /**
     * Editable voucher grid for statuses 0 and 1, backed by zjlistimg and laid out three per row
     * with no vertical scrolling.
     */
    fun creatphoto() {
        adapter = PhotoAllAdapter(this, zjlistimg);
        newpz_rv.layoutManager = object : GridLayoutManager(this, 3) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        newpz_rv.addItemDecoration(GridSpaceItemDecoration(3, 20, 0))
        newpz_rv.adapter = adapter
        adapter?.setAddPhoot(object : PhotoAllAdapter.getAddphoto {
            override fun addsrc() {
                // Request code 1000 must match the branch in onActivityResult that reads the
                // picked images.
                pickFromFile(listphoto, 1000);
            }

            // The matching LocalMedia is found by comparing its compressPath with the tile's
            // imgpath and then removed, so the next gallery visit no longer preselects the deleted
            // photo.
            override fun detele(pos: Int) {
                for (index in listphoto.indices) {
                    if (listphoto[index].compressPath.equals(zjlistimg[pos].imgpath)) {
                        listphoto.removeAt(index);
                        break;
                    }
                }
                zjlistimg.removeAt(pos)
                adapter?.notifyDataSetChanged();
            }

            override fun lookbig(pos: Int) {
                startActivity(
                    Intent(
                        this@NewClientDetailActivity,
                        BigImageActivity::class.java
                    ).apply {
                        this.putExtra("leasename", "照片预览")
                        this.putExtra("images", zjlistimg as Serializable)
                        this.putExtra(
                            "position",
                            pos
                        )
                    })
                overridePendingTransition(0, 0)
            }
        })
    }

    /**
     * Opens a multi-select image gallery with up to 9 images and the camera allowed; images are
     * compressed into Const.getImgPath() and the current picks are preselected. The result comes
     * back to onActivityResult with reqscode.
     */
    private fun pickFromFile(listner: List<LocalMedia>, reqscode: Int) {
        PictureSelector.create(this)
            .openGallery(PictureConfig.TYPE_IMAGE)
            .imageSpanCount(4)
            .maxSelectNum(9)
            .selectionMode(PictureConfig.MULTIPLE)
            .isSingleDirectReturn(true)
            .previewImage(true)
            .isCamera(true)
            .imageFormat(".JPEG")
            .isZoomAnim(true)
            .setOutputCameraPath(Const.getImgPath())
            .enableCrop(false)
            .compress(true)
            .selectionMedia(listner)
            .compressSavePath(Const.getImgPath())
            .freeStyleCropEnabled(true)
            .showCropGrid(true)
            .forResult(reqscode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            resultCode == RESULT_OK && data != null -> {
                when (requestCode) {
                    1000 -> {
                        // The picker returns the whole selection, preselected items included, so
                        // earlier picks are cleared first. Every entry with a non-empty imgpath is
                        // dropped, and entries with an empty path are kept. Example: 2 earlier
                        // picks plus 1 new one return 3 items, so the list holds 3, not 5.
                        listphoto.clear()
                        val iterator = zjlistimg.iterator()
                        while (iterator.hasNext()) {
                            if (!TextUtils.isEmpty(iterator.next().imgpath)) {
                                iterator.remove()
                            }
                        }
                        val selectList = PictureSelector.obtainMultipleResult(data)
                        listphoto.addAll(selectList);
                        for (index in selectList.indices) {
                            zjlistimg.add(PhotoAllBean("", "", selectList[index].compressPath))
                        }
                        adapter?.notifyDataSetChanged()
                        // After choosing photos the voucher panel is toggled with the flag set to
                        // true, while the button path passes false.
                        var view =
                            HiddenAnimUtils.unDisplayViewSize(item_otherlayout)
                        HiddenAnimUtils.newInstance(
                            this, item_otherlayout,
                            order_oldtv, view[1], true
                        ).toggle()
                    }

                }
            }
        }
    }

    fun okorder(remark: String) {//确定意向
        // Confirms intent on the order with the given remark; success reports RESULT_OK and closes
        // the screen.
        RequestUtils.commitorder(this, object : MyObserver<Any>(this) {
            override fun onSuccess(data: Any?) {
                showToast("意向确定成功")
                val intent = Intent()
                setResult(RESULT_OK, intent)
                finish()
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                showToast(errorMsg)
            }

        }, orderid, remark)
    }

    fun updataman(manid: String) {
        // Assigns the steward chosen in SerchManageFragment; success reports RESULT_OK and closes,
        // failure only shows the message.
        RequestUtils.newupdataman(this, object : MyObserver<Any>(this) {
            override fun onSuccess(result: Any?) {
                showToast("管家修改成功")
                val intent = Intent()
                setResult(RESULT_OK, intent)
                finish()
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                showToast(errorMsg)
            }

        }, orderid, manid)
    }

    /**
     * ACTION_CALL dials at once and needs the CALL_PHONE permission; both callers reach this only
     * after Utils.getpermissphone returns true.
     */
    fun callPhone(phoneNum: String) {
        val intent = Intent(Intent.ACTION_CALL)
        intent.data = Uri.parse("tel:$phoneNum")
        startActivity(intent)
    }
}
