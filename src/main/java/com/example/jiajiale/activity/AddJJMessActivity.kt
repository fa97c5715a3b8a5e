/*
 * Collects a landlord's details and two photo sets in one form, then either passes them to the
 * next screen or saves an edit to the server. initData reads intent flags to pick one of three
 * modes: signing (issign), editing (isupdata, where isone chooses joint or direct landlord data)
 * or adding, and then fills the fields and photo lists. Each photo list is bound to its own grid.
 * Picker results come back through onActivityResult and rebuild a list while keeping the
 * server-loaded entries. On save, onClick validates the form; in edit mode it then uploads new ID
 * photos one by one, then deed photos, joins the ids into comma-separated strings and calls
 * updatamess, and otherwise setdata packs a FdUserBean for the next activity, whose OK result
 * closes this one too.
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
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.jiajiale.R
import com.example.jiajiale.adapter.PhotoAllAdapter
import com.example.jiajiale.base.BaseActivity
import com.example.jiajiale.bean.FdUserBean
import com.example.jiajiale.bean.HomeMessBean
import com.example.jiajiale.bean.ImageBean
import com.example.jiajiale.bean.JJDetailBean
import com.example.jiajiale.bean.LandMessBean
import com.example.jiajiale.bean.LeaseBean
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

/**
 * onClick handles every click by comparing the view against each id in turn, so a new clickable
 * view needs both a listener in initView and a branch there.
 */
class AddJJMessActivity : BaseActivity(), View.OnClickListener {
    /**
     * Read from the intent and only forwarded to EnteringHomeActivity in the add flow.
     */
    var isfull = false
    /**
     * True in edit mode: save uploads photos and calls updatamess instead of opening a next
     * screen.
     */
    var isupdata=false
    /**
     * In edit mode, picks whether fields come from alldata.joint and are saved with jjupdatalands,
     * or from alldata itself and saved with jjupdataland.
     */
    var isone=false
    var alldata: JJDetailBean?=null
    var adapter: PhotoAllAdapter?=null
    /**
     * Picker results behind the deed grid; handed back to the deed picker as its preselection and
     * kept in step with cqlistimg on delete.
     */
    var listphoto: MutableList<LocalMedia> = mutableListOf()
    /**
     * Deed photos shown in the client_rv grid. Entries loaded from the server have an empty
     * imgpath, while locally picked ones carry a file path there, which is how the upload chain
     * and the picker refresh tell them apart.
     */
    var cqlistimg: MutableList<PhotoAllBean> = mutableListOf()
    /**
     * Cursor into cqlistimg while getpushcq walks it; reset to 0 before each edit-mode save.
     */
    var cqnumber = 0
    /**
     * Cursor into zjlistimg while pushzjimg walks it; reset to 0 before each edit-mode save.
     */
    var zjnumber = 0
    /**
     * ID photos shown in the userimg_rv grid, following the same empty-imgpath rule as cqlistimg.
     */
    var zjlistimg: MutableList<PhotoAllBean> = mutableListOf()
    var zjlistphoto: MutableList<LocalMedia> = mutableListOf()
    /**
     * Comma-separated ids of the deed photos, built by getpushcq and sent by updatamess; stays
     * empty when there are no deed photos.
     */
    var cqphoto = ""
    /**
     * Comma-separated ids of the ID photos, built by pushzjimg and sent by updatamess; stays empty
     * when there are no ID photos.
     */
    var postimg = ""
    var zpadapter: PhotoAllAdapter?=null
    /**
     * Signing mode: the form starts from landlord data passed in and hands off to
     * AddJJClientMessActivity instead of saving.
     */
    var issign=false
    //签约合同类型
    var signtype=0
    //是否全部房东
    var isall=false
    //签约调过来的数据
    var leasedata: LeaseBean?=null
    /**
     * Forwarded only in the all-landlords signing flow; -1 when the extra is missing.
     */
    private var orderid=0L
    var messdata: LandMessBean?=null
    var housemess:HomeMessBean?=null
    /**
     * Created on the first edit-mode save and reused after that.
     */
    var dialog: LoadProgressDialog? = null
    //房东进户都传的参数
    var odername = ""
    var odersex = ""
    var oderphone = ""
    override fun initLayout(): Int {
        return R.layout.activity_add_j_j_mess
    }

