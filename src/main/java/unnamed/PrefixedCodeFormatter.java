/*
 * Values below 10000 get the first prefix and are kept as they are; values from 10000 up get the
 * second prefix and have 10000 removed. For example, 10250 gives (3203) and 250.
 */
package unnamed;

public final class PrefixedCodeFormatter extends BaseCodeFormatter {
    public PrefixedCodeFormatter(BitArray fieldType) {
        super(fieldType);
    }

    @Override // BaseCodeFormatter
    public final void appendValue(StringBuilder sb, int i) {
        if (i < 10000) {
            sb.append("(3202)");
        } else {
            sb.append("(3203)");
        }
    }

    @Override // BaseCodeFormatter
    public final int extractValue(int i) {
        return i < 10000 ? i : i - 10000;
    }
}
