package unnamed;

/**
 * Posted on the event bus when a favorite (or a folder of them) is removed; an open folder screen
 * closes when its folder is the removed one.
 */
public final class FavoriteRemovedEvent {
    public final com.opera.android.favorites.FavoriteItem favorite;

    public FavoriteRemovedEvent(com.opera.android.favorites.FavoriteItem favorite) {
        this.favorite = favorite;
    }
}
