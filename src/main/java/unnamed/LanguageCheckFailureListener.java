package unnamed;

import com.google.android.play.core.splitinstall.SplitInstallManager;
import com.google.android.play.core.tasks.OnFailureListener;

import java.util.Locale;

/**
 * When the install sessions can't be read, no running session can be reused: the locale's
 * install is requested anew.
 */
public final class LanguageCheckFailureListener implements OnFailureListener {
    public final DelayedLaunchFragment fragment;
    public final SplitInstallManager manager;
    public final Locale locale;

    public LanguageCheckFailureListener(DelayedLaunchFragment fragment, SplitInstallManager manager, Locale locale) {
        this.fragment = fragment;
        this.manager = manager;
        this.locale = locale;
    }

    @Override
    public final void onFailure(Exception e) {
        fragment.setLanguage(manager, locale);
    }
}
