package unnamed;

public interface ReadyResource {
    boolean isReady();

    void release();
}
