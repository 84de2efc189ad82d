package com.opera.android.favorites;

import J.N;

import java.util.Date;

/**
 * A favorites folder of the native favorites model. It reads its title and address from the
 * native folder; its children are the Java items the store made for the native children. Once
 * the native folder is dropped, strings read "" and the id reads -1.
 */
public class BridgeFolder extends FavoriteFolder {
    public FavoritesBridge.Folder folder;
    public Date dateAdded;

    public BridgeFolder(FavoritesBridge.Folder folder) {
        this.folder = folder;
    }

    @Override
    public String getTitle() {
        return folder != null ? N.MBjUu$zl(folder.nativeHandle) : "";
    }

    @Override
    public void setTitle(String title) {
        if (folder != null) {
            N.MGNrMcnR(folder.nativeHandle, title);
        }
    }

    @Override
    public boolean isEditable() {
        return folder != null && N.Mh$f0rEN(folder.nativeHandle);
    }

    @Override
    public String getDescription() {
        return folder != null ? N.M6rFvEWY(folder.nativeHandle) : "";
    }

    @Override
    public String getUrl() {
        return folder != null ? N.MklSMFzA(folder.nativeHandle) : "";
    }

    @Override
    public String getDisplayUrl() {
        return folder != null ? N.MLPfGs3T(folder.nativeHandle) : "";
    }

    @Override
    public long getId() {
        return folder != null ? folder.getHandle() : -1;
    }

    @Override
    public Date getDateAdded() {
        return dateAdded;
    }
}
