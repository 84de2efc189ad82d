package unnamed;

/**
 * The live score session's settings as SessionController reads them: changeListener is run when
 * they change, and status.loading tells whether they are still loading.
 */
public final class SettingsImpl implements SettingsSource {
    public Runnable changeListener;
    public final Status status = new Status();

    /** Whether the settings are loading; not loading until something says so. */
    public static final class Status {
        public final NonNullLiveData<Boolean> loading = new NonNullLiveData<>(false);
    }
}
