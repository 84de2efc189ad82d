package unnamed;

import kotlin.jvm.internal.Lambda;

/** A compiled Kotlin lambda: the Kotlin runtime's Lambda, which knows its arity. */
public abstract class LambdaBase<R> extends Lambda<R> {

    public LambdaBase(int arity) {
        super(arity);
    }
}
