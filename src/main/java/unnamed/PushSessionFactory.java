/*
 * Lazy value whose create returns a new ByteStringUtils4 built with 0.
 */
package unnamed;

public final class PushSessionFactory extends LazyValue {
    @Override
    public final Object create() {
        return new ByteStringUtils4(0);
    }
}
