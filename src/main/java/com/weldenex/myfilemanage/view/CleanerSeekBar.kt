package com.weldenex.myfilemanage.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/** 启动页的进度条 */
class CleanerSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.progressBarStyleHorizontal
) : ProgressBar(context, attrs, defStyleAttr)
