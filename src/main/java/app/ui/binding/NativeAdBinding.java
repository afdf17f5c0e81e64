/*
 * Binds a native ad item layout. The constructor maps the ad view, media, icon, headline, body and
 * call-to-action views into slots and passes them all to the superclass. No values are bound, so a
 * bind pass only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.imageview.ShapeableImageView;
import com.weldenex.myfilemanage.R;

public final class NativeAdBinding extends ItemNativeAdTBBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Six ids map to slots 1 to 6, and the root RelativeLayout takes slot 0, giving the seven
        // slots requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mNativeAdView, 1);
        sViewsWithIds.put(R.id.ad_media, 2);
        sViewsWithIds.put(R.id.ad_app_icon, 3);
        sViewsWithIds.put(R.id.ad_headline, 4);
        sViewsWithIds.put(R.id.ad_body, 5);
        sViewsWithIds.put(R.id.ad_call_to_action, 6);
    }

    public NativeAdBinding(View root) {
        this(root, ViewDataBinding.mapBindings(root, 7, null, sViewsWithIds));
    }

    private NativeAdBinding(View root, Object[] bindings) {
        // Argument order differs from slot order: icon 3, headline 4, button 6, body 5, media 2,
        // ad view 1, so the layout and these casts must change together.
        super(null, root, (ShapeableImageView) bindings[3], (TextView) bindings[4], (AppCompatButton) bindings[6],
                (TextView) bindings[5], (MediaView) bindings[2], (NativeAdView) bindings[1]);


        ((android.widget.RelativeLayout) bindings[0]).setTag(null);

        // Stores this binding on the root under the dataBinding id so it can be looked up from the
        // view later.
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
                // Any non-zero value makes hasPendingBindings return true until the next pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Nothing is observed, so a field change never requests a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // With nothing to set, the pass only resets the flag, so hasPendingBindings returns
            // false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
