package unnamed;

/**
 * A suggestion list's task, by kind. Kind 28 is a search suggestion row's go action
 * (SearchSuggestionViewHolder.goAction); the row keeps it but nothing runs it, so it does nothing.
 */
public final class AdapterTask implements Runnable {
    public final Object target;
    public final int kind;

    public AdapterTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
    }
}
