/*
 * Result wraps one value with equality by value. Closed carries a failure cause and has its own
 * equality. FAILED is a shared bare Failed marker.
 */
package unnamed;

public final class Result<T> {
    public final Object value;

    public Result(Object value) {
        this.value = value;
    }

    public boolean equals(Object other) {
        // Only another Result can be equal, whatever its type argument. Values are compared
        // through ObjectChecks.areEqual.
        if (!(other instanceof Result)) return false;
        Object otherValue = ((Result<?>) other).value;
        return ObjectChecks.areEqual(value, otherValue);
    }

    public int hashCode() {
        Object value = this.value;
        // A null value hashes to 0, matching the null handling in equals.
        if (value == null) return 0;
        return value.hashCode();
    }

    public String toString() {
        Object value = this.value;
        // A Closed value prints as Closed(cause). Anything else, FAILED included, prints as
        // Value(...), for example Value(Failed).
        if (value instanceof Closed) {
            return ((Closed) value).toString();
        }
        return "Value(" + value + ")";
    }

    public static final class Closed extends Failed {
        public final Throwable cause;

        public Closed(Throwable cause) {
            this.cause = cause;
        }

        public boolean equals(Object other) {
            if (other instanceof Closed) {
                Throwable otherCause = ((Closed) other).cause;
                if (ObjectChecks.areEqual(cause, otherCause)) return true;
            }
            return false;
        }

        public int hashCode() {
            Throwable cause = this.cause;
            if (cause == null) return 0;
            return cause.hashCode();
        }

        public String toString() {
            return "Closed(" + cause + ")";
        }
    }

    static public class Failed {
        public String toString() {
            return "Failed";
        }
    }

    public static final Failed FAILED = new Failed();
}
