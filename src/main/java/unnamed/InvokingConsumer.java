package unnamed;

public final class InvokingConsumer implements Consumer3 {

    public final int kind;

    public final mq3 callback;

    public InvokingConsumer(mq3 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    /**
     * Every kind value calls callback.invoke with the same argument.
     */
    @Override
    public final void accept(Object x) {
        switch (kind) {
            case 0:
                callback.invoke(x);
                return;
            default:
                callback.invoke(x);
                return;
        }
    }
}
