package unnamed;

/**
 * Which divider a suggestion list draws above its first row (headerType) and below its last
 * (footerType); 0 draws none. The list starts with none until its layout sets the spec.
 */
public final class DividerSpec {
    public static final DividerSpec DEFAULT = new DividerSpec(0, 0);

    public final int headerType;
    public final int footerType;

    public DividerSpec(int headerType, int footerType) {
        this.headerType = headerType;
        this.footerType = footerType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof DividerSpec)) {
            return false;
        }
        DividerSpec other = (DividerSpec) obj;
        return headerType == other.headerType && footerType == other.footerType;
    }

    @Override
    public final int hashCode() {
        return headerType * 31 + footerType;
    }
}
