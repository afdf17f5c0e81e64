package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import com.weldenex.myfilemanage.R;

/**
 * Extends ObjectBaseBinding, which takes the root first, unlike the super(null, root) form used
 * elsewhere.
 */
public final class FrameBinding extends ObjectBaseBinding  {
    public final FrameLayout frameLayout; // Root layout of this binding
    public FrameBinding(View root) {
        // Argument order is (root, null) for this base class.
        super(root, null);

        // Retrieve all views within this layout needing data-binding (only the root FrameLayout here)
        Object[] bindings = mapBindings(root, 1, null, null);

        // Set the frameLayout as the root of the binding
        this.frameLayout = (FrameLayout) bindings[0];

        // Remove any tag assigned to frameLayout to prevent conflicts in binding
        this.frameLayout.setTag(null);

        // Store this binding in the root view's tag for easy access by the Data Binding library
        root.setTag(R.id.dataBinding, this);

        // Mark the binding as changed to start the initial binding pass
        invalidateAll();
    }


    // Bitmask for tracking data changes
    public long dirtyFlags = 0xffffffffffffffffL;

    // Clears the pending changes
    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Reset changes to avoid inconsistent binding state
            this.dirtyFlags = 0x0L;
        }
        // No rebinding is needed here since there are no bindings in the layout.
    }

    // Marks the data as changed and triggers re-binding
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier bits are replaced. Only bit 0x1 is ever used
            // here.
            this.dirtyFlags = 0x1L;  // Flag indicating changes
        }
        requestRebind(); // Initiate any pending bindings
    }

    // Checks if there are unprocessed binding changes
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock as the writers, so changes made on other threads are
            // visible.
            return this.dirtyFlags != 0; // Return true if there are unprocessed changes
        }
    }

    // This layout has no observable fields, so no change is ever handled
    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object obj) {
        // The constructor's initial pass is the only one that ever happens.
        return false;
    }


}
