package unnamed;

import android.view.View;

import com.opera.android.browser.chromium.ChromiumContent;

/**
 * A click that leaves fullscreen, by kind. Kind 5 (the fullscreen warning's "Exit" action): the
 * content's page leaves fullscreen.
 */
public final class ExitFullscreenListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ExitFullscreenListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 5: {
                ChromiumContent content = (ChromiumContent) target;
                if (!content.isDestroyed()) {
                    content.getWebContents().Y3();
                }
                return;
            }
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
