package com.example.jiajiale.activity

import android.graphics.Color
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
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.example.jiajiale.R
import com.example.jiajiale.adapter.SerchTimeAdapter
import com.example.jiajiale.base.BaseActivity
import com.example.jiajiale.bean.BillsBean
import com.example.jiajiale.bean.FdBillBean
import com.example.jiajiale.bean.TypeBean
import com.example.jiajiale.utils.DisplayHorUtilst
import com.example.jiajiale.utils.Utils
import com.example.jiajiale.view.AmountEditText

/**
 * Builds the signing form from three containers of inflated rows: ll_addView and ll_addViews hold
 * fee rows, and bill_addView holds bill-period rows. The print methods turn each container back
 * into a list.
 */
class FdSignActivity : BaseActivity(), View.OnClickListener {
    private var isshowmess = false

    private val serchtimelist = mutableListOf("一年", "两年", "三年", "五年")

    var listone: MutableList<String> = mutableListOf<String>()
    /**
     * listtwo[i] holds the child names for listone[i] and must stay index-aligned with
     * listtype[i].childs, because the picker callback reads both with the same indexes.
     */
    var listtwo: MutableList<MutableList<String>> = mutableListOf<MutableList<String>>()

    private var listtype: MutableList<TypeBean> = mutableListOf<TypeBean>()
    private var listbill: MutableList<BillsBean> = mutableListOf<BillsBean>()
    private var listbills: MutableList<BillsBean> = mutableListOf<BillsBean>()

    private var fdlistbill: MutableList<FdBillBean> = mutableListOf<FdBillBean>()

    /**
     * This needs at least one bill row. With none, getChildAt(-1) returns null and the
     * findViewById call throws. isshowmess is true only when the rows pass getsuccess(true) but
     * the end dates differ.
     */
    fun coverday(): Boolean {
        // end date of the last bill row must match the contract end date
        val billaddview = findViewById<LinearLayout>(R.id.bill_addView)
        val billOvertimeTv = billaddview.getChildAt(billaddview.childCount - 1).findViewById<TextView>(R.id.bill_overtime_tv)
        if(getsuccess(true)){
            if (billOvertimeTv.text.toString() == findViewById<TextView>(R.id.sign_overtime_tv).text.toString()) {
                return true
            }else{
                isshowmess=true
            }
        }else{
            isshowmess=false
        }
        return false
    }

