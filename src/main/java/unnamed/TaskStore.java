package unnamed;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * The scheduled background tasks of this process, by task id: what the alarm receiver needs to
 * run one (its network and charging needs, none here, and its extras).
 */
public final class TaskStore {
    public static final Map<Integer, TaskProto> tasks = new HashMap<>();

    private TaskStore() {
    }

    /** The task scheduled under taskId, or null when there is none. */
    public static TaskProto find(int taskId) {
        synchronized (tasks) {
            return tasks.get(taskId);
        }
    }

    /** Keeps a task scheduled under taskId with its extras, in the stored form BackgroundTaskReceiver reads. */
    public static void put(int taskId, Bundle extras) {
        TaskProto task = new TaskProto();
        for (String key : extras.keySet()) {
            TaskProto.Extra extra = toExtra(key, extras.get(key));
            if (extra != null) {
                task.extras_.add(extra);
            }
        }
        synchronized (tasks) {
            tasks.put(taskId, task);
        }
    }

    public static void remove(int taskId) {
        synchronized (tasks) {
            tasks.remove(taskId);
        }
    }

    /** One extra as stored: a single value, an array of one of five kinds, or a null string; null for other kinds. */
    private static TaskProto.Extra toExtra(String key, Object value) {
        TaskProto.Extra extra = new TaskProto.Extra();
        extra.key_ = key;
        TaskProto.Extra.Type type;
        if (value == null) {
            type = TaskProto.Extra.Type.NULL;
        } else if (value instanceof boolean[]) {
            type = TaskProto.Extra.Type.BOOLEAN_ARRAY;
            for (boolean item : (boolean[]) value) extra.values_.add(toValue(item));
        } else if (value instanceof double[]) {
            type = TaskProto.Extra.Type.DOUBLE_ARRAY;
            for (double item : (double[]) value) extra.values_.add(toValue(item));
        } else if (value instanceof int[]) {
            type = TaskProto.Extra.Type.INT_ARRAY;
            for (int item : (int[]) value) extra.values_.add(toValue(item));
        } else if (value instanceof long[]) {
            type = TaskProto.Extra.Type.LONG_ARRAY;
            for (long item : (long[]) value) extra.values_.add(toValue(item));
        } else if (value instanceof String[]) {
            type = TaskProto.Extra.Type.STRING_ARRAY;
            for (String item : (String[]) value) extra.values_.add(toValue(item));
        } else {
            TaskProto.Extra.Value single = toValue(value);
            if (single == null) {
                return null;
            }
            type = TaskProto.Extra.Type.SINGLE;
            extra.values_.add(single);
        }
        extra.type_ = type.ordinal();
        return extra;
    }

    /** A value with its case: 1 boolean, 2 double, 3 int, 4 long, 5 string (or a null one); null for other kinds. */
    private static TaskProto.Extra.Value toValue(Object item) {
        int valueCase = item instanceof Boolean ? 1 : item instanceof Double ? 2 : item instanceof Integer ? 3
                : item instanceof Long ? 4 : item instanceof String || item == null ? 5 : 0;
        if (valueCase == 0) {
            return null;
        }
        TaskProto.Extra.Value value = new TaskProto.Extra.Value();
        value.oneofValueCase_ = valueCase;
        value.oneofValue_ = item;
        return value;
    }
}
