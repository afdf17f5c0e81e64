package androidx.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/** The project's own inflate helper: a layout inflated (not attached) and bound through DataBindingUtil. */
public final class BindingInflater {

    private BindingInflater() {
    }

    public static ViewDataBinding inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, false);
    }
}
