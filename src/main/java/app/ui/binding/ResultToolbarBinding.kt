/*
 * Binds a scan-result layout to a CleanScanResultModel: it maps a nine-slot view array, including
 * an included toolbar binding, and keeps four LiveData fields of the model in step with those
 * views. Changes reported through onFieldChange set bits in mDirtyFlags under a lock.
 * executeBindings then takes and clears those bits, re-reads only the affected LiveData values,
 * and writes the texts and the button background. Invalidation, the lifecycle owner and
 * pending-binding checks are forwarded to the toolbar binding, and its own bindings run at the end
 * of every pass.
 */
package app.ui.binding

import app.ui.binding.TextBindingAdapter
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.weldenex.myfilemanage.R
import com.weldenex.myfilemanage.cleanScanResult.CleanScanResultModel
import com.weldenex.myfilemanage.view.MyExpandableListView
import androidx.databinding.ViewDataBinding.IncludedLayouts
import strings.StringLookup

/**
 * Passes the background view, banner container, action button, list view and title text from the
 * mapped array to ScanResultBinding by their fixed indices 6, 7, 4, 8 and 1.
 */
class ResultToolbarBinding
    private constructor(
        root: View, bindings: Array<Any?>
    ) : ScanResultBinding(null, root,
        bindings[6] as View,
        bindings[7] as FrameLayout,
        bindings[4] as AppCompatButton,
        bindings[8] as MyExpandableListView,
        bindings[1] as TextView
    ) {
    // Bits of work awaiting rebind: 0x1 total size, 0x2 size unit, 0x4 selected size, 0x8
    // can-delete and 0x20 full invalidation. It starts as -1, with all bits on, until init calls
    // invalidateAll.
    @JvmField
    var mDirtyFlags: Long = -1

    @JvmField
    val mIncludedLayoutBinding: ToolbarBinding?

    @JvmField
    val mTotalSizeUnitView: TextView

    @JvmField
    val mSelectTotalSizeView: TextView

    // mapBindings walks the view tree into a nine-slot array, using sIncludes for the toolbar
    // include and sViewsWithIds for views found by id.
    constructor(view: View) : this(
        view,
        ViewDataBinding.mapBindings(view, 9, sIncludes, sViewsWithIds)
    )

    init {
        // Clearing these tags removes the layout markers by which mapBindings located the views.
        actionButton.setTag(null)
        titleText.setTag(null)
        (bindings[0] as RelativeLayout).setTag(null)
        mIncludedLayoutBinding = bindings[5] as ToolbarBinding?
        if (mIncludedLayoutBinding != null) {
            mIncludedLayoutBinding.mContainingBinding = this
        }
        mTotalSizeUnitView = bindings[2] as TextView
        mTotalSizeUnitView.setTag(null)
        mSelectTotalSizeView = bindings[3] as TextView
        mSelectTotalSizeView.setTag(null)
        // Storing this binding under R.id.dataBinding lets it be looked up later from the root
        // view.
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    // localFieldId is the slot passed to updateLiveDataRegistration: 0 total size, 1 size unit, 2
    // selected size, 3 can-delete. Only fieldId 0 counts as a change, and each accepted change
    // sets its dirty bit and returns true; any other slot returns false.
    override fun onFieldChange(localFieldId: Int, fieldId: Int, observable: Any?): Boolean {
        when (localFieldId) {
            0 -> {
                when (fieldId) {
                    0 -> {
                        synchronized(this) {
                            mDirtyFlags = mDirtyFlags or 0x1L
                        }
                        return true
                    }
                }
                return false
            }

            1 -> return onChangeModelTotalSizeUnit(
                fieldId
            )

            2 -> return onChangeModelSelectTotalSize(
                fieldId
            )

            3 -> return onChangeModelCanDelete(
                fieldId
            )
        }
        return false
    }

    // Reports pending work if any dirty bit is set or the toolbar binding has its own pending
    // work; the flag is read under the same lock its writers use.
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (mIncludedLayoutBinding!!.hasPendingBindings()) {
            return true
        }
        return false
    }

    public override fun invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs. 0x20 lies in every mask in executeBindings, so the
            // next pass re-reads all four fields and re-registers their observers.
            mDirtyFlags = 0x20L
        }
        mIncludedLayoutBinding!!.invalidateAll()
        requestRebind()
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        // Gives the toolbar binding the same owner, so both bindings follow one lifecycle.
        mIncludedLayoutBinding!!.lifecycleOwner = lifecycleOwner
    }

    // Sets bit 0x2 for a size-unit change. Like the two handlers below, it ignores any fieldId
    // other than 0 and returns false for it.
    fun onChangeModelTotalSizeUnit(
        fieldId: Int
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    fun onChangeModelSelectTotalSize(
        fieldId: Int
    ): Boolean {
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

    fun onChangeModelCanDelete(
        fieldId: Int
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }

    // Reads each LiveData only when its own bit or the invalidation bit is set, then writes the
    // views in a second phase. For example, a size-unit change leaves 0x2: 0x2 and 0x31 is 0, so
    // the total size is skipped, while 0x2 and 0x32 is nonzero, so only the unit is re-read and
    // mTotalSizeUnitView is updated.
    override fun executeBindings() {
        var modelTotalSizeGet: String? = null
        var totalSizeUnit: String? = null
        var modelSelectTotalSizeGet: String? = null
        var modelCanDeleteGetValue: Boolean? =
            false
        var modelCanDeleteGet: LiveData<*>? = null
        var androidDatabindingUtilJavaLangStringModelSelectTotalSizeGet: String? = null
        var selectTotalSizeText: String? = null
        var modelTotalSizeGet1: LiveData<*>? = null
        var modelTotalSizeUnitGet: LiveData<*>? = null
        var modelSelectTotalSizeGet1: LiveData<*>? = null
        var model: CleanScanResultModel? = this.model
        var totalSize: Any?

        var drawableFromAndroidxCoreContentContextCompatGetDrawableActionButtonGetContextModelCanDeleteGetValueBgCleanResultBtnBgColorB9bbc2Btn: Drawable? =
            null
        var isCanDelete: Boolean
        var dirtyFlags = mDirtyFlags
        synchronized(this) {
            // Taking the snapshot and resetting the flags under the lock means a change that
            // arrives during this pass sets fresh bits instead of being lost.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        if ((dirtyFlags and 0x3fL) != 0L) {
            if ((dirtyFlags and 0x31L) != 0L) {
                if (model != null) {
                    // read model.mTotalSize
                    modelTotalSizeGet1 = model.mTotalSize
                }
                // Registering under slot 0 makes later changes of this LiveData arrive in
                // onFieldChange with localFieldId 0.
                updateLiveDataRegistration(0, modelTotalSizeGet1)
                if (modelTotalSizeGet1 != null) {
                    // read model.mTotalSize.getValue()
                    totalSize = modelTotalSizeGet1.value

                    // read (model.mTotalSize.getValue())
                    modelTotalSizeGet = totalSize as String?
                }
            }
            if ((dirtyFlags and 0x32L) != 0L) {
                if (model != null) {
                    // read model.mTotalSizeUnit
                    modelTotalSizeUnitGet = model.mTotalSizeUnit
                }
                updateLiveDataRegistration(1, modelTotalSizeUnitGet)
                if (modelTotalSizeUnitGet != null) {
                    // read model.mTotalSizeUnit.getValue()
                    totalSize = modelTotalSizeUnitGet.value

                    // read (model.mTotalSizeUnit.getValue())
                    totalSizeUnit = totalSize as String?
                }
            }
            // The selected-size value feeds both the action button text and mSelectTotalSizeView.
            // If the LiveData is missing or holds null, string concatenation produces the text
            // null after the prefix.
            if ((dirtyFlags and 0x34L) != 0L) {
                if (model != null) {
                    // read model.mSelectTotalSize
                    modelSelectTotalSizeGet1 = model.mSelectTotalSize
                }
                updateLiveDataRegistration(2, modelSelectTotalSizeGet1)
                if (modelSelectTotalSizeGet1 != null) {
                    // read model.mSelectTotalSize.getValue()
                    totalSize = modelSelectTotalSizeGet1.value

                    // read (model.mSelectTotalSize.getValue())
                    modelSelectTotalSizeGet = totalSize as String?
                }

                // prefix each selected-size text with its own label
                androidDatabindingUtilJavaLangStringModelSelectTotalSizeGet =
                    StringLookup.decode("", "") + modelSelectTotalSizeGet
                selectTotalSizeText =
                    StringLookup.decode("", "") + modelSelectTotalSizeGet
            }
            // A missing model or LiveData, or a null value, makes safeUnbox yield false, so the
            // button gets the bg_color_b9bbc2_btn background.
            if ((dirtyFlags and 0x38L) != 0L) {
                if (model != null) {
                    // read model.mCanDelete
                    modelCanDeleteGet = model.mCanDelete
                }
                updateLiveDataRegistration(3, modelCanDeleteGet)
                if (modelCanDeleteGet != null) {
                    // read model.mCanDelete.getValue()
                    modelCanDeleteGetValue = modelCanDeleteGet.value as Boolean?
                }

                // read model.mCanDelete.getValue()
                isCanDelete = ViewDataBinding.safeUnbox(
                    modelCanDeleteGetValue
                )
                if ((dirtyFlags and 0x38L) != 0L) {
                    // Records the chosen drawable branch in the local flag copy: 0x80 when
                    // deletion is allowed, 0x40 otherwise.
                    if (isCanDelete) {
                        dirtyFlags = dirtyFlags or 0x80L
                    } else {
                        dirtyFlags = dirtyFlags or 0x40L
                    }
                }

                // button background depends on whether deletion is possible
                drawableFromAndroidxCoreContentContextCompatGetDrawableActionButtonGetContextModelCanDeleteGetValueBgCleanResultBtnBgColorB9bbc2Btn =
                    androidx.core.content.ContextCompat.getDrawable(
                        actionButton.getContext(),
                        (if (isCanDelete) R.drawable.bg_clean_result_btn else R.drawable.bg_color_b9bbc2_btn))
            }
        }
        // Views are written only for sections whose bits were in the snapshot, so untouched views
        // keep their current text and background.
        if ((dirtyFlags and 0x38L) != 0L) {
            actionButton.background =
                drawableFromAndroidxCoreContentContextCompatGetDrawableActionButtonGetContextModelCanDeleteGetValueBgCleanResultBtnBgColorB9bbc2Btn
        }
        if ((dirtyFlags and 0x34L) != 0L) {
            TextBindingAdapter.setText(actionButton, androidDatabindingUtilJavaLangStringModelSelectTotalSizeGet)
            TextBindingAdapter.setText(mSelectTotalSizeView, selectTotalSizeText)
        }
        if ((dirtyFlags and 0x31L) != 0L) {
            TextBindingAdapter.setText(titleText, modelTotalSizeGet)
        }
        if ((dirtyFlags and 0x32L) != 0L) {
            TextBindingAdapter.setText(mTotalSizeUnitView, totalSizeUnit)
        }
        // The toolbar binding's pending bindings run on every pass, after this layout's views are
        // set.
        mIncludedLayoutBinding!!.executePendingBindings()
    }

    companion object {
        @JvmField
        val sIncludes: IncludedLayouts?

        @JvmField
        val sViewsWithIds: SparseIntArray?

        init {
            // Layout index 0 holds one include: R.layout.include_my_toolbar, bound into slot 5 and
            // identified by the tag in res.
            sIncludes = IncludedLayouts(9)
            val res = arrayOf(StringLookup.decode("", ""))
            sIncludes.setIncludes(
                0, intArrayOf(5),
                intArrayOf(R.layout.include_my_toolbar),
                res
            )
            // Maps the ids of views without binding expressions to their fixed slots, matching the
            // indices cast in the constructor.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.bg, 6)
            sViewsWithIds.put(R.id.mBannerContainer, 7)
            sViewsWithIds.put(R.id.mResultListView, 8)
        }
    }
}
