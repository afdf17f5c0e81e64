/*
 * Holds the views of a content screen with a close icon, a message, a try button and a frame
 * inside a relative layout, for subclasses to fill in through the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ContentBinding extends ViewDataBinding {
    public final FrameLayout contentFrame;
    public final RelativeLayout contentLayout;
    public final AppCompatImageView closeIcon;
    public final TextView messageText;
    public final AppCompatButton tryButton;

    /**
     * The parameter order is frame, button, text, image, layout, which differs from the field
     * order, so subclasses must pass views in this order.
     */
    public ContentBinding(Object obj, View view, FrameLayout frameLayout, AppCompatButton appCompatButton, TextView textView, AppCompatImageView appCompatImageView, RelativeLayout relativeLayout) {
        super(view, 0, obj);
        this.contentFrame = frameLayout;
        this.tryButton = appCompatButton;
        this.messageText = textView;
        this.closeIcon = appCompatImageView;
        this.contentLayout = relativeLayout;
    }
}
