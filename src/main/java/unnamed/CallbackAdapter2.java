package unnamed;

import com.opera.api.Callback;

/**
 * Returns the held value for any request. requestLoad needs that value to be a CallbackRegistry.
 */
public final class CallbackAdapter2 implements AdIdSupplier, Extractor {

    public final Object value;

    public CallbackAdapter2(Object value) {
        this.value = value;
    }

    @Override
    public Object extract(SourceRequest request) {
        return value;
    }

    @Override
    public void requestLoad(Callback callback) {
        ((CallbackRegistry) value).addCallback(callback);
    }
}
