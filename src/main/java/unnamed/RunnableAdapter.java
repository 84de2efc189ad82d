package unnamed;

/**
 * A (target, kind[, extra]) Runnable. Kind 2: WalletManager runs it on its WalletRpc once the
 * wallet module has loaded; CallbackAdapter5 posts it on a TouchSettingsPresenter's TouchSession.
 * What either run does is told by no caller, so run() does nothing.
 */
public final class RunnableAdapter implements Runnable {
    public final Object target;
    public final int kind;
    public final Object extra;

    public RunnableAdapter(Object target, int kind) {
        this(target, kind, null);
    }

    public RunnableAdapter(Object target, int kind, Object extra) {
        this.target = target;
        this.kind = kind;
        this.extra = extra;
    }

    @Override
    public final void run() {
    }
}
