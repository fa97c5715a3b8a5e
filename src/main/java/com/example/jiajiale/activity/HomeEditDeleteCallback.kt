/*
 * Reacts to the option picked in the lease menu dialog: for the delete-listing option it checks
 * the current workbench entry's permissions and either asks for confirmation or shows a
 * no-permission toast.
 */
package com.example.jiajiale.activity

import com.example.jiajiale.MyApplition
import com.example.jiajiale.dialog.LeaseMoreDialogFragment
import com.example.jiajiale.dialog.PromptDialog

class HomeEditDeleteCallback(val activity: HomeEditActivity) : LeaseMoreDialogFragment.setPassWord{
    override fun passstr(password: String?) {
        when(password){
            "删除房源"->{
                // Deletion goes ahead only when operations_btn of the entry at MyApplition.itempos
                // contains 105; any other option text is ignored.
                if (MyApplition.user.workbench_list[MyApplition.itempos].operations_btn.contains(105)){
                    var prompt= PromptDialog(activity)
                    prompt.setPromptText("提示","确定删除此房源?")
                    prompt.setButtonText("取消", "确定")
                    prompt.setOnDialogClickListener(HomeEditDeleteDialogListener(this))
                    prompt.show()
                }else{
                    activity.showToast("暂无权限")
                }
            }
        }
    }
}
