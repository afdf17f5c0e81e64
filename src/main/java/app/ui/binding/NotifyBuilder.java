/*
 * Abstract binding base with no views that forwards its root to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class NotifyBuilder extends ViewDataBinding {
    public NotifyBuilder(
            View _root,
            Object _bindingComponent) {
        super(_root, 0, _bindingComponent);
    }
}
