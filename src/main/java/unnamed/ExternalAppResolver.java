/*
 * Adapts two callback interfaces: apply treats its input as a string address and returns
 * ExternalAppHandler's resolved app for it, while invoke only calls getClass, which throws on
 * null.
 */
package unnamed;

import com.opera.android.browser.ExternalAppHandler;

public final class ExternalAppResolver implements Mapper, ListenerSet.ListenerEvent {

    public ExternalAppResolver() {
    }

    public ExternalAppResolver(int i, long j, com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime event) {
    }

    @Override
    public Object apply(Object address) {
        return ExternalAppHandler.resolveExternalApp((String) address);
    }

    @Override
    public void invoke(Object obj) {
        ((TaskListener) obj).getClass();
    }
}
