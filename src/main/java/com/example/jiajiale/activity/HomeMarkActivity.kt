/*
 * Lets the user delete, edit and add text remarks held in a list that arrives through the
 * launching intent. The list is shown in a RecyclerView, and the adapter's callbacks route edits
 * and deletes to the server, while the add button opens a dialog. Each request goes to one of two
 * endpoint pairs, chosen by the isjj flag. The shared list is changed only after a request
 * succeeds, and then the adapter is refreshed. Leaving by the back button or the back key returns
 * the current list to the caller.
 */
package com.example.jiajiale.activity

import android.content.Intent
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.jiajiale.R
import com.example.jiajiale.adapter.MarkMangerAdapter
import com.example.jiajiale.base.BaseActivity
import com.example.jiajiale.bean.RemarkBean
import com.example.jiajiale.dialog.AddMarkFragment
import com.example.jiajiale.network.RequestUtils
import com.example.jiajiale.network.Utils.MyObserver
import java.io.Serializable

class HomeMarkActivity : BaseActivity(), View.OnClickListener {
    /**
     * The adapter is built on this same list, so changing it in place and calling
     * notifyDataSetChanged is enough to update the screen.
     */
    var locallist: MutableList<RemarkBean> = arrayListOf()
    /**
     * When true, requests go to the "pt" endpoint variants; otherwise they go to the plain ones.
     */
    var isjj = false
    var adapter: MarkMangerAdapter? = null
    override fun initView() {
        findViewById<LinearLayout>(R.id.back).setOnClickListener(this)
        findViewById<TextView>(R.id.add_local).setOnClickListener(this)
    }

    override fun initData() {
        findViewById<TextView>(R.id.tv_title).text = "描述管理"
        // The list is copied into a mutable list so that the success callbacks can remove and
        // append rows.
        locallist =
            (intent.getSerializableExtra("locallist") as List<RemarkBean>).toMutableList()
        isjj = intent.getBooleanExtra("isjj", false)
        adapter = MarkMangerAdapter(this, locallist)
        findViewById<RecyclerView>(R.id.local_rv).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.local_rv).adapter = adapter
        //编辑
        adapter?.SetDetail(object :
            MarkMangerAdapter.GetDetail {
            override fun getdetial(pos: Int) {
                detailmark(locallist[pos].id.toString(), pos)

            }

            override fun getsavamess(pos: Int, mark: String) {
                // Passing the existing id, which is non-empty, makes addremark update the row at
                // pos rather than append a new one; the title is kept unchanged.
                addremark(locallist[pos].id.toString() ,locallist[pos].title, mark ,pos)
            }
        })

    }

    /**
     * Sends the remark id to the server, and on success removes the row at pos; on failure the
     * list stays as it was and the error message is shown.
     */
    fun detailmark(markid: String, pos: Int) {
        if (isjj) {
            RequestUtils.detailhomeremarkpt(this, object : MyObserver<Any>(this) {
                override fun onSuccess(result: Any?) {
                    locallist.removeAt(pos)
                    adapter?.notifyDataSetChanged()
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    showToast(errorMsg)
                }
            }, markid)
        } else {
            RequestUtils.detailhomeremark(this, object : MyObserver<Any>(this) {
                override fun onSuccess(result: Any?) {
                    locallist.removeAt(pos)
                    adapter?.notifyDataSetChanged()
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    showToast(errorMsg)
                }
            }, markid)
        }

    }

    override fun onClick(p0: View?) {
        if (p0 == findViewById<LinearLayout>(R.id.back)) {
            val intent = Intent()
            intent.putExtra("locallist", locallist as Serializable)
            // -1 is Activity.RESULT_OK, so the caller receives the edited list under the same
            // "locallist" key it supplied.
            setResult(-1, intent)
            finish()
        } else if (p0 == findViewById<TextView>(R.id.add_local)) {
            val add_mark = AddMarkFragment()
            val pfrag1: FragmentTransaction = supportFragmentManager.beginTransaction()
            pfrag1.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            add_mark.show(pfrag1, "df")
            add_mark.Setsuccess(object : AddMarkFragment.Getsuccess {
               override fun UpdataName(name: String, mark: String) {
                   // An empty id marks this as a new remark; the pos value of 0 is not read on
                   // that path.
                   addremark("", name, mark,0)
               }
           })
        }
    }

    /**
     * An empty markid means create and a non-empty one means edit; for example, ("", "A", "x", 0)
     * appends a row whose id comes from the server, while ("7", "A", "y", 2) sets row 2's content
     * to "y".
     */
    fun addremark(markid: String,title: String, content: String, pos: Int) {

        if (isjj) {
            RequestUtils.addhomeremarkpt(this, object : MyObserver<Int>(this) {
                override fun onSuccess(result: Int) {
                    if (TextUtils.isEmpty(markid)) {
                        // The Int result is used as the new row's id, and the row is added at the
                        // end of the list.
                        locallist.add(RemarkBean(result,title, content, false))
                        showToast("新增成功")
                    } else {
                        locallist[pos].content = content
                        showToast("修改成功")

                    }
                    adapter?.notifyDataSetChanged()
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    showToast(errorMsg)
                }
            }, markid ,title, content)
        } else {
            RequestUtils.addhomeremark(this, object : MyObserver<Int>(this) {
                override fun onSuccess(result: Int) {
                    if (TextUtils.isEmpty(markid)) {
                        locallist.add(RemarkBean(result,title, content, false))
                        showToast("新增成功")
                    } else {
                        locallist[pos].content = content
                        showToast("修改成功")

                    }
                    adapter?.notifyDataSetChanged()
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    showToast(errorMsg)
                }
            }, markid ,title, content)
        }
    }

    /**
     * This sets the same result as the back button but returns super's value, so the default back
     * handling still closes the screen.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val intent = Intent()
            intent.putExtra("locallist", locallist as Serializable)
            setResult(-1, intent)
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun initLayout(): Int {
      return R.layout.activity_home_mark
    }

}
