package unnamed;

/** The clip video channels; InstaClipRequest always asks for the default one. */
public enum ClipChannels {
    DEFAULT("default");

    /** The channel's path segment after clip/v1/video/channel. */
    public final String path;

    ClipChannels(String path) {
        this.path = path;
    }
}
