/*
 * Adapts a Kotlin Function1 to Consumer3 by passing each accepted value to the function.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

public final class ConsumerAdapter implements Consumer3
{

    public final Function1    consumer;
    public final int       id;

    public ConsumerAdapter(Function1 callback, int caseId)
    {
        this.id = caseId;
        consumer = callback;
    }

    @Override
    public final void accept(Object data)
    {

        int id = this.id;
        Function1 consumer = this.consumer;
        // Every branch, including ids other than 0 and 1, invokes the function with the same
        // value, so the id never changes the outcome.
        switch (id)
        {
        case 0:
            consumer.invoke(data);
            return;

        case 1:
            consumer.invoke(data);
            return;

        default:
            consumer.invoke(data);
            return;
        }
    }
}
