package com.weldenex.myfilemanage.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment

/** 弹窗基类：子类给出 layoutId，尺寸、样式和点外部是否消失在 onCreate 里设置 */
open class TbBaseDialog : DialogFragment() {

    var layoutId = 0
    var dialogBing: ViewDataBinding? = null

    private var mStyle = 0
    private var mWidth = ViewGroup.LayoutParams.WRAP_CONTENT
    private var mHeight = ViewGroup.LayoutParams.WRAP_CONTENT
    private var mTouchOutside = true

    fun setMyStyle(style: Int) {
        mStyle = style
    }

    fun setWidth(width: Int) {
        mWidth = width
    }

    fun setHeight(height: Int) {
        mHeight = height
    }

    fun setTouchOutside(touchOutside: Boolean) {
        mTouchOutside = touchOutside
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, mStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialogBing = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return dialogBing?.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(mTouchOutside)
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(mWidth, mHeight)
        }
    }
}
