package unnamed;

import android.content.ComponentName;

/**
 * CustomTabsSession implementation that is tied to a connection to CustomTabsService.
 */
public final class CustomTabsConnectedSession extends ConnectionHolder
{
    /**
     * service may be null when the binder was null.
     */
    public CustomTabsConnectedSession(CustomTabsService service, ComponentName componentName)
    {
        super(service, componentName);
    }
}
