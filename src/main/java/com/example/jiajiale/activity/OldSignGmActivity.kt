/*
 * Collects one or more buyers of a resale house, each as a card inflated into the sign_layout
 * container with name, sex, phone, ID number, address and a three-column photo grid. Each card's
 * photo state lives in three parallel lists (allzjlistimg, alllistphoto, alladapter). The index
 * into them is written into the card's hidden cqitem_code view when the card is added. That same
 * index is used as the gallery request code, so onActivityResult can route picked photos back to
 * the right card. In edit mode, initData rebuilds one card per saved buyer; otherwise one empty
 * card is shown. The next button validates every card, builds buylist and opens OldSignActivity;
 * when that screen returns OK, this one returns OK and closes too.
 */
package com.example.jiajiale.activity

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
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
import com.luck.picture.lib.entity.LocalMedia
import java.io.Serializable

/**
 * Handles the back and next clicks itself; the buttons inside each card get their own anonymous
 * listeners in additem.
 */
class OldSignGmActivity : BaseActivity() ,View.OnClickListener{
    /**
     * Owners passed in from the previous screen; they are only forwarded unchanged to
     * OldSignActivity.
     */
    var cquser: List<OldSignBean.OwnerBean>?=null
    var homedata: OldHouseBean? = null
    /**
     * True when an existing sign record is being edited; it enables prefilling and forwarding
     * signdata.
     */
    var isupdata = false
    /**
     * One photo list per card. Server images from saved data are stored with an id and url and an
     * empty third argument, while picked local images carry only their compressPath as the third
     * argument.
     */
    var allzjlistimg:MutableList<ArrayList<PhotoAllBean>> = ArrayList()
    /**
     * One LocalMedia selection per card, handed to the picker as the preselected set.
     */
    var alllistphoto: MutableList<ArrayList<LocalMedia>> = ArrayList()
    /**
     * One adapter per card, each built on the same-index list in allzjlistimg, so changes there
     * show after notifyDataSetChanged.
     */
    var alladapter:MutableList<PhotoAllAdapter> = ArrayList()
    /**
     * Cleared and rebuilt on every printData call.
     */
    var buylist: MutableList<OldSignBean.OwnerBean> = ArrayList()
    /**
     * Stays an empty instance unless edit mode replaces it from the intent; it is sent on
     * unchanged.
     */
    var oldMessBean = OldMessBean()
    override fun initLayout(): Int {
       return R.layout.activity_old_sign_gm
    }

    override fun initView() {
        val tv_title=findViewById<TextView>(R.id.tv_title)
        tv_title.text="买受人录入"
        findViewById<TextView>(R.id.next_tv).setOnClickListener(this)
    }

    override fun initData() {
        findViewById<LinearLayout>(R.id.back).setOnClickListener(this)
        // These extras are read here only to be passed through to OldSignActivity.
        cquser =
            intent.getSerializableExtra("cquser") as List<OldSignBean.OwnerBean>

        homedata  = intent.getSerializableExtra("homedata") as OldHouseBean

        isupdata = intent.getBooleanExtra("isupdata",false)
        // additem must run before each lookup so that child i exists when its fields are filled.
        if (isupdata){
            oldMessBean = intent.getSerializableExtra("signdata") as OldMessBean
            val lastdata = oldMessBean.sign_info
            val sizebuy: Int = lastdata.buyer.size
            for (i in 0 until sizebuy) {
                additem()
                val childAt = findViewById<LinearLayout>(R.id.sign_layout).getChildAt(i)
                val client_name = childAt.findViewById<EditText>(R.id.client_name)
                val cqitem_sex = childAt.findViewById<TextView>(R.id.cqitem_sex)
                val man_ic = childAt.findViewById<ImageView>(R.id.man_ic)
                val woman_ic = childAt.findViewById<ImageView>(R.id.woman_ic)
                val client_phone = childAt.findViewById<EditText>(R.id.client_phone)
                val client_cardcode = childAt.findViewById<EditText>(R.id.client_cardcode)
                val client_address = childAt.findViewById<EditText>(R.id.client_address)
                client_name.setText(lastdata.buyer[i].name)
                // Any sex value other than "男" is shown as female.
                if (lastdata.buyer[i].sex=="男"){
                    man_ic.setImageResource(R.drawable.check_sexpre)
                    woman_ic.setImageResource(R.drawable.check_nor)
                    cqitem_sex.text="男"
                }else{
                    man_ic.setImageResource(R.drawable.check_nor)
                    woman_ic.setImageResource(R.drawable.check_sexpre)
                    cqitem_sex.text="女"
                }
                client_phone.setText(lastdata.buyer[i].phone)
                client_cardcode.setText(lastdata.buyer[i].code)
                client_address.setText(lastdata.buyer[i].addr)
                if (lastdata.buyer[i].images != null) {
                    if (lastdata.buyer[i].images.size > 0) {
                        for (j in 0 until lastdata.buyer[i].images.size ) {
                            // childCount-1 is the card just added. Because cards are added one by
                            // one to an empty layout, this equals i; for example, the second buyer
                            // has i=1, childCount=2 and list index 1.
                            allzjlistimg[findViewById<LinearLayout>(R.id.sign_layout).childCount-1].add(
                                PhotoAllBean(lastdata.buyer[i].images[j].id.toString(),lastdata.buyer[i].images[j].file_url,""))
                            // The grid is refreshed once, after the last image of this buyer has
                            // been added.
                            if (j == lastdata.buyer[i].images.size-1) {
                                val adapter = alladapter[findViewById<LinearLayout>(R.id.sign_layout).childCount-1]
                                adapter?.notifyDataSetChanged()
                            }
                        }
                    }
                }
            }
        }else{
            additem()
        }
    }

