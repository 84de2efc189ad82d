package com.opera.android.favorites;

/** The top folder of the favorites: the speed dial itself, the folder that shows extra rows. */
public final class RootFavoriteFolder extends BridgeFolder {
    public RootFavoriteFolder(FavoritesBridge.Folder folder) {
        super(folder);
    }
}
