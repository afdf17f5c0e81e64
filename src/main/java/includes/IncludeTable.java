package includes;

import layouts.IncludedLayouts;

/** Another name of {@link IncludedLayouts}; initializeIncludes is its setIncludes. */
public class IncludeTable extends IncludedLayouts {

    public IncludeTable(int bindingCount) {
        super(bindingCount);
    }

    public void initializeIncludes(int index, int[] indexes, int[] layoutIds, String[] layouts) {
        setIncludes(index, indexes, layoutIds, layouts);
    }
}
