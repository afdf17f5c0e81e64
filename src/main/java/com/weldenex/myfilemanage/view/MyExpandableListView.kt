/*
 * Measures an ExpandableListView at the full height of all its rows.
 */
package com.weldenex.myfilemanage.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ExpandableListView

/** 展开全部高度的 ExpandableListView，可放在滚动布局里 */
class MyExpandableListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ExpandableListView(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // A huge AT_MOST bound makes the list measure every row; shr 2 keeps the size within
        // MeasureSpec's size bits.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST))
    }
}
