/*
 * Abstract binding base that takes the root view first and observes no local fields.
 */
package app.ui.binding;

import android.view.View;

public abstract class ObjectBaseBinding extends androidx.databinding.ViewDataBinding {

    public ObjectBaseBinding( View _root, Object _bindingComponent) {
        super( _root, 0, _bindingComponent);
    }
}
