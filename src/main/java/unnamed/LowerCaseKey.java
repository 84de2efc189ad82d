package unnamed;

import java.util.Locale;

/**
 * A key whose namespace and name are stored in lower case.
 */
public final class LowerCaseKey {
    public final String namespace;
    public final String name;

    /**
     * @param namespace The namespace, may be null.
     * @param name The name.
     */
    public LowerCaseKey(String namespace, String name) {
        // Locale.ROOT keeps the lowering the same on every device locale. name must not be null.
        this.namespace = namespace != null ? namespace.toLowerCase(Locale.ROOT) : null;
        this.name = name.toLowerCase(Locale.ROOT);
    }
}
