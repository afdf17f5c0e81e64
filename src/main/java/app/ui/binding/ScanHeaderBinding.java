/*
 * Holds the already-inflated views of a scan header (an image, its enclosing relative layout and a
 * button) as final fields, so callers reach them without lookups; the base data-binding class
 * keeps the root view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

public abstract class ScanHeaderBinding
  extends androidx.databinding.ViewDataBinding
{
  /**
   * Each view field is set once, in the constructor, from an argument.
   */
  public final AppCompatImageView iconView;
  public final RelativeLayout rootLayout;
  public final AppCompatButton actionButton;
  
  public ScanHeaderBinding(Object bindingComponent, View root, AppCompatImageView iconView, RelativeLayout rootLayout, AppCompatButton actionButton)
  {
    super(root, 0, bindingComponent);
    this.iconView = iconView;
    this.rootLayout = rootLayout;
    this.actionButton = actionButton;
  }
}
