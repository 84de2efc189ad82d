/*
 * Provider that returns whatever the wrapped ComponentState holds in its instance field when get
 * is called.
 */
package unnamed;

public final class FieldProvider implements Provider2 {
    public final ComponentState source;

    public FieldProvider(ComponentState componentState) {
        this.source = componentState;
    }

    @Override
    public final Object get() {
        return this.source.instance;
    }
}
