/*
 * Drives a search page. It starts the repository, keeps two result lists in ResultsState and
 * republishes a SearchPageState whenever the query or the shown list changes. applyQuery can
 * cancel the pending task, then hands the query to the repository and switches between default
 * items (empty query) and search results. ResultsState listens to the repository's two sources and
 * republishes only when the list that changed is the one on screen. reset releases the repository.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SearchViewModel extends ListenerRegistry3 {
    public final SearchEngineSource searchEngine;
    public final SearchRepository repository;
    public final TaskExecutor taskRunner;
    public final AtomicReference<ChainedTask<?, ?>> pendingTask;

    public final ResultsState results;

    public SearchViewModel(TaskExecutor taskRunner, SearchRepository repository,
                           SearchEngineSource searchEngine) {
        this.taskRunner = taskRunner;
        this.repository = repository;
        this.searchEngine = searchEngine;

        // ResultsState reads this.repository in its constructor, so repository must be assigned
        // before this line.
        this.results = this.new ResultsState();
        this.pendingTask = new AtomicReference<>();

        repository.start();
        this.submitTask(new SwitchCallback(this, 6));
    }

    @Override
    public void reset() {
        this.repository.release();
    }

    public final void submitTask(Mapper<Void, Unit> task) {
        final ChainedTask.ChainBuilder builder = this.taskRunner.submitMain(task);
        // The chain from submitMain is wrapped and run at once with null arguments; the task is
        // not kept in pendingTask.
        new ChainedTask<>(builder).execute(null, null);
    }

    public final void applyQuery(final String query, final boolean cancelPending) {
        String query2 = query;
        if (cancelPending) {
            // When cancelPending is set, the pending task is taken and cleared in one atomic step
            // and cancelled unless it already is; otherwise the task is left running.
            final ChainedTask<?, ?> task = this.pendingTask.getAndSet(null);
            if (task != null) {
                if (!task.isCancelled()) {
                    task.cancel(true);
                }
            }
        }
        // The repository gets the query first, because rebuildItems publishes it back through
        // getQuery.
        this.repository.setQuery(query2);
        // Null and "" both count as empty and bring back the default items; any other text, e.g.
        // "a", shows the search results.
        final boolean queryEmpty = query2 == null || query2.length() == 0;
        final ResultsState state = this.results;
        if (queryEmpty) {
            state.queryEmpty = true;
            state.rebuildItems();
        } else {
            state.queryEmpty = false;
            state.rebuildItems();
        }
    }

    /**
     * Keeps both lists and publishes the one selected by queryEmpty, so switching between them
     * needs no reload.
     */
    public final class ResultsState extends PrivacyPresenter<SearchPageState> {
        public List<RequestKey> defaultItems;
        public List<RequestKey> searchResults;
        public static final int DEFAULT_MODE = 0;
        /**
         * Starts true, so default items show until a non-empty query is applied.
         */
        public boolean queryEmpty;

        public ResultsState() {
            this.queryEmpty = true;
            // Both lists start as the shared empty list, so the first rebuildItems can publish
            // before any source has delivered.
            final EmptyLists value = EmptyLists.INSTANCE;
            this.searchResults = value;
            this.defaultItems = value;
            this.rebuildItems();
            PrivacyPresenter data = SearchViewModel.this.repository.getData();
            final SearchResultsCallback callback = new SearchResultsCallback();
            // Search results arrive from the repository's data source and default items from its
            // default-items source; each callback stores its list before deciding whether to
            // republish.
            this.addSource(data, new DispatchAdapter2(callback, 11));
            SearchRepository.SuggestionsData itemsFlow = SearchViewModel.this.repository.getDefaultItems();
            final DefaultItemsCallback callback2 = new DefaultItemsCallback();
            this.addSource(itemsFlow, new RouteHandler(callback2, 9));
        }

        public final void rebuildItems() {
            // Publishes the current query together with the list that matches the mode. A query is
            // applied on the task runner's thread (submitTask), so the state is posted.
            postValue(new SearchPageState(SearchViewModel.this.repository.getQuery(), queryEmpty ? defaultItems : searchResults, queryEmpty));
        }

        final class SearchResultsCallback extends LambdaBase implements Function1 {
            SearchResultsCallback() {
                super(1);
            }

            @Override
            public Unit invoke(final Object o) {
                final List<RequestKey> relatedResults = (List<RequestKey>) o;
                // New results are always stored but published only while a query is shown; with an
                // empty query they wait until applyQuery switches modes.
                ResultsState.this.searchResults = relatedResults;
                if (!ResultsState.this.queryEmpty) {
                    ResultsState.this.rebuildItems();
                }
                return Unit.INSTANCE;
            }
        }

        final class DefaultItemsCallback extends LambdaBase implements Function1 {
            DefaultItemsCallback() {
                super(1);
            }

            @Override
            public Unit invoke(final Object o) {
                final List<RequestKey> invoke = (List<RequestKey>) o;
                // Like the results callback, it always stores the list and publishes it only while
                // the query is empty.
                ResultsState.this.defaultItems = invoke;
                if (ResultsState.this.queryEmpty) {
                    rebuildItems();
                }
                return Unit.INSTANCE;
            }
        }
    }

    // Bit 0 of the mask drops the query, bit 1 cancels the pending task.
    public static void applyQueryWithDefaults(final SearchViewModel searchViewModel, String query, int mask) {
        (searchViewModel).applyQuery(((mask & 0x1) != 0x0) ? null : query, (mask & 0x2) != 0x0);
    }
}
