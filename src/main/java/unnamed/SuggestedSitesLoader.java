package unnamed;

/**
 * Loads the suggested sites for SuggestedSitesModel, which makes and owns it: it keeps what the
 * model hands it (the sites' data source, storage and policy, and the model's callbacks).
 */
public final class SuggestedSitesLoader {
    public final SitesDataSource dataSource;
    public final DispatchAdapter2 mapper;
    public final SwitchingCallbackAdapter callback;
    public final SitesStorage storage;
    public final SitesPolicy policy;
    public final TaggedCallback2 resultCallback;

    public SuggestedSitesLoader(SitesDataSource dataSource, DispatchAdapter2 mapper,
            SwitchingCallbackAdapter callback, SitesStorage storage, SitesPolicy policy,
            TaggedCallback2 resultCallback) {
        this.dataSource = dataSource;
        this.source = dataSource;
        this.mapper = mapper;
        this.callback = callback;
        this.storage = storage;
        this.policy = policy;
        this.resultCallback = resultCallback;
    }
    /** How the sites are shown (their icon size), as the owner sets it; ResultHandler kind 5 fetches the icons at it. */
    public com.opera.android.suggested_sites.SuggestedSitesConfig config;
    /** Where the sites come from (DispatchAdapter2 kind 29 hands it to each snapshot): the data source. */
    public final SitesDataSource source;
}
