package unnamed;

/** Posted on the translate bar's scheduler to draw attention to the bar: it flashes its container. */
public final class TranslateBarHighlighter implements Runnable {
    public final TranslateBar bar;

    public TranslateBarHighlighter(TranslateBar bar) {
        this.bar = bar;
    }

    @Override
    public void run() {
        android.view.View container = bar.views.container;
        container.setPressed(true);
        container.setPressed(false);
    }
}
