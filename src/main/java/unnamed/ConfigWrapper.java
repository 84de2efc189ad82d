/*
 * A BinderStub that holds one ConfigSource, set at construction, as its delegate.
 */
package unnamed;

public final class ConfigWrapper extends BinderStub {

    public final ConfigSource delegate;

    public ConfigWrapper(ConfigSource delegate) {
        this.delegate = delegate;
    }
}
