/*
 * Shows a landlord's details from an OldHomeDetailManBean: text fields, a grid of ID images, a
 * grid of deed photos and a notes line. onViewCreated reveals the cq section, calls showdata to
 * fill the views, and wires the edit row. The edit row opens OldHomeAddFdMessActivity in update
 * mode with the bean. When that activity returns RESULT_OK, lacher calls the getClose listener
 * registered through setClose. Tapping either image grid opens BigImageActivity at the tapped
 * index.
 */
package com.example.jiajiale.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.jiajiale.R
import com.example.jiajiale.activity.BigImageActivity
import com.example.jiajiale.activity.OldHomeAddFdMessActivity
import com.example.jiajiale.adapter.LeaseCardAdapter
import com.example.jiajiale.adapter.LeasePhotoAdapter
import com.example.jiajiale.base.BaseFragment
import com.example.jiajiale.bean.LeaseBean
import com.example.jiajiale.bean.OldHomeDetailManBean
import java.io.Serializable

/**
 * result may be null. The reads in showdata use safe calls, so a null bean gives empty text,
 * hidden image grids and the placeholder note.
 */
class OldFdMessFragment(var result: OldHomeDetailManBean?) : BaseFragment() {
    /**
     * Stays null until setClose is called, and a successful edit then notifies nobody.
     */
    var getclose:getClose?=null
    /**
     * Rebuilt by showdata from the landlord's images. Each entry keeps only the file URL, with 0
     * as its first field, and the same list is handed to the image viewer.
     */
    val list: MutableList<LeaseBean.PersonImagesListBean> = ArrayList()

    override fun setContentView(): Int {
        return R.layout.jjfdmess_layout
    }

    override fun lazyLoad() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Makes the cq divider and row visible before showdata fills in the property type.
        requireView().findViewById<View>(R.id.cq_view).visibility = View.VISIBLE
        requireView().findViewById<RelativeLayout>(R.id.cq_layout).visibility = View.VISIBLE
        showdata()
        // Sends the current bean with the update flag. The edit result comes back through lacher,
        // not onActivityResult.
        requireView().findViewById<RelativeLayout>(R.id.lease_bjlayout)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    var intent = Intent(context, OldHomeAddFdMessActivity::class.java)
                    intent.putExtra("isupdata", true)
                    intent.putExtra("resultdata", result as Serializable)
                    lacher.launch(intent)
                }
            })
    }

    /**
     * Clears list first, so a second call replaces the landlord images instead of stacking them
     * onto the previous ones.
     */
    fun showdata() {
        list.clear()
        requireView().findViewById<TextView>(R.id.lease_name).text = result?.landlord?.name
        requireView().findViewById<TextView>(R.id.lease_sex).text = result?.landlord?.sex
        requireView().findViewById<TextView>(R.id.lease_phone).text = result?.landlord?.phone
        requireView().findViewById<TextView>(R.id.lease_code).text = result?.landlord?.code_num
        requireView().findViewById<TextView>(R.id.lease_state).text = result?.landlord?.region
        requireView().findViewById<TextView>(R.id.lease_address).text = result?.landlord?.address
        requireView().findViewById<TextView>(R.id.lease_cqtype).text = result?.property
        // A null image list is skipped by the safe call, and an empty one adds nothing, which
        // leads to the hidden branch below.
        result?.landlord?.person_images_list?.apply {
            if (size > 0) {
                for (i in this.indices) {
                    list.add(
                        LeaseBean.PersonImagesListBean(
                            0,
                            this[i].file_url
                        )
                    )
                }
            }
        }
        // Example: two landlord images give list.size 2, so the label, divider and grid are shown
        // with two cells in the three-column grid. With zero images all three views are hidden.
        if (list.size > 0) {
            requireView().findViewById<TextView>(R.id.tenant_cardtv).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.tenant_cardview).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.lease_rv).visibility = View.VISIBLE
            val adapter = LeaseCardAdapter(context, list)
            requireView().findViewById<RecyclerView>(R.id.lease_rv).layoutManager =
                object : GridLayoutManager(context, 3) {
                    override fun canScrollVertically(): Boolean {
                        return false
                    }
                }
            requireView().findViewById<RecyclerView>(R.id.lease_rv).adapter = adapter
            // Opens the viewer on the whole list at the tapped index. overridePendingTransition(0,
            // 0) removes the window transition animation.
            adapter.setItemClick(object : LeaseCardAdapter.getItemClick {
                override fun position(position: Int) {
                    var intent = Intent(context, BigImageActivity::class.java)
                    intent.putExtra("leasename", "证件照片")
                    intent.putExtra("images", list as Serializable)
                    intent.putExtra("position", position)
                    startActivity(intent
                    )
                    activity?.overridePendingTransition(0, 0)
                }
            })
        } else {
            requireView().findViewById<TextView>(R.id.tenant_cardtv).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.lease_rv).visibility = View.GONE
            requireView().findViewById<View>(R.id.tenant_cardview).visibility = View.GONE
        }
        // Deed photos go straight to their adapter and to the viewer, unlike the landlord images,
        // which are first copied into list.
        val deedList = result?.property_list
        if (deedList != null && deedList.size > 0) {
            requireView().findViewById<View>(R.id.tenant_cqview).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tenant_cqtv).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.cq_rv).visibility = View.VISIBLE
            val adapter = LeasePhotoAdapter(context, deedList)
            requireView().findViewById<RecyclerView>(R.id.cq_rv).layoutManager =
                object : GridLayoutManager(context, 3) {
                    override fun canScrollVertically(): Boolean {
                        return false
                    }
                }
            requireView().findViewById<RecyclerView>(R.id.cq_rv).adapter = adapter
            adapter.setItemClick(object : LeasePhotoAdapter.getItemClick {
                override fun position(position: Int) {
                    var intent = Intent(context, BigImageActivity::class.java)
                    intent.putExtra("leasename", "照片凭证")
                    intent.putExtra("images", deedList as Serializable)
                    intent.putExtra("position", position)
                    startActivity(intent
                    )
                    activity?.overridePendingTransition(0, 0)
                }
            })
        } else {
            requireView().findViewById<View>(R.id.tenant_cqview).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tenant_cqtv).visibility = View.GONE
        }
        // TextUtils.isEmpty is true for both null and empty notes, so either case shows the
        // placeholder text.
        if (TextUtils.isEmpty(result?.notes)) {
            requireView().findViewById<TextView>(R.id.ding_message).text = "无"
        } else {
            requireView().findViewById<TextView>(R.id.ding_message).text = result?.notes ?: null
        }
    }

    /**
     * Registered in a property initializer so it exists before the fragment is created, as the
     * Activity Result API requires. Only RESULT_OK calls the listener; a cancel does nothing.
     */
    private val lacher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                getclose?.success()
            }
        }

    /**
     * Must be called before the edit screen returns, or its success result is dropped.
     */
    fun setClose(getclose: getClose) {
        this.getclose = getclose
    }

    /**
     * Lets the owner react to a successful edit. The fragment itself does not reload or redraw its
     * views when the edit succeeds.
     */
    interface getClose {
        fun success()
    }
}
