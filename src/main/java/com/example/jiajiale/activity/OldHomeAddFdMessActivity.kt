/*
 * Collects a landlord's details (name, sex, phone, document type and number, region, address, two
 * photo grids and notes) and either hands them on or saves an edit. When the `isupdata` extra is
 * false, `setdata` packs the form into `userbean` and launches `EnteringOldHomeActivity`,
 * finishing with RESULT_OK when that screen returns OK. When it is true, `initData` prefills from
 * the passed `OldHomeDetailManBean`, and saving runs a strictly sequential chain: `pushzjimg` for
 * the document photos, then `getpushcq` for the property photos, then `updatamess`. The chain
 * shares the cursors `zjnumber`/`cqnumber` and the accumulators `postimg`/`cqphoto`, which the
 * save click resets before it starts. Each grid's list of `PhotoAllBean` entries is paired with a
 * `LocalMedia` list, which preselects earlier picks when the picker reopens.
 */
package com.example.jiajiale.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.jiajiale.R
import com.example.jiajiale.adapter.PhotoAllAdapter
import com.example.jiajiale.base.BaseActivity
import com.example.jiajiale.bean.FdUserBean
import com.example.jiajiale.bean.ImageBean
import com.example.jiajiale.bean.OldHomeDetailManBean
import com.example.jiajiale.bean.PhotoAllBean
import com.example.jiajiale.dialog.LoadProgressDialog
import com.example.jiajiale.network.RequestUtils
import com.example.jiajiale.network.Utils.BaseObserver
import com.example.jiajiale.network.Utils.MyObserver
import com.example.jiajiale.utils.Const
import com.example.jiajiale.utils.GridSpaceItemDecoration
import com.example.jiajiale.utils.IDCard
import com.example.jiajiale.utils.ImgUtil
import com.example.jiajiale.utils.UpperCaseTransform
import com.example.jiajiale.utils.Utils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import java.io.Serializable

class OldHomeAddFdMessActivity : BaseActivity(), View.OnClickListener {

