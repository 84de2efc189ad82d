package unnamed;

/** Told once a pending operation ends, with how it ended. */
public interface Completion {
    void complete(int result);
}
