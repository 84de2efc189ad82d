/*
 * Adapts a two-argument function call into DnsProvider.openAccessibility, passing a same-length
 * copy of the id array rather than the caller's array, and returns Unit.
 */
package unnamed;

import java.util.Arrays;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AccessibilityIdsSetter extends LambdaBase implements Function2 {
    public static final AccessibilityIdsSetter INSTANCE = new AccessibilityIdsSetter();

    public AccessibilityIdsSetter() {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        DnsProvider dnsProvider = (DnsProvider) o;
        int[] ids = (int[]) o1;
        dnsProvider.openAccessibility(Arrays.copyOf(ids, ids.length));
        return Unit.INSTANCE;
    }
}
