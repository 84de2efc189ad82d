package unnamed;

/** An item told that its registered factory was notified (MultiCallback2 kind 1). */
public interface Notifiable {
    void onNotified();
}
