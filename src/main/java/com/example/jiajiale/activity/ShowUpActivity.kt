/*
 * Records the start of a cleaning job for one room. The room id, cover, title, preset cleaning
 * type and source come from the launching Intent. Unless the source is 1, a grid of cleaning areas
 * is loaded from the server. The user picks a cleaning type, the areas and "before cleaning"
 * photos. On submit, the photos are uploaded one at a time and then the record is posted with the
 * joined photo ids and area ids. Two pieces of state are shared. `listall` is displayed by
 * PhotoAdapter, filled by the picker and walked by the upload chain through the `number` cursor.
 * The `ischeck` flags in `alldata` are set by grid taps and read on submit.
 */
package com.example.jiajiale.activity

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bumptech.glide.Glide
import com.example.jiajiale.R
import com.example.jiajiale.adapter.HomeCodeAdapter
import com.example.jiajiale.adapter.PhotoAdapter
import com.example.jiajiale.base.BaseActivity
import com.example.jiajiale.bean.HomeCodeBean
import com.example.jiajiale.bean.ImageBean
import com.example.jiajiale.dialog.LoadProgressDialog
import com.example.jiajiale.network.RequestUtils
import com.example.jiajiale.network.Utils.BaseObserver
import com.example.jiajiale.network.Utils.MyObserver
import com.example.jiajiale.utils.Const
import com.example.jiajiale.utils.GridSpaceItemDecoration
import com.example.jiajiale.utils.ImgUtil
import com.example.jiajiale.view.AlignTextView
import com.example.jiajiale.view.RoundImageView
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia

import java.io.File
import java.io.Serializable

class ShowUpActivity : BaseActivity(), View.OnClickListener {
    /**
     * Becomes -1 when the Intent carries no "homeid" extra.
     */
    var homeid: Long = 0//房间ID
    var homeimg = ""//房间封面
    var hometitle = ""//房间名称
    /**
     * Read from the Intent with a default of -1. Values 1 and 2 lock the type picker, and 0 makes
     * pushmaintain use getbjWrodbegin.
     */
    var havatype = 0//房间保洁类型 0 没有  1 日常打扫  2深度清理
    /**
     * When this is 1, the submitted area is homeid itself and the area grid is never loaded.
     */
    var homesoure = 0//房间保洁来源

    /**
     * Area items from gethomecode; it stays null when homesoure is 1 or the request fails.
     */
    var alldata: List<HomeCodeBean>? = null

    var adapter: PhotoAdapter? = null
    var typeadapter: HomeCodeAdapter? = null
    /**
     * While true, submit sends every area id whatever the `ischeck` flags say. Any single grid tap
     * clears it.
     */
    var isfull = false//是否全屋
    /**
     * Set either by a preset havatype of 1 or 2, or by a picker selection. Submit refuses to
     * continue while it is false.
     */
    var istype = false //是否选择保洁类型
    var dialog: LoadProgressDialog? = null//提交中加载提示框

