package androidx.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/** The project's own inflate helper: a layout inflated (not attached) and bound through DataBindingUtil. */
public final class wwwwqcqweqwqeweeeewqeqeqwwwwqcqqweqqweqcqweqweeeewqeqeqqqqwww_2 {

    private wwwwqcqweqwqeweeeewqeqeqwwwwqcqqweqqweqcqweqweeeewqeqeqqqqwww_2() {
    }

    public static ViewDataBinding inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, false);
    }
}
