package unnamed;

import kotlin.coroutines.Continuation;

/**
 * A value callback of an animated property: answers the value for a request (ScaledOpacityCallback
 * wraps one and scales its answer). The first-commit AdLoadListener2 is another thing (the
 * bookmark URL holder), so this stands under the next free numbered name.
 */
public abstract class AdLoadListener4 {
    public abstract Object getResult(Continuation request);
}
