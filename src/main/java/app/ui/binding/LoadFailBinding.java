/*
 * Binds the load-failure layout: the constructor looks up the try button, close icon and content
 * views once through viewIdIndexMap and passes the needed ones to ScanHeaderBinding. It tracks no
 * variables or observable fields, so a rebind only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.weldenex.myfilemanage.R;

public final class LoadFailBinding extends ScanHeaderBinding {
    /**
     * Slot numbers for mapBindings; slot 0 is the root and is not listed.
     */
    public static final SparseIntArray viewIdIndexMap = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        viewIdIndexMap.put(R.id.mContentLinear, 1);
        viewIdIndexMap.put(R.id.mTry, 2);
        viewIdIndexMap.put(R.id.mClose, 3);
    }

    public LoadFailBinding(View root) {
        // Size 4 is slot 0 plus the three mapped ids.
        this(root, mapBindings(root, 4, null, viewIdIndexMap));
    }

    // Receives the views of the layout, found once and indexed as in viewIdIndexMap.
    private LoadFailBinding(View root, Object[] bindings) {
        // The close icon is slot 3, the root RelativeLayout is slot 0 and the try button is slot
        // 2, passed in the parent's parameter order.
        super(null, root, (AppCompatImageView) bindings[3], (RelativeLayout) bindings[0], (AppCompatButton) bindings[2]);
        LinearLayout contentLinear = (LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the flag to 1 and requests a rebind, so the binding reports pending work until
        // executeBindings() resets it.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Returning false means no field change ever marks this binding dirty.
        return false;
    }
}
