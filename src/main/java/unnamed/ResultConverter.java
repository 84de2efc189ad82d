package unnamed;

/**
 * Turns the result of a pending call into what the waiting task receives (ConsumedResultCallback
 * keeps one; ProviderAdapter is the one that stores the result on its event source).
 */
public interface ResultConverter {
}
