package unnamed;

/**
 * The news feed account that push messages are registered for (SettingsHost.getPushAccount): the
 * feed's user id. PushManagerHolder makes the push service only when one is stored.
 */
public final class PushAccount {
    public final String userId;

    public PushAccount(String userId) {
        this.userId = userId;
    }
}
