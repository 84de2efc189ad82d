package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/**
 * The omnibar's suggestion settings the server pushes (OMNIBAR_SUGGESTION_SETTINGS): a set of
 * flag bits. Until a set arrives no flag is set.
 */
public final class OmnibarSettings extends ContentCache<OmnibarSettings.State> {
    public static final ContentCache.HandlerFactory factory = context -> new OmnibarSettings();

    /** One set of flags. */
    public static final class State {
        public final int flags;

        public State(int flags) {
            this.flags = flags;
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
        return new State(0);
    }

    @Override
    public State readContent(ExtendedDataInputStream in) throws IOException {
        return new State(in.readInt());
    }

    @Override
    public State parseContent(byte[] bytes) throws IOException {
        return readContent(new ExtendedDataInputStream(new ByteArrayInputStream(bytes)));
    }
}
