package com.example.jiajiale.activity

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.example.jiajiale.R
import com.example.jiajiale.base.BaseActivity
import com.example.jiajiale.bean.FdLeaseBeanItem
import com.example.jiajiale.bean.FdUserBean
import com.example.jiajiale.bean.FurniBean
import com.example.jiajiale.bean.PhotoAllBean
import com.example.jiajiale.bean.SignMessBean
import com.example.jiajiale.bean.WriNetBean
import com.example.jiajiale.utils.Utils
import com.example.jiajiale.view.AlignTextView
import com.example.jiajiale.view.AmountEditText
import com.example.jiajiale.view.RoundImageView
import java.math.BigDecimal
import java.util.ArrayList
import java.util.Calendar

class FdLightSignActivity : BaseActivity(),View.OnClickListener {
    private var house: SignMessBean.HouseBean? = null
    private var alldata:FdLeaseBeanItem?=null
    var usermess: FdUserBean? = null
    var isall = false
    var leasetype = 0//合同类型  1电子合同，  0纸质合同
    var selectedDate: Calendar? = null
    var startDate: Calendar? = null
    var endDate: Calendar? = null
    var pledgelist: MutableList<String> = ArrayList()
    var pledgedate: MutableList<String> = ArrayList()
    var paytype = false//是否为多账单
    var isupdata = false
    var iswrite = false
    var cqlistimg: MutableList<PhotoAllBean> = ArrayList()
    var zplistimg: MutableList<PhotoAllBean> = ArrayList()
    var htlistimg: MutableList<PhotoAllBean> = ArrayList()
    var zjlistimg: MutableList<PhotoAllBean> = ArrayList()
    var poppublic: MutableList<FurniBean.PublicBean> = ArrayList()
    var popprivate: MutableList<FurniBean.PrivateBean> = ArrayList()
    var furPushBean: FurniBean = FurniBean()
    var student2: FurniBean? = null
    var oldnetbean: List<WriNetBean>? = null
    var listnet: MutableList<WriNetBean> = ArrayList()
    private var oldid = ""//原合同号
    var isfurnicheck:Boolean=false//是否带家具

