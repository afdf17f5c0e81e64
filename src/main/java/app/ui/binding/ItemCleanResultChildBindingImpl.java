/*
 * Binds one FileItemInfo to a list row: its file name, size string and check state go to two
 * TextViews and a CheckBox. setFileItem stores the item and sets bit 0x1, invalidateAll sets 0x2,
 * and executeBindings rewrites all three views when either bit is set. Each change requests a
 * rebind, and the work happens on the next pass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldenex.myfilemanage.R;
import com.weldenex.myfilemanage.mediaFile.FileItemInfo;

import adapters.TextViewAdapter;
import databinding.ItemCleanResultChildBinding;

/** item_clean_result_child: a file's name, size and check state. */
public final class ItemCleanResultChildBindingImpl extends ItemCleanResultChildBinding {
    // dirty flags: 0x1 fileItem, 0x2 rebind all
    private long mDirtyFlags = -1L;

    public ItemCleanResultChildBindingImpl(View root) {
        this(root, mapBindings(root, 4, null, null));
    }

    private ItemCleanResultChildBindingImpl(View root, Object[] bindings) {
        // Slot 0 is the row's LinearLayout root. Slots 1 to 3 are passed to the super constructor
        // in name, size, check order.
        super(null, root, (TextView) bindings[1], (TextView) bindings[2], (CheckBox) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null);
        fileName.setTag(null);
        fileSize.setTag(null);
        fileCheck.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setFileItem(FileItemInfo fileItem) {
        // Each call marks the row dirty, even for the same item, but TextViewAdapter leaves a text
        // alone when it already matches.
        mFileItem = fileItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
    protected boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FileItemInfo fileItem = mFileItem;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null item gives both texts a null value and leaves the box unchecked.
            TextViewAdapter.setText(fileName, fileItem != null ? fileItem.getMFileName() : null);
            TextViewAdapter.setText(fileSize, fileItem != null ? fileItem.getMFileSizeStr() : null);
            boolean check = fileItem != null && fileItem.isCheck();
            // The state is compared first, so an unchanged check state makes no setChecked call.
            if (fileCheck.isChecked() != check) fileCheck.setChecked(check);
        }
    }
}
