/*
 * Concrete binding for a full native ad layout, built on ItemNativeAdTBNoHeadBinding. The
 * constructor finds the ad view, media view, icon, headline, body and button by id and passes them
 * up in the parent's order. It then tags the root with itself and invalidates. With no bound
 * variables, rebinding only resets the dirty flag.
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

public final class NativeAdFullBinding extends ItemNativeAdTBNoHeadBinding {

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {

        return false;
    }

    public static final SparseIntArray viewIndexMap = new SparseIntArray();


    static {
        viewIndexMap.put(R.id.mNativeAdView, 1);
        viewIndexMap.put(R.id.ad_media, 2);
        viewIndexMap.put(R.id.ad_app_icon, 3);
        viewIndexMap.put(R.id.ad_headline, 4);
        viewIndexMap.put(R.id.ad_body, 5);
        viewIndexMap.put(R.id.ad_call_to_action, 6);
    }


    public long dirtyFlags = -1;


    public NativeAdFullBinding(View view) {
        this(view, ViewDataBinding.mapBindings(view, 7, null, viewIndexMap));
    }

    // Views of the layout, looked up once and indexed as in viewIndexMap
    private NativeAdFullBinding(View view, Object[] bindings) {
        // Array order differs from argument order: the parent takes icon, headline, button, body,
        // media, ad view, so indices 3, 4, 6, 5, 2, 1 are passed. Mixing up 4 and 5 would silently
        // swap headline and body.
        super(null, view, (ShapeableImageView) bindings[3], (TextView) bindings[4], (AppCompatButton) bindings[6], (TextView) bindings[5], (MediaView) bindings[2], (NativeAdView) bindings[1]);

        ((RelativeLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding lets DataBindingUtil.getBinding return it for that
        // view later.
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
