package unnamed;

import android.view.View;

/** The panel showing a web app's icon; its Container shows or hides it by the visibility it is handed. */
public final class WebAppIconPanel {
    /** The view holding the panel. */
    public static final class Container {
        public final View view;

        public Container(View view) {
            this.view = view;
        }

        /** Applies a visibility value (View.VISIBLE / INVISIBLE / GONE); null leaves the view as it is. */
        public static void setup(Container container, Integer visibility) {
            if (visibility != null) {
                container.view.setVisibility(visibility);
            }
        }
    }

    private WebAppIconPanel() {
    }
}
