/*
 * Collects the details of one or more property owners (name, sex, phone, ID number, address,
 * photos) and passes them on to OldSignGmActivity. Each owner is a cqitem_mess view added to
 * sign_layout. Its data is tracked by index in three parallel lists: allzjlistimg, alllistphoto
 * and alladapter. The index is fixed when the view is inflated and is stored as text in that
 * view's cqitem_code, so picker request codes and adapter updates use it. Pressing next runs
 * printData, which validates every owner, builds cqlist and launches the next screen; a RESULT_OK
 * from that screen finishes this one too.
 */
package com.example.jiajiale.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.example.jiajiale.R
import com.example.jiajiale.adapter.PhotoAllAdapter
import com.example.jiajiale.base.BaseActivity
import com.example.jiajiale.bean.OldHouseBean
import com.example.jiajiale.bean.OldMessBean
import com.example.jiajiale.bean.OldSignBean
import com.example.jiajiale.bean.PhotoAllBean
import com.example.jiajiale.utils.Const
import com.example.jiajiale.utils.GridSpaceItemDecoration
import com.example.jiajiale.utils.IDCard
import com.example.jiajiale.utils.UpperCaseTransform
import com.example.jiajiale.utils.Utils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia

import java.io.Serializable

class OldSignCqActivity : BaseActivity(), View.OnClickListener {
    /**
     * House record read from the "homedata" extra; it is cast without a null check, so the extra
     * must be present, and it is forwarded unchanged to the next screen.
     */
    var homedata: OldHouseBean? = null
    /**
     * True when editing existing data; it selects the pre-fill path in initData and makes
     * printData forward oldMessBean as "signdata".
     */
    var isupdata = false

    //适配器加载数据源
    var allzjlistimg: MutableList<ArrayList<PhotoAllBean>> = ArrayList()

    //    记录photopicker用户选择后的数据
    var alllistphoto: MutableList<ArrayList<LocalMedia>> = ArrayList()

    /**
     * One adapter per owner, added at the same index as that owner's list in allzjlistimg, so
     * alladapter[i] is the one to notify after allzjlistimg[i] changes.
     */
    var alladapter: MutableList<PhotoAllAdapter> = ArrayList()

    /**
     * Owners built by printData; it is cleared at the start of each run, so a failed validation
     * leaves only the owners that passed before it.
     */
    var cqlist: MutableList<OldSignBean.OwnerBean> = ArrayList()

    /**
     * In edit mode, replaced by the "signdata" extra; its sign_info.owner list seeds the form.
     */
    var oldMessBean: OldMessBean = OldMessBean()
    override fun initView() {
        val tv_title: TextView = findViewById(R.id.tv_title)
        tv_title.text = "产权人录入"
        val next_tv: TextView = findViewById(R.id.next_tv)
        next_tv.setOnClickListener(this)
    }

