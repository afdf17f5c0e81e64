/*
 * Adds a shared toolbar to data-binding activities. After the base initData runs, it looks up the
 * toolbar views from the binding root and styles them through initToolBar, whose defaults
 * subclasses can change by overriding. The right image or text is shown on demand and, like the
 * back icon, gets a BaseTitleActClickListener built with this activity and an integer id. The view
 * fields are lateinit, so the setters only work after initData.
 */
package com.weldenex.myfilemanage.base

import android.graphics.Color
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import com.weldenex.myfilemanage.R
import com.weldenex.myfilemanage.extend.tbDip2px
import com.weldenex.myfilemanage.model.BaseModel

abstract class BaseTitleAct<M : BaseModel, V : ViewDataBinding> : BaseAct<M, V>() {

    open lateinit var mBackIcon : AppCompatImageView
    open lateinit var mLeftTx   : TextView
    open lateinit var mRightTx  : TextView
    open lateinit var mRightImg : AppCompatImageView
    open lateinit var mRightLinear: LinearLayout
    open lateinit var mToolbar  : FrameLayout

    override fun initData() {
        super.initData()
        // These lookups assume the bound layout includes the shared toolbar views with these ids.
        mToolbar        = mBinding.root.findViewById(R.id.tb_toolbar_f)
        mBackIcon       = mBinding.root.findViewById(R.id.backIcon)
        mLeftTx         = mBinding.root.findViewById(R.id.mLeftText)
        mRightLinear    = mBinding.root.findViewById(R.id.right_Linear)
        mRightTx        = mBinding.root.findViewById(R.id.mRightText)
        mRightImg       = mBinding.root.findViewById(R.id.mRightImg)

        initToolBar()
    }

    /**
     * The Rect only carries padding values; by default it is 12dp on the left, top and bottom and
     * 0 on the right.
     */
    open fun initToolBar(
        iconRect: Rect = Rect(12.0f.tbDip2px(), 12.0f.tbDip2px(), 0.0f.tbDip2px(), 12.0f.tbDip2px()),//图标边距设置
        @DrawableRes navigationIcon: Int = R.mipmap.icon_cleaner_back,//默认返回按钮
        bgColor: Int = R.color.transparent,//toolbar背景颜色
        bgColorArgb: Int = Color.WHITE, // -1 表示使用 bgColor 资源颜色
        paddingTop: Int = 0,
    ) {
        mBackIcon.setPadding(iconRect.left, iconRect.top, iconRect.right, iconRect.bottom)
        // A navigationIcon of 0 clears the back icon instead of loading a drawable.
        mBackIcon.setImageDrawable(if (navigationIcon == 0) null else ContextCompat.getDrawable(mContext, navigationIcon))
        mToolbar.setPadding(0, paddingTop, 0, 0)
        // Color.WHITE is 0xFFFFFFFF, which is -1 as an Int. With the defaults, this test is false,
        // so the toolbar gets the bgColor resource (transparent).
        if (bgColorArgb != -1) {
            mToolbar.setBackgroundColor(bgColorArgb)
        } else {
            mToolbar.setBackgroundColor(ContextCompat.getColor(mContext, bgColor))
        }

        mBackIcon.setOnClickListener(BaseTitleActClickListener(this, 1))

    }

    /**
     * 设置右侧图片并显示
     */
    fun setRightImg(@DrawableRes id : Int) {
        mRightImg.setImageResource(id)
        mRightImg.visibility = View.VISIBLE
        // The listener sits on the whole right row. A later setRightTx call replaces it, because
        // the last listener set wins.
        mRightLinear.setOnClickListener(BaseTitleActClickListener(this, 0))
    }

    /**
     * 右侧图片的点击事件
     */
    open fun rightClick() = Unit
    /**
     * 设置有侧文字并显示
     */
    fun setRightTx(text: String) {
        mRightTx.text = text
        mRightTx.visibility = View.VISIBLE
        mRightLinear.setOnClickListener(BaseTitleActClickListener(this, 2))
    }


    /**
     * 设置标题
     */
    fun setTitle(title : String) {
        mLeftTx.text = title
    }

    open fun clickBackIcon() {
        // This plays a return transition if one is set up, otherwise it just finishes.
        finishAfterTransition()
    }

    // 点击事件：BaseTitleActClickListener 按 id 调下面的处理
    companion object {
        @JvmStatic
        fun onRightImgClick(act: BaseTitleAct<*, *>, view: View) = act.rightClick()

        @JvmStatic
        fun onBackIconClick(act: BaseTitleAct<*, *>, view: View) = act.clickBackIcon()

        @JvmStatic
        fun onRightTextClick(act: BaseTitleAct<*, *>, view: View) = act.rightClick()
    }
}
