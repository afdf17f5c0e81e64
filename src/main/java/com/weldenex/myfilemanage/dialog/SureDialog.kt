/*
 * A fixed-width confirm dialog that ignores back presses and outside taps. Its buttons get
 * SureDialogClickListener instances, and the two companion handlers run the matching callback and
 * then dismiss.
 */
package com.weldenex.myfilemanage.dialog

import android.os.Bundle
import android.view.View
import app.ui.binding.DialogButtonsBinding
import com.weldenex.myfilemanage.R
import com.weldenex.myfilemanage.extend.tbDip2px

/** 确认弹窗：显示 content，确定 / 取消各回调一次后关闭 */
class SureDialog(var content: CharSequence = "") : TbBaseDialog() {
    var binding: DialogButtonsBinding? = null
    var sureClick: () -> Unit = {}
    var cancelClick: () -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be set before the base class's onCreateView inflates layoutId.
        layoutId = R.layout.dialog_sure
        setWidth(tbDip2px(315f))
        setCancelable(false)
        setTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast holds only while dialog_sure yields a DialogButtonsBinding.
        binding = dialogBinding as DialogButtonsBinding
        binding?.messageText?.text = content
        binding?.sureButton?.setOnClickListener(SureDialogClickListener(this, 0))
        binding?.cancelButton?.setOnClickListener(SureDialogClickListener(this, 1))
    }

    companion object {
        @JvmStatic
        fun handleConfirmClick(dialog: SureDialog, view: View) {
            // The callback runs before dismiss, while the dialog is still shown.
            dialog.sureClick.invoke()
            dialog.dismiss()
        }

        @JvmStatic
        fun handleCancelClick(dialog: SureDialog, view: View) {
            dialog.cancelClick.invoke()
            dialog.dismiss()
        }
    }
}
