/*
 * Lets the user manage a list of tags: it takes the list from the launching intent, shows it in a
 * RecyclerView, deletes a tag when the adapter reports a row position, and adds a tag whose name
 * is typed into a dialog. Each delete or add goes through RequestUtils, and the isjj flag picks
 * which pair of requests is used. The local list changes only inside a success callback, so it
 * follows what the server accepted. The back button, the finish button and the hardware back key
 * all return the current list under "locallist" with RESULT_OK.
 */
package com.example.jiajiale.activity

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.jiajiale.R
import com.example.jiajiale.adapter.LocalMangerAdapter
import com.example.jiajiale.base.BaseActivity
import com.example.jiajiale.bean.PoltNameBean
import com.example.jiajiale.dialog.AddLocalFragment
import com.example.jiajiale.network.RequestUtils
import com.example.jiajiale.network.Utils.MyObserver
import java.io.Serializable

class HomeLocalActivity : BaseActivity(), View.OnClickListener {
    /**
     * The adapter holds this same list instance, so the removeAt and add calls in the callbacks
     * show up once notifyDataSetChanged runs.
     */
    var locallist = mutableListOf<PoltNameBean>()
    var adapter: LocalMangerAdapter? = null
    /**
     * Read from the intent and false when absent; when true, the "pt" variants of the add and
     * delete requests are used.
     */
    var isjj:Boolean = false
    override fun initLayout(): Int {
        return R.layout.activity_home_local
    }

    override fun initView() {
        findViewById<LinearLayout>(R.id.back).setOnClickListener(this)
        findViewById<TextView>(R.id.add_local).setOnClickListener(this)
        findViewById<TextView>(R.id.local_over).setOnClickListener(this)
    }

    override fun initData() {
        findViewById<TextView>(R.id.tv_title).text = "标签管理"
        // The intent must carry a list under "locallist" or this cast fails; toMutableList makes a
        // copy, so edits here do not change the caller's list object.
        locallist = (intent.getSerializableExtra("locallist") as List<PoltNameBean>).toMutableList()
        isjj= intent.getBooleanExtra("isjj",false)
        // Must come after locallist is assigned, because the adapter keeps the reference it is
        // given here.
        adapter = LocalMangerAdapter(this, locallist)
        findViewById<RecyclerView>(R.id.local_rv).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.local_rv).adapter = adapter
        adapter?.SetDetail(object : LocalMangerAdapter.GetDetail {
            override fun getdetial(pos: Int) {
                // Turns the position into that row's id, sent as a string; the position is also
                // kept so the same row can be removed on success.
                getdetail(locallist[pos].id.toString(),pos)
            }
        })

    }

    /**
     * Removes the row at pos only after the server reports success; on failure nothing happens and
     * the list stays as it was.
     */
    fun getdetail(localid:String, pos: Int){
        if(isjj){
            RequestUtils.detailhomelocalpt(this,object : MyObserver<Any>(this){
                override fun onSuccess(response: Any?) {
                    locallist.removeAt(pos)
                    adapter?.notifyDataSetChanged()
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {

                }

            },localid)
        }else{
            RequestUtils.detailhomelocal(this,object : MyObserver<Any>(this){
                override fun onSuccess(response: Any?) {
                    locallist.removeAt(pos)
                    adapter?.notifyDataSetChanged()
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {

                }

            },localid)
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            findViewById<LinearLayout>(R.id.back) -> {
                val data = Intent()
                // Hands back the edited list, so the caller sees every add and delete made on this
                // screen.
                data.putExtra("locallist", locallist as Serializable)
                setResult(RESULT_OK, data)
                finish()
            }
            findViewById<TextView>(R.id.add_local) -> {
                // The three strings are the dialog's title, input hint and length note.
                var dialog = AddLocalFragment("新增标签", "请输入标签名称", "最多可输入五个汉字")
                var ft: FragmentTransaction = supportFragmentManager.beginTransaction()
                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                dialog.show(ft, "df")
                dialog.Setsuccess(object : AddLocalFragment.Getsuccess {
                    override fun UpdataName(name: String) {
                        if(isjj){
                            RequestUtils.addhomelocalpt(this@HomeLocalActivity,object : MyObserver<Int>(this@HomeLocalActivity){
                                override fun onSuccess(response: Int?) {
                                    // The response is the id of the new tag, so a null response
                                    // adds nothing; for example, name "A" with response 42 appends
                                    // PoltNameBean("A", false, 42) at the end of the list.
                                    if(response!=null){
                                        locallist.add(PoltNameBean(name, false, response!!))
                                        adapter?.notifyDataSetChanged()
                                    }
                                }

                                override fun onFailure(e: Throwable?, errorMsg: String?) {
                                    // Unlike a failed delete, a failed add shows the server's
                                    // message to the user.
                                    showToast(errorMsg)
                                }

                            },name)
                        }else{
                            RequestUtils.addhomelocal(this@HomeLocalActivity,object : MyObserver<Int>(this@HomeLocalActivity){
                                override fun onSuccess(response: Int?) {
                                    if(response!=null){
                                        locallist.add(PoltNameBean(name, false, response!!))
                                        adapter?.notifyDataSetChanged()
                                    }
                                }

                                override fun onFailure(e: Throwable?, errorMsg: String?) {
                                    showToast(errorMsg)
                                }

                            },name)
                        }
                    }

                })
            }
            findViewById<TextView>(R.id.local_over) -> {
                val data = Intent()
                data.putExtra("locallist", locallist as Serializable)
                setResult(RESULT_OK, data)
                finish()
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only sets the result here; the super call then handles the key and closes the screen as
        // usual.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val data = Intent()
            data.putExtra("locallist", locallist as Serializable)
            setResult(RESULT_OK, data)
        }
        return super.onKeyDown(keyCode, event)
    }
}
