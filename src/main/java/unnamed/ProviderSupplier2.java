package unnamed;

import com.opera.android.BrowserActivity;

public final class ProviderSupplier2 implements Provider4 {
    public final int kind;
    public final BrowserActivity.ActivityHolder holder;

    public ProviderSupplier2(BrowserActivity.ActivityHolder activityWrapper, int i) {
        this.kind = i;
        this.holder = activityWrapper;
    }

    /**
     * Kind 0 gives the activity's DnsProvider (its settings actions), 1 its injected instance (the
     * address bar's shortcut options), and any other value
     * the wallpaper manager from its provider. holder.activity is read on every call.
     */
    @Override
    public final Object get() {
        int i = this.kind;
        var activityWrapper = this.holder;
        switch (i) {
            case 0:
                return activityWrapper.activity.getService(DnsProvider.class);
            case 1:
                return activityWrapper.activity.injectedInstance;
            default:
                return activityWrapper.activity.wallpaperManagerProvider.get();
        }
    }
}
