/*
 * Shows one tenant record for editing and sends the changes back to the server. The "island" extra
 * picks which of two record types is read from the intent, and which of two update requests is
 * sent. showdata fills the form from that record. For lease type 0 it sets up an editable photo
 * grid; otherwise the photo grid is read-only. onClick handles the pickers and the submit button.
 * On submit, photos are uploaded one at a time by getpushpz, which builds a comma-separated id
 * list in pzphoto/pzsubstring, and then pushhome sends the update. On success the activity sets
 * RESULT_OK and finishes.
 */
package com.example.jiajiale.activity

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
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.example.jiajiale.R
import com.example.jiajiale.adapter.LeaseCardAdapter
import com.example.jiajiale.adapter.PhotoAllAdapter
import com.example.jiajiale.base.BaseActivity
import com.example.jiajiale.bean.FdLeaseBeanItem
import com.example.jiajiale.bean.ImageBean
import com.example.jiajiale.bean.LeaseBean
import com.example.jiajiale.bean.PhotoAllBean
import com.example.jiajiale.dialog.LoadProgressDialog
import com.example.jiajiale.network.RequestUtils
import com.example.jiajiale.network.Utils.BaseObserver
import com.example.jiajiale.utils.Const
import com.example.jiajiale.utils.GridSpaceItemDecoration
import com.example.jiajiale.utils.ImgUtil
import com.example.jiajiale.utils.UpperCaseTransform
import com.example.jiajiale.utils.Utils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import java.io.Serializable

/**
 * Both the intent record and the form views are read in several places. The record fields must be
 * loaded in initData before any click handler runs, because onClick and pushhome read island,
 * landdata and result.
 */
class UpdataUserActivity : BaseActivity(), View.OnClickListener {
    /**
     * Created on the first submit and reused by later submits. Every success or failure path
     * dismisses it.
     */
    var dialog: LoadProgressDialog? = null
    /**
     * Filled only when island is false. landdata is then null, and each landdata?. read gives
     * null.
     */
    var result: LeaseBean? = null
    /**
     * Filled only when island is true. It carries the payment fields (contract_type, payment_type,
     * payee_*) that only the island branch shows and sends.
     */
    var landdata: FdLeaseBeanItem? = null
    /**
     * Read once in initData. It picks the record, the showdata branch, the payment cleanup on
     * submit, and the request in pushhome.
     */
    var island = false
    /**
     * The position of each label equals the customs_code_type code (0 to 3). showdata maps code to
     * label, and submit maps the label back to codetype.
     */
    var list: MutableList<String> = mutableListOf("居民身份证", "护照", "台胞证", "港澳通行证")

    //照片墙列表
    val listphoto: MutableList<LeaseBean.PersonImagesListBean> = ArrayList()
    /**
     * Set only by showphzz (lease type 0). For read-only records it stays null, so the ?. calls on
     * it do nothing.
     */
    var allbeanadapter: PhotoAllAdapter? = null
    /**
     * Holds both kinds of photo. A photo already on the server has its id in code and an empty
     * imgpath. A newly picked photo has an empty code and its compressed local path in imgpath.
     * detele, onActivityResult and getpushpz all use "imgpath is empty" to tell the two apart.
     */
    var allbeanlist: MutableList<PhotoAllBean> = ArrayList()
    /**
     * The media currently picked. It is handed back to the picker as selectionMedia so the gallery
     * opens with them already selected. It is kept in step with the local entries of allbeanlist.
     */
    var listall: MutableList<LocalMedia> = ArrayList()
    var urgentlist: MutableList<String> = mutableListOf("亲属", "朋友", "同事", "其他")
    /**
     * Collects "id," for each photo while getpushpz runs. It is reset at the start of every
     * submit.
     */
    var pzphoto: String = ""
    /**
     * pzphoto without its trailing comma, and this is what gets sent. It stays empty when there
     * are no photos, because pushhome is then called directly.
     */
    var pzsubstring: String = ""
    /**
     * The index in allbeanlist of the photo getpushpz is working on. It must be 0 when a chain
     * starts, so submit resets it.
     */
    var photonumber = 0

    //管家签约信息
    var codetype = 0
    /**
     * Stays empty (or keeps an earlier choice) while the relation label still shows its
     * placeholder text.
     */
    var rationtype: String = ""
    /**
     * Every listener is this activity. onClick tells the sources apart by comparing the view it
     * receives with each findViewById result.
     */
    override fun initView() {
        findViewById<LinearLayout>(R.id.back).setOnClickListener(this);
        findViewById<TextView>(R.id.tv_title).setText("修改承租人信息")
        findViewById<RelativeLayout>(R.id.client_cardlayout).setOnClickListener(this);
        findViewById<RelativeLayout>(R.id.client_statelayout).setOnClickListener(this);
        findViewById<RelativeLayout>(R.id.sign_urgentlayout).setOnClickListener(this);
        findViewById<TextView>(R.id.bj_success).setOnClickListener(this);
        findViewById<RelativeLayout>(R.id.sign_banklayout).setOnClickListener(this);
        findViewById<RelativeLayout>(R.id.sign_rece_type).setOnClickListener(this);
    }

    override fun initData() {
        island = intent.getBooleanExtra("island", false)
        if (island) {
            // A missing extra gives null, and every later read uses ?. on it. An extra of a
            // different class would throw ClassCastException at this cast.
            landdata = intent.getSerializableExtra("resultdata") as FdLeaseBeanItem?
        } else {
            result = intent.getSerializableExtra("resultdata") as LeaseBean?
        }
        // This only changes how the code is displayed. The stored text can still be lowercase, so
        // pushhome calls toUpperCase() again before sending.
        findViewById<EditText>(R.id.client_cardcode).setTransformationMethod(UpperCaseTransform())
        // Must run after the record is read above, because it only reads the field chosen by
        // island.
        showdata()
    }

