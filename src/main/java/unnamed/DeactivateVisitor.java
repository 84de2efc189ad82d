package unnamed;

import com.opera.api.Callback;

/**
 * Deactivates each start page section it is handed (kind 4, on the page's pause).
 */
public final class DeactivateVisitor implements Callback<ActivatableItem> {
    public final int kind;

    public DeactivateVisitor(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onResult2(ActivatableItem item) {
        item.deactivate();
    }
}
