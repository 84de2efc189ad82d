package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A scheduled background task as stored: the network and charging it needs and its extras, each
 * a key with a type and one or more values. Field names follow the stored message's.
 */
public final class TaskProto {
    /** The stored NetworkType number: 0 none, 1 any, 2 unmetered. */
    public int requiredNetworkType_;
    public boolean requiresCharging_;
    public List<Extra> extras_ = new ArrayList<>();

    public enum NetworkType {
        NONE,
        ANY,
        UNMETERED,
        UNRECOGNIZED
    }

    public static final class Extra {
        public String key_ = "";
        /** The stored Type number. */
        public int type_;
        public List<Value> values_ = new ArrayList<>();

        /** Numbered by ordinal: a single value, five array kinds, and a null string. */
        public enum Type {
            SINGLE,
            BOOLEAN_ARRAY,
            DOUBLE_ARRAY,
            INT_ARRAY,
            LONG_ARRAY,
            STRING_ARRAY,
            NULL,
            UNRECOGNIZED;

            /** The type with that number, or null for a number no type has. */
            public static Type forNumber(int number) {
                return number >= 0 && number < UNRECOGNIZED.ordinal() ? values()[number] : null;
            }
        }

        /** One value; oneofValueCase_ tells which is set: 0 none, 1 boolean, 2 double, 3 int, 4 long, 5 string. */
        public static final class Value {
            public int oneofValueCase_;
            public Object oneofValue_;
        }
    }
}
