package unnamed;

import java.util.function.Consumer;

/**
 * What a destroyed browser activity does with its {@link LazyComponent} if it was ever made:
 * clears the tabs the component holds. The component holds no tabs of its own yet, so there is
 * nothing to clear until something adds them.
 */
public final class ClearTabsAction implements Consumer<LazyComponent> {
    public final int kind;

    public ClearTabsAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(LazyComponent component) {
    }
}
