/*
 * Shows one cleaning order's details and lets the customer call the cleaner and rate the finished
 * job. initData reads the intent extras, and getdata then picks one of two detail requests by the
 * island flag. Both requests hand their result to setdata, which shows or hides layout sections by
 * cleantype and by the order's stage field. userphone is filled at stage 1, or by showstart at
 * later stages, and the two call buttons go through callpop to callPhone. The rating submitted
 * from the rating bar is sent with recomid through one of two grade requests, again chosen by
 * island.
 */
package com.example.jiajiale.activity

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.example.jiajiale.R
import com.example.jiajiale.adapter.wxdetailPhotoAdapter
import com.example.jiajiale.base.BaseActivity
import com.example.jiajiale.bean.WxDetaiBean
import com.example.jiajiale.dialog.PromptDialog
import com.example.jiajiale.network.RequestUtils
import com.example.jiajiale.network.Utils.MyObserver
import com.example.jiajiale.utils.PhotoGridRvUtils
import com.example.jiajiale.utils.Utils
import com.example.jiajiale.view.RatingBars
import kotlinx.android.synthetic.main.activity_user_clean_detail.*

/**
 * 用户保洁单子详情
 */
class UserCleanDetailActivity : BaseActivity(),View.OnClickListener {
    // Order id from the "itemid" extra, -1 when the extra is missing; passed to both the detail
    // request and the grade request.
    var recomid=0
    // Chooses between the getLand* and getUser* request pairs, both for loading the details and
    // for submitting a grade.
    var island=false
    // When this is 1, setdata shows the extra time, type, description and area sections; -1, the
    // value when the extra is missing, takes the other branch.
    var cleantype=0
    // Star count taken from the rating bar; 0 means no rating yet, and the submit button refuses
    // it.
    var grade=0
    // Stays empty until stage 1 or showstart fills it; the call buttons do nothing while it is
    // empty.
    var userphone=""
    override fun initLayout(): Int {
       return R.layout.activity_user_clean_detail
    }

    override fun initView() {
        back.setOnClickListener(this)
        bj_callphone.setOnClickListener(this)
        bj_callphones.setOnClickListener(this)
        bj_servicebotton.setOnClickListener(this)
        tv_title.setText("订单详情")
    }

