package com.example.jiajiale.activity

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.jiajiale.R
import com.example.jiajiale.adapter.PhotoAllAdapter
import com.example.jiajiale.base.BaseActivity
import com.example.jiajiale.bean.FdUserBean
import com.example.jiajiale.bean.FurPopBean
import com.example.jiajiale.bean.FurniBean
import com.example.jiajiale.bean.PhotoAllBean
import com.example.jiajiale.bean.WriNetBean
import com.example.jiajiale.utils.Const
import com.example.jiajiale.utils.GridSpaceItemDecoration
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import java.io.Serializable

class FdLightSignActivity : BaseActivity(), View.OnClickListener {


    private var listphoto: MutableList<LocalMedia> = ArrayList()
    private var cqlistimg: MutableList<PhotoAllBean> = ArrayList()
    private var zplistphoto: MutableList<LocalMedia> = ArrayList()
    private var zplistimg: MutableList<PhotoAllBean> = ArrayList()
    private var htlistphoto: MutableList<LocalMedia> = ArrayList()
    private var htlistimg: MutableList<PhotoAllBean> = ArrayList()



    private var adapter: PhotoAllAdapter? = null
    private var zpadapter: PhotoAllAdapter? = null
    private var htadapter: PhotoAllAdapter? = null

    private var usermess: FdUserBean? = null
    private var ischeck: Boolean = false
    private var isfurnicheck: Boolean = false
    private var iswrite: Boolean = false

    private var poplist: MutableList<FurPopBean> = ArrayList()
    private var poppublic: MutableList<FurniBean.PublicBean> = ArrayList()
    private var popprivate: MutableList<FurniBean.PrivateBean> = ArrayList()
    private var furPushBean: FurniBean? = FurniBean()

    private var publicX: MutableList<FurniBean.PublicBean> = ArrayList()
    private var privateX: MutableList<FurniBean.PrivateBean> = ArrayList()
    private var netbean: MutableList<WriNetBean> = ArrayList()
    private var listnet: MutableList<WriNetBean> = ArrayList()


