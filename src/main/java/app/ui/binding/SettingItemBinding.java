/*
 * Binds a settings layout. The public constructor scans the root once with mapBindings, and the
 * private one unpacks that array into the SettingBinding constructor and clears the tags on the
 * three tappable rows and the root RelativeLayout. executeBindings then attaches one
 * SettingClickHandler, pointed at the current FragSetting, to the feedback, language and share
 * rows, or clears their listeners when no fragment is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldenex.myfilemanage.R;
import com.weldenex.myfilemanage.main.fragSetting.FragSetting;

public final class SettingItemBinding extends SettingBinding {

    /**
     * Only slots 4–6 have ID entries; slots 0–3 are not looked up by ID here.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.bg_set, 4);
        viewIdMap.put(R.id.describe, 5);
        viewIdMap.put(R.id.mCleanVersion, 6);
    }

    public SettingItemBinding(View root) {
        this(root, mapBindings(root, 7, null, viewIdMap));
    }

    /**
     * A separate constructor is needed because the array must exist before super() runs, and Java
     * allows no statement before super().
     */
    private SettingItemBinding(View root, Object[] bindings) {
        super(null, root,
                (View) bindings[4],
                (TextView) bindings[5],
                (LinearLayout) bindings[3],
                (LinearLayout) bindings[2],
                (LinearLayout) bindings[1],
                (TextView) bindings[6]);
        this.feedbackLayout.setTag(null);
        this.languageLayout.setTag(null);
        this.shareLayout.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    public long dirtyFlags = 0xffffffffffffffffL;
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means an invalidateAll that arrives during this
            // pass sets fresh bits and gets its own pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0x0L;
        }
        FragSetting fragSetting = this.fragSetting;
        SettingClickHandler clickHandler;
        // Mask 0x3 tests bits 0 and 1. After invalidateAll the flags are 0x2, and 0x2 & 0x3 = 0x2,
        // so the handler is built or reused when a fragment is set.
        if ((dirtyFlags & 0x3L) != 0 && fragSetting != null) {
            // reuse one click handler and point it at the current fragment
            clickHandler = this.clickHandler;
            if (clickHandler == null) {
                clickHandler = new SettingClickHandler();
                this.clickHandler = clickHandler;
            }
            clickHandler.fragSetting = fragSetting;
        } else {
            clickHandler = null;
        }
        // This runs whenever either bit is set, so with a null fragment all three rows get a null
        // listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.feedbackLayout.setOnClickListener(clickHandler);
            this.languageLayout.setOnClickListener(clickHandler);
            this.shareLayout.setOnClickListener(clickHandler);
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object obj) {
        return false;
    }
    public SettingClickHandler clickHandler;

}
