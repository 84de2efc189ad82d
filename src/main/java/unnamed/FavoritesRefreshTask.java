/*
 * Runnable that calls refreshItemTouch on the controller it was given, so that call can be
 * scheduled anywhere a Runnable is accepted.
 */
package unnamed;

import com.opera.android.favorites.EditableFavoritesUiController;

public final class FavoritesRefreshTask implements Runnable {
    public final EditableFavoritesUiController controller;

    public FavoritesRefreshTask(EditableFavoritesUiController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        controller.refreshItemTouch();
    }
}
