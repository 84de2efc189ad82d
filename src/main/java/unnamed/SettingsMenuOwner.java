package unnamed;

import android.content.Context;

/**
 * What a settings menu belongs to: the context it is shown in.
 */
public interface SettingsMenuOwner {
    Context getHostContext();
}
