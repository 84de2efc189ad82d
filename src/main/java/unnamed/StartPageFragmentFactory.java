package unnamed;

import java.util.Arrays;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Opens the start page settings from the settings index, with the path of settings ids they were
 * reached by (SettingsStartPageItem's page key).
 */
public final class StartPageFragmentFactory extends Lambda implements Function2 {
    public static final StartPageFragmentFactory INSTANCE = new StartPageFragmentFactory();

    public StartPageFragmentFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        DnsProvider host = (DnsProvider) o;
        int[] ids = (int[]) o1;
        // A copy is passed so the receiver never shares the caller's array.
        host.openStartPage(Arrays.copyOf(ids, ids.length));
        return Unit.INSTANCE;
    }
}
