/*
 * Offsets are computed per column so that every column gets the same left-plus-right total, which
 * keeps cell widths equal. setNoShowSpace excludes a run of leading and trailing items.
 */
package com.weldenex.myfilemanage.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** 网格间距：各项之间留 space 像素，includeEdge 时四周也留；setNoShowSpace 指定开头、结尾几项不留间距 */
class GridSpaceItemDecoration(private val space: Int, private val includeEdge: Boolean) : RecyclerView.ItemDecoration() {

    private var mNoShowStart = 0
    private var mNoShowEnd = 0

    fun setNoShowSpace(start: Int, end: Int) {
        mNoShowStart = start
        mNoShowEnd = end
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Skipped items get no offsets: with itemCount 10 and setNoShowSpace(1, 2), only positions
        // 1 to 7 are spaced.
        if (position < mNoShowStart || position >= state.itemCount - mNoShowEnd) return
        // A layout manager that is not a GridLayoutManager is treated as a single column.
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        // Columns are counted from the first spaced item, so a skipped header does not shift them.
        val index = position - mNoShowStart
        val column = index % spanCount
        if (includeEdge) {
            // With space 30 and three columns, left/right come out as 30/10, 20/20 and 10/30: the
            // outer edges get the full 30 and each inner gap gets 10 + 20 = 30.
            outRect.left = space - column * space / spanCount
            outRect.right = (column + 1) * space / spanCount
            if (index < spanCount) outRect.top = space
            outRect.bottom = space
        } else {
            outRect.left = column * space / spanCount
            outRect.right = space - (column + 1) * space / spanCount
            if (index >= spanCount) outRect.top = space
        }
    }
}
