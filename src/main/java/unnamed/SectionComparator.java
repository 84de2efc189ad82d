/*
 * Orders dialog sections by enum ordinal, which is their declaration order; arguments that aren't
 * Sections throw ClassCastException.
 */
package unnamed;

import java.util.Comparator;

public final class SectionComparator<T> implements Comparator {
    @Override
    public final int compare(Object section, Object section2) {
        return ArrayUtils.compareInts(((ConfigBundleConfirmationDialog.Section) section).ordinal(), ((ConfigBundleConfirmationDialog.Section) section2).ordinal());
    }
}
