/*
 * Binding for a layout with no expressions. It clears the root's binding tag and registers itself
 * on the root, and its dirty flag is only set and cleared, never used to update a view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.weldenex.myfilemanage.R;

/** include_empty: the empty-state panel, shown by the screen that includes it. Nothing to bind. */
public final class IncludeEmptyBinding extends NotifyBuilder {
    public final LinearLayout emptyView;
    private long mDirtyFlags = -1L;

    public IncludeEmptyBinding(View root) {
        super(root, null);
        // Slot 0 of the single-slot map is the root itself, so the layout root must be a
        // LinearLayout or this cast throws.
        emptyView = (LinearLayout) mapBindings(root, 1, null, null)[0];
        emptyView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag, so hasPendingBindings turns false after one pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