    /**
     * Starts as "男" and is toggled only by the two sex rows; it is stored in `userbean.sex` in
     * create mode and sent as-is by `updatamess`.
     */
    var usersex = "男"
    /**
     * The order here matches the code_type strings "0".."3" handled in `initData` and the
     * `papertype` values 0..3 set in `checkcardtype`, so all three must change together.
     */
    var codelist: MutableList<String> = mutableListOf("居民身份证", "护照", "台胞证", "港澳通行证")
    /**
     * Options for the property-relationship picker; the chosen label text is sent verbatim as the
     * relationship, with no mapping to a code.
     */
    var cqlist: MutableList<String> = mutableListOf("本人", "亲属", "共同产权人", "代理", "其他")
    var data_return = ""
    /**
     * Registered as a property initializer so it exists before the activity starts. On RESULT_OK
     * the region string returned by `StateListActivity` replaces the placeholder and is shown in
     * the dark text colour.
     */
    val relauch =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                data_return = result.data?.getStringExtra("data_return").toString()
                findViewById<TextView>(R.id.client_state).setTextColor(Color.parseColor("#333333"))
                findViewById<TextView>(R.id.client_state).text = data_return
            }
        }
    override fun initLayout(): Int {
        return R.layout.activity_add_oldfd_mess
    }

    /**
     * Every clickable row registers this activity as its listener, so all taps go through
     * `onClick`, which dispatches by comparing view identity.
     */
    override fun initView() {

        findViewById<LinearLayout>(R.id.back).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_title).text = "房东信息"
        findViewById<LinearLayout>(R.id.man_layout).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.woman_layout).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.client_cardlayout).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.client_statelayout).setOnClickListener(this)
        findViewById<TextView>(R.id.addclient_next).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.client_typelayout).setOnClickListener(this)
        // A transformation method changes only what is displayed, not what `text` returns, which
        // is why every read of this field calls `uppercase()` explicitly.
        findViewById<EditText>(R.id.client_cardcode).transformationMethod = UpperCaseTransform()
    }

    /**
     * Chooses between the two save paths in `onClick`: forwarding to `EnteringOldHomeActivity`, or
     * uploading and updating directly.
     */
    var isupdata = false
    /**
     * The record being edited; besides prefilling the form, its `id` is what `updatamess` sends to
     * identify the landlord.
     */
    var alldata: OldHomeDetailManBean? = null

    /**
     * In edit mode it fills every field from the passed record. `creatphoto` runs in both modes so
     * that the grids and their callbacks always exist.
     */
    override fun initData() {

        isupdata = intent.getBooleanExtra("isupdata", false)
        if (isupdata) {
            findViewById<TextView>(R.id.tv_title).text = "修改房东信息"
            findViewById<TextView>(R.id.addclient_next).text = "保存"
            alldata = getIntent().getSerializableExtra("resultdata") as OldHomeDetailManBean?
            findViewById<EditText>(R.id.client_name).setText(alldata?.landlord?.name)
            // Any value other than "男", including a missing landlord, selects the second sex icon.
            if (alldata?.landlord?.sex.equals("男")) {
                findViewById<ImageView>(R.id.man_ic).setImageResource(R.drawable.check_sexpre)
                findViewById<ImageView>(R.id.woman_ic).setImageResource(R.drawable.check_sexnor)
            } else {
                findViewById<ImageView>(R.id.woman_ic).setImageResource(R.drawable.check_sexpre)
                findViewById<ImageView>(R.id.man_ic).setImageResource(R.drawable.check_sexnor)
            }
            // Copies the stored sex so that a save without touching the sex rows sends back the
            // same value.
            usersex = alldata?.landlord?.sex.toString()
            findViewById<EditText>(R.id.client_phone).setText(alldata?.landlord?.phone)
            findViewById<TextView>(R.id.client_type).text = alldata?.property
            findViewById<TextView>(R.id.client_type).setTextColor(Color.parseColor("#333333"))
            findViewById<TextView>(R.id.client_card).setTextColor(Color.parseColor("#333333"))
            // A code_type outside "0".."3" leaves the label at its layout text, which
            // `checkcardtype` later maps to 0.
            when (alldata?.landlord?.code_type) {
                "0" -> {
                    findViewById<TextView>(R.id.client_card).text = "居民身份证"
                }
                "1" -> {
                    findViewById<TextView>(R.id.client_card).text = "护照"
                }
                "2" -> {
                    findViewById<TextView>(R.id.client_card).text = "台胞证"
                }
                "3" -> {
                    findViewById<TextView>(R.id.client_card).text = "港澳通行证"
                }
            }
            findViewById<EditText>(R.id.client_cardcode).setText(alldata?.landlord?.code_num)
            // Only a non-empty region replaces the placeholder, so an empty region keeps "请选择" and
            // `checkcardtype` leaves `userbean.state` untouched.
            if (alldata?.landlord?.region != null && !TextUtils.isEmpty(alldata?.landlord?.region)) {
                findViewById<TextView>(R.id.client_state).setTextColor(Color.parseColor("#333333"))
                findViewById<TextView>(R.id.client_state).text = alldata?.landlord?.region
            }
            findViewById<EditText>(R.id.client_address).setText(alldata?.landlord?.address)

            // Existing server photos become entries built from their id and url with an empty
            // third argument. `listphoto` is not filled here, so the picker does not preselect
            // them.
            if (alldata?.landlord?.person_images_list != null) {
                for (i in 0 until alldata?.landlord?.person_images_list?.size!!) {
                    zjlistimg.add(
                        PhotoAllBean(
                            alldata?.landlord?.person_images_list?.get(i)?.id.toString(),
                            alldata?.landlord?.person_images_list?.get(i)?.file_url, ""
                        )
                    )
                }
            }
            // Same conversion for the property photos, feeding `cqlistimg` and therefore the
            // second grid.
            if (alldata?.property_list != null && alldata?.property_list?.size!! > 0) {
                for (i in 0 until alldata?.property_list?.size!!) {
                    cqlistimg.add(
                        PhotoAllBean(
                            alldata?.property_list?.get(i)?.id.toString(),
                            alldata?.property_list?.get(i)?.file_url, ""
                        )
                    )
                }
            }
            findViewById<EditText>(R.id.sign_billmess_edit).setText(alldata?.notes)
        }
        creatphoto()
    }

    var adapter: PhotoAllAdapter? = null
    var cqadapter: PhotoAllAdapter? = null
    /**
     * Builds two grids with the same setup. Each adapter callback works on its own pair of lists:
     * add opens the picker with request code 1000 or 2000, delete removes the grid entry and its
     * matching `LocalMedia`, and tapping opens a full-screen preview.
     */
    fun creatphoto() {
        adapter = PhotoAllAdapter(this, zjlistimg)
        // Vertical scrolling is turned off so the three-column grid does not scroll inside the
        // page.
        findViewById<RecyclerView>(R.id.client_rv).layoutManager =
            object : GridLayoutManager(this, 3) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
        findViewById<RecyclerView>(R.id.client_rv).addItemDecoration(
            GridSpaceItemDecoration(
                3,
                20,
                0
            )
        )
        findViewById<RecyclerView>(R.id.client_rv).adapter = adapter
        adapter?.setAddPhoot(object : PhotoAllAdapter.getAddphoto {
            override fun addsrc() {
                // Request code 1000 routes the picker result to the document-photo branch of
                // `onActivityResult`.
                pickFromFile(listphoto, 1000)
            }

            override fun detele(pos: Int) {

                // Matches by compressed path. A server photo has no `LocalMedia` counterpart, so
                // only its grid entry is removed.
                for (i in listphoto.indices) {
                    if (listphoto[i].compressPath == zjlistimg[pos].imgpath) {
                        listphoto.removeAt(i)
                        break
                    }
                }
                zjlistimg.removeAt(pos)
                adapter?.notifyDataSetChanged()
            }

            override fun lookbig(pos: Int) {
                val bigintent =
                    Intent(this@OldHomeAddFdMessActivity, BigImageActivity::class.java)
                bigintent.putExtra("leasename", "照片预览")
                // Hands the preview screen the current list itself, cast to Serializable, together
                // with the tapped index.
                bigintent.putExtra("images", zjlistimg as Serializable)
                bigintent.putExtra("position", pos)
                startActivity(bigintent)
                // Passing 0 and 0 disables the enter and exit animations for the preview.
                overridePendingTransition(
                    0, 0
                )
            }

        })

        cqadapter = PhotoAllAdapter(this, cqlistimg)
        findViewById<RecyclerView>(R.id.fdcq_rv).layoutManager =
            object : GridLayoutManager(this, 3) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
        findViewById<RecyclerView>(R.id.fdcq_rv).addItemDecoration(
            GridSpaceItemDecoration(
                3,
                20,
                0
            )
        )
        findViewById<RecyclerView>(R.id.fdcq_rv).adapter = cqadapter
        cqadapter?.setAddPhoot(object : PhotoAllAdapter.getAddphoto {
            override fun addsrc() {
                // Request code 2000 routes the result to the property-photo branch of
                // `onActivityResult`.
                pickFromFile(cqlistphoto, 2000)
            }

            override fun detele(pos: Int) {
                // Same pairing rule as the document grid: drop the matching picked media first,
                // then the grid entry at `pos`.
                for (i in cqlistphoto.indices) {
                    if (cqlistphoto[i].compressPath == cqlistimg[pos].imgpath) {
                        cqlistphoto.removeAt(i)
                        break
                    }
                }
                cqlistimg.removeAt(pos)
                cqadapter?.notifyDataSetChanged()
            }

            override fun lookbig(pos: Int) {
                val bigintent =
                    Intent(this@OldHomeAddFdMessActivity, BigImageActivity::class.java)
                bigintent.putExtra("leasename", "照片预览")
                bigintent.putExtra("images", cqlistimg as Serializable)
                bigintent.putExtra("position", pos)
                startActivity(bigintent)
                overridePendingTransition(
                    0, 0
                )
            }

        })
    }

    /**
     * These hold the current picker selections so that reopening the picker preselects them. Each
     * result replaces them wholesale.
     */
    var listphoto: MutableList<LocalMedia> = mutableListOf()
    var cqlistphoto: MutableList<LocalMedia> = mutableListOf()

    /**
     * Opens the gallery for up to 9 compressed images, with a camera option, preselecting
     * `listner`; the selection comes back through `onActivityResult` under `code`.
     */
    private fun pickFromFile(listner: List<LocalMedia>, code: Int) {
        PictureSelector.create(this)
            .openGallery(1)// 只选图片
            .imageSpanCount(4)// 每行显示个数 int
            .maxSelectNum(9)// 最大图片选择数量 int
            .selectionMode(2)// 多选
            .isSingleDirectReturn(true)// 单选模式下是否直接返回
            .previewImage(true)// 是否可预览图片 true or false
            .isCamera(true)// 是否显示拍照按钮 true or false
            .imageFormat(".JPEG")// 拍照保存图片格式后缀
            .isZoomAnim(true)// 图片列表点击 缩放效果
            .setOutputCameraPath(Const.getImgPath())// 自定义拍照保存路径 String
            .enableCrop(false)// 是否裁剪 true or false
            .compress(true)// 是否压缩 true or false
            .selectionMedia(listner)
            .compressSavePath(Const.getImgPath())
            .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
            .showCropGrid(true)// 是否显示裁剪矩形网格 true or false
            .forResult(code);//结果回调onActivityResult code
    }

    /**
     * For codes 1000 and 2000 it removes every entry with a non-empty `imgpath` (earlier local
     * picks) and keeps server entries, then appends the new compressed paths. Because earlier
     * picks were preselected, the result replaces them instead of duplicating them. For example, 2
     * server photos plus 3 picks, reopened with 1 more chosen, gives 2 + 4 = 6 entries.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null && requestCode == 1000) {
            listphoto.clear()
            var iterator = zjlistimg.iterator()
            while (iterator.hasNext()) {
                if (!TextUtils.isEmpty(iterator.next().imgpath)) {
                    iterator.remove()
                }
            }

            var selectList: MutableList<LocalMedia> = PictureSelector.obtainMultipleResult(data)
            listphoto.addAll(selectList)
            // 取压缩后的路径
            for (i in selectList.indices) {
                zjlistimg.add(PhotoAllBean("", "", selectList[i].compressPath))
            }
            adapter?.notifyDataSetChanged()
        } else if (resultCode == Activity.RESULT_OK && data != null && requestCode == 2000) {
            // Same replacement logic as above, applied to the property-photo lists.
            cqlistphoto.clear()
            var iterator = cqlistimg.iterator()
            while (iterator.hasNext()) {
                if (!TextUtils.isEmpty(iterator.next().imgpath)) {
                    iterator.remove()
                }
            }
            var selectList: MutableList<LocalMedia> = PictureSelector.obtainMultipleResult(data)
            cqlistphoto.addAll(selectList)
            // 取压缩后的路径
            for (i in selectList.indices) {
                cqlistimg.add(PhotoAllBean("", "", selectList[i].compressPath))
            }
            cqadapter?.notifyDataSetChanged()
        } else if (resultCode == Activity.RESULT_OK && requestCode == 4000) {
            setResult(Activity.RESULT_OK, Intent())
            finish()
        }

    }

    /**
     * Finds each view again on every click and compares it by reference with the tapped view.
     */
    override fun onClick(p0: View?) {
        if (p0 == findViewById<LinearLayout>(R.id.back)) {
            finish()
        } else if (p0 == findViewById<LinearLayout>(R.id.man_layout)) {
            usersex = "男"
            findViewById<ImageView>(R.id.man_ic).setImageResource(R.drawable.check_sexpre)
            findViewById<ImageView>(R.id.woman_ic).setImageResource(R.drawable.check_sexnor)
        } else if (p0 == findViewById<LinearLayout>(R.id.woman_layout)) {
            usersex = "女"
            findViewById<ImageView>(R.id.woman_ic).setImageResource(R.drawable.check_sexpre)
            findViewById<ImageView>(R.id.man_ic).setImageResource(R.drawable.check_sexnor)
        } else if (p0 == findViewById<RelativeLayout>(R.id.client_cardlayout)) {
            //选择证件
            Utils.settitle(
                findViewById<TextView>(R.id.client_card),
                "证件类型",
                codelist,
                this,
                ""
            )
        } else if (p0 == findViewById<RelativeLayout>(R.id.client_typelayout)) {
            //选择产权人
            Utils.settitle(
                findViewById<TextView>(R.id.client_type),
                "产权关系",
                cqlist,
                this,
                ""
            )
        } else if (p0 == findViewById<RelativeLayout>(R.id.client_statelayout)) {
            // The region comes back asynchronously through `relauch`, not through
            // `onActivityResult`.
            val intent = Intent(this, StateListActivity::class.java)
            relauch.launch(intent)
        } else if (p0 == findViewById<TextView>(R.id.addclient_next)) {
            // Checks run in order and stop at the first failure: required name, phone and
            // relationship, then the phone format, then the document number, which is checked only
            // when one was entered.
            if (TextUtils.isEmpty(findViewById<EditText>(R.id.client_name).text.toString())
                || TextUtils.isEmpty(findViewById<EditText>(R.id.client_phone).text.toString())
                || findViewById<TextView>(R.id.client_type).text.toString() == "请选择"
            ) {
                showToast("必填信息不完整")
                return
            } else if (!Utils.isPhoneNumber(findViewById<EditText>(R.id.client_phone).text.toString())) {
                showToast("请检查手机号码")
                return
            } else if (!TextUtils.isEmpty(findViewById<EditText>(R.id.client_cardcode).text.toString()) && !IDCard.IDCardValidate(
                    findViewById<EditText>(R.id.client_cardcode).text.toString().uppercase()
                )
            ) {
                showToast("请检查身份证是否有误")
                return
            }
            // Create mode forwards the form without uploading. Edit mode uploads the photos and
            // updates here.
            if (!isupdata) {
                setdata()
            } else {
                //修改直接提交
                zjnumber = 0
                // Resetting the cursors and id strings means a save retried after a failed upload
                // starts from the first photo, instead of appending to ids left over from the
                // failed run.
                cqnumber = 0
                cqphoto = ""
                postimg = ""
                // A single dialog is reused across saves; every end of the upload chain, whether
                // success or failure, dismisses it.
                if (dialog == null) {
                    dialog = LoadProgressDialog(this, "提交中...")
                    dialog?.show()
                } else {
                    dialog?.show()
                }
                // The entry point depends on which lists have entries, so `pushzjimg` and
                // `getpushcq` are only ever started with index 0 valid.
                if (this.zjlistimg.size > 0) {
                    //有证件照
                    pushzjimg()
                } else if (this.cqlistimg.size > 0) {
                    //有产权照
                    getpushcq()
                } else {
                    //没有证件照，产权照
                    updatamess()
                }
            }
        }
    }

    var dialog: LoadProgressDialog? = null

    /**
     * Index of the next document photo to process; it advances by one per entry, whether the entry
     * is sent by code or uploaded.
     */
    var zjnumber = 0

    /**
     * Comma-joined ids of the document photos, in grid order. For example, codes 12 and 15
     * followed by an upload returning 40 gives "12,15,40,", which is trimmed to "12,15,40".
     */
    var postimg = ""
    /**
     * Walks `zjlistimg` one entry at a time. An entry with an empty `imgpath` adds its `code` and
     * recurses straight away; a local file is uploaded and the recursion continues in `onSuccess`,
     * so uploads never overlap. It requires `zjnumber` to be a valid index.
     */
    fun pushzjimg() {
        if (TextUtils.isEmpty(zjlistimg[zjnumber].imgpath)) {
            postimg += "${zjlistimg[zjnumber].code},"
            zjnumber++
            if (zjnumber < zjlistimg.size) {
                pushzjimg()
            } else {
                // Runs only after at least one id was appended, so there is always a trailing
                // comma to cut.
                postimg = postimg.substring(0, postimg.length - 1)
                if (this.cqlistimg.size > 0) {
                    //有产权照
                    getpushcq()
                } else {
                    //没有产权照
                    updatamess()
                }
            }
        } else {
            var fileimg = zjlistimg[zjnumber].imgpath
            // Picked items may be content URIs, which are turned into a file path before building
            // the `File` to upload.
            if (fileimg.contains("content://")) {
                fileimg = ImgUtil.getFilePathByUri_BELOWAPI11(Uri.parse(fileimg), this)
            }
            val file = File(fileimg)
            RequestUtils.uploadimg(this, file, object : BaseObserver<ImageBean>() {
                override fun onSuccess(result: ImageBean) {
                    postimg += "${result.id},"
                    zjnumber++
                    if (zjnumber < zjlistimg.size) {
                        pushzjimg()
                    } else {
                        postimg = postimg.substring(0, postimg.length - 1)
                        if (cqlistimg.size > 0) {
                            //有产权照
                            getpushcq()
                        } else {
                            //没有产权照
                            updatamess()
                        }
                    }
                }

                // A failure stops the chain with nothing sent to `updatamess`; the partial ids
                // stay until the next save resets them.
                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    dialog?.dismiss()
                    showToast(errorMsg)
                }

            })
        }
    }

    /**
     * Index into `cqlistimg`, following the same rules as `zjnumber`.
     */
    var cqnumber = 0

    /**
     * Comma-joined property photo ids, built and trimmed the same way as `postimg`. It stays empty
     * when there are no property photos.
     */
    var cqphoto = ""

    /**
     * Mirrors `pushzjimg` for the property photos, but every successful path ends in `updatamess`,
     * since this is the last upload stage.
     */
    private fun getpushcq() {
        if (TextUtils.isEmpty(cqlistimg[cqnumber].imgpath)) {
            //code
            cqphoto += "${cqlistimg[cqnumber].code},"
            cqnumber++
            if (cqnumber < cqlistimg.size) {
                getpushcq()
            } else {
                cqphoto = cqphoto.substring(0, cqphoto.length - 1)
                //房东产权照提交完成
                updatamess()
            }
        } else {
            var cqimg = cqlistimg[cqnumber].imgpath
            if (cqimg.contains("content://")) {
                cqimg = ImgUtil.getFilePathByUri_BELOWAPI11(Uri.parse(cqimg), this)
            }
            val file = File(cqimg)
            RequestUtils.uploadimg(this, file, object : BaseObserver<ImageBean>() {
                override fun onSuccess(bean: ImageBean?) {
                    cqphoto += "${bean?.id},"
                    cqnumber++
                    if (cqnumber < cqlistimg.size) {
                        getpushcq()
                    } else {
                        cqphoto = cqphoto.substring(0, cqphoto.length - 1)
                        //房东产权照提交完成
                        updatamess()
                    }
                }

                // Ends the save without updating, so the user can tap save again to retry from the
                // beginning.
                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    dialog?.dismiss()
                    showToast(errorMsg)
                }

            })
        }
    }

    /**
     * In create mode it carries the whole form to the next screen. In edit mode only `papertype`
     * and `state`, set by `checkcardtype`, are read from it.
     */
    var userbean = FdUserBean()

    /**
     * Backing lists of the two adapters. They are changed in place and followed by
     * `notifyDataSetChanged`, so the adapters must keep these same instances.
     */
    var zjlistimg: MutableList<PhotoAllBean> = mutableListOf()
    var cqlistimg: MutableList<PhotoAllBean> = mutableListOf()

    /**
     * Create mode does no uploads: the photo lists go over as they are, mixing any server entries
     * and local paths, for `EnteringOldHomeActivity` to handle.
     */
    fun setdata() {

        userbean.username = findViewById<EditText>(R.id.client_name).text.toString()
        userbean.sex = usersex
        userbean.phone = findViewById<EditText>(R.id.client_phone).text.toString()
        userbean.cqtype = findViewById<TextView>(R.id.client_type).text.toString()
        checkcardtype()
        userbean.papercode = findViewById<EditText>(R.id.client_cardcode).text.toString().uppercase()
        userbean.address = findViewById<EditText>(R.id.client_address).text.toString()
        userbean.peopleimg = zjlistimg
        userbean.cqlistimg = cqlistimg
        userbean.remark = findViewById<EditText>(R.id.sign_billmess_edit).text.toString()

        val intent = Intent(this, EnteringOldHomeActivity::class.java)
        intent.putExtra(
            "usermess",
            userbean
        )
        relauchintent.launch(intent)
    }

    /**
     * When the next screen reports success, this screen passes RESULT_OK back to its own caller
     * and closes, so both screens close together.
     */
    val relauchintent =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                setResult(Activity.RESULT_OK, Intent())
                finish()
            }
        }


    /**
     * Maps the document label back to 0..3, and any other text to 0. The region is copied only
     * when it is not the placeholder, so otherwise the bean keeps its previous `state`.
     */
    private fun checkcardtype() {
        if (findViewById<TextView>(R.id.client_card).text.toString() == "居民身份证") {
            userbean.papertype = 0
        } else if (findViewById<TextView>(R.id.client_card).text.toString() == "护照") {
            userbean.papertype = 1
        } else if (findViewById<TextView>(R.id.client_card).text.toString() == "台胞证") {
            userbean.papertype = 2
        } else if (findViewById<TextView>(R.id.client_card).text.toString() == "港澳通行证") {
            userbean.papertype = 3
        } else {
            userbean.papertype = 0
        }

        if (findViewById<TextView>(R.id.client_state).text.toString() != "请选择") {
            userbean.state = findViewById<TextView>(R.id.client_state).text.toString()
        }
    }

    /**
     * Calls `checkcardtype` first so that `papertype` is set before the non-null assertion in the
     * argument list. It sends the current form, the id strings (empty when a grid has no photos)
     * and the record id, and on success closes this screen with RESULT_OK.
     */
    fun updatamess() {
        checkcardtype()
        RequestUtils.oldfdupdata(this, object : MyObserver<Any>(this) {
            override fun onSuccess(bean: Any?) {
                showToast("修改成功")
                dialog?.dismiss()
                val intent = Intent()
                setResult(RESULT_OK, intent)
                finish()
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                showToast(errorMsg)
                dialog?.dismiss()
            }
        },
            findViewById<EditText>(R.id.client_name).text.toString(),
            usersex,
            findViewById<EditText>(R.id.client_phone).text.toString(),
            userbean.papertype!!,
            findViewById<EditText>(R.id.client_cardcode).text.toString().uppercase(),
            userbean.state,
            findViewById<EditText>(R.id.client_address).text.toString(),
            postimg,
            alldata?.id.toString(),
            findViewById<TextView>(R.id.client_type).text.toString(),
            cqphoto,
            findViewById<EditText>(R.id.sign_billmess_edit).text.toString()
        )
    }


}
