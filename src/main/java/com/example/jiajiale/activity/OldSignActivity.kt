/*
 * Runs a six-step form for signing a property contract, with one fragment per step shown in a
 * pager that cannot be swiped. initData reads owners, buyers and house data from the intent,
 * builds the six fragments and wires their callbacks. Each callback writes that step's answers
 * into a shared tab bean and marks the step done in cuttype. pulldata moves to the next page,
 * while pullup hands navigation to setvp, which reads the target that the section popup stored in
 * pushcode. The last step opens a preview screen, and a RESULT_OK from it is passed back to this
 * activity's caller.
 */
package com.example.jiajiale.activity

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.example.jiajiale.R
import com.example.jiajiale.adapter.SignCutAdapter
import com.example.jiajiale.base.BaseActivity
import com.example.jiajiale.bean.OldHouseBean
import com.example.jiajiale.bean.OldMessBean
import com.example.jiajiale.bean.OldSignBean
import com.example.jiajiale.fragment.SignFiveFragment
import com.example.jiajiale.fragment.SignFourFragment
import com.example.jiajiale.fragment.SignOneFragment
import com.example.jiajiale.fragment.SignSixFragment
import com.example.jiajiale.fragment.SignThreeFragment
import com.example.jiajiale.fragment.SignTwoFragment
import com.example.jiajiale.view.NoScrollViewPager

import java.io.Serializable

