package unnamed;

/**
 * How far a paged load has got: its status (0 not started, 1 a page arrived), the first total
 * the server reported, the latest total, and the pages left to load (-1 after the last page).
 */
public final class PageState {
    public int status;
    public int initialTotal;
    public int total;
    public int pagesLeft;
}
