package unnamed;

import android.content.ComponentName;

/**
 * A Custom Tabs session bound to a connection: the connected service (null when the binder was
 * null) and the component it runs in.
 */
public class ConnectionHolder {
    public final CustomTabsService service;
    public final ComponentName componentName;

    public ConnectionHolder(CustomTabsService service, ComponentName componentName) {
        this.service = service;
        this.componentName = componentName;
    }
}
