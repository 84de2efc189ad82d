/*
 * Folds one context element into an accumulated context. It replaces any element under the same
 * key and rebuilds the chain so that the ContextElement entry stays outermost.
 */
package unnamed;
import kotlin.jvm.functions.Function2;

/**
 * Fold step for CoroutineContext.plus. It adds one element to the accumulated context and keeps
 * the ContextElement element outside the other elements.
 */
public final class PlusFolder extends LambdaBase implements Function2 {

    public static final PlusFolder INSTANCE = new PlusFolder();

    public PlusFolder() {
        super(2);
    }

    @Override
    public final Object invoke(Object accumulated, Object value) {
        CoroutineContext acc = (CoroutineContext) accumulated;
        CoroutineContext.Element element = (CoroutineContext.Element) value;
        CoroutineContext result = element;
        // Removing the element's own key first makes the new element replace an old one rather
        // than sit beside it.
        CoroutineContext left = acc.minusKey(element.getKey());
        // When nothing else remains, the element alone is the result.
        if (left != (CoroutineContext) EmptyCoroutineContext.INSTANCE) {
            ContextElement interceptor = (ContextElement) left.get((CoroutineContext.Key) ContextElement.INSTANCE);
            if (interceptor == null) {
                result = (CoroutineContext) (new CombinedContext(element, left));
            } else {
                CoroutineContext rest = left.minusKey((CoroutineContext.Key) ContextElement.INSTANCE);
                if (rest == (CoroutineContext) EmptyCoroutineContext.INSTANCE) {
                    result = (CoroutineContext) (new CombinedContext(interceptor, element));
                } else {
                    result = (CoroutineContext) (new CombinedContext(interceptor, new CombinedContext(element, rest)));
                }
            }
        }

        return result;
    }

}
