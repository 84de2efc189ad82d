package unnamed;

public interface AsyncSource<E> {

    /**
     * Continuation-passing form, so the result comes back typed as Object.
     */
    Object fetch(Continuation<? super ReceiveResult<? extends E>> continuation);

    Object current();
}
