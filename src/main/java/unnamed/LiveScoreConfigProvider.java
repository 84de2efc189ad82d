package unnamed;

import com.opera.android.OperaApplication;
import com.opera.android.live_score.LiveScoreUtils;

import java.util.Locale;

public final class LiveScoreConfigProvider implements ValueSupplier3 {
    public final OperaApplication application;

    public LiveScoreConfigProvider(OperaApplication arg) {
        application = arg;
    }

    /**
     * Blocks until the module content is available, then pairs its key (the entry's description)
     * with the device's current language code.
     */
    @Override
    public final LowerCaseKey get() {
        LazyValueCache cache = LiveScoreUtils.lowRamCache;
        String language = Locale.getDefault().getLanguage();
        return new LowerCaseKey(((FyiModule.FyiEntry) FyiModule.get(this.application).awaitContent()).description, language);
    }
}
