/*
 * Two abstract LiveDataHolder variants map a TabBuilder held in stateStore to a FilteredIntSet
 * through a Mapper that getMapper returns. LiveDataPlain sets its state in onActive from
 * createState(id), and maps it by compiling a FilteredIntSet.Builder from id and the state's
 * selection ids. LiveDataStateful follows an outside LiveData: onActive registers the request's
 * observer forever, onInactive removes it, and each delivered value becomes a new state through
 * createState(id, value). Its mapping asks the request for an event from the selection ids and the
 * LiveData's current value.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import java.util.Set;
import kotlin.jvm.functions.Function1;

public abstract class LiveDataHolder extends LiveDataBase {

    public LiveDataHolder(int r1) {
        super(r1);
    }

    public static abstract class LiveDataPlain extends LiveDataHolder {
        public final Mapper<TabBuilder, FilteredIntSet> stateStore2;

        public LiveDataPlain(int priceChangeId) {
            super(priceChangeId);
            // Reads the holder's id and the state's selection ids at each invoke, so a later state
            // change feeds the next result.
            final class FilterFunction extends LambdaBase implements Function1 {
                public FilterFunction() {
                    super(1);
                }

                @Override
                public final Object invoke(Object stateBuilder) {
                    TabBuilder tab = (TabBuilder) stateBuilder;
                    LiveDataPlain plain = LiveDataPlain.this;
                    int id = plain.id;
                    Set<Integer> ids = tab.selection.ids;
                    return plain.filter(new FilteredIntSet.Builder(id, ids));
                }
            }
            this.stateStore2 = new Mapper<>(this.stateStore, new FilterFunction());
        }

        public abstract TabBuilder createState(int priceChangeId);

        @Override
        public Mapper getMapper() {
            return this.stateStore2;
        }

        @Override
        public void onActive() {
            super.onActive();
            TabBuilder tab = createState(this.id);
            // Each activation builds a fresh state and replaces whatever stateStore held before.
            this.stateStore.set(tab);
        }

        /**
         * Hook applied to the mapped value; by default it just compiles the builder, and
         * subclasses may override it to change the set.
         */
        public FilteredIntSet filter(FilteredIntSet.Builder builder) {
            return builder.compile();
        }
    }

    public static abstract class LiveDataStateful<State> extends LiveDataHolder implements Reducer<State> {
        public final Mapper<TabBuilder, FilteredIntSet> stateStore2;
        public final LiveDataRequest<State> stateSource;

        public final class StateSource implements LiveDataRequest.Callbacks<State> {
            @Override
            public final Reducer<State> getSource() {
                return LiveDataStateful.this;
            }

            @Override
            public final Set<Integer> getKeys() {
                TabBuilder.Selection selection;
                TabBuilder tab = LiveDataStateful.this.stateStore.get();
                // Returns null when there is no state yet or the state has no selection.
                if (tab != null && (selection = tab.selection) != null) {
                    return selection.ids;
                }
                return null;
            }

            @Override
            public final void deliver(State state) {
                LiveDataStateful<State> liveDataStateful = LiveDataStateful.this;
                // Every delivered value replaces the stored state instead of updating it.
                TabBuilder tab = liveDataStateful.createState(liveDataStateful.id, state);
                liveDataStateful.stateStore.set(tab);
            }
        }

        public LiveDataStateful(LiveData<State> liveData, int priceChangeId, boolean z) {
            super(priceChangeId);
            final class RequestFunction extends LambdaBase implements Function1 {
                public RequestFunction() {
                    super(1);
                }

                @Override
                public final Object invoke(Object obj) {
                    TabBuilder tab = (TabBuilder) obj;
                    // stateSource is read when invoke runs, not captured, because it is assigned
                    // only after this function is created in the constructor.
                    LiveDataRequest request = LiveDataStateful.this.stateSource;
                    return request.requestEvent(tab.selection.ids, request.liveData.getValue());
                }
            }
            this.stateStore2 = new Mapper<>(this.stateStore, new RequestFunction());
            StateSource callbacks = new StateSource();
            this.stateSource = new LiveDataRequest<>(this.id, liveData, z, callbacks);
        }

        public abstract TabBuilder createState(int priceChangeId, State state);

        @Override
        public Mapper getMapper() {
            return this.stateStore2;
        }

        @Override
        public void onActive() {
            super.onActive();
            LiveDataRequest<State> liveDataRequest = this.stateSource;
            CallbackDispatcher4 observer = liveDataRequest.observer;
            // observeForever keeps the observer attached whatever the lifecycle, so onInactive
            // must remove this same observer instance.
            liveDataRequest.liveData.observeForever(observer);
        }

        @Override
        public void onInactive() {
            LiveDataRequest<State> liveDataRequest = this.stateSource;
            CallbackDispatcher4 observer = liveDataRequest.observer;
            liveDataRequest.liveData.removeObserver(observer);
        }
    }
}
