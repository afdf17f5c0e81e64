package layouts;

import androidx.databinding.ViewDataBinding;

/** Another name of ViewDataBinding.IncludedLayouts: the layouts included under a binding's bound views. */
public class IncludedLayouts extends ViewDataBinding.IncludedLayouts {

    public IncludedLayouts(int bindingCount) {
        super(bindingCount);
    }
}
