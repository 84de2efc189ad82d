package unnamed;

import org.chromium.ui.base.WindowAndroid;

/** Holds the window a web contents is shown in; WindowAndroidBinder sets it. */
public final class WindowAndroidHolder {
    public WindowAndroid windowAndroid;
}
