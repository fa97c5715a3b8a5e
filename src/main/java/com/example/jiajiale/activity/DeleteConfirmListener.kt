/*
 * Connects the prompt dialog's buttons to the activity: confirming calls delhome, and cancelling
 * does nothing.
 */
package com.example.jiajiale.activity

import com.example.jiajiale.dialog.PromptDialog

class DeleteConfirmListener(private val activity: ItemHomeActivity) :PromptDialog.OnDialogClickListener {
    override fun onConfirm() {
        activity.delhome()
    }

    override fun onCancel() {
    }
}
