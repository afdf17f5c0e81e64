package com.weldenex.myfilemanage.dialog

import android.os.Bundle
import android.view.View
import app.ui.binding.AdItemBinding
import com.weldenex.myfilemanage.R
import com.weldenex.myfilemanage.base.CleanType
import com.weldenex.myfilemanage.extend.tbDip2px
import com.weldenex.myfilemanage.main.CleanerMainAct

class SureFilePermissionDialog : TbBaseDialog() {

    var grantClick: ()->Unit ={}
    var closeClick:()->Unit ={}
    var tryClick:() ->Unit ={}

    var binding: AdItemBinding?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = R.layout.dialog_sure_file_permission
        setWidth(tbDip2px(315f))
        setHeight(-1)
        setCancelable(false)
        setTouchOutside(false)
    }

    override fun onResume() {
        super.onResume()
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
        binding = dialogBing as AdItemBinding

        // 闭包方式设置点击事件
        binding?.actionButton?.setOnClickListener {
            // 按钮点击后的操作
            grantClick()
            dismiss()
        }
        binding?.secondaryButton?.setOnClickListener {
            // 按钮点击后的操作
            tryClick()
            dismiss()
        }
        binding?.adContainer?.setOnClickListener {
            // 按钮点击后的操作
            tryClick()
            dismiss()
        }
        binding?.appIcon?.setOnClickListener {
            // 按钮点击后的操作
            closeClick()
            dismiss()
        }
    }
}
