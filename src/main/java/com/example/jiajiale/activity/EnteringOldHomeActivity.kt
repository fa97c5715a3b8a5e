/*
 * Runs a form for entering a second-hand home listing. It collects the community, building and
 * room numbers, layout, floors, store, price, orientation, room tags, and photos or one video,
 * checks them on submit, uploads the files, then posts the listing. Typing in the community or
 * maintainer field queries the server and fills a list; clicking an item stores that item's id.
 * Picker and wheel popups write their choices into fields that the submit check reads. Submission
 * is a chain of asynchronous callbacks: video, identity images, property-certificate images,
 * listing photos, then pushhome. Each step appends server ids to a comma-joined string before it
 * calls the next step.
 */
package com.example.jiajiale.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Environment
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.contrarywind.view.WheelView
import com.example.jiajiale.MyApplition
import com.example.jiajiale.R
import com.example.jiajiale.adapter.EnterPVAdapter
import com.example.jiajiale.adapter.HomeAddressAdapter
import com.example.jiajiale.adapter.HomeLocalAdapter
import com.example.jiajiale.adapter.PoltNameAdapter
import com.example.jiajiale.base.BaseSerchActivity
import com.example.jiajiale.bean.CityListBean
import com.example.jiajiale.bean.FdUserBean
import com.example.jiajiale.bean.FullHomeBean
import com.example.jiajiale.bean.ImageBean
import com.example.jiajiale.bean.MessageWrap
import com.example.jiajiale.bean.PhotoAllBean
import com.example.jiajiale.bean.PoltNameBean
import com.example.jiajiale.dialog.LeaseMoreDialogFragment
import com.example.jiajiale.dialog.LoadProgressDialog
import com.example.jiajiale.dialog.VideoDialogFragment
import com.example.jiajiale.network.RequestUtils
import com.example.jiajiale.network.Utils.BaseObserver
import com.example.jiajiale.network.Utils.MyObserver
import com.example.jiajiale.utils.AliyunUploadFile
import com.example.jiajiale.utils.Const
import com.example.jiajiale.utils.GridSpaceItemDecoration
import com.example.jiajiale.utils.ImgUtil
import com.example.jiajiale.utils.UpperCaseTransform
import com.example.jiajiale.utils.Utils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.Serializable
import java.math.BigDecimal
import java.util.Collections

import kotlinx.android.synthetic.main.activity_enterold_home.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Every click lands in onClick, which chooses its action by comparing the clicked view against the
 * layout's synthetic view properties. showToast and hideSoftInput are not defined here and come
 * from the base class.
 */
class EnteringOldHomeActivity : BaseSerchActivity(), View.OnClickListener {

    override fun initLayout(): Int {
        return R.layout.activity_enterold_home
    }

