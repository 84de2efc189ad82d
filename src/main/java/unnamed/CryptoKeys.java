/*
 * Constructs a ConfigPermission for each of six setting names when the class loads. Each
 * construction also creates two ThreadLocal instances, a HashSet and a HashMap. The class declares
 * no fields or other methods.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;

public final class CryptoKeys {
    static {
        new ConfigPermission("threadLocalEcImplicitlyCa");
        new ConfigPermission("ecImplicitlyCa");
        new ConfigPermission("threadLocalDhDefaultParams");
        new ConfigPermission("DhDefaultParams");
        new ConfigPermission("acceptableEcCurves");
        new ConfigPermission("additionalEcParameters");
    }

    public CryptoKeys() {
        new ThreadLocal<>();
        new ThreadLocal<>();
        new HashSet<>();
        new HashMap<>();
    }
}
