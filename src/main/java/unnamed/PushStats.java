package unnamed;

import android.os.Bundle;

import java.util.EnumMap;

/**
 * Counts the in-app messaging SDK's push messages of this process: how many were shown and how
 * many were dropped for each reason (push switched off, a rejected or unsupported link), split by
 * whether the message came as a push (fromPush). One instance a process.
 */
public final class PushStats {
    private static PushStats instance;

    public int shown;
    public int shownOther;
    public final EnumMap<PushDropReason, Integer> dropped = new EnumMap<>(PushDropReason.class);
    public final EnumMap<PushDropReason, Integer> droppedOther = new EnumMap<>(PushDropReason.class);
    /** The data of the last message reported. */
    public Bundle lastMessage;

    public static synchronized PushStats get() {
        if (instance == null) {
            instance = new PushStats();
        }
        return instance;
    }

    public final synchronized void reportShown(Bundle message, boolean fromPush) {
        this.lastMessage = message;
        if (fromPush) {
            this.shown++;
        } else {
            this.shownOther++;
        }
    }

    public final synchronized void reportDropped(Bundle message, boolean fromPush, PushDropReason reason) {
        this.lastMessage = message;
        EnumMap<PushDropReason, Integer> counts = fromPush ? this.dropped : this.droppedOther;
        Integer count = counts.get(reason);
        counts.put(reason, count == null ? 1 : count + 1);
    }
}
