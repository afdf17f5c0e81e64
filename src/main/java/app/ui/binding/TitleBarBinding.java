/*
 * Binds the title bar layout: the constructor gathers the toolbar, a frame, back icon, left and
 * right texts, right image and right row once through viewIdIndexMap. Only the Toolbar and
 * FrameLayout are passed to ToolbarBinding. With no variables bound, invalidateAll() sets the
 * dirty flag and requests a rebind, executeBindings() clears it, and hasPendingBindings() reports
 * whether it is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import com.weldenex.myfilemanage.R;

public final class TitleBarBinding extends ToolbarBinding {
    /**
     * Ids 1 to 6 name slots in the mapBindings result; slot 0 is the root Toolbar and needs no
     * entry.
     */
    public static final SparseIntArray viewIdIndexMap = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        viewIdIndexMap.put(R.id.tb_toolbar_f, 1);
        viewIdIndexMap.put(R.id.backIcon, 2);
        viewIdIndexMap.put(R.id.mLeftText, 3);
        viewIdIndexMap.put(R.id.right_Linear, 4);
        viewIdIndexMap.put(R.id.mRightImg, 5);
        viewIdIndexMap.put(R.id.mRightText, 6);
    }

    public TitleBarBinding(View root) {
        // Size 7 holds slot 0 plus the six mapped ids.
        this(root, mapBindings(root, 7, null, viewIdIndexMap));
    }

    // Receives the views of the layout, found once and indexed as in viewIdIndexMap.
    private TitleBarBinding(View root, Object[] bindings) {
        // Slot 0 is the Toolbar root and slot 1 is the frame mapped from tb_toolbar_f.
        super(null, root, (Toolbar) bindings[0], (FrameLayout) bindings[1]);
        AppCompatImageView backIcon = (AppCompatImageView) bindings[2];
        TextView mLeftText = (TextView) bindings[3];
        AppCompatImageView mRightImg = (AppCompatImageView) bindings[5];
        TextView mRightText = (TextView) bindings[6];
        Toolbar titleBar = (Toolbar) bindings[0];
        LinearLayout rightLinear = (LinearLayout) bindings[4];
        // Clears the root's tag after mapBindings has used it to find the views.
        this.toolbar.setTag(null);
        // Stores this binding on the root under R.id.dataBinding so it can be found from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only resets the flag; no values are written to any view.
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
        // No observable fields exist, so nothing outside invalidateAll() marks this dirty.
        return false;
    }
}
