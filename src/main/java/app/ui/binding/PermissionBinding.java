/*
 * Holds the close icon, confirm button and content layout of a permission view for a concrete
 * binding to supply.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class PermissionBinding extends ViewDataBinding {
    public final AppCompatImageView closeIcon;
    public final AppCompatButton confirmButton;
    public final LinearLayout contentLayout;

    /**
     * The views arrive as image, layout, button and are stored in matching fields.
     */
    public PermissionBinding(Object obj, View view, AppCompatImageView appCompatImageView, LinearLayout linearLayout, AppCompatButton appCompatButton) {
        super(view, 0, obj);
        this.closeIcon = appCompatImageView;
        this.contentLayout = linearLayout;
        this.confirmButton = appCompatButton;
    }
}
