package unnamed;

/** Marks the wallpaper strip as on screen (queued when a strip item view is attached). */
public final class PreviewAttachTask implements Runnable {
    public final WallpaperPreviewModel preview;

    public PreviewAttachTask(WallpaperPreviewModel preview) {
        this.preview = preview;
    }

    @Override
    public final void run() {
        preview.attached = true;
    }
}