    override fun initData() {
        val back = findViewById<LinearLayout>(R.id.back)
        back.setOnClickListener(this)
        // A missing extra here throws, because the cast is to a non-null type.
        homedata = intent.getSerializableExtra("homedata") as OldHouseBean
        isupdata = intent.getBooleanExtra("isupdata", false)
        if (isupdata) {
            oldMessBean = intent.getSerializableExtra("signdata") as OldMessBean
            val cqlist: List<OldMessBean.SignInfoBean.OwnerBean> = oldMessBean.sign_info.owner
            val len = cqlist.size
            // For each saved owner, additem appends a new view first, so getChildAt(i) is the view
            // just created and childCount - 1 equals i.
            for (i in 0 until len) {
                additem()
                val childAt = findViewById<LinearLayout>(R.id.sign_layout).getChildAt(i)
                val client_name = childAt.findViewById<EditText>(R.id.client_name)
                val cqitem_sex = childAt.findViewById<TextView>(R.id.cqitem_sex)
                val man_ic = childAt.findViewById<ImageView>(R.id.man_ic)
                val woman_ic = childAt.findViewById<ImageView>(R.id.woman_ic)
                val client_phone = childAt.findViewById<EditText>(R.id.client_phone)
                val client_cardcode = childAt.findViewById<EditText>(R.id.client_cardcode)
                val client_address = childAt.findViewById<EditText>(R.id.client_address)
                client_name.setText(cqlist[i].name)
                // Any value other than "男" falls through to the female branch, so an empty or
                // unknown sex shows as "女".
                if (cqlist[i].sex.equals("男")) {
                    man_ic.setImageResource(R.drawable.check_sexpre)
                    woman_ic.setImageResource(R.drawable.check_nor)
                    cqitem_sex.text = "男"
                } else {
                    man_ic.setImageResource(R.drawable.check_nor)
                    woman_ic.setImageResource(R.drawable.check_sexpre)
                    cqitem_sex.text = "女"
                }
                client_phone.setText(cqlist[i].phone)
                client_cardcode.setText(cqlist[i].code)
                client_address.setText(cqlist[i].addr)

                if (cqlist[i].images != null && cqlist[i].images.size > 0) {
                    for (j in 0 until cqlist[i].images.size) {
                        // Server images keep their id and file_url and get an empty third
                        // argument; onActivityResult later keeps only entries whose imgpath is
                        // empty, so these saved images survive a new gallery pick.
                        allzjlistimg[findViewById<LinearLayout>(R.id.sign_layout).childCount - 1].add(
                            PhotoAllBean(
                                "${cqlist[i].images[j].id}",
                                cqlist[i].images[j].file_url,
                                ""
                            )
                        )
                        // The adapter is notified once, after the last image is added, instead of
                        // once per image.
                        if (j == cqlist[i].images.size - 1) {
                            alladapter[findViewById<LinearLayout>(R.id.sign_layout).childCount - 1]?.notifyDataSetChanged()
                        }
                    }
                }
            }
        } else {
            additem()
        }
    }

