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
        binding=dialogBing as PermissionBinding
        binding?.confirmButton?.setOnClickListener {
            sureClick?.invoke()
            dismiss()
        }
        binding?.contentLayout?.setOnClickListener {
            sureClick?.invoke()
            dismiss()
        }
        binding?.closeIcon?.setOnClickListener {
            cancelClick?.invoke()
            dismiss()
        }
    }
}
