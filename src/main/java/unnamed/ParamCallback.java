/*
 * A callback that takes a MessageRouter and a typed parameter, plus a Registry that keeps such
 * callbacks in a list and calls each one on dispatch. Static registries exist for Void,
 * RenderFrameHost and WebContents parameters.
 */
package unnamed;

import java.util.ArrayList;

import org.chromium.content_public.browser.RenderFrameHost;
import org.chromium.content_public.browser.WebContents;

public interface ParamCallback<ParamType> {
    void accept(MessageRouter messageRouter, ParamType paramType);

    public static final class Registry<ParamType> {
        public static Registry<Void> voidObservers;
        public static Registry<RenderFrameHost> renderFrameHostObservers;
        public static Registry<WebContents> webContentsObservers;
        /**
         * Raw list: dispatch casts every entry to ParamCallback, so any other object in it makes
         * dispatch throw ClassCastException.
         */
        public final ArrayList observers = new ArrayList();

        public final void dispatch(MessageRouter router, ParamType param) {
            // Callbacks run in the order they were added; one added twice runs twice.
            for (ParamCallback callback : (ArrayList<ParamCallback>) this.observers) {
                callback.accept(router, param);
            }
        }
    }
}
