/*
 * A base fragment that finds a shared toolbar's views in the bound layout and configures the back
 * icon, title, right-hand text or image, and background. initData binds the views and then runs
 * initToolBar with defaults; the setters can then fill in the toolbar. Taps go through
 * BaseTitleFragmentClickListener to the companion handlers, which call the overridable
 * clickBackIcon or rightClick.
 */
package com.weldenex.myfilemanage.base

import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.ViewDataBinding
import com.weldenex.myfilemanage.R
import com.weldenex.myfilemanage.extend.tbDip2px
import com.weldenex.myfilemanage.model.BaseModel
import compat.GroupClickListener
import compat.NotifyIconHelper

abstract class BaseTitleFragment<M : BaseModel, V : ViewDataBinding> : BaseFragment<M, V>() {
    /**
     * These lateinit views are assigned only in initData, so reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    open lateinit var mToolbar: FrameLayout
    open lateinit var mBackIcon: AppCompatImageView
    open lateinit var mLeftTx: TextView
    open lateinit var mRightTx: TextView // 右边文字
    open lateinit var mRightImg: AppCompatImageView // 右边图标
    open lateinit var mRightLinear: LinearLayout
    override fun initData() {
        super.initData()
        // If an id is missing from the layout, findViewById returns null, and assigning that to
        // these non-null properties throws a NullPointerException.
        mToolbar = mBinding.root.findViewById(R.id.tb_toolbar_f)
        mBackIcon = mBinding.root.findViewById(R.id.backIcon)
        mLeftTx = mBinding.root.findViewById(R.id.mLeftText)
        mRightLinear = mBinding.root.findViewById(R.id.right_Linear)
        mRightTx = mBinding.root.findViewById(R.id.mRightText)
        mRightImg = mBinding.root.findViewById(R.id.mRightImg)
        // Runs last so that the views it touches are already assigned; subclasses can call it
        // again with other arguments.
        initToolBar()
    }

    /**
     * By default the icon has 12dp padding on the left, top and bottom and none on the right. A
     * navigationIcon of 0 hides the icon. A bgColorArgb of -1 means the bgColor resource is used,
     * so opaque white (0xFFFFFFFF, which is also -1) cannot be passed this way.
     */
    open fun initToolBar(
        iconRect: Rect = Rect(
            12f.tbDip2px(),
            12f.tbDip2px(),
            0f.tbDip2px(),
            12f.tbDip2px()
        ),
        navigationIcon: Int = R.mipmap.icon_cleaner_back,
        bgColor: Int = R.color.transparent,
        bgColorArgb: Int = -1,
        paddingTop: Int = 0
    ) {
        mBackIcon.setPadding(iconRect.left, iconRect.top, iconRect.right, iconRect.bottom)
        mBackIcon.setImageDrawable(
            if (navigationIcon == 0) null else GroupClickListener.getDrawableCompat(
                fActivity,
                navigationIcon
            )
        )
        if (navigationIcon == 0)mBackIcon.visibility = View.GONE
        mToolbar.setPadding(0, paddingTop, 0, 0)

        if (bgColorArgb != -1)
            mToolbar.setBackgroundColor(bgColorArgb)
        else mToolbar.setBackgroundColor(
            NotifyIconHelper.getColorCompat(
                fActivity,
                bgColor
            )
        )
        // Each call creates a new listener that replaces the one set before.
        mBackIcon.setOnClickListener(BaseTitleFragmentClickListener(this, 2))
    }

    open fun clickBackIcon() {
        fActivity.finishAfterTransition()
    }

    fun setRightImg(@DrawableRes id: Int) {
        mRightImg.setImageResource(id)
        mRightImg.visibility = View.VISIBLE
        // Text and image share the mRightLinear container, so the listener from the latest setter
        // call is the one kept.
        mRightLinear.setOnClickListener(BaseTitleFragmentClickListener(this, 1))
    }

    fun setRightTx(str: String) {
        mRightTx.text = str
        mRightTx.visibility = View.VISIBLE
        mRightLinear.setOnClickListener(BaseTitleFragmentClickListener(this, 0))
    }

    fun setTitle(title: String) {
        mLeftTx.text = title
    }

    /**
     * Does nothing by default; subclasses override it to handle taps on the right-hand area.
     */
    open fun rightClick() {}

    // 点击事件：BaseTitleFragmentClickListener 按 id 调下面的处理
    companion object {
        @JvmStatic
        fun onRightTextClick(fragment: BaseTitleFragment<*, *>, view: View) = fragment.rightClick()

        @JvmStatic
        fun onRightImgClick(fragment: BaseTitleFragment<*, *>, view: View) = fragment.rightClick()

        @JvmStatic
        fun onBackIconClick(fragment: BaseTitleFragment<*, *>, view: View) = fragment.clickBackIcon()
    }
}