    /**
     * The two branches fill the same customer, photo and contact views. Only the island branch
     * also fills the payment block (overlayout). Non-island records never show payment fields and
     * never send them.
     */
    fun showdata() {
        if (island) {
            //业务基本信息
            findViewById<TextView>(R.id.client_name).setText(landdata?.customs_name)
            // Any other value, including null, marks the second option as selected.
            if ("男" == landdata?.customs_sex) {
                findViewById<ImageView>(R.id.man_ic).setImageResource(R.drawable.check_sexpre)
                findViewById<ImageView>(R.id.woman_ic).setImageResource(R.drawable.check_sexnor)
            } else {
                findViewById<ImageView>(R.id.woman_ic).setImageResource(R.drawable.check_sexpre)
                findViewById<ImageView>(R.id.man_ic).setImageResource(R.drawable.check_sexnor)
            }
            findViewById<TextView>(R.id.client_phone).setText(landdata?.customs_phone);

            // Codes outside 0 to 3, or a null record, leave the label as it is in the layout. On
            // submit, codetype then keeps its previous value.
            when {
                landdata != null && landdata?.customs_code_type == 0 -> findViewById<TextView>(R.id.client_card).setText(
                    "居民身份证"
                )
                landdata != null && landdata?.customs_code_type == 1 -> findViewById<TextView>(R.id.client_card).setText(
                    "护照"
                )
                landdata != null && landdata?.customs_code_type == 2 -> findViewById<TextView>(R.id.client_card).setText(
                    "台胞证"
                )
                landdata != null && landdata?.customs_code_type == 3 -> findViewById<TextView>(R.id.client_card).setText(
                    "港澳通行证"
                )
            }

            if (!TextUtils.isEmpty(landdata?.customs_code_num)) {
                findViewById<EditText>(R.id.client_cardcode).setText(landdata?.customs_code_num)
            }

            if (!TextUtils.isEmpty(landdata?.customs_region)) {
                // Text colour #333333 marks a filled value. Every field that gets data in this
                // method is switched to it.
                findViewById<TextView>(R.id.client_state).setTextColor(Color.parseColor("#333333"))
                findViewById<TextView>(R.id.client_state).setText(landdata?.customs_region)
            }

            if (!TextUtils.isEmpty(landdata?.customs_address)) {
                findViewById<EditText>(R.id.client_address).setText(landdata?.customs_address)
            }

            //图片列表数据
            var listbean =
                landdata?.person_images_list
            // Each server image goes into two lists. allbeanlist gets its id as code, and an empty
            // imgpath marks it as already uploaded. listphoto, used by the read-only grid, gets
            // only the URL. For example, images with ids 7 and 9 become entries with code "7" and
            // "9", so getpushpz can resend those ids without uploading them again.
            if (listbean != null && listbean!!.size > 0) {
                for (x in 0 until listbean.size) {
                    allbeanlist.add(PhotoAllBean(listbean.get(x).id.toString(),listbean.get(x).file_url, ""))
                    listphoto.add(LeaseBean.PersonImagesListBean(0L,listbean.get(x).file_url))
                }
            }

            // Lease type 0 is the only editable case. leasetype = true lets onClick open the
            // ID-type and region pickers, the code and address fields are enabled, and the photo
            // grid becomes editable. Every other type, or a null record, gets the read-only grid.
            if (landdata != null && landdata?.lease_type == 0) {
                leasetype = true
                findViewById<EditText>(R.id.client_cardcode).setEnabled(true);
                findViewById<EditText>(R.id.client_address).setEnabled(true);
                showphzz()
            } else {
                showphdz()
            }
            //管家签约信息
            if (!TextUtils.isEmpty(landdata?.contact_relation)) {
                findViewById<TextView>(R.id.sign_urgenttv).setTextColor(Color.parseColor("#333333"))
                findViewById<TextView>(R.id.sign_urgenttv).setText(landdata?.contact_relation)
            }

            if (!TextUtils.isEmpty(landdata?.contact_name)) {
                findViewById<EditText>(R.id.sign_urgentname).setText(landdata?.contact_name)
            }
            if (!TextUtils.isEmpty(landdata?.contact_phone)) {
                findViewById<EditText>(R.id.sign_urgentphone).setText(landdata?.contact_phone)
            }
            // The payment block appears only for contract type 1. getmoneytype is seeded from the
            // record so that the cleanup on submit checks the fields of the method already stored.
            if (landdata != null && landdata?.contract_type == 1) {
                findViewById<LinearLayout>(R.id.overlayout).setVisibility(View.VISIBLE)
                getmoneytype = landdata?.payment_type!!
                // Codes 1 to 6 follow the order of overlist, the same mapping settitle uses (index
                // + 1). Code 1 shows the name and phone rows. Code 4 shows the name, card number
                // and bank rows. The other codes show name and account. Any code outside 1 to 6
                // leaves the block as the layout defines it.
                when (getmoneytype) {
                    1 -> {
                        findViewById<TextView>(R.id.sign_rece_typetv).setText("现金");
                        findViewById<TextView>(R.id.sign_nameleft).setText("收款人姓名");
                        findViewById<RelativeLayout>(R.id.fdsign_phonelayout)
                            .setVisibility(View.VISIBLE);
                        findViewById<EditText>(R.id.fdsign_bankname)
                            .setText(landdata?.payee_name);
                        findViewById<EditText>(R.id.fdsign_bankphone)
                            .setText(landdata?.payee_phone);

                        findViewById<EditText>(R.id.fdsign_bankname)
                            .setTextColor(Color.parseColor("#333333"));
                        findViewById<EditText>(R.id.fdsign_bankphone)
                            .setTextColor(Color.parseColor("#333333"));
                        findViewById<TextView>(R.id.sign_rece_typetv)
                            .setTextColor(Color.parseColor("#333333"));
                        findViewById<RelativeLayout>(R.id.fdsign_codelayout)
                            .setVisibility(View.GONE);
                        findViewById<RelativeLayout>(R.id.sign_banklayout)
                            .setVisibility(View.GONE);
                    }
                    2 -> {
                        findViewById<TextView>(R.id.sign_rece_typetv).setText("支付宝转账");
                        findViewById<TextView>(R.id.sign_nameleft).setText("收款人姓名");
                        findViewById<TextView>(R.id.sign_codeleft).setText("账号");
                        findViewById<RelativeLayout>(R.id.fdsign_phonelayout)
                            .setVisibility(View.GONE);
                        findViewById<RelativeLayout>(R.id.fdsign_codelayout)
                            .setVisibility(View.VISIBLE);

                        findViewById<EditText>(R.id.fdsign_bankcode)
                            .setText(landdata?.payee_account);
                        findViewById<RelativeLayout>(R.id.sign_banklayout)
                            .setVisibility(View.GONE);

                        findViewById<EditText>(R.id.fdsign_bankname)
                            .setText(landdata?.payee_name);

                        findViewById<EditText>(R.id.fdsign_bankname)
                            .setTextColor(Color.parseColor("#333333"));
                        findViewById<EditText>(R.id.fdsign_bankcode)
                            .setTextColor(Color.parseColor("#333333"));
                        findViewById<TextView>(R.id.sign_rece_typetv)
                            .setTextColor(Color.parseColor("#333333"));
                    }
                    3 -> {
                        findViewById<TextView>(R.id.sign_rece_typetv).setText("微信转账");
                        findViewById<TextView>(R.id.sign_nameleft).setText("收款人姓名");
                        findViewById<TextView>(R.id.sign_codeleft).setText("账号");
                        findViewById<RelativeLayout>(R.id.fdsign_phonelayout)
                            .setVisibility(View.GONE);
                        findViewById<RelativeLayout>(R.id.fdsign_codelayout)
                            .setVisibility(View.VISIBLE);

                        findViewById<EditText>(R.id.fdsign_bankcode)
                            .setText(landdata?.payee_account);
                        findViewById<RelativeLayout>(R.id.sign_banklayout)
                            .setVisibility(View.GONE);

                        findViewById<EditText>(R.id.fdsign_bankname)
                            .setText(landdata?.payee_name);

                        findViewById<EditText>(R.id.fdsign_bankname)
                            .setTextColor(Color.parseColor("#333333"));
                        findViewById<EditText>(R.id.fdsign_bankcode)
                            .setTextColor(Color.parseColor("#333333"));
                        findViewById<TextView>(R.id.sign_rece_typetv)
                            .setTextColor(Color.parseColor("#333333"));
                    }
                    4 -> {
                        findViewById<TextView>(R.id.sign_rece_typetv).setText("银行转账");
                        findViewById<TextView>(R.id.sign_nameleft).setText("持卡姓名");
                        findViewById<TextView>(R.id.sign_codeleft).setText("银行卡号");
                        findViewById<RelativeLayout>(R.id.sign_banklayout)
                            .setVisibility(View.VISIBLE);
                        findViewById<RelativeLayout>(R.id.fdsign_codelayout)
                            .setVisibility(View.VISIBLE);

                        findViewById<EditText>(R.id.fdsign_bankcode)
                            .setText(landdata?.payee_account);
                        findViewById<EditText>(R.id.fdsign_bankname)
                            .setText(landdata?.payee_name);
                        findViewById<TextView>(R.id.sign_banktv)
                            .setText(landdata?.payee_bank);

                        findViewById<EditText>(R.id.fdsign_bankname)
                            .setTextColor(Color.parseColor("#333333"));
                        findViewById<EditText>(R.id.fdsign_bankcode)
                            .setTextColor(Color.parseColor("#333333"));
                        findViewById<TextView>(R.id.sign_rece_typetv)
                            .setTextColor(Color.parseColor("#333333"));
                    }
                    5 -> {
                        findViewById<TextView>(R.id.sign_rece_typetv).setText("Pos刷卡");
                        findViewById<TextView>(R.id.sign_nameleft).setText("收款人姓名");
                        findViewById<TextView>(R.id.sign_codeleft).setText("账号");
                        findViewById<RelativeLayout>(R.id.fdsign_phonelayout)
                            .setVisibility(View.GONE);
                        findViewById<RelativeLayout>(R.id.fdsign_codelayout)
                            .setVisibility(View.VISIBLE);

                        findViewById<EditText>(R.id.fdsign_bankcode)
                            .setText(landdata?.payee_account);
                        findViewById<RelativeLayout>(R.id.sign_banklayout)
                            .setVisibility(View.GONE);

                        findViewById<EditText>(R.id.fdsign_bankname)
                            .setText(landdata?.payee_name);

                        findViewById<EditText>(R.id.fdsign_bankname)
                            .setTextColor(Color.parseColor("#333333"));
                        findViewById<EditText>(R.id.fdsign_bankcode)
                            .setTextColor(Color.parseColor("#333333"));
                        findViewById<TextView>(R.id.sign_rece_typetv)
                            .setTextColor(Color.parseColor("#333333"));
                    }
                    6 -> {
                        findViewById<TextView>(R.id.sign_rece_typetv).setText("其他");
                        findViewById<TextView>(R.id.sign_nameleft).setText("收款人姓名");
                        findViewById<TextView>(R.id.sign_codeleft).setText("账号");
                        findViewById<RelativeLayout>(R.id.fdsign_phonelayout)
                            .setVisibility(View.GONE);
                        findViewById<RelativeLayout>(R.id.fdsign_codelayout)
                            .setVisibility(View.VISIBLE);

                        findViewById<EditText>(R.id.fdsign_bankcode)
                            .setText(landdata?.payee_account);
                        findViewById<RelativeLayout>(R.id.sign_banklayout)
                            .setVisibility(View.GONE);

                        findViewById<EditText>(R.id.fdsign_bankname)
                            .setText(landdata?.payee_name);

                        findViewById<EditText>(R.id.fdsign_bankname)
                            .setTextColor(Color.parseColor("#333333"));
                        findViewById<EditText>(R.id.fdsign_bankcode)
                            .setTextColor(Color.parseColor("#333333"));
                    }
                }
            } else {
                // Without this block, getmoneytype stays 0 and the submit cleanup is skipped.
                // pushhome still sends whatever the hidden payment views contain.
                findViewById<LinearLayout>(R.id.overlayout).setVisibility(View.GONE)
            }
        } else {
            //业务基本信息
            findViewById<TextView>(R.id.client_name).setText(result?.customs_name)
            if ("男" == result?.customs_sex) {
                findViewById<ImageView>(R.id.man_ic).setImageResource(R.drawable.check_sexpre)
                findViewById<ImageView>(R.id.woman_ic).setImageResource(R.drawable.check_sexnor)
            } else {
                findViewById<ImageView>(R.id.woman_ic).setImageResource(R.drawable.check_sexpre)
                findViewById<ImageView>(R.id.man_ic).setImageResource(R.drawable.check_sexnor)
            }
            findViewById<TextView>(R.id.client_phone).setText(result?.customs_phone);
            when {
                result?.customs_code_type == 0 -> findViewById<TextView>(R.id.client_card).setText(
                    "居民身份证"
                )
                result?.customs_code_type == 1 -> findViewById<TextView>(R.id.client_card).setText(
                    "护照"
                )
                result?.customs_code_type == 2 -> findViewById<TextView>(R.id.client_card).setText(
                    "台胞证"
                )
                result?.customs_code_type == 3 -> findViewById<TextView>(R.id.client_card).setText(
                    "港澳通行证"
                )
            }


            if (!TextUtils.isEmpty(result?.customs_code_num)) {
                findViewById<EditText>(R.id.client_cardcode).setText(result?.customs_code_num)
            }

            if (!TextUtils.isEmpty(result?.customs_region)) {
                findViewById<TextView>(R.id.client_state).setTextColor(Color.parseColor("#333333"))
                findViewById<TextView>(R.id.client_state).setText(result?.customs_region)
            }

            if (!TextUtils.isEmpty(result?.customs_address)) {
                findViewById<EditText>(R.id.client_address).setText(result?.customs_address)
            }

            //图片列表数据
            var listbean =
                result?.person_images_list
            // Same two-list split as in the island branch: server ids go to allbeanlist with empty
            // imgpath, and URLs go to listphoto.
            if (listbean != null && listbean!!.size > 0) {
                for (x in 0 until listbean.size) {
                    allbeanlist.add(PhotoAllBean(listbean.get(x).id.toString(),listbean.get(x).file_url, ""))
                    listphoto.add(LeaseBean.PersonImagesListBean(0L,listbean.get(x).file_url))
                }
            }

            if (result != null && result?.lease_type == 0) {
                leasetype = true
                findViewById<EditText>(R.id.client_cardcode).setEnabled(true);
                findViewById<EditText>(R.id.client_address).setEnabled(true);
                showphzz()
            } else {
                showphdz()
            }
            //管家签约信息
            if (!TextUtils.isEmpty(result?.contact_relation)) {
                findViewById<TextView>(R.id.sign_urgenttv).setTextColor(Color.parseColor("#333333"))
                findViewById<TextView>(R.id.sign_urgenttv).setText(result?.contact_relation)
            }

            if (!TextUtils.isEmpty(result?.contact_name)) {
                findViewById<EditText>(R.id.sign_urgentname).setText(result?.contact_name)
            }
            if (!TextUtils.isEmpty(result?.contact_phone)) {
                findViewById<EditText>(R.id.sign_urgentphone).setText(result?.contact_phone)
            }
        }


    }

