/*
 * Binds the scan screen's layout to a CleanScanModel. The status text shows the scannerProcess
 * value followed by a text from StringDecoder, and the second status text shows scanDescribe. Two
 * LiveData sources are observed under local ids 0 and 1, and their changes set dirty bits that
 * executeBindings reads and clears under the instance lock. Construction maps the view tree once,
 * links the included toolbar binding and calls invalidateAll, so the first pass binds both texts
 * and refreshes the toolbar.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.LifecycleOwner;

import adapters.TextViewAdapter;
import androidx.databinding.ViewDataBinding.IncludedLayouts;
import strings.StringDecoder;

import com.weldenex.myfilemanage.R;
import com.weldenex.myfilemanage.cleanScan.CleanScanModel;

public final class CleanScanBinding extends ScanLayoutBinding  {

    public static final IncludedLayouts setChannelLights;
    public static final SparseIntArray VIEW_IDS;

    static {
        // Seven view slots. Slot 3 holds the include_my_toolbar include, whose parent is the root
        // in slot 0.
        setChannelLights = new IncludedLayouts(7);
        final String[] infos = {StringDecoder.decode("", "")};
        setChannelLights.setIncludes(0, new int[]{3}, new int[]{R.layout.include_my_toolbar}, infos);
        VIEW_IDS = new SparseIntArray();
        // Views with ids but no expressions take slots 4 to 6: the frame, the loading view and the
        // image passed to the super constructor.
        VIEW_IDS.put(R.id.scanFrame, 4);
        VIEW_IDS.put(R.id.mScanLoading, 5);
        VIEW_IDS.put(R.id.mScanImg, 6);
    }

    public final ToolbarBinding includedToolbar;

    public final TextView statusText2;

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x8.
     */
    public long mDirtyFlags = -1L;

    public CleanScanBinding(View root) {
        // Maps the view tree into 7 slots and hands the array to the private constructor, which
        // reads each slot by index.
        this(root, mapBindings(root, 7, setChannelLights, VIEW_IDS));
    }

    // Maps the view tree only once and hands the result to the super constructor
    private CleanScanBinding(View root, Object[] bindings) {
        // Super arguments are slot 6, slot 5, slot 1 and slot 4, in that order. Clearing each
        // view's tag removes the layout's binding marker once mapBindings has read it.
        super(null, root, (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[5], (TextView) bindings[1], (FrameLayout) bindings[4]);
        this.statusText.setTag(null);
        this.includedToolbar = (ToolbarBinding) bindings[3];
        // Linking the include back to this binding lets the toolbar's rebind requests go through
        // this one.
        if (this.includedToolbar != null) {
            this.includedToolbar.mContainingBinding = this;
        }
        ((RelativeLayout) bindings[0]).setTag(null);
        this.statusText2 = (TextView) bindings[2];
        this.statusText2.setTag(null);

        // Storing this binding on the root under R.id.dataBinding lets the view be mapped back to
        // it.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        java.lang.Integer scannerProcessValue = null;
        java.lang.String scanProcessSum = null;
        java.lang.String cScannerProcess = null;
        CleanScanModel scanModel = this.scanModel;
        androidx.lifecycle.LiveData<?> scannerProcess = null;
        androidx.lifecycle.LiveData<?> scanDescribe = null;



        // 15 covers all four bits. 13 (0x8|0x4|0x1) refreshes scanDescribe and 14 (0x8|0x4|0x2)
        // refreshes scannerProcess, so a change to scanDescribe alone (0x1) leaves the first
        // status text untouched.
        if ((dirtyFlags & 15L) != 0) {

            if ((dirtyFlags & 13L) != 0) {

                if (scanModel != null) {
                    // read scanModel.scanDescribe
                    scanDescribe = scanModel.getScanDescribe();
                }
                // Also called with null, which drops the observer on slot 0. A non-null LiveData
                // is observed instead.
                updateLiveDataRegistration(0, scanDescribe);


                if (scanDescribe != null) {
                    // read scanModel.scanDescribe.getValue()
                    scanProcessSum = (java.lang.String) scanDescribe.getValue();
                }
            }
            if ((dirtyFlags & 14L) != 0) {

                if (scanModel != null) {
                    // read scanModel.scannerProcess
                    scannerProcess = scanModel.getScannerProcess();
                }
                updateLiveDataRegistration(1, scannerProcess);


                if (scannerProcess != null) {
                    // read scanModel.scannerProcess.getValue()
                    scannerProcessValue = (java.lang.Integer) scannerProcess.getValue();
                }


                // A null value is concatenated as the four letters null, so the text reads null
                // followed by the decoded text until a number arrives.
                cScannerProcess = scannerProcessValue + StringDecoder.decode("",
                        "");
            }
        }
        if ((dirtyFlags & 14L) != 0) {

            TextViewAdapter.setText(this.statusText, cScannerProcess);
        }
        if ((dirtyFlags & 13L) != 0) {

            TextViewAdapter.setText(this.statusText2, scanProcessSum);
        }
        // Runs on every pass, so the toolbar's pending changes are applied along with this
        // binding's.
        includedToolbar.executePendingBindings();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets the toolbar's LiveData follow the same lifecycle.
        includedToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x8 lies in both masks 13 and 14, so the next pass rebinds both texts. The include
            // is invalidated too.
            mDirtyFlags = 0x8L;
        }
        includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending for this binding as well.
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Local id 0 is scanDescribe and 1 is scannerProcess, matching the ids passed to
        // updateLiveDataRegistration. Only field id 0, the whole value, marks a change.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {

                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeScanProcess(fieldId);
        }
        return false;
    }

    /**
     * Sets bit 0x2, which only the first status text's mask 14 reads.
     */
    public final boolean onChangeScanProcess(int fieldId) {
        if (fieldId == 0) {

            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
}
