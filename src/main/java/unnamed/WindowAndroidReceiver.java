package unnamed;

import org.chromium.ui.base.WindowAndroid;

/** Takes the window a web contents is shown in (WindowAndroidBinder). */
public interface WindowAndroidReceiver {
    void setWindowAndroid(WindowAndroid windowAndroid);
}
