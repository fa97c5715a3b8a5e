/*
 * Collects a tenant's name, sex, phone, ID document type and number, region, address and ID
 * photos, then forwards them with the landlord data it was given to one of two signing screens.
 * initData reads the intent extras. When isall is set it pre-fills the form from a LeaseBean;
 * otherwise it uses separate order name, sex and phone extras plus a HomeMessBean. setphoto then
 * binds the photo grid to zjlistimg, and PictureSelector results come back through
 * onActivityResult under request code 2000. Tapping next validates the form according to signtype,
 * copies it into userbean through setdata and launches the chosen signing screen; a RESULT_OK from
 * that screen is passed back up and this screen finishes.
 */
package com.example.jiajiale.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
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
import com.example.jiajiale.R
import com.example.jiajiale.adapter.PhotoAllAdapter
import com.example.jiajiale.base.BaseActivity
import com.example.jiajiale.bean.FdUserBean
import com.example.jiajiale.bean.HomeMessBean
import com.example.jiajiale.bean.LeaseBean
import com.example.jiajiale.bean.PhotoAllBean
import com.example.jiajiale.dialog.LoadProgressDialog
import com.example.jiajiale.utils.Const
import com.example.jiajiale.utils.GridSpaceItemDecoration
import com.example.jiajiale.utils.IDCard
import com.example.jiajiale.utils.UpperCaseTransform
import com.example.jiajiale.utils.Utils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import java.io.Serializable

class AddJJClientMessActivity: BaseActivity(), View.OnClickListener {
    override fun initLayout(): Int {
        return R.layout.activity_add_j_j_clientmess
    }

