package unnamed;

import com.opera.android.touch.TouchSession;

/**
 * The connected-devices settings' presenter: the session it acts through, null while no device
 * is connected (a click then does nothing, CallbackAdapter5.onClicked).
 */
public final class TouchSettingsPresenter {
    public TouchSession session;
}
