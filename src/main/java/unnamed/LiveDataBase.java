package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * A node of the settings index: its id, its page (stateStore, the TabBuilder it shows) and what
 * the index reads of that page (getMapper(), a live value that follows the page). The node is
 * active while that value is observed: onActive/onInactive.
 */
public abstract class LiveDataBase {
    public final int id;
    public final StateStore<TabBuilder> stateStore = new StateStore<>();

    public LiveDataBase(int id) {
        this.id = id;
    }

    /** The nodes under this one; none unless a node says otherwise. */
    public List<?> getChildren() {
        return Collections.emptyList();
    }

    /** What the index reads of this node's page. */
    public abstract Mapper getMapper();

    /** The node's value is observed: from now on it keeps its page up to date. */
    public void onActive() {
    }

    /** No one observes the node's value any more. */
    public void onInactive() {
    }

    /** The node's page. */
    public static final class StateStore<T> extends MutableLiveData<T> {
        public final T get() {
            return getValue();
        }

        public final void set(T value) {
            setValue(value);
        }
    }

    /**
     * A live value mapped from a source by a function, each time the source changes; while it is
     * observed, its node is active.
     */
    public final class Mapper<F, T> extends MediatorLiveData<T> {
        @SuppressWarnings("unchecked")
        public Mapper(LiveData<F> source, Function1 function) {
            addSource(source, value -> setValue((T) function.invoke(value)));
        }

        @Override
        protected void onActive() {
            super.onActive();
            LiveDataBase.this.onActive();
        }

        @Override
        protected void onInactive() {
            super.onInactive();
            LiveDataBase.this.onInactive();
        }
    }
}
