/*
 * Stateless two-argument Kotlin lambda that gives a DnsProvider's setValues a copy of an int
 * array.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import java.util.Arrays;

public final class SetIntArrayLambda extends Lambda
    implements Function2
{

    public SetIntArrayLambda()
    {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object value)
    {
        DnsProvider dnsprovider = (DnsProvider)receiver;
        int[] values = (int[])value;
        // Because of the copy, the provider never receives the caller's array itself, and later
        // edits to that array do not reach it.
        dnsprovider.setValues(Arrays.copyOf(values, values.length));
        return Unit.INSTANCE;
    }

    public static final SetIntArrayLambda INSTANCE = new SetIntArrayLambda();

}