    /**
     * Registers this activity as the click listener for the seven tappable views; onClick tells
     * them apart by comparing the clicked view with each one.
     */
    override fun initView() {

        findViewById<LinearLayout>(R.id.back).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.man_layout).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.woman_layout).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.client_cardlayout).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.client_statelayout).setOnClickListener(this)
        findViewById<TextView>(R.id.addclient_next).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_righttitle).setOnClickListener(this)

        // The transformation only changes how the text is displayed, not the stored text, which is
        // why the ID number is uppercased again before validation and before it is saved.
        findViewById<EditText>(R.id.client_cardcode).setTransformationMethod(UpperCaseTransform()) //显示为大写
    }

    /**
     * signtype must be read before the isall branch, because both the hint view and the
     * right-title text depend on it.
     */
    override fun initData() {
        findViewById<TextView>(R.id.tv_title).setText("添加承租人")
        // Becomes -1 when the caller passes no signtype.
        signtype = intent.getIntExtra("signtype",-1)
        // The caller must supply usermess, because casting a missing extra to the non-null
        // FdUserBean throws.
        landmess = intent.getSerializableExtra("usermess") as FdUserBean//房东资料
        isall = intent.getBooleanExtra("isall",false)
        isfrompt = intent.getBooleanExtra("isfrompt",false)
        if(signtype == 0){
            findViewById<TextView>(R.id.addlient_mstv).visibility = View.VISIBLE
        }
        if(isall){
            leasedata = intent.getSerializableExtra("leasebean") as LeaseBean//所有资料
            orderid = intent.getLongExtra("orderid",-1)//订单id
            // The right-title text is only set when coming from preview; otherwise it keeps the
            // text from the layout.
            if(isfrompt){//是从预览界面跳转过来的
                if(signtype == 0){
                    findViewById<TextView>(R.id.tv_righttitle).setText("切换为电子合同")
                }else{
                    findViewById<TextView>(R.id.tv_righttitle).setText("切换为纸质合同")
                }
            }
            findViewById<EditText>(R.id.client_name).setText(leasedata?.customs_name)//资料回显
            // Any sex value other than 女, including null, is shown with the male icon selected.
            if(leasedata?.customs_sex == "女"){
                findViewById<ImageView>(R.id.woman_ic).setImageResource(R.drawable.check_sexpre)
                findViewById<ImageView>(R.id.man_ic).setImageResource(R.drawable.check_sexnor)
            }else{
                findViewById<ImageView>(R.id.man_ic).setImageResource(R.drawable.check_sexpre)
                findViewById<ImageView>(R.id.woman_ic).setImageResource(R.drawable.check_sexnor)
            }
            usersex =  "${leasedata?.customs_sex}"
            // Seeds data_return from the saved region; a later pick through StateListActivity
            // overwrites it.
            data_return = "${leasedata?.customs_region}"
            findViewById<EditText>(R.id.client_phone).setText(leasedata?.customs_phone)
            findViewById<EditText>(R.id.client_cardcode).setText(leasedata?.customs_code_num)//证件号码
            // When the region is empty, client_state keeps its placeholder text 请选择, which the
            // validation in onClick and the check in setdata both test for.
            if(!TextUtils.isEmpty(leasedata?.customs_region)){
                findViewById<TextView>(R.id.client_state).setTextColor(Color.parseColor("#333333"))
                findViewById<TextView>(R.id.client_state).setText(leasedata?.customs_region)
            }
            findViewById<EditText>(R.id.client_address).setText(leasedata?.customs_address)
            // Photos already on the lease become grid entries built from their id and URL with an
            // empty third argument, so they survive the filtering in onActivityResult.
            var ll = leasedata?.person_images_list
            if(ll != null && ll.size > 0){
                for (i in ll.indices) {
                    zjlistimg.add(PhotoAllBean("${ll[i].id}",ll[i].file_url,""))
                }
            }
        }else{
            // Without isall, orderid keeps its initial value of 0, and the house information must
            // come in as housemess.
            val mname = intent.getStringExtra("odername")
            val msex = intent.getStringExtra("odersex")
            val mphone = intent.getStringExtra("oderphone")
            findViewById<EditText>(R.id.client_name).setText(mname)
            if(msex == "女"){
                findViewById<ImageView>(R.id.woman_ic).setImageResource(R.drawable.check_sexpre)
                findViewById<ImageView>(R.id.man_ic).setImageResource(R.drawable.check_sexnor)
                usersex = "女"
            }else{
                findViewById<ImageView>(R.id.man_ic).setImageResource(R.drawable.check_sexpre)
                findViewById<ImageView>(R.id.woman_ic).setImageResource(R.drawable.check_sexnor)
                usersex = "男"
            }
            findViewById<EditText>(R.id.client_phone).setText(mphone)
            housemess = intent.getSerializableExtra("housemess") as HomeMessBean//房屋信息
        }
        // Runs after zjlistimg is filled so that the grid shows any restored photos straight away.
        setphoto()
    }

    //设置身份证照片选择
    fun setphoto(){
        // The adapter shares the zjlistimg list itself, so every later add or remove on that list
        // only needs notifyDataSetChanged to update the grid.
        zpadapter = PhotoAllAdapter(this,zjlistimg)
        findViewById<RecyclerView>(R.id.client_rv).layoutManager = object :GridLayoutManager(this, 3) {
            override fun canScrollVertically(): Boolean {
                return false // 禁止 RecyclerView 上下滑动
            }
        }
        // setphoto is only called once from initData; a second call would add another spacing
        // decoration on top of this one.
        findViewById<RecyclerView>(R.id.client_rv).addItemDecoration(GridSpaceItemDecoration(3, 20, 0)) // 设置 网格间隔
        findViewById<RecyclerView>(R.id.client_rv).adapter = zpadapter
        zpadapter?.setAddPhoot(object : PhotoAllAdapter.getAddphoto{
            override fun addsrc() {
                // The request code 2000 must match the branch in onActivityResult that handles the
                // picked photos.
                pickFromFile(2000)
            }
            override fun detele(pos: Int) {//长按删除照片
                // Drops the matching LocalMedia, if there is one, so that the next selector launch
                // does not preselect the deleted photo; only the first item whose crop path equals
                // the entry's imgpath is removed.
                for (i in listphoto.indices) {
                    if(listphoto[i].getCutPath().equals(zjlistimg[pos].getImgpath())){
                        listphoto.removeAt(i)
                        break
                    }
                }

                // Removed only after the loop, because the loop still reads zjlistimg[pos].
                zjlistimg.removeAt(pos)
                zpadapter?.notifyDataSetChanged()
            }

            override fun lookbig(pos: Int) {
                val intent = Intent(this@AddJJClientMessActivity, BigImageActivity::class.java)
                intent.putExtra("leasename","照片预览")//界面标题
                // Passes the whole list together with the tapped index, so the preview opens on
                // that photo.
                intent.putExtra("images",zjlistimg as Serializable)
                intent.putExtra("position",pos)
                startActivity(intent)
                overridePendingTransition(0,0)
            }

        })
    }

    /**
     * 照片选择
     */
    private fun pickFromFile(code:Int) {
        // selectionMedia(listphoto) preselects the previous picks, so each result is the full new
        // selection rather than an addition to it. The limit of 9 applies only to these local
        // picks. Crop and compress are on, and onActivityResult stores the crop path of each item.
        PictureSelector.create(this)
                .openGallery(1)// 仅图片
                .imageSpanCount(4)// 每行显示个数int
                .maxSelectNum(9)// 最大图片选择数量int

                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .isSingleDirectReturn(true)// 单选模式下是否直接返回，PictureConfig.SINGLE模式下有效
                .previewImage(true)// 是否可预览图片true or false
                .isCamera(true)
                .imageFormat(".JPEG")// 拍照保存图片格式后缀
                .isZoomAnim(true)// 图片列表点击 放大效果
                .setOutputCameraPath(Const.getImgPath())// 自定义拍照保存路径
                .enableCrop(true)// 是否裁剪true or false
                .compress(true)// 是否压缩true or false
                .selectionMedia(listphoto)
                .compressSavePath(Const.getImgPath())//压缩图片保存地址
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽true or false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .forResult(code)//结果回调onActivityResult code
    }

    override fun onClick(p0: View?) {
        if(p0 == findViewById<LinearLayout>(R.id.back)){
              finish()
        }else if(p0 == findViewById<TextView>(R.id.tv_righttitle)){
            // Toggles between 0 and 1, where a value of -1 also switches to 0; the title always
            // names the other mode, and the addlient_mstv hint is visible only in mode 0.
            if(signtype == 0){
                signtype = 1
                findViewById<TextView>(R.id.tv_righttitle).setText("切换为纸质合同")
                findViewById<TextView>(R.id.addlient_mstv).visibility = View.GONE
            }else{
                signtype = 0
                findViewById<TextView>(R.id.tv_righttitle).setText("切换为电子合同")
                findViewById<TextView>(R.id.addlient_mstv).visibility = View.VISIBLE
            }
        }else if(p0 == findViewById<LinearLayout>(R.id.man_layout)){
              usersex = "男"
              findViewById<ImageView>(R.id.man_ic).setImageResource(R.drawable.check_sexpre)
              findViewById<ImageView>(R.id.woman_ic).setImageResource(R.drawable.check_sexnor)
        }else if(p0 == findViewById<LinearLayout>(R.id.woman_layout)){
              usersex = "女"
              findViewById<ImageView>(R.id.woman_ic).setImageResource(R.drawable.check_sexpre)
              findViewById<ImageView>(R.id.man_ic).setImageResource(R.drawable.check_sexnor)
        }else if(p0 == findViewById<RelativeLayout>(R.id.client_cardlayout)){
            // checkcardtype later maps the text in client_card to a number, so the labels offered
            // here must be exactly the entries of codelist.
            Utils.settitle(findViewById<TextView>(R.id.client_card),"证件类型",codelist,this,"")
        }else if(p0 == findViewById<RelativeLayout>(R.id.client_statelayout)){
            val intent = Intent(this, StateListActivity::class.java)
            // The picked region is written into client_state by the relauch callback.
            relauch.launch(intent)
        }else if(p0 == findViewById<TextView>(R.id.addclient_next)){
            // Mode 0 only requires name and phone, while mode 1 also requires the ID number, the
            // region and the address; the phone format check below runs in every mode.
            if(signtype == 0){
                if(TextUtils.isEmpty(findViewById<EditText>(R.id.client_name).text.toString())){
                    showToast("前三项为必填项")
                    return
                }
                if(TextUtils.isEmpty(findViewById<EditText>(R.id.client_phone).text.toString())){
                    showToast("前三项为必填项")
                    return
                }
            }
            if(signtype == 1){
                if(TextUtils.isEmpty(findViewById<EditText>(R.id.client_name).text.toString())){
                    showToast("有未填信息")
                    return
                }
                if(TextUtils.isEmpty(findViewById<EditText>(R.id.client_phone).text.toString())){
                    showToast("有未填信息")
                    return
                }
                if(TextUtils.isEmpty(findViewById<EditText>(R.id.client_cardcode).text.toString())){
                    showToast("有未填信息")
                    return
                }
                if(findViewById<TextView>(R.id.client_state).text.toString().equals("请选择")){
                    showToast("有未填信息")
                    return
                }
                if(TextUtils.isEmpty(findViewById<EditText>(R.id.client_address).text.toString())){
                    showToast("有未填信息")
                    return
                }
            }
            if(!Utils.isPhoneNumber(findViewById<EditText>(R.id.client_phone).text.toString())){
                showToast("请检查手机号码")
                return
            }
            // The ID number is validated only when one was entered, whatever document type is
            // selected; for example a trailing lowercase x is checked as X after uppercasing.
            if(!TextUtils.isEmpty(findViewById<EditText>(R.id.client_cardcode).text.toString())){
                val xx = findViewById<EditText>(R.id.client_cardcode).text.toString().toUpperCase()
                if(!IDCard.IDCardValidate(xx)){
                    showToast("请检查身份证是否有误")
                    return
                }
            }
            // userbean must be filled before it is put into either intent.
            setdata()
            // A signtype of 0 opens JuSignActivity and any other value opens JuElectrSignActivity;
            // both receive the same extras, with leasebean and orderid when isall is set and
            // housemess otherwise.
            if(signtype == 0){
                val intent = Intent(this, JuSignActivity::class.java)
                intent.putExtra("usermess",landmess as Serializable)//房东资料
                intent.putExtra("clientmess",userbean as Serializable)//承租人信息
                if(isall){
                    intent.putExtra("isall",true)
                    intent.putExtra("leasebean",leasedata as Serializable)//所有信息
                    intent.putExtra("orderid",orderid)//订单id
                }else{
                    intent.putExtra("housemess",housemess as Serializable)//房屋信息
                }
                relauchhome.launch(intent)
            }else{
                val intent = Intent(this, JuElectrSignActivity::class.java)
                intent.putExtra("usermess",landmess as Serializable)//房东资料
                intent.putExtra("clientmess",userbean as Serializable)//承租人信息
                if(isall){
                    intent.putExtra("isall",true)
                    intent.putExtra("leasebean",leasedata as Serializable)//所有信息
                    intent.putExtra("orderid",orderid)//订单id
                }else{
                    intent.putExtra("housemess",housemess as Serializable)//房屋信息
                }
                relauchhome.launch(intent)
            }
        }
    }

    /**
     * Copies the current form into the single userbean instance, so a repeated tap on next
     * overwrites the earlier values.
     */
    fun setdata(){
        userbean?.setUsername(findViewById<EditText>(R.id.client_name).text.toString())
        userbean?.setSex(usersex)
        userbean?.setPhone(findViewById<EditText>(R.id.client_phone).text.toString())
        userbean?.setPapercode(findViewById<EditText>(R.id.client_cardcode).text.toString().toUpperCase())
        checkcardtype()
        // The state is only written when a region was picked; otherwise userbean keeps whatever
        // state it already had.
        if(findViewById<TextView>(R.id.client_state).text.toString() != "请选择"){
            userbean?.setState(findViewById<TextView>(R.id.client_state).text.toString())
        }
        userbean?.setAddress(findViewById<EditText>(R.id.client_address).text.toString())
        // Hands over zjlistimg, which holds both the restored server photos and the newly picked
        // ones.
        userbean?.setPeopleimg(zjlistimg)
    }


    /**
     * Text that matches none of the four labels, such as a layout placeholder, leaves papertype
     * unchanged.
     */
    private fun checkcardtype(){//0表示居民身份证、1表示护照、2表示台胞证、3港澳通行证
        val cc = findViewById<TextView>(R.id.client_card).text.toString()
        if(cc == "居民身份证"){
            userbean?.setPapertype(0)
        }else if(cc == "护照"){
            userbean?.setPapertype(1)
        }else if(cc == "台胞证"){
            userbean?.setPapertype(2)
        }else if(cc == "港澳通行证"){
            userbean?.setPapertype(3)
        }
    }


    var zpadapter:PhotoAllAdapter? = null//照片
    /**
     * The LocalMedia items from the last pick, fed back to the selector as its preselection.
     */
    var listphoto:MutableList<LocalMedia> = ArrayList()
    var cqlistimg:MutableList<PhotoAllBean> = ArrayList()
    var zjlistimg:MutableList<PhotoAllBean> = ArrayList()
    var landmess: FdUserBean?=null//出租方人员信息
    var adapter: PhotoAllAdapter? = null
    var dialog: LoadProgressDialog? = null
    /**
     * The tenant data sent to the signing screen in the clientmess extra.
     */
    var userbean: FdUserBean = FdUserBean()//承租人信息
    var backimg = ""
    /**
     * 0 means the paper flow (JuSignActivity), 1 means the electronic flow.
     */
    var signtype = 0
    /**
     * The order here matches papertype 0 to 3 in checkcardtype.
     */
    var codelist = mutableListOf("居民身份证","护照","台胞证","港澳通行证")
    /**
     * Declared as a property initializer so that it is registered before the activity starts, as
     * the Activity Result API requires.
     */
    val relauch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
        if(it.resultCode == Activity.RESULT_OK) {
            data_return = "${it.data?.getStringExtra("data_return")}"
            findViewById<TextView>(R.id.client_state).setTextColor(Color.parseColor("#333333"))
            findViewById<TextView>(R.id.client_state).setText(data_return)
        }
    }
    /**
     * Only a RESULT_OK from the signing screen closes this screen and passes OK up; any other
     * result leaves the form open for editing.
     */
    val relauchhome = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
        if(it.resultCode == Activity.RESULT_OK) {
            var intent = Intent()
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }
    var isall = false//默认为false
    var leasedata: LeaseBean? = null//已填写的所有资料
    var housemess: HomeMessBean? = null//房屋信息
    var usersex = "男"//用户性别 默认为男
    var data_return = ""
    /**
     * When isall is set but no orderid extra was passed, this becomes -1.
     */
    var orderid = 0L//订单id(新建的时候为 0)
    var isfrompt = false//是否从预览界面跳转过来的

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or a null data intent leaves both lists untouched.
        if(resultCode == Activity.RESULT_OK && data != null){
            when(requestCode){
                2000 -> {//照片选择
                    // The result is the full selection, because the selector was preselected with
                    // listphoto, so the old picks are replaced rather than added to.
                    listphoto.clear()
                    val i = zjlistimg.iterator()
                    while (i.hasNext()) {
                        // Removes every entry whose imgpath is non-empty, which keeps the entries
                        // restored from the lease.
                        if(!TextUtils.isEmpty(i.next().imgpath)) i.remove()
                    }
                    val list: MutableList<LocalMedia> = PictureSelector.obtainMultipleResult(data)
                    listphoto.addAll(list)
                    for (i in list.indices){
                        // Each new entry gets empty first two arguments and the crop path as its
                        // third, which is the value the delete callback compares against.
                        zjlistimg.add(PhotoAllBean("","",list[i].getCutPath()))
                    }
                    zpadapter?.notifyDataSetChanged()
                }
            }
        }
    }


}
