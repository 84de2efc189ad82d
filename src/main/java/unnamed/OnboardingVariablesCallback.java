/*
 * When variables change, it waits on a further handler and then scans the message metadata. It
 * reports through the stored callback, as an Either, whether any message matches.
 */
package unnamed;

import com.evlefen.Leanplum;
import com.evlefen.callbacks.VariablesChangedCallback;
import com.opera.api.Callback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import kotlin.Unit;

public final class OnboardingVariablesCallback extends VariablesChangedCallback {
    public final Callback<Either<Unit, OnboardingConfig>> callback;

    public OnboardingVariablesCallback(Callback<Either<Unit, OnboardingConfig>> callback) {
        this.callback = callback;
    }

    @Override
    public final void variablesChanged() {
        // Each variablesChanged call registers another handler with the Leanplum class; the lookup
        // and the callback run inside that handler, not here.
        Leanplum.addOnceVariablesChangedAndNoDownloadsPendingHandler(new VariablesChangedCallback() {
            @Override
            public final void variablesChanged() {
                Iterable values = Leanplum.messageMetadata().values();
                ArrayList maps = new ArrayList();
                for (Object value : values) {
                    // Metadata values that are not maps are skipped, since only a map can carry an
                    // action key.
                    if (value instanceof Map) {
                        maps.add(value);
                    }
                }
                // Look for a message whose action is the config bundle sheet
                boolean found = false;
                if (!maps.isEmpty()) {
                    Iterator iterator = maps.iterator();
                    while (iterator.hasNext()) {
                        if (ObjectUtils.areEqual(((Map) iterator.next()).get("action"), "Config Bundle Sheet")) {
                            found = true;
                            break;
                        }
                    }
                }
                Either left;
                // A match yields Left(Unit); no match, including empty metadata, yields Right with
                // a WallpaperOnboardingReason labelled Onboarding.
                if (found) {
                    left = new Either.Left(Unit.INSTANCE);
                } else {
                    left = new Either.Right(new WallpaperOnboardingReason("Onboarding"));
                }
                callback.onResult(left);
            }
        });
    }
}
