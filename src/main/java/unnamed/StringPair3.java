/*
 * Holds two strings and a kind. For kind 0, toString joins them as "first, second" using a size
 * computed from both lengths; any other kind falls back to Object's default toString.
 */
package unnamed;

public final class StringPair3 {

    public final String first;
    public final String second;
    public final int kind;

    public StringPair3(String first, String second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 0: {
                String first = this.first;
                int capacity = EnumHelpers.lengthPlus(first, 2);
                String second = this.second;
                return TextBuilder.join(EnumHelpers.lengthPlus(second, capacity), first, ", ", second);
            }
            default:
                return super.toString();
        }
    }
}
