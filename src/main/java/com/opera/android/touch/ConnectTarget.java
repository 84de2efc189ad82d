package com.opera.android.touch;

/** What a connect link asks this device to connect to (ConnectUriHandler reads the link). */
public final class ConnectTarget {
    /**
     * A connect link read: the id of the other side and the kind of connection (0: none named,
     * 1: sync, 2: flow, 3: crypto, 100: unknown).
     */
    public static final class Parsed {
        public final String id;
        public final int kind;

        public Parsed(String id, int kind) {
            this.id = id;
            this.kind = kind;
        }
    }
}
