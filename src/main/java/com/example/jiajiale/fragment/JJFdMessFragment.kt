/*
 * Shows a landlord's details, identity photos, deed photos and notes from a JJDetailBean. When
 * isone is true the data comes from the bean's joint section; otherwise it comes from the bean's
 * top-level fields. The edit row opens AddJJMessActivity with the current bean through the lacher
 * launcher. If that screen returns RESULT_OK, the launcher fetches the record again by id,
 * replaces result and calls showdata to redraw the same views.
 */
package com.example.jiajiale.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.jiajiale.R
import com.example.jiajiale.activity.AddJJMessActivity
import com.example.jiajiale.activity.BigImageActivity
import com.example.jiajiale.adapter.LeaseCardAdapter
import com.example.jiajiale.adapter.LeasePhotoAdapter
import com.example.jiajiale.base.BaseFragment
import com.example.jiajiale.bean.JJDetailBean
import com.example.jiajiale.bean.LeaseBean
import com.example.jiajiale.network.RequestUtils
import com.example.jiajiale.network.Utils.MyObserver
import java.io.Serializable

//含分房的信息
class JJFdMessFragment(  var result: JJDetailBean, val isone: Boolean): BaseFragment() {
    /**
     * Holds the identity photos built by showdata. The card adapter and the full-screen viewer
     * both get this same list object, so it is cleared at the start of every showdata run; without
     * that, a redraw after an edit would add the photos again.
     */
    val list: MutableList<LeaseBean.PersonImagesListBean> = ArrayList()
    override fun setContentView(): Int {
        return R.layout.jjfdmess_layout
    }
    override fun lazyLoad() {
    }
    /**
     * showdata reads every widget through requireView, so it can only run once the view exists,
     * which is why it is called here and not in lazyLoad.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showdata()
        // Passes updata=true, the isone flag and the whole result bean, so the edit screen opens
        // in update mode on the same data section this fragment shows.
        requireView().findViewById<RelativeLayout>(R.id.lease_bjlayout).setOnClickListener {
            val intent = Intent(context, AddJJMessActivity::class.java)
            intent.putExtra("updata",true)
            intent.putExtra("isone",isone)
            intent.putExtra("resultdata",result as Serializable)
            // The result comes back to the lacher callback below, which refetches and redraws.
            lacher.launch(intent)
        }
    }
    /**
     * Fills every field from result and picks one of two data paths on isone. Each section sets
     * its visibility explicitly in both branches, because this method runs again after an edit and
     * the previous state must not carry over.
     */
    fun showdata(){
        list.clear()
        // Reads through result.joint. Because of the safe calls, a missing joint or landlord
        // leaves the text fields set to null, which shows as empty text.
        if (isone){
            requireView().findViewById<TextView>(R.id.lease_name).text = result?.joint?.landlord?.name
            requireView().findViewById<TextView>(R.id.lease_sex).text = result?.joint?.landlord?.sex
            requireView().findViewById<TextView>(R.id.lease_phone).text = result?.joint?.landlord?.phone
            requireView().findViewById<TextView>(R.id.lease_code).text = result?.joint?.landlord?.code_num
            requireView().findViewById<TextView>(R.id.lease_state).text = result?.joint?.landlord?.region
            requireView().findViewById<TextView>(R.id.lease_address).text = result?.joint?.landlord?.address
            // Only file_url is kept from each image, wrapped in a new PersonImagesListBean whose
            // first argument is 0. For example, three source images give three entries with three
            // URLs.
            val person_images_list = result?.joint?.landlord?.person_images_list
            if (person_images_list!=null&&person_images_list.size>0){
                for (i in 0 until person_images_list.size){
                    list.add(LeaseBean.PersonImagesListBean(0,person_images_list[i].file_url))
                }
            }
            // The label, the divider and the grid are shown or hidden together, depending on
            // whether any identity photo exists.
            if (list.size>0){
                requireView().findViewById<TextView>(R.id.tenant_cardtv).visibility=View.VISIBLE
                requireView().findViewById<View>(R.id.tenant_cardview).visibility=View.VISIBLE
                requireView().findViewById<RecyclerView>(R.id.lease_rv).visibility=View.VISIBLE
                // A new adapter and layout manager are set on every redraw, so the grid always
                // shows the current contents of list.
                val adapter = LeaseCardAdapter(context,list)
                // Three columns with vertical scrolling turned off, so the grid never scrolls on
                // its own. Seven photos, for example, lay out as rows of 3, 3 and 1.
                requireView().findViewById<RecyclerView>(R.id.lease_rv).layoutManager = object : GridLayoutManager(context, 3) {
                    override fun canScrollVertically(): Boolean {

                        return false
                    }
                }
                requireView().findViewById<RecyclerView>(R.id.lease_rv).adapter=adapter

                // A tap opens BigImageActivity with a title, the whole photo list and the tapped
                // index, so the viewer starts at that photo and can move between the others.
                adapter.setItemClick(object : LeaseCardAdapter.getItemClick {
                    override fun position(position: Int) {
                        val intent = Intent(context,BigImageActivity::class.java)
                        intent.putExtra("leasename","证件照片")
                        intent.putExtra("images", list as Serializable)
                        intent.putExtra("position", position)
                        startActivity(intent)
                        // Passing 0 and 0 turns off the window transition animation for the
                        // viewer.
                        activity?.overridePendingTransition(0, 0)
                    }
                })
            }else{
                requireView().findViewById<TextView>(R.id.tenant_cardtv).visibility=View.GONE
                requireView().findViewById<RecyclerView>(R.id.lease_rv).visibility=View.GONE
                requireView().findViewById<View>(R.id.tenant_cardview).visibility=View.GONE
            }
            // Unlike the identity photos, the deed list is handed to its adapter and the viewer as
            // it is, without being copied.
            val deed_list = result?.joint?.deed_list
            if (deed_list!=null&&deed_list.size>0){
                requireView().findViewById<View>(R.id.tenant_cqview).visibility=View.VISIBLE
                requireView().findViewById<TextView>(R.id.tenant_cqtv).visibility=View.VISIBLE
                requireView().findViewById<RecyclerView>(R.id.cq_rv).visibility=View.VISIBLE
                val adapter = LeasePhotoAdapter(context,deed_list)
                requireView().findViewById<RecyclerView>(R.id.cq_rv).layoutManager = object : GridLayoutManager(context, 3) {
                    override fun canScrollVertically(): Boolean {

                        return false
                    }
                }
                requireView().findViewById<RecyclerView>(R.id.cq_rv).adapter=adapter

                adapter.setItemClick(object : LeasePhotoAdapter.getItemClick {
                    override fun position(position: Int) {
                        val intent = Intent(context,BigImageActivity::class.java)
                        intent.putExtra("leasename","照片凭证")
                        // The deed list is sent as the images extra and cast to Serializable.
                        intent.putExtra("images", deed_list as Serializable)
                        intent.putExtra("position", position)
                        startActivity(intent)
                        activity?.overridePendingTransition(0, 0)
                    }
                })
            }else{
                requireView().findViewById<View>(R.id.tenant_cqview).visibility=View.GONE
                requireView().findViewById<TextView>(R.id.tenant_cqtv).visibility=View.GONE
            }
            // TextUtils.isEmpty is true for both null and "", so missing or blank notes both show
            // the fixed placeholder text.
            if (TextUtils.isEmpty(result?.joint?.notes)){
                requireView().findViewById<TextView>(R.id.ding_message).text="无"
            }else{
                requireView().findViewById<TextView>(R.id.ding_message).text=result?.joint?.notes
            }
        }else{
            // Same layout as the joint branch, but it reads landlord, deed_list and notes straight
            // from the top level of result.
            requireView().findViewById<TextView>(R.id.lease_name).text = result.landlord.name
            requireView().findViewById<TextView>(R.id.lease_sex).text = result?.landlord?.sex
            requireView().findViewById<TextView>(R.id.lease_phone).text = result?.landlord?.phone
            requireView().findViewById<TextView>(R.id.lease_code).text = result?.landlord?.code_num
            requireView().findViewById<TextView>(R.id.lease_state).text = result?.landlord?.region
            requireView().findViewById<TextView>(R.id.lease_address).text = result?.landlord?.address
            // Built the same way as in the joint branch, into the same shared list.
            val person_images_list = result?.landlord?.person_images_list
            if (person_images_list!=null&&person_images_list.size>0){
                for (i in 0 until person_images_list.size){
                    list.add(LeaseBean.PersonImagesListBean(0,person_images_list[i].file_url))
                }
            }
            if (list.size>0){
                requireView().findViewById<TextView>(R.id.tenant_cardtv).visibility=View.VISIBLE
                requireView().findViewById<View>(R.id.tenant_cardview).visibility=View.VISIBLE
                requireView().findViewById<RecyclerView>(R.id.lease_rv).visibility=View.VISIBLE
                val adapter = LeaseCardAdapter(context,list)
                requireView().findViewById<RecyclerView>(R.id.lease_rv).layoutManager = object : GridLayoutManager(context, 3) {
                    override fun canScrollVertically(): Boolean {

                        return false
                    }
                }
                requireView().findViewById<RecyclerView>(R.id.lease_rv).adapter=adapter

                adapter.setItemClick(object : LeaseCardAdapter.getItemClick {
                    override fun position(position: Int) {
                        val intent = Intent(context,BigImageActivity::class.java)
                        intent.putExtra("leasename","证件照片")
                        intent.putExtra("images", list as Serializable)
                        intent.putExtra("position", position)
                        startActivity(intent)
                        activity?.overridePendingTransition(0, 0)
                    }
                })
            }else{
                requireView().findViewById<TextView>(R.id.tenant_cardtv).visibility=View.GONE
                requireView().findViewById<RecyclerView>(R.id.lease_rv).visibility=View.GONE
                requireView().findViewById<View>(R.id.tenant_cardview).visibility=View.GONE
            }
            // Top-level deed list, handed to its adapter without being copied.
            val deed_list = result?.deed_list
            if (deed_list!=null&&deed_list.size>0){
                requireView().findViewById<View>(R.id.tenant_cqview).visibility=View.VISIBLE
                requireView().findViewById<TextView>(R.id.tenant_cqtv).visibility=View.VISIBLE
                requireView().findViewById<RecyclerView>(R.id.cq_rv).visibility=View.VISIBLE
                val adapter = LeasePhotoAdapter(context,deed_list)
                requireView().findViewById<RecyclerView>(R.id.cq_rv).layoutManager = object : GridLayoutManager(context, 3) {
                    override fun canScrollVertically(): Boolean {

                        return false
                    }
                }
                requireView().findViewById<RecyclerView>(R.id.cq_rv).adapter=adapter

                adapter.setItemClick(object : LeasePhotoAdapter.getItemClick {
                    override fun position(position: Int) {
                        val intent = Intent(context,BigImageActivity::class.java)
                        intent.putExtra("leasename","照片凭证")
                        intent.putExtra("images", deed_list as Serializable)
                        intent.putExtra("position", position)
                        startActivity(intent)
                        activity?.overridePendingTransition(0, 0)
                    }
                })
            }else{
                requireView().findViewById<View>(R.id.tenant_cqview).visibility=View.GONE
                requireView().findViewById<TextView>(R.id.tenant_cqtv).visibility=View.GONE
            }
            // Null or empty notes show the same placeholder as in the joint branch.
            if (TextUtils.isEmpty(result?.notes)){
                requireView().findViewById<TextView>(R.id.ding_message).text="无"
            }else{
                requireView().findViewById<TextView>(R.id.ding_message).text=result?.notes
            }
        }
    }
    /**
     * Registered in a property initializer, so it exists before the fragment is created, as the
     * Activity Result API requires. Any result other than RESULT_OK is ignored, and the old data
     * stays on screen.
     */
    private val lacher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                // The isone flag picks the request that matches the data section shown:
                // jjhousedetails for the joint data, jjhousedetail otherwise. Both are keyed by
                // the id of the current result.
                if (isone){
                    RequestUtils.jjhousedetails(
                        context,
                        object : MyObserver<JJDetailBean>(context) {
                            override fun onSuccess(cont: JJDetailBean) {
                                // result is a var so that it can be replaced here. Later edit
                                // launches then send the refreshed bean, and showdata redraws from
                                // it.
                                result=cont
                                showdata()
                            }

                            // A failed request leaves result and the screen unchanged.
                            override fun onFailure(e: Throwable?, errorMsg: String?) {
                            }
                        }, result.id.toString()
                    )
                }else{
                    RequestUtils.jjhousedetail(
                        context,
                        object : MyObserver<JJDetailBean>(context) {
                            override fun onSuccess(cont: JJDetailBean) {
                                // Same replace-and-redraw step as the joint path. showdata again
                                // needs the view to exist when this callback runs.
                                result=cont
                                showdata()
                            }

                            // As in the joint path, a failure changes nothing.
                            override fun onFailure(e: Throwable?, errorMsg: String?) {
                            }
                        }, result.id.toString()
                    )
                }
            }
        }
}
