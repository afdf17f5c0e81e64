/*
 * Abstract data-binding base for an ad item layout: a subclass finds the app icon, container,
 * image and two buttons and passes them in, and the constructor keeps each as a final field for
 * callers.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class AdItemBinding extends ViewDataBinding {
    public final AppCompatImageView appIcon;
    public final LinearLayout adContainer;
    public final AppCompatImageView adImage;
    public final AppCompatButton actionButton;
    public final AppCompatButton secondaryButton;
    public AdItemBinding(Object obj, View view,
                         AppCompatImageView appIcon,
                         LinearLayout adContainer,
                         AppCompatImageView adImage,
                         AppCompatButton actionButton,
                         AppCompatButton secondaryButton) {
        // Passes 0 where the other bindings in this package pass 2 or 8; this class declares no
        // model fields.
        super(view, 0, obj);
        this.appIcon = appIcon;
        this.adContainer = adContainer;
        this.adImage = adImage;
        this.actionButton = actionButton;
        this.secondaryButton = secondaryButton;
    }
}
