package unnamed;

/**
 * Maps an install session to its split session state.
 */
public interface RequestResolver {
    SplitSessionStateImpl resolve(InstallSession session);
}
