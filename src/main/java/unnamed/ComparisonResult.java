/*
 * Builds chained comparisons. EQUAL keeps comparing and turns each comparison's sign into LESS,
 * EQUAL or GREATER. LESS and GREATER are Signed instances that return themselves from every
 * compare call, so the first non-zero comparison in a chain decides the outcome. getValue then
 * gives -1, 0 or 1 as a comparator result.
 */
package unnamed;

public abstract class ComparisonResult {
    public static final Signed GREATER;
    public static final ComparisonResult EQUAL;
    public static final Signed LESS;

    static {
        // EQUAL is created before LESS and GREATER, but fromSign reads those fields only when a
        // compare method runs, which is after static initialization has finished.
        EQUAL = new ComparisonResult() {
            public static ComparisonResult fromSign(int comparison) {
                // Only the sign matters: -5 maps to LESS, 0 to EQUAL and 3 to GREATER.
                return comparison < 0 ? LESS : comparison > 0 ? GREATER : EQUAL;
            }

            @Override
            public final int getValue() {
                return 0;
            }

            @Override
            public final ComparisonResult compareInts(int left, int right) {
                return fromSign(left < right ? -1 : left > right ? 1 : 0);
            }

            @Override
            public final ComparisonResult compareWith(Object left, Object right, ValueComparator comparator) {
                return fromSign(comparator.compare(left, right));
            }

            @Override
            public final ComparisonResult compareBooleans(boolean left, boolean right) {
                // False sorts before true, so compareBooleans(false, true) gives LESS.
                return fromSign(left == right ? 0 : left ? 1 : -1);
            }

            @Override
            public final ComparisonResult compareBooleansReversed(boolean left, boolean right) {
                // The roles are swapped: with left true and right false the sign is -1, giving
                // LESS, so true sorts first.
                return fromSign(right == left ? 0 : right ? 1 : -1);
            }
        };
        LESS = new Signed(-1);
        GREATER = new Signed(1);
    }

    public abstract ComparisonResult compareInts(int left, int right);

    public abstract ComparisonResult compareWith(Object left, Object right, ValueComparator comparator);

    public abstract ComparisonResult compareBooleans(boolean left, boolean right);

    public abstract ComparisonResult compareBooleansReversed(boolean left, boolean right);

    public abstract int getValue();

    /**
     * Outcome already decided; further comparisons are ignored.
     */
    public static final class Signed extends ComparisonResult {

        /**
         * For the two constants built in the static block this is -1 or 1.
         */
        public final int sign;

        public Signed(int sign) {
            this.sign = sign;
        }

        @Override
        public final int getValue() {
            return this.sign;
        }

        @Override
        public final ComparisonResult compareInts(int left, int right) {
            return this;
        }

        @Override
        public final ComparisonResult compareWith(Object left, Object right, ValueComparator comparator) {
            return this;
        }

        @Override
        public final ComparisonResult compareBooleans(boolean left, boolean right) {
            return this;
        }

        @Override
        public final ComparisonResult compareBooleansReversed(boolean left, boolean right) {
            return this;
        }
    }
}
