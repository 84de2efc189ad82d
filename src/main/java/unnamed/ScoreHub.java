package unnamed;

/** Holder of the score hub's observer types (DispatchAdapter2 implements both; no caller calls through them yet). */
public final class ScoreHub {
    private ScoreHub() {
    }

    public interface Observer {
    }

    public interface Listener {
    }
}
