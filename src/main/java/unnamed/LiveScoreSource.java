package unnamed;

import com.opera.android.OperaApplication;

/**
 * The live score repository as the lazily made source the live score screens take (ServiceFactory2
 * case 3): it answers the score repository it was given, with the rest of the live score set kept
 * beside it.
 */
public final class LiveScoreSource extends ActivityWrapper<ProfileRepository> {
    public final OperaApplication app;
    public final ValueSupplier3<UriSet> uris;
    public final Toggle settings;
    public final ScoreRepository repository;
    public final ActionForwarder2 events;
    public final ControllerCallbacks prefsStore;
    public final LiveScoreSponsoredContentProvider sponsoredContent;

    public LiveScoreSource(OperaApplication app, ValueSupplier3<UriSet> uris, Toggle settings,
                           ScoreRepository repository, ActionForwarder2 events,
                           ControllerCallbacks prefsStore,
                           LiveScoreSponsoredContentProvider sponsoredContent) {
        this.app = app;
        this.uris = uris;
        this.settings = settings;
        this.repository = repository;
        this.events = events;
        this.prefsStore = prefsStore;
        this.sponsoredContent = sponsoredContent;
    }

    @Override
    public ProfileRepository create() {
        return repository;
    }
}
