package unnamed;

/**
 * A Runnable handed to a popup as one of its button actions, by kind. Kind 1 (the translation
 * sheet's settings button) runs it.
 */
public final class RunnableWrapper implements PopupPresenter.Action {
    public final Runnable runnable;
    public final int kind;

    public RunnableWrapper(Runnable runnable, int kind) {
        this.runnable = runnable;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                runnable.run();
                return;
            default:
                return;
        }
    }
}
