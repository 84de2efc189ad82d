/*
 * Contract for an overlay that handles connect requests, takes a disconnect config, can be shown
 * or dismissed, reports its visibility and priority, and accepts listener callbacks.
 */
package unnamed;

import com.opera.api.Callback;

public interface OverlayController {
    boolean handleEvent(ConnectRequest request);

    void applyConfig(DisconnectAction action);

    void addListener(Callback<OverlayController> callback);

    void dismiss();

    boolean isVisible();

    void show();

    int getPriority();
}
