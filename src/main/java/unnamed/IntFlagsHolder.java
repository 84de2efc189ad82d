/*
 * Declares a setter that takes zero or more int feature values.
 */
package unnamed;

public interface IntFlagsHolder extends Settable {
    void setFeatures(int... features);
}
