package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.eeeewwwwqqwqwqwwqeqeqeeeeqqqqewwwewq_2;

/** Base of the activity_main binding: holds its container. */
public abstract class Logger extends eeeewwwwqqwqwqwwqeqeqeeeeqqqqewwwewq_2 {
    public final FrameLayout container;

    public Logger(Object bindingComponent, View root, FrameLayout container) {
        super(root, 0, bindingComponent);
        this.container = container;
    }
}
