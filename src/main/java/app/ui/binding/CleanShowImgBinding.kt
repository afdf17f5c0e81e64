/*
 * Binds an activity layout to LiveData on the model: an empty-state panel, a toolbar include, a
 * title text and a list. Only the parts whose dirty bits are set are re-run. mapBindings fills a
 * nine-slot array from the view tree; the constructor passes slots to the superclass and keeps the
 * toolbar and container itself. LiveData changes reach onFieldChange, which sets bits in
 * mDirtyFlags. executeBindings later clears those bits under the lock, reads mShowEmpty and
 * mCanDelete, updates visibility and the title background, then runs both include bindings.
 */
package app.ui.binding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.weldenex.myfilemanage.R
import com.weldenex.myfilemanage.view.MyExpandableListView
import ObfuscatedSupportPackage.StringLookup
import androidx.databinding.ViewDataBinding.IncludedLayouts

/**
 * The private constructor takes the array produced by mapBindings; slot indices must match the ids
 * and includes registered in the companion object, or the casts fail.
 */
class CleanShowImgBinding private constructor(
    bindingView: View,
    bindings: Array<Any?>,
) : ActCleanShowImgBinding(
    null,
    bindingView,
    bindings[6] as FrameLayout,
    bindings[2] as FrameLayout,
    bindings[3] as TextView,
    bindings[5] as NotifyBuilder,
    bindings[8] as MyExpandableListView,
) {
    // Bits of the bindings that still have to be evaluated
    var mDirtyFlags = -1L
    /**
     * Slot 4, the include_my_toolbar binding; later methods dereference it with !!, so the include
     * must exist in the layout.
     */
    val includeToolbar: ToolbarBinding?
    val containerLayout: FrameLayout

    /**
     * Nine matches the highest slot index, 8, used in sViewsWithIds plus one.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(view, 9, sIncludes, sViewsWithIds))

    init {
        this.emptyLayout!!.setTag(null)
        this.titleText!!.setTag(null)
        panel?.mContainingBinding = this
        // Both includes get this as their containing binding, so a rebind they request goes
        // through this binding.
        this.includeToolbar = bindings[4] as ToolbarBinding?
        if (this.includeToolbar != null) this.includeToolbar.mContainingBinding = this
        (bindings[0] as RelativeLayout).setTag(null)
        this.containerLayout = bindings[1] as FrameLayout
        this.containerLayout.setTag(null)
        // Tagging the root lets the data binding library find this binding from the view later.
        bindingView.setTag(R.id.dataBinding, this)
        // Sets bit 0x10, which every mask in executeBindings includes, so the first pass evaluates
        // both LiveData values.
        invalidateAll()
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        // Flags are copied and zeroed under the lock, so a change arriving during the pass stays
        // set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            this@CleanShowImgBinding.mDirtyFlags = 0
        }
        val mViewModelSelectCount = model
        val viewViewGONEViewVISIBLE: Int
        val viewViewVISIBLEViewGONE: Int
        var titleBackground: Drawable? = null
        // 0x1d joins the two masks below. 0x19 (bits 0x1, 0x8, 0x10) guards the empty-state
        // values, and 0x1c (0x4, 0x8, 0x10) guards the background. After invalidateAll the flags
        // are 0x10, so both branches run. If only mShowEmpty changed, the flags are 0x1; since 0x1
        // and 0x1c is 0, the background is left alone.
        if ((dirtyFlags and 0x1dL) != 0L) {
            if ((dirtyFlags and 0x19L) != 0L) {
                // read viewModel.getMShowEmpty()
                val mViewModelMShowEmpty = mViewModelSelectCount?.mShowEmpty
                // Id 0 ties this LiveData to localFieldId 0 in onFieldChange.
                updateLiveDataRegistration(0, mViewModelMShowEmpty)
                // read viewModel.getMShowEmpty().getValue()
                val showEmpty = ViewDataBinding.safeUnbox(mViewModelMShowEmpty?.value)
                if ((dirtyFlags and 0x19L) != 0L) {
                    dirtyFlags = if (showEmpty) {
                        dirtyFlags or 0x40L or 0x100L
                    } else {
                        dirtyFlags or 0x20L or 0x80L
                    }
                }
                // The two values are always opposite: emptyLayout gets the first and the include's
                // emptyView the second, so exactly one is visible.
                viewViewGONEViewVISIBLE = if (showEmpty) View.GONE else View.VISIBLE
                viewViewVISIBLEViewGONE = if (showEmpty) View.VISIBLE else View.GONE
            } else {
                // These values are never applied, because the 0x19 check below fails on this path
                // too.
                viewViewGONEViewVISIBLE = 0
                viewViewVISIBLEViewGONE = 0
            }
            if ((dirtyFlags and 0x1cL) != 0L) {
                // read viewModel.getMCanDelete()
                val mViewModelMCanDelete = mViewModelSelectCount?.mCanDelete
                // Id 2 matches the localFieldId routed to onChangeModelCanDelete.
                updateLiveDataRegistration(2, mViewModelMCanDelete)
                // read viewModel.getMCanDelete().getValue()
                val canDelete = ViewDataBinding.safeUnbox(mViewModelMCanDelete?.value)
                if ((dirtyFlags and 0x1cL) != 0L) {
                    dirtyFlags = if (canDelete) {
                        dirtyFlags or 0x400L
                    } else {
                        dirtyFlags or 0x200L
                    }
                }
                // True selects bg_clean_result_btn; false, including a null value, selects
                // bg_color_b9bbc2_btn, resolved with the title's context.
                val viewDrawableTitleAndroidDrawableBgColorB9bbc2BtnTitleAndroidDrawableBgCleanResultBtn =
                    if (canDelete) R.drawable.bg_clean_result_btn else R.drawable.bg_color_b9bbc2_btn
                titleBackground = androidx.core.content.ContextCompat.getDrawable(
                    titleText!!.context,
                    viewDrawableTitleAndroidDrawableBgColorB9bbc2BtnTitleAndroidDrawableBgCleanResultBtn
                )
            }
        } else {
            viewViewGONEViewVISIBLE = 0
            viewViewVISIBLEViewGONE = 0
        }
        // batch finished
        if ((dirtyFlags and 0x19L) != 0L) {
            emptyLayout!!.setVisibility(viewViewGONEViewVISIBLE)

            (panel as IncludeEmptyBinding).emptyView.setVisibility(viewViewVISIBLEViewGONE)
        }
        if ((dirtyFlags and 0x1cL) != 0L) {
            titleText!!.setBackground(titleBackground)
        }
        // batch finished
        includeToolbar!!.executePendingBindings()

        panel!!.executePendingBindings()
    }

    /**
     * True when this binding or either include still has work; the lock covers only this binding's
     * own flags.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (includeToolbar!!.hasPendingBindings()) {
            return true
        }
        if (panel!!.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Assigning 0x10 instead of OR-ing drops earlier bits, but 0x10 falls in every mask, so
     * everything is re-read anyway.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L
        }
        includeToolbar!!.invalidateAll()
        panel!!.invalidateAll()
        requestRebind()
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        includeToolbar!!.setLifecycleOwner(lifecycleOwner)

        panel!!.setLifecycleOwner(lifecycleOwner)
    }

    // A fieldId of 0 means the whole observed object changed
    override fun onFieldChange(localFieldId: Int, fieldId: Int, obj: Any?): Boolean {
        // localFieldId is the id given to updateLiveDataRegistration: 0 for mShowEmpty, 2 for
        // mCanDelete; unknown ids return false.
        when (localFieldId) {
            0 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                    }
                    return true
                }
                return false
            }
            1 -> {
                return onChangeViewModel(fieldId)
            }
            2 -> {
                return onChangeModelCanDelete(fieldId)
            }
        }
        return false
    }

    /**
     * A change is recorded as bit 0x2 only when fieldId is 0; any other fieldId returns false.
     */
    fun onChangeViewModel(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x4 falls in mask 0x1c only, so the next pass re-evaluates just the title background.
     */
    fun onChangeModelCanDelete(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    companion object {
        @JvmField
        val sIncludes: IncludedLayouts
        @JvmField
        val sViewsWithIds: SparseIntArray

        /**
         * The toolbar layout fills slot 4 inside root slot 0, and the empty layout fills slot 5
         * inside container slot 1.
         */
        init {
            sIncludes = IncludedLayouts(9)
            sIncludes.setIncludes(0, intArrayOf(4), intArrayOf(R.layout.include_my_toolbar), arrayOf(StringLookup.lookup("", "")))
            sIncludes.setIncludes(1, intArrayOf(5), intArrayOf(R.layout.include_empty), arrayOf(StringLookup.lookup("", "")))
            // These ids map views that have no binding expression to slots 6 to 8.
            sViewsWithIds = SparseIntArray().apply {
                put(R.id.mBannerContainer, 6)
                put(R.id.mTryImgClean, 7)
                put(R.id.mList, 8)
            }
        }
    }
}