    /**
     * Builds the photo grids: the cq and zp areas always, the ht area only for the paper type.
     * Each area keeps two lists, the picker's LocalMedia list and the tiles shown, linked by the
     * compressed path.
     */
    fun creatphoto() {
        //创建三个区域的recyclerview

        adapter = PhotoAllAdapter(
                this@FdLightSignActivity,
                cqlistimg as MutableList<PhotoAllBean>
        )
        // The grid never scrolls itself, so vertical drags are left to the parent view.
        findViewById<RecyclerView>(R.id.sign_cqrv).layoutManager = object : GridLayoutManager(this@FdLightSignActivity, 3) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        findViewById<RecyclerView>(R.id.sign_cqrv).addItemDecoration(GridSpaceItemDecoration(3, 20, 0))
        findViewById<RecyclerView>(R.id.sign_cqrv).adapter = adapter
        adapter?.setAddPhoot(object : PhotoAllAdapter.getAddphoto {
            override fun addsrc() {
                pickFromFile(getListphoto(), 1000)

            }

            override fun detele(pos: Int) {
                for (i in getListphoto().indices) {
                    // Only the first picked photo whose compressed path equals this tile's path is
                    // dropped. If none matches, the picked list stays as it is, but the tile is
                    // still removed.
                    if (getListphoto()[i].compressPath == getCqlistimg()[pos].imgpath) {
                        getListphoto().removeAt(i)
                        break
                    }
                }
                // The tile is removed only after the search above, because pos indexes this list
                // and is read inside the loop.
                getCqlistimg().removeAt(pos)
                getAdapter()?.notifyDataSetChanged()
            }

            override fun lookbig(pos: Int) {
                var intent: Intent?
                intent = Intent(this@FdLightSignActivity, BigImageActivity::class.java)
                intent.putExtra("leasename", "照片预览")
                // The whole list goes to the preview, so pos is an index into that same list,
                // including any entries with an empty path.
                intent.putExtra("images", getCqlistimg() as Serializable)
                intent.putExtra("position", pos)
                startActivity(intent)
                overridePendingTransition(0, 0)
            }
        })
        zpadapter = PhotoAllAdapter(
                this@FdLightSignActivity,
                zplistimg as MutableList<PhotoAllBean>
        )
        findViewById<RecyclerView>(R.id.sign_zprv).layoutManager = object : GridLayoutManager(this@FdLightSignActivity, 3) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        findViewById<RecyclerView>(R.id.sign_zprv).addItemDecoration(GridSpaceItemDecoration(3, 20, 0))
        findViewById<RecyclerView>(R.id.sign_zprv).adapter = zpadapter
        zpadapter?.setAddPhoot(object : PhotoAllAdapter.getAddphoto {
            override fun addsrc() {
                pickFromFile(getZplistphoto(), 2000)
            }

            override fun detele(pos: Int) {
                for (i in getZplistphoto().indices) {
                    if (getZplistphoto()[i].compressPath == getZplistimg()[pos].imgpath) {
                        getZplistphoto().removeAt(i)
                        break
                    }
                }
                getZplistimg().removeAt(pos)
                getZpadapter()?.notifyDataSetChanged()
            }

            override fun lookbig(pos: Int) {
                var intent: Intent?
                intent = Intent(this@FdLightSignActivity, BigImageActivity::class.java)
                intent.putExtra("leasename", "照片预览")
                intent.putExtra("images", getZplistimg() as Serializable)
                intent.putExtra("position", pos)
                startActivity(intent)
                overridePendingTransition(0, 0)
            }
        })
        // The contract grid is built only when the type is "纸质". Otherwise htadapter stays null
        // and a 3000 result updates the lists without refreshing any view. usermess must be set
        // before this runs.
        if (usermess?.type == "纸质") {
            htadapter = PhotoAllAdapter(
                    this@FdLightSignActivity,
                    htlistimg as MutableList<PhotoAllBean>
            )
            findViewById<RecyclerView>(R.id.sign_htrv).layoutManager = object : GridLayoutManager(this@FdLightSignActivity, 3) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            findViewById<RecyclerView>(R.id.sign_htrv).addItemDecoration(GridSpaceItemDecoration(3, 20, 0))
            findViewById<RecyclerView>(R.id.sign_htrv).adapter = htadapter
            htadapter?.setAddPhoot(object : PhotoAllAdapter.getAddphoto {
                override fun addsrc() {
                    pickFromFile(getHtlistphoto(), 3000)
                }

                override fun detele(pos: Int) {
                    for (i in getHtlistphoto().indices) {
                        if (getHtlistphoto()[i].compressPath == getHtlistimg()[pos].imgpath) {
                            getHtlistphoto().removeAt(i)
                            break
                        }
                    }
                    getHtlistimg().removeAt(pos)
                    getHtadapter()?.notifyDataSetChanged()
                }

                override fun lookbig(pos: Int) {
                    var intent: Intent?
                    intent = Intent(this@FdLightSignActivity, BigImageActivity::class.java)
                    intent.putExtra("leasename", "照片预览")
                    intent.putExtra("images", getHtlistimg() as Serializable)
                    intent.putExtra("position", pos)
                    startActivity(intent)
                    overridePendingTransition(0, 0)
                }
            })
        }
    }


    /**
     * 打开本地相册
     */
    private fun pickFromFile(listner: List<LocalMedia>, code: Int) {
        //相册，多选
        PictureSelector.create(this@FdLightSignActivity)
                .openGallery(1)
                .imageSpanCount(4) // 每行显示个数 int
                .maxSelectNum(9)
                .selectionMode(PictureConfig.MULTIPLE)
                .isSingleDirectReturn(true)
                .previewImage(true) // 预览图片 开启 or 禁止
                .isCamera(true)
                .imageFormat(".JPEG")
                .isZoomAnim(true) // 图片列表点击 缩放效果 默认true
                .setOutputCameraPath(Const.imgPath)// 自定义拍照保存路径
                .enableCrop(false) // 是否裁剪 true or false
                .compress(true) // 是否压缩 true or false
                .selectionMedia(listner)
                .compressSavePath(Const.imgPath)// 压缩图片保存地址
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .showCropGrid(true)// 是否显示裁剪矩形网格// true or false
                .forResult(code)//结果回调onActivityResult code
    }

