/*
 * Single-method factory that builds a Session from a string, an encoding and options.
 */
package unnamed;

public interface SessionFactory {
    Session create(final String str, final Encoding encoding, final SessionOptions options);
}
