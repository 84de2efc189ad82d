/*
 * Lazy value whose create returns a new ConfigHolder.
 */
package unnamed;

public final class PushCookiesFactory extends LazyValue {
    @Override
    public final Object create() {
        return new ConfigHolder();
    }
}
