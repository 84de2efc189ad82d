/*
 * Page data sources that keep their current TabBuilder in the inherited stateStore and expose it
 * through a mapper that turns each state into a FilteredIntSet for the state's selected ids.
 * DirectDataSource builds the next state at once from the incoming one. LiveDataSource instead
 * waits on a LiveData value: while active it observes that LiveData, and a state is built only
 * once both a value and a state in stateLiveData exist, otherwise the adapter's pendingDispatch
 * flag is raised. Both report no children.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import java.util.List;
import java.util.Set;
import kotlin.jvm.functions.Function1;

/**
 * Base for sources whose state lives in stateStore. It never has children, and subclasses turn an
 * incoming TabBuilder into the next state.
 */
public abstract class PagedDataBase extends LiveDataBase {
    /**
     * Shared empty list returned as the children, so every source is a leaf.
     */
    public final EmptyLists emptyItems = EmptyLists.INSTANCE;
    public final SwitchCallback retryHandler = new SwitchCallback(this, 9);
    /**
     * Read by LiveDataSource when a value arrives; until it is set and holds a state, deliveries
     * are held back as pending.
     */
    public LiveData<TabBuilder> stateLiveData;
    /** The page's id as the start page settings read it (SettingsStartPageItem): the same as id. */
    public final int itemId;

    public PagedDataBase(int id) {
        super(id);
        this.itemId = id;
    }

    @Override
    public List<PagedDataBase> getChildren() {
        return this.emptyItems;
    }

    public abstract void applyState(TabBuilder state);

    public static abstract class DirectDataSource extends PagedDataBase {
        public final LiveDataBase.Mapper<TabBuilder, FilteredIntSet> mapper;

        public DirectDataSource(int id) {
            super(id);
            this.mapper = new Mapper<>(this.stateStore, new SetMapper());
        }

        @Override
        public final LiveDataBase.Mapper getMapper() {
            return this.mapper;
        }

        @Override
        public final void applyState(TabBuilder state) {
            TabBuilder next;
            next = this.buildState(state, this.id);
            // The result is published straight away through stateStore, with nothing left pending.
            this.stateStore.set(next);
        }

        public abstract TabBuilder buildState(TabBuilder state, int id);

        /**
         * Hook for subclasses to shape the result; the default just compiles the builder.
         */
        public FilteredIntSet createResult(FilteredIntSet.Builder builder) {
            return builder.compile();
        }

        final class SetMapper extends LambdaBase implements Function1 {
            SetMapper() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                TabBuilder state = (TabBuilder) o;
                DirectDataSource source = DirectDataSource.this;
                // Each state maps to a set keyed by this source's id and the state's selected ids,
                // passed through createResult.
                return source.createResult(new FilteredIntSet.Builder(source.id, state.selection.ids));
            }
        }
    }

    public static abstract class LiveDataSource<State> extends PagedDataBase implements Reducer<State> {

        public final LiveDataBase.Mapper<TabBuilder, FilteredIntSet> mapper;
        public final LiveDataRequest<State> stateAdapter;

        public LiveDataSource(final LiveData<State> data, final int id, boolean eager) {
            super(id);
            this.mapper = new Mapper<>(this.stateStore, new TabMapper());
            SourceCallback callback = new SourceCallback();
            // The id, LiveData and eager flag go to the request together with the callback that
            // builds the next state.
            this.stateAdapter = new LiveDataRequest<>(this.id, data, eager, callback);
        }

        @Override
        public FilteredIntSet reduce(FilteredIntSet.Builder builder, State value) {
            return builder.compile();
        }

        @Override
        public final LiveDataBase.Mapper getMapper() {
            return this.mapper;
        }

        @Override
        public final void onActive() {
            super.onActive();
            LiveDataRequest<State> adapter = this.stateAdapter;
            ValueObserver observer = adapter.observer;
            // Observing starts on activation and stops in onInactive, so values arrive only while
            // the source is active.
            adapter.liveData.observeForever(observer);
        }

        @Override
        public final void onInactive() {
            LiveDataRequest<State> adapter = this.stateAdapter;
            ValueObserver observer = adapter.observer;
            adapter.liveData.removeObserver(observer);
        }

        public abstract TabBuilder buildState(TabBuilder state, State value, int id);

        @Override
        public final void applyState(TabBuilder state) {
            LiveDataRequest<State> adapter = this.stateAdapter;
            // The state argument is not read; with no value yet the dispatch is marked pending,
            // else the flag is cleared and the current value handed to the request's callbacks.
            State value = adapter.liveData.getValue();
            if (value == null) {
                adapter.pendingDispatch = true;
            } else {
                adapter.pendingDispatch = false;
                adapter.callbacks.deliver(value);
            }
        }

        final class TabMapper extends LambdaBase implements Function1 {
            TabMapper() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                TabBuilder state = (TabBuilder) o;
                LiveDataRequest adapter = LiveDataSource.this.stateAdapter;
                // Selected ids become a set and go with the current LiveData value, which may
                // still be null, into the request's event.
                return adapter.requestEvent(CollectionUtils.toSet(state.selection.ids), adapter.liveData.getValue());
            }
        }

        final class SourceCallback implements LiveDataRequest.Callbacks<State> {

            @Override
            public final Reducer<State> getSource() {
                return LiveDataSource.this;
            }

            @Override
            public final Set<Integer> getKeys() {
                TabBuilder state = LiveDataSource.this.stateStore.getValue();
                // Null when no state or no selection has been stored yet.
                return state != null && state.selection != null ? state.selection.ids : null;
            }

            @Override
            public final void deliver(State value) {
                LiveDataSource<State> source = LiveDataSource.this;
                LiveData<TabBuilder> stateData = source.stateLiveData;
                TabBuilder current;
                if (stateData != null) {
                    current = stateData.getValue();
                } else {
                    current = null;
                }

                LiveData<TabBuilder> latestStateData = source.stateLiveData;
                LiveDataRequest<State> adapter = source.stateAdapter;
                // A state is built only when stateLiveData exists and holds a value; the state is
                // taken from it, not from stateStore, and the result replaces the stored state.
                if (latestStateData != null && current != null) {
                    adapter.pendingDispatch = false;
                    TabBuilder next = source.buildState(current, value, source.id);
                    source.stateStore.set(next);
                } else {
                    adapter.pendingDispatch = true;
                }

            }
        }

    }

}
