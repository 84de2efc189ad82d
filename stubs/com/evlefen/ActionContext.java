// Stand-in for the in-app messaging SDK's action context: one triggered action (a message) with
// its argument values over the defaults it was defined with; it runs the actions its arguments name
// and records the message's events.
package com.evlefen;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class ActionContext {
    /** Values the message was triggered with, beside its arguments (e.g. the event's parameters). */
    public static class ContextualValues {
        public Map<String, Object> parameters;
        public String eventName;
    }

    private final String name;
    private final String messageId;
    private final Map<String, Object> values = new HashMap<>();
    private ContextualValues contextualValues;

    public ActionContext(String name, Map<String, Object> values, String messageId) {
        this.name = name;
        this.messageId = messageId;
        ActionArgs args = Leanplum.argsOf(name);
        if (args != null) this.values.putAll(args.getDefaults());
        if (values != null) this.values.putAll(values);
    }

    public String actionName() {
        return name;
    }

    public ContextualValues getContextualValues() {
        return contextualValues;
    }

    public Object objectNamed(String name) {
        return values.get(name);
    }

    public String stringNamed(String name) {
        Object value = values.get(name);
        return value == null ? null : value.toString();
    }

    public boolean booleanNamed(String name) {
        Object value = values.get(name);
        if (value instanceof Boolean) return (Boolean) value;
        return value != null && Boolean.parseBoolean(value.toString());
    }

    /** The file a file argument names, opened; null when it names none or the file is missing. */
    public InputStream streamNamed(String name) {
        String path = stringNamed(name);
        if (path == null || path.isEmpty()) return null;
        File file = new File(path);
        if (!file.isAbsolute() && Leanplum.getContext() != null) {
            file = new File(Leanplum.getContext().getFilesDir(), path);
        }
        try {
            return new FileInputStream(file);
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    /** Runs the action an action argument names, if it names one. */
    public void runActionNamed(String name) {
        Object value = values.get(name);
        if (!(value instanceof Map)) return;
        Map<?, ?> action = (Map<?, ?>) value;
        Object actionName = action.get("__name__");
        if (!(actionName instanceof String) || ((String) actionName).isEmpty()) return;
        Map<String, Object> actionValues = new HashMap<>();
        for (Map.Entry<?, ?> e : action.entrySet()) {
            actionValues.put(String.valueOf(e.getKey()), e.getValue());
        }
        ActionContext child = new ActionContext((String) actionName, actionValues, messageId);
        child.contextualValues = contextualValues;
        Leanplum.triggerAction(child);
    }

    /** Records the action as the message's event, then runs it. */
    public void runTrackedActionNamed(String name) {
        trackMessageEvent(name, 0.0d, null, null);
        runActionNamed(name);
    }

    public void trackMessageEvent(String event, double value, String info, Map<String, ?> params) {
        Leanplum.recordEvent(event, value, info, params, messageId);
    }
}