    /**
     * Stays 0 until the picker is used, then becomes options1 + 1, so 1 or 2. It is only sent by
     * the havatype 0 endpoint.
     */
    var sweeptype = 0
    /**
     * Index into listall of the next photo to upload; it is reset to 0 on every submit.
     */
    var number = 0
    var list: List<String> = mutableListOf("日常打扫", "深度清洁")//保洁类型
    /**
     * This same list object is handed to PhotoAdapter, so every clear, addAll or removeAt followed
     * by notifyDataSetChanged keeps the grid in step.
     */
    var listall: MutableList<LocalMedia> = ArrayList()//上传前的图片
    /**
     * Gains "id," after each upload. For example, ids 11 and 12 give "11,12,", which becomes
     * "11,12" in cardsubstring.
     */
    var cardphoto = ""//所有图片逗号拼接
    var cardsubstring = ""//打扫图片
    var areaid = ""//保洁区域的id
    /**
     * Registers this activity for four views; onClick tells them apart by comparing the clicked
     * view.
     */
    override fun initView() {
        findViewById<TextView>(R.id.tv_title).text = "开始记录"
        findViewById<LinearLayout>(R.id.back).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.sweep_typelayout).setOnClickListener(this)
        findViewById<TextView>(R.id.sweep_bottontv).setOnClickListener(this)
        findViewById<TextView>(R.id.sweep_fulltv).setOnClickListener(this)
    }

    override fun initData() {
        homeid = intent.getLongExtra("homeid", -1)
        homeimg = intent?.getStringExtra("homeimg").toString()
        hometitle = intent?.getStringExtra("hometitle").toString()
        havatype = intent.getIntExtra("havatype", -1)//打扫类型
        homesoure = intent.getIntExtra("homesoure", -1)
        Glide.with(this).load(homeimg)
            .placeholder(R.drawable.image_loader)
            .into(findViewById(R.id.clean_homeimg) as RoundImageView)
        findViewById<AlignTextView>(R.id.clean_title).text = hometitle
        // A preset type shows its fixed label, disables the picker row and marks the type as
        // chosen. Any other value leaves the picker usable.
        if (havatype == 1) {
            findViewById<TextView>(R.id.sweep_type).text = "日常打扫"
            findViewById<RelativeLayout>(R.id.sweep_typelayout).isEnabled = false
            istype = true
            findViewById<TextView>(R.id.sweep_type).setTextColor(Color.parseColor("#666666"))
        } else if (havatype == 2) {
            findViewById<TextView>(R.id.sweep_type).text = "深度清洁"
            findViewById<RelativeLayout>(R.id.sweep_typelayout).isEnabled = false
            istype = true
            findViewById<TextView>(R.id.sweep_type).setTextColor(Color.parseColor("#666666"))
        }
        // For a whole-house source, the full button is shown highlighted and disabled and no area
        // request is made.
        if (homesoure == 1) {//如果是全屋就不请求，按全屋处理

            findViewById<TextView>(R.id.sweep_fulltv).setTextColor(Color.parseColor("#FFFFFF"))
            findViewById<TextView>(R.id.sweep_fulltv).setBackgroundResource(R.drawable.login_botton_bg)
            findViewById<TextView>(R.id.sweep_fulltv).isEnabled = false
        } else {
            gethomecode()
        }
        // The photo grid is set up in every case, whatever the source.
        setcardphoto()
    }

    //获取获取保洁区域类型
    fun gethomecode() {
        // Requests the areas for homeid with the extra argument 1. On success, the adapter wraps
        // the same list whose `ischeck` flags the click handler changes.
        RequestUtils.gethomecode(
            this,
            object : MyObserver<List<HomeCodeBean>>(this) {
                override fun onSuccess(data: List<HomeCodeBean>?) {
                    alldata = data
                    typeadapter = HomeCodeAdapter(this@ShowUpActivity, alldata)
                    findViewById<RecyclerView>(R.id.sweep_arearv)?.layoutManager =
                        object : GridLayoutManager(this@ShowUpActivity, 5) {
                            override fun canScrollVertically(): Boolean {
                                return false
                            }
                        }
                    findViewById<RecyclerView>(R.id.sweep_arearv)?.adapter = typeadapter
                    typeadapter?.setItemClick(object : HomeCodeAdapter.getItemClick {
                        override fun itemserch(pos: Int) {
                            // Picking one area cancels whole-house mode and restores the full
                            // button's normal look.
                            if (isfull) {//点了全选按钮
                                findViewById<TextView>(R.id.sweep_fulltv).setTextColor(Color.parseColor("#BBBBBB"))
                                findViewById<TextView>(R.id.sweep_fulltv).setBackgroundResource(R.drawable.hometyoe_nor_bg)
                                isfull = false
                            }
                            // Flips the tapped item's flag; a null or false flag becomes true.
                            if (alldata?.get(pos)?.ischeck == true) {
                                alldata?.get(pos)?.ischeck = false
                            } else {
                                alldata?.get(pos)?.ischeck = true
                            }
                            typeadapter?.notifyDataSetChanged()
                        }
                    })

                }

                // On failure only a toast is shown, so the grid stays empty.
                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    showToast(errorMsg)
                }
            },
            homeid.toString(), 1
        )
    }

    override fun onClick(v: View?) {
        when (v) {
            findViewById(R.id.back) as LinearLayout -> {
                finish()
            }
            findViewById(R.id.sweep_typelayout) as RelativeLayout -> {
                settitle()
            }
            findViewById(R.id.sweep_bottontv) as TextView -> {
                // Cleared on each submit so a retry does not append to the previous ids.
                areaid = ""
                var isselect = true
                //判断保洁区域
                if (homesoure == 1) {
                    areaid = homeid.toString()
                } else {
                    // With areas 3 and 5, the loop builds "3,5," and the trailing comma is then
                    // cut to give "3,5".
                    if (isfull) {
                        for (i in 0 until alldata?.size!!) {
                            //全屋的时候，就把所有的保洁区域都提交过去
                            areaid += "${alldata?.get(i)?.id},"
                        }
                        areaid = areaid.substring(0, areaid.length - 1)
                    } else {
                        // isselect turns true only when a checked item is found. Trimming is
                        // guarded because, on an empty string, substring(0, -1) would throw.
                        isselect = false
                        for (i in 0 until alldata?.size!!) {
                            if (alldata?.get(i)?.ischeck == true) {
                                areaid += "${alldata?.get(i)?.id},"
                                isselect = true
                            }
                        }
                        if (isselect) {
                            areaid = areaid.substring(0, areaid.length - 1)
                        }
                    }
                }
                // The checks run in this order: area, type, photos. The first one that fails shows
                // a toast and returns before the dialog appears.
                if (!isselect) {
                    showToast("请选择保洁区域")
                    return
                }
                if (!istype) {//必须有保洁类型
                    showToast("请选择保洁类型")
                    return
                }
                if (listall.size == 0) {//必须有保洁前图片
                    showToast("请上传保洁前照片")
                    return
                }
                // Resets the upload cursor and the id strings so the chain starts from the first
                // photo.
                number = 0
                cardphoto = ""
                cardsubstring = ""
                // The dialog is created once and reused on later submits.
                if (dialog == null) {
                    dialog = LoadProgressDialog(this, "提交中...")
                    dialog?.show()
                } else {
                    dialog?.show()
                }
                getpush()
            }

            // Whole-house mode clears every item flag, so only isfull decides the areas on submit.
            findViewById(R.id.sweep_fulltv) as TextView -> {
                //全选区域
                isfull = true
                findViewById<TextView>(R.id.sweep_fulltv).setTextColor(Color.parseColor("#FFFFFF"))
                findViewById<TextView>(R.id.sweep_fulltv).setBackgroundResource(R.drawable.login_botton_bg)
                for (i in 0 until alldata?.size!!) {
                    alldata?.get(i)?.ischeck = false
                }
                typeadapter?.notifyDataSetChanged()
            }
        }
    }

    private fun getpush() {
        val url = listall[number].compressPath
        val imgpath: String
        if (url.contains("content://")) {
            imgpath = ImgUtil.getFilePathByUri_BELOWAPI11(Uri.parse(url), this)
        } else {
            imgpath = url
        }
        RequestUtils.uploadimg(this,
            File(imgpath),
            object : BaseObserver<ImageBean>() {
                override fun onSuccess(data: ImageBean?) {
                    cardphoto += "${data?.id},"
                    number += 1
                    if (number < listall.size) {
                        getpush()
                    } else {
                        cardsubstring = cardphoto.substring(0, cardphoto.length - 1)
                        pushmaintain()
                    }
                }

                // A failure stops the chain and hides the dialog. Submitting again restarts from
                // photo 0.
                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    showToast(errorMsg)
                    dialog?.dismiss()
                }
            })
    }

    //记录打扫
    fun pushmaintain() {
        // A havatype of 0 means no preset type, so the chosen sweeptype is sent. Otherwise
        // getbjWrodbegins is called without it. Both paths set RESULT_OK and finish on success.
        if (havatype == 0) {
            RequestUtils.getbjWrodbegin(this,
                object : BaseObserver<Any>() {
                    override fun onSuccess(data: Any?) {
                        showToast("提交成功")
                        val intent = Intent()
                        setResult(RESULT_OK, intent)
                        finish()
                    }

                    override fun onFailure(e: Throwable?, errorMsg: String?) {
                        showToast(errorMsg)
                        dialog?.dismiss()
                    }
                },
                homeid, sweeptype, cardsubstring, areaid
            )
        } else {
            RequestUtils.getbjWrodbegins(this,
                object : BaseObserver<Any>() {
                    override fun onSuccess(data: Any?) {
                        showToast("提交成功")
                        val intent = Intent()
                        setResult(RESULT_OK, intent)
                        finish()
                    }

                    override fun onFailure(e: Throwable?, errorMsg: String?) {
                        showToast(errorMsg)
                        dialog?.dismiss()
                    }
                },
                homeid, cardsubstring, areaid
            )
        }


    }

    override fun initLayout(): Int {
        return R.layout.activity_show_up
    }

    override fun onDestroy() {
        // Dismisses a still-showing dialog before the activity is torn down, which also covers the
        // finish after a successful submit.
        if (null != dialog && dialog != null) {
            if (dialog?.isShowing!!) {
                dialog?.dismiss()
            }
        }
        super.onDestroy()
    }

    /**
     * Builds the photo grid over listall: three columns, no vertical scrolling, and spacing
     * decoration arguments 3, 20 and 0.
     */
    private fun setcardphoto() {
        adapter = PhotoAdapter(this, listall)
        findViewById<RecyclerView>(R.id.showup_rv).layoutManager =
            object : GridLayoutManager(this, 3) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            };
        findViewById<RecyclerView>(R.id.showup_rv).addItemDecoration(
            GridSpaceItemDecoration(
                3,
                20,
                0
            )
        )
        findViewById<RecyclerView>(R.id.showup_rv).adapter = adapter
        adapter?.setAddPhoot(object : PhotoAdapter.getAddphoto {
            override fun addsrc() {
                // Opens the picker with request code 1000, at most 8 images and selection mode 2.
                // The result arrives in onActivityResult.
                gopickimgs(1000, 8, 2)

            }

            // Removes the photo from the shared list, so it will not be uploaded.
            override fun detele(pos: Int) {
                listall.removeAt(pos)
                adapter?.notifyDataSetChanged()
            }

            // Sends the whole list and the tapped index to BigImageActivity, with the transition
            // animation turned off.
            override fun lookimg(pos: Int) {
                val intent = Intent(this@ShowUpActivity, BigImageActivity::class.java)
                intent.putExtra("leasename", "照片新增")
                intent.putExtra("images", listall as Serializable)
                intent.putExtra("position", pos)
                startActivity(intent)
                overridePendingTransition(0, 0)
            }
        })
    }

    //保洁类型
    private fun settitle() {
        // A one-column picker over list. Index 0 or 1 becomes sweeptype 1 or 2 and sets the label
        // to the matching entry.
        val pvOptions: OptionsPickerView<Any> =
            OptionsPickerBuilder(context, object : OnOptionsSelectListener {
                override fun onOptionsSelect(
                    options1: Int,
                    options2: Int,
                    options3: Int,
                    v: View?
                ) {
                    istype = true
                    sweeptype = options1 + 1//保洁类型，1 日常打扫  2 深度清洁
                    findViewById<TextView>(R.id.sweep_type).setTextColor(Color.parseColor("#666666"))
                    findViewById<TextView>(R.id.sweep_type).text = list[options1]
                }
            })
                .setSubmitText("确定") //确定按钮文字
                .setCancelText("取消") //取消按钮文字
                .setTitleText("请选择保洁类型") //标题
                .setContentTextSize(15)
                .setSubCalSize(15) //确定和取消文字大小
                .setTitleSize(15) //标题文字大小
                .setLineSpacingMultiplier(2f)
                .setLabels("", null, null)
                .setDividerColor(Color.parseColor("#CCCCCC")) //分割色
                .setTitleBgColor(Color.parseColor("#FFFFFF")) //标题背景颜色
                .setTitleColor(Color.parseColor("#333333")) //标题文字颜色
                .setSubmitColor(Color.parseColor("#FEB727")) //确定按钮文字颜色
                .setCancelColor(Color.parseColor("#333333")) //取消按钮文字颜色
                .setTextColorCenter(Color.parseColor("#FA8614"))
                .setOutSideCancelable(true)
                .isRestoreItem(true) //切换时是否还原，设置默认选中第一项。
                .build()
        pvOptions.setPicker(list)
        pvOptions.show()
    }

    /**
     * The gallery allows the camera, compresses images and stores both shots and compressed copies
     * under Const.getImgPath(). Passing listall preselects the current photos.
     */
    private fun gopickimgs(code: Int, maxnum: Int, type: Int) {
        PictureSelector.create(this)
            .openGallery(1)
            .imageSpanCount(4)
            .maxSelectNum(maxnum)
            .selectionMode(type)
            .isSingleDirectReturn(true)
            .previewImage(true)
            .isCamera(true)
            .imageFormat(".JPEG")
            .isZoomAnim(true)
            .setOutputCameraPath(Const.getImgPath())  // 自定义拍照保存路径
            .enableCrop(false)// 是否裁剪
            .compress(true)// 是否压缩
            .compressSavePath(Const.getImgPath())   //自定义压缩储存地址
            .selectionMedia(listall)// 是否传入已选图片
            .forResult(code);
    }

    /**
     * For code 1000, listall is replaced outright by the picker result. The picker was given the
     * current selection, so photos removed there are dropped here too.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && data != null) {
            when (requestCode) {
                1000 -> {
                    listall.clear()
                    val selectList = PictureSelector.obtainMultipleResult(data)
                    listall.addAll(selectList)
                    adapter?.notifyDataSetChanged()
                }
            }
        }
    }
}