    /**
     * Room-layout popup. It is built on the first showyapop call and reused after that, so its
     * wheels keep the last selection.
     */
    var window: PopupWindow? = null
    var wheelview: WheelView? = null
    var wheelview2: WheelView? = null
    var wheelview3: WheelView? = null
    var wheelview6: WheelView? = null
    var wheelview7: WheelView? = null
    /**
     * Cancel and confirm buttons. showyapop and showtierpop both assign these fields when they
     * build their popup, and both attach their click listeners through them.
     */
    var canceltv: TextView? = null
    var successtv: TextView? = null
    var window3: PopupWindow? = null
    var adapter: PoltNameAdapter? = null
    var nameadapter: HomeAddressAdapter? = null
    var localadapter: HomeLocalAdapter? = null
    /**
     * Community search results shown in address_rv. The list is replaced on every successful
     * search, and a click reads the entry at the clicked index.
     */
    var listall: MutableList<PoltNameBean> = ArrayList()
    /**
     * Room tags from the server, each with an ischeck flag. Item clicks keep at most three flags
     * set, and submit joins the names of the checked tags.
     */
    var locallist: MutableList<PoltNameBean> = ArrayList()
    /**
     * Maintainer search results shown in whrv, replaced on each response.
     */
    var namelist: MutableList<CityListBean> = ArrayList()
    /**
     * Strings "1".."12" for the three layout wheels, so wheel index i stands for the value i+1.
     */
    var cashlist: MutableList<String> = ArrayList()
    /**
     * Strings "1".."33" for both floor wheels, with the same index-plus-one mapping.
     */
    var tierlist: MutableList<String> = ArrayList()
    /**
     * Orientation names. The picked index, not the text, is stored in upnumber.
     */
    var homeuplist: MutableList<String> = ArrayList()
    /**
     * Store names, filled in the same loop as pulist so that a picker index in storelist finds the
     * matching bean and id in pulist.
     */
    var storelist: MutableList<String> = ArrayList()
    var pulist: MutableList<PoltNameBean> = ArrayList()
    var photoadapter: EnterPVAdapter? = null
    private var measuredHeight = 0
    private var measuredWidth = 0
    private var location: IntArray? = null
    /**
     * Images returned by the gallery. It is passed back to the gallery as the preselection and is
     * used as the upload source for photos without an edited bitmap.
     */
    var listphoto: MutableList<LocalMedia> = ArrayList()
    /**
     * Items shown in the photo grid: photo entries have a compressPath, and the video entry has an
     * empty compressPath plus a path. The order can be changed by dragging, and each entry carries
     * its label.
     */
    var photolist: MutableList<FullHomeBean.FilesListBean> = ArrayList()
    var plotid = "" //所填小区id
    var louone = "" //所填楼一号
    var loutwo = "" //楼二号
    var louthree = "" //楼三号
    /**
     * Layout counts are 1-based values from showyapop. They stay 0 until the popup is confirmed,
     * and submit rejects a room count of 0.
     */
    var homesizeshi = 0 //室
    var homesizeting = 0 //厅
    var homesizewei = 0 //卫
    /**
     * Total floors of the building (right wheel index + 1). Submit treats 0 as not chosen.
     */
    var homeheight = 0 //楼层
    /**
     * Floor of the unit itself (left wheel index + 1).
     */
    var homeatheight = 0 //楼层
    /**
     * 1 or 0, toggled by the yes and no layouts. It starts at 1, matching the initial check icon
     * state.
     */
    var havaent = 1
    var puid = "" //所属店铺的id
    /**
     * Replaced by the value picked in the type picker, through the fallback branch of settitle.
     */
    var homeusage = "住宅" //房源用途
    var homesize = "" //房源面积
    var homelocal = "" //房间标签
    var hometype: String = ""
    var homeremark: String = "" //备注信息
    /**
     * Accumulates uploaded photo ids, each followed by a comma. A video id, when present, comes
     * first.
     */
    var pzphoto = ""
    /**
     * The three counters index the list being uploaded in getpushcq, getpushpz and getpushzj.
     * Submit resets them to 0 so that a retry starts from the first file.
     */
    var cqnumber = 0 //产权证上传次数
    var photonumber = 0 //房源照片上传次数
    var zjnumber = 0 //证件上传次数
    var namcity = 0
    /**
     * pzphoto with the trailing comma removed, as sent in pushhome. It stays empty when no photo
     * upload runs.
     */
    var pzsubstring = "" //房屋照片
    /**
     * Needed because upnumber 0 is a valid choice (the first orientation), so 0 alone cannot mean
     * "unset".
     */
    var isupnumber = false //是否选择了朝向
    var isshow = true
    /**
     * Id of the maintainer picked from the whrv list. It stays empty if none is clicked.
     */
    var whnameid = ""
    var usermess: FdUserBean? = null
    var upnumber = 0 //朝向
    /**
     * Identity-document images and property-certificate images taken from usermess in initData. A
     * non-empty list makes submit upload it before the photos.
     */
    var zjlistimg: MutableList<PhotoAllBean> = ArrayList()
    var cqlistimg: MutableList<PhotoAllBean> = ArrayList()
    var landmoney = ""
    var clientmoney = ""
    /**
     * Comma-joined ids of the uploaded identity images. The trailing comma is trimmed after the
     * last upload.
     */
    var postimg = ""
    var cqphoto = ""
    /**
     * Grid index of the photo opened in SpinImageActivity. onGetMessage writes the returned bitmap
     * to this index.
     */
    var spinitem = 0
    /**
     * The selected video, at most one because gopickvideo sets maxSelectNum(1).
     */
    var listallvideo: MutableList<LocalMedia> = ArrayList()
    /**
     * Allowed photo labels. showlable accepts a dialog result only if it equals one of these.
     */
    var listlable: MutableList<String> = ArrayList()
    /**
     * Options for the listing-type picker. The chosen one is stored in homeusage.
     */
    var listtype: MutableList<String> = mutableListOf("住宅", "商铺", "写字楼")
    /**
     * One comma-separated slot per grid item. Items labelled video, cover or unselected leave
     * their slot empty, so positions still line up with the uploaded files.
     */
    var homelable = ""
    /**
     * Wires click, focus and text listeners and registers for EventBus. The registration here
     * pairs with the unregister in onDestroy, so the two must stay balanced.
     */
    override fun initView() {
        back.setOnClickListener(this)
        enter_close.setOnClickListener(this)
        enter_addpolt.setOnClickListener(this)
        enter_hometypelayout.setOnClickListener(this)
        enter_tierlayout.setOnClickListener(this)
        yes_layout.setOnClickListener(this)
        no_layout.setOnClickListener(this)
        enter_homeuplayout.setOnClickListener(this)
        enter_storelayout.setOnClickListener(this)
        local_manage.setOnClickListener(this)
        enter_success.setOnClickListener(this)
        enter_addphoto.setOnClickListener(this)
        wh_close.setOnClickListener(this)
        enter_typelayout.setOnClickListener(this)
        EventBus.getDefault().register(this)
        // Gaining focus opens the search panel and searches with the current text. Losing focus
        // hides it, which is how an item click closes the list: the click clears focus.
        enter_name.setOnFocusChangeListener(object : View.OnFocusChangeListener {
            override fun onFocusChange(view: View?, b: Boolean) {
                if (b) {
                    enter_serchlayout.visibility = View.VISIBLE
                    getcityhome(enter_name.text.toString())
                } else {
                    enter_serchlayout.visibility = View.GONE
                }
            }
        })
        // Each keystroke sends a new search. Whichever response arrives last fills the list.
        enter_name.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                getcityhome(sequence.toString())
            }

