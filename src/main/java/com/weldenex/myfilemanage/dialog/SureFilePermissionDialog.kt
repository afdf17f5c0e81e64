/*
 * Shows a non-cancelable permission prompt whose three callback properties the caller assigns
 * before showing it. onCreate sets the layout and size. onViewCreated stores the binding and wires
 * four views to a listener tagged 0 to 3. The companion handlers each run one callback and then
 * dismiss the dialog. onResume swaps in an example image for two clean types.
 */
package com.weldenex.myfilemanage.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.ui.binding.AdItemBinding
import com.weldenex.myfilemanage.R
import com.weldenex.myfilemanage.base.CleanType
import com.weldenex.myfilemanage.extend.tbDip2px
import com.weldenex.myfilemanage.main.CleanerMainAct

class SureFilePermissionDialog : TbBaseDialog() {

    /**
     * Defaults are no-op lambdas, so a handler that fires before the caller assigns one still
     * dismisses without error.
     */
    var grantClick: ()->Unit ={}
    var closeClick:()->Unit ={}
    var tryClick:() ->Unit ={}

    var binding: AdItemBinding?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = R.layout.dialog_sure_file_permission
        setWidth(tbDip2px(315f))
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
        // Back presses and outside taps are turned off, leaving the click handlers below to close
        // the dialog.
        setCancelable(false)
        setTouchOutside(false)
    }

    override fun onResume() {
        super.onResume()
        // Screenshot and image cleaning show the same example image, and other types keep the
        // layout's own image.
        when(CleanerMainAct.cleanType){
            CleanType.SCREENSHOTSCLEAN ->{
                binding?.adImage?.setImageResource(R.mipmap.icon_dialog_example_img)
            }

            CleanType.CLEANIMG ->{
                binding?.adImage?.setImageResource(R.mipmap.icon_dialog_example_img)
            }

            else -> {}
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // dialogBinding comes from the base class for layoutId, and this cast requires that
        // layout's binding to be AdItemBinding.
        binding = dialogBinding as AdItemBinding

        // 点击事件：SureFilePermissionDialogClickListener 按 id 调下面的处理
        binding?.actionButton?.setOnClickListener(SureFilePermissionDialogClickListener(this, 0))
        binding?.secondaryButton?.setOnClickListener(SureFilePermissionDialogClickListener(this, 1))
        binding?.adContainer?.setOnClickListener(SureFilePermissionDialogClickListener(this, 2))
        binding?.appIcon?.setOnClickListener(SureFilePermissionDialogClickListener(this, 3))
    }

    companion object {
        @JvmStatic
        fun handleGrantClick(dialog: SureFilePermissionDialog, view: View) {
            // The callback runs first and the dismissal follows, in the same order as the try and
            // close handlers.
            dialog.grantClick()
            dialog.dismiss()
        }

        @JvmStatic
        fun handleTryClick(dialog: SureFilePermissionDialog, view: View) {
            dialog.tryClick()
            dialog.dismiss()
        }

        @JvmStatic
        fun handleTryLinkClick(dialog: SureFilePermissionDialog, view: View) = handleTryClick(dialog, view)

        @JvmStatic
        fun handleCloseClick(dialog: SureFilePermissionDialog, view: View) {
            dialog.closeClick()
            dialog.dismiss()
        }
    }
}
