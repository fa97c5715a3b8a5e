/*
 * Collects a landlord's details on a form (name, sex, phone, ID type and number, region, address
 * and ID photos), copies them into a FdUserBean and sends that bean to one of two signing screens.
 * initData reads flags from the launching Intent: "isall" prefills the form from a
 * FdLeaseBeanItem, "islight" prefills from a FdMessBean or that same item and locks the identity
 * fields, and "istype" sets how strict validation is. zjlistimg is the shared photo list:
 * creatphoto binds it to the grid, the picker result rewrites its local entries, and setdata
 * stores it on the bean. When a signing screen returns RESULT_OK under request code 4000, this
 * activity returns RESULT_OK and closes.
 */
package com.example.jiajiale.activity

import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.jiajiale.R
import com.example.jiajiale.adapter.PhotoAllAdapter
import com.example.jiajiale.base.BaseActivity
import com.example.jiajiale.bean.FdLeaseBeanItem
import com.example.jiajiale.bean.FdMessBean
import com.example.jiajiale.bean.FdUserBean
import com.example.jiajiale.bean.PhotoAllBean
import com.example.jiajiale.bean.SignMessBean
import com.example.jiajiale.utils.Const
import com.example.jiajiale.utils.GridSpaceItemDecoration
import com.example.jiajiale.utils.IDCard
import com.example.jiajiale.utils.UpperCaseTransform
import com.example.jiajiale.utils.Utils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import java.io.Serializable
import java.util.Locale

class AddFdMessActivity : BaseActivity(), View.OnClickListener {
    /**
     * Starts as "男". initData overwrites it from prefilled data, the two sex layouts toggle it,
     * and setdata copies it into userbean.sex.
     */
    var usersex: String = "男"
    /**
     * Options handed to Utils.settitle for the ID type choice. Their order matches the codes 0 to
     * 3 that initData maps to labels and that checkcardtype maps back.
     */
    var codelist: List<String> = mutableListOf("居民身份证", "护照", "台胞证", "港澳通行证")
    /**
     * Written only by relauch from the "data_return" extra; setdata reads the region from the
     * client_state TextView, not from this field.
     */
    var data_return = ""//状态返回值
    var islight = false//是否快速
    var istype = ""//合同类型

    //照片
    var adapter: PhotoAllAdapter? = null
    /**
     * Media the picker last returned. It is passed back to pickFromFile as the preselected items
     * and is matched by compressPath when a photo is deleted.
     */
    var listphoto: MutableList<LocalMedia> = ArrayList()
    /**
     * Never read here; it is forwarded unchanged as the "homemess" extra to whichever signing
     * screen opens.
     */
    var house: SignMessBean.HouseBean? = null
    /**
     * initData sets its type from istype, and setdata fills it just before each navigation.
     */
    var userbean = FdUserBean()
    var fdmess: FdMessBean? = null
    var isall = false
    var isupdata = false
    var alldata: FdLeaseBeanItem? = null
    /**
     * Read from "isoldid" only when isupdata is true; otherwise it stays empty but is still
     * forwarded as "isoldid".
     */
    var oldid = ""
    /**
     * Photos shown in the grid. Entries prefilled from data carry an id and a URL with an empty
     * imgpath, while picked entries carry only imgpath (the compressed file); onActivityResult
     * uses imgpath to tell them apart.
     */
    var zjlistimg: MutableList<PhotoAllBean> = ArrayList()

    override fun initLayout(): Int {
        return R.layout.activity_add_fd_mess
    }

