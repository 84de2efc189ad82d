package unnamed;

/**
 * The parameters of a pipe control message, as AdLoaderUtil reads them: flags is the tag of the
 * input union (0 asks for the interface's version).
 */
public final class DecodedParams {
    public int flags;
}
