/*
 * A shared Kotlin two-argument function object that takes a DnsProvider and an int array, calls
 * openSearch on the provider and returns Unit.
 */
package unnamed;

import java.util.Arrays;
import kotlin.Unit;

public final class DnsProviderSelectionListener extends LambdaBase implements kotlin.jvm.functions.Function2 {
    public static final DnsProviderSelectionListener INSTANCE = new DnsProviderSelectionListener();

    public DnsProviderSelectionListener() {
        // The argument 2 matches the two parameters of invoke.
        super(2);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        DnsProvider p = (DnsProvider) p1;
        int[] ar = (int[]) p2;
        Arrays.copyOf(ar, ar.length);
        p.openSearch();
        return Unit.INSTANCE;
    }
}
