package unnamed;

import android.content.Context;
import android.view.View;

/** Binds a page thumbnail into its preview view (RunnableTask kind 5 sizes the preview). */
public final class ThumbnailBinder {
    /** No image resource: the view shows no drawable. */
    public static final int NO_RESOURCE = 0;

    public final Context context;
    public final View previewView;

    public ThumbnailBinder(Context context, View previewView) {
        this.context = context;
        this.previewView = previewView;
    }
}
