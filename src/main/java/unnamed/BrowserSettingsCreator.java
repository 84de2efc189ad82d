package unnamed;

import java.util.Arrays;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Opens the browser settings from the settings index, with the path of settings ids they were
 * reached by (SettingsBrowserItem's page key).
 */
public final class BrowserSettingsCreator extends Lambda implements Function2 {
    public static final BrowserSettingsCreator INSTANCE = new BrowserSettingsCreator();

    public BrowserSettingsCreator() {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        DnsProvider host = (DnsProvider) o;
        int[] ids = (int[]) o1;
        // A copy is passed so the receiver never shares the caller's array.
        host.openBrowserSettings(Arrays.copyOf(ids, ids.length));
        return Unit.INSTANCE;
    }
}
