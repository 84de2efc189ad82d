package unnamed;

import java.util.Arrays;

public final class SetIntArrayLambda extends vj4
    implements ar3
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
        // Copies the array, so later writes to the caller's array do not reach the provider.
        dnsprovider.setValues(Arrays.copyOf(values, values.length));
        return cz8.a;
    }

    /**
     * Stateless, so one shared instance serves every caller.
     */
    public static final SetIntArrayLambda INSTANCE = new SetIntArrayLambda();

}
