package com.example.jiajiale.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.jiajiale.R
import com.example.jiajiale.adapter.PhotoAllAdapter
import com.example.jiajiale.base.BaseActivity
import com.example.jiajiale.bean.FdUserBean
import com.example.jiajiale.bean.FurniBean
import com.example.jiajiale.bean.PhotoAllBean
import com.example.jiajiale.bean.TypeBean
import com.example.jiajiale.bean.WriNetBean
import com.example.jiajiale.network.RequestUtils
import com.example.jiajiale.network.Utils.BaseObserver
import com.example.jiajiale.utils.Const
import com.example.jiajiale.utils.GridSpaceItemDecoration
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import java.io.Serializable

/**
 * Collects three photo groups (cq, zp, ht), a bank choice and furniture and net selections. Each
 * picker's request code decides which group receives its result.
 */
class FdSignActivity : BaseActivity(), View.OnClickListener {

    private var ischeck = false
    private var isfurnicheck = false
    private var iswrite = false
    private var usermess: FdUserBean? = null
    val listone = mutableListOf<String>()
    private var listtype: MutableList<TypeBean> = mutableListOf()
    private val poppublic: MutableList<FurniBean.PublicBean> = mutableListOf()
    private val popprivate: MutableList<FurniBean.PrivateBean> = mutableListOf()
    private var furPushBean: FurniBean? = FurniBean()
    private var publicX: MutableList<FurniBean.PublicBean> = mutableListOf()
    private var privateX: MutableList<FurniBean.PrivateBean> = mutableListOf()
    private var netbean: MutableList<WriNetBean> = mutableListOf()
    private val listnet = mutableListOf<WriNetBean>()
    var adapter: PhotoAllAdapter? = null
    val listphoto = mutableListOf<LocalMedia>()//选中的图片列表
    val cqlistimg=mutableListOf<PhotoAllBean>()//传递给adapter
    var zpadapter: PhotoAllAdapter? = null
    val zplistimg=mutableListOf<PhotoAllBean>()//传递给adapter
    val zplistphoto = mutableListOf<LocalMedia>()//选中的图片列表
    var htadapter: PhotoAllAdapter? = null
    val htlistphoto = mutableListOf<LocalMedia>()//选中的图片列表
    val htlistimg=mutableListOf<PhotoAllBean>()//传递给adapter



