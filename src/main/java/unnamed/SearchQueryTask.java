package unnamed;

import kotlin.Unit;

/** A search the user typed (non-empty text): the view model applies it, cancelling a pending one. */
public final class SearchQueryTask implements Mapper<Void, Unit> {
    public final SearchViewModel viewModel;
    public final String query;

    public SearchQueryTask(SearchViewModel viewModel, String query) {
        this.viewModel = viewModel;
        this.query = query;
    }

    @Override
    public final Unit apply(Void input) {
        viewModel.applyQuery(query, true);
        return Unit.INSTANCE;
    }
}
