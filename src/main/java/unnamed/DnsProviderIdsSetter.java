package unnamed;

import java.util.Arrays;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Stateless two-argument function, shared through INSTANCE, that gives a DnsProvider an int array.
 */
public final class DnsProviderIdsSetter extends LambdaBase implements Function2 {
    public static final DnsProviderIdsSetter INSTANCE = new DnsProviderIdsSetter();

    public DnsProviderIdsSetter() {
        super(2);
    }

    @Override
    public final Object invoke(/* DnsProvider */ Object dnsProvider, /* int[] */ Object ids) {
        DnsProvider provider = (DnsProvider) dnsProvider;
        int[] positiveIds = (int[]) ids;

        // Pass a copy of the ids to the provider
        int[] nonNegativeIds = Arrays.copyOf(positiveIds, positiveIds.length);

        // The privacy and security page's node (PrivacySettingsPage) opens its screen with a copy
        // of the path, so later writes to the caller's array do not reach it.
        provider.openSecurity(nonNegativeIds);

        return Unit.INSTANCE;
    }
}