            override fun afterTextChanged(editable: Editable?) {}
        })
        // The total price is entered in units of ten thousand, and the unit price is total * 10000
        // / area. divide(x, 0) keeps the dividend's scale and passes 0 as the rounding mode,
        // ROUND_UP. Example: total 150, area 89 gives "1500000.0" / 89 = 16853.93…, which rounds
        // up at one decimal to 16854.0, and the field shows 16854.
        home_allpriceedit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                if (TextUtils.isEmpty(sequence.toString())) {
                    home_priceedit.text.clear()
                } else {
                    if (!TextUtils.isEmpty(sequence.toString()) && !Utils.isConformRules(sequence.toString())) {
                        showToast("所输金额不符合规则")
                        home_priceedit.text.clear()
                    } else {
                        // A malformed area stops the calculation and leaves the unit price
                        // cleared. Without this check, BigDecimal(homem2) would be built from text
                        // that Utils.isConformRules rejected.
                        if (!TextUtils.isEmpty(enter_homesize.text.toString()) && !Utils.isConformRules(enter_homesize.text.toString())) {
                            showToast("请检查房源面积")
                            home_priceedit.text.clear()
                            return
                        }
                        if (!TextUtils.isEmpty(sequence.toString()) && !TextUtils.isEmpty(enter_homesize.text.toString())) {
                            val allprice = home_allpriceedit.text.toString().toDouble()
                            val allmoney = allprice * 10000
                            val homem2 = enter_homesize.text.toString()
                            val bigall = BigDecimal(allmoney.toString())
                            val bighomem2 = BigDecimal(homem2)
                            val price = bigall.divide(bighomem2, 0)
                            home_priceedit.setText(price.toInt().toString())
                        }
                    }
                }
            }

            override fun afterTextChanged(editable: Editable?) {}
        })
        // Mirrors the total-price watcher, so editing either field recomputes the unit price. Both
        // fields are validated here because this watcher only knows the area changed.
        enter_homesize.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                if (TextUtils.isEmpty(sequence.toString())) {
                    home_priceedit.text.clear()
                } else {
                    if (!TextUtils.isEmpty(enter_homesize.text.toString()) && !Utils.isConformRules(enter_homesize.text.toString())) {
                        showToast("请检查房源面积")
                        home_priceedit.text.clear()
                        return
                    }
                    if (!TextUtils.isEmpty(home_allpriceedit.text.toString()) && !Utils.isConformRules(home_allpriceedit.text.toString())) {
                        showToast("请检查总价金额")
                        home_priceedit.text.clear()
                        return
                    }
                    if (!TextUtils.isEmpty(home_allpriceedit.text.toString()) && !TextUtils.isEmpty(enter_homesize.text.toString())) {
                        val allprice = home_allpriceedit.text.toString().toDouble()
                        val allmoney = allprice * 10000
                        val homem2 = enter_homesize.text.toString()
                        val bigall = BigDecimal(allmoney.toString())
                        val bighomem2 = BigDecimal(homem2)
                        val price = bigall.divide(bighomem2, 0)
                        home_priceedit.setText(price.toInt().toString())
                    }
                }
            }

            override fun afterTextChanged(editable: Editable?) {}
        })
        // Same show-on-focus and hide-on-blur pattern as the community field, for the maintainer
        // search panel.
        enter_whpeople.setOnFocusChangeListener(object : View.OnFocusChangeListener {
            override fun onFocusChange(view: View?, b: Boolean) {
                if (b) {
                    enter_whlayout.visibility = View.VISIBLE
                    getwhname(enter_whpeople.text.toString())
                } else {
                    enter_whlayout.visibility = View.GONE
                }
            }
        })
        enter_whpeople.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                getwhname(sequence.toString())
            }

            override fun afterTextChanged(editable: Editable?) {}
        })

        // These transformation methods only change what is displayed. Submit upper-cases the two
        // fields' text itself before storing louone and loutwo.
        enter_lou_one.transformationMethod = UpperCaseTransform()
        enter_lou_two.transformationMethod = UpperCaseTransform()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Reads the owner data passed in the launching intent. It then starts the async tag request,
     * fills the wheel and orientation lists, and sets up the photo grid.
     */
    override fun initData() {
        usermess = intent.getSerializableExtra("usermess") as FdUserBean?
        zjlistimg = usermess?.peopleimg as MutableList<PhotoAllBean>
        cqlistimg = usermess?.cqlistimg as MutableList<PhotoAllBean>
        tv_title.text = "二手房源录入"
        gethomelocal()
        for (i in 1..12) {
            cashlist.add(i.toString())
        }
        for (i in 1..33) {
            tierlist.add(i.toString())
        }
        homeuplist.add("东")
        homeuplist.add("南")
        homeuplist.add("西")
        homeuplist.add("北")
        homeuplist.add("东南")
        homeuplist.add("西南")
        homeuplist.add("东北")
        homeuplist.add("西北")
        homeuplist.add("东西")
        homeuplist.add("南北")
        listlable = MyApplition.imglocal
        getphotodata()
    }

    /**
     * Shows photolist in a 3-column grid that does not scroll on its own. Long-press dragging
     * reorders the grid, and the adapter callbacks handle delete, preview and labelling.
     */
    private fun getphotodata() {
        photoadapter = EnterPVAdapter(this, photolist, true)
        photo_rv.layoutManager = object : GridLayoutManager(this, 3) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        photo_rv.addItemDecoration(GridSpaceItemDecoration(3, 20, 0))
        photo_rv.adapter = photoadapter
        val callback: ItemTouchHelper.Callback = object : ItemTouchHelper.Callback() {
            // In a grid, items can be dragged in all four directions. Swipe flags are 0, so
            // onSwiped is never triggered.
            override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
                val dragFlags: Int
                if (recyclerView.layoutManager is GridLayoutManager) {
                    dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
                } else if (recyclerView.layoutManager is LinearLayoutManager) {
                    dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
                } else {
                    dragFlags = 0
                }
                return makeMovementFlags(dragFlags, 0)
            }

            // Moves the dragged item by swapping neighbours one step at a time, so the items in
            // between shift by one. Example: from 0 to 2 does swap(0,1) then swap(1,2), which
            // turns A,B,C into B,C,A. Only photolist is reordered; listphoto keeps the gallery
            // order.
            override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
                val fromPosition = viewHolder.adapterPosition //拖动的item位置
                val toPosition = target.adapterPosition //释放时所在的item位置
                if (fromPosition < toPosition) {
                    for (i in fromPosition until toPosition) {
                        Collections.swap(photolist, i, i + 1)
                    }
                } else {
                    for (i in fromPosition downTo toPosition + 1) {
                        Collections.swap(photolist, i, i - 1)
                    }
                }
                photoadapter?.notifyItemMoved(fromPosition, toPosition)
                return true
            }

            // Enlarges the item being dragged by 20%. clearView scales it back.
            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    if (viewHolder != null) {
                        ViewCompat.animate(viewHolder.itemView).setDuration(150).scaleX(1.2f).scaleY(1.2f).start()
                    }

                }
                super.onSelectedChanged(viewHolder, actionState)
            }

            // After a drop involving one of the first two positions, the cover label is moved. The
            // old "封面" is reset to "请选择", then index 0 gets "封面" if it is a photo; if the video
            // sits at index 0, index 1 gets it. Example: dragging the video to the front of
            // [img1(封面), img2, video] gives [video, img1(请选择), img2], then img1 is relabelled
            // "封面".
            override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                super.clearView(recyclerView, viewHolder)
                ViewCompat.animate(viewHolder.itemView).setDuration(150).scaleX(1.0f).scaleY(1.0f).start()
                val pos = viewHolder.adapterPosition
                if (pos == 0 || pos == 1) {
                    val size1 = photolist.size
                    for (i in 0 until size1) {
                        if (photolist[i].label.equals("封面")) {
                            photolist[i].label = "请选择"
                            break
                        }
                    }
                    if (!TextUtils.isEmpty(photolist[0].compressPath)) {
                        photolist[0].label = "封面"
                    } else {
                        if (TextUtils.isEmpty(photolist[0].compressPath) && photolist.size > 1) {
                            photolist[1].label = "封面"
                        }
                    }
                }
                photoadapter?.notifyDataSetChanged()
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, i: Int) {}
            override fun isLongPressDragEnabled(): Boolean {
                return true
            }
        }
        ItemTouchHelper(callback).attachToRecyclerView(photo_rv)
        photoadapter?.setAddPhoot(object : EnterPVAdapter.getAddphoto {
            // Deleting a photo also removes the gallery entry with the same compressPath, so it is
            // not preselected the next time the gallery opens. Deleting the video entry (empty
            // compressPath) clears the video state, so the add button shows the photo/video
            // chooser again.
            override fun detele(pos: Int) {
                if (!TextUtils.isEmpty(photolist[pos].compressPath)) {
                    val size1 = listphoto.size
                    for (i in 0 until size1) {
                        if (listphoto[i].compressPath.equals(photolist[pos].compressPath)) {
                            listphoto.removeAt(i)
                            break
                        }
                    }
                } else {
                    ispushtype = false
                    listallvideo.clear()
                }
                photolist.removeAt(pos)
                photoadapter?.notifyDataSetChanged()
            }

            // The video entry plays externally from its path. A photo opens SpinImageActivity:
            // with spintype 1 and a sticky bitmap event if it was already edited, otherwise with
            // spintype 3 and its file path.
            override fun itemclick(pos: Int) {
                if (TextUtils.isEmpty(photolist[pos].compressPath)) {
                    PictureSelector.create(this@EnteringOldHomeActivity).externalPictureVideo(photolist[pos].path)
                } else {
                    spinitem = pos
                    val intent = Intent(this@EnteringOldHomeActivity, SpinImageActivity::class.java)
                    if (photolist[pos].imgbitmap != null) {
                        intent.putExtra("spintype", 1)
                        EventBus.getDefault().postSticky(MessageWrap.getInstance(photolist[pos].imgbitmap, 100))
                    } else {
                        intent.putExtra("spintype", 3)
                        intent.putExtra("imgpath", photolist[pos].compressPath)
                    }
                    startActivity(intent)
                    overridePendingTransition(0, 0)
                }
            }

            override fun botcheack(pos: Int) {
                showlable(listlable, pos)
            }
        })
    }

    /**
     * Opens the label dialog for grid item pos. A returned string is applied only if it matches an
     * entry of listlable; anything else, including null, changes nothing.
     */
    fun showlable(lable: List<String>, pos: Int) {
        val lndFragment = LeaseMoreDialogFragment("选择标签", lable, false)
        lndFragment.show(supportFragmentManager, "moreFragment")
        lndFragment.getPassWord(object : LeaseMoreDialogFragment.setPassWord {
            override fun passstr(pas: String?) {
                val size1 = listlable.size
                for (i in 0 until size1) {
                    if (pas == listlable[i]) {
                        photolist[pos].label = pas
                        photoadapter?.notifyItemChanged(pos)
                        break
                    }
                }
            }
        })
    }

    /**
     * Sets the current listphoto as the preselection, so the result is the full selection rather
     * than just additions. onActivityResult rebuilds the photo entries from it. Up to 20
     * compressed images are saved under Const.getImgPath().
     */
    private fun pickFromFile(listner: List<LocalMedia>, code: Int) { //从相册选择图片
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage()) //图片
                .imageSpanCount(4) // 每行显示个数 int
                .maxSelectNum(20) // 最大图片选择数量 int
                .selectionMode(PictureConfig.MULTIPLE) //多选
                .isSingleDirectReturn(true) //单选的时候，是否立即返回
                .previewImage(true) //是否点击放大图片预览
                .isCamera(false) // 是否显示拍照按钮 true or false
                .imageFormat(PictureMimeType.JPEG) //拍照保存图片格式后缀
                .isZoomAnim(true) // 图片选择缩放动画 true or false
                .setOutputCameraPath(Const.getImgPath()) //自定义拍照保存路径
                .enableCrop(false)
                .compress(true) // 是否压缩 true or false boolean
                .selectionMedia(listner)
                .compressSavePath(Const.getImgPath()) // 压缩图片保存地址 String
                .freeStyleCropEnabled(true)
                .showCropGrid(true)
                .forResult(code) //结果回调onActivityResult code
    }

    /**
     * Loads the available room tags once, from initData. A failure only shows a toast and leaves
     * the tag grid empty.
     */
    fun gethomelocal() {
        RequestUtils.gethomelocalpt(this, object : BaseObserver<List<PoltNameBean>>() {
            override fun onSuccess(result: List<PoltNameBean>?) {
                localshow(result)
            }

            override fun onFailure(thr: Throwable?, errorMsg: String?) {
                showToast("获取房间标签出错")
            }
        })
    }

    /**
     * Appends to locallist without clearing it. Empty or null results leave the grid unset.
     */
    fun localshow(result: List<PoltNameBean>?) {
        if (result != null && result.isNotEmpty()) {
            locallist.addAll(result)
            localadapter = HomeLocalAdapter(this, locallist)
            enter_homelocalrv?.layoutManager = object : GridLayoutManager(this, 4) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            enter_homelocalrv?.adapter = localadapter
            localadapter?.setItemClick(object : HomeLocalAdapter.getItemClick {
                // Tapping a checked tag always unchecks it. Tapping an unchecked tag first counts
                // the checked ones. Example: with three already checked, a fourth tap shows the
                // limit toast and nothing changes.
                override fun itemserch(pos: Int) {
                    if (locallist?.get(pos)?.ischeck == true) {
                        locallist?.get(pos)?.ischeck = false
                    } else {
                        var is3 = 0
                        for (i in 0 until (locallist?.size
                                ?: 0)) {
                            if (locallist!![i].ischeck) {
                                is3++
                            }
                        }
                        if (is3 >= 3) {
                            showToast("最多只可选三个")
                        } else {
                            locallist?.get(pos)?.ischeck = true
                        }
                    }
                    localadapter?.notifyDataSetChanged()
                }
            })
        }
    }

    /**
     * Queries maintainers matching the typed text. An empty string is sent as is.
     */
    fun getwhname(serchname: String) {
        RequestUtils.whhomename(this, object : BaseObserver<List<CityListBean>>() {
            override fun onSuccess(result: List<CityListBean>?) {
                showdata(result)
            }

            override fun onFailure(thr: Throwable?, errorMsg: String?) {
                showToast(errorMsg)
            }
        }, serchname)
    }

    /**
     * The adapter is created on the first non-empty result and only notified after that, because
     * it holds namelist itself. An empty result shows the placeholder image instead of the list.
     */
    fun showdata(result: List<CityListBean>?) {
        if (result != null && result.isNotEmpty()) {
            whimg.visibility = View.GONE
            whrv.visibility = View.VISIBLE
            namelist.clear()
            namelist.addAll(result)
            if (nameadapter == null) {
                nameadapter = HomeAddressAdapter(this, namelist, true)
                whrv?.layoutManager = LinearLayoutManager(this)
                whrv?.adapter = nameadapter
            } else {
                nameadapter?.notifyDataSetChanged()
            }
            nameadapter?.setItemClick(object : HomeAddressAdapter.getItemClick {
                override fun itemserch(pos: Int) {
                    enter_whpeople.setText(namelist[pos].name)
                    whnameid = namelist[pos].id.toString()
                    hideSoftInput()
                    enter_whpeople.clearFocus()
                }
            })
        } else {
            whimg.visibility = View.VISIBLE
            whrv.visibility = View.GONE
        }
    }

    /**
     * The search is limited to the city currently held in MyApplition.citydata.
     */
    fun getcityhome(serchname: String) {
        RequestUtils.getenterplotlistold(this, object : BaseObserver<List<PoltNameBean>>() {
            override fun onSuccess(result: List<PoltNameBean>?) {
                showpolt(result)
            }

            override fun onFailure(thr: Throwable?, errorMsg: String?) {
                showToast(errorMsg)
            }
        }, MyApplition.citydata.cityid, serchname)
    }

    /**
     * Same structure as showdata. A clicked item fills the name field and sets plotid, which is
     * the only place plotid is assigned.
     */
    fun showpolt(result: List<PoltNameBean>?) {
        if (result != null && result.isNotEmpty()) {
            enter_null.visibility = View.GONE
            address_rv.visibility = View.VISIBLE
            listall.clear()
            listall.addAll(result)
            if (adapter == null) {
                adapter = PoltNameAdapter(this, listall, true)
                address_rv?.layoutManager = LinearLayoutManager(this)
                address_rv?.adapter = adapter
            } else {
                adapter?.notifyDataSetChanged()
            }
            adapter?.SetItemClick(object : PoltNameAdapter.GetItemClick {
                override fun itemclick(pos: Int) {
                    enter_name.setText(listall[pos].name)
                    plotid = listall[pos].id.toString()
                    hideSoftInput()
                    enter_name.clearFocus()
                }
            })
        } else {
            enter_null.visibility = View.VISIBLE
            address_rv.visibility = View.GONE
        }
    }

    /**
     * Becomes true once a video is picked (request 5000) and false when the video entry is
     * deleted. It decides both the add-button path and the first step of submission.
     */
    var ispushtype = false
    override fun onClick(v: View?) {
        if (v == back) {
            finish()
        } else if (v == enter_close) {
            hideSoftInput()
            enter_name.clearFocus()
        } else if (v == wh_close) {
            hideSoftInput()
            enter_whpeople.clearFocus()
        } else if (v == enter_addpolt) {
            hideSoftInput()
            enter_name.clearFocus()
            // Opens a separate screen for adding a community, with the isold flag set.
            val enter_poltIntent = Intent(this, AddPlotActivity::class.java)
            enter_poltIntent.putExtra("isold", true)
            startActivity(enter_poltIntent)
        } else if (v == enter_hometypelayout) {
            showyapop()
        } else if (v == enter_tierlayout) {
            showtierpop()
        } else if (v == yes_layout) {
            enterhava_ic.setImageResource(R.drawable.check_sexpre)
            enterno_ic.setImageResource(R.drawable.check_sexnor)
            havaent = 1
        } else if (v == no_layout) {
            enterhava_ic.setImageResource(R.drawable.check_sexnor)
            enterno_ic.setImageResource(R.drawable.check_sexpre)
            havaent = 0
        } else if (v == enter_homeuplayout) {
            settitle(enter_homeuptv, "房间朝向", homeuplist, "")
        } else if (v == enter_storelayout) {
            if (storelist.size == 0) {
                RequestUtils.getstorelistpt(this, object : MyObserver<List<PoltNameBean>>(this) {
                    override fun onSuccess(result: List<PoltNameBean>?) {
                        if (result != null && result.isNotEmpty()) {
                            pulist.addAll(result)
                            for (i in result.indices) {
                                storelist.add(result[i].name)
                            }
                            settitle(enter_storetv, "所属店铺", storelist, "")
                        }
                    }

                    override fun onFailure(thr: Throwable?, errorMsg: String?) {
                        showToast(errorMsg)
                    }
                })
            } else {
                settitle(enter_storetv, "所属店铺", storelist, "")
            }
        } else if (v == enter_typelayout) {
            settitle(enter_typetv, "房源类型", listtype, "")
        } else if (v == local_manage) {
            // Sends the current tags with their check states to HomeLocalActivity. The list it
            // returns replaces locallist in onActivityResult (request 1000).
            val localintent = Intent(this, HomeLocalActivity::class.java)
            localintent.putExtra("locallist", locallist as Serializable)
            localintent.putExtra("isjj", true)
            startActivityForResult(localintent, 1000)
        } else if (v == enter_addphoto) {
            // Once a video is chosen, only photos can be added, so the photo/video chooser is
            // skipped.
            if (ispushtype) {
                pickFromFile(listphoto, 3000)
            } else {
                val transaction = supportFragmentManager.beginTransaction()
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                if (dialogFragment == null) {
                    dialogFragment = VideoDialogFragment()
                    dialogFragment!!.show(transaction, "xv")
                } else {
                    dialogFragment!!.show(transaction, "xv")
                }
                dialogFragment!!.setsuccess(object : VideoDialogFragment.getsuccess {
                    override fun onphoto() {
                        pickFromFile(listphoto, 3000) //相册选择
                    }

                    override fun onvideo() { //视频
                        // Video picking goes ahead only when Utils.getpermissone returns true for
                        // storage write.
                        if (Utils.getpermissone(this@EnteringOldHomeActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            gopickvideo(5000)
                        }
                    }
                })
            }
        } else if (v == enter_success) {
            // Copies the inputs into fields, then builds homelocal from the checked tags. Example:
            // with tags A, B, C and A and C checked, the loop makes "A,C," and the last index
            // trims it to "A,C".
            louone = enter_lou_one.text.toString().toUpperCase()
            loutwo = enter_lou_two.text.toString().toUpperCase()
            louthree = enter_lou_three.text.toString()
            homesize = enter_homesize.text.toString()
            homeremark = mark_message.text.toString()
            homelocal = ""
            for (i in 0 until (locallist?.size ?: 0)) {
                if (locallist!![i].ischeck) {
                    homelocal = homelocal + locallist!![i].name + ","
                }
                if (i == locallist!!.size - 1 && !TextUtils.isEmpty(homelocal)) {
                    homelocal = homelocal.substring(0, homelocal.length - 1)
                }
            }
            // Checks run in this order and stop at the first failure, so only one toast appears
            // per tap. Tag count, photos and the second building number are not required.
            if (TextUtils.isEmpty(enter_name.text.toString())) {
                showToast("小区名称不可为空")
            } else if (TextUtils.isEmpty(plotid)) {
                showToast("请从小区弹框里选择小区")
            } else if (TextUtils.isEmpty(louone) || TextUtils.isEmpty(louthree)) {
                showToast("楼号或房间号未填")
            } else if (homesizeshi == 0) {
                showToast("未选择室厅卫")
            } else if (homeheight == 0) {
                showToast("未选择楼层或楼层信息有误")
            } else if (TextUtils.isEmpty(puid)) { //所属店铺的id
                showToast("未选择所属店铺")
            } else if (TextUtils.isEmpty(home_priceedit.text.toString())) {
                showToast("请输入房源单价")
            } else if (TextUtils.isEmpty(home_allpriceedit.text.toString())) {
                showToast("请输入房源总价")
            } else if (TextUtils.isEmpty(homesize)) {
                showToast("房源面积未填写")
            } else if (!isupnumber) {
                showToast("请选择房源朝向")
            } else {
                // Clears the accumulators from any earlier, failed attempt so the ids are not
                // appended twice.
                photonumber = 0
                pzphoto = ""
                pzsubstring = ""
                zjnumber = 0
                postimg = ""
                cqnumber = 0
                cqphoto = ""
                homelable = ""
                // Example: labels [封面, 客厅, 请选择] give ",", then ",客厅,", then ",客厅,,", and the trim
                // at the last index leaves ",客厅," with three slots.
                for (i in photolist.indices) {
                    if (!photolist[i].label.equals("视频") && !photolist[i].label.equals("封面") && !photolist[i].label.equals("请选择")) {
                        homelable = homelable + photolist[i].label + ","
                    } else {
                        homelable += ","
                    }
                    if (i == photolist.size - 1) {
                        homelable = homelable.substring(0, homelable.length - 1)
                    }
                }
                if (dialog == null) {
                    dialog = LoadProgressDialog(this, "提交中...")
                    dialog!!.show()
                } else {
                    dialog!!.setMessage("提交中...")
                    dialog!!.show()
                }
                // Without a video, the chain starts at the first non-empty list in the order
                // identity images, certificate images, photos. With none of them, the listing is
                // posted directly. The same order repeats at the end of each upload method.
                if (!ispushtype) { //图片
                    if (zjlistimg.size > 0) { //中介或者业主
                        getpushzj()
                    } else {
                        if (cqlistimg.size > 0) { //产权证
                            getpushcq()
                        } else {
                            if (listphoto.size > 0) { //房源文件上传
                                getpushpz()
                            } else { //房源信息提交
                                pushhome()
                            }
                        }
                    }
                } else if (listallvideo.size > 0 && ispushtype) { //视频
                    getpushvideo()
                }
            }
        }
    }

    var videopath = ""
    private fun getpushvideo() {
        videopath = listallvideo[0].path
        if (videopath.contains("content://")) {
            videopath = ImgUtil.getFilePathByUri_BELOWAPI11(Uri.parse(videopath), this@EnteringOldHomeActivity)
        }
        val aliyunUploadFile = AliyunUploadFile(object : AliyunUploadFile.AliyunUploadView {
            override fun UploadSuccess(success: String) {
                dialog?.setMessage("上传完成,请稍后...")
                if (!TextUtils.isEmpty(success)) {
                    val url = success.substring(success.indexOf("/public"))
                    infourl(url)
                }
            }

            override fun Uploaddetime(loading: String?) {
                dialog?.setMessage(loading)
            }

            override fun Uploaddefeated(error: String?) {}
        })
        aliyunUploadFile.UploadFile(this, videopath)
    }

    /**
     * Exchanges the uploaded video path for an id. The id seeds pzphoto ahead of any photo ids,
     * and the trailing comma lets the next id be appended directly. A failure closes the dialog
     * and stops the chain.
     */
    fun infourl(urlpath: String) {
        RequestUtils.infourl(this, object : BaseObserver<String>() {
            override fun onSuccess(result: String?) {
                pzphoto = result + ","
                if (zjlistimg.size > 0) { //中介或者业主
                    getpushzj()
                } else {
                    if (cqlistimg.size > 0) { //产权证
                        getpushcq()
                    } else {
                        if (listphoto.size > 0) { //房源文件上传
                            getpushpz()
                        } else { //房源信息提交
                            pushhome()
                        }
                    }
                }
            }

            override fun onFailure(thr: Throwable?, errorMsg: String?) {
                showToast("获取视频id失败")
                dialog?.dismiss()
            }
        }, urlpath)
    }

    var dialog: LoadProgressDialog? = null
    /**
     * Allows one video, records up to 30 seconds, and accepts existing videos up to 31 seconds.
     * The result arrives with request code 5000.
     */
    private fun gopickvideo(code: Int) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofVideo())//视频
                .imageSpanCount(4)// 每行显示个数 int
                .maxSelectNum(1)// 最大选择数量 int
                .selectionMode(PictureConfig.MULTIPLE) //多选
                .isSingleDirectReturn(false)//单选模式下是否直接返回
                .isCamera(true)// 是否显示拍照按钮
                .videoQuality(1)
                .compress(true)// 是否压缩 true or false
                .recordVideoSecond(30) //视频录制秒数
                .videoMaxSecond(31)    //可选择视频的最大时长
                .previewVideo(true) //是否可预览视频
                .selectionMedia(listallvideo)// 传入已选视频
                .forResult(code)//结果回调onActivityResult code
    }

    /**
     * Uploads certificate image cqnumber and recurses from its success callback until all are
     * sent, so uploads run strictly one at a time. Example: two images give "11,12," then "11,12"
     * after the trim. A failure closes the dialog and ends the chain, and the next submit resets
     * cqnumber.
     */
    private fun getpushcq() { //upcqimg
        var path = cqlistimg[cqnumber].imgpath!!
        if (path.contains("content://")) {
            path = ImgUtil.getFilePathByUri_BELOWAPI11(Uri.parse(path), this@EnteringOldHomeActivity)
        }
        val filenp = File(path)
        RequestUtils.uploadimg(this, filenp, object : BaseObserver<ImageBean?>() {
            override fun onSuccess(result: ImageBean?) {
                cqphoto = cqphoto + result?.id + ","
                cqnumber++
                if (cqnumber < cqlistimg.size) {
                    getpushcq()
                } else {
                    cqphoto = cqphoto.substring(0, cqphoto.length - 1)
                    if (listphoto.size > 0) { //房源文件上传
                        getpushpz()
                    } else { //房源信息提交
                        pushhome()
                    }
                }
            }

            override fun onFailure(thr: Throwable?, errorMsg: String?) {
                dialog?.dismiss()
                showToast(errorMsg)
            }
        })
    }

    /**
     * Same recursion as getpushcq over the identity images. It hands off to certificate images,
     * then photos, then pushhome.
     */
    private fun getpushzj() { //上传证件照片
        var path = zjlistimg[zjnumber].imgpath!!
        if (path.contains("content://")) {
            path = ImgUtil.getFilePathByUri_BELOWAPI11(Uri.parse(path), this@EnteringOldHomeActivity)
        }
        val filenp = File(path)
        RequestUtils.uploadimg(this, filenp, object : BaseObserver<ImageBean>() {
            override fun onSuccess(result: ImageBean) {
                zjnumber++
                postimg = postimg + result.id + ","
                if (zjnumber < zjlistimg.size) {
                    getpushzj()
                } else {
                    postimg = postimg.substring(0, postimg.length - 1)
                    if (cqlistimg.size > 0) { //产权证
                        getpushcq()
                    } else {
                        if (listphoto.size > 0) { //房源文件上传
                            getpushpz()
                        } else { //房源信息提交
                            pushhome()
                        }
                    }
                }
            }

            override fun onFailure(thr: Throwable?, errorMsg: String?) {
                dialog?.dismiss()
                showToast(errorMsg)
            }
        })
    }

    /**
     * Uploads photo photonumber, one at a time by recursion. An entry with an edited bitmap is
     * written as a JPEG at quality 100 to a fixed path and that file is uploaded. Otherwise the
     * compressed file at the same index in listphoto is uploaded.
     */
    private fun getpushpz() { //上传房屋照片
        if (photolist[photonumber].imgbitmap != null) {
            var file = Environment.getExternalStorageDirectory()
            val path = file.path + "/" + "示例应用"
            file = File(path)
            val bm = photolist[photonumber].imgbitmap
            var bos: BufferedOutputStream? = null
            try {
                bos = BufferedOutputStream(FileOutputStream(file))
                bm.compress(Bitmap.CompressFormat.JPEG, 100, bos)
                bos.flush()
                bos.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            RequestUtils.uploadimg(this, file, object : BaseObserver<ImageBean?>() {
                override fun onSuccess(result: ImageBean?) {
                    pzphoto = pzphoto + result?.id + ","
                    photonumber++
                    if (photonumber < photolist.size) {
                        getpushpz()
                        System.out.println("上传图片")
                    } else {
                        System.out.println("上传完成")
                        pzsubstring = pzphoto.substring(0, pzphoto.length - 1)
                        pushhome()
                    }
                }

                override fun onFailure(thr: Throwable?, errorMsg: String?) {
                    dialog?.dismiss()
                    showToast(errorMsg)
                }
            })
        } else {
            var path = listphoto[photonumber].compressPath //裁剪或者压缩完的地址
            if (path.contains("content://")) {
                path = ImgUtil.getFilePathByUri_BELOWAPI11(Uri.parse(path), this@EnteringOldHomeActivity)
            }
            val filenp = File(path)
            RequestUtils.uploadimg(this, filenp, object : BaseObserver<ImageBean?>() {
                override fun onSuccess(result: ImageBean?) {
                    pzphoto = pzphoto + result?.id + ","
                    photonumber++
                    if (photonumber < listphoto.size) {
                        getpushpz()
                    } else {
                        pzsubstring = pzphoto.substring(0, pzphoto.length - 1)
                        pushhome()
                    }
                }

                override fun onFailure(thr: Throwable?, errorMsg: String?) {
                    dialog?.dismiss()
                    showToast(errorMsg)
                }
            })
        }
    }

    /**
     * Posts the owner data from usermess, the joined id strings and all form values. postimg,
     * cqphoto and pzsubstring are empty when their upload step did not run. Success returns
     * RESULT_OK and closes the screen; failure only closes the dialog, so the form can be
     * submitted again.
     */
    fun pushhome() {
        RequestUtils.addoldhome(this, object : BaseObserver<Any>() {
            override fun onSuccess(result: Any?) {
                showToast("录入成功")
                val data = Intent()
                setResult(RESULT_OK, data)
                finish()
            }

            override fun onFailure(thr: Throwable?, errorMsg: String?) {
                showToast(errorMsg)
                dialog?.dismiss()
            }
        }, usermess?.username, usermess?.sex, usermess?.phone, usermess?.cqtype, usermess?.papertype,
                usermess?.papercode, usermess?.state, usermess?.address, postimg, cqphoto, usermess?.remark, plotid, louone,
                loutwo, louthree, homesizeshi, homesizeting, homesizewei, homeheight, homeatheight,
                enter_homesize.text.toString(), havaent, puid, homeusage, home_priceedit.text.toString(),
                home_allpriceedit.text.toString(), upnumber, pzsubstring, homelable, homelocal, mark_message.text.toString(), mark_remark.text.toString(), whnameid)
    }

    /**
     * One picker serves three fields, and the title string decides which one it writes. "所属店铺"
     * writes puid from pulist at the picked index, "房间朝向" writes upnumber and sets isupnumber, and
     * any other title writes homeusage. A new picker is built on every call.
     */
    private fun settitle(titleView: TextView, title: String, listner: List<String>, lable: String) {
        val pvOptions = OptionsPickerBuilder(this
        ) { option1, option2, options3, v ->
            titleView.setTextColor(Color.parseColor("#333333"))
            titleView.text = listner[option1]
            if (title == "所属店铺") {
                puid = pulist[option1].id.toString()
            } else if (title == "房间朝向") {
                upnumber = option1
                isupnumber = true
            } else {
                homeusage = listner[option1]
            }
        }.setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText(title)
                .setContentTextSize(15) //滚轮文字大小
                .setSubCalSize(15)
                .setTitleSize(15) //标题文字大小
                .setLineSpacingMultiplier(2.0f)
                .setLabels(lable, null, null) //设置选中项的label
                .setDividerColor(Color.parseColor("#CCCCCC"))
                .setTitleBgColor(Color.parseColor("#FFFFFF"))
                .setTitleColor(Color.parseColor("#333333"))
                .setSubmitColor(Color.parseColor("#FEB727"))
                .setCancelColor(Color.parseColor("#333333"))
                .setTextColorCenter(Color.parseColor("#FA8614"))
                .setOutSideCancelable(true)
                .isRestoreItem(true) //切换时是否还原，设置默认选中第一项。
                .build<Any>()
        pvOptions.setPicker(listner)
        pvOptions.show()
    }

    /**
     * The left wheel is the unit's floor and the right wheel is the building's total; the right
     * wheel starts at index 6, which is 7 floors. Example: indices 4 and 17 show "5/18", set
     * homeatheight to 5 and homeheight to 18. A left index greater than the right one is rejected
     * and nothing is stored.
     */
    fun showtierpop() {
        val view = LayoutInflater.from(this).inflate(R.layout.cashtirepop_layout, null, false)
        if (window3 == null) {
            canceltv = view.findViewById(R.id.cash_cancel_tv)
            successtv = view.findViewById(R.id.cash_ok_tv)
            wheelview6 = view.findViewById(R.id.wheelview)
            wheelview7 = view.findViewById(R.id.wheelview2)
            wheelview6?.setCyclic(false)
            wheelview7?.setCyclic(false)
            wheelview6?.adapter = ArrayWheelAdapter(tierlist)
            wheelview7?.adapter = ArrayWheelAdapter(tierlist)
            val wm = windowManager
            val height = wm.defaultDisplay.height
            // The popup takes a third of the screen height and is anchored at the bottom of
            // homelayout.
            window3 = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, height / 3, true)
            window3?.isOutsideTouchable = false
            window3?.isTouchable = true
            window3?.isFocusable = true
            window3?.setBackgroundDrawable(ColorDrawable(0))
            window3?.animationStyle = R.style.mypopwindow_anim_style
            wheelview7?.currentItem = 6
            window3?.showAtLocation(homelayout, Gravity.BOTTOM, 0, 0)
        } else {
            window3?.showAtLocation(homelayout, Gravity.BOTTOM, 0, 0)
        }
        // Dims the screen while the popup is open. The dismiss listener restores full opacity for
        // both cancel and confirm.
        light(0.8f)
        canceltv?.setOnClickListener { window3?.dismiss() }
        successtv?.setOnClickListener {
            window3?.dismiss()
            val cpt = wheelview6?.currentItem
            val cpt2 = wheelview7?.currentItem
            if (cpt != null && cpt2 != null) {
                if (cpt > cpt2) {
                    showToast("所在楼层不应大于建筑楼层")
                } else {
                    enter_tirenumber.setTextColor(Color.parseColor("#333333"))
                    enter_tirenumber.text = "${cpt + 1}/${cpt2 + 1}"
                    homeheight = cpt2 + 1
                    homeatheight = cpt + 1
                }
            }
        }
        window3?.setOnDismissListener { light(1.0f) }
    }

    /**
     * Builds the three-wheel layout popup once and reuses it. Confirming stores each wheel index +
     * 1. Example: indices 2, 1, 0 show "3室2厅1卫" and set 3, 2 and 1.
     */
    private fun showyapop() {
        val view = LayoutInflater.from(this).inflate(R.layout.homenumenter_layout, null, false)
        if (window == null) {
            wheelview = view.findViewById(R.id.wheelview)
            wheelview2 = view.findViewById(R.id.wheelview2)
            wheelview3 = view.findViewById(R.id.wheelview3)
            canceltv = view.findViewById(R.id.cash_cancel_tv)
            successtv = view.findViewById(R.id.cash_ok_tv)
            wheelview?.setCyclic(false)
            wheelview2?.setCyclic(false)
            wheelview3?.setCyclic(false)
            wheelview?.adapter = ArrayWheelAdapter(cashlist)
            wheelview2?.adapter = ArrayWheelAdapter(cashlist)
            wheelview3?.adapter = ArrayWheelAdapter(cashlist)
            wheelview?.setLabel("室")
            wheelview2?.setLabel("厅")
            wheelview3?.setLabel("卫")
            val wm = windowManager
            val height = wm.defaultDisplay.height
            window = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, height / 3, true)
            window?.isOutsideTouchable = false
            window?.isTouchable = true
            window?.isFocusable = true
            window?.setBackgroundDrawable(ColorDrawable(0))
            window?.animationStyle = R.style.mypopwindow_anim_style
            window?.showAtLocation(homelayout, Gravity.BOTTOM, 0, 0)
        } else {
            window?.showAtLocation(homelayout, Gravity.BOTTOM, 0, 0)
        }
        light(0.8f)
        canceltv?.setOnClickListener { window?.dismiss() }
        successtv?.setOnClickListener {
            window?.dismiss()
            val cpt = wheelview?.currentItem
            val cpt2 = wheelview2?.currentItem
            val cpt3 = wheelview3?.currentItem
            recomhome_hometypetv.setTextColor(Color.parseColor("#333333"))
            recomhome_hometypetv.text = "${cpt?.plus(1)}室${cpt2?.plus(1)}厅${cpt3?.plus(1)}卫"
            homesizeshi = cpt!! + 1
            homesizeting = cpt2!! + 1
            homesizewei = cpt3!! + 1
        }
        window?.setOnDismissListener { light(1.0f) }
    }

    /**
     * Changes the alpha of the activity's own window so the page behind the popup fades.
     */
    fun light(t: Float) {
        val lp = getWindow().attributes
        lp.alpha = t
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        getWindow().attributes = lp
    }

    var dialogFragment: VideoDialogFragment? = null
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 1000 replaces the tags with the list edited in HomeLocalActivity, including its
        // check states.
        if (resultCode == Activity.RESULT_OK && requestCode == 1000) {
            locallist.clear()
            locallist.addAll(data?.getSerializableExtra("locallist") as List<PoltNameBean>)
            localadapter?.notifyDataSetChanged()
        } else if (resultCode == Activity.RESULT_OK && data != null && requestCode == 3000) {
            listphoto.clear()
            val iterator = photolist.iterator()
            while (iterator.hasNext()) {
                val next = iterator.next()
                if (!TextUtils.isEmpty(next.compressPath)) {
                    iterator.remove()
                }
            }
            val selectList = PictureSelector.obtainMultipleResult(data)
            listphoto.addAll(selectList)
            for (i in selectList.indices) {
                if (i == 0) {
                    photolist.add(FullHomeBean.FilesListBean(selectList[i].compressPath, "", "封面"))
                } else {
                    photolist.add(FullHomeBean.FilesListBean(selectList[i].compressPath, "", "请选择"))
                }
            }
            photoadapter?.notifyDataSetChanged()
        } else if (resultCode == Activity.RESULT_OK && requestCode == 5000) {
            ispushtype = true
            listallvideo.clear()
            val selectList = PictureSelector.obtainMultipleResult(data)
            listallvideo.addAll(selectList)
            photolist.add(FullHomeBean.FilesListBean("", selectList[0].path, "视频"))
            photoadapter?.notifyDataSetChanged()
        }
    }

    /**
     * Receives the edited bitmap on the main thread and stores it on the photo at spinitem.
     * getpushpz then uploads this bitmap instead of the original file.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetMessage(message: MessageWrap) {
        photolist[spinitem].imgbitmap = message.message
        photoadapter?.notifyDataSetChanged()
    }

}
