package unnamed;

import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.common.internal.Preconditions;

/**
 * Container for a listener together with a {@link Handler} on the given looper.
 */
public final class ListenerHolder<L> {
  public final Handler handler;
  /**
   * Volatile, so a write on one thread is visible to reads on any other thread, such as the
   * handler's looper thread.
   */
  public volatile L listener;
  public volatile ListenerKey<L> holder;

  /**
   * Creates a {@code ListenerHolder}.
   *
   * @param looper looper for the handler.
   * @param listener the listener to hold.
   * @param uniqueId Unique id to identify the listener.
   */
  public ListenerHolder(Looper looper, L listener, String uniqueId) {
    this.handler = new Handler(looper);
    if (listener == null) {
      throw new NullPointerException("Listener must not be null");
    }
    this.listener = listener;
    Preconditions.checkNotEmpty(uniqueId);
    this.holder = new ListenerKey<>(listener, uniqueId);
  }

  /** Interface to be implemented by classes that want to notify the contained listener. */
  public interface Notifier<L> {
    void notifyListener(L listener);

    void onNotificationFailed();
  }

  /**
   * Identifies a listener by reference together with its tag.
   */
  public static final class ListenerKey<L> {
    public final L listenerRef;
    public final String tag;

    public ListenerKey(L listenerRef, String tag) {
      this.listenerRef = listenerRef;
      this.tag = tag;
    }

    @Override
    public final boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (!(o instanceof ListenerKey)) {
        return false;
      }
      ListenerKey listenerKey = (ListenerKey) o;
      // Listeners compare by identity and tags by value. hashCode uses identityHashCode so that it
      // stays consistent with this.
      return listenerRef == listenerKey.listenerRef && tag.equals(listenerKey.tag);
    }

    @Override
    public final int hashCode() {
      // For example, an identity hash of 7 and a tag hash of 3 give 7 * 31 + 3 = 220.
      return System.identityHashCode(listenerRef) * 31 + tag.hashCode();
    }
  }
}
