/*
 * Runs a three-section form and hands the result to a listener as an OldSignBean.TabBean.FiveBean.
 * The first section is a checklist of preset and custom decoration items. The second and third are
 * lists of name, brand and description entries that the user adds through dialogs and removes by
 * tapping. When isupdata is true, onViewCreated fills all three from signdata before setdata binds
 * the adapters. checknext gathers the checked titles and both lists into fivedata and passes them
 * to the listener given through setData: through pullup when the host activity calls CommentFive,
 * and through pulldata when the next button is tapped.
 */
package com.example.jiajiale.fragment

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.example.jiajiale.R
import com.example.jiajiale.activity.OldSignActivity
import com.example.jiajiale.adapter.FiveOneAdapter
import com.example.jiajiale.adapter.FiveTwoAdapter
import com.example.jiajiale.base.BaseFragment
import com.example.jiajiale.bean.FiveBean
import com.example.jiajiale.bean.FiveTwoBean
import com.example.jiajiale.bean.OldSignBean
import com.example.jiajiale.dialog.AddFiveFragment
import com.example.jiajiale.dialog.AddLocalFragment
import com.example.jiajiale.utils.HiddenAnimUtils

/**
 * isupdata decides whether signdata is copied into the lists on view creation; signdata may be
 * null, and every read of it is null-safe except the loop bounds after the isNotEmpty checks.
 */
