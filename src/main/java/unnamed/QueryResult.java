package unnamed;

/** The answer of a query as its callback receives it (DispatchAdapter2 passes it through unread). */
public final class QueryResult {
}
