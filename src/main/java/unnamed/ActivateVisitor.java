package unnamed;

import com.opera.api.Callback;

/**
 * Activates each start page section it is handed (kind 3, on the page's resume).
 */
public final class ActivateVisitor implements Callback<ActivatableItem> {
    public final int kind;

    public ActivateVisitor(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onResult2(ActivatableItem item) {
        item.activate();
    }
}
