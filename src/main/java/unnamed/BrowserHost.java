/*
 * Declares BrowserHost as a Host subtype that adds no members of its own.
 */
package unnamed;

public interface BrowserHost extends Host {
}
