package unnamed;

/**
 * PositionFilter over an offline page list adapter that accepts every position without checking
 * it.
 */
public final class AcceptAllFilter extends PositionFilter {
    public AcceptAllFilter(OfflinePageListAdapter adapter) {
        super(adapter);
    }

    @Override // unnamed.PositionFilter
    public final boolean accept(int position) {
        return true;
    }
}
