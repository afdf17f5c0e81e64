/*
 * Shows a 315 dp wide dialog that cannot be cancelled or closed from outside. Its handlers run
 * sureClick or cancelClick and then dismiss it. onCreate sets the layout and width. onViewCreated
 * binds three views to listeners tagged 0 to 2.
 */
package com.weldenex.myfilemanage.dialog

import android.os.Bundle
import android.view.View
import app.ui.binding.PermissionBinding
import com.weldenex.myfilemanage.R
import com.weldenex.myfilemanage.extend.tbDip2px

open class SureNotifyDialog : TbBaseDialog() {
    var binding: PermissionBinding?=null
    var sureClick:(()->Unit)={}
    var cancelClick:(()->Unit)={}
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = R.layout.dialog_sure_notify
        setWidth(tbDip2px(315f))
        setCancelable(false)
        setTouchOutside(false)//设置点击外部是否消失
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast needs the base class to have made a PermissionBinding for this layout.
        binding=dialogBinding as PermissionBinding
        // 点击事件：SureNotifyDialogClickListener 按 id 调下面的处理
        binding?.confirmButton?.setOnClickListener(SureNotifyDialogClickListener(this, 0))
        binding?.contentLayout?.setOnClickListener(SureNotifyDialogClickListener(this, 1))
        binding?.closeIcon?.setOnClickListener(SureNotifyDialogClickListener(this, 2))
    }

    companion object {
        @JvmStatic
        fun handleSureClick(dialog: SureNotifyDialog, view: View) {
            dialog.sureClick.invoke()
            dialog.dismiss()
        }

        @JvmStatic
        fun handleSureConfirm(dialog: SureNotifyDialog, view: View) = handleSureClick(dialog, view)

        @JvmStatic
        fun handleCancelClick(dialog: SureNotifyDialog, view: View) {
            // The callback runs before dismiss, so the dialog is still showing while it executes.
            dialog.cancelClick.invoke()
            dialog.dismiss()
        }
    }
}
