package unnamed;

/**
 * A task handed on with a message confirmation: kind picks what it does with target once the
 * confirmation is through.
 */
public final class ResultTask {
    public final int kind;
    public final Object target;

    public ResultTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