    /**
     * Only wires listeners; field contents are filled later by initData. UpperCaseTransform
     * changes only how the ID field is displayed, not its text, so every read of that text calls
     * uppercase() again.
     */
    override fun initView() {
        findViewById<LinearLayout>(R.id.back).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.man_layout).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.woman_layout).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.client_cardlayout).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.client_statelayout).setOnClickListener(this)
        findViewById<TextView>(R.id.addclient_next).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_righttitle).setOnClickListener(this)
        val editText = findViewById<EditText>(R.id.client_cardcode)
        editText.setTransformationMethod(UpperCaseTransform())
    }

    /**
     * In signing mode the landlord data comes from the lease bean (isall) or from the messdata
     * extra; in edit mode it comes from alldata, either its joint object or alldata itself. Each
     * server photo becomes a PhotoAllBean holding its id and url with an empty local path.
     * setphoto runs in every mode but creatphoto runs only outside signing mode, so while signing
     * the deed grid has no adapter and the adapter?. calls do nothing.
     */
    override fun initData() {
        isfull = intent.getBooleanExtra("isfull", false)
        isupdata= getIntent().getBooleanExtra("updata",false);
        isone= getIntent().getBooleanExtra("isone",false);
        //是否房东签约
        issign= getIntent().getBooleanExtra("issign",false);
        if(issign){

            findViewById<TextView>(R.id.tv_title).text = "添加房东"
            //签约合同类型
            signtype= getIntent().getIntExtra("signtype",-1);
            //是否全部房东
            isall= getIntent().getBooleanExtra("isall",false);
            // Type 0 shows the addlient_mstv hint; onClick applies the same rule again whenever
            // the type is toggled.
            if(signtype==0){
                findViewById<TextView>(R.id.addlient_mstv).visibility=View.VISIBLE
            }
            // Only this flow sets the contract-type toggle label; the casts expect the lease extra
            // to be present.
            if(isall){
                //签约调过来的数据
                leasedata= getIntent().getSerializableExtra("leasebean") as LeaseBean;
                orderid= getIntent().getLongExtra("orderid",-1L);
                // The lease's landlord fills the form exactly as the messdata extra does in the
                // other signing flow.
                messdata= leasedata?.landlord
                if(signtype==0){
                    findViewById<TextView>(R.id.tv_righttitle).text="切换为电子合同"
                }else{
                    findViewById<TextView>(R.id.tv_righttitle).text="切换为纸质合同"
                }
            }else{
                //房东进户都传的参数
                odername = getIntent()?.getStringExtra("odername").toString()
                odersex = getIntent()?.getStringExtra("odersex").toString()
                oderphone = getIntent()?.getStringExtra("oderphone").toString()
                messdata=getIntent().getSerializableExtra("messdata") as LandMessBean;
                housemess= getIntent().getSerializableExtra("housemess") as HomeMessBean;
            }
            findViewById<EditText>(R.id.client_name).setText(messdata?.name);
            // A sex other than the two labels leaves the icons as laid out and usersex at its
            // default. Only the female case writes usersex, because male is already the default.
            if(messdata?.sex.equals("男")){
                findViewById<ImageView>(R.id.man_ic).setImageResource(R.drawable.check_sexpre);
                findViewById<ImageView>(R.id.woman_ic).setImageResource(R.drawable.check_sexnor);
            }else if(messdata?.sex.equals("女")){
                findViewById<ImageView>(R.id.woman_ic).setImageResource(R.drawable.check_sexpre);
                findViewById<ImageView>(R.id.man_ic).setImageResource(R.drawable.check_sexnor);
                usersex="女"
            }
            data_return= messdata?.region.toString()
            findViewById<EditText>(R.id.client_phone).setText(messdata?.phone);
            findViewById<EditText>(R.id.client_cardcode).setText(messdata?.code_num);
            // The region label keeps its placeholder text and colour unless a region exists;
            // onClick and setdata compare the label with that placeholder to tell whether a region
            // was chosen.
            if(!TextUtils.isEmpty(messdata?.region)){
                findViewById<TextView>(R.id.client_state).setTextColor(Color.parseColor("#333333"))
                findViewById<TextView>(R.id.client_state).setText(messdata?.region)
            }
            findViewById<EditText>(R.id.client_address).setText(messdata?.address);
            // Server images keep their id and url with an empty local path, which marks them as
            // already uploaded.
            if(messdata?.person_images!=null){
                for (i in messdata?.person_images!!.indices){
                    zjlistimg.add(PhotoAllBean(messdata?.person_images!![i].id.toString(),messdata?.person_images!![i].file_url,""))
                }
            }
        }else{
            // Outside signing mode the deed photo section and the notes field are shown.
            findViewById<View>(R.id.jj_one).visibility=View.VISIBLE
            findViewById<TextView>(R.id.jj_two).visibility=View.VISIBLE
            findViewById<RelativeLayout>(R.id.jj_three).visibility=View.VISIBLE
            findViewById<TextView>(R.id.jj_four).visibility=View.VISIBLE
            findViewById<EditText>(R.id.sign_billmess_edit).visibility=View.VISIBLE
            if(isupdata){
                findViewById<TextView>(R.id.tv_title).text = "修改房东信息"
                findViewById<TextView>(R.id.addclient_next).text ="保存"
                alldata=getIntent().getSerializableExtra("resultdata") as JJDetailBean?
                if(isone){
                    findViewById<EditText>(R.id.client_name).setText(alldata?.joint?.landlord?.name);
                    if(alldata?.joint?.landlord?.sex.equals("男")){
                        findViewById<ImageView>(R.id.man_ic).setImageResource(R.drawable.check_sexpre);
                        findViewById<ImageView>(R.id.woman_ic).setImageResource(R.drawable.check_sexnor);
                    }else{
                        findViewById<ImageView>(R.id.woman_ic).setImageResource(R.drawable.check_sexpre);
                        findViewById<ImageView>(R.id.man_ic).setImageResource(R.drawable.check_sexnor);
                    }
                    // Stored as text so updatamess sends the saved sex unless the user taps one of
                    // the sex options.
                    usersex= alldata?.joint?.landlord?.sex.toString()
                    data_return=alldata?.joint?.landlord?.region.toString()
                    findViewById<EditText>(R.id.client_phone).setText(alldata?.joint?.landlord?.phone);
                    findViewById<EditText>(R.id.client_cardcode).setText(alldata?.joint?.landlord?.code_num);
                    if(!TextUtils.isEmpty(alldata?.joint?.landlord?.region)){
                        findViewById<TextView>(R.id.client_state).setTextColor(Color.parseColor("#333333"))
                        findViewById<TextView>(R.id.client_state).setText(alldata?.joint?.landlord?.region)
                    }
                    findViewById<EditText>(R.id.client_address).setText(alldata?.joint?.landlord?.address);
                    if(alldata?.joint?.landlord?.person_images_list!=null){
                        for (i in  alldata?.joint?.landlord?.person_images_list!!.indices){
                            zjlistimg.add(PhotoAllBean( alldata?.joint?.landlord?.person_images_list!![i].id.toString(), alldata?.joint?.landlord?.person_images_list!![i].file_url,""))
                        }
                    }
                    if(alldata?.joint?.deed_list!=null&&alldata?.joint?.deed_list!!.size>0){
                        for (i in alldata?.joint?.deed_list!!.indices){
                            cqlistimg.add(PhotoAllBean(alldata?.joint?.deed_list!![i].id.toString(),alldata?.joint?.deed_list!![i].file_url,""))
                        }
                    }
                    // Notes are only filled in edit mode; setdata and updatamess read them back
                    // from the same field.
                    findViewById<EditText>(R.id.sign_billmess_edit).setText(alldata?.joint?.notes);
                }else{
                    findViewById<EditText>(R.id.client_name).setText(alldata?.landlord?.name);
                    if(alldata?.landlord?.sex.equals("男")){
                        findViewById<ImageView>(R.id.man_ic).setImageResource(R.drawable.check_sexpre);
                        findViewById<ImageView>(R.id.woman_ic).setImageResource(R.drawable.check_sexnor);
                    }else{
                        findViewById<ImageView>(R.id.woman_ic).setImageResource(R.drawable.check_sexpre);
                        findViewById<ImageView>(R.id.man_ic).setImageResource(R.drawable.check_sexnor);
                    }
                    usersex= alldata?.landlord?.sex.toString()
                    data_return=alldata?.landlord?.region.toString()
                    findViewById<EditText>(R.id.client_phone).setText(alldata?.landlord?.phone);
                    findViewById<EditText>(R.id.client_cardcode).setText(alldata?.landlord?.code_num);
                    if(!TextUtils.isEmpty(alldata?.landlord?.region)){
                        findViewById<TextView>(R.id.client_state).setTextColor(Color.parseColor("#333333"))
                        findViewById<TextView>(R.id.client_state).setText(alldata?.landlord?.region)
                    }
                    findViewById<EditText>(R.id.client_address).setText(alldata?.landlord?.address);
                    if(alldata?.landlord?.person_images_list!=null){
                        for (i in  alldata?.landlord?.person_images_list!!.indices){
                            zjlistimg.add(PhotoAllBean( alldata?.landlord?.person_images_list!![i].id.toString(), alldata?.landlord?.person_images_list!![i].file_url,""))
                        }
                    }
                    if(alldata?.deed_list!=null&&alldata?.deed_list!!.size>0){
                        for (i in 0 until  alldata?.deed_list!!.size){
                            cqlistimg.add(PhotoAllBean( alldata?.deed_list!![i].id.toString(), alldata?.deed_list!![i].file_url,""))
                        }
                    }
                    findViewById<EditText>(R.id.sign_billmess_edit).setText(alldata?.notes);
                }

            }else{
                findViewById<TextView>(R.id.tv_title).text = "添加房东"
            }
            // Outside signing mode the hint is always shown, whatever signtype holds.
            findViewById<TextView>(R.id.addlient_mstv).visibility=View.VISIBLE
            creatphoto()
        }
        setphoto()
    }
    /**
     * Binds the ID-photo grid to zjlistimg. Adding opens the cropping picker under request code
     * 2000, and its result is handled in onActivityResult.
     */
    fun setphoto(){
        zpadapter= PhotoAllAdapter(this,zjlistimg)
        // The anonymous subclass only stops the grid itself from scrolling vertically.
        findViewById<RecyclerView>(R.id.userimg_rv).layoutManager = object : GridLayoutManager(this, 3) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        findViewById<RecyclerView>(R.id.userimg_rv).addItemDecoration(
            GridSpaceItemDecoration(
                3,
                20,
                0
            )
        );
        findViewById<RecyclerView>(R.id.userimg_rv).adapter=zpadapter
        zpadapter?.setAddPhoot(object : PhotoAllAdapter.getAddphoto {
            override fun addsrc() {
                pickFromFile(2000)
            }

            // Looks for the picker entry whose crop path matches the removed item, so the next
            // picker session does not reselect it. Server-loaded items have no match and only
            // leave zjlistimg. Example: removing position 1 whose imgpath equals
            // zjlistphoto[0].cutPath drops both entries.
            override fun detele(pos: Int) {
                var index:Int=-1
                for (i in 0 until zjlistphoto.size){
                    if(zjlistphoto[i].cutPath.equals(zjlistimg[pos].imgpath)){
                        index=i
                        break
                    }
                }
                if(index!=-1){
                    zjlistphoto.removeAt(index)
                }
                // Removal happens after the search because the search reads zjlistimg[pos].
                zjlistimg.removeAt(pos)
                zpadapter?.notifyDataSetChanged()
            }

            // Opens the preview on the whole list at the tapped position, with the transition
            // animation turned off.
            override fun lookbig(pos: Int) {
                val intent = Intent(this@AddJJMessActivity, BigImageActivity::class.java)
                intent.putExtra("leasename", "照片预览")
                intent.putExtra("images", zjlistimg as Serializable)
                intent.putExtra("position", pos)
                startActivity(intent)
                overridePendingTransition(0,0)
            }

        })
    }
    /**
     * The deed grid gets the same wiring, using cqlistimg, listphoto, the non-cropping picker and
     * request code 1000.
     */
    fun creatphoto(){
        adapter= PhotoAllAdapter(this,cqlistimg)
        findViewById<RecyclerView>(R.id.client_rv).layoutManager = object : GridLayoutManager(this, 3) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        findViewById<RecyclerView>(R.id.client_rv).addItemDecoration(GridSpaceItemDecoration(3,20, 0));
        findViewById<RecyclerView>(R.id.client_rv).adapter=adapter
        adapter?.setAddPhoot(object : PhotoAllAdapter.getAddphoto {
            override fun addsrc() {
                pickFromFile(listphoto,1000)
            }

            // Matched by compressPath here because the deed picker does not crop, while ID photos
            // match on cutPath.
            override fun detele(pos: Int) {
                var index:Int=-1
                for (i in 0 until listphoto.size){
                    if(listphoto[i].compressPath.equals(cqlistimg[pos].imgpath)){
                        index=i
                        break
                    }
                }
                if(index!=-1){
                    listphoto.removeAt(index)
                }
                cqlistimg.removeAt(pos)
                adapter?.notifyDataSetChanged()
            }

            override fun lookbig(pos: Int) {
                val intent = Intent(this@AddJJMessActivity, BigImageActivity::class.java)
                intent.putExtra("leasename", "照片预览")
                intent.putExtra("images", cqlistimg as Serializable)
                intent.putExtra("position", pos)
                startActivity(intent)
                overridePendingTransition(0,0)
            }

        })
    }

    /**
     * Picker for ID photos. Cropping is enabled, so results are read from cutPath; up to nine
     * images, and camera shots and compressed copies are saved under Const.getImgPath().
     */
    private fun pickFromFile(code: Int) {
        PictureSelector.create(this)
            .openGallery(1)// 图片
            .imageSpanCount(4)
            .maxSelectNum(9)// 最大图片选择数量
            .selectionMode(2)// 多选
            .isSingleDirectReturn(true)//单选并返回
            .previewImage(true) // 是否可预览图片 true or false
            .isCamera(true)
            .imageFormat(".JPEG")// 拍照保存图片格式后缀
            .isZoomAnim(true) // 图片列表点击 缩放效果
            .setOutputCameraPath(Const.getImgPath())// 自定义拍照保存路径
            .enableCrop(true)
            .compress(true)// 是否压缩 true or false
            .selectionMedia(listphoto)// 是否传入已选图片
            .compressSavePath(Const.getImgPath())//压缩图片保存地址
            .freeStyleCropEnabled(true)
            .showCropGrid(true)
            .forResult(code)//结果回调onActivityResult code
    }

    /**
     * Picker for deed photos. Crop is disabled, so results are read from compressPath, and the
     * given list is shown as already selected.
     */
    private fun pickFromFile(listner:List<LocalMedia>,code: Int) {
        PictureSelector.create(this)
            .openGallery(1)// 图片
            .imageSpanCount(4)
            .maxSelectNum(9)// 最大图片选择数量
            .selectionMode(2)// 多选
            .isSingleDirectReturn(true)//单选并返回
            .previewImage(true) // 是否可预览图片 true or false
            .isCamera(true)
            .imageFormat(".JPEG")// 拍照保存图片格式后缀
            .isZoomAnim(true) // 图片列表点击 缩放效果
            .setOutputCameraPath(Const.getImgPath())// 自定义拍照保存路径
            .enableCrop(false)
            .compress(true)// 是否压缩 true or false
            .selectionMedia(listner)// 是否传入已选图片
            .compressSavePath(Const.getImgPath())//压缩图片保存地址
            .freeStyleCropEnabled(true)
            .showCropGrid(true)
            .forResult(code)//结果回调onActivityResult code
    }

    /**
     * In the save branch, each check returns on its first failure after showing a toast, so the
     * order of the checks decides which message the user sees.
     */
    override fun onClick(v: View?) {
        if (v == findViewById<LinearLayout>(R.id.back)) {
            finish()
        }else if(v== findViewById<TextView>(R.id.tv_righttitle)){
            // Toggling switches between type 0 and type 1 and shows the hint only for 0; the value
            // is forwarded on save and decides which fields are required.
            if(signtype==0){
                signtype=1;
                findViewById<TextView>(R.id.tv_righttitle).text="切换为纸质合同"
                findViewById<TextView>(R.id.addlient_mstv).visibility=View.GONE
            }else{
                signtype=0;
                findViewById<TextView>(R.id.tv_righttitle).text="切换为电子合同"
                findViewById<TextView>(R.id.addlient_mstv).visibility=View.VISIBLE
            }
        }else if(v== findViewById<LinearLayout>(R.id.man_layout)){
            usersex="男"
            findViewById<ImageView>(R.id.man_ic).setImageResource(R.drawable.check_sexpre);
            findViewById<ImageView>(R.id.woman_ic).setImageResource(R.drawable.check_sexnor);
        }else if(v== findViewById<LinearLayout>(R.id.woman_layout)){
            usersex="女"
            findViewById<ImageView>(R.id.woman_ic).setImageResource(R.drawable.check_sexpre);
            findViewById<ImageView>(R.id.man_ic).setImageResource(R.drawable.check_sexnor);
        }else if(v== findViewById<RelativeLayout>(R.id.client_statelayout)){
            // Opens the region picker; its answer arrives in relauch.
            val intent = Intent(this, StateListActivity::class.java)
            relauch.launch(intent);
        }else if(v==findViewById<TextView>(R.id.addclient_next)){
            // Outside signing mode, name and phone are required before any other check runs.
            if(!issign){
                if(TextUtils.isEmpty(findViewById<EditText>(R.id.client_name).text.toString())){
                    showToast("前三项为必填项")
                    return;
                }
                if(TextUtils.isEmpty(findViewById<EditText>(R.id.client_phone).text.toString())){
                    showToast("前三项为必填项")
                    return;
                }
            }
            // The phone format is checked in every mode, so an empty phone in signing mode fails
            // here with the phone message instead of the required-field one.
            if(!Utils.isPhoneNumber(findViewById<EditText>(R.id.client_phone).text.toString())){
                showToast("请检查手机号码")
                return;
            }
            // The ID number is optional unless signtype is 1, but when filled in it must pass
            // IDCard.IDCardValidate after upper-casing.
            if(!TextUtils.isEmpty(findViewById<EditText>(R.id.client_cardcode).text.toString())){
                if(!IDCard.IDCardValidate(findViewById<EditText>(R.id.client_cardcode).text.toString().uppercase())){
                    showToast("请检查身份证是否有误")
                    return;
                }
            }
            if(issign&&signtype==0){
                if(TextUtils.isEmpty(findViewById<EditText>(R.id.client_name).text.toString())){
                    showToast("前三项为必填项")
                    return;
                }
                if(TextUtils.isEmpty(findViewById<EditText>(R.id.client_phone).text.toString())){
                    showToast("前三项为必填项")
                    return;
                }
            }
            // Type 1 also requires an ID number, a chosen region (label no longer the placeholder)
            // and an address.
            if(issign&&signtype==1){
                if(TextUtils.isEmpty(findViewById<EditText>(R.id.client_name).text.toString())){
                    showToast("有未填信息")
                    return;
                }
                if(TextUtils.isEmpty(findViewById<EditText>(R.id.client_phone).text.toString())){
                    showToast("有未填信息")
                    return;
                }
                if(TextUtils.isEmpty(findViewById<EditText>(R.id.client_cardcode).text.toString())){
                    showToast("有未填信息")
                    return;
                }
                if(findViewById<TextView>(R.id.client_state).text.toString()=="请选择"){
                    showToast("有未填信息")
                    return;
                }
                if(TextUtils.isEmpty(findViewById<EditText>(R.id.client_address).text.toString())){
                    showToast("有未填信息")
                    return;
                }
            }
            // The counters and id strings are cleared first, so a save retried after a failed
            // upload starts again from the first photo. The chain then runs ID photos, then deed
            // photos, then updatamess, skipping any empty list. Example: 2 ID photos and no deed
            // photos run pushzjimg twice and then updatamess.
            if(isupdata){
                zjnumber=0;
                cqnumber=0;
                cqphoto="";
                postimg="";
                if(dialog==null){
                    dialog = LoadProgressDialog(this, "提交中...")
                    dialog!!.show()
                }else{
                    dialog!!.show()
                }
                if(zjlistimg.size>0){
                    pushzjimg();
                }else if(cqlistimg.size>0){
                    getpushcq()
                }else{
                    updatamess()
                }
            }else{
                // No server call here: setdata copies the form into userbean for the next screen,
                // and relauchhome closes this screen once that one returns OK.
                if(issign){
                    setdata()
                    val intent2 = Intent(this, AddJJClientMessActivity::class.java)
                    //签约合同类型
                    intent2.putExtra("signtype",signtype);
                    intent2.putExtra("usermess",userbean as Serializable)
                    // The all-landlords flow forwards the lease and the order id; otherwise the
                    // house data and the order contact fields from the intent are forwarded.
                    if(isall){
                        //签约调过来的数据
                        intent2.putExtra("isall",true);
                        intent2.putExtra("leasebean",leasedata as Serializable)
                        intent2.putExtra("orderid",orderid);
                    }else{
                        intent2.putExtra("housemess",housemess as Serializable)
                        //房东进户都传的参数
                        intent2.putExtra("odername",odername)
                        intent2.putExtra("odersex",odersex)
                        intent2.putExtra("oderphone",oderphone)
                    }
                    // Launched through the result launcher so that an OK from the client screen
                    // also finishes this one.
                    relauchhome.launch(intent2);
                }else{
                    setdata()
                    val intent2 = Intent(this, EnteringHomeActivity::class.java)
                    intent2.putExtra("isfull",isfull)
                    intent2.putExtra("isjj",true)
                    intent2.putExtra("usermess",userbean as Serializable)
                    relauchhome.launch(intent2)
                }
            }
        }
    }
    /**
     * A single bean reused across saves; setdata overwrites its fields each time.
     */
    var userbean: FdUserBean = FdUserBean();
    /**
     * Copies the form into userbean. The region is written only when one was picked, so otherwise
     * the bean keeps its earlier value. The ID is upper-cased because the field's transform only
     * changes the display.
     */
    fun setdata(){
        userbean.username=findViewById<EditText>(R.id.client_name).text.toString()
        userbean.sex=usersex
        userbean.phone=findViewById<EditText>(R.id.client_phone).text.toString()
        userbean.papercode=findViewById<EditText>(R.id.client_cardcode).text.toString().uppercase()
        if(findViewById<TextView>(R.id.client_state).text.toString()!="请选择"){
            userbean.state=findViewById<TextView>(R.id.client_state).text.toString()
        }
        userbean.address=findViewById<EditText>(R.id.client_address).text.toString()
        userbean.peopleimg= zjlistimg
        userbean.cqlistimg= cqlistimg
        userbean.remark=findViewById<EditText>(R.id.sign_billmess_edit).text.toString()
    }
    /**
     * Starts as the male label and is changed by the sex options and by initData.
     */
    var usersex: String = "男"
    /**
     * Region text sent by updatamess; set by initData from stored data and by relauch from the
     * region picker.
     */
    var data_return: String = ""
    //界面跳转回来
    val relauch = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result?.resultCode == Activity.RESULT_OK) {
            // Registered as a property so it exists before the activity starts, which
            // registerForActivityResult requires. An OK result's data_return extra becomes the
            // region, and the label switches to the filled-in colour.
            data_return = result?.data?.getStringExtra("data_return").toString()
            findViewById<TextView>(R.id.client_state).setTextColor(Color.parseColor("#333333"))
            findViewById<TextView>(R.id.client_state).text = data_return
        }
    }
    val relauchhome = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result?.resultCode == Activity.RESULT_OK) {
            // Any OK result from the next screen also ends this one with OK, passing success up
            // the chain of screens.
            val intent = Intent()
            setResult(RESULT_OK, intent)
            finish()
        }
    }
    /**
     * Handles picker results for both grids. Entries with a local path are dropped and the new
     * selection appended, while server-loaded entries stay. Example: 2 server deed photos plus 1
     * earlier pick, followed by a new pick of 3, leaves 2 server photos and 3 new ones. Code 4000
     * with OK finishes this screen with OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK&&data!=null&&requestCode==1000){
            // The picker returns the whole selection rather than only the additions, so the
            // earlier picks are replaced instead of being added to.
            listphoto.clear();
            val iterator: MutableIterator<PhotoAllBean> = cqlistimg.iterator()
            while (iterator.hasNext()) {
                val value: PhotoAllBean = iterator.next()
                val need = !TextUtils.isEmpty(value.getImgpath())
                if (need) {
                    iterator.remove()
                }
            }
            val selectList: List<LocalMedia> = PictureSelector.obtainMultipleResult(data)
            listphoto.addAll(selectList)
            for (i in selectList.indices){
                // 图片的路径
                var path = selectList[i].compressPath
                cqlistimg.add(PhotoAllBean("","",path))
            }
            adapter?.notifyDataSetChanged()
        }else if(resultCode == Activity.RESULT_OK&&data!=null&&requestCode==2000){
            // Same replacement for ID photos, except that the paths come from cutPath because this
            // picker crops.
            zjlistphoto.clear();
            val iterator: MutableIterator<PhotoAllBean> = zjlistimg.iterator()
            while (iterator.hasNext()) {
                val value: PhotoAllBean = iterator.next()
                val need = !TextUtils.isEmpty(value.getImgpath())
                if (need) {
                    iterator.remove()
                }
            }
            val selectList: List<LocalMedia> = PictureSelector.obtainMultipleResult(data)
            zjlistphoto.addAll(selectList)
            for (i in selectList.indices){
                // 图片的路径
                var path = selectList[i].cutPath
                zjlistimg.add(PhotoAllBean("","",path))
            }
            zpadapter?.notifyDataSetChanged()
        }else if(resultCode == Activity.RESULT_OK&&requestCode==4000){
            val intent = Intent()
            setResult(RESULT_OK, intent)
            finish()
        }
    }
    /*
        修改的时候用的图片和接口
         */
    fun pushzjimg(){
        // Walks zjlistimg one item per call and advances zjnumber only once the item is done.
        // Server-loaded items add their stored code directly; local ones are uploaded first and
        // then add the returned id. Example: a stored code 7 followed by an upload returning 9
        // gives "7,9" once the trailing comma is cut.
        if(TextUtils.isEmpty(zjlistimg.get(zjnumber).imgpath)){
            postimg=postimg+zjlistimg.get(zjnumber).code+","
            zjnumber++;
            if(zjnumber<zjlistimg.size){
                pushzjimg();
            }else{
                // Cutting the last character removes the trailing comma; the string is never empty
                // here, because the chain starts only when the list is non-empty.
                postimg=postimg.substring(0,postimg.length-1);
                if(cqlistimg.size>0){
                    getpushcq()
                }else{
                    updatamess();
                }
            }
        }else{
            var path=zjlistimg.get(zjnumber).imgpath
            // Content URIs are converted to a file path before the File for upload is built.
            if(path.contains("content://")){
                path= ImgUtil.getFilePathByUri_BELOWAPI11(Uri.parse(path),this)!!
            }
            val file = File(path)
            RequestUtils.uploadimg(this,file,object :BaseObserver<ImageBean>(){
                // The next step starts only from this callback, so uploads run one after another
                // in list order.
                override fun onSuccess(imgdata: ImageBean) {
                    postimg=postimg+imgdata.id+","
                    zjnumber++;
                    if(zjnumber<zjlistimg.size){
                        pushzjimg();
                    }else{
                        postimg=postimg.substring(0,postimg.length-1);
                        if(cqlistimg.size>0){
                            getpushcq()
                        }else{
                            updatamess();
                        }
                    }
                }

                // A failed upload stops the chain: the dialog closes and the counters stay where
                // they stopped until the next save resets them.
                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    dialog?.dismiss()
                    showToast(errorMsg)
                }
            })
        }
    }
    //遍历上传产权图片
    private fun getpushcq() {
        // The same walk over cqlistimg builds cqphoto, and it always ends in updatamess because
        // the ID photos were handled before it.
        if(TextUtils.isEmpty(cqlistimg.get(cqnumber).imgpath)){
            cqphoto=cqphoto+cqlistimg.get(cqnumber).code+","
            cqnumber++;
            if(cqnumber<cqlistimg.size){
                getpushcq();
            }else{
                cqphoto=cqphoto.substring(0,cqphoto.length-1);
                updatamess();
            }
        }else{
            var path=cqlistimg.get(cqnumber).imgpath
            if(path.contains("content://")){
                path= ImgUtil.getFilePathByUri_BELOWAPI11(Uri.parse(path),this)!!
            }
            val file = File(path)
            RequestUtils.uploadimg(this,file,object :BaseObserver<ImageBean>(){
                override fun onSuccess(imgdata: ImageBean?) {
                    cqphoto=cqphoto+imgdata?.id+","
                    cqnumber++;
                    if(cqnumber<cqlistimg.size){
                        getpushcq();
                    }else{
                        cqphoto=cqphoto.substring(0,cqphoto.length-1);
                        updatamess();
                    }
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    dialog?.dismiss()
                    showToast(errorMsg)
                }
            })
        }
    }
    /**
     * Sends the form in one request, reading the fields straight from the views and taking postimg
     * and cqphoto from the upload chain. isone selects jjupdatalands with the joint id; otherwise
     * jjupdataland is called with alldata's id. Success closes the dialog and finishes with OK,
     * while failure keeps the screen open so the user can save again.
     */
    fun updatamess(){
        if(isone){
            RequestUtils.jjupdatalands(this,object: MyObserver<Any>(this){
                override fun onSuccess(t: Any?) {
                    showToast("修改成功")
                    if (dialog != null) {
                        dialog!!.dismiss()
                    }
                    val intent = Intent()
                    setResult(RESULT_OK, intent)
                    finish()
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    showToast(errorMsg)
                    if (dialog != null) {
                        dialog!!.dismiss()
                    }
                }
            },findViewById<EditText>(R.id.client_name).text.toString(),usersex, findViewById<EditText>(R.id.client_phone).text.toString(),findViewById<EditText>(R.id.client_cardcode).text.toString().uppercase(),data_return,findViewById<EditText>(R.id.client_address).text.toString(),postimg, alldata?.joint?.id.toString(),cqphoto,findViewById<EditText>(R.id.sign_billmess_edit).text.toString())
        }else{
            RequestUtils.jjupdataland(this,object: MyObserver<Any>(this){
                override fun onSuccess(t: Any?) {
                    showToast("修改成功")
                    if (dialog != null) {
                        dialog!!.dismiss()
                    }
                    val intent = Intent()
                    setResult(RESULT_OK, intent)
                    finish()
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    showToast(errorMsg)
                    if (dialog != null) {
                        dialog!!.dismiss()
                    }
                }
            },findViewById<EditText>(R.id.client_name).text.toString(),usersex, findViewById<EditText>(R.id.client_phone).text.toString(),findViewById<EditText>(R.id.client_cardcode).text.toString().uppercase(),data_return,findViewById<EditText>(R.id.client_address).text.toString(),postimg, alldata?.id.toString(),cqphoto,findViewById<EditText>(R.id.sign_billmess_edit).text.toString())
        }
    }
}
