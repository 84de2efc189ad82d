// Stand-in for the in-app messaging SDK's entry point. No messaging server is reached: it keeps
// the settings, user and attributes it is given, registers the actions defined and their handlers,
// records tracked events, and tells its start and variables handlers once start has been issued.
package com.evlefen;

import android.content.Context;

import com.evlefen.callbacks.ActionCallback;
import com.evlefen.callbacks.StartCallback;
import com.evlefen.callbacks.VariablesChangedCallback;
import com.evlefen.internal.Constants;
import com.evlefen.internal.LeanplumInternal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Leanplum {
    /** One event as recorded by track or a message's trackMessageEvent. */
    private static final class Event {
        public final String name;
        public final double value;
        public final String info;
        public final Map<String, ?> params;
        public final String messageId;

        Event(String name, double value, String info, Map<String, ?> params, String messageId) {
            this.name = name;
            this.value = value;
            this.info = info;
            this.params = params;
            this.messageId = messageId;
        }
    }

    private static final class Definition {
        final int kind;
        final ActionArgs args;
        final ActionCallback callback;

        Definition(int kind, ActionArgs args, ActionCallback callback) {
            this.kind = kind;
            this.args = args;
            this.callback = callback;
        }
    }

    private static final Object LOCK = new Object();
    private static Context context;
    private static final Map<String, Definition> definitions = new LinkedHashMap<>();
    private static final Map<String, List<ActionCallback>> handlers = new HashMap<>();
    private static final Map<String, Object> messages = new LinkedHashMap<>();
    private static final List<StartCallback> startHandlers = new ArrayList<>();
    private static final List<VariablesChangedCallback> onceVariablesHandlers = new ArrayList<>();
    private static final List<Event> events = new ArrayList<>();
    private static final Map<String, Object> settings = new HashMap<>();
    private static final Map<String, Object> userAttributes = new HashMap<>();
    private static String userId;
    private static String deviceId;
    private static boolean started;
    private static boolean startSucceeded;

    public static void setApplicationContext(Context appContext) {
        context = appContext == null ? null : appContext.getApplicationContext();
    }

    static Context getContext() {
        return context;
    }

    public static void setApiConnectionSettings(String hostName, String servletName, boolean ssl) {
        putSetting("api_host", hostName);
        putSetting("api_servlet", servletName);
        putSetting("api_ssl", ssl);
    }

    public static void setSocketConnectionSettings(String hostName, int port) {
        putSetting("socket_host", hostName);
        putSetting("socket_port", port);
    }

    public static void setAppIdForDevelopmentMode(String appId, String accessKey) {
        putSetting("app_id", appId);
        putSetting("access_key", accessKey);
        putSetting("development_mode", true);
    }

    public static void setAppIdForProductionMode(String appId, String accessKey) {
        putSetting("app_id", appId);
        putSetting("access_key", accessKey);
        putSetting("development_mode", false);
    }

    public static void disableLocationCollection() {
        putSetting("location_collection", false);
    }

    public static void setDeviceId(String id) {
        synchronized (LOCK) {
            deviceId = id;
        }
    }

    public static void setCountry(String country) {
        putSetting("country", country);
    }

    public static void setPlan(String plan) {
        putSetting("plan", plan);
    }

    public static void setConfigBundle(String configBundle) {
        putSetting("config_bundle", configBundle);
    }

    private static void putSetting(String key, Object value) {
        synchronized (LOCK) {
            settings.put(key, value);
        }
    }

    /** Starts the SDK for a user. Start is issued at once unless the SDK is in permanent failure. */
    public static void start(Context ctx, String user, Map<String, ?> attributes) {
        synchronized (LOCK) {
            if (context == null && ctx != null) context = ctx.getApplicationContext();
            userId = user;
            if (attributes != null) userAttributes.putAll(attributes);
        }
        if (!Constants.isInPermanentFailureState) {
            LeanplumInternal.triggerStartIssued();
        }
    }

    /** SDK-internal (LeanplumInternal): start was issued; tells the start and variables handlers. */
    public static void finishStart(boolean success) {
        List<StartCallback> starts;
        List<VariablesChangedCallback> variables;
        synchronized (LOCK) {
            started = true;
            startSucceeded = success;
            starts = new ArrayList<>(startHandlers);
            variables = new ArrayList<>(onceVariablesHandlers);
            onceVariablesHandlers.clear();
        }
        for (StartCallback callback : starts) callback.onResponse(success);
        for (VariablesChangedCallback callback : variables) callback.variablesChanged();
    }

    public static void addStartResponseHandler(StartCallback handler) {
        boolean success;
        synchronized (LOCK) {
            startHandlers.add(handler);
            if (!started) return;
            success = startSucceeded;
        }
        handler.onResponse(success);
    }

    /** Runs the handler once variables are known (after start) and no file download is pending. */
    public static void addOnceVariablesChangedAndNoDownloadsPendingHandler(VariablesChangedCallback handler) {
        synchronized (LOCK) {
            if (!started) {
                onceVariablesHandlers.add(handler);
                return;
            }
        }
        handler.variablesChanged();
    }

    public static void defineAction(String name, int kind, ActionArgs args, ActionCallback callback) {
        synchronized (LOCK) {
            definitions.put(name, new Definition(kind, args, callback));
        }
    }

    static ActionArgs argsOf(String name) {
        synchronized (LOCK) {
            Definition definition = definitions.get(name);
            return definition == null ? null : definition.args;
        }
    }

    public static void onAction(String name, ActionCallback handler) {
        synchronized (LOCK) {
            List<ActionCallback> list = handlers.get(name);
            if (list == null) {
                list = new ArrayList<>();
                handlers.put(name, list);
            }
            list.add(handler);
        }
    }

    /** Runs an action: its definition's callback, then each handler added with onAction. */
    static boolean triggerAction(ActionContext action) {
        Definition definition;
        List<ActionCallback> list;
        synchronized (LOCK) {
            definition = definitions.get(action.actionName());
            List<ActionCallback> added = handlers.get(action.actionName());
            list = added == null ? new ArrayList<>() : new ArrayList<>(added);
        }
        boolean handled = false;
        if (definition != null && definition.callback != null) {
            handled = definition.callback.onResponse(action);
        }
        for (ActionCallback handler : list) {
            handled |= handler.onResponse(action);
        }
        return handled;
    }

    /** The messages known to the SDK, by id; none arrive without the messaging server. */
    public static Map<String, Object> messageMetadata() {
        synchronized (LOCK) {
            return Collections.unmodifiableMap(new LinkedHashMap<>(messages));
        }
    }

    public static void track(String event) {
        recordEvent(event, 0.0d, null, null, null);
    }

    static void recordEvent(String name, double value, String info, Map<String, ?> params, String messageId) {
        synchronized (LOCK) {
            events.add(new Event(name, value, info, params, messageId));
        }
    }
}