    // The extras must be read before getdata runs, because getdata reads island and recomid.
    override fun initData() {
        recomid=intent.getIntExtra("itemid",-1)
        island=intent.getBooleanExtra("island",false)
        cleantype=intent.getIntExtra("cleantype",-1)
        getdata()
    }
   // Both branches use the same callbacks: success goes to setdata and failure shows errorMsg as a
   // toast.
   fun getdata(){
         if(island){
             RequestUtils.getLandwxDetail(this,object :MyObserver<WxDetaiBean>(this){
                 override fun onSuccess(result: WxDetaiBean?) {
                     setdata(result)
                 }

                 override fun onFailure(e: Throwable?, errorMsg: String?) {
                     showToast(errorMsg)
                 }
             },recomid)


         }else{
             RequestUtils.getUserwxDetail(this,object :MyObserver<WxDetaiBean>(this){
                 override fun onSuccess(result: WxDetaiBean?) {
                     setdata(result)
                 }

                 override fun onFailure(e: Throwable?, errorMsg: String?) {
                     showToast(errorMsg)
                 }
             },recomid)
         }
   }
   // result may be null. Then the safe calls pass null, TextUtils.isEmpty(null) is true so the
   // optional texts show "无", the stage when matches no branch, and a null clean_type falls to the
   // "深度清洁" branch.
   fun setdata(result:WxDetaiBean?){
        bj_hometitle.setText(result?.house_info_all)
       Glide.with(this).load(result?.house_cover).placeholder(R.drawable.image_loader).into(bj_homeimg)
       if(cleantype==1){
           bj_uplayout.visibility= View.VISIBLE
           bj_typelayout.visibility=View.VISIBLE
           bj_messlayout.visibility=View.VISIBLE
           bj_upview.visibility=View.VISIBLE
           bj_arealayout.visibility=View.VISIBLE
       }else{
           bj_topview.visibility=View.VISIBLE
       }
       // Stage mapping: 0 submitted, 1 waiting for the visit, 2 started, 3 finished, 4 rejected;
       // any other value adds no stage-specific section.
       when(result?.stage){
            0->{
               bj_hometype.setText("已提交")
               bj_toplayout.visibility=View.VISIBLE
           }
            1->{
               bj_hometype.setText("等待上门")
               bj_topslayout.visibility=View.VISIBLE
               Glide.with(this).load(result.taker_head_img).placeholder(R.drawable.image_loader).into(bjsweep_userimg)
               bjsweep_name.text=result.taker_name
               // At stage 1 the phone comes from the top worker block; at stages 2 and 3 showstart
               // sets it from the second worker block.
               userphone=result.taker_phone
           }
            2->{
               bj_hometype.setText("已开始")
               // The top banner text for stages 2 and 3 is shown only for cleantype 1.
               if(cleantype==1){
                   bj_toplayout.visibility=View.VISIBLE
                   bj_toptv.setText("保洁师傅已经开始为您打扫房屋！")
               }
              showstart(result)
           }
            3->{
               bj_hometype.setText("已完成")
               if (cleantype==1) {
                   bj_toplayout.visibility = View.VISIBLE
                   bj_toptv.setText("本次保洁已完成，祝你生活愉快！")
               }
               showstart(result)
               // The completion sections are made visible even when there are no finish photos, in
               // which case the photo list stays empty.
               bj_overlayout.visibility=View.VISIBLE
               bj_aftertv.visibility=View.VISIBLE
               bj_afterrv.visibility=View.VISIBLE
               bj_overmesslayout.visibility=View.VISIBLE
               bj_serviceview.visibility=View.VISIBLE
               bj_serviceviewbotton.visibility=View.VISIBLE
               bj_overtime.setText(result.finish_time_s)
               if(TextUtils.isEmpty(result.finish_remark)){
                   bj_overmess.setText("无")
               }else{
                   bj_overmess.setText(result.finish_remark)
               }
               // The grid is built only for a non-empty list; three columns with vertical
               // scrolling turned off, so it does not scroll on its own. The spacing decoration is
               // added on each run, and this screen runs setdata once per getdata.
               result.image_finish_files?.let {
                   if(it.size>0){
                       bj_afterrv.visibility=View.VISIBLE
                       var adapter=wxdetailPhotoAdapter(this,result.image_finish_files)
                       bj_afterrv.layoutManager=object :  GridLayoutManager(this,3){
                           override fun canScrollVertically(): Boolean {
                               return false
                           }
                       }
                       bj_afterrv.addItemDecoration(PhotoGridRvUtils.SpacesItemDecoration())
                       bj_afterrv.adapter = adapter
                       // A tap opens BigImageActivity with the whole photo list and the tapped
                       // index, with no transition animation.
                       adapter.setItemClick(object : wxdetailPhotoAdapter.getItemClick {
                           override fun position(position: Int) {
                               val intent = Intent(this@UserCleanDetailActivity, BigImageActivity::class.java)
                               intent.putExtra("leasename", "维修工作台")  //需要进入页面后显示的文字内容
                               /**
                                * 参数为传递的数组对象，使用Serializable进行序列化传递
                                */
                               intent.putExtra("images", result.image_finish_files as java.io.Serializable)
                               intent.putExtra("position", position)
                               startActivity(intent)
                               overridePendingTransition(0, 0)
                           }
                       })
                   }
               }
              bj_servicelayout.visibility=View.VISIBLE
              // evaluate 0 marks an unrated order, which gets the submit button and a rating
              // listener; otherwise the bar is locked and shows the stored star count.
              if(result.evaluate==0){
                  bj_servicebotton.visibility=View.VISIBLE
                  bj_servicebar.setOnRatingChangeListener(object : RatingBars.OnRatingChangeListener {
                      override fun onRatingChange(ratingCount: Float) {
                          // The float is truncated: 3.5 becomes 3, and 0.5 becomes 0, which submit
                          // rejects.
                          grade = ratingCount.toInt()
                      }
                  })
              }else{
                  bj_servicebar.setClickable(false)
                  bj_servicebar.setStar(result.evaluate)
              }
           }
            4->{
               bj_hometype.setText("已拒绝")
               bj_toplayout.visibility=View.VISIBLE
               bj_toptvs.visibility=View.VISIBLE
               bj_toptv.setText("本次保洁预约已被商户拒绝！")
               // String concatenation turns a null follow into the text "拒绝原因：null".
               bj_toptvs.setText("拒绝原因："+result.follow)

           }
       }
       // The fields from here on are filled for every stage, whatever stage matched.
       if(TextUtils.isEmpty(result?.area_str)){
           bj_areatv.setText("无")
       }else{
           bj_areatv.setText(result?.area_str)
       }
       bj_uptime.setText(result?.expected_time)
       // A null create_time_s is printed as "null" after the prefix.
       bjsweep_timetv.text="提交时间： "+result?.create_time_s
       if(result?.clean_type==1){
           bj_type.setText("日常打扫")
       }else{
           bj_type.setText("深度清洁")
       }
       if(TextUtils.isEmpty(result?.depict)){
           bj_mess.setText("无")
       }else{
           bj_mess.setText(result?.depict)
       }
}
    // Dispatches by comparing the clicked view with each synthetic view reference.
    override fun onClick(v: View?) {
       when(v){
           back->{
               finish()
           }
           bj_callphone->{
               // Both call buttons behave the same, since stage 1 and showstart fill one shared
               // userphone.
               if(!TextUtils.isEmpty(userphone))
               callpop(userphone,"是否拨打保洁师傅电话")
           }
           bj_callphones->{
               if(!TextUtils.isEmpty(userphone))
               callpop(userphone,"是否拨打保洁师傅电话")
           }
           bj_servicebotton->{
                // A grade of 0 means the bar was never changed, so no request is sent.
                if(grade==0){
                    showToast("分数不能为空呦~")
                }else{
                    if(island){
                        // On success the button is hidden, the bar is locked and shows the sent
                        // grade, so this screen cannot send the grade a second time.
                        RequestUtils.getLandwxgrade(this,object :MyObserver<Any>(this){
                            override fun onSuccess(result: Any?) {
                               showToast("评分成功")
                                bj_servicebotton.visibility=View.GONE
                                bj_servicebar.setClickable(false)
                                bj_servicebar.setStar(grade)
                            }

                            override fun onFailure(e: Throwable?, errorMsg: String?) {
                                showToast(errorMsg)
                            }
                        },recomid,grade)

                    }else{
                        RequestUtils.getUserwxgrade(this,object :MyObserver<Any>(this){
                            override fun onSuccess(result: Any?) {
                               showToast("评分成功")
                                bj_servicebotton.visibility=View.GONE
                                bj_servicebar.setClickable(false)
                                bj_servicebar.setStar(grade)
                            }

                            override fun onFailure(e: Throwable?, errorMsg: String?) {
                                showToast(errorMsg)
                            }
                        },recomid,grade)
                    }
                }
           }
       }
    }
    // The dialog opens only when both Utils.getpermissphone and Utils.isFastClick return true; the
    // inner empty check repeats the one in onClick.
    private fun callpop(phones:String, title:String) {
        if (Utils.getpermissphone(this) && Utils.isFastClick()) {
            if (!TextUtils.isEmpty(phones)) {
                val dialog = PromptDialog(this)
                dialog.setPromptText(title, phones)
                dialog.setButtonText("取消", "拨打")
                dialog.setOnDialogClickListener(object : PromptDialog.OnDialogClickListener {
                    override fun onConfirm() {
                        callPhone(phones)
                    }

                    // Cancelling does nothing here, and the number is not dialled.
                    override fun onCancel() {

                    }
                })
                dialog.show()
            }
        }
    }
    // ACTION_CALL starts the call directly instead of opening the dialer; Android requires the
    // CALL_PHONE permission for this intent.
    fun callPhone(phoneNum: String) {
        val intent = Intent(Intent.ACTION_CALL)
        intent.data = Uri.parse("tel:$phoneNum")
        startActivity(intent)
    }

