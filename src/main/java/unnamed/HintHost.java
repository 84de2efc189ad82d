package unnamed;

/**
 * Where a feed page shows its hints (the page's state source): a presenter asks it to show its
 * hint view, or to take it away again.
 */
public interface HintHost {
    void show(HintPresenter presenter);

    void hide(HintPresenter presenter);
}