    //返回状态
    val relauch: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                data_return = result.data?.getStringExtra("data_return").toString()
                // The darker color marks the field as chosen, and the new text replaces the "请选择"
                // placeholder that the submit check and setdata compare against.
                findViewById<TextView>(R.id.client_state).setTextColor(Color.parseColor("#333333"))
                findViewById<TextView>(R.id.client_state).text = data_return
            }
        }


    /**
     * Points every clickable view at onClick, which tells them apart by comparing the clicked view
     * with each looked-up view.
     */
    override fun initView() {
        findViewById<LinearLayout>(R.id.back).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_title).text = "添加房东"
        findViewById<LinearLayout>(R.id.man_layout).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.woman_layout).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.client_cardlayout).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.client_statelayout).setOnClickListener(this)
        findViewById<TextView>(R.id.addclient_next).setOnClickListener(this)
        // Upper-cases only what is displayed; the stored text is upper-cased separately during
        // validation and in setdata.
        findViewById<EditText>(R.id.client_cardcode).transformationMethod = UpperCaseTransform()
    }

    /**
     * The "isall" prefill runs first so that the later "islight" and "isall" branches can read
     * alldata. creatphoto is called last because the adapter is built over zjlistimg, which must
     * already hold the prefilled photos.
     */
    override fun initData() {
        islight = intent.getBooleanExtra("islight", false)
        // With no extra, istype becomes the string "null", so every "纸质" comparison is false and
        // the stricter validation in onClick applies.
        istype = intent?.getStringExtra("istype").toString()
        isall = intent.getBooleanExtra("isall", false)
        isupdata = intent.getBooleanExtra("isupdata", false)
        if (isupdata) {
            oldid = intent?.getStringExtra("isoldid").toString()
        }
        house = intent.getSerializableExtra("homemess") as SignMessBean.HouseBean?
        userbean.type = istype
        if (istype.equals("纸质")) {
            findViewById<TextView>(R.id.addlient_mstv).visibility = View.VISIBLE
        }
        if (isall) {
            // This cast is non-null, so a launch with isall set must also carry an "itemdata"
            // extra.
            alldata = intent.getSerializableExtra("itemdata") as FdLeaseBeanItem
            findViewById<EditText>(R.id.client_name).setText(alldata?.customs_name)
            usersex = alldata?.customs_sex.toString()
            // Only "女" swaps the icons; any other value leaves them as the layout draws them.
            if (usersex.equals("女")) {
                findViewById<ImageView>(R.id.woman_ic).setImageResource(R.drawable.check_sexpre)
                findViewById<ImageView>(R.id.man_ic).setImageResource(R.drawable.check_sexnor)
            }
            findViewById<EditText>(R.id.client_phone).setText(alldata?.customs_phone)
            findViewById<EditText>(R.id.client_cardcode).setText(alldata?.customs_code_num)
            // The region replaces the placeholder only when it is non-empty, so an empty region
            // still fails the strict submit check.
            if (!TextUtils.isEmpty(alldata?.customs_region)) {
                findViewById<TextView>(R.id.client_state).setTextColor(Color.parseColor("#333333"))
                findViewById<TextView>(R.id.client_state).text =
                      alldata?.customs_region
            }
            if (!TextUtils.isEmpty(alldata?.customs_address)) {
                findViewById<EditText>(R.id.client_address).setText(alldata?.customs_address)
            }
        }
        // In light mode the photos come from fdmess when no item is given, and from the item's
        // person_images_list otherwise; then the ID type is fixed and the identity fields are
        // locked.
        if (islight) {
            if (!isall) {
                fdmess = intent.getSerializableExtra("fdmess") as FdMessBean?
                findViewById<EditText>(R.id.client_name).setText(fdmess?.name)
                usersex = fdmess?.sex.toString()
                if (usersex.equals("女")) {
                    findViewById<ImageView>(R.id.woman_ic).setImageResource(R.drawable.check_sexpre)
                    findViewById<ImageView>(R.id.man_ic).setImageResource(R.drawable.check_sexnor)
                }
                findViewById<EditText>(R.id.client_phone).setText(fdmess?.phone)
                findViewById<EditText>(R.id.client_cardcode).setText(fdmess?.code_num)
                // Each image becomes a PhotoAllBean with its id as text, its URL and an empty
                // local path; for example, id 7 gives ("7", url, "").
                if (fdmess?.person_images != null && fdmess?.person_images!!.size > 0) {
                    for (i in fdmess?.person_images!!.indices) {
                        zjlistimg.add(
                            PhotoAllBean(
                                fdmess?.person_images!![i]?.id.toString(),
                                fdmess?.person_images!![i]?.file_url,
                                ""
                            )
                        )
                    }
                }
            } else {
                val imageslist = alldata?.person_images_list
                if (imageslist != null && imageslist.size > 0) {
                    for (i in imageslist.indices) {
                        zjlistimg.add(
                            PhotoAllBean(
                                imageslist[i]?.id!!.toString(),
                                imageslist[i]?.file_url,
                                ""
                            )
                        )
                    }
                }
            }
            // Light mode always shows "居民身份证", whatever code type the data holds, so checkcardtype
            // later sets papertype 0.
            findViewById<TextView>(R.id.client_card).text = "居民身份证"
            findViewById<TextView>(R.id.client_card).setTextColor(Color.parseColor("#333333"))
            //禁用可修改的控件
            findViewById<EditText>(R.id.client_name).isEnabled = false
            findViewById<LinearLayout>(R.id.man_layout).isEnabled = false
            findViewById<LinearLayout>(R.id.woman_layout).isEnabled = false
            findViewById<EditText>(R.id.client_phone).isEnabled = false
            findViewById<RelativeLayout>(R.id.client_cardlayout).isEnabled = false
            findViewById<EditText>(R.id.client_cardcode).isEnabled = false
        } else if (isall) {
            // Codes 0 to 3 map to the same labels as codelist. Any other code only darkens the
            // text and leaves the label the layout set.
            if (alldata?.customs_code_type != null) {
                findViewById<TextView>(R.id.client_card).setTextColor(Color.parseColor("#333333"))
                when (alldata?.customs_code_type) {
                    0 -> {
                        findViewById<TextView>(R.id.client_card).text = "居民身份证"
                    }
                    1 -> {
                        findViewById<TextView>(R.id.client_card).text = "护照"
                    }
                    2 -> {
                        findViewById<TextView>(R.id.client_card).text = "台胞证"
                    }
                    3 -> {
                        findViewById<TextView>(R.id.client_card).text = "港澳通行证"
                    }
                }
            }
            if (alldata?.person_images_list != null) {
                for (i in alldata?.person_images_list!!.indices) {
                    zjlistimg.add(
                        PhotoAllBean(
                            alldata?.person_images_list!![i]?.id.toString(),
                            alldata?.person_images_list!![i]?.file_url,
                            ""
                        )
                    )
                }
            }
        }
        //铺设照片数据
        creatphoto()
    }

     /**
      * Builds a three-column grid whose canScrollVertically returns false, so it never scrolls by
      * itself. The adapter keeps zjlistimg itself, so later edits to that list only need
      * notifyDataSetChanged. Its callbacks open the picker, open the full-size viewer, or delete
      * an entry.
      */
     fun creatphoto() {
        if (istype.equals("纸质")) {
            findViewById<TextView>(R.id.addlient_mstv).visibility = View.VISIBLE
        }
        adapter = PhotoAllAdapter(this, zjlistimg)
        findViewById<RecyclerView>(R.id.client_rv).layoutManager =
            object : GridLayoutManager(this, 3) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
        findViewById<RecyclerView>(R.id.client_rv).addItemDecoration(
            GridSpaceItemDecoration(
                3,
                20, 0
            )
        )
        findViewById<RecyclerView>(R.id.client_rv).adapter = adapter
        adapter?.setAddPhoot(object : PhotoAllAdapter.getAddphoto {
            override fun addsrc() {
                // Request code 1000 is the code that the photo branch of onActivityResult handles.
                pickFromFile(listphoto, 1000)
            }

            override fun lookbig(pos: Int) {
                val intent =
                    Intent(this@AddFdMessActivity, BigImageActivity::class.java)
                intent.putExtra("leasename", "照片预览")
                // The whole list and the tapped index are both passed so that the viewer can open
                // at pos.
                intent.putExtra("images", zjlistimg as Serializable)
                intent.putExtra("position", pos)
                startActivity(intent)
                // Passing 0, 0 turns off the transition animation for the opening viewer.
                overridePendingTransition(0, 0)
            }

            override fun detele(pos: Int) {
                //先从本地图片数组删除
                for (i in listphoto.indices) {
                    if (listphoto[i].compressPath.equals(zjlistimg[pos].imgpath)) {
                        listphoto.removeAt(i)
                        break
                    }
                }
                zjlistimg.removeAt(pos)
                adapter?.notifyDataSetChanged()
            }

        })
    }


    //    选取照片
    private fun pickFromFile(listner: List<LocalMedia>, code: Int) {
        // Opens the gallery in multi-select mode for up to 9 images, with a camera button,
        // compression on and cropping off, and saves camera and compressed files under
        // Const.getImgPath(). listner is passed as the preselected media, so each result holds the
        // user's whole local selection.
        PictureSelector.create(this)
            .openGallery(1)// 图片
            .imageSpanCount(4)// 每行显示个数
            .maxSelectNum(9)// 最大图片选择数量
            .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
            .isSingleDirectReturn(true)//单选模式下是否直接返回，PictureConfig.SINGLE模式下有效
            .previewImage(true)// 是否可预览图片
            .isCamera(true)// 是否显示拍照按钮
            .imageFormat(".JPEG")// 拍照保存图片格式后缀,默认jpeg
            .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
            .setOutputCameraPath(Const.getImgPath())// 自定义拍照保存路径,可不填
            .enableCrop(false)// 是否裁剪
            .compress(true)// 是否压缩
            .selectionMedia(listner)// 是否传入已选图片
            .compressSavePath(Const.getImgPath())//压缩图片保存地址
            .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
            .showCropGrid(true)  // 是否显示裁剪矩形网格 圆形裁剪时建议设为false
            .forResult(code)//结果回调onActivityResult
    }

    /**
     * Two request codes are handled: 1000 is the photo picker, and 4000 is either signing screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && data != null) {
            when (requestCode) {
                1000 -> {
                    // The new result replaces the old local photos rather than adding to them:
                    // entries with an imgpath are removed, prefilled ones stay, and the full new
                    // selection is appended. For example, 2 prefilled photos plus 3 picked, then a
                    // new selection of 4, gives 2 + 4 = 6 entries.
                    listphoto.clear()
                    // The loop runs backwards so that removeAt does not shift indices that have
                    // not been visited yet.
                    for (i in zjlistimg.indices.reversed()) {
                        if (!TextUtils.isEmpty(zjlistimg[i].imgpath)) {
                            zjlistimg.removeAt(i)
                        }
                    }
                    val selectList = PictureSelector.obtainMultipleResult(data)
                    listphoto.addAll(selectList)
                    for (i in selectList.indices) {
                        zjlistimg.add(PhotoAllBean("", "", selectList[i].compressPath))
                    }
                    adapter?.notifyDataSetChanged()
                }
            }
        }
        // This check does not require data, so a signing screen that finishes with RESULT_OK and
        // no Intent still closes this screen.
        if (resultCode == RESULT_OK && requestCode == 4000) {
            setResult(RESULT_OK, Intent())
            finish()
        }
    }

    override fun onClick(v: View) {
        when (v) {
            findViewById<LinearLayout>(R.id.back) -> {
                finish()
            }
            findViewById<LinearLayout>(R.id.man_layout) -> {
                usersex = "男"
                findViewById<ImageView>(R.id.man_ic).setImageResource(R.drawable.check_sexpre)
                findViewById<ImageView>(R.id.woman_ic).setImageResource(R.drawable.check_sexnor)
            }
            findViewById<LinearLayout>(R.id.woman_layout) -> {
                usersex = "女"
                findViewById<ImageView>(R.id.woman_ic).setImageResource(R.drawable.check_sexpre)
                findViewById<ImageView>(R.id.man_ic).setImageResource(R.drawable.check_sexnor)
            }
            // Utils.settitle receives the client_card TextView and codelist; checkcardtype later
            // reads the label back from that same TextView.
            findViewById<RelativeLayout>(R.id.client_cardlayout) -> {
                Utils.settitle(
                    findViewById<TextView>(R.id.client_card),
                    "证件类型",
                    codelist,
                    this,
                    ""
                )
            }
            findViewById<RelativeLayout>(R.id.client_statelayout) -> {
                val intent =
                    Intent(this, StateListActivity::class.java)
                relauch.launch(intent)
            }
            findViewById<TextView>(R.id.addclient_next) -> {
                // For the "纸质" type only name and phone are required, and the phone must pass
                // Utils.isPhoneNumber; ID type, number, region and address may stay empty.
                if (istype.equals("纸质")) {
                    if (!TextUtils.isEmpty(findViewById<EditText>(R.id.client_name).text.toString()) &&
                        !TextUtils.isEmpty(findViewById<EditText>(R.id.client_phone).text.toString())
                    ) {
                        if (!Utils.isPhoneNumber(findViewById<EditText>(R.id.client_phone).text.toString())) {
                            showToast("请检查手机号码")
                            return
                        }
                        // setdata must run before the extras are added so that "usermess" carries
                        // the current form values.
                        setdata()
                        if (islight) {
                            val intent =
                                Intent(
                                    this,
                                    FdLightSignActivity::class.java
                                )
                            intent.putExtra("homemess", house)
                            intent.putExtra("usermess", userbean)
                            intent.putExtra("isall", isall)
                            intent.putExtra("isupdata", isupdata)
                            intent.putExtra("isoldid", oldid)
                            intent.putExtra("itemdata", alldata)
                            // Both targets use request 4000, and onActivityResult answers that
                            // code by finishing this screen too.
                            startActivityForResult(intent, 4000)
                        } else {
                            val intent = Intent(this, FdSignActivity::class.java)
                            intent.putExtra("homemess", house)
                            intent.putExtra("usermess", userbean)
                            intent.putExtra("isall", isall)
                            intent.putExtra("isupdata", isupdata)
                            intent.putExtra("isoldid", oldid)
                            intent.putExtra("itemdata", alldata)
                            startActivityForResult(intent, 4000)
                        }
                    } else {
                        showToast("纸质合同前三项为必填项")
                    }
                } else {
                    // For any other type all six fields are required, and the placeholders
                    // "请选择证件类型" and "请选择" count as unfilled.
                    if (!TextUtils.isEmpty(findViewById<EditText>(R.id.client_name).text.toString()) &&
                        !TextUtils.isEmpty(findViewById<EditText>(R.id.client_phone).text.toString()) &&
                        !findViewById<TextView>(R.id.client_card).text.toString()
                            .equals("请选择证件类型") &&
                        !TextUtils.isEmpty(findViewById<EditText>(R.id.client_cardcode).text.toString()) &&
                        !findViewById<TextView>(R.id.client_state).text.toString()
                            .equals("请选择") &&
                        !TextUtils.isEmpty(findViewById<EditText>(R.id.client_address).text.toString())
                    ) {
                        if (!Utils.isPhoneNumber(findViewById<EditText>(R.id.client_phone).text.toString())) {
                            showToast("请检查手机号码")
                            return
                        }
                        // The number goes through IDCard.IDCardValidate whatever ID type is
                        // chosen, upper-cased the same way setdata stores it.
                        if (!IDCard.IDCardValidate(
                                findViewById<EditText>(R.id.client_cardcode).text.toString()
                                    .uppercase(Locale.getDefault())
                            )
                        ) {
                            showToast("请检查身份证是否有误")
                            return
                        }
                        setdata()
                        if (islight) {
                            val intent =
                                Intent(
                                    this,
                                    FdLightSignActivity::class.java
                                )
                            intent.putExtra("homemess", house)
                            intent.putExtra("usermess", userbean)
                            intent.putExtra("isall", isall)
                            intent.putExtra("isupdata", isupdata)
                            intent.putExtra("isoldid", oldid)
                            intent.putExtra("itemdata", alldata)
                            startActivityForResult(intent, 4000)
                        } else {
                            val intent = Intent(this, FdSignActivity::class.java)
                            intent.putExtra("homemess", house)
                            intent.putExtra("usermess", userbean)
                            intent.putExtra("isall", isall)
                            intent.putExtra("isupdata", isupdata)
                            intent.putExtra("isoldid", oldid)
                            intent.putExtra("itemdata", alldata)
                            startActivityForResult(intent, 4000)
                        }
                    } else {
                        showToast("有未填信息")
                    }
                }
            }
        }

    }

    //给数据赋值
     fun setdata() {
        // Reads every field at call time, so the bean reflects the form as it was when the user
        // tapped next.
        userbean?.username = findViewById<EditText>(R.id.client_name).text.toString()
        userbean?.sex = usersex
        userbean?.phone = findViewById<EditText>(R.id.client_phone).text.toString()
        // Must run while client_card still shows the chosen label. An unmatched label, such as the
        // placeholder, leaves papertype unchanged.
        checkcardtype()
        userbean?.papercode = findViewById<EditText>(R.id.client_cardcode).text.toString()
            .uppercase(Locale.getDefault())
        // The region is copied only after a choice, so the placeholder text is never stored in
        // state.
        if (findViewById<TextView>(R.id.client_state).text.toString() != "请选择") {
            userbean?.state = findViewById<TextView>(R.id.client_state).text.toString()
        }
        userbean?.address = findViewById<EditText>(R.id.client_address).text.toString()
        userbean.peopleimg = zjlistimg
    }

    //检测身份证的显示
    private fun checkcardtype() {
        // Maps the label back to its index in codelist; for example, "护照" gives papertype 1.
        val cardtype = findViewById<TextView>(R.id.client_card).text.toString()
        if (cardtype == "居民身份证") {
            userbean?.papertype = 0
        } else if (cardtype == "护照") {
            userbean?.papertype = 1
        } else if (cardtype == "台胞证") {
            userbean?.papertype = 2
        } else if (cardtype == "港澳通行证") {
            userbean?.papertype = 3
        }
    }

}