class SignFiveFragment(val isupdata: Boolean,val signdata: OldSignBean.TabBean.FiveBean?) : BaseFragment(), View.OnClickListener {
    /**
     * Checklist rows: ten unchecked presets first, then any custom items. Adapter click callbacks
     * report positions into this list.
     */
    var onelist:MutableList<FiveBean> = ArrayList()
    /**
     * Entries that checknext writes to fivedata.jj.
     */
    var twolist:MutableList<FiveTwoBean> = ArrayList()
    /**
     * Entries that checknext writes to fivedata.jd.
     */
    var threelist:MutableList<FiveTwoBean> = ArrayList()
    /**
     * Buffer for the checked titles, cleared and refilled on every checknext call.
     */
    var listname:MutableList<String> = ArrayList()
    var oneadapter:FiveOneAdapter?=null
    var twoadapter:FiveTwoAdapter?=null
    var threeadapter:FiveTwoAdapter?=null
    var getdata:getData?=null
    /**
     * Created once in onViewCreated and never reassigned, so every checknext call fills and
     * delivers the same instance; before onViewCreated it is null and checknext delivers null.
     */
    var fivedata:OldSignBean.TabBean.FiveBean?=null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pre-filled titles from signdata.zszx are matched against these by exact string equality.
        onelist.add(FiveBean("管道煤气",false))
        onelist.add(FiveBean("有线电视",false))
        onelist.add(FiveBean("电话",false))
        onelist.add(FiveBean("网络",false))
        onelist.add(FiveBean("卫浴设施设备",false))
        onelist.add(FiveBean("整体橱柜",false))
        onelist.add(FiveBean("墙壁",false))
        onelist.add(FiveBean("门、窗",false))
        onelist.add(FiveBean("热水器",false))
        onelist.add(FiveBean("暖气片",false))
        fivedata=OldSignBean.TabBean.FiveBean()
        requireView().findViewById<RelativeLayout>(R.id.five_onebt).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.add_pub).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.five_twobt).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.add_pubtwo).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.five_threebt).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.add_pubthree).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.signfive_next).setOnClickListener(this)
       // The host is cast to OldSignActivity; a null activity skips registration, but a host of
       // any other type makes the cast throw.
       val activity=activity as OldSignActivity?
        activity?.setfiveData(object : OldSignActivity.fiveData{
            override fun CommentFive() {
             checknext(true)
            }

        })
        // Pre-fill from signdata only when editing; otherwise the lists start with just the
        // presets or empty.
        if(isupdata){
            if (signdata?.zszx?.isNotEmpty()==true){
              val data=signdata?.zszx
                // For each stored title the inner loop scans onelist. A match ticks that row and
                // stops. Reaching the last index without a match appends the title as a checked
                // custom row. Example: with ["电话", "X"], "电话" ticks preset index 2, and "X" runs
                // through index 9 and is added at index 10. A second "X" would then match index 10
                // and only tick it, so no duplicate row is added.
                for (i in 0..data!!.size-1){
                  for (j in 0..onelist.size-1){
                      if(data?.get(i).equals(onelist[j].title)){
                          onelist[j].isIscheck=true
                          break
                      }else if (j==onelist.size-1){
                          // not one of the preset items: keep it as a checked custom item
                          onelist.add(FiveBean(data?.get(i),true))
                          break
                      }

                  }
                }
            }
            // Each jj entry is copied field by field (name, brand, desc) into a new FiveTwoBean.
            if (signdata?.jj?.isNotEmpty()==true){
                val data=signdata?.jj
                for (i in 0..data!!.size-1){
                    val bean=data?.get(i)
                    twolist.add(FiveTwoBean(bean?.name,bean?.brand,bean?.desc))
                }
            }
            // jd entries are copied the same way into threelist.
            if (signdata?.jd?.isNotEmpty()==true){
                val data=signdata?.jd
                for (i in 0..data!!.size-1){
                    val bean=data?.get(i)
                    threelist.add(FiveTwoBean(bean?.name,bean?.brand,bean?.desc))
                }
            }
        }

        // Must follow the pre-fill so the adapters are built on the already-filled lists.
        setdata()
    }
    /**
     * Builds the result from the current list contents. isnext selects which listener method
     * receives it; if no listener has been set, nothing is delivered.
     */
    fun checknext(isnext:Boolean){
        listname.clear()
        for (i in 0..onelist.size-1){
            if (onelist[i].isIscheck)
            listname.add(onelist[i].title)
        }
        // Only checked rows count, in list order: checked presets first, then custom items in the
        // order they were added.
        fivedata?.zszx= listname
        fivedata?.jj=twolist
        fivedata?.jd=threelist
        // true comes from the activity's CommentFive callback, false from the signfive_next
        // button.
        if (isnext)
            getdata?.pullup(fivedata)
        else
            getdata?.pulldata(fivedata)

    }
    /**
     * Binds one adapter to each of the three lists. Each LinearLayoutManager overrides
     * canScrollVertically to false, so the RecyclerViews never scroll their rows themselves.
     */
    fun setdata(){
        oneadapter=FiveOneAdapter(context,onelist)
        requireView().findViewById<RecyclerView>(R.id.furnitrue_rv).layoutManager=object : LinearLayoutManager(context) {
               override fun canScrollVertically() = false
        }
        requireView().findViewById<RecyclerView>(R.id.furnitrue_rv).adapter=oneadapter
        // A tap flips the checked state of that row and redraws only that position.
        oneadapter?.setItemClick(object: FiveOneAdapter.getItemClick{
            override fun Success(pos: Int) {
                if (onelist[pos].isIscheck){
                    onelist[pos].isIscheck=false}
                else{
                    onelist[pos].isIscheck=true
                }
               oneadapter?.notifyItemChanged(pos)
            }
        })

        twoadapter=FiveTwoAdapter(context,twolist)
        requireView().findViewById<RecyclerView>(R.id.fivetwo_rv).layoutManager=object : LinearLayoutManager(context) {
            override fun canScrollVertically() = false
        }
        requireView().findViewById<RecyclerView>(R.id.fivetwo_rv).adapter=twoadapter
        // A tap on an entry deletes it. The whole list is then refreshed, not just the removed
        // row.
        twoadapter?.setItemClick(object: FiveTwoAdapter.getItemClick{
            override fun Success(pos: Int) {
                twolist.removeAt(pos)
                twoadapter?.notifyDataSetChanged()
            }
        })
        threeadapter=FiveTwoAdapter(context,threelist)
        requireView().findViewById<RecyclerView>(R.id.fivethree_rv).layoutManager=object : LinearLayoutManager(context) {
            override fun canScrollVertically() = false
        }
        requireView().findViewById<RecyclerView>(R.id.fivethree_rv).adapter=threeadapter
        // Same delete-on-tap behaviour for the jd list.
        threeadapter?.setItemClick(object: FiveTwoAdapter.getItemClick{
            override fun Success(pos: Int) {
                threelist.removeAt(pos)
                threeadapter?.notifyDataSetChanged()
            }
        })
    }

    /**
     * Views are matched by reference against fresh findViewById lookups. Header taps only toggle
     * their section; add buttons toggle it, open a dialog, and toggle again when the dialog
     * returns a value.
     */
    override fun onClick(v: View?) {
        if (v==requireView().findViewById<TextView>(R.id.signfive_next))
            checknext(false)
        else if (v==requireView().findViewById<RelativeLayout>(R.id.five_onebt)){
            val view = requireView().findViewById(R.id.fiveone_layout) as RelativeLayout
            // The section layout is measured while hidden. The second element of the returned
            // array is passed to HiddenAnimUtils.newInstance with the layout and its header text
            // view, and toggle() is then called on the result.
            val screenArray: IntArray = HiddenAnimUtils.unDisplayViewSize(view)
            val translateCalculator: HiddenAnimUtils =
                HiddenAnimUtils.newInstance(context, requireView().findViewById(R.id.fiveone_layout), requireView().findViewById(R.id.one_tv), screenArray[1], false)
            translateCalculator.toggle()
        }else if (v==requireView().findViewById<TextView>(R.id.add_pub)){
            val view = requireView().findViewById(R.id.fiveone_layout) as RelativeLayout
            val screenArray: IntArray = HiddenAnimUtils.unDisplayViewSize(view)
            val translateCalculator: HiddenAnimUtils =
                HiddenAnimUtils.newInstance(context, requireView().findViewById(R.id.fiveone_layout), requireView().findViewById(R.id.one_tv), screenArray[1], false)
            translateCalculator.toggle()
            // The dialog is shown only when a fragment manager is available, and its callback is
            // registered right after show.
            val dialog=AddLocalFragment("新增装饰、装修","请输入名称","")
            val fragmentManager=activity?.supportFragmentManager
            val fragmentTransaction=fragmentManager?.beginTransaction()
            fragmentTransaction?.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            if (fragmentTransaction != null) {
                dialog.show(fragmentTransaction,"df")
            }
            dialog.Setsuccess(object : AddLocalFragment.Getsuccess{
                // A name from the dialog becomes a checked custom row, so checknext includes it in
                // zszx.
                override fun UpdataName(name: String?) {
                    onelist.add(FiveBean(name,true))
                    oneadapter?.notifyDataSetChanged()
                    val view = requireView().findViewById(R.id.fiveone_layout) as RelativeLayout
                    val screenArray: IntArray = HiddenAnimUtils.unDisplayViewSize(view)
                    val translateCalculator: HiddenAnimUtils =
                        HiddenAnimUtils.newInstance(context, requireView().findViewById(R.id.fiveone_layout), requireView().findViewById(R.id.one_tv), screenArray[1], false)
                    translateCalculator.toggle()
                }

            })
        }else if (v==requireView().findViewById<RelativeLayout>(R.id.five_twobt)){
            val view = requireView().findViewById(R.id.fivetwo_layout) as RelativeLayout
            val screenArray: IntArray = HiddenAnimUtils.unDisplayViewSize(view)
            val translateCalculator: HiddenAnimUtils =
                HiddenAnimUtils.newInstance(context, requireView().findViewById(R.id.fivetwo_layout), requireView().findViewById(R.id.two_tv), screenArray[1], false)
            translateCalculator.toggle()
        }else if (v==requireView().findViewById<TextView>(R.id.add_pubtwo)){
            val view = requireView().findViewById(R.id.fivetwo_layout) as RelativeLayout
            val screenArray: IntArray = HiddenAnimUtils.unDisplayViewSize(view)
            val translateCalculator: HiddenAnimUtils =
                HiddenAnimUtils.newInstance(context, requireView().findViewById(R.id.fivetwo_layout), requireView().findViewById(R.id.two_tv), screenArray[1], false)
            translateCalculator.toggle()
            // The true argument marks this dialog as the one feeding twolist; the third section
            // opens AddFiveFragment(false).
            val dialog=AddFiveFragment(true)
            val fragmentManager=activity?.supportFragmentManager
            val fragmentTransaction=fragmentManager?.beginTransaction()
            fragmentTransaction?.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            if (fragmentTransaction != null) {
                dialog.show(fragmentTransaction,"df")
            }
            dialog.Setsuccess(object : AddFiveFragment.Getsuccess{
                // The dialog's name, title and mark become the name, brand and description of the
                // new entry.
                override fun UpdataName(name: String?, title: String?, mark: String?) {
                    twolist.add(FiveTwoBean(name,title,mark))
                    twoadapter?.notifyDataSetChanged()
                    val view = requireView().findViewById(R.id.fivetwo_layout) as RelativeLayout
                    val screenArray: IntArray = HiddenAnimUtils.unDisplayViewSize(view)
                    val translateCalculator: HiddenAnimUtils =
                        HiddenAnimUtils.newInstance(context, requireView().findViewById(R.id.fivetwo_layout), requireView().findViewById(R.id.two_tv), screenArray[1], false)
                    translateCalculator.toggle()
                }
            })
        }else if (v==requireView().findViewById<RelativeLayout>(R.id.five_threebt)){
            val view = requireView().findViewById(R.id.fivethree_layout) as RelativeLayout
            val screenArray: IntArray = HiddenAnimUtils.unDisplayViewSize(view)
            val translateCalculator: HiddenAnimUtils =
                HiddenAnimUtils.newInstance(context, requireView().findViewById(R.id.fivethree_layout), requireView().findViewById(R.id.three_tv), screenArray[1], false)
            translateCalculator.toggle()
        }else if (v==requireView().findViewById<TextView>(R.id.add_pubthree)){
            val view = requireView().findViewById(R.id.fivethree_layout) as RelativeLayout
            val screenArray: IntArray = HiddenAnimUtils.unDisplayViewSize(view)
            val translateCalculator: HiddenAnimUtils =
                HiddenAnimUtils.newInstance(context, requireView().findViewById(R.id.fivethree_layout), requireView().findViewById(R.id.three_tv), screenArray[1], false)
            translateCalculator.toggle()
            val dialog=AddFiveFragment(false)
            val fragmentManager=activity?.supportFragmentManager
            val fragmentTransaction=fragmentManager?.beginTransaction()
            fragmentTransaction?.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            if (fragmentTransaction != null) {
                dialog.show(fragmentTransaction,"df")
            }
            dialog.Setsuccess(object : AddFiveFragment.Getsuccess{
                // Same as the second section, but the new entry goes into threelist and its own
                // adapter.
                override fun UpdataName(name: String?, title: String?, mark: String?) {
                    threelist.add(FiveTwoBean(name,title,mark))
                    threeadapter?.notifyDataSetChanged()
                    val view = requireView().findViewById(R.id.fivethree_layout) as RelativeLayout
                    val screenArray: IntArray = HiddenAnimUtils.unDisplayViewSize(view)
                    val translateCalculator: HiddenAnimUtils =
                        HiddenAnimUtils.newInstance(context, requireView().findViewById(R.id.fivethree_layout), requireView().findViewById(R.id.three_tv), screenArray[1], false)
                    translateCalculator.toggle()
                }
            })
        }
    }
    /**
     * Must be called before either delivery path for checknext results to reach anyone.
     */
    public fun setData(getdata: getData){
        this.getdata=getdata
    }
    /**
     * pulldata receives the data when the next button is tapped; pullup receives it when the
     * activity requests it through CommentFive.
     */
    interface getData{
        fun pulldata(data:OldSignBean.TabBean.FiveBean?)
        fun pullup(data:OldSignBean.TabBean.FiveBean?)
    }
    /**
     * Intentionally empty: all setup happens in onViewCreated.
     */
    override fun lazyLoad() {
    }

    /**
     * Layout that supplies every view id looked up in this fragment.
     */
    override fun setContentView() = R.layout.sign_fivelayout

}
