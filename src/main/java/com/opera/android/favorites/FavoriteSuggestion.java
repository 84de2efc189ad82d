package com.opera.android.favorites;

/**
 * A favorite the browser suggests rather than one the user saved; searches and duplicates checks
 * leave suggestions out.
 */
public abstract class FavoriteSuggestion extends FavoriteItem {
}
