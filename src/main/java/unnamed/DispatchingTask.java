package unnamed;

import kotlin.Unit;

/**
 * Kind 2 (the only kind made, SettingsSearchFragment): applies the query through
 * SearchViewModel.applyQueryWithDefaults with mask 2 (the query kept, a pending search cancelled).
 */
public final class DispatchingTask implements Mapper<Void, Unit> {
    public final SearchViewModel viewModel;
    public final int kind;
    public final String query;

    public DispatchingTask(SearchViewModel viewModel, int kind, String query) {
        this.viewModel = viewModel;
        this.kind = kind;
        this.query = query;
    }

    @Override
    public final Unit apply(Void input) {
        SearchViewModel.applyQueryWithDefaults(viewModel, query, kind);
        return Unit.INSTANCE;
    }
}
