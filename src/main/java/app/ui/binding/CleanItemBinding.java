/*
 * Binds one group row of a scan-result list: the constructor maps the inflated layout's views into
 * fields, and executeBindings copies the group name, size text and checked state from groupInfo
 * into them. The dirtyFlags bit set carries pending work. invalidateAll marks it and requests a
 * rebind, and executeBindings reads and clears it under the object's lock. No observable is
 * registered, so a change inside groupInfo shows only after another rebind is requested.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.ui.binding.TextBindingAdapter;
import databinding.ItemCleanResultParentBinding;

import com.weldenex.myfilemanage.R;
import com.weldenex.myfilemanage.cleanScanResult.CleanScanResultInfo;

public final class CleanItemBinding extends ItemCleanResultParentBinding {

    /**
     * Maps layout ids to slots 4 to 6 of the bindings array; slots 0 to 3 are not in this map and
     * come from the views' binding tags.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    public final CheckBox groupCheck;

    public final TextView groupNameText;

    public final TextView groupSizeText;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.mParentRoot, 4);
        sViewsWithIds.put(R.id.mGroupImg, 5);
        sViewsWithIds.put(R.id.mParentCheck, 6);
    }

    public CleanItemBinding(final View root) {
        // Views are looked up once from the layout's binding tags
        this(root, mapBindings(root, 7, null, CleanItemBinding.sViewsWithIds));
    }

    private CleanItemBinding(final View root, final Object[] bindings) {
        super(null, root, (AppCompatImageView)bindings[5], (FrameLayout)bindings[6], (LinearLayout)bindings[4]);
        // Replaced at once by invalidateAll, which leaves only bit 1 (value 2) set.
        this.dirtyFlags = -1L;
        ((LinearLayout)bindings[0]).setTag((Object)null);
        (this.groupNameText = (TextView)bindings[1]).setTag((Object)null);
        (this.groupSizeText = (TextView)bindings[2]).setTag((Object)null);
        (this.groupCheck = (CheckBox)bindings[3]).setTag((Object)null);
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
        long flags = 0L;
        String groupFileSize;
        boolean check;
        String groupName;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final CleanScanResultInfo resultInfo = this.groupInfo;
        // Mask 0x3 tests bits 0 and 1; after invalidateAll the flags are 2, and 2 & 3 = 2, so a
        // full rebind always reads the data. A null groupInfo takes the else branch, which clears
        // both texts and unchecks the box.
        if ((flags & 0x3L) != 0x0L && resultInfo != null) {
            groupFileSize = resultInfo.getGroupFileSize();
            check = resultInfo.isCheck();
            groupName = resultInfo.getGroupName();
        }
        else {
            groupFileSize = null;
            check = false;
            groupName = null;
        }
        if ((flags & 0x3L) != 0x0L) {
            TextBindingAdapter.setText(this.groupNameText, groupName);
            TextBindingAdapter.setText(this.groupSizeText, groupFileSize);
            final CompoundButton checkBox = this.groupCheck;
            // The checkbox is written only when its current state differs from the group's.
            if (checkBox.isChecked() != check) {
                checkBox.setChecked(check);
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final int n2, final Object o) {
        // No observable is registered, so a field change never marks this binding dirty.
        return false;
    }
}