    override fun onActivityResult(
            requestCode: Int,
            resultCode: Int,
            data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or empty result leaves every list as it was.
        if (resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return
            }
            // Request codes 1000, 2000 and 3000 each map to one photo area, as passed to
            // pickFromFile in creatphoto.
            when (requestCode) {
                1000 -> {
                    listphoto.clear()
                    // Entries with an empty imgpath are kept. Every entry with a path is dropped
                    // here and rebuilt from the new selection, so photos picked earlier are not
                    // added twice.
                    val it = cqlistimg.iterator()
                    while (it.hasNext()) {
                        if (!TextUtils.isEmpty(it.next().imgpath)) {
                            it.remove()
                        }
                    }
                    // Because the picker was opened with the current picks preselected, this
                    // result is the whole selection for the area, not just the photos added this
                    // time.
                    val selectList = PictureSelector.obtainMultipleResult(data)

                    listphoto.addAll(selectList)
                    // Each tile takes the compressed path, since compress(true) is set when the
                    // picker is opened.
                    for (i in selectList.indices) {
                        cqlistimg.add(PhotoAllBean("", "", selectList[i].compressPath))
                    }
                    adapter?.notifyDataSetChanged()
                }

                2000 -> {
                    zplistphoto.clear()
                    val it = zplistimg.iterator()
                    while (it.hasNext()) {
                        if (!TextUtils.isEmpty(it.next().imgpath)) {
                            it.remove()
                        }
                    }
                    val selectList = PictureSelector.obtainMultipleResult(data)

                    zplistphoto.addAll(selectList)
                    for (i in selectList.indices) {
                        zplistimg.add(PhotoAllBean("", "", selectList[i].compressPath))
                    }
                    zpadapter?.notifyDataSetChanged()

                }

                3000 -> {
                    htlistphoto.clear()
                    val it = htlistimg.iterator()
                    while (it.hasNext()) {
                        if (!TextUtils.isEmpty(it.next().imgpath)) {
                            it.remove()
                        }
                    }
                    val selectList = PictureSelector.obtainMultipleResult(data)

                    htlistphoto.addAll(selectList)
                    for (i in selectList.indices) {
                        htlistimg.add(PhotoAllBean("", "", selectList[i].compressPath))
                    }
                    htadapter?.notifyDataSetChanged()
                }

                5000 -> {
                    // A new 5000 result always resets both other flags and rebuilds every derived
                    // list from scratch.
                    ischeck = true
                    isfurnicheck = false
                    iswrite = false
                    poppublic.clear()
                    popprivate.clear()
                    poplist.clear()
                    listnet.clear()
                    publicX =
                            (data.getSerializableExtra("public") as List<FurniBean.PublicBean>).toMutableList()
                    privateX =
                            (data.getSerializableExtra("private") as List<FurniBean.PrivateBean>).toMutableList()
                    netbean = (data.getSerializableExtra("netbean") as List<WriNetBean>).toMutableList()
                    for (x in netbean.indices) {
                        // Only entries with a non-empty v are kept in listnet; netbean keeps every
                        // entry.
                        if (!TextUtils.isEmpty(netbean[x].v)) {
                            listnet.add(netbean[x])
                        }
                    }

                    for (z in publicX.indices) {
                        // Empty counts are skipped before toInt, so only non-empty strings are
                        // parsed. Only counts above zero are kept; for example, "0" and "" are
                        // dropped and "2" is kept.
                        if (!TextUtils.isEmpty(publicX[z].c) && publicX[z].c.toInt() > 0) {
                            poppublic.add(publicX[z])
                        }
                    }

                    // This stores the list object itself, not a copy, so the clear of poppublic on
                    // a later 5000 result also empties furPushBean.c.
                    furPushBean?.c = poppublic
                    for (z in privateX.indices) {
                        if (!TextUtils.isEmpty(privateX[z].c) && privateX[z].c.toInt() > 0) {
                            popprivate.add(privateX[z])
                        }
                        furPushBean?.r = popprivate
                    }


                }
            }
        }

    }
}
