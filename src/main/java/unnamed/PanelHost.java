package unnamed;

/** Hosts the browser's panels; its listener is run to take the panel away (BrowserLayoutListener). */
public final class PanelHost {
    private PanelHost() {
    }

    public interface Listener {
        void run();
    }
}
