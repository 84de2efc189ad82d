package unnamed;

/**
 * Builds the next split install session state from the previous one.
 */
public interface RequestResolver {
    SplitSessionStateImpl resolve(SplitSessionStateImpl session);
}
