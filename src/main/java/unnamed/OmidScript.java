package unnamed;

/** A downloaded OMSDK script: its text and the server's last-modified time (TaskRunnable4 kind 1 stores both). */
public final class OmidScript {
    public final String content;
    public final long lastModified;

    public OmidScript(String content, long lastModified) {
        this.content = content;
        this.lastModified = lastModified;
    }
}