    // Fills the sign screen from the data passed in the intent: house details, dates,
    // pledge lists, photos, furniture, delivery and contact information.
    override fun initData() {
        house = intent.getSerializableExtra("homemess") as SignMessBean.HouseBean?
        usermess = intent.getSerializableExtra("usermess") as FdUserBean?
        isall = intent.getBooleanExtra("isall", false)
        isupdata = intent.getBooleanExtra("isupdata", false)
        oldid = intent.getStringExtra("isoldid").toString()

        if (usermess?.peopleimg != null) {
            if (usermess?.peopleimg!!.isNotEmpty()) {
                // The cast does not copy. zjlistimg and usermess.peopleimg are the same list, so
                // edits through either one show in both.
                zjlistimg = usermess?.peopleimg as MutableList<PhotoAllBean>
            }
        }
        Glide.with(this)
            .load(house?.cover)
            .placeholder(R.drawable.image_loader)
            .into(findViewById<RoundImageView>(R.id.lookhome_img))
        findViewById<AlignTextView>(R.id.lookhome_title).text = house?.house_info_all
        findViewById<TextView>(R.id.lookhome_size).text =
            house?.built_up.toString() + "m²" + "·" + house?.bedroom + "室" + house?.living_room + "厅" + house?.toilet + "卫"

        if (!TextUtils.isEmpty(house?.label)) {
            val label = house?.label?.split(",")
            // Only one to three labels are handled. Any other count leaves all three label views
            // in their layout state.
            when (label?.size) {
                1 -> {
                    findViewById<TextView>(R.id.home_lableone).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.home_lableone).text = label[0]
                }
                2 -> {
                    findViewById<TextView>(R.id.home_lableone).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.home_labletwo).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.home_lableone).text = label[0]
                    findViewById<TextView>(R.id.home_labletwo).text = label[1]
                }
                3 -> {
                    findViewById<TextView>(R.id.home_lableone).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.home_labletwo).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.home_lablethree).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.home_lableone).text = label[0]
                    findViewById<TextView>(R.id.home_labletwo).text = label[1]
                    findViewById<TextView>(R.id.home_lablethree).text = label[2]
                }

            }
        }
        // A price of 0 leaves the price views hidden.
        if (house?.price != 0) {
            findViewById<TextView>(R.id.lookhome_price).text = house?.price.toString()
            findViewById<TextView>(R.id.lookhome_rig).visibility = View.VISIBLE
        }
        selectedDate = Calendar.getInstance()
        startDate = Calendar.getInstance()
        endDate = Calendar.getInstance()
        // Calendar months are zero-based, so the picker range runs from 1 January 2021 to 31
        // December 2030. The time of day stays at the current time.
        startDate?.set(2021, 0, 1)
        endDate?.set(2030, 11, 31)
        creattime()

        // Both lists hold 30 entries that match by index. For example, index 0 holds "1" and
        // "提前1".
        for (i in 0..29) {
            pledgelist.add("${i + 1}")
            pledgedate.add("提前" + (i + 1))
        }
        // When usermess or its type is null, the Kotlin nullable equals returns false. The screen
        // then falls into the electronic-contract branch with leasetype 1.
        if (usermess?.type.equals("纸质")){
            findViewById<LinearLayout>(R.id.sign_htlayout).visibility = View.VISIBLE
            leasetype = 0
            findViewById<RelativeLayout>(R.id.sign_creattime).visibility = View.VISIBLE
        }else{
            leasetype = 1
            findViewById<TextView>(R.id.fdsign_marktv).text = "附加条款"
            findViewById<EditText>(R.id.sign_remark).hint = "请输入附加条款"
        }

        //续签或换房重签
        if (isall){
            // When isall is true, the intent must carry "itemdata". The non-null cast throws if
            // that extra is missing.
            alldata = intent.getSerializableExtra("itemdata") as FdLeaseBeanItem
            if (isupdata){//续签
                // If an old contract number is present, the start date and creation time are
                // locked to the old rent_begin.
                if (!TextUtils.isEmpty(oldid)){//换房、延期、退房
                    findViewById<LinearLayout>(R.id.sign_begindate).isEnabled = false
                    findViewById<RelativeLayout>(R.id.sign_creattime).isEnabled = false
                    findViewById<TextView>(R.id.sign_creattimetv).text = alldata?.rent_begin
                }
                findViewById<TextView>(R.id.sign_begindate_tv).text = alldata?.rent_begin
                findViewById<TextView>(R.id.sign_overtime_tv).text = alldata?.rent_end
                findViewById<TextView>(R.id.sign_overtime_tv).setTextColor(Color.parseColor("#333333"))
                // Exactly one bill means a single pay cycle. Its price and fee go into the
                // top-level fields, and paytype stays false.
                if (alldata?.bills != null && alldata?.bills!!.size == 1){//单周期
                    paytype = false
                    findViewById<AmountEditText>(R.id.monthmoney_edit).setText("${alldata?.bills?.get(0)?.price}")
                    // The fee is stored as a fraction and shown as a whole percentage. For
                    // example, "0.05" × 100 gives 5. toLong() drops any remaining fraction, so
                    // 0.055 also shows as 5. Going through BigDecimal from the string avoids
                    // binary rounding during the multiply.
                    val number: BigDecimal =  BigDecimal("${alldata?.bills?.get(0)?.fee}")
                    val numbermark = BigDecimal("100")
                    val valuefbl= number.multiply(numbermark).toLong()
                    findViewById<EditText>(R.id.fdsign_bledit).setText("$valuefbl")
                }else if (alldata?.bills?.size!! > 1){//多账单
                    findViewById<TextView>(R.id.fdsign_type).text = "自定义"
                    paytype = true
                    findViewById<LinearLayout>(R.id.recordone_layout).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.bill_addView).visibility = View.VISIBLE
                    // additembill() must append exactly one row to bill_addView, and bill_addView
                    // must start empty. Row i is read back with getChildAt(i), so any row already
                    // there would put bill i's values into the wrong row.
                    for (i in 0 until alldata?.bills?.size!!) {
                        additembill()
                        val billone =
                            findViewById<LinearLayout>(R.id.bill_addView).getChildAt(i)
                        val begindate = billone.findViewById<TextView>(R.id.bill_begindate_tv)
                        val overdate = billone.findViewById<TextView>(R.id.bill_overtime_tv)
                        val billnum = billone.findViewById<TextView>(R.id.bill_number)
                        val billnumedit = billone.findViewById<AmountEditText>(R.id.billmoney_edit)
                        val fbledit = billone.findViewById<EditText>(R.id.sign_lightbl)
                        begindate.text = alldata?.bills?.get(i)?.start
                        begindate.setTextColor(Color.parseColor("#333333"))
                        overdate.text = alldata?.bills?.get(i)?.end
                        overdate.setTextColor(Color.parseColor("#333333"))
                        billnum.text = alldata?.bills?.get(i)?.month_count
                        billnumedit.setText("${alldata?.bills?.get(i)?.price}")
                        // This uses the same fraction-to-percentage conversion as the single-bill
                        // case. "0.12" becomes 12.
                        val numbers: BigDecimal =  BigDecimal("${alldata?.bills?.get(i)?.fee}")
                        val numbermarks = BigDecimal("100")
                        val valuefbls= numbers.multiply(numbermarks).toLong()
                        fbledit.setText("$valuefbls")
                    }
                }
            }else{
                // A lease that is not a renewal starts from a date derived from the old rent_end.
                // That start date cannot be edited.
                findViewById<TextView>(R.id.sign_begindate_tv).text = Utils.dateAddMonth(alldata?.rent_end,0,1)
                findViewById<LinearLayout>(R.id.sign_begindate).isEnabled = false
                findViewById<RelativeLayout>(R.id.sign_creattime).isEnabled = false
                findViewById<TextView>(R.id.sign_creattimetv).text = Utils.dateAddMonth(alldata?.rent_end,0,1)

            }
            findViewById<TextView>(R.id.sign_begindate_tv).setTextColor(Color.parseColor("#333333"))
            findViewById<TextView>(R.id.sign_creattimetv).setTextColor(Color.parseColor("#333333"))
            if (alldata?.deed_list!=null && alldata?.deed_list!!.isNotEmpty()){//产权
                for (i in 0 until alldata?.deed_list!!.size){
                    val id = alldata?.deed_list!![i].id.toString()
                    val link = alldata?.deed_list!![i].file_url
                    cqlistimg.add(PhotoAllBean(id, link, ""))
                }
            }
            if (alldata?.vouchers_list!=null && alldata?.vouchers_list!!.isNotEmpty()){//证件
                for (i in 0 until alldata?.vouchers_list!!.size){
                    val id = alldata?.vouchers_list!![i].id.toString()
                    val link = alldata?.vouchers_list!![i].file_url
                    zplistimg.add(PhotoAllBean(id, link, ""))
                }
            }
            if (alldata?.lease_images_list!=null && alldata?.lease_images_list!!.isNotEmpty()){//租房签署图片
                for (i in 0 until alldata?.lease_images_list!!.size){
                    val id = alldata?.lease_images_list!![i].id.toString()
                    val link = alldata?.lease_images_list!![i].file_url
                    htlistimg.add(PhotoAllBean(id, link, ""))
                }
            }
            if (!TextUtils.isEmpty(alldata?.remark)){
                findViewById<EditText>(R.id.sign_remark).setText(alldata?.remark)
            }
            if (alldata?.furniture_info != null){
                // Furniture counts as present if either the r list or the c list exists. A missing
                // side becomes an empty list in furPushBean.
                if (alldata?.furniture_info?.r!=null || alldata?.furniture_info?.c!=null){
                    isfurnicheck = true
                    student2 = alldata?.furniture_info
                    if (student2!!.c!=null &&  student2!!.c.size>0){
                        for (i in 0 until student2!!.c.size) {
                            poppublic.add(student2!!.c[i])
                        }
                    }
                    // furPushBean is given poppublic itself, so later changes to poppublic also
                    // reach the bean.
                    furPushBean.c = poppublic
                    if (student2!!.r !=null && student2!!.r.size>0){
                        for (i in 0 until student2!!.r.size) {
                            popprivate.add(student2!!.r[i])
                        }
                    }
                    furPushBean.r = popprivate
                }else{
                    isfurnicheck = false
                }
            }else{
                isfurnicheck = false
            }
            if (alldata?.delivery !=null && alldata?.delivery!!.size>0){
                iswrite = true
                // oldnetbean keeps the server's delivery list. listnet gets its own copy of the
                // entries to edit.
                oldnetbean = alldata?.delivery
                listnet.addAll(oldnetbean!!)
            }else{
                iswrite = false
            }
            if (!TextUtils.isEmpty(alldata?.contact_relation)){
                // "请选择" is the unselected placeholder, so it is not shown as a real relation.
                if (alldata?.contact_relation != "请选择"){
                    findViewById<TextView>(R.id.sign_urgenttv).text = alldata?.contact_relation
                    findViewById<TextView>(R.id.sign_urgenttv).setTextColor(Color.parseColor("#333333"))
                }
            }
            if (!TextUtils.isEmpty(alldata?.contact_name)){
                findViewById<EditText>(R.id.sign_urgentname).setText(alldata?.contact_name)
            }
            if (!TextUtils.isEmpty(alldata?.contact_phone)){
                findViewById<EditText>(R.id.sign_urgentphone).setText(alldata?.contact_phone)
            }
        }
        //签约照片
        creatphoto()

    }

}
