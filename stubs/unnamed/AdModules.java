// Stand-in for the optional ad extension modules AdsFacade looks up (com.opera.android._ads.AdsFacade):
// the bundled AdMob extension and the Facebook extension's dynamic module are not part of this build, so
// both modules have no entry object (isAvailable() is false) and AdsFacade adds no presenter for them.
package unnamed;

import java.util.function.Supplier;

public final class AdModules {
    private AdModules() {
    }

    /** The bundled AdMob extension; absent here. */
    public static BundledModule primary() {
        return new BundledModule(null);
    }

    /** The Facebook extension's dynamic module, made on use; absent here. */
    public static final Supplier<DynamicModule> secondary = () -> new DynamicModule(null);
}
