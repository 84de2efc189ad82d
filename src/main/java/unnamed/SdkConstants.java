/*
 * The nested class's constructor executes throw null, so creating an instance always ends in a
 * NullPointerException.
 */
package unnamed;

public interface SdkConstants {

    public final class SdkConstantsHolder {

        public SdkConstantsHolder() {
            throw null;
        }

    }
}
