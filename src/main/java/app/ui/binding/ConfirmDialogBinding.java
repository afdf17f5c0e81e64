/*
 * Binds the confirm dialog layout: the constructor finds the title, message, cancel and sure views
 * once through titleIdIndexMap and hands them to DialogButtonsBinding. No variables are bound, so
 * the dirty flag is only set by invalidateAll() and cleared by executeBindings().
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.weldenex.myfilemanage.R;

public final class ConfirmDialogBinding extends DialogButtonsBinding {
    /**
     * Maps view ids to slots in the array that mapBindings returns; slot 0 is not listed and is
     * cast to the root LinearLayout.
     */
    public static final SparseIntArray titleIdIndexMap = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        titleIdIndexMap.put(R.id.title, 1);
        titleIdIndexMap.put(R.id.mMsg, 2);
        titleIdIndexMap.put(R.id.mCancel, 3);
        titleIdIndexMap.put(R.id.mSure, 4);
    }

    public ConfirmDialogBinding(View root) {
        // Size 5 covers slot 0 plus the four mapped ids.
        this(root, mapBindings(root, 5, null, titleIdIndexMap));
    }

    // Receives the views of the layout, found once and indexed as in titleIdIndexMap.
    private ConfirmDialogBinding(View root, Object[] bindings) {
        // The order follows the parent's parameters, not the slot numbers: cancel is slot 3,
        // message is slot 2, sure is slot 4 and title is slot 1.
        super(null, root, (AppCompatButton) bindings[3], (TextView) bindings[2], (AppCompatButton) bindings[4], (TextView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings() stays true until
        // executeBindings() runs.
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
        // No observable fields are tracked, so a change never triggers a rebind.
        return false;
    }
}
