package layouts;

/** Another name of {@link IncludedLayouts}. */
public class IncludedLayoutSet extends IncludedLayouts {

    public IncludedLayoutSet(int bindingCount) {
        super(bindingCount);
    }
}
