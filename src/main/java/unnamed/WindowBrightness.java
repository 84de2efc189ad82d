package unnamed;

import android.view.Window;
import android.view.WindowManager;

/**
 * The brightness of a window as a level in percent. Until set here the window follows the
 * system brightness, which is then taken as the starting level.
 */
public final class WindowBrightness implements VolumeControl {
    public final Window window;

    public WindowBrightness(Window window) {
        this.window = window;
    }

    @Override
    public final void setVolume(int level) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.screenBrightness = Math.max(0, Math.min(100, level)) / 100.0f;
        window.setAttributes(params);
    }

    @Override
    public final int getVolume() {
        float brightness = window.getAttributes().screenBrightness;
        if (brightness < 0) {
            try {
                int system = android.provider.Settings.System.getInt(window.getContext().getContentResolver(),
                        android.provider.Settings.System.SCREEN_BRIGHTNESS);
                return Math.round(system * 100 / 255.0f);
            } catch (android.provider.Settings.SettingNotFoundException e) {
                return 50;
            }
        }
        return Math.round(brightness * 100);
    }

    @Override
    public final void isEnabled() {
    }
}
