package unnamed;

/** Told when a client's sign-in connection work is complete (ClientSetLoader releases its waiter). */
public interface ConnectionListener {
    void onComplete();
}
