package layouts;

import androidx.databinding.ViewDataBinding;

/** The layouts included under a binding's bound views, set in the order the bindings pass them. */
public class IncludedLayouts extends ViewDataBinding.IncludedLayouts {

    public IncludedLayouts(int bindingCount) {
        super(bindingCount);
    }

    /** The bound view at index holds includes bound to slots indexes, of layouts layoutIds, named layouts. */
    public void setIncludes(int index, int[] indexes, int[] layoutIds, String[] layouts) {
        setIncludes(index, layouts, indexes, layoutIds);
    }
}
