/*
 * Receives a WindowAndroid and stores it in the holder's windowAndroid field, replacing any
 * earlier value; anything sharing that holder sees the update.
 */
package unnamed;

import org.chromium.ui.base.WindowAndroid;

public final class WindowAndroidBinder implements WindowAndroidReceiver {
    public final WindowAndroidHolder holder;

    public WindowAndroidBinder(WindowAndroidHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void setWindowAndroid(WindowAndroid windowAndroid) {
        this.holder.windowAndroid = windowAndroid;
    }
}
