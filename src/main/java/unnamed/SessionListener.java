package unnamed;

/**
 * What an ad loader reports its loads to (AdProvider.Params.sessionListener): the ads session the
 * loader belongs to (AdsCache.session, com.opera.android._ads.AdLoader). No loader reads it yet.
 */
public final class SessionListener {
    public final AdsSession session;

    /** A listener with no ads session (the social SDK's session listener, CallbackHandler2 kind 0). */
    public SessionListener() {
        this(null);
    }

    public SessionListener(AdsSession session) {
        this.session = session;
    }
}
