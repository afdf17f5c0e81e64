/*
 * Shows a dialog that is 315 dp wide and full height, which the back button and outside taps
 * cannot close, and sends taps on three of its views to callbacks the caller sets. onCreate sets
 * the layout and size. onViewCreated then reads the binding and gives each view a
 * SureImgExampleDialogClickListener tagged 0, 1 or 2. Each companion handler runs one callback and
 * then dismisses the dialog.
 */
package com.weldenex.myfilemanage.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.ui.binding.ScanHeaderBinding
import com.weldenex.myfilemanage.R
import com.weldenex.myfilemanage.extend.tbDip2px

class SureImgExampleDialog : TbBaseDialog() {
    var binding: ScanHeaderBinding?=null
    //关闭
    var closeClick:()->Unit={}
    /**
     * The callbacks default to empty lambdas, so a handler still dismisses the dialog when none is
     * set. Assign them before the user can tap.
     */
    var tryClick:()->Unit={}
    var otherClick:()->Unit={}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = R.layout.dialog_sure_img_example
        setWidth(tbDip2px(315f))
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
        setCancelable(false)
        setTouchOutside(false)//设置点击外部是否消失

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
          // The cast needs the base class to have made a ScanHeaderBinding. The listeners below
          // are attached only after it.
          binding=dialogBinding as ScanHeaderBinding
        binding?.actionButton?.setOnClickListener(SureImgExampleDialogClickListener(this, 0))
        binding?.rootLayout?.setOnClickListener(SureImgExampleDialogClickListener(this, 1))
        binding?.iconView?.setOnClickListener(SureImgExampleDialogClickListener(this, 2))
    }

    companion object {
        @JvmStatic
        fun handleTryClick(dialog: SureImgExampleDialog, view: View) {
            dialog.tryClick.invoke()
            dialog.dismiss()
        }

        @JvmStatic
        fun handleSureClick(dialog: SureImgExampleDialog, view: View) {
            dialog.otherClick.invoke()
            dialog.dismiss()
        }

        @JvmStatic
        fun handleCloseClick(dialog: SureImgExampleDialog, view: View) {
            dialog.closeClick.invoke()
            dialog.dismiss()
        }
    }
}
