package unnamed;

import java.util.Arrays;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SelectedIdsSetter extends Lambda implements Function2 {

    public static final SelectedIdsSetter INSTANCE = new SelectedIdsSetter();

    public SelectedIdsSetter() {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        DnsProvider cursor = (DnsProvider) o;
        int[] ids = (int[]) o1;
        // Opens the About page with the path of settings ids it was reached by. A copy is passed so
        // the receiver never shares the caller's array.
        cursor.openAboutOpera(Arrays.copyOf(ids, ids.length));
        return Unit.INSTANCE;
    }
}
