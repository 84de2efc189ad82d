package unnamed;

import com.opera.android.OperaApplication;

/**
 * The application's lazily made content services: kind 5 the news configuration cache.
 */
public final class ContentSuppliers implements Provider4 {
    public final OperaApplication application;
    public final int kind;

    public ContentSuppliers(OperaApplication application, int kind) {
        this.application = application;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 5:
                return new NewsCache(application);
            default:
                throw new IllegalStateException("Unknown supplier kind " + kind);
        }
    }
}
