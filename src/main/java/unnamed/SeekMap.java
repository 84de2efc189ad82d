package unnamed;

/**
 * Maps stream positions to seek points.
 */
public interface SeekMap {

    /**
     * A {@link SeekMap} that does not support seeking.
     */
    class b implements SeekMap {

        public final long durationUs;
        public final SeekPoints seekPoints;

        public b(long durationUs) {
            // Equivalent to a start position of 0.
            this(durationUs, 0L);
        }

        public b(long durationUs, long startPosition) {
            this.durationUs = durationUs;
            // A non-zero start position gives a single point at time 0 at that position. The first
            // and second points are always the same object.
            TimeAndPosition point =
                    startPosition == 0L ? TimeAndPosition.ZERO : new TimeAndPosition(0L, startPosition);
            seekPoints = new SeekPoints(point, point);
        }

        @Override
        public boolean isSeekable() {
            return false;
        }

        @Override
        public long getDurationUs() {
            return durationUs;
        }

        @Override
        public SeekMap.SeekPoints getSeekPoints(long timeUs) {
            // Returns the same pair whatever time is asked for.
            return seekPoints;
        }

    }

    /**
     * Whether seeking is supported.
     */
    boolean isSeekable();

    /**
     * Returns the duration of the stream.
     */
    long getDurationUs();

    /**
     * Returns the seek points for the given position.
     *
     * @param timeUs A seek position.
     * @return The corresponding seek points.
     */
    SeekPoints getSeekPoints(long timeUs);

    /**
     * Holds a pair of seek points.
     */
    final class SeekPoints {

        // Unsupported constructor.
        public SeekPoints() {
            // throw null raises a NullPointerException, so this constructor never completes.
            throw null;
        }

        /**
         * The first seek point.
         */
        public final TimeAndPosition first;

        /**
         * The second seek point.
         */
        public final TimeAndPosition second;

        /**
         * Creates a seek point pair from the specified seek points.
         *
         * @param first  The first seek point.
         * @param second The second seek point.
         */
        public SeekPoints(TimeAndPosition first, TimeAndPosition second) {
            this.first = first;
            this.second = second;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            SeekPoints other = (SeekPoints) obj;
            // Both points must be non-null. Pairs are equal only when first matches first and
            // second matches second.
            return first.equals(other.first) && second.equals(other.second);
        }

        @Override
        public int hashCode() {
            int result = first.hashCode();
            // Order matters: swapping first and second normally changes the hash.
            result = 31 * result + second.hashCode();
            return result;
        }

        @Override
        public String toString() {
            String firstOffset = String.valueOf(first);
            // The second point is printed only when it differs, giving "[p]" or "[p, q]".
            String secondOffset = first.equals(second) ? "" : (", " + second);
            // The extra 2 in the capacity covers the two brackets.
            return new StringBuilder(2 + firstOffset.length() + secondOffset.length())
                    .append("[")
                    .append(firstOffset)
                    .append(secondOffset)
                    .append("]")
                    .toString();
        }

    }

}
