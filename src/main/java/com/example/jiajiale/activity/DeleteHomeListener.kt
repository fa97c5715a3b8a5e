/*
 * Reacts to the option picked in the lease menu fragment. Only the "删除房源" entry is handled, and a
 * null or any other string does nothing. When the user confirms, the request passes through
 * DeleteConfirmListener to the activity's delhome.
 */
package com.example.jiajiale.activity

import com.example.jiajiale.MyApplition
import com.example.jiajiale.dialog.LeaseMoreDialogFragment
import com.example.jiajiale.dialog.PromptDialog

 internal class DeleteHomeListener(private val activity: ItemHomeActivity) :LeaseMoreDialogFragment.setPassWord{
    override fun passstr(s: String?) {
        s?.let {
            when(it){
                "删除房源" -> {

                    // Deletion is allowed only when the current workbench entry, picked by
                    // MyApplition.itempos, lists operation code 105; otherwise a no-permission
                    // toast is shown.
                    if (MyApplition.user.workbench_list[MyApplition.itempos].operations_btn.contains(
                            105
                        )
                    ){
                        val dialog = PromptDialog(activity)
                        dialog.setPromptText("提示", "确定删除此房源?")
                        dialog.setButtonText("取消", "确定")
                        dialog.setOnDialogClickListener(DeleteConfirmListener(activity))
                        dialog.show()
                    }else{
                        activity.showToast("暂无权限")
                    }


                }

            }
        }
    }
}
