package com.opera.android.favorites;

/** Holder of the favorites' item action types. */
public final class FavoritesController {
    private FavoritesController() {
    }

    /** Brings the favorites' controls up to date (DispatchCallback3 kind 0); the holder has nothing to update. */
    public final void update() {
    }

    /**
     * Actions run on a favorite; finishAction reports one as done (true) or not (DispatchAdapter2's
     * home-screen shortcut action reports it after adding the shortcut).
     */
    public interface ItemActions {
        void finishAction(FavoriteItem favorite, boolean done);
    }
}
