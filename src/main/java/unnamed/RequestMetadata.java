package unnamed;

/**
 * What an ads request was sent with, handed back with its response to the parse of the response
 * (AdsFetcher.ResponseListener, AdResponse.parse). No caller reads a member of it.
 */
public final class RequestMetadata {
}
