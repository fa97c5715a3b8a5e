/*
 * Confirming the delete prompt calls delhome on the callback's activity; cancelling does nothing.
 */
package com.example.jiajiale.activity

import com.example.jiajiale.dialog.PromptDialog

class HomeEditDeleteDialogListener(private val callback: HomeEditDeleteCallback):PromptDialog.OnDialogClickListener {
    override fun onConfirm() {
        callback.activity.delhome()
    }

    override fun onCancel() {
    }
}
