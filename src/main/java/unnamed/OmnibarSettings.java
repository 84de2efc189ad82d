package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/**
 * The omnibar's suggestion settings the server pushes (OMNIBAR_SUGGESTION_SETTINGS): a set of
 * flag bits, then a relevance value and result limit for each of the 8 suggestion types. Until a
 * set arrives no flag is set and no type has results.
 */
public final class OmnibarSettings extends ContentCache<OmnibarSettings.State> {
    public static final ContentCache.HandlerFactory factory = context -> new OmnibarSettings();

    /**
     * One set of flags and, by suggestion type 0..7, the relevance value and result limit the
     * suggestion providers get (SuggestionsController; the opened suggestion's statistics).
     */
    public static final class State {
        public static final int ENTRY_COUNT = 8;

        /** A suggestion type's relevance value and result limit. */
        public static final class Entry {
            public final int value;
            public final int limit;

            public Entry(int value, int limit) {
                this.value = value;
                this.limit = limit;
            }
        }

        public final int flags;
        public final Entry[] entries;

        public State(int flags, Entry[] entries) {
            this.flags = flags;
            this.entries = entries;
        }
    }

    public OmnibarSettings() {
        super(RemoteConfigType.OMNIBAR_SUGGESTION_SETTINGS, 1, "omnibar_suggestion_settings");
    }

    public State getState() {
        return awaitContent();
    }

    @Override
    public State createEmpty() {
        // No flag, and no relevance or results for any suggestion type until a set arrives.
        State.Entry[] entries = new State.Entry[State.ENTRY_COUNT];
        for (int i = 0; i < entries.length; i++) {
            entries[i] = new State.Entry(0, 0);
        }
        return new State(0, entries);
    }

    @Override
    public State readContent(ExtendedDataInputStream in) throws IOException {
        int flags = in.readInt();
        State.Entry[] entries = new State.Entry[State.ENTRY_COUNT];
        for (int i = 0; i < entries.length; i++) {
            int value = in.readInt();
            entries[i] = new State.Entry(value, in.readInt());
        }
        return new State(flags, entries);
    }

    @Override
    public State parseContent(byte[] bytes) throws IOException {
        return readContent(new ExtendedDataInputStream(new ByteArrayInputStream(bytes)));
    }
}
