package unnamed;

import com.opera.android.settings.StatusButton;

/** Holds the status button currently bound for updates; bind(null) lets it go. */
public final class ButtonBinder {
    public StatusButton button;

    public void bind(StatusButton button) {
        this.button = button;
    }
}
