package unnamed;

/** The strip's add tile: picks an image, which the wallpaper preview then offers to set (as the gallery's add tile). */
public final class PreviewAttachTask implements Runnable {
    public final WallpaperPreviewModel preview;

    public PreviewAttachTask(WallpaperPreviewModel preview) {
        this.preview = preview;
    }

    @Override
    public final void run() {
        WallpaperActions actions = new WallpaperActions(preview.manager.context);
        actions.post(uri -> {
            if (uri != null) actions.sendContentUri(uri);
            return null;
        });
    }
}
