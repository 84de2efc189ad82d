/*
 * Declares a check for whether a protocol string is supported, plus a label.
 */
package unnamed;

public interface StringChecker {
        boolean isSupported(String protocol);
        String getLabel();
    }
