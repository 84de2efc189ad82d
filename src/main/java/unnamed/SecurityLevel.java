/*
 * Four security states in fixed order, with ordinals 0 to 3.
 */
package unnamed;

public enum SecurityLevel {
    UNKNOWN,
    SECURE,
    INSECURE,
    INSECURE_WARN;
}
