package unnamed;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

/**
 * Content an input method commits (an image, a GIF ...): its URI, its description and an
 * optional link. The platform's InputContentInfo (API 25 and up) does the work through Platform.
 */
public final class InputContent {
    public final Platform impl;

    public InputContent(Platform impl) {
        this.impl = impl;
    }

    public Uri getContentUri() {
        return impl.info.getContentUri();
    }

    public ClipDescription getDescription() {
        return impl.info.getDescription();
    }

    /** The platform object, for handing on to the framework. */
    public Object unwrap() {
        return impl.info;
    }

    /** The platform's InputContentInfo behind an InputContent. */
    public static final class Platform {
        public final InputContentInfo info;

        public Platform(InputContentInfo info) {
            this.info = info;
        }
    }
}