    /**
     * Inflates a buyer card, appends it to the layout, creates its empty photo lists and adapter,
     * and wires its sex toggle, photo, add and delete actions. It ends with updataview so labels
     * and buttons match the new count.
     */
    fun additem() {
        val sign_layout =findViewById<LinearLayout>(R.id.sign_layout)
        val inflate = View.inflate(this, R.layout.cqitem_mess, null)
        sign_layout.addView(inflate)
        val man_layout = inflate.findViewById<LinearLayout>(R.id.man_layout)
        val woman_layout = inflate.findViewById<LinearLayout>(R.id.woman_layout)
        val man_ic = inflate.findViewById<ImageView>(R.id.man_ic)
        val woman_ic = inflate.findViewById<ImageView>(R.id.woman_ic)
        var userimg_rv = inflate.findViewById<RecyclerView>(R.id.userimg_rv)
        val cqitem_sex = inflate.findViewById<TextView>(R.id.cqitem_sex)
        val cqitem_add = inflate.findViewById<TextView>(R.id.cqitem_add)
        val cqitem_del = inflate.findViewById<TextView>(R.id.cqitem_del)
        val client_cardcode = inflate.findViewById<EditText>(R.id.client_cardcode)
        val cqitem_code = inflate.findViewById<TextView>(R.id.cqitem_code)
        // The item's index into the photo lists is kept in this hidden text view
        cqitem_code.text = (sign_layout.childCount - 1).toString()
        // Only the display is upper-cased; validation and printData upper-case the stored text
        // separately.
        client_cardcode.transformationMethod = UpperCaseTransform()
        // Both lists are appended here so that the index just written into cqitem_code points at
        // this card's entries.
        allzjlistimg.add(arrayListOf())
        alllistphoto.add(arrayListOf())
        man_layout.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                man_ic.setImageResource(R.drawable.check_sexpre)
                woman_ic.setImageResource(R.drawable.check_sexnor)
                cqitem_sex.text="男"
            }
        })
        woman_layout.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                woman_ic.setImageResource(R.drawable.check_sexpre)
                man_ic.setImageResource(R.drawable.check_sexnor)
                cqitem_sex.text="女"
            }
        })


        // The adapter keeps a reference to this card's list, so edits to allzjlistimg at this
        // index appear in the grid.
        val zpadapter = PhotoAllAdapter(this, allzjlistimg[cqitem_code.text.toString().toInt()])


        // Vertical scrolling is disabled so the three-column grid does not scroll on its own
        // inside the page.
        userimg_rv.layoutManager =
            object : GridLayoutManager(this, 3) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }

        userimg_rv.addItemDecoration(GridSpaceItemDecoration(3, 20, 0))
        userimg_rv.adapter = zpadapter
        alladapter.add(zpadapter)
        zpadapter.setAddPhoot(object : PhotoAllAdapter.getAddphoto{
            override fun addsrc() {
                // The card index doubles as the request code that onActivityResult matches
                // against.
                pickFromFile(alllistphoto[cqitem_code.text.toString().toInt()], cqitem_code.text.toString().toInt())
            }
            // Removes the first LocalMedia whose compressPath equals the shown entry's imgpath,
            // then the grid entry itself. A server image has no match, so only its grid entry is
            // removed.
            override fun detele(pos: Int) {
                for (i in 0 until alllistphoto[cqitem_code.text.toString().toInt()].size) {
                    if (alllistphoto[cqitem_code.text.toString().toInt()][i].compressPath == allzjlistimg[cqitem_code.text.toString().toInt()][pos].imgpath) {
                        alllistphoto[cqitem_code.text.toString().toInt()].removeAt(i)
                        break
                    }
                }
                allzjlistimg[cqitem_code.text.toString().toInt()].removeAt(pos)
                zpadapter?.notifyDataSetChanged()

            }

            override fun lookbig(pos: Int) {
                var intent = Intent(this@OldSignGmActivity, BigImageActivity::class.java)
                intent.putExtra("leasename", "照片预览")
                // Sends the whole photo list plus the tapped position, opening with no transition
                // animation.
                intent.putExtra("images", allzjlistimg[cqitem_code.text.toString().toInt()] as Serializable)
                intent.putExtra("position", pos)
                startActivity(intent)
                overridePendingTransition(0, 0)
            }

        })

        cqitem_add.setOnClickListener(object :View.OnClickListener{
            override fun onClick(p0: View?) {
                // A new card is added only when the current last card passes getsuccess.
                if (getsuccess()){
                    additem()
                }
            }

        })

        cqitem_del.setOnClickListener(object :View.OnClickListener{
            override fun onClick(p0: View?) {
                // Only the view is removed; updataview then renumbers the remaining labels.
                findViewById<LinearLayout>(R.id.sign_layout).removeView(inflate)
                updataview()
            }

        })

        updataview()
    }

    /**
     * Labels the cards 买受人1, 买受人2, and so on. The delete button is hidden when exactly one card
     * remains. The add button shows only on the last card and only while its index is below 4,
     * which caps the form at five cards; with five cards the last index is 4, so add is hidden.
     */
    fun updataview() {
        for (i in 0 until findViewById<LinearLayout>(R.id.sign_layout).childCount) {
          val childAt =  findViewById<LinearLayout>(R.id.sign_layout).getChildAt(i)
            val cqitem_tv = childAt.findViewById<TextView>(R.id.cqitem_tv)
            cqitem_tv.text = "买受人" + (i + 1)
            if (findViewById<LinearLayout>(R.id.sign_layout).childCount == 1) {
                val childAt = findViewById<LinearLayout>(R.id.sign_layout).getChildAt(0)
                val cqitem_del = childAt.findViewById<TextView>(R.id.cqitem_del)
                cqitem_del.visibility = View.GONE
            }else if(findViewById<LinearLayout>(R.id.sign_layout).childCount>1){
                val childAt = findViewById<LinearLayout>(R.id.sign_layout).getChildAt(i)
                val cqitem_del = childAt.findViewById<TextView>(R.id.cqitem_del)
                cqitem_del.visibility = View.VISIBLE
            }

            if (i == findViewById<LinearLayout>(R.id.sign_layout).childCount - 1 && i<4) {
                val childAt = findViewById<LinearLayout>(R.id.sign_layout).getChildAt(i)
                val cqitem_add = childAt.findViewById<TextView>(R.id.cqitem_add)
                cqitem_add.visibility = View.VISIBLE
            }else{
                val childAt = findViewById<LinearLayout>(R.id.sign_layout).getChildAt(i)
                val cqitem_add = childAt.findViewById<TextView>(R.id.cqitem_add)
                cqitem_add.visibility = View.GONE
            }
        }
    }


    /**
     * Checks only the last card, in this order: all four fields filled, a valid phone number, then
     * a valid upper-cased ID number. The first failure shows a toast and returns false.
     */
    private fun getsuccess():Boolean{
            val childAt =  findViewById<LinearLayout>(R.id.sign_layout).getChildAt(findViewById<LinearLayout>(R.id.sign_layout).childCount-1)
            val client_name = childAt.findViewById<EditText>(R.id.client_name)
            val client_phone = childAt.findViewById<EditText>(R.id.client_phone)
            val client_cardcode = childAt.findViewById<EditText>(R.id.client_cardcode)
            val client_address = childAt.findViewById<EditText>(R.id.client_address)
            if (TextUtils.isEmpty(client_name.text.toString())  ||
                TextUtils.isEmpty(client_phone.text.toString())  ||
                TextUtils.isEmpty(client_cardcode.text.toString())  ||
                TextUtils.isEmpty(client_address.text.toString()) ) {
                showToast("信息输入不完整,无法添加")
                return false
            } else {
                if (!Utils.isPhoneNumber(client_phone.text.toString())) {
                    showToast("请检查手机号")
                    return false
                } else {
                    var oldcardcode = client_cardcode.text.toString()
                    oldcardcode =oldcardcode.uppercase()
                    val isCardID = IDCard.IDCardValidate(oldcardcode)
                    if (!isCardID) {
                        showToast("请检查身份证是否有误")
                        return false
                    }
                }
            }

        return true
    }

    /**
     * Opens the gallery for up to nine images with camera capture allowed. Compressed copies are
     * saved under Const.getImgPath(), and the card's current selection is preselected. The result
     * arrives in onActivityResult under the given code.
     */
    private fun pickFromFile(listner: MutableList<LocalMedia>,code:Int) {
        PictureSelector
            .create(this)
            // 1: images only
            .openGallery(1)
            .imageSpanCount(4)
            .maxSelectNum(9)
            // 2: multiple selection
            .selectionMode(2)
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
            .forResult(code)
    }



    /**
     * For the card whose index equals requestCode, the old local selection is cleared and every
     * grid entry with a non-empty imgpath (the picked photos) is removed, while server images
     * stay. The returned selection is then added. Because the picker opened with the earlier
     * choice preselected, the returned list stands for the whole new choice, so replacing it
     * avoids duplicates.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && data != null) {
            for (i in 0 until findViewById<LinearLayout>(R.id.sign_layout).childCount) {
                if (requestCode == i) {
                    alllistphoto[i].clear()
                    val tmp: MutableIterator<PhotoAllBean> = allzjlistimg[i].iterator()
                    while (tmp.hasNext()) {
                        val bean: PhotoAllBean = tmp.next()
                        if (!TextUtils.isEmpty(bean.imgpath)) {
                            tmp.remove()
                        }
                    }
                    val selectList = PictureSelector.obtainMultipleResult(data)
                    alllistphoto[i].addAll(selectList)
                    for (j in selectList.indices) {
                        allzjlistimg[i].add(PhotoAllBean("", "",selectList[j].compressPath ))
                    }
                    alladapter[i]?.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Validates the cards in order with the same checks as getsuccess. It stops at the first
     * failing card with a toast, leaving buylist only partly filled until the next call clears it.
     */
    private fun printData() {
        buylist.clear()
        if (findViewById<LinearLayout>(R.id.sign_layout).childCount > 0) {
            for (i in 0 until findViewById<LinearLayout>(R.id.sign_layout).childCount) {
                val childAt =  findViewById<LinearLayout>(R.id.sign_layout).getChildAt(i)
                val client_name = childAt.findViewById<EditText>(R.id.client_name)
                val cqitem_sex = childAt.findViewById<TextView>(R.id.cqitem_sex)
                val client_phone = childAt.findViewById<EditText>(R.id.client_phone)
                val client_cardcode = childAt.findViewById<EditText>(R.id.client_cardcode)
                val client_address = childAt.findViewById<EditText>(R.id.client_address)
                if (TextUtils.isEmpty(client_name.text.toString())  ||
                    TextUtils.isEmpty(client_phone.text.toString())  ||
                    TextUtils.isEmpty(client_cardcode.text.toString())  ||
                    TextUtils.isEmpty(client_address.text.toString()) ) {
                    showToast("列表存在未填项")
                    return
                } else {
                    if (!Utils.isPhoneNumber(client_phone.text.toString())) {
                        showToast("请检查手机号码")
                        return
                    } else {
                        var oldcardcode = client_cardcode.text.toString()
                        oldcardcode =oldcardcode.uppercase()
                        val isCardID = IDCard.IDCardValidate(oldcardcode)
                        if (!isCardID) {
                            showToast("请检查身份证是否有误")
                            return
                        }
                    }
                }

                // The ID number is stored upper-cased, the sixth argument is an empty string, and
                // the card's photo list is passed by reference.
                buylist.add(OldSignBean.OwnerBean(
                    client_name.text
                        .toString(),
                    cqitem_sex.text.toString(),
                    client_phone.text.toString(),
                    client_cardcode.text.toString().uppercase(),
                    client_address.text.toString(),
                    "",
                    allzjlistimg[i]
                ))


                // The next screen opens only after the last card has passed, so every card has
                // been validated.
                if (i==findViewById<LinearLayout>(R.id.sign_layout).childCount-1){

                    val intent = Intent(this, OldSignActivity::class.java)
                    intent.putExtra("cquser", cquser as Serializable)
                    intent.putExtra("buyuser", buylist as Serializable)
                    intent.putExtra("homedata", homedata as Serializable?)
                    // In edit mode the edited record travels on with the flag so the next screen
                    // can keep editing it.
                    if (isupdata){
                        intent.putExtra("isupdata", true)
                        intent.putExtra("signdata", oldMessBean as Serializable)
                    }
                    relauch.launch(intent)
                }
            }
        }
    }

    override fun onClick(v: View?) {
        if (v == findViewById<LinearLayout>(R.id.back)){
            finish()
        }else if (v ==findViewById<TextView>(R.id.next_tv)){
            printData()
        }
    }

    /**
     * Registered as a property initializer so it exists before the activity starts, as
     * registerForActivityResult requires. On OK it returns OK with an empty intent and finishes,
     * closing this step of the flow.
     */
    val relauch: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            val intent = Intent()
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

    }






}