class OldSignActivity : BaseActivity(), View.OnClickListener {
    /**
     * Registered as a field initializer so registration happens before the activity starts, which
     * the result API requires. When the preview returns RESULT_OK, this activity also reports
     * RESULT_OK with an empty intent and closes itself.
     */
    val relauch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
        if (it.resultCode == RESULT_OK){
            val intent = Intent()
            setResult(RESULT_OK, intent)
            finish()
        }
    }
    /**
     * Per-page callbacks, set through the set…Data methods below. They stay null until registered,
     * and the popup's safe calls then do nothing.
     */
    var onedata: OldSignActivity.oneData? = null
    var twodata: OldSignActivity.twoData? = null
    var threedata: OldSignActivity.threeData? = null
    var fourdata: OldSignActivity.fourData? = null
    var fivedata: OldSignActivity.fiveData? = null
    var sixdata: OldSignActivity.sixData? = null
    var cquser: List<OldSignBean.OwnerBean>? = null
    var buyuser: List<OldSignBean.OwnerBean>? = null
    var homedata: OldHouseBean? = null
    var fragmentlist: MutableList<Fragment> = ArrayList<Fragment>()
    var window: PopupWindow? = null
    var ressrv: RecyclerView? = null
    var adapter: SignCutAdapter? = null
    /**
     * Section titles. Indices 0 to 5 match the pager pages, the cuttype flags and the popup rows.
     */
    var cutlist = mutableListOf<String>("一、房屋情况","二、成交价格、付款方式及资金划转方式","三、网上签约手续、税/税费相关约定、权属登记","四、房屋交付、不可抗力、其他约定","五、关于装饰、装修、家具、家电等附属设施清单的约定","六、居间服务")
    /**
     * Index of the page currently shown. It is updated by every navigation path.
     */
    var rentoraddress = 0
    /**
     * Section index picked in the popup. It is read later by setvp.
     */
    var pushcode = 0
    /**
     * Completion flag for each step. initData fills exactly six entries, so index lookups from 0
     * to 5 stay in range.
     */
    var cuttype: MutableList<Boolean> = ArrayList()
    var oldMessBean: OldMessBean = OldMessBean()
    var isupdata = false
    override fun initLayout(): Int {
        return R.layout.activity_old_sign
    }

    override fun initView() {
        findViewById<LinearLayout>(R.id.back).setOnClickListener(this)
        findViewById<ImageView>(R.id.sign_cutimg).setOnClickListener(this)
        var tv_title = findViewById<TextView>(R.id.tv_title)
        tv_title.text = "签约"

        var tv_title_small = findViewById<TextView>(R.id.tv_title_smail)
        tv_title_small.visibility = View.VISIBLE
    }

    override fun initData() {
        // The casts are to non-null types, so the caller must supply cquser, buyuser and homedata
        // or these lines throw.
        cquser = intent.getSerializableExtra("cquser") as List<OldSignBean.OwnerBean>
        buyuser = intent.getSerializableExtra("buyuser") as List<OldSignBean.OwnerBean>
        homedata = intent.getSerializableExtra("homedata") as OldHouseBean
        findViewById<TextView>(R.id.tv_title_smail).text = homedata?.house_info_all
        isupdata = intent.getBooleanExtra("isupdata", false)
        // Holds the answers of all six steps. The fragment callbacks write into it, and the last
        // step sends it to the preview screen.
        var tabbean: OldSignBean.TabBean? = OldSignBean.TabBean()
        // In edit mode every step counts as done, so the popup allows jumping to any section. The
        // `!!` requires the stored sign data to contain a doc.
        if (isupdata){
            oldMessBean = intent.getSerializableExtra("signdata") as OldMessBean
            cuttype.add(true)
            cuttype.add(true)
            cuttype.add(true)
            cuttype.add(true)
            cuttype.add(true)
            cuttype.add(true)
            tabbean = oldMessBean.sign_info?.doc!!
        }else{
            cuttype.add(false)
            cuttype.add(false)
            cuttype.add(false)
            cuttype.add(false)
            cuttype.add(false)
            cuttype.add(false)
        }
        // Each fragment receives its section of the tab bean. pulldata saves the data, goes to the
        // next page, updates the heading and marks the step done. pullup saves the data and marks
        // the step done, then lets setvp pick the page.
        var fragment1 = SignOneFragment(homedata, isupdata, tabbean?.tab1)
        fragment1.setData(object : SignOneFragment.getData{
            override fun pulldata(data: OldSignBean.TabBean.OneBean?) {
                tabbean?.tab1 = data
                findViewById<NoScrollViewPager>(R.id.sign_vp).setCurrentItem(1)
                rentoraddress = 1
                findViewById<TextView>(R.id.oldsign_topname).text = cutlist[1]
                cuttype.set(0, true)
            }

            override fun pullup(data:  OldSignBean.TabBean.OneBean?) {
                tabbean?.tab1 = data
                cuttype.set(0, true)
                setvp()
            }
        })
        var fragment2 = SignTwoFragment(isupdata,tabbean?.tab2)
        fragment2.setData(object : SignTwoFragment.getData{
            override fun pulldata(data: OldSignBean.TabBean.TwoBean?) {
                tabbean?.tab2 = data
                findViewById<NoScrollViewPager>(R.id.sign_vp).setCurrentItem(2)
                rentoraddress = 2
                findViewById<TextView>(R.id.oldsign_topname).text = cutlist[2]
                cuttype.set(1, true)
            }

            override fun pullup(data:  OldSignBean.TabBean.TwoBean?) {
                tabbean?.tab2 = data
                cuttype.set(1, true)
                setvp()
            }
        })
        var fragment3 = SignThreeFragment(isupdata,tabbean?.tab3)
        fragment3.setData(object : SignThreeFragment.getData{
            override fun pulldata(data: OldSignBean.TabBean.ThreeBean?) {
                tabbean?.tab3 = data
                findViewById<NoScrollViewPager>(R.id.sign_vp).setCurrentItem(3)
                rentoraddress = 3
                findViewById<TextView>(R.id.oldsign_topname).text = cutlist[3]
                cuttype.set(2, true)
            }

            override fun pullup(data: OldSignBean.TabBean.ThreeBean?) {
                tabbean?.tab3 = data
                cuttype.set(2, true)
                setvp()
            }
        })
        var fragment4 = SignFourFragment(isupdata,tabbean?.tab4)
        fragment4.setData(object : SignFourFragment.getData{
            override fun pulldata(data: OldSignBean.TabBean.FourBean?) {
                tabbean?.tab4 = data
                findViewById<NoScrollViewPager>(R.id.sign_vp).setCurrentItem(4)
                rentoraddress = 4
                findViewById<TextView>(R.id.oldsign_topname).text = cutlist[4]
                cuttype.set(3, true)
            }

            override fun pullup(data:  OldSignBean.TabBean.FourBean?) {
                tabbean?.tab4 = data
                cuttype.set(3, true)
                setvp()
            }
        })
        var fragment5 = SignFiveFragment(isupdata,tabbean?.tab5)
        fragment5.setData(object : SignFiveFragment.getData{
            override fun pulldata(data: OldSignBean.TabBean.FiveBean?) {
                tabbean?.tab5 = data
                findViewById<NoScrollViewPager>(R.id.sign_vp).setCurrentItem(5)
                rentoraddress = 5
                findViewById<TextView>(R.id.oldsign_topname).text = cutlist[5]
                cuttype.set(4, true)
            }

            override fun pullup(data:  OldSignBean.TabBean.FiveBean?) {
                tabbean?.tab5 = data
                cuttype.set(4, true)
                setvp()
            }
        })
        // The last step has no next page, so pulldata opens the preview with every collected value
        // instead. The outcome arrives in relauch.
        var fragment6 = SignSixFragment(isupdata,tabbean?.tab6)
        fragment6.setData(object : SignSixFragment.getData{
            override fun pulldata(data: OldSignBean.TabBean.SixBean?) {
                tabbean?.tab6 = data
                cuttype.set(5, true)
                val intent = Intent(this@OldSignActivity, OldSingLookActivity::class.java)
                intent.putExtra("cquser", cquser as Serializable)
                intent.putExtra("buyuser", buyuser as Serializable)
                intent.putExtra("tabbean", tabbean as Serializable?)
                intent.putExtra("homedata", homedata as Serializable?)
                intent.putExtra("isupdata", isupdata)
                relauch.launch(intent)
            }

            override fun pullup(data: OldSignBean.TabBean.SixBean?) {
                tabbean?.tab6 = data
                cuttype.set(5, true)
                setvp()
            }
        })
        fragmentlist.add(fragment1)
        fragmentlist.add(fragment2)
        fragmentlist.add(fragment3)
        fragmentlist.add(fragment4)
        fragmentlist.add(fragment5)
        fragmentlist.add(fragment6)
        // Together with the empty destroyItem, this keeps all six pages alive.
        findViewById<NoScrollViewPager>(R.id.sign_vp).setOffscreenPageLimit(6)
        findViewById<NoScrollViewPager>(R.id.sign_vp).adapter = MyAdapter(supportFragmentManager)
    }
    /**
     * Moves to pushcode only if the step just before it is complete. For example, with
     * rentoraddress 1 and pushcode 3, it checks cuttype[2]: if true it switches to page 3, and if
     * false it shows a toast and stays. Moving back or staying on the same page always goes
     * through the final block. The popup highlight, heading, current index and pager are updated
     * together so they stay in sync.
     */
    fun setvp(){
        // pushcode > rentoraddress implies pushcode is at least 1, so pushcode - 1 never goes
        // below 0.
        if (pushcode > rentoraddress && cuttype[pushcode - 1]){
            adapter?.selectedItemPosition(pushcode)
            adapter?.notifyItemChanged(pushcode)
            rentoraddress = pushcode
            findViewById<TextView>(R.id.oldsign_topname).text = cutlist[pushcode]
            findViewById<NoScrollViewPager>(R.id.sign_vp).currentItem = pushcode
            return
        } else if (pushcode > rentoraddress && !cuttype[pushcode - 1]){
            showToast("请按照顺序填写")
            return
        }
        adapter?.selectedItemPosition(pushcode)
        adapter?.notifyItemChanged(pushcode)
        rentoraddress = pushcode
        findViewById<TextView>(R.id.oldsign_topname).text = cutlist[pushcode]
        findViewById<NoScrollViewPager>(R.id.sign_vp).currentItem = pushcode
    }
    override fun onClick(p0: View?) {
        // The clicked view is matched by identity against the layout's views.
        if (p0 === findViewById<LinearLayout>(R.id.back)) {
            finish()
        } else if (p0 === findViewById<ImageView>(R.id.sign_cutimg)) {
            // The popup window is created once and reused on later clicks. Only the view inflated
            // on the first click ends up inside it.
            var pop = LayoutInflater.from(this).inflate(R.layout.home_address_layout, null, false)
            if (window == null){
                ressrv = pop.findViewById(R.id.address_rv)
                // The popup spans the full display width and drops down below the top bar.
                window = PopupWindow(pop, windowManager.defaultDisplay.width, ViewGroup.LayoutParams.WRAP_CONTENT, true)
                window?.apply {
                    isOutsideTouchable = true
                    isTouchable = true
                    isFocusable = true
                    setBackgroundDrawable(ColorDrawable(0x00000000))
                    animationStyle = R.style.pop_anim
                    showAsDropDown(findViewById(R.id.sign_toplayout), 0, 0)
                }
            }else{
                window?.showAsDropDown(findViewById(R.id.sign_toplayout), 0, 0)
            }
            // The adapter is created on first open. On later opens it only gets the current page
            // highlighted again and refreshed.
            if (adapter == null){
                adapter = SignCutAdapter(this, cutlist)
                adapter?.selectedItemPosition(rentoraddress)
                ressrv?.layoutManager = LinearLayoutManager(this)
                ressrv?.adapter = adapter
            }else{
                adapter?.selectedItemPosition(rentoraddress)
                adapter?.notifyDataSetChanged()
            }
            // The listener is replaced on every open. Picking a row records the target, then asks
            // the current page's registered callback to act before the popup closes. No page
            // change happens here: it follows only if that callback leads to a pullup and setvp.
            adapter?.setItemClick(object : SignCutAdapter.getItemClick{
                override fun itemserch(position: Int) {
                    pushcode = position
                    when(rentoraddress){
                        0 -> onedata?.CommentOne();
                        1 -> twodata?.CommentTwo();
                        2 -> threedata?.CommentThree();
                        3 -> fourdata?.CommentFour();
                        4 -> fivedata?.CommentFive();
                        5 -> sixdata?.CommentSix();
                    }
                    window?.dismiss()
                }
            })
            // main_view is visible while the popup is open and hidden again by the dismiss
            // listener.
            findViewById<View>(R.id.main_view).visibility = View.VISIBLE
            window?.setOnDismissListener(object : PopupWindow.OnDismissListener{
                override fun onDismiss() {
                    findViewById<View>(R.id.main_view).visibility = View.GONE
                }

            })
        }
    }
    /**
     * Serves the prebuilt fragment list by position, so pages are never recreated by the adapter.
     */
    inner class MyAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        override fun getItem(pos: Int): Fragment {
            return fragmentlist[pos]
        }

        override fun getCount(): Int {
            return fragmentlist.size
        }
        // Pages are kept alive so the entered form data is not lost
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        }
    }
    /**
     * There is one callback type per page. The popup calls the one whose index equals
     * rentoraddress when the user picks another section.
     */
    interface oneData{
        fun CommentOne()
    }
    interface twoData{
        fun CommentTwo()
    }
    interface threeData{
        fun CommentThree()
    }
    interface fourData{
        fun CommentFour()
    }
    interface fiveData{
        fun CommentFive()
    }
    interface sixData{
        fun CommentSix()
    }
    /**
     * Each setter replaces any callback registered earlier for that page.
     */
    fun setoneData(data: oneData){
        onedata = data
    }
    fun settwoData(data: twoData){
        twodata = data
    }
    fun setthreeData(data: threeData){
        threedata = data
    }
    fun setfourData(data: fourData){
        fourdata = data
    }
    fun setfiveData(data: fiveData){
        fivedata = data
    }
    fun setsixData(data: sixData){
        sixdata = data
    }
}
