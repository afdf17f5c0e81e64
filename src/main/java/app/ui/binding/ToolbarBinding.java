/*
 * Abstract binding base that exposes a Toolbar and a content FrameLayout, with no observed local
 * fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

public abstract class ToolbarBinding extends androidx.databinding.ViewDataBinding {

    public final Toolbar toolbar;

    public final FrameLayout contentFrame;

    public ToolbarBinding( Object _bindingComponent,  View _root,  Toolbar toolbar,  FrameLayout contentFrame) {
        super( _root, 0, _bindingComponent);
        this.toolbar = toolbar;
        this.contentFrame = contentFrame;
    }
}
