/*
 * Loads onboarding configs only after the user answers a confirmation dialog. load queues a
 * ConfigBundleConfirmationDialog: accepting hands the request to the tracker with a ResultRelay
 * that reports to the callback, and cancelling answers the callback directly with a one-item list
 * holding the default config. The callback passed in must be a ConfigCallback, or the cast fails.
 */
package unnamed;

import com.opera.android.ui.DialogQueue;
import com.opera.api.Callback;

import java.util.Collections;
import java.util.List;

public final class RequestLoader implements ConfigRequestHandler {
    public final DialogQueue uiController;
    public final RequestTracker repository;
    public final BrowserEventSink session;

    public RequestLoader(DialogQueue dialogQueue, RequestTracker requestTracker, BrowserEventSink browserEventSink) {
        this.uiController = dialogQueue;
        this.repository = requestTracker;
        this.session = browserEventSink;
    }

    @Override
    public void load(final ConfigLoader.Request request, final Callback<Either<ConfigLoader.Failure, List<OnboardingConfig>>> callback) {
        final ConfigCallback configCallback = (ConfigCallback) callback;
        uiController.enqueue(new ConfigBundleConfirmationDialog(request, session, new ConfigBundleConfirmationDialog.Listener() {

            @Override
            public void onAction(DispatchAdapter2 dispatch) {
                repository.request(request, new ResultRelay(dispatch, 2, (Callback) configCallback));
            }

            @Override
            public void onCancel() {
                List<OnboardingConfig> list = Collections.singletonList(OnboardingConfigs.DEFAULT);
                ((Callback) configCallback).onResult2(new Either.Right<>(list));
            }

        }));
    }
}
