/*
 * Concrete binding for an image item's parent row. It maps one TextView from the root, tags the
 * root with itself and invalidates. Each rebind copies the time of the inherited info object into
 * that text.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import adapters.TextViewAdapter;
import databinding.ItemCleanShowImgParentBinding;

import com.weldenex.myfilemanage.R;
import com.weldenex.myfilemanage.cleanShowImg.CleanShowImgInfo;

public final class ShowImgItemBinding extends ItemCleanShowImgParentBinding  {


    public long mDirtyFlags = -1L;
    public ShowImgItemBinding( View root) {
        super(null, root, (TextView) mapBindings(root, 1, null, null)[0]);
        this.timeText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so a change marked after the copy
        // sets fresh bits that survive for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        java.lang.String showImgInfoTime = null;
        CleanShowImgInfo showImgInfo = this.info;


        // Mask 3 covers bits 1 and 2. After invalidateAll the flags equal 2, and 2 & 3 = 2, so the
        // time is read. A null info leaves the time null, and null is passed to the adapter.
        if ((dirtyFlags & 3L) != 0) {

                if (showImgInfo != null) {
                    // read showImgInfo.Time
                    showImgInfoTime = showImgInfo.getTime();
                }
        }
        if ((dirtyFlags & 3L) != 0) {

            TextViewAdapter.setText(this.timeText, showImgInfoTime);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
