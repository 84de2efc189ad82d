package unnamed;

import com.opera.android.OperaApplication;

/**
 * The addresses the live scores are fetched from and opened at (ServiceFactory2 case 3 hands it to
 * the repository, the source, the factory and the opener as their URI supplier). Which addresses
 * they are is told by no caller, so it answers no set (null), as its readers take it: the score
 * updates stay off and the card offers no view-more.
 */
public final class LiveScoreContext implements ValueSupplier3<UriSet> {
    public final OperaApplication app;

    public LiveScoreContext(OperaApplication app) {
        this.app = app;
    }

    @Override
    public UriSet get() {
        return null;
    }
}
