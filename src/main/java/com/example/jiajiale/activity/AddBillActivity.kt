/*
 * Collects the input for one new bill on a lease (payer, payee, bill type, amount, dates or a
 * payment schedule, a note and up to nine photos) and submits it. initData reads the lease id and
 * the toptitle extra; toptitle decides which rows are shown and which of three RequestUtils calls
 * pushpay makes. initData also starts asynchronous loads of the bill parties and bill types into
 * lists that the pickers and dialogs read later. Each picker and dialog writes its choice into
 * shared fields such as billid, disstime, paynumber, chargenum, payer and payee. Tapping
 * addbill_push checks those fields, shows a progress dialog, uploads the photos one by one through
 * getpushpz, then calls pushpay, which returns RESULT_OK and finishes on success.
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

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.example.jiajiale.R
import com.example.jiajiale.adapter.PhotoAdapter
import com.example.jiajiale.base.BaseActivity
import com.example.jiajiale.bean.BillUserBean
import com.example.jiajiale.bean.ImageBean
import com.example.jiajiale.bean.TypeBean
import com.example.jiajiale.dialog.LoadProgressDialog
import com.example.jiajiale.dialog.PayUserDialogFragment
import com.example.jiajiale.network.RequestUtils
import com.example.jiajiale.network.Utils.BaseObserver
import com.example.jiajiale.network.Utils.MyObserver
import com.example.jiajiale.utils.Const
import com.example.jiajiale.utils.GridSpaceItemDecoration
import com.example.jiajiale.utils.ImgUtil
import com.example.jiajiale.view.AmountEditText
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia

import java.io.File
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar

class AddBillActivity : BaseActivity(), View.OnClickListener {

    /**
     * Photos chosen in the gallery. The same list object is shared with PhotoAdapter, replaced as
     * a whole by each picker result, and uploaded in index order.
     */
    var listphoto: MutableList<LocalMedia> = mutableListOf()
    var adapter: PhotoAdapter? = null
    /**
     * Index of the next photo getpushpz uploads; reset to 0 before each submit.
     */
    var photonumber = 0
    /**
     * Uploaded image ids, each followed by a comma, for example "7,9,".
     */
    var pzphoto = ""
    /**
     * pzphoto without its trailing comma, for example "7,9"; stays empty when no photos are
     * attached, and pushpay sends it as the voucher ids.
     */
    var pzsubstring = ""
    var dialog: LoadProgressDialog? = null
    /**
     * listtype, listone and listtwo are filled in the same loop, so a picker position (parent,
     * child) indexes all three in parallel.
     */
    var listtype: MutableList<TypeBean> = mutableListOf()
    var listone: MutableList<String> = mutableListOf()
    var listtwo: MutableList<MutableList<String>> = mutableListOf()
    /**
     * Id of the chosen child bill type; empty until the type picker is confirmed, and submit
     * refuses an empty value.
     */
    var billid = ""
    /**
     * Payment date as yyyy-MM-dd; required only when toptitle is "添加账单".
     */
    var disstime = ""
    /**
     * Amount text, read from addbill_putmoney when submit is tapped.
     */
    var dissamout = ""
    var leaseid = ""
    /**
     * Intent extra that selects the visible rows in initData, the checks in onClick and the
     * request used in pushpay.
     */
    var toptitle = ""
    /**
     * Start date of a custom bill; begintime and overtime are both required when toptitle is
     * "自定义".
     */
    var begintime = ""
    var overtime = ""
    /**
     * timeone holds "1".."10" for the payment-method picker and timetwo holds "1".."31" for the
     * payment-day picker; both are built in initData.
     */
    var timeone: MutableList<String> = mutableListOf()
    var timetwo: MutableList<String> = mutableListOf()
    /**
     * Payment-method position plus one, so 1..10; 0 means not chosen and blocks a custom submit.
     */
    var paynumber = 0
    /**
     * Payment-day type: 0 when the advance row is tapped, 1 when the monthly row is tapped. The
     * starting 10 is neither.
     */
    var chargetype = 10
    /**
     * Payment day from the day picker. Both mode rows reset it to 20, and a custom submit is
     * refused while it equals 20.
     */
    var chargenum = 20
    /**
     * payer and payee hold the encrypt value of the chosen party; payone and paytwo hold its
     * display text, which the dialogs compare against payall entries.
     */
    var payer = ""
    var payee = ""
    var payone = ""
    var paytwo = ""
    /**
     * payname is the list offered in the party dialog and is rebuilt before each opening; payall
     * holds every party from getbilluser with the suffixed display text.
     */
    var payname: MutableList<BillUserBean> = mutableListOf()
    var payall: MutableList<BillUserBean> = mutableListOf()

    override fun initLayout() = R.layout.activity_add_bill

    override fun initView() {
        this.findViewById<LinearLayout>(R.id.back).setOnClickListener(this)
        this.findViewById<TextView>(R.id.addbill_push).setOnClickListener(this)
        this.findViewById<RelativeLayout>(R.id.addbill_putlayout).setOnClickListener(this)
        this.findViewById<RelativeLayout>(R.id.addbill_paylayout).setOnClickListener(this)
        this.findViewById<TextView>(R.id.add_creatbegin).setOnClickListener(this)
        this.findViewById<TextView>(R.id.add_creatover).setOnClickListener(this)
        this.findViewById<TextView>(R.id.add_paynumber).setOnClickListener(this)
        this.findViewById<LinearLayout>(R.id.add_leftlayout).setOnClickListener(this)
        this.findViewById<LinearLayout>(R.id.add_rightlayout).setOnClickListener(this)
        this.findViewById<RelativeLayout>(R.id.addbill_payuserlayout).setOnClickListener(this)
        this.findViewById<RelativeLayout>(R.id.addbill_ovuserlayout).setOnClickListener(this)
        this.findViewById<TextView>(R.id.tv_title_smail).visibility = View.VISIBLE

        // selectedDate remembers the last picked date so the next date picker opens on it. The
        // picker range is 2020-01-01 to 2026-12-31, because Calendar months are 0-based (0 is
        // January, 11 is December).
        selectedDate = Calendar.getInstance()
        startDate = Calendar.getInstance()
        endDate = Calendar.getInstance()
        startDate?.set(2020, 0, 1)
        endDate?.set(2026, 11, 31)
    }

    override fun initData() {
        this.findViewById<TextView>(R.id.tv_title_smail).text = intent.getStringExtra("homename")
        // Calling toString on a missing extra gives the text "null", not an empty string.
        leaseid = intent?.getStringExtra("leaseid").toString()
        toptitle = intent?.getStringExtra("toptitle").toString()
        this.findViewById<TextView>(R.id.tv_title).text = "添加账单"

        // "添加账单" shows the payment-date row. "自定义" shows the start/end, payment-method and
        // payment-day rows. Any other value, such as "跟随房租", shows neither group.
        if (toptitle == "添加账单") {
            this.findViewById<RelativeLayout>(R.id.addbill_paylayout).visibility =
                View.VISIBLE
        } else if (toptitle == "自定义"){
            this.findViewById<RelativeLayout>(R.id.addview_one).visibility =
                View.VISIBLE
            this.findViewById<RelativeLayout>(R.id.addview_two).visibility =
                View.VISIBLE
            this.findViewById<TextView>(R.id.addview_three).visibility =
                View.VISIBLE
            this.findViewById<LinearLayout>(R.id.addview_four).visibility =
                View.VISIBLE
        }

        // i runs 0..30 and adds i+1, so timeone gets 1..10 (only while i < 10) and timetwo gets
        // 1..31.
        for (i in 0 until 31){
            if (i < 10){
                timeone.add((i + 1).toString())
            }
            timetwo.add((i + 1).toString())
        }

        // The type and party loads are not awaited. Their lists fill in later, which is why the
        // type row checks that its lists are non-empty before opening.
        getphotodata()
        gettypedata()
        getbilluser()

    }

    /*
    * 获取账单付款人和收款人
    * */
    fun getbilluser(){
        // Loads the parties of leaseid and presets the default payer and payee from them.
        RequestUtils.getbilluser(this, object : MyObserver<List<BillUserBean>>(this){
            override fun onSuccess(result: List<BillUserBean>) {
                for (i in 0 until result.size){
                    // Type "u" becomes the default payer and type "b" the default payee. Any other
                    // type is only added as an option, with "(业主)" appended. Because the added
                    // element is result[i] itself, changing its str changes the bean. For example,
                    // [u "A", b "B"] gives the payer text "A(租客)", the payee text "B" and payall
                    // [A(租客), B].
                    if (result[i].type == "u"){
                        this@AddBillActivity.findViewById<TextView>(R.id.addbill_payuser).text = result[i].str + "(租客)"
                        payer = result[i].encrypt
                        payone = result[i].str + "(租客)"
                        payall.add(result[i])
                        payall[payall.size - 1].str =result[i].str + "(租客)"
                    }else if (result[i].type == "b"){
                        this@AddBillActivity.findViewById<TextView>(R.id.addbill_ovuser).text = result[i].str
                        payee = result[i].encrypt
                        paytwo = result[i].str
                        payall.add(result[i])
                    }else{
                        payall.add(result[i])
                        payall[payall.size - 1].str =result[i].str + "(业主)"
                    }
                }

            }

            // Without the party list a bill cannot be filled in, so a failure shows the message
            // and closes the screen.
            override fun onFailure(e: Throwable?, errorMsg: String?) {
                showToast(errorMsg)
                finish()
            }

        }, leaseid)
    }

    /*
   * 获取账单类型
   * */
    fun gettypedata(){
        // Builds the two-level type lists. On failure it only shows a toast, so the lists stay
        // empty and tapping the type row does nothing.
        RequestUtils.getpaytype(this, object :BaseObserver<List<TypeBean>>(){
            override fun onSuccess(result: List<TypeBean>?) {
                if (result != null) {
                    listtype.addAll(result)
                    for (i in 0 until result.size){
                        listone.add(result[i].name)
                        // One child list is added per parent, even an empty one, so listtwo stays
                        // aligned with listone and listtype.
                        val lsittwo = mutableListOf<String>()
                        for (n in 0 until result[i].childs.size){
                            lsittwo.add(result[i].childs[n].name)
                        }
                        listtwo.add(lsittwo)
                    }
                }
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                showToast("获取账单类型出错")
            }

        })

    }
    /*初始化照片列表*/
    private fun getphotodata() {
        // The adapter receives listphoto itself, so changes to the list appear after a
        // notifyDataSetChanged call.
        adapter = PhotoAdapter(this, listphoto)
        this.findViewById<RecyclerView>(R.id.dissbill_rv)
            .setLayoutManager(object :GridLayoutManager(this,3){
                override fun canScrollVertically(): Boolean {
                    return false
                }
            })

        this.findViewById<RecyclerView>(R.id.dissbill_rv).addItemDecoration(GridSpaceItemDecoration(3,20,0))
        this.findViewById<RecyclerView>(R.id.dissbill_rv).adapter = adapter
        adapter?.setAddPhoot(object : PhotoAdapter.getAddphoto{
            override fun addsrc() {
                // Opens the gallery with the current photos preselected. Code 1000 is the request
                // code that onActivityResult matches.
                pickFromFile(listphoto, 1000)
            }

            override fun detele(pos: Int) {
                // Removes the photo from the shared list first, then redraws the grid from it.
                listphoto.removeAt(pos)
                adapter?.notifyDataSetChanged()
            }

            override fun lookimg(pos: Int) {
                var intent = Intent(this@AddBillActivity, BigImageActivity::class.java)
                intent.putExtra("leasename", "照片新增")
                // Passes the whole photo list as Serializable, plus the tapped index, to the
                // full-screen viewer.
                intent.putExtra("images", listphoto as Serializable)
                intent.putExtra("position", pos)
                startActivity(intent)
                overridePendingTransition(0, 0)
            }

        })
    }

    /**
     * ******************************
     * 从文件中选择照片
     */
    private fun pickFromFile(media: List<LocalMedia>, code: Int) {
        // Opens the gallery for images only, with multiple selection of at most nine and a camera
        // option. Output is compressed into Const.getImgPath(); getpushpz later uploads each
        // item's compressPath.
        PictureSelector.create(this)
            .openGallery(1)      //仅图片
            .imageSpanCount(4)
            .maxSelectNum(9)
            .selectionMode(2)      //多选
            .isSingleDirectReturn(true)
            .previewImage(true)
            .isCamera(true)
            .imageFormat(".JPEG")
            .isZoomAnim(true)
            .setOutputCameraPath(Const.getImgPath())
            .enableCrop(false)
            .compress(true)
            .selectionMedia(media)
            .compressSavePath(Const.getImgPath())
            .freeStyleCropEnabled(true)
            .showCropGrid(true)
            .forResult(code)      //结果回调onActivityResult code
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request 1000 is handled. The returned list is taken as the
        // complete new selection, so the old list is cleared before it is added.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == 1000) {
                listphoto.clear()
                var list = PictureSelector.obtainMultipleResult(data)
                listphoto.addAll(list)
                adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * when compares the tapped view with each looked-up view by equality, so each branch matches
     * exactly one widget.
     */
    override fun onClick(it: View?) {
        when (it) {
            findViewById<LinearLayout>(R.id.back) -> finish()
            findViewById<TextView>(R.id.addbill_push) ->{
                // Checks stop at the first missing field, in this order: payer, payee, type,
                // amount, then the fields of the current mode. "跟随房租" needs only the first four.
                dissamout = this@AddBillActivity.findViewById<AmountEditText>(R.id.addbill_putmoney).text.toString()
                if (payer.isNullOrEmpty()){
                    showToast("请选择付款人")
                }else if (payee.isNullOrEmpty()){
                    showToast("请选择收款人")
                }else if(billid.isNullOrEmpty()){
                    showToast("请选择账单类型")
                }else if (dissamout.isNullOrEmpty()){
                    showToast("请输入账单金额")
                } else if (disstime.isNullOrEmpty() && toptitle == "添加账单"){
                   showToast("请选择付款日期")
               }else if (begintime.isNullOrEmpty() && toptitle == "自定义" || overtime.isNullOrEmpty() && toptitle == "自定义"){
                    showToast("账单起止不全")
                }else if (paynumber == 0 && toptitle == "自定义"){
                    showToast("请选择付款方式")
                }else if(chargenum == 20 && toptitle == "自定义"){
                    showToast("请选择付款日")
                }
                else{
                    // Resets the upload state, so a retry after a failed upload starts again at
                    // the first photo with an empty id list.
                    photonumber = 0
                    pzphoto = ""
                    pzsubstring = ""
                    // The progress dialog is created once and reused on later submits; every
                    // success or failure path dismisses it.
                    if (dialog == null){
                        dialog = LoadProgressDialog(this, "提交中...")
                        dialog?.show()
                    }else{
                        dialog?.show()
                    }
                    // With photos, the upload chain ends by calling pushpay. Without photos,
                    // pushpay is called directly with pzsubstring empty.
                    if (listphoto.size > 0){
                        getpushpz()
                    }else{
                        pushpay()
                    }

                }
            }
            findViewById<RelativeLayout>(R.id.addbill_putlayout) -> {//账单类型
                // Opens the type picker only after gettypedata has filled the lists.
                if (listone.size > 0 && listtwo.size > 0){
                    getshowtype()
                }

            }
            findViewById<RelativeLayout>(R.id.addbill_paylayout) -> showtime("选择日期")//付款日期
            findViewById<TextView>(R.id.add_creatbegin) -> showtime("选择开始日期")//开始日期
            findViewById<TextView>(R.id.add_creatover) -> showtime("选择结束日期")//结束日期
            // An empty label makes settitle store the choice as paynumber.
            findViewById<TextView>(R.id.add_paynumber) -> settitle(timeone ,"","付款方式")
            // Advance mode: checks the left box, clears the monthly value, sets chargetype 0 and
            // resets chargenum, so a day must be picked again from 1..31.
            findViewById<LinearLayout>(R.id.add_leftlayout) ->{//提前
                findViewById<ImageView>(R.id.add_left).setImageResource(R.drawable.check_sexpre)
                findViewById<ImageView>(R.id.add_right).setImageResource(R.drawable.check_sexnor)
                findViewById<TextView>(R.id.add_monthtv).text = "-"
                chargetype = 0
                chargenum = 20
                settitle(timetwo ,"天","付款日-提前")
            }
            // Monthly mode mirrors advance mode, with chargetype 1 and the "号" label.
            findViewById<LinearLayout>(R.id.add_rightlayout) ->{//每月
                findViewById<ImageView>(R.id.add_right).setImageResource(R.drawable.check_sexpre)
                findViewById<ImageView>(R.id.add_left).setImageResource(R.drawable.check_sexnor)
                findViewById<TextView>(R.id.add_advancedtv).text = "-"
                chargetype = 1
                chargenum = 20
                settitle(timetwo ,"号","付款日-每月")
            }
            findViewById<RelativeLayout>(R.id.addbill_payuserlayout) ->{//付款人
                // Offers every party except the one whose display text is the current payer.
                payname.clear()
                for (i in 0 until payall.size){
                    if (payone != payall[i].str){
                        payname.add(payall[i])
                    }
                }
                showDiaLog("付款人")
            }
            findViewById<RelativeLayout>(R.id.addbill_ovuserlayout) ->{//收款人
                // Offers every party except the one whose display text is the current payee.
                payname.clear()
                for (i in 0 until payall.size){
                    if (paytwo != payall[i].str){
                        payname.add(payall[i])
                    }
                }
                showDiaLog("收款人")
            }
        }
    }

    /**
     * passstr receives an index into payname. With two parties, choosing one side fills the other
     * side with the remaining party. With three parties, only the chosen side is set, and the
     * other side is cleared if it now holds the same party.
     */
    fun showDiaLog(title: String){
        var dialogFragment = PayUserDialogFragment(title, payname, true)
        dialogFragment.show(supportFragmentManager, "moreFragment")
        dialogFragment.getPassWord(object : PayUserDialogFragment.setPassWord{
            override fun passstr(i: Int) {
                // Example: payall [A(租客), B]; choosing A(租客) as payee makes B the payer.
                if (title == "收款人" && payall.size == 2){
                    this@AddBillActivity.findViewById<TextView>(R.id.addbill_ovuser).text = payname[i].str
                    paytwo = payname[i].str
                    payee= payname[i].encrypt
                    // Of the two entries, the one whose text differs from the choice becomes the
                    // other side.
                    for (index in 0 until 2){
                        if (payall[index].str != payname[i].str){
                            this@AddBillActivity.findViewById<TextView>(R.id.addbill_payuser).text = payall[index].str
                            payone = payall[index].str
                            payer = payall[index].encrypt
                        }
                    }

                }else if (title == "付款人" && payall.size == 2){
                    this@AddBillActivity.findViewById<TextView>(R.id.addbill_payuser).text = payname[i].str
                    payone = payname[i].str
                    payer= payname[i].encrypt
                    for (index in 0 until 2){
                        if (payall[index].str != payname[i].str){
                            this@AddBillActivity.findViewById<TextView>(R.id.addbill_ovuser).text = payall[index].str
                            paytwo = payall[index].str
                            payee = payall[index].encrypt
                        }
                    }
                }else if (title == "收款人" && payall.size == 3){
                    this@AddBillActivity.findViewById<TextView>(R.id.addbill_ovuser).text = payname[i].str
                    paytwo = payname[i].str
                    payee= payname[i].encrypt
                    // Clearing the duplicate forces a new payer choice before the submit check
                    // passes.
                    if (payone == paytwo){
                        payone= ""
                        payer= ""
                        this@AddBillActivity.findViewById<TextView>(R.id.addbill_payuser).text = ""
                    }
                }else if (title == "付款人" && payall.size == 3){
                    this@AddBillActivity.findViewById<TextView>(R.id.addbill_payuser).text = payname[i].str
                    payone = payname[i].str
                    payer= payname[i].encrypt
                    // Same rule for the payer side: a payee equal to the new payer is cleared.
                    if (payone == paytwo){
                        paytwo = ""
                        payee = ""
                        this@AddBillActivity.findViewById<TextView>(R.id.addbill_ovuser).text = ""
                    }
                }
            }

        })

    }

    /**
     * Shows a one-level picker over items. The label decides the target: an empty label sets the
     * payment method, "天" the advance day and "号" the monthly day. options1 is a 0-based position,
     * so choosing "5" (position 4) stores 5.
     */
    private fun settitle(items: List<String> ,label: String ,title: String){
        val option = OptionsPickerBuilder(context, OnOptionsSelectListener { options1, option2, options3, v ->
            //返回的分别是三个级别的选中位置
            if (TextUtils.isEmpty(label)) {
                this@AddBillActivity.findViewById<TextView>(R.id.add_paynumber).setTextColor(Color.parseColor("#333333"))
                this@AddBillActivity.findViewById<TextView>(R.id.add_paynumber).text = items[options1]
             paynumber = options1 + 1
            } else if (label == "天"){
                this@AddBillActivity.findViewById<TextView>(R.id.add_advancedtv).text = (options1 +1).toString()
                chargenum = options1 + 1
            }else if (label == "号"){
                this@AddBillActivity.findViewById<TextView>(R.id.add_monthtv).text = (options1 +1).toString()
                chargenum = options1 + 1
            }
        })
            .setSubmitText("确定")
            .setCancelText("取消")
            .setTitleText(title)
            .setContentTextSize(15)
            .setSubCalSize(15)
            .setTitleSize(15)
            .setLineSpacingMultiplier(2f)
            .setLabels(label, null, null)
            .setDividerColor(Color.parseColor("#CCCCCC"))//设置分割线的颜色
            .setTitleBgColor(Color.parseColor("#FFFFFF"))//标题背景颜色
            .setTitleColor(Color.parseColor("#333333"))
            .setSubmitColor(Color.parseColor("#FEB727"))
            .setCancelColor(Color.parseColor("#333333"))
            .setTextColorCenter(Color.parseColor("#FA8614"))
            .setOutSideCancelable(true)//点击外部dismiss
            .isRestoreItem(true)//切换时是否还原
            .build<Any>()
        // Only one level is set, so option2 and options3 in the callback are unused.
        option.setPicker(items)
        option.show()
    }

    /*
    * 提交添加账单
    * */
    fun pushpay(){
        // "添加账单" sends the payment date, "跟随房租" sends no dates, and any other value, including
        // "自定义", sends the start and end dates, payment method and payment-day type and number.
        // Each success dismisses the dialog, sets RESULT_OK and finishes. Each failure keeps the
        // screen open for another try.
        if (toptitle == "添加账单"){
            RequestUtils.addbillone(this, object : BaseObserver<Any>() {
                override fun onSuccess(result: Any?) {
                    if (dialog != null){
                        dialog?.dismiss()
                    }
                    showToast("添加成功")
                    var intent = Intent()
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    showToast(errorMsg)
                    if (dialog != null){
                        dialog?.dismiss()
                    }
                }

                },
                leaseid ,//string 合同id
                billid ,//账单类型
                dissamout ,//欠款金额
                disstime ,//到账日期
                pzsubstring ,//string 凭证 ID，多个逗号分隔
                this@AddBillActivity.findViewById<EditText>(R.id.add_message).text.toString() ,//备注
                payer ,//string 交易付款账号
                payee )//string 交易收款账号
        }else if (toptitle == "跟随房租"){
            // Same success and failure handling as above, without disstime.
            RequestUtils.addbilltwo(this, object : BaseObserver<Any>() {
                override fun onSuccess(result: Any?) {
                    if (dialog != null){
                        dialog?.dismiss()
                    }
                    showToast("添加成功")
                    var intent = Intent()
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    showToast(errorMsg)
                    if (dialog != null){
                        dialog?.dismiss()
                    }
                }

            },
                leaseid ,//string 合同id
                billid ,//账单类型
                dissamout ,//欠款金额
                pzsubstring ,//string 凭证 ID，多个逗号分隔
                this@AddBillActivity.findViewById<EditText>(R.id.add_message).text.toString() ,//备注
                payer ,//string 交易付款账号
                payee )//string 交易收款账号
        }else{
            // Fallback branch for every other toptitle; it sends the custom schedule fields.
            RequestUtils.addbillthree(this, object : BaseObserver<Any>() {
                override fun onSuccess(result: Any?) {
                    if (dialog != null){
                        dialog?.dismiss()
                    }
                    showToast("添加成功")
                    var intent = Intent()
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    showToast(errorMsg)
                    if (dialog != null){
                        dialog?.dismiss()
                    }
                }

            },
                leaseid ,//string 合同id
                begintime ,//日期yyyy-MM-dd 开始时间
                overtime ,//日期yyyy-MM-dd 结束时间
                billid ,//账单类型
                dissamout ,//欠款金额
                paynumber ,//数字 支付方式
                pzsubstring ,//string 凭证 ID，多个逗号分隔
                this@AddBillActivity.findViewById<EditText>(R.id.add_message).text.toString() ,//备注
                chargetype ,//数字 付款日类型 charge_type(0 提前 1 當月)
                chargenum ,//数字 付款日 charge_num
                payer ,//string 交易付款账号
                payee )//string 交易收款账号
        }
    }

    /**
     * *********
     * 开始上传照片
     */
    private fun getpushpz() {
        var filepath: String = listphoto.get(photonumber).compressPath
        if (filepath.contains("content://")) {
            val uri = Uri.parse(filepath);
            filepath =
                ImgUtil.getFilePathByUri_BELOWAPI11(uri, this);
        }
        var file = File(filepath)
        RequestUtils.uploadimg(this, file, object : BaseObserver<ImageBean>() {
            override fun onSuccess(result: ImageBean?) {
                // Appends the id and a comma, then moves on. After the last photo the trailing
                // comma is cut off, for example "7,9," becomes "7,9", and the bill is sent.
                pzphoto += result?.id + ","
                photonumber += 1
                // The next upload starts only after the previous one succeeds, so the ids keep the
                // order of the photos.
                if (photonumber < listphoto.size){
                    getpushpz()
                }else{
                    pzsubstring = pzphoto.substring(0, pzphoto.length - 1)
                    pushpay()
                }
            }
            // A failed upload stops the chain. The remaining photos are not uploaded and no bill
            // is sent.
            override fun onFailure(e: Throwable?, errorMsg: String?) {
                if (dialog != null){
                    dialog?.dismiss()
                }
                showToast(errorMsg)
            }
        })
    }

    /**
     * Two-level picker: options1 chooses the parent and option2 the child. The shown name comes
     * from listtwo and billid from the matching child in listtype, which are aligned because they
     * were built together.
     */
    private fun getshowtype() {
        val pvOptions = OptionsPickerBuilder(context, OnOptionsSelectListener { options1, option2, option3, v ->
            //返回的分别是三个级别的选中位置
            this@AddBillActivity.findViewById<TextView>(R.id.addbill_put).setTextColor(Color.parseColor("#333333"))
            this@AddBillActivity.findViewById<TextView>(R.id.addbill_put).text = listtwo[options1][option2]
            billid = listtype[options1].childs[option2].id.toString()
        })
            .setSubmitText("确定")
            .setCancelText("取消")
            .setTitleText("账单类型")
            .setContentTextSize(15)
            .setSubCalSize(15)
            .setTitleSize(15)
            .setLineSpacingMultiplier(2f)
            .setDividerColor(Color.parseColor("#CCCCCC"))//设置分割线的颜色
            .setTitleBgColor(Color.parseColor("#FFFFFF"))//标题背景颜色
            .setTitleColor(Color.parseColor("#333333"))
            .setSubmitColor(Color.parseColor("#FEB727"))
            .setCancelColor(Color.parseColor("#333333"))
            .setOutSideCancelable(false)//点击外部dismiss
            .isRestoreItem(true)//切换时是否还原
            .build<Any>()
        // Two levels are set, so option3 in the callback stays unused.
        pvOptions.setPicker(listone, listtwo)
        pvOptions.show()
    }

    /**
     * Shared by all three date rows, so every date picker opens on the most recent pick of any
     * row. Set up in initView.
     */
    var startDate: Calendar? = null
    var endDate: Calendar? = null
    var selectedDate: Calendar? = null
    private fun showtime(title: String) {
        /**
         * 时间选择器
         */
        val pvTime = TimePickerBuilder(this, OnTimeSelectListener { date, v ->//选中事件回调
            val dateFormat = SimpleDateFormat("yyyy-MM-dd")
            // The date is formatted as yyyy-MM-dd and split into its parts to update selectedDate.
            // The month is reduced by 1 for Calendar, so "2021-03-05" becomes set(2021, 2, 5).
            val string = dateFormat.format(date)
            val list: List<String> = string.split("-")
            selectedDate?.set(list[0].toInt(), list[1].toInt() - 1, list[2].toInt())
            // The title passed in decides which field and row receive the date.
            if (title == "选择日期"){
                this@AddBillActivity.findViewById<TextView>(R.id.addbill_paytv).setTextColor(Color.parseColor("#333333"))
                this@AddBillActivity.findViewById<TextView>(R.id.addbill_paytv).text = string
                disstime = string
            } else if (title == "选择开始日期") {
                this@AddBillActivity.findViewById<TextView>(R.id.add_creatbegin).setTextColor(Color.parseColor("#333333"))
                this@AddBillActivity.findViewById<TextView>(R.id.add_creatbegin).text = string
                begintime = string
            } else if (title == "选择结束日期") {
                this@AddBillActivity.findViewById<TextView>(R.id.add_creatover).setTextColor(Color.parseColor("#333333"))
                this@AddBillActivity.findViewById<TextView>(R.id.add_creatover).text = string
                overtime = string
            }
        })
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setCancelText("取消")//取消按钮文字
            .setSubmitText("确定")//确认按钮文字
            .setTitleText(title)//标题
            .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
            .isCyclic(false)//是否循环滚动
            .setContentTextSize(15)
            .setSubCalSize(15)
            .setTitleSize(15)
            .setDate(selectedDate)
            .setLineSpacingMultiplier(2.3f)
            .setDividerColor(Color.parseColor("#CCCCCC"))
            .setRangDate(startDate, endDate)//起始终止年月日设定
            .setTitleBgColor(Color.parseColor("#FFFFFF"))//标题背景颜色
            .setTitleColor(Color.parseColor("#333333"))
            .setSubmitColor(Color.parseColor("#FA8614"))
            .setCancelColor(Color.parseColor("#333333"))
            .setTextColorCenter(Color.parseColor("#FA8614"))//设置选中项的颜色
            .isCenterLabel(false)
            .setLabel("年", "月", "日", "时", "分", "秒")
            .isDialog(false)//是否显示为对话框样式
            .build()
        pvTime.show();
    }
}
