package unnamed;

import com.opera.android.GeneralPrefs;

public final class AppStateProviderFactory implements Provider4 {

    public final int kind;

    public AppStateProviderFactory(int kind) {
        this.kind = kind;
    }

    /**
     * Kinds above 3 and negative kinds fall through to the network speed check.
     */
    @Override
    public Object get() {
        Object result;
        switch (kind) {
            case 0:
                result = new DefaultState();
                break;
            case 1:
                result = AppServices.getNotifications();
                break;
            case 2:
                GeneralPrefs prefs = GeneralPrefs.getInstance(AppContextHolder.context);
                // Read and reset: the stored flag is returned and set to false, so a later call
                // gets false unless something sets it again.
                boolean discard = prefs.preferences.getBoolean("discard_session_cookies_at_startup", false);
                GeneralPrefs.Editor editor = prefs.edit();
                editor.editor.putBoolean("discard_session_cookies_at_startup", false);
                editor.apply();
                result = discard;
                break;
            case 3:
                result = NetworkSetup.getDebugContext(NetworkSetup.appContext).value;
                break;
            default:
                result = NetworkSpeed.detect();
                break;
        }
        return result;
    }
}
