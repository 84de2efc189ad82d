package unnamed;

import android.net.Uri;
import android.os.Bundle;

/**
 * A custom tabs session's callback that takes no action on what the browser reports; subclasses
 * override the events they care about.
 */
public class TabsCallback extends TabsCallbackStub {
    @Override
    public void onNavigationEvent(int navigationEvent, Bundle extras) {
    }

    @Override
    public void extraCallback(String callbackName, Bundle args) {
    }

    @Override
    public void onMessageChannelReady(Bundle extras) {
    }

    @Override
    public void onPostMessage(String message, Bundle extras) {
    }

    @Override
    public void onRelationshipValidationResult(int relation, Uri requestedOrigin, boolean result, Bundle extras) {
    }
}
