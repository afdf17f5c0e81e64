/*
 * Concrete binding for a layout with one RecyclerView. The constructor finds that view in the
 * root, tags the root with this binding and marks it dirty. executeBindings only clears the dirty
 * flag, because nothing is bound to the list here.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.weldenex.myfilemanage.R;

public final class ListItemBinding extends RecyclerBinding  {


    /**
     * Starts at -1, with every bit set, and invalidateAll in the constructor then narrows it to
     * bit 1.
     */
    public long mDirtyFlags = -1L;

    public ListItemBinding( View root) {
        super(null, root, (RecyclerView) mapBindings(root, 1, null, null)[0]);
        this.recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
