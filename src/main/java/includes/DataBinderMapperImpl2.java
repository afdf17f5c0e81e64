package includes;

import layouts.IncludedLayouts;

/** Another name of {@link IncludedLayouts}. */
public class DataBinderMapperImpl2 extends IncludedLayouts {

    public DataBinderMapperImpl2(int bindingCount) {
        super(bindingCount);
    }
}