    private fun addViewItem() {
        //动态布局View为一个Item项传递进去的参数
        val addView: View = View.inflate(this, R.layout.addothermoney_layout,null)
        findViewById<LinearLayout>(R.id.ll_addView).addView(addView)
        val liner_bill:LinearLayout=addView.findViewById(R.id.sign_billlayout)
        val tv_bill:TextView=addView.findViewById(R.id.sign_billtv)
        val tv_billid:TextView=addView.findViewById(R.id.sign_billid)
        val img_detail:ImageView=addView.findViewById(R.id.sign_billdetail)

        // The "false" tag means no type has been picked yet. getsuccessbill compares against this
        // exact string, and the picker sets it to "true".
        tv_bill.setTag("false")
        liner_bill.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // The click is ignored until the type lists are loaded, so the picker never opens
                // empty.
                if(listone.size>0&&listtwo.size>0){
                    getshowtype(tv_bill,tv_billid)
                }
            }
        })
        img_detail.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                findViewById<LinearLayout>(R.id.ll_addView).removeView(addView)
            }
        })
    }

    private fun addViewItems(){
        //动态布局View为一个Item项传递进去的参数
        val addView: View = View.inflate(this, R.layout.addothermoneys_layout,null)
        findViewById<LinearLayout>(R.id.ll_addViews).addView(addView)
        val tv_bill:TextView=addView.findViewById(R.id.sign_billtv)
        val tv_billid:TextView=addView.findViewById(R.id.sign_billid)
        val img_detail:ImageView=addView.findViewById(R.id.sign_billdetail)
        val liner_bill:LinearLayout=addView.findViewById(R.id.sign_billlayouts)
        tv_bill.setTag("false")
        liner_bill.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                if(listone.size>0&&listtwo.size>0){
                    getshowtype(tv_bill,tv_billid)
                }
            }
        })
        img_detail.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                findViewById<LinearLayout>(R.id.ll_addViews).removeView(addView)
            }
        })
    }

    /**
     * Only the last row is checked, because earlier rows already passed this check before another
     * could be added. The checks run in order, so only the first failure is shown. An empty
     * container makes getChildAt return null and throws.
     */
    private fun getsuccessbill(billlinlayout:LinearLayout): Boolean {
        val addView = billlinlayout.getChildAt(billlinlayout.childCount-1)
        val tv_bill:TextView=addView.findViewById(R.id.sign_billtv)
        val money =addView.findViewById<AmountEditText>(R.id.sign_billmoney_edit).text.toString()
        if(tv_bill.tag=="false"){
            showToast("选择账单类型")
        }else if(TextUtils.isEmpty(money)){
            showToast("输入费用金额")
        }else if(!Utils.isConformRules(money)){
            showToast("输入金额不符合规则")
        }else{
            return true
        }
        return false
    }

    private fun printData() {
        // The list is rebuilt from scratch, so rows removed from the layout do not stay in it.
        listbill.clear()
        if (findViewById<LinearLayout>(R.id.ll_addView).getChildCount() > 0) {
            val count = findViewById<LinearLayout>(R.id.ll_addView).getChildCount()
            for (i in 0..count - 1) {
                val addView= findViewById<LinearLayout>(R.id.ll_addView).getChildAt(i)
                val tv_bill:TextView=addView.findViewById(R.id.sign_billtv)
                val tv_billid:TextView=addView.findViewById(R.id.sign_billid)
                val monrys =addView.findViewById<AmountEditText>(R.id.sign_billmoney_edit)
                val edtext=addView.findViewById<EditText>(R.id.sign_billmessage_edit)

                // Rows missing a picked type id or an amount are skipped without a message. The
                // amount text "12.5" becomes 12.5f, and text that is not numeric would throw in
                // toFloat.
                if (!TextUtils.isEmpty(tv_billid.text.toString())&&!TextUtils.isEmpty(monrys.text.toString())) {
                    val id = tv_billid.text.toString().toInt()
                    val money = monrys.text.toString().toFloat()
                    val message=edtext.text.toString()
                    val type=tv_bill.text.toString()
                    //保存数据
                    listbill.add(BillsBean(id,money,message,type,false))
                }
            }
        }
    }

    private fun printDatas() {
        // Same as printData, but for the ll_addViews container.
        listbills.clear()
        if (findViewById<LinearLayout>(R.id.ll_addViews).getChildCount() > 0) {
            val count = findViewById<LinearLayout>(R.id.ll_addViews).getChildCount()
            for (i in 0..count - 1) {
                val addView= findViewById<LinearLayout>(R.id.ll_addViews).getChildAt(i)
                val tv_bill:TextView=addView.findViewById(R.id.sign_billtv)
                val tv_billid:TextView=addView.findViewById(R.id.sign_billid)
                val monrys =addView.findViewById<AmountEditText>(R.id.sign_billmoney_edit)
                val edtext=addView.findViewById<EditText>(R.id.sign_billmessage_edit)

                if (!TextUtils.isEmpty(tv_billid.text.toString())&&!TextUtils.isEmpty(monrys.text.toString())) {
                    val id = tv_billid.text.toString().toInt()
                    val money = monrys.text.toString().toFloat()
                    val message=edtext.text.toString()
                    val type=tv_bill.text.toString()
                    //保存数据
                    listbills.add(BillsBean(id,money,message,type,false))
                }
            }
        }
    }

    private fun printDatabill() {
        // Unlike the fee lists, every bill row is added. The amount is kept as its raw text, even
        // when empty.
        fdlistbill.clear()
        if (findViewById<LinearLayout>(R.id.bill_addView).getChildCount() > 0) {
            val count = findViewById<LinearLayout>(R.id.bill_addView).getChildCount()
            for (i in 0..count - 1) {
                val addView= findViewById<LinearLayout>(R.id.bill_addView).getChildAt(i)
                val begindate=addView.findViewById<TextView>(R.id.bill_begindate_tv).text.toString()
                val enddate=addView.findViewById<TextView>(R.id.bill_overtime_tv).text.toString()
                val money=addView.findViewById<AmountEditText>(R.id.billmoney_edit).text.toString()
                val paytv=addView.findViewById<TextView>(R.id.bill_paytv)
                // This drops the first character and parses the rest as an Int. An empty text
                // throws StringIndexOutOfBoundsException, and any non-digit after the first
                // character throws NumberFormatException.
                val paymoney= paytv.text.toString().substring(1,paytv.text.toString().length).toInt()//付款方式
                val billyestv=addView.findViewById<TextView>(R.id.bill_tv)
                val yesmess=addView.findViewById<EditText>(R.id.bill_edit).text.toString()
                var isyesday=""
                var yesdayli=1
                // With no free-rent amount, the mode stays 1 and the code stays "".
                if(!TextUtils.isEmpty(yesmess)){
                    // The mode codes are "账期内" = 2, "跟随账期" = 3, and anything else = 1.
                    if(billyestv.text.toString().equals("账期内")){
                        yesdayli=2
                    }else if(billyestv.text.toString().equals("跟随账期")){
                        yesdayli=3
                    }else{
                        yesdayli=1
                    }
                    val billcodetv=addView.findViewById<TextView>(R.id.billcode_tv)
                    // A unit suffix is appended, for example "15" with "天" gives "15d". Any other
                    // unit gives "" even when an amount was typed.
                    if(billcodetv.text.toString().equals("元")){
                        isyesday=yesmess+"a"
                    }else if(billcodetv.text.toString().equals("天")){
                        isyesday=yesmess+"d"
                    }else if(billcodetv.text.toString().equals("月")){
                        isyesday=yesmess+"m"
                    }else{
                        isyesday=""
                    }
                }
                //保存数据
                fdlistbill.add(FdBillBean(begindate,enddate,money,paymoney,yesdayli,isyesday,"",""))
            }
        }
    }

    private fun getshowtype(tv_bill:TextView, tv_billid:TextView) {
        var optionsPickerView: OptionsPickerView<Any> = OptionsPickerBuilder(context, object: OnOptionsSelectListener {
            override fun onOptionsSelect(options1: Int, option2: Int, options3: Int, v: View?) {
                tv_bill.setTextColor(Color.parseColor("#333333"))
                // options1 indexes the top-level lists and option2 the child list, so listtwo and
                // listtype must match in order and size.
                tv_bill.setText(listtwo.get(options1).get(option2))
                tv_bill.setTag("true")
                // The child id is stored as text so printData can read it back with toInt.
                tv_billid.setText(""+listtype.get(options1).childs.get(option2).id)
            }
        })
            .setSubmitText("确定")
            .setCancelText("取消")
            .setTitleText("账单类型")
            .setContentTextSize(15)
            .setSubCalSize(15)
            .setTitleSize(15)//设置标题字体大小
            .setLineSpacingMultiplier(2f)
            .setDividerColor(Color.parseColor("#CCCCCC"))
            .setTitleBgColor(Color.parseColor("#FFFFFF"))
            .setTitleColor(Color.parseColor("#333333"))
            .setSubmitColor(Color.parseColor("#FEB727"))
            .setCancelColor(Color.parseColor("#333333"))
            .setOutSideCancelable(true) //点击外部空白处是否关闭选择器,默认为true
            .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
            .build()
        // setPicker takes generic lists, so the String lists are cast to match.
        optionsPickerView.setPicker(listone as List<Any?>?, listtwo as List<MutableList<Any>>?)
        optionsPickerView.show()
    }

    fun additembill(){
        //动态布局View为一个Item项传递进去的参数
        val addView: View = View.inflate(this, R.layout.addbill_item_layout,null)
        findViewById<LinearLayout>(R.id.bill_addView).addView(addView)
        val liner_begindate:LinearLayout= addView.findViewById(R.id.bill_begindate)
        val tv_begindate:TextView=addView.findViewById(R.id.bill_begindate_tv)
        val liner_overdate:LinearLayout= addView.findViewById(R.id.bill_overdate)
        val tv_overdate:TextView=addView.findViewById(R.id.bill_overtime_tv)
        val recyclerView:RecyclerView=addView.findViewById(R.id.bill_timerv)
        val tv_presetimeday:TextView=addView.findViewById(R.id.bill_number)
        val money = addView.findViewById<AmountEditText>(R.id.billmoney_edit)
        val linear_paylayout:RelativeLayout=addView.findViewById(R.id.bill_paylayout)
        val tv_paytv:TextView=addView.findViewById(R.id.bill_paytv)
        val linear_bill:LinearLayout=addView.findViewById(R.id.bill_layout)
        val tv_bill:TextView=addView.findViewById(R.id.bill_tv)
        val linear_billday:LinearLayout=addView.findViewById(R.id.billcode_layout)
        val tv_billday:TextView=addView.findViewById(R.id.billcode_tv)
        val tv_add:TextView=addView.findViewById(R.id.bill_addtv)
        val img_detail:TextView=addView.findViewById(R.id.bill_detailtv)

        // Every bill row gets its own adapter, but all of them share the same serchtimelist
        // instance.
        var serchtime = SerchTimeAdapter(this, serchtimelist, true);
        // Four columns fit the four preset durations on one line.
        recyclerView.layoutManager = GridLayoutManager(this, 4)
        recyclerView.addItemDecoration(DisplayHorUtilst.SpacesItemDecoration())
        recyclerView.adapter = serchtime

        serchtime.setOnItemClick(AdditembillOnItemClick(this,tv_begindate,tv_presetimeday,tv_overdate,serchtime))
        updataview(serchtime,tv_presetimeday)

        img_detail.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                findViewById<LinearLayout>(R.id.bill_addView).removeView(addView)
                updataview(serchtime, tv_presetimeday)
            }
        })

        tv_add.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // A new row is appended only after the current rows pass getsuccess(false). The
                // new row wires up its own add button through the same method.
                if(getsuccess(false)){
                    additembill()
                }
            }
        })

        linear_paylayout.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                Utils.settitle(tv_paytv,"付款方式", getPaylist(),this@FdSignActivity,"")
            }
        })

        linear_bill.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                Utils.settitle(tv_bill,"免租方式", getYeslist(),this@FdSignActivity,"")
            }
        })

        linear_billday.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                Utils.settitle(tv_billday,"选择单位", getBillcodelist(),this@FdSignActivity,"")
            }
        })
    }

}
