/*
 * A two-case value type in which Left and Right each wrap one value. Equality and hashing depend
 * only on the subclass and the wrapped value. Two Lefts with equal values are equal, but a Left
 * and a Right never are, even when their values match. A null value hashes to 0.
 */
package unnamed;

public abstract class Either<S, F> {

    /**
     * Left and Right extend the raw Either type, so their type parameters are not tied to Either's
     * S and F.
     */
    public static final class Left<S> extends Either {
        public final S value;

        public Left(S value) {
            this.value = value;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Left)) {
                return false;
            }
            if (!Equality.areEqual(this.value, ((Left) obj).value)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            Object obj = this.value;
            return obj == null ? 0 : obj.hashCode();
        }

        @Override
        public final String toString() {
            return "";
        }
    }

    public static final class Right<F> extends Either {
        public final F value;

        public Right(F value) {
            this.value = value;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Right)) {
                return false;
            }
            if (!Equality.areEqual(this.value, ((Right) obj).value)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            Object obj = this.value;
            return obj == null ? 0 : obj.hashCode();
        }

        @Override
        public final String toString() {
            return "";
        }
    }
}
