/*
 * Stateless fold step for context toString, shared as one instance, that joins elements with ", ".
 */
package unnamed;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ToStringAccumulator extends Lambda implements Function2 {
    public static final ToStringAccumulator INSTANCE = new ToStringAccumulator();

    public ToStringAccumulator() {
        super(2);
    }

    public final Object invoke(Object obj, Object obj2) {
        String str = (String) obj;
        CoroutineContext.Element element2 = (CoroutineContext.Element) obj2;
        // Example: "" and A gives "A"; then "A" and B gives "A, B".
        return str.length() == 0 ? element2.toString() : str + ", " + element2;
    }
}