    // Used for stages 2 and 3. It shows the worker block only when taker_phone is non-null, then
    // the arrival time and the grid of photos from the start of the job.
    fun showstart(result:WxDetaiBean?){
        sweep_userview.visibility=View.VISIBLE
        result?.taker_phone?.let {
            sweep_userlayouts.visibility=View.VISIBLE
            Glide.with(this).load(result.taker_head_img).placeholder(R.drawable.image_loader).into(bjsweep_userimgs)
            bjsweep_names.text=result.taker_name
            // Overwrites any number stored earlier, so the call buttons dial this worker.
            userphone=result.taker_phone
        }
        bj_beginlayout.visibility=View.VISIBLE
        bj_aligintv.visibility=View.VISIBLE
        bj_aliginrv.visibility=View.VISIBLE
        bj_begintime.setText(result?.arrival_time_s)
        // Built the same way as the finish-photo grid: three columns, no vertical scrolling, and a
        // tap opens the full-size viewer at that index.
        result?.image_files?.let {
            if(it.size>0){
                var adapter=wxdetailPhotoAdapter(this,result.image_files)
                bj_aliginrv.layoutManager=object :  GridLayoutManager(this,3){
                    override fun canScrollVertically(): Boolean {
                        return false
                    }
                }
                bj_aliginrv.addItemDecoration(PhotoGridRvUtils.SpacesItemDecoration())
                bj_aliginrv.adapter = adapter
                adapter.setItemClick(object : wxdetailPhotoAdapter.getItemClick {
                    override fun position(position: Int) {
                        val intent = Intent(this@UserCleanDetailActivity, BigImageActivity::class.java)
                        intent.putExtra("leasename", "维修工作台")  //需要进入页面后显示的文字内容
                        /**
                         * 参数为传递的数组对象，使用Serializable进行序列化传递
                         */
                        intent.putExtra("images", result.image_files as java.io.Serializable)
                        intent.putExtra("position", position)
                        startActivity(intent)
                        overridePendingTransition(0, 0)
                    }
                })
            }
        }

    }

}