    /**
     * When true, onClick opens the ID-type and region pickers. It stays false for read-only
     * records, so tapping those rows does nothing.
     */
    var leasetype = false;
    /**
     * Sets up the editable photo grid backed by allbeanlist. The adapter's callbacks open the
     * picker, remove a photo, or show a photo enlarged. The grid is fixed at 3 columns and never
     * scrolls by itself, so every row is laid out.
     */
    fun showphzz() {

        allbeanadapter = PhotoAllAdapter(this, allbeanlist)
        findViewById<RecyclerView>(R.id.client_rv)
            .setLayoutManager(object : GridLayoutManager(this, 3) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            })
        findViewById<RecyclerView>(R.id.client_rv).addItemDecoration(
            GridSpaceItemDecoration(
                3,
                20,
                0
            )
        );
        findViewById<RecyclerView>(R.id.client_rv).setAdapter(allbeanadapter)
        allbeanadapter?.setAddPhoot(object : PhotoAllAdapter.getAddphoto {
            override fun addsrc() {
                pickFromFile();
            }

            // A local photo must also leave listall, matched by compressPath. Otherwise the picker
            // would open with it still selected and add it back on the next pick. Server photos
            // have no entry in listall. The loop stops at the first match.
            override fun detele(pos: Int) {
                if (!TextUtils.isEmpty(allbeanlist.get(pos).imgpath)) {
                    for (x in 0 until listall.size) {
                        if (listall.get(x).compressPath.equals(allbeanlist.get(pos).imgpath)) {
                            listall.removeAt(x)
                            break
                        }
                    }
                }
                allbeanlist.removeAt(pos)
                allbeanadapter?.notifyDataSetChanged()
            }

            // The preview receives the whole mixed list, both server URLs and local paths, plus
            // the tapped position.
            override fun lookbig(pos: Int) {
                var intent = Intent(
                    this@UpdataUserActivity,
                    BigImageActivity::class.java
                )
                intent.putExtra("leasename", "照片预览")
                intent.putExtra("images", allbeanlist as Serializable)
                intent.putExtra("position", pos)
                startActivity(intent)
                overridePendingTransition(0, 0)
            }
        })
    }

    /**
     * Opens the gallery in multi-select mode with camera and compression on. listall is
     * preselected, so the result is always the full local selection and not an addition to it. The
     * limit of 9 counts only picked media: server photos in allbeanlist are not counted. The
     * result comes back in onActivityResult under 1000.
     */
    private fun pickFromFile() {
        PictureSelector.create(this)
            .openGallery(1)
            .imageSpanCount(4)
            .maxSelectNum(9)// 最大图片选择数量 int
            .selectionMode(2)
            .isSingleDirectReturn(true)
            .previewImage(true)// 是否可预览图片 true or false
            .isCamera(true)// 是否显示拍照按钮 true or false
            .imageFormat(".JPEG")// 拍照保存图片格式后缀

            .isZoomAnim(true)// 图片列表点击 缩放效果
            .setOutputCameraPath(Const.getImgPath())

            .enableCrop(false)
            .compress(true)// 是否压缩 true or false
            .selectionMedia(listall)
            .compressSavePath(Const.getImgPath())// 压缩图片保存地址
            .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
            .showCropGrid(true)// 是否显示裁剪矩形网格
            .forResult(1000)
    }

    /**
     * Request 1000 is the photo picker and 4000 is the bank chooser. The region picker uses
     * lancher instead.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && data != null && requestCode === 1000) {
            // The picker returns the whole selection. So all local entries are dropped and rebuilt
            // from the result, while server entries stay in front. For example, with server A and
            // local x, y, picking x and z gives A, x, z.
            listall.clear()
            // Removing through the iterator avoids the ConcurrentModificationException that
            // removing inside a for-each loop would throw.
            var ite = allbeanlist.iterator()
            while (ite.hasNext()){
                if(!TextUtils.isEmpty(ite.next().imgpath)){
                    ite.remove()
                }
            }
            var mSelectList:MutableList<LocalMedia> =PictureSelector.obtainMultipleResult(data)
                listall.addAll(mSelectList)
                for (x in 0 until mSelectList.size) {
                    // compressPath is stored because compression is on. detele later matches
                    // listall against this same path.
                    allbeanlist.add(PhotoAllBean("","",mSelectList.get(x).compressPath))
                }
                allbeanadapter?.notifyDataSetChanged()

        }else if (resultCode == RESULT_OK && data != null && requestCode === 4000) {
            // The chosen bank name becomes the text that the bank-transfer check and the island
            // request read.
            var address = data.getStringExtra("data_return")
            findViewById<TextView>(R.id.sign_banktv).setTextColor(Color.parseColor("#333333"))
            findViewById<TextView>(R.id.sign_banktv).setText(address)
        }
    }


    /**
     * Sets up the read-only grid from listphoto. When there are no photos, no adapter or layout
     * manager is set at all.
     */
    fun showphdz() {
        if (listphoto.size > 0) {
            var adapter = LeaseCardAdapter(context, listphoto)
            findViewById<RecyclerView>(R.id.client_rv)
                .setLayoutManager(object : GridLayoutManager(context, 3) {
                    override fun canScrollVertically(): Boolean {
                        return false
                    }
                })

            findViewById<RecyclerView>(R.id.client_rv).setAdapter(adapter)
            adapter?.setItemClick(object : LeaseCardAdapter.getItemClick {
                override fun position(i: Int) {
                    var intent = Intent(
                        this@UpdataUserActivity,
                        BigImageActivity::class.java
                    )
                    intent.putExtra("leasename", "证件照片")
                    // The read-only preview gets listphoto, not allbeanlist.
                    intent.putExtra("images", listphoto as Serializable)
                    intent.putExtra("position", i)
                    startActivity(intent)
                    overridePendingTransition(0, 0)
                }
            })
        }
    }

    /**
     * 0 means no method. Values 1 to 6 are the overlist index plus one. It is set by showdata and
     * settitle, and the submit cleanup can reset it to 0.
     */
    var getmoneytype = 0

    override fun onClick(v: View?) {
        when (v) {
            findViewById<LinearLayout>(R.id.back) -> {
                finish()
            }

            findViewById<RelativeLayout>(R.id.client_cardlayout) -> {
                // For read-only records the ID type cannot be changed, so the tap is ignored.
                if (leasetype)
                    Utils.settitle(
                        findViewById<TextView>(R.id.client_card),
                        "证件类型",
                        list,
                        this,""
                    )
            }

            findViewById<RelativeLayout>(R.id.client_statelayout) -> {
                if (leasetype) {
                    val intent =
                        Intent(this, StateListActivity::class.java)
                    // The result arrives through lancher, which writes the region text.
                    lancher.launch(intent)
                }
            }

            findViewById<RelativeLayout>(R.id.sign_urgentlayout) -> {
                // The relation can be changed for any record, whatever the lease type.
                Utils.settitle(
                    findViewById<TextView>(R.id.sign_urgenttv), "与承租人关系",
                    urgentlist, this,""
                )
            }
            findViewById<RelativeLayout>(R.id.sign_banklayout) -> {
                // The bank name returns in onActivityResult under 4000.
                startActivityForResult(
                    Intent(this, BankSortActivity::class.java),
                    4000
                )
            }

            findViewById<RelativeLayout>(R.id.sign_rece_type) -> {
                settitle()
            }

            findViewById<TextView>(R.id.bj_success) -> {

                // The emergency phone is optional, but a non-empty value must pass
                // Utils.isPhoneNumber. Otherwise submit stops before any upload.
                if (!TextUtils.isEmpty(findViewById<EditText>(R.id.sign_urgentphone).text.toString())
                    && !Utils.isPhoneNumber(
                        findViewById<EditText>(R.id.sign_urgentphone).text.toString()
                    )
                ) {
                    showToast("请检查紧急联系人手机号");
                    return;
                }
                // Reset so that a submit after a failed upload starts the chain from index 0
                // without ids left over from the last attempt. Photos already uploaded in that
                // attempt are uploaded again.
                pzphoto = ""
                pzsubstring = ""
                photonumber = 0
                // The placeholder text counts as no choice, so rationtype keeps its previous value
                // (empty at first).
                if (!findViewById<TextView>(R.id.sign_urgenttv).text.toString()
                        .equals("请选择与承租人关系")
                ) {
                    rationtype = findViewById<TextView>(R.id.sign_urgenttv).text.toString()
                }

                // Reverse of the code-to-label mapping in showdata. It relies on the same four
                // strings.
                if (findViewById<TextView>(R.id.client_card).text.toString()
                        .equals("居民身份证")
                ) {
                    codetype = 0
                } else if (findViewById<TextView>(R.id.client_card).text.toString().equals("护照")
                ) {
                    codetype = 1
                } else if (findViewById<TextView>(R.id.client_card).text.toString().equals("台胞证")
                ) {
                    codetype = 2
                } else if (findViewById<TextView>(R.id.client_card).text.toString()
                        .equals("港澳通行证")
                ) {
                    codetype = 3
                }



                // Runs only for island records with contract type 1. Fields that do not belong to
                // the chosen method are cleared. If a required field of the chosen method is
                // empty, that method's fields are cleared too and getmoneytype drops to 0. For
                // example, bank transfer with no bank chosen sends 0 with empty account, name and
                // bank.
                if (island) {
                    if (landdata != null && landdata?.contract_type == 1) {
                        when (getmoneytype) {
                            0 -> {
                                findViewById<EditText>(R.id.fdsign_bankcode).getText()
                                    .clear();
                                findViewById<EditText>(R.id.fdsign_bankname).getText()
                                    .clear();
                                findViewById<EditText>(R.id.fdsign_bankphone).getText()
                                    .clear();
                                findViewById<TextView>(R.id.sign_banktv).setText("")
                            }
                            // Cash needs both name and phone. The account and bank fields are
                            // always cleared.
                            1 -> {
                                if (TextUtils.isEmpty(
                                        findViewById<EditText>(R.id.fdsign_bankname).getText()
                                            .toString()
                                    ) || TextUtils.isEmpty(
                                        findViewById<EditText>(
                                            R.id.fdsign_bankphone
                                        ).getText().toString()
                                    )
                                ) {
                                    findViewById<EditText>(R.id.fdsign_bankname).getText()
                                        .clear();
                                    findViewById<EditText>(R.id.fdsign_bankphone).getText()
                                        .clear();
                                    getmoneytype = 0
                                }
                                findViewById<EditText>(R.id.fdsign_bankcode).getText()
                                    .clear();
                                findViewById<TextView>(R.id.sign_banktv).setText("");
                            }
                            2 -> {
                                if (TextUtils.isEmpty(
                                        findViewById<EditText>(R.id.fdsign_bankcode).getText()
                                            .toString()
                                    ) || TextUtils.isEmpty(
                                        findViewById<EditText>(R.id.fdsign_bankname).getText()
                                            .toString()
                                    )
                                ) {
                                    findViewById<EditText>(R.id.fdsign_bankname).getText()
                                        .clear();
                                    findViewById<EditText>(R.id.fdsign_bankcode).getText()
                                        .clear();
                                    getmoneytype = 0
                                }
                                findViewById<EditText>(R.id.fdsign_bankphone).getText()
                                    .clear();
                                findViewById<TextView>(R.id.sign_banktv).setText("");
                            }
                            3 -> {
                                if (TextUtils.isEmpty(
                                        findViewById<EditText>(R.id.fdsign_bankcode).getText()
                                            .toString()
                                    ) || TextUtils.isEmpty(
                                        findViewById<EditText>(R.id.fdsign_bankname).getText()
                                            .toString()
                                    )
                                ) {
                                    findViewById<EditText>(R.id.fdsign_bankname).getText()
                                        .clear();
                                    findViewById<EditText>(R.id.fdsign_bankcode).getText()
                                        .clear();
                                    getmoneytype = 0
                                }
                                findViewById<EditText>(R.id.fdsign_bankphone).getText()
                                    .clear();
                                findViewById<TextView>(R.id.sign_banktv).setText("");
                            }
                            // Bank transfer also needs a bank name. The phone field is always
                            // cleared.
                            4 -> {
                                if (TextUtils.isEmpty(
                                        findViewById<EditText>(R.id.fdsign_bankcode).getText()
                                            .toString()
                                    ) || TextUtils.isEmpty(
                                        findViewById<EditText>(R.id.fdsign_bankname).getText()
                                            .toString()
                                    ) || TextUtils.isEmpty(
                                        findViewById<TextView>(R.id.sign_banktv).getText()
                                            .toString()
                                    )
                                ) {
                                    findViewById<EditText>(R.id.fdsign_bankname).getText()
                                        .clear();
                                    findViewById<EditText>(R.id.fdsign_bankcode).getText()
                                        .clear();
                                    findViewById<TextView>(R.id.sign_banktv).setText("")
                                    getmoneytype = 0
                                }
                                findViewById<EditText>(R.id.fdsign_bankphone).getText()
                                    .clear();
                            }
                            5 -> {
                                if (TextUtils.isEmpty(
                                        findViewById<EditText>(R.id.fdsign_bankcode).getText()
                                            .toString()
                                    ) || TextUtils.isEmpty(
                                        findViewById<EditText>(R.id.fdsign_bankname).getText()
                                            .toString()
                                    )
                                ) {
                                    findViewById<EditText>(R.id.fdsign_bankname).getText()
                                        .clear();
                                    findViewById<EditText>(R.id.fdsign_bankcode).getText()
                                        .clear();
                                    getmoneytype = 0
                                }
                                findViewById<EditText>(R.id.fdsign_bankphone).getText()
                                    .clear();
                                findViewById<TextView>(R.id.sign_banktv).setText("");
                            }
                            6 -> {
                                if (TextUtils.isEmpty(
                                        findViewById<EditText>(R.id.fdsign_bankcode).getText()
                                            .toString()
                                    ) || TextUtils.isEmpty(
                                        findViewById<EditText>(R.id.fdsign_bankname).getText()
                                            .toString()
                                    )
                                ) {
                                    findViewById<EditText>(R.id.fdsign_bankname).getText()
                                        .clear();
                                    findViewById<EditText>(R.id.fdsign_bankcode).getText()
                                        .clear();
                                    getmoneytype = 0
                                }
                                findViewById<EditText>(R.id.fdsign_bankphone).getText()
                                    .clear();
                                findViewById<TextView>(R.id.sign_banktv).setText("");
                            }
                        }
                    }
                }



                // A new dialog is built only the first time. Later submits show the same one
                // again.
                if(dialog == null) {
                    dialog = LoadProgressDialog(this, "提交中...")
                    dialog?.show()
                }else{
                    dialog?.show()
                }
                // With any photos, the upload chain calls pushhome when it ends. With none,
                // pzsubstring is still "" from the reset above.
                if (allbeanlist.size > 0) {
                    getpushpz()
                } else {
                    pushhome()
                }

            }
        }
    }

    /**
     * Opens a one-level picker over overlist. Choosing an item sets the label, sets getmoneytype
     * to index + 1, and shows the rows that method needs, matching the cases in showdata. Example:
     * choosing index 3 (bank transfer) gives getmoneytype 4 and shows the card-number and bank
     * rows.
     */
    fun settitle() {
        var pvOptions: OptionsPickerView<Any> =
            OptionsPickerBuilder(context,
                object : OnOptionsSelectListener {
                    override fun onOptionsSelect(
                        options1: Int,
                        options2: Int,
                        options3: Int,
                        v: View?
                    ) {
                        findViewById<TextView>(R.id.sign_rece_typetv)
                            .setTextColor(Color.parseColor("#333333"));
                        findViewById<TextView>(R.id.sign_rece_typetv).setText(
                            overlist.get(
                                options1
                            )
                        )
                        getmoneytype = options1 + 1
                        // Rows are chosen by comparing the label text, so these strings must stay
                        // in line with overlist.
                        if (overlist.get(options1) == "银行转账") {
                            findViewById<TextView>(R.id.sign_codeleft).setText("银行卡号");
                            findViewById<TextView>(R.id.sign_nameleft).setText("持卡姓名");
                            findViewById<RelativeLayout>(R.id.fdsign_codelayout)
                                .setVisibility(View.VISIBLE);
                            findViewById<RelativeLayout>(R.id.sign_banklayout)
                                .setVisibility(View.VISIBLE);
                            findViewById<RelativeLayout>(R.id.fdsign_phonelayout)
                                .setVisibility(View.GONE);
                        } else if (overlist.get(options1) == "现金") {
                            findViewById<TextView>(R.id.sign_nameleft).setText("收款人姓名");
                            findViewById<RelativeLayout>(R.id.sign_banklayout)
                                .setVisibility(View.GONE);
                            findViewById<RelativeLayout>(R.id.fdsign_codelayout)
                                .setVisibility(View.GONE);
                            findViewById<RelativeLayout>(R.id.fdsign_phonelayout)
                                .setVisibility(View.VISIBLE);
                        } else {
                            findViewById<TextView>(R.id.sign_codeleft).setText("账号");
                            findViewById<TextView>(R.id.sign_nameleft).setText("收款人姓名");
                            findViewById<RelativeLayout>(R.id.sign_banklayout)
                                .setVisibility(View.GONE);
                            findViewById<RelativeLayout>(R.id.fdsign_phonelayout)
                                .setVisibility(View.GONE);
                            findViewById<RelativeLayout>(R.id.fdsign_codelayout)
                                .setVisibility(View.VISIBLE);
                        }
                    }
                }).setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("收款方式")//标题
                .setContentTextSize(15)//设置滚轮文字大小
                .setSubCalSize(15)//确定和取消文字大小
                .setTitleSize(15)//标题文字大小
                .setLineSpacingMultiplier(2.0f)
                .setLabels(null, null, null)//设置选择的三级单位
                .setDividerColor(Color.parseColor("#CCCCCC"))//设置分割线的颜色
                .setTitleBgColor(Color.parseColor("#FFFFFF"))//标题背景颜色
                .setTitleColor(Color.parseColor("#333333"))
                .setSubmitColor(Color.parseColor("#FEB727"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#333333"))//取消按钮文字颜色
                .setTextColorCenter(Color.parseColor("#FA8614")) //选中项文字颜色
                .setOutSideCancelable(true) //点击外部dismiss
                .isRestoreItem(true)//切换后的数据是否还原上一次选择
                .build()

        pvOptions.setPicker(overlist);//一级选择器
        pvOptions.show();
    }

    /**
     * Its order sets the payment codes sent to the server (index + 1). It also has to match the
     * numbered cases in showdata and in the submit cleanup.
     */
    var overlist: MutableList<String> = mutableListOf("现金", "支付宝转账", "微信转账", "银行转账", "POS刷卡", "其他")

    /**
     * Sends the update once pzsubstring is ready. Island records use the request that also carries
     * the payment method and fields. Other records send only customer, contact and photo data.
     */
    fun pushhome() {
        if (island) {
            RequestUtils.updataleaseuserland(this, object :
                    BaseObserver<Any?>() {
                    // On success it dismisses the dialog, shows a message, returns RESULT_OK to
                    // the caller and closes.
                    override fun onSuccess(result: Any?) {
                        if (dialog != null) {
                            dialog?.dismiss()
                        }
                        showToast("信息修改成功")
                        val intent = Intent();
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    // On failure the screen stays open with its data, so the user can submit
                    // again.
                    override fun onFailure(e: Throwable, errorMsg: String) {
                        showToast(errorMsg)
                        if (dialog != null) {
                            dialog?.dismiss()
                        }
                    }
                },
                landdata?.id.toString(),
                rationtype,
                findViewById<EditText>(R.id.sign_urgentname).text.toString(),
                findViewById<EditText>(R.id.sign_urgentphone).text.toString(),
                codetype,
                findViewById<EditText>(R.id.client_cardcode).text.toString().toUpperCase(),
                findViewById<TextView>(R.id.client_state).text.toString(),
                findViewById<EditText>(R.id.client_address).text.toString(),
                pzsubstring,
                getmoneytype,
                findViewById<EditText>(R.id.fdsign_bankcode).getText().toString(),
                findViewById<EditText>(R.id.fdsign_bankname).getText().toString(),
                findViewById<EditText>(R.id.fdsign_bankphone).getText().toString(),
                findViewById<TextView>(R.id.sign_banktv).text.toString())
        } else {
            RequestUtils.updataleaseuser(this, object :
                    BaseObserver<Any?>() {
                    override fun onSuccess(result: Any?) {
                        if (dialog != null) {
                            dialog?.dismiss()
                        }
                        showToast("信息修改成功")
                        val intent = Intent();
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    override fun onFailure(e: Throwable, errorMsg: String) {
                        showToast(errorMsg)
                        if (dialog != null) {
                            dialog?.dismiss()
                        }
                    }
                },
                result?.id.toString(),
                rationtype,
                findViewById<EditText>(R.id.sign_urgentname).text.toString(),
                findViewById<EditText>(R.id.sign_urgentphone).text.toString(),
                codetype,
                findViewById<EditText>(R.id.client_cardcode).text.toString().toUpperCase(),
                findViewById<TextView>(R.id.client_state).text.toString(),
                findViewById<EditText>(R.id.client_address).text.toString(),
                pzsubstring
            )
        }


    }


    /**
     * Registered as a field initializer, so registration happens while the activity is being
     * constructed. The Activity Result API requires that before the activity is started. The
     * region text comes back under "data_return".
     */
    val lancher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                val data = it.data
                val address = data?.getStringExtra("data_return");
                findViewById<TextView>(R.id.client_state).setTextColor(Color.parseColor("#333333"))
                findViewById<TextView>(R.id.client_state).setText(address)
            }
        }

    /**
     * Walks allbeanlist with photonumber, one photo per call. A server photo adds its stored code
     * at once and moves on in the same call stack. A local photo is uploaded, and the chain
     * continues from the upload callback with the returned id. When photonumber reaches the list
     * size, the trailing comma is stripped and pushhome runs. It needs a non-empty list and
     * photonumber 0. Example: [server "7", local p] gives "7,", then the upload returns 12, so
     * "7,12," becomes "7,12".
     */
    private fun getpushpz() {

        if (TextUtils.isEmpty(allbeanlist.get(photonumber).imgpath)) {
            pzphoto += allbeanlist.get(photonumber).code + ","
            photonumber++
            if (photonumber < allbeanlist.size) {
                getpushpz()
            } else {
                pzsubstring = pzphoto.substring(0, pzphoto.length - 1)
                pushhome()
            }
        } else {
            var imgpath = allbeanlist.get(photonumber).imgpath
            if (imgpath.contains("content://")) {
                imgpath = ImgUtil.getFilePathByUri_BELOWAPI11(Uri.parse(imgpath), this)
            }

            val file = File(imgpath)
            RequestUtils.uploadimg(this
            ,file, object : BaseObserver<ImageBean?>() {
                    override fun onSuccess(result: ImageBean?) {
                        pzphoto += result?.id.toString() + ","
                        photonumber++
                        if (photonumber < allbeanlist.size) {
                            getpushpz()
                        } else {
                            pzsubstring = pzphoto.substring(0, pzphoto.length - 1)
                            pushhome()
                        }
                    }

                    // The chain stops here. The dialog is dismissed and no update request is sent,
                    // and the next submit restarts from the first photo.
                    override fun onFailure(e: Throwable, errorMsg: String) {
                        if (dialog != null) {
                            dialog?.dismiss()
                        }
                        showToast(errorMsg)
                    }
                })
        }

    }

    /**
     * The layout that every findViewById call in this activity reads from.
     */
    override fun initLayout(): Int {
        return R.layout.activity_updata_user
    }
}
