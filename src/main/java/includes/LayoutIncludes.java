package includes;

import layouts.IncludedLayouts;

/** Another name of {@link IncludedLayouts}. */
public class LayoutIncludes extends IncludedLayouts {

    public LayoutIncludes(int bindingCount) {
        super(bindingCount);
    }
}
