/*
 * Abstract binding base that keeps final references to a grid container, an empty-state container,
 * a title text, a panel and an expandable list. It also holds a model field that can be set later.
 * Subclasses look up these views and pass them to the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.weldenex.myfilemanage.cleanShowImg.CleanShowImgModel;
import com.weldenex.myfilemanage.view.MyExpandableListView;

public abstract class ActCleanShowImgBinding extends ViewDataBinding {

    /**
     * Each view reference is stored once here; the fields are final, so a binding can never be
     * pointed at other views.
     */
    public ActCleanShowImgBinding(Object dataBindingTag, View root, FrameLayout gridLayout, FrameLayout emptyLayout, TextView titleText, NotifyBuilder panel, MyExpandableListView expandList) {
        super(root, 3, dataBindingTag);
        this.gridLayout = gridLayout;
        this.emptyLayout = emptyLayout;
        this.titleText = titleText;
        this.panel = panel;
        this.expandList = expandList;
    }

    public final FrameLayout gridLayout;

    public CleanShowImgModel model;

    public final FrameLayout emptyLayout;

    public final TextView titleText;

    public final NotifyBuilder panel;

    public final MyExpandableListView expandList;
}