    /**
     * Appends one owner block and wires its controls; calling it once per owner keeps the parallel
     * lists and the child order of sign_layout in step.
     */
    fun additem() {
        val viewGroup: View? =
            View.inflate(this@OldSignCqActivity, R.layout.cqitem_mess, null)
        // Added before the index is read, so childCount - 1 below is this view's own position; for
        // example, with two blocks already present the new block gets code 2.
        findViewById<LinearLayout>(R.id.sign_layout).addView(viewGroup)
        val manlayout = viewGroup!!.findViewById<LinearLayout>(R.id.man_layout)
        val womanlayout = viewGroup!!.findViewById<LinearLayout>(R.id.woman_layout)
        val man_ic = viewGroup!!.findViewById<ImageView>(R.id.man_ic)
        val woman_ic = viewGroup!!.findViewById<ImageView>(R.id.woman_ic)
        val userimg_rv = viewGroup.findViewById<RecyclerView>(R.id.userimg_rv)
        val cqitem_sex = viewGroup.findViewById<TextView>(R.id.cqitem_sex)
        val cqitem_add = viewGroup.findViewById<TextView>(R.id.cqitem_add)
        val cqitem_del = viewGroup.findViewById<TextView>(R.id.cqitem_del)
        val client_cardcode = viewGroup.findViewById<EditText>(R.id.client_cardcode)

        val cqitem_code = viewGroup.findViewById<TextView>(R.id.cqitem_code)

        val allint: ArrayList<PhotoAllBean> = ArrayList()

        val listp: ArrayList<LocalMedia> = ArrayList()

        cqitem_code.text =
            (findViewById<LinearLayout>(R.id.sign_layout).childCount - 1).toString()

        // Shows the ID number in capitals; the stored text is not changed, which is why the
        // validators and printData call uppercase() themselves.
        client_cardcode.transformationMethod = UpperCaseTransform()

        // The photo list and the selection list are appended in the same call as the view, so
        // index code refers to this owner in every list.
        allzjlistimg.add(allint)

        alllistphoto.add(listp)

        manlayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                man_ic.setImageResource(R.drawable.check_sexpre)
                // Note that initData marks the unselected option with check_nor, while these
                // handlers use check_sexnor.
                woman_ic.setImageResource(R.drawable.check_sexnor)
                cqitem_sex.text = "男"
            }
        })

        womanlayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                woman_ic.setImageResource(R.drawable.check_sexpre)
                man_ic.setImageResource(R.drawable.check_sexnor)
                cqitem_sex.text = "女"
            }
        })

        // The adapter holds the same list object that detele and onActivityResult change in place,
        // so notifyDataSetChanged is enough to redraw it.
        val zpadapter =
            PhotoAllAdapter(
                this@OldSignCqActivity,
                allzjlistimg.get(cqitem_code.text.toString().toInt())
            )
        // Three columns with vertical scrolling turned off, so the grid grows inside the form
        // rather than scrolling on its own.
        userimg_rv.layoutManager = object : GridLayoutManager(this@OldSignCqActivity, 3) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        userimg_rv.addItemDecoration(GridSpaceItemDecoration(3, 20, 0))
        userimg_rv.adapter = zpadapter
        alladapter.add(zpadapter)

        zpadapter.setAddPhoot(object : PhotoAllAdapter.getAddphoto {
            override fun addsrc() {
                // The earlier selection is passed back to the picker, and the owner index is used
                // as the request code; onActivityResult uses that code to find the owner.
                pickFromFile(
                    alllistphoto[cqitem_code.text.toString().toInt()],
                    cqitem_code.text.toString().toInt()
                )
            }

            override fun detele(pos: Int) {
                // Removes the picker entry whose compressPath equals the tapped photo's imgpath,
                // so the next pick does not preselect it again. For a server image no entry
                // matches and only the bean below is removed.
                for (i in 0 until alllistphoto.get(cqitem_code.text.toString().toInt()).size) {
                    if (alllistphoto.get(cqitem_code.text.toString().toInt()).get(i)
                            .compressPath.equals(allzjlistimg.get(
                            cqitem_code.text.toString().toInt()
                        ).get(pos).imgpath)
                    ) {
                        alllistphoto.get(cqitem_code.text.toString().toInt())
                            .removeAt(i)
                        break
                    }
                }

                allzjlistimg.get(cqitem_code.text.toString().toInt())
                    .removeAt(pos)
                zpadapter?.notifyDataSetChanged()
            }

            override fun lookbig(pos: Int) {
                val intent =
                    Intent(this@OldSignCqActivity, BigImageActivity::class.java)
                intent.putExtra("leasename", "照片预览")
                intent.putExtra(
                    "images",
                    allzjlistimg.get(cqitem_code.text.toString().toInt())
                )
                intent.putExtra("position", pos)
                startActivity(intent)
                overridePendingTransition(0, 0)
            }

        })

        // A new block is added only after the current last block passes getsuccess, so owners are
        // filled in one at a time.
        cqitem_add.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (getsuccess()) {
                    additem()
                }
            }

        })

        cqitem_del.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Only the view is removed; the next line relabels the remaining blocks and resets
                // their buttons.
                findViewById<LinearLayout>(R.id.sign_layout).removeView(viewGroup)
                updataview()
            }

        })
        updataview()
    }

    /**
     * Renumbers the blocks as 产权人1 to 产权人n and sets which buttons show; it must run after every
     * add or delete.
     */
    fun updataview() {
        for (i in 0 until findViewById<LinearLayout>(R.id.sign_layout).childCount) {
            val childAt =
                findViewById<LinearLayout>(R.id.sign_layout).getChildAt(i)
            val cqitem_tv = childAt.findViewById<TextView>(R.id.cqitem_tv)
            cqitem_tv.text = "产权人" + (i + 1)

            // With a single block its delete button is hidden, so at least one owner always stays
            // on screen.
            if (findViewById<LinearLayout>(R.id.sign_layout).childCount == 1) {
                val childAt =
                    findViewById<LinearLayout>(R.id.sign_layout).getChildAt(0)
                val cqitem_del = childAt.findViewById<TextView>(R.id.cqitem_del)
                cqitem_del.visibility = View.GONE
            } else if (findViewById<LinearLayout>(R.id.sign_layout).childCount > 1) {
                val childAt =
                    findViewById<LinearLayout>(R.id.sign_layout).getChildAt(i)
                val cqitem_del = childAt.findViewById<TextView>(R.id.cqitem_del)
                cqitem_del.visibility = View.VISIBLE
            }

            // Only the last block shows add, and only when its index is below 4. With five blocks
            // the last index is 4, so no add button shows and the form stops at five owners.
            if (i == findViewById<LinearLayout>(R.id.sign_layout).childCount - 1 && i < 4) {
                val childAt =
                    findViewById<LinearLayout>(R.id.sign_layout).getChildAt(i)
                val cqitem_add = childAt.findViewById<TextView>(R.id.cqitem_add)
                cqitem_add.visibility = View.VISIBLE
            } else {
                val childAt =
                    findViewById<LinearLayout>(R.id.sign_layout).getChildAt(i)
                val cqitem_add = childAt.findViewById<TextView>(R.id.cqitem_add)
                cqitem_add.visibility = View.GONE
            }
        }
    }

    /**
     * Checks only the last block: all four fields must be non-empty, then the phone and the
     * upper-cased ID must pass their validators. The first failure shows a toast and returns
     * false.
     */
    private fun getsuccess(): Boolean {
        val childAt =
            findViewById<LinearLayout>(R.id.sign_layout).getChildAt(findViewById<LinearLayout>(R.id.sign_layout).childCount - 1)
        val client_name = childAt.findViewById<EditText>(R.id.client_name)
        val client_phone = childAt.findViewById<EditText>(R.id.client_phone)
        val client_cardcode = childAt.findViewById<EditText>(R.id.client_cardcode)
        val client_address = childAt.findViewById<EditText>(R.id.client_address)
        if (!TextUtils.isEmpty(client_name.text.toString())
            && !TextUtils.isEmpty(client_phone.text.toString())
            && !TextUtils.isEmpty(
                client_cardcode.text.toString()
            )
            && !TextUtils.isEmpty(
                client_address.text.toString()
            )
        ) {
            if (!Utils.isPhoneNumber(client_phone.text.toString())) {
                showToast("请检查手机号")
                return false
            }
            if (!IDCard.IDCardValidate(client_cardcode.text.toString().uppercase())) {
                showToast("请检查身份证是否有误")
                return false
            }
            return true
        }
        showToast("信息输入不完整,无法添加")
        return false
    }

    /**
     * The picker allows up to 9 images, camera capture, JPEG output and compression into
     * Const.getImgPath(), with no cropping. The result comes back to onActivityResult under
     * request code code.
     */
    private fun pickFromFile(listner: List<LocalMedia>, code: Int) {
        PictureSelector.create(this@OldSignCqActivity)
            .openGallery(PictureConfig.TYPE_IMAGE)
            .imageSpanCount(4)
            .maxSelectNum(9)
            .selectionMode(PictureConfig.MULTIPLE)
            .isSingleDirectReturn(true)
            .previewImage(true)
            .isCamera(true)
            .imageFormat(PictureMimeType.JPEG)
            .isZoomAnim(true)
            .setOutputCameraPath(Const.getImgPath())
            .enableCrop(false)// 是否裁剪
            .compress(true)// 是否压缩
            .selectionMedia(listner)// 是否传入已选图片
            .compressSavePath(Const.getImgPath())//压缩图片保存地址
            .freeStyleCropEnabled(true)
            .showCropGrid(true)
            .forResult(code)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && data != null) {
            // Finds the block whose index equals the request code; a code that matches no current
            // child is ignored.
            for (i in 0 until findViewById<LinearLayout>(R.id.sign_layout).childCount) {
                if (requestCode == i) {
                    // The picker returns the complete new selection, so the old picks are dropped
                    // and replaced rather than merged.
                    alllistphoto[i].clear()
                    val iterator = allzjlistimg[i].iterator()
                    while (iterator.hasNext()) {
                        // Removes only entries with a non-empty imgpath, which are earlier gallery
                        // picks; entries with an empty imgpath, such as server images loaded in
                        // initData, are kept.
                        if (!TextUtils.isEmpty(iterator.next().imgpath)) {
                            iterator.remove()
                        }
                    }
                    val list = PictureSelector.obtainMultipleResult(data)
                    alllistphoto[i].addAll(list)
                    for (j in 0 until list.size) {
                        // New picks keep the compressed file path as their third argument, which
                        // is the path detele compares against compressPath.
                        allzjlistimg[i].add(
                            PhotoAllBean(
                                "",
                                "",
                                list.get(j).compressPath
                            )
                        )
                    }
                    alladapter[i]?.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Validates every block in order and stops at the first problem with a toast; only when the
     * last block passes does it launch OldSignGmActivity.
     */
    private fun printData() {
        cqlist.clear()
        if (findViewById<LinearLayout>(R.id.sign_layout).childCount > 0) {
            for (i in 0 until findViewById<LinearLayout>(R.id.sign_layout).childCount) {
                val item =
                    findViewById<LinearLayout>(R.id.sign_layout).getChildAt(i)
                val user_name = item.findViewById<EditText>(R.id.client_name)
                val cqitem_sex = item.findViewById<TextView>(R.id.cqitem_sex)
                val client_phone = item.findViewById<EditText>(R.id.client_phone)
                val client_cardcode = item.findViewById<EditText>(R.id.client_cardcode)
                val client_address = item.findViewById<EditText>(R.id.client_address)
                if (!TextUtils.isEmpty(user_name.text.toString())
                    && !TextUtils.isEmpty(client_phone.text.toString())
                    && !TextUtils.isEmpty(client_cardcode.text.toString())
                    && !TextUtils.isEmpty(client_address.text.toString())
                ) {
                    if (!Utils.isPhoneNumber(client_phone.text.toString())) {
                        showToast("请检查手机号码")
                        return
                    }
                    if (!IDCard.IDCardValidate(client_cardcode.text.toString().uppercase())) {
                        showToast("请检查身份证是否有误")

                        return
                    }
                    // The ID is stored upper-cased, and the photo list is the same list object the
                    // adapter shows.
                    cqlist.add(
                        OldSignBean.OwnerBean(
                            user_name.text.toString(),
                            cqitem_sex.text.toString(),
                            client_phone.text.toString(),
                            client_cardcode.text.toString().uppercase(),
                            client_address.text.toString(),
                            "",
                            allzjlistimg[i]
                        )
                    )
                } else {
                    showToast("列表存在未填项")
                    return
                }
                // The launch happens inside the loop, but only on the final pass, which is reached
                // only when no earlier block returned.
                if (i == findViewById<LinearLayout>(R.id.sign_layout).childCount - 1) {
                    val intent = Intent(this@OldSignCqActivity, OldSignGmActivity::class.java)
                    if (isupdata) {
                        intent.putExtra("isupdata", true)
                        intent.putExtra("signdata", oldMessBean)
                    }
                    // Sent as Serializable so the whole owner list goes in one extra.
                    intent.putExtra("cquser", cqlist as Serializable)
                    intent.putExtra("homedata", homedata)
                    relauch.launch(intent)
                }
            }
        }
    }


    /**
     * Registered as a property initializer, so the launcher exists before the activity is started,
     * as the Activity Result API requires.
     */
    val relauch =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // When the next screen finishes with RESULT_OK, this screen returns RESULT_OK to its
            // own caller and closes, so the whole flow unwinds together.
            if (it.resultCode == RESULT_OK) {
                val intent = Intent()
                setResult(RESULT_OK, intent)
                finish()
            }
        }

    override fun onClick(v: View?) {
        // Compares against the views looked up from the layout, so only the back bar and the next
        // button react; other clicks are ignored.
        if (v == findViewById<LinearLayout>(R.id.back)) {
            finish()
        } else if (v == findViewById<TextView>(R.id.next_tv)) {
            printData()
        }

    }

    /**
     * Layout that holds tv_title, back, next_tv and the sign_layout container filled by additem.
     */
    override fun initLayout(): Int {
        return R.layout.activity_old_sign_cq
    }
}
