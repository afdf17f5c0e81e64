/*
 * Concrete binding for a layout with a relative-layout root, a text view and a frame container.
 * The constructor maps the views by id once, registers itself on the root and asks for one rebind.
 * No variables are bound, so a rebind only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.weldenex.myfilemanage.R;

public final class ItemTextBinding extends Logger {

    /**
     * Returns false because nothing observable is bound, so no field change can trigger a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {

        return false;
    }

    public static final SparseIntArray viewIndexMap = new SparseIntArray();


    static {
        viewIndexMap.put(R.id.mText, 1);
        viewIndexMap.put(R.id.mContainer, 2);
    }


    /**
     * Starts at -1 so bindings read as pending until the constructor's invalidateAll sets it to 1
     * and executeBindings clears it to 0.
     */
    public long dirtyFlags = -1;


    public ItemTextBinding(View view) {
        this(view, ViewDataBinding.mapBindings(view, 3, null, viewIndexMap));
    }

    // Views of the layout, looked up once and indexed as in viewIndexMap
    private ItemTextBinding(View view, Object[] bindings) {
        super(null, view, (FrameLayout) bindings[2]);

        // The text view is only type-checked here
        TextView text = (TextView) bindings[1];
        ((RelativeLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    /**
     * 绑定的所有值需求资源变更标记
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
