/*
 * Binds one file item to a frame holding a thumbnail and a checkbox. executeBindings reads the
 * item's check state and path and pushes them to the two views. Nothing is observed, so the views
 * change only when a flag bit is set and a bind pass runs.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.weldenex.myfilemanage.R;
import com.weldenex.myfilemanage.extend.ImgExtendKt;
import com.weldenex.myfilemanage.mediaFile.FileItemInfo;

public final class FileItemBinding extends ItemCleanShowImgChildInnerBinding  {

    // views
    public final FrameLayout itemRoot;
    public final AppCompatImageView thumbnail;
    public final CheckBox checkBox;

    public FileItemBinding(View root) {
        // Three slots: the frame root at 0, the thumbnail at 1 and the checkbox at 2, with no
        // includes or id-only views.
        this(root, ViewDataBinding.mapBindings(root, 3, null, null));
    }

    private FileItemBinding(View root, Object[] bindings) {
        super(root, null);

        this.itemRoot = (android.widget.FrameLayout) bindings[0];
        this.itemRoot.setTag(null);

        this.checkBox = (android.widget.CheckBox) bindings[2];
        this.checkBox.setTag(null);

        this.thumbnail = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.thumbnail.setTag(null);

        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }



    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the rebind-all bit; the 0x3 mask in executeBindings includes it along
                // with 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // No LiveData or observable is registered, so a field change never marks this binding
        // dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean fileItemIsCheck = false;
        java.lang.String fileItemMFilePath = null;
        FileItemInfo fileItem = this.fileItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the path stays null and the checked state stays false, so the
                // checkbox is cleared.
                if (fileItem != null) {
                        // read fileItem.isCheck
                        fileItemIsCheck = fileItem.isCheck();
                        // read fileItem.mFilePath
                        fileItemMFilePath = fileItem.getMFilePath();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The path is passed with five null options, and this call runs on every pass where
            // bit 0x1 or 0x2 is set, even if the path is unchanged.
            ImgExtendKt.showImage(this.thumbnail, fileItemMFilePath, null, null, null, null, null);
            // only update the checkbox when its state differs
            if (this.checkBox.isChecked() != fileItemIsCheck) {
                this.checkBox.setChecked(fileItemIsCheck);
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
