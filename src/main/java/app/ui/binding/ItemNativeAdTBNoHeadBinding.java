/*
 * Abstract binding base holding final references to the parts of a native ad layout: icon,
 * headline, body, media view, call-to-action button and the enclosing ad view. NativeAdFullBinding
 * resolves these by id and passes them up.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemNativeAdTBNoHeadBinding extends ViewDataBinding {

    /**
     * Headline and body are both TextView, so a subclass that passes them in the wrong order
     * compiles and runs but shows text in the wrong place.
     */
    public ItemNativeAdTBNoHeadBinding(Object dataBindingTag, View root, ShapeableImageView appIcon, TextView headline, AppCompatButton callToAction, TextView body, MediaView media, NativeAdView nativeAdView) {
        super(root, 0, dataBindingTag);
        this.appIcon = appIcon;
        this.headline = headline;
        this.callToAction = callToAction;
        this.body = body;
        this.media = media;
        this.nativeAdView = nativeAdView;
    }

    public final ShapeableImageView appIcon;

    public final AppCompatButton callToAction;

    public final TextView body;

    public final MediaView media;

    public final NativeAdView nativeAdView;

    public final TextView headline;
}
