package unnamed;

/**
 * Declares no abstract members; EMPTY is an instance that adds nothing.
 */
public abstract class EmptyHolder {
    /**
     * Supplies an {@link EmptyHolder} instance.
     */
    public interface Provider {
        EmptyHolder get();
    }

    /**
     * Default instance with no overrides.
     */
    public static final EmptyHolder EMPTY = new EmptyHolder() {};

    /** A holder that adds nothing, made to be handed out by a provider (ProviderWrapper). */
    public static class Default extends EmptyHolder {
    }
}
