package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.mediarouter.media.MediaRouteSelector;

/**
 * Shows one cast dialog for a media source: the source id, the route selector the dialog offers,
 * the engine-side controller told of the choice (delegate), the router host the dialog's dismiss
 * listener is registered with, and the dialog shown (null when none).
 */
public abstract class DialogController {
    public final String tag;
    public final String sourceId;
    public final MediaRouteSelector selector;
    public final DialogOptions options;
    public final Object delegate;
    public final DialogHost host;
    public DialogFragment dialogFragment;

    public DialogController(String tag, MediaRouteSelector selector, DialogOptions options) {
        this.tag = tag;
        this.sourceId = tag;
        this.selector = selector;
        this.options = options;
        this.delegate = options != null ? options.delegate : null;
        this.host = options != null && options.host != null ? options.host : new DialogHost();
    }

    /** Shows the dialog; returns it, or null when one is already showing. */
    public abstract DialogFragment showDialog(FragmentManager fm);

    /** Shows the dialog unless one is showing already. */
    public final void openDialog(FragmentManager fm) {
        if (this.dialogFragment == null) {
            this.dialogFragment = showDialog(fm);
        }
    }

    /** The activity's system UI flags, saved when a dialog starts and restored after. */
    public static final class SystemUiState {
        public int systemUiVisibility;
        public boolean fullscreen;

        public final void restore(Activity activity) {
            if (activity == null) {
                return;
            }
            View decor = activity.getWindow().getDecorView();
            int flags = this.systemUiVisibility;
            // 1024 is View.SYSTEM_UI_FLAG_FULLSCREEN.
            flags = this.fullscreen ? (flags | 1024) : (flags & ~1024);
            decor.setSystemUiVisibility(flags);
        }
    }
}
