package unnamed;

import com.opera.api.Callback;

/**
 * Returns the held value for any request. load needs that value to be a CallbackRegistry.
 */
public final class CallbackAdapter2 implements AdIdSupplier, Extractor {

    public final Object value;

    public CallbackAdapter2(Object value) {
        this.value = value;
    }

    @Override
    public Object extract(ExtractionSource request) {
        return value;
    }

    @Override
    public void load(Callback callback) {
        ((CallbackRegistry) value).addCallback(callback);
    }
}
