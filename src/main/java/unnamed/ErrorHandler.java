package unnamed;

/**
 * The two callbacks CallbackBinder serves beside its named interfaces: accept(value, key) (a
 * MediaInfoStore looks up the source of a media item key and adds its info to the bound list) and
 * onSuccess(value) (a finished install task's result, DelayedLaunchFragment).
 */
public interface ErrorHandler {
    void accept(Object value, Object key);

    void onSuccess(Object value);
}
