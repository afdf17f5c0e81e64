/*
 * Binds a native-ad layout by walking the root once with mapBindings into a seven-slot array, then
 * casting each slot to its widget type. Slot 0 has no ID entry and is read as the top-bar
 * RelativeLayout, while slots 1–6 come from viewIdMap. The layout has no bound data, so the
 * dirty-flag methods only track whether a rebind pass is still pending: invalidateAll sets a flag
 * and requests a rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.weldenex.myfilemanage.R;

public final class NativeAdBinding3 extends BaseViewBinding  {

    /**
     * Maps view IDs to slots 1–6 of the array from mapBindings. Slot 0 has no entry
     * here. Each slot must match the cast in the constructor.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.mNativeAdView, 1);
        viewIdMap.put(R.id.ad_media, 2);
        viewIdMap.put(R.id.ad_app_icon, 3);
        viewIdMap.put(R.id.ad_headline, 4);
        viewIdMap.put(R.id.ad_body, 5);
        viewIdMap.put(R.id.ad_call_to_action, 6);

    }

    public NativeAdBinding3(View root) {
        super(null, root);
        // 7 is the slot count, covering indexes 0–6, where 6 is the highest value in viewIdMap.
        Object[] _bindings = mapBindings(root, 7, null, viewIdMap);
        AppCompatImageView adAppIcon = (AppCompatImageView) _bindings[3];

        TextView adBody = (TextView) _bindings[5];

        Button adCallToAction = (Button) _bindings[6];

        TextView adHeadline = (TextView) _bindings[4];

        MediaView adMedia = (MediaView) _bindings[2];

        NativeAdView mNativeAdView = (com.google.android.gms.ads.nativead.NativeAdView) _bindings[1];

        RelativeLayout topBar = (RelativeLayout) _bindings[0];

        topBar.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    /**
     * Stays nonzero from construction (all bits set, then 0x1 from invalidateAll) until
     * executeBindings clears it.
     */
    public long dirtyFlags = 0xffffffffffffffffL;
    @Override
    public final void executeBindings() {
        synchronized (this) {
                dirtyFlags = 0x0L;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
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

}
