/*
 * Runnable that carries an id, a kind and a target, and runs one of two actions chosen by the
 * kind. Kind 0 reports a font retrieval failure to a FontCallback, with the id as the reason. Any
 * other kind looks up the view with that id inside a ListView and flashes it through
 * ScrollHighlighter.
 */
package unnamed;

import android.view.View;
import android.widget.ListView;

import androidx.core.content.res.ResourcesCompat;

public final class DeferredViewAction implements Runnable {

    public final int kind;

    public final Object target;

    public final int id;

    /**
     * The arguments come in the order id, kind, target. The target's class must match the kind, or
     * run throws ClassCastException.
     */
    public DeferredViewAction(int id, int kind, Object object) {
        this.kind = kind;
        this.target = object;
        this.id = id;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        int id = this.id;
        Object object = this.target;
        // The kind selects which of the merged actions runs.
        switch (kind) {
            case 0:
                ((ResourcesCompat.FontCallback) object).onFontRetrievalFailed(id);
                break;
            default:
                View view = ((ListView) object).findViewById(id);
                // findViewById returns null when no view with that id is in the list's hierarchy.
                // In that case nothing is flashed.
                if (view != null) {
                    ScrollHighlighter.flash(view);
                }
                break;
        }
    }
}
