/*
 * Shows a full-screen dialog that recommends one clean type, picked in onResume as the first entry
 * of Config.mAlreadyRecommend still marked false, and fills its message, button and icon for that
 * type. onViewCreated keeps the view binding and wires the click and key listeners. The recommend
 * handlers pass the chosen cleanType to recommendClick and dismiss. The close handler runs
 * closeClick and then dismisses.
 */
package com.weldenex.myfilemanage.dialog

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import app.ui.binding.ContentBinding
import com.weldenex.myfilemanage.R
import com.weldenex.myfilemanage.base.CleanType
import com.weldenex.myfilemanage.base.Config
import com.weldenex.myfilemanage.extend.getStatusBarHeight
import com.weldenex.myfilemanage.extend.tbDip2px
import decoder.StringDecoder

class SureCleanRecommendDialog(var mIsCancelable: Boolean = true): TbBaseDialog() {
    var binding: ContentBinding? = null
    /**
     * Receives the cleanType chosen in onResume when a recommend entry is clicked.
     */
    var recommendClick: (CleanType) -> Unit = {}
    var closeClick: () -> Unit = {}
    /**
     * The back handler is installed only when this is non-null at onViewCreated, so it must be set
     * before the dialog's view is created.
     */
    var backClick: (() -> Unit)? = null
    /**
     * Starts as CLEANPONE and is overwritten on every onResume with the type being shown.
     */
    var cleanType = CleanType.CLEANPONE

    override fun onCreate(savedInstanceState: Bundle?) {
        setMyStyle(R.style.recommendDialogStyle)
        super.onCreate(savedInstanceState)
        layoutId = R.layout.dialog_clean_recommend
        setWidth(WindowManager.LayoutParams.MATCH_PARENT)
        setHeight(WindowManager.LayoutParams.MATCH_PARENT)
        setCancelable(mIsCancelable)
        setTouchOutside(false)
    }

    override fun onResume() {
        super.onResume()
        binding?.contentFrame?.apply {
             // Pushes the content below the status bar because the dialog fills the whole screen:
             // top is status bar height plus 15dp, left 25dp, right and bottom 15dp.
             setPadding(25f.tbDip2px(), getStatusBarHeight() + (15f.tbDip2px()),
                 15f.tbDip2px(), 15f.tbDip2px())
        }
        // Show the first clean type that has not been recommended yet
        val type = Config.mAlreadyRecommend.keys.elementAt(Config.mAlreadyRecommend.values.indexOfFirst { !it })
        // This needs at least one false value in mAlreadyRecommend, and its keys and values must
        // iterate in the same order so the index matches.
        cleanType = type
        when(type){
            CleanType.CLEANPONE -> {
                binding?.messageText?.text = StringDecoder.decode("", "")
                binding?.tryButton?.text = StringDecoder.decode("", "")
                binding?.closeIcon?.setImageResource(R.mipmap.icon_recommend_clean)
            }
            // BATTERYINFO and DEVICEINFO leave tryButton's text as it already is.
            CleanType.BATTERYINFO -> {
                binding?.messageText?.text = StringDecoder.decode("", "")
                binding?.closeIcon?.setImageResource(R.mipmap.icon_recommend_battery)
            }
            CleanType.DEVICEINFO -> {
                binding?.messageText?.text = StringDecoder.decode("", "")
                binding?.closeIcon?.setImageResource(R.mipmap.icon_recommend_device)
            }
            CleanType.CLEANIMG ->{
                binding?.messageText?.text = StringDecoder.decode("", "")
                binding?.tryButton?.text = StringDecoder.decode("", "")
                binding?.closeIcon?.setImageResource(R.mipmap.icon_recommend_img)
            }
            CleanType.SCREENSHOTSCLEAN ->{
                binding?.messageText?.text = StringDecoder.decode("", "")
                binding?.tryButton?.text = StringDecoder.decode("", "")
                binding?.closeIcon?.setImageResource(R.mipmap.icon_recommend_screenshot)
            }
            else -> {}
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws if the base dialog's binding is not a ContentBinding. This runs before
        // onResume, so binding is set by the time onResume uses it.
        binding = dialogBinding as ContentBinding
        // contentLayout is clickable only when Config.useType is not empty.
        if (Config.useType.isNotEmpty()){
            binding?.contentLayout?.setOnClickListener(SureCleanRecommendDialogClickListener(this, 0))
        }
        binding?.closeIcon?.setOnClickListener(SureCleanRecommendDialogClickListener(this, 1))
        binding?.messageText?.setOnClickListener(SureCleanRecommendDialogClickListener(this, 2))
        binding?.tryButton?.setOnClickListener(SureCleanRecommendDialogClickListener(this, 3))
        binding?.contentFrame?.setOnClickListener(SureCleanRecommendDialogClickListener(this, 4))

        if (backClick != null) {
            // The key code and action are not checked, so any key event that arrives while the
            // dialog is showing dismisses it and runs backClick. The event is consumed.
            dialog?.setOnKeyListener { _, _, _ ->
                if (showsDialog) {
                    dismiss()
                    backClick?.invoke()
                    true
                } else false
            }
        }
    }

    companion object {
        // 四处推荐入口都运行推荐的功能，其余关闭
        private fun recommend(dialog: SureCleanRecommendDialog) {
            // The callback runs before dismiss, so it still sees this dialog's cleanType.
            dialog.recommendClick.invoke(dialog.cleanType)
            dialog.dismiss()
        }

        @JvmStatic
        fun onFirstRecommendClick(dialog: SureCleanRecommendDialog, view: View) = recommend(dialog)

        @JvmStatic
        fun onSecondRecommendClick(dialog: SureCleanRecommendDialog, view: View) = recommend(dialog)

        @JvmStatic
        fun onThirdRecommendClick(dialog: SureCleanRecommendDialog, view: View) = recommend(dialog)

        @JvmStatic
        fun onFourthRecommendClick(dialog: SureCleanRecommendDialog, view: View) = recommend(dialog)

        @JvmStatic
        fun onCloseButtonClick(dialog: SureCleanRecommendDialog, view: View) {
            // Runs closeClick and then dismisses, without calling recommendClick.
            dialog.closeClick.invoke()
            dialog.dismiss()
        }
    }
}
