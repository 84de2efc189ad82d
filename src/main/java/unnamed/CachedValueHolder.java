/*
 * Holds one lazily loaded value for observers. A subclass's load delivers the value through a
 * callback. Observers that arrive early wait in a pending set, and on delivery each moves to a
 * weakly held set and gets onChanged. The flags loading, loaded and cancelled track a single load.
 * clear either drops the value and tells its observers onCleared, or cancels the load in progress,
 * and then reloads if anyone is still waiting.
 */
package unnamed;

import com.opera.android.annotations.WeakOwner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * A holder of a lazily loaded value that observers can subscribe to.
 *
 * @param <T> type of the value
 */
public abstract class CachedValueHolder<T> {

  public interface Cancelable extends unnamed.Cancelable {

    void cancel();
  }

  public final class StateListener implements LoadScheduler.Listener {
  }

  public boolean cancelled;
  public boolean loading;
  public boolean loaded;
  @WeakOwner
  private Cancelable pendingCancel;
  public T value;
  public final LoadScheduler loader;
  /**
   * Counts observe calls currently inside startLoad; clear treats a positive count like a waiting
   * observer and reloads.
   */
  public int nesting;

  public final Set<Observer2<T>> weakObservers;

  public final HashSet<Observer2<T>> pendingObservers = new HashSet<Observer2<T>>();

  public CachedValueHolder(NetworkStateNotifier notifier) {
    this.weakObservers =
        Collections.newSetFromMap(new WeakHashMap<Observer2<T>, Boolean>());
    
    StateListener loadStateListener = new StateListener();
    loader = new LoadScheduler(notifier, loadStateListener);
  }

  public final void clear() {
    if (loaded) {
      loaded = false;
      value = null;
      // Snapshot taken before the set is emptied, so the onCleared callbacks run over a fixed list
      // even if they touch the set.
      ArrayList<Observer2<T>> observers = new ArrayList<Observer2<T>>(weakObservers);
      weakObservers.clear();
      for (Observer2<T> o : observers) {
        o.onCleared();
      }
    } else if (loading) {
      if (pendingCancel != null) {
        pendingCancel.cancel();
      }
      cancelled = true;
      loading = false;
      pendingCancel = null;
    }
    if (nesting > 0 || !pendingObservers.isEmpty()) {
      startLoad();
    }
  }

  public abstract Cancelable load(Callback2<T> listener);

  public final void observe(Observer2<T> observer) {
    if (observer == null) {
      startLoad();
      return;
    }
    nesting += 1;
    startLoad();
    nesting -= 1;
    if (loaded) {
      weakObservers.add(observer);
      observer.onChanged(value);
    } else {
      pendingObservers.add(observer);
    }
  }

  public final void startLoad() {
    if (loading || loaded) {
      return;
    }
    loaded = false;
    cancelled = false;
    loading = true;
    pendingCancel = load(new Callback2<T>() {
      @Override
      public void onResult(T data) {
        cancelled = false;
        loading = false;
        value = data;
        loaded = true;
        if (data == null) {
          if (!loader.stopped) {
            loader.stopped = true;
          }
          loader.flush();
        } else {
          loader.stopped = false;
          loader.flush();
        }
        // loaded is rechecked on each pass because an onChanged callback may call clear, which
        // stops delivery to the remaining observers.
        while (!pendingObservers.isEmpty() &&
               loaded) {
          Observer2<T> o = pendingObservers.iterator().next();
          pendingObservers.remove(o);
          weakObservers.add(o);
          o.onChanged(value);
        }
      }
    });
    // If clear ran while load was still executing, clear had no handle to cancel yet, so the
    // handle load returned is cancelled here.
    if (cancelled) {
      pendingCancel.cancel();
      pendingCancel = null;
      return;
    }
  }

  public interface Callback2<T> {

    void onResult(T data);
  }
}
