package unnamed;

/**
 * Enabled state, current selection and size for a paged source.
 */
public interface PagedSource {

    boolean isEnabled();

    SelectionInfo getSelection();

    int getSize();
}
