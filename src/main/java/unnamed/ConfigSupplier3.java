/*
 * Singleton w8c supplier whose zza returns the value of f6d.c.zza().u().
 */
package unnamed;

import java.util.List;

public final class ConfigSupplier3 implements w8c {
    public static final ConfigSupplier3 INSTANCE = new ConfigSupplier3();

    @Override
    public Object zza() {
        List list = nac.a;
        return f6d.c.zza().u();
    }
}
