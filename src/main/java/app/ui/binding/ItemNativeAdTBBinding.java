/*
 * Abstract binding base for a native ad layout. It holds final references to the layout's ad asset
 * views and their enclosing NativeAdView, so subclasses and the code that fills the ad reach them
 * without view lookups.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemNativeAdTBBinding extends ViewDataBinding {

    public final ShapeableImageView avatarImage;

    public final TextView headlineText;

    public final AppCompatButton callToActionButton;

    public final TextView bodyText;

    public final MediaView mediaView;

    public final NativeAdView nativeAdView;

    public ItemNativeAdTBBinding(
            Object _bindingComponent,
            View _root,
            ShapeableImageView avatarImage,
            TextView headlineText,
            AppCompatButton callToActionButton,
            TextView bodyText,
            MediaView mediaView,
            NativeAdView nativeAdView) {
        // A local field count of zero means ViewDataBinding registers no observers for this
        // layout.
        super(_root, 0, _bindingComponent);
        this.avatarImage = avatarImage;
        this.headlineText = headlineText;
        this.callToActionButton = callToActionButton;
        this.bodyText = bodyText;
        this.mediaView = mediaView;
        this.nativeAdView = nativeAdView;
    }
}
