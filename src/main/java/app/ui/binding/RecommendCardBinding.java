/*
 * Concrete binding for a card with an image, a description text, a button and a close container
 * under a relative-layout root. The constructor resolves these by id, passes them to the parent
 * constructor, tags the root with itself and schedules a rebind. With no bound variables, a rebind
 * just clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.weldenex.myfilemanage.R;

public final class RecommendCardBinding extends ContentBinding {

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {

        return false;
    }

    public static final SparseIntArray viewIndexMap = new SparseIntArray();


    static {
        viewIndexMap.put(R.id.mRecommendImg, 1);
        viewIndexMap.put(R.id.mRecommendDescribe, 2);
        viewIndexMap.put(R.id.mRecommendBtn, 3);
        viewIndexMap.put(R.id.mClose, 4);
    }


    public long dirtyFlags = -1;


    public RecommendCardBinding(View view) {
        this(view, ViewDataBinding.mapBindings(view, 5, null, viewIndexMap));
    }

    // Views of the layout, looked up once and indexed as in viewIndexMap
    private RecommendCardBinding(View view, Object[] bindings) {
        // The root at index 0 is passed up as well, and the next line clears a tag through the
        // parent's contentLayout field rather than a local cast.
        super(null, view, (FrameLayout) bindings[4], (AppCompatButton) bindings[3], (TextView) bindings[2], (AppCompatImageView) bindings[1], (RelativeLayout) bindings[0]);

        this.contentLayout.setTag(null);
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

    /**
     * True whenever dirtyFlags is nonzero, including the initial -1, until executeBindings resets
     * it to 0.
     */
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
