/*
 * Binds a dialog layout that has no bound variables. The constructor passes three views found by
 * id to the PermissionBinding base. The binding methods only set and clear a single dirty bit, so
 * executeBindings writes nothing to the views and only marks the pending rebind as done.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.weldenex.myfilemanage.R;

public final class NotifyDialogBinding extends PermissionBinding {

    /**
     * Ids fill slots 1 to 3 of the bindings array; slot 0, the RelativeLayout root, comes from its
     * binding tag.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.mNotifyRoot, 1);
        sViewsWithIds.put(R.id.mSure, 2);
        sViewsWithIds.put(R.id.mClose, 3);
    }

    public NotifyDialogBinding(final View root) {
        // Views are looked up once from the layout's binding tags
        this(root, mapBindings(root, 4, null, NotifyDialogBinding.sViewsWithIds));
    }

    private NotifyDialogBinding(final View root, final Object[] bindings) {
        // The base takes the views in a different order from their slots: slot 3 first, then 1,
        // then 2.
        super(null, root, (AppCompatImageView)bindings[3], (LinearLayout)bindings[1], (AppCompatButton)bindings[2]);
        this.dirtyFlags = -1L;
        ((RelativeLayout)bindings[0]).setTag((Object)null);
        // Stores this object on the root so DataBindingUtil.getBinding can return it later.
        root.setTag(R.id.dataBinding, (Object)this);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because there are no variables to track separately.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final int n2, final Object o) {
        return false;
    }
}
