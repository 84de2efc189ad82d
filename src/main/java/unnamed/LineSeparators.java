/*
 * Reads the platform line separator from the system property once, when the class loads.
 */
package unnamed;

public final class LineSeparators {
    public static final String LINE_SEPARATOR = System.getProperty("line.separator");
}
