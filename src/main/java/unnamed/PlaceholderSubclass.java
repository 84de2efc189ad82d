/*
 * Final subclass that adds no members to PlaceholderBase.
 */
package unnamed;

public final class PlaceholderSubclass extends PlaceholderBase {
}
