package unnamed;

/** Makes, by kind, the media player's configuration: 0 the player config. */
public final class MediaConfigFactory implements Provider4<Object> {
    public final int kind;

    public MediaConfigFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return new MediaConfig();
            default:
                throw new IllegalArgumentException("Unknown supplier kind " + kind);
        }
    }
}
