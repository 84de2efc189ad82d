/*
 * Holds an extensions map. The no-arg constructor makes an empty mutable HashMap and the int
 * constructor an immutable empty map. Static setup looks up the protobuf Extension class, ignores
 * its absence, then builds and discards one immutable instance.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ExtensionRegistry {

    public static final int VERSION = 0;

    public Map<Object, Object> extensions;

    static {
        try {
            Class.forName("com.google.protobuf.Extension");
        } catch (ClassNotFoundException e) {
            // the class is optional; its absence is ignored
        }
        new ExtensionRegistry(0);
    }

    public ExtensionRegistry() {
        extensions = new HashMap<>();
    }

    public ExtensionRegistry(int marker) {
        extensions = Collections.emptyMap();
    }
}
