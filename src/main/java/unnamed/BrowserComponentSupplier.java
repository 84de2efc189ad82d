package unnamed;

import com.opera.android.BrowserActivity;

public final class BrowserComponentSupplier implements Supplier2, Provider4<Object> {
    public final int kind;
    public final Object source;

    public BrowserComponentSupplier(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        int providerKind = this.kind;
        Object obj = this.source;
        switch (providerKind) {
            case 0:
                return ActivityComponents.of(((BrowserActivity.ActivityHolder) obj).this$0);
            case 1:
                return ((BrowserActivity.ServiceHolder) obj).this$0.getComponent(DnsProvider.class);
            default:
                return new BadgeCountTracker((BrowserEventSink) obj);
        }
    }
}