    /**
     * Builds the three photo grids. The ht grid is only set up when the type is "纸质".
     */
    fun creatphoto() {
        adapter = PhotoAllAdapter(this,cqlistimg)
        findViewById<RecyclerView>(R.id.sign_cqrv).layoutManager = object : GridLayoutManager(this, 3) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        // The span count 3 matches the layout manager. Each call adds another decoration, so
        // calling this twice stacks the spacing.
        findViewById<RecyclerView>(R.id.sign_cqrv).addItemDecoration(GridSpaceItemDecoration(3, 20, 0))
        findViewById<RecyclerView>(R.id.sign_cqrv).adapter = adapter
        adapter?.addPhoot = object : PhotoAllAdapter.getAddphoto{
            override fun addsrc() {
                pickFromFile(listphoto,1000)
            }

            // Runs the search before removing cqlistimg[pos], because pos indexes that list. Only
            // the first LocalMedia with the same compressPath is removed, so the next picker
            // opening no longer preselects it. With no match, only the displayed item goes.
            override fun detele(pos: Int) {
                for (i in 0 until listphoto.size) {
                    //compressPath路径
                    if (listphoto[i].compressPath.equals(cqlistimg[pos].imgpath)) {
                        listphoto.removeAt(i)
                        break
                    }
                }
                cqlistimg.removeAt(pos)
                adapter?.notifyDataSetChanged()
            }

            override fun lookbig(pos: Int) {
                val intent = Intent(this@FdSignActivity, BigImageActivity::class.java)
                intent.putExtra("leasename", "照片预览")
                // The list from mutableListOf is an ArrayList at runtime, so the cast to
                // Serializable holds.
                intent.putExtra("images", cqlistimg as Serializable)
                intent.putExtra("position", pos)
                startActivity(intent)
                overridePendingTransition(0, 0)
            }
        }

        zpadapter = PhotoAllAdapter(this,zplistimg)
        findViewById<RecyclerView>(R.id.sign_zprv).layoutManager = object : GridLayoutManager(this, 3) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        findViewById<RecyclerView>(R.id.sign_zprv).addItemDecoration(GridSpaceItemDecoration(3, 20, 0))
        findViewById<RecyclerView>(R.id.sign_zprv).adapter = zpadapter
        zpadapter?.addPhoot = object : PhotoAllAdapter.getAddphoto{
            override fun addsrc() {
                pickFromFile(zplistphoto,2000)
            }

            override fun detele(pos: Int) {
                for (i in 0 until zplistphoto.size) {
                    if (zplistphoto[i].compressPath.equals(zplistimg[pos].imgpath)) {
                        zplistphoto.removeAt(i)
                        break
                    }
                }
                zplistimg.removeAt(pos)
                zpadapter?.notifyDataSetChanged()
            }

            override fun lookbig(pos: Int) {
                val intent = Intent(this@FdSignActivity, BigImageActivity::class.java)
                intent.putExtra("leasename", "照片预览")
                intent.putExtra("images", zplistimg as Serializable)
                intent.putExtra("position", pos)
                startActivity(intent)
                overridePendingTransition(0, 0)
            }
        }
        // This is false when usermess or its type is null. htadapter then stays null.
        if (usermess?.type.equals("纸质")) {
            htadapter = PhotoAllAdapter(this,htlistimg)
            findViewById<RecyclerView>(R.id.sign_htrv).layoutManager = object : GridLayoutManager(this, 3) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            findViewById<RecyclerView>(R.id.sign_htrv).addItemDecoration(GridSpaceItemDecoration(3, 20, 0))
            findViewById<RecyclerView>(R.id.sign_htrv).adapter = htadapter
            htadapter?.addPhoot = object : PhotoAllAdapter.getAddphoto{
                override fun addsrc() {
                    pickFromFile(htlistphoto,3000)
                }

                override fun detele(pos: Int) {
                    for (i in 0 until htlistphoto.size) {
                        if (htlistphoto[i].compressPath.equals(htlistimg[pos].imgpath)) {
                            htlistphoto.removeAt(i)
                            break
                        }
                    }
                    htlistimg.removeAt(pos)
                    htadapter?.notifyDataSetChanged()
                }

                override fun lookbig(pos: Int) {
                    val intent = Intent(this@FdSignActivity, BigImageActivity::class.java)
                    intent.putExtra("leasename", "照片预览")
                    intent.putExtra("images", htlistimg as Serializable)
                    intent.putExtra("position", pos)
                    startActivity(intent)
                    overridePendingTransition(0, 0)
                }
            }
        }
    }

    /**
     * Fills listone with top-level names and listtwo with one child-name list per entry. Both are
     * indexed alike, so position i in listone pairs with listtwo[i].
     */
    private fun gettypedata() {
        RequestUtils.getpaytype(this, object : BaseObserver<List<TypeBean>>() {
            override fun onSuccess(result: List<TypeBean>) {
                // listtype is the result list itself, cast rather than copied into a new list.
                listtype = result as MutableList<TypeBean>
                for (i in result.indices) {
                    listone.add(result[i].name)
                    val listitem = mutableListOf<String>()
                    // A null childs on any entry throws here, and entries before it are already
                    // added.
                    for (i1 in result[i].childs!!.indices) {
                        listitem.add(result[i].childs!![i1].name)
                    }
                    listtwo.add(listitem)
                }
            }

            // Failure leaves listone and listtwo as they were. A repeated success appends
            // duplicates.
            override fun onFailure(e: Throwable, errorMsg: String) {
            }
        })
    }

