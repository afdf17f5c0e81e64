/*
 * Abstract binding base that hands its root view and component to ViewDataBinding, observing no
 * local fields.
 */
package app.ui.binding;

import android.view.View;

public abstract class BaseViewBinding extends androidx.databinding.ViewDataBinding {

    public BaseViewBinding( Object _bindingComponent,  View _root) {
        super( _root, 0, _bindingComponent);
    }
}
