package unnamed;

/**
 * Keeps the given source as its delegate and adds nothing to the base stub.
 */
public final class ServiceHolder extends CallbackStub {
    public final og8 delegate;

    public ServiceHolder(og8 source) {
        this.delegate = source;
    }
}
