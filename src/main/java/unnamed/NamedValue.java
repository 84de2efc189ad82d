/*
 * Immutable pair of a name string and its value string.
 */
package unnamed;

public final class NamedValue {
    public final String name;
    public final String value;

    public NamedValue(String tagName, String text) {
        this.name = tagName;
        this.value = text;
    }
}
