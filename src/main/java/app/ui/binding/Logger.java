/*
 * An abstract data-binding base that keeps the FrameLayout container given by a subclass and
 * registers zero observed fields with ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

/** Base of the activity_main binding: holds its container. */
public abstract class Logger extends ViewDataBinding {
    public final FrameLayout container;

    public Logger(Object bindingComponent, View root, FrameLayout container) {
        super(root, 0, bindingComponent);
        this.container = container;
    }
}
