/*
 * Three shared levels, LOW, MEDIUM and HIGH, with values 0, 1 and 2. fromValue returns the shared
 * instance for those values and throws IllegalArgumentException for any other.
 */
package unnamed;

public final class Level4 implements Valued {
        public static final Level4 LOW = new Level4(0);
        public static final Level4 MEDIUM = new Level4(1);
        public static final Level4 HIGH = new Level4(2);
        public final int value;

        public Level4(int value) {
            this.value = value;
        }

        public static final Level4 fromValue(int i) {
            if (i == 0) {
                return LOW;
            }
            if (i == 1) {
                return MEDIUM;
            }
            if (i == 2) {
                return HIGH;
            }
            throw new IllegalArgumentException();
        }

        @Override
        public final int getValue() {
            return this.value;
        }
    }
