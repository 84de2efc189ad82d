/*
 * Returns a component of the holder's activity each time get is called: kind 0 gives
 * IntFlagsHolder and any other kind gives FragmentTransactions. The lookup happens at call time,
 * so owner.activity must be set by then.
 */
package unnamed;

import com.opera.android.BrowserActivity;

public final class ServiceProvider implements Provider4 {

    public final int kind;
    public final BrowserActivity.ActivityHolder owner;

    public ServiceProvider(BrowserActivity.ActivityHolder owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return owner.activity.getComponent(IntFlagsHolder.class);
            default:
                return owner.activity.getComponent(FragmentTransactions.class);
        }
    }
}
