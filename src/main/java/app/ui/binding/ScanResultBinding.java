/*
 * Holds the already-inflated views of a scan result screen (a header view, a frame container, a
 * button, an expandable list and a title) as final fields, so callers reach them without lookups.
 * It also carries one mutable field for a scan result model, and the root view goes to the base
 * data-binding class.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.weldenex.myfilemanage.cleanScanResult.CleanScanResultModel;
import com.weldenex.myfilemanage.view.MyExpandableListView;

public abstract class ScanResultBinding
  extends androidx.databinding.ViewDataBinding
{
  public final View headerView;
  public final FrameLayout frameContainer;
  public final AppCompatButton actionButton;
  public final MyExpandableListView expandableList;
  public final TextView titleText;
  /**
   * This is the only non-final field. The constructor leaves it null, so it stays null until a
   * caller assigns it.
   */
  public CleanScanResultModel model;
  
  public ScanResultBinding(Object bindingComponent, View root, View headerView, FrameLayout frameContainer, AppCompatButton actionButton, MyExpandableListView expandableList, TextView titleText)
  {
    super(root, 4, bindingComponent);
    this.headerView = headerView;
    this.frameContainer = frameContainer;
    this.actionButton = actionButton;
    this.expandableList = expandableList;
    this.titleText = titleText;
  }
}