    /**
     * 选择图片
     */
    private fun pickFromFile(listner:List<LocalMedia>,code:Int) {
        PictureSelector.create(this)
            .openGallery(1)//图片
            .imageSpanCount(4)
            .maxSelectNum(9)//最大选择图片数
            .selectionMode(PictureConfig.MULTIPLE)
            .isSingleDirectReturn(true)
            .previewImage(true)
            .isCamera(true)
            .imageFormat(PictureMimeType.JPEG)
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
     * Cancelled pickers and results without data are ignored, so the current state is kept.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK&&data!=null) {
            when (requestCode) {
                // A new furniture result replaces the last one. Flags and filtered lists are reset
                // before they are refilled.
                5000 -> {
                    ischeck = true
                    isfurnicheck = false
                    iswrite = false
                    poppublic.clear()
                    popprivate.clear()
                    listnet.clear()
                    // Unchecked casts. A missing extra makes the cast to a non-null List throw.
                    publicX = (data.getSerializableExtra("public") as List<FurniBean.PublicBean>).toMutableList()
                    privateX = (data.getSerializableExtra("private") as List<FurniBean.PrivateBean>).toMutableList()
                    netbean = (data.getSerializableExtra("netbean") as List<WriNetBean>).toMutableList()
                    // Only net entries with a non-empty v are kept.
                    for (i in 0 until netbean.size) {
                        if (!TextUtils.isEmpty(netbean[i].v)) {
                            listnet.add(netbean[i])
                        }
                    }
                    for (i in 0 until publicX.size) {
                        // Keeps items whose count parses above zero. For counts "0", "2" and "",
                        // only "2" is kept. A non-numeric c makes toInt throw
                        // NumberFormatException.
                        if (!TextUtils.isEmpty(publicX[i].c) && publicX[i].c.toInt() > 0) {
                            poppublic.add(publicX[i])
                        }
                    }
                    furPushBean?.c = poppublic
                    for (i in 0 until privateX.size) {
                        if (!TextUtils.isEmpty(privateX[i].c) && privateX[i].c.toInt() > 0) {
                            popprivate.add(privateX[i])
                        }
                        furPushBean?.r = popprivate
                    }
                }
                4000->{
                    val backStr:String? = data.getStringExtra("data_return")
                    // Switches the bank text to #333333. A null extra shows empty text.
                    findViewById<TextView>(R.id.sign_banktv).setTextColor(Color.parseColor("#333333"))
                    findViewById<TextView>(R.id.sign_banktv).text = backStr
                }
                // The picker was preselected with listphoto, so it returns the whole selection.
                // Old picks are dropped and replaced rather than appended. Entries with an empty
                // imgpath stay in place, and new ones go after them. For example, [a, b, ""] with
                // result [a, c] becomes ["", a, c].
                1000->{
                    //返回
                    listphoto.clear() //需要需要把原来的清空再添加
                    val iterator = cqlistimg.iterator()
                    while (iterator.hasNext()) {
                        if (!TextUtils.isEmpty(iterator.next().imgpath)) {
                            iterator.remove()
                        }
                    }
                    val selectlistphoto = PictureSelector.obtainMultipleResult(data)
                    listphoto.addAll(selectlistphoto)
                    for (i in 0 until selectlistphoto.size) {
                        // The display path is compressPath, which is the same key detele matches
                        // on.
                        cqlistimg.add(PhotoAllBean("", "", selectlistphoto[i].compressPath))
                    }
                    adapter?.notifyDataSetChanged()
                }
                // Same replace-all handling as code 1000, for the zp group.
                2000->{
                    //返回
                    zplistphoto.clear() //需要需要把原来的清空再添加
                    val iterator = zplistimg.iterator()
                    while (iterator.hasNext()) {
                        if (!TextUtils.isEmpty(iterator.next().imgpath)) {
                            iterator.remove()
                        }
                    }
                    val selectlistphoto = PictureSelector.obtainMultipleResult(data)
                    zplistphoto.addAll(selectlistphoto)
                    for (i in 0 until selectlistphoto.size) {
                        zplistimg.add(PhotoAllBean("", "", selectlistphoto[i].compressPath))
                    }
                    zpadapter?.notifyDataSetChanged()
                }
                // Same handling for the ht group. When htadapter was never built, the refresh is a
                // no-op.
                3000->{
                    //返回
                    htlistphoto.clear() //需要需要把原来的清空再添加
                    val iterator = htlistimg.iterator()
                    while (iterator.hasNext()) {
                        if (!TextUtils.isEmpty(iterator.next().imgpath)) {
                            iterator.remove()
                        }
                    }
                    val selectlistphoto = PictureSelector.obtainMultipleResult(data)
                    htlistphoto.addAll(selectlistphoto)
                    for (i in 0 until selectlistphoto.size) {
                        htlistimg.add(PhotoAllBean("", "", selectlistphoto[i].compressPath))
                    }
                    htadapter?.notifyDataSetChanged()
                }
            }
        }
    }

}
