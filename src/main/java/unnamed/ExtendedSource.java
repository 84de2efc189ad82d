package unnamed;

import java.util.ArrayList;

/**
 * Animation content that a key path can name: it has a name, adds itself to the key paths that
 * match it, and takes value callbacks for its animated properties (PolystarContent).
 */
public interface ExtendedSource {
    String getName();

    void resolveKeyPath(KeyPath keyPath, int depth, ArrayList accumulator, KeyPath currentPartialKeyPath);

    void addValueCallback(AdLoadListener2 callback, Object property);
}
