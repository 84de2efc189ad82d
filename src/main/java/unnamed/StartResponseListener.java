package unnamed;

import com.evlefen.callbacks.StartCallback;

/**
 * Told when the messaging SDK's start has finished: a successful start is the launch that the
 * next start's min_interval check counts from (BaseOperaActivity reads last_launch).
 */
public final class StartResponseListener extends StartCallback {
    public final UserIdProvider provider;

    public StartResponseListener(UserIdProvider provider) {
        this.provider = provider;
    }

    @Override
    public final void onResponse(boolean success) {
        if (success) {
            provider.preferences.get().edit().putLong("last_launch", System.currentTimeMillis()).apply();
        }
    }
}
