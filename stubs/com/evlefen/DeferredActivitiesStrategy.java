// Stand-in for the in-app messaging SDK's deferred-activities strategy: which activities postponed
// actions must wait past.
package com.evlefen;

import android.app.Activity;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public abstract class DeferredActivitiesStrategy {
    /** Whether actions wait while this activity is the current one. */
    public abstract boolean isDeferred(Activity activity);

    /** Actions run only on the listed activity classes and wait on every other. */
    public static final class WhitelistStrategy extends DeferredActivitiesStrategy {
        private final Set<Class<?>> allowed;

        private WhitelistStrategy(Set<Class<?>> allowed) {
            this.allowed = allowed;
        }

        public static WhitelistStrategy create(Class<?>... activities) {
            return new WhitelistStrategy(new HashSet<>(Arrays.asList(activities)));
        }

        @Override
        public boolean isDeferred(Activity activity) {
            return !allowed.contains(activity.getClass());
        }
    }
}
