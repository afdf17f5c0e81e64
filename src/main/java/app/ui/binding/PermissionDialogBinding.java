/*
 * Binds a permission dialog layout that has no bound variables. The constructor hands five
 * id-mapped views to the AdItemBinding base. Its dirty flag only records that a rebind is pending,
 * and executeBindings simply clears that flag without touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.weldenex.myfilemanage.R;

public final class PermissionDialogBinding extends AdItemBinding {

    /**
     * Ids map to slots 1 to 5; slot 0 is the tagged RelativeLayout root and is not passed to the
     * base.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.mContentLinear, 1);
        sViewsWithIds.put(R.id.mExampleImg, 2);
        sViewsWithIds.put(R.id.mGrant, 3);
        sViewsWithIds.put(R.id.mTry, 4);
        sViewsWithIds.put(R.id.mClose, 5);
    }

    public PermissionDialogBinding(final View root) {
        // Views are looked up once from the layout's binding tags
        this(root, mapBindings(root, 6, null, PermissionDialogBinding.sViewsWithIds));
    }

    private PermissionDialogBinding(final View root, final Object[] bindings) {
        // The base takes slot 5 first, then slots 1 to 4 in order, so a reordered layout must keep
        // these casts matching.
        super(null, root, (AppCompatImageView)bindings[5], (LinearLayout)bindings[1], (AppCompatImageView)bindings[2], (AppCompatButton)bindings[3], (AppCompatButton)bindings[4]);
        this.mDirtyFlags = -1L;
        ((RelativeLayout)bindings[0]).setTag((Object)null);
        // Stores this object on the root so DataBindingUtil.getBinding can return it later.
        root.setTag(R.id.dataBinding, (Object)this);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With no variables, clearing mDirtyFlags is the whole rebind; hasPendingBindings
            // returns false afterwards until invalidateAll runs again.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final int n2, final Object o) {
        // No observable is registered, so a field change never triggers a rebind.
        return false;
    }
}
