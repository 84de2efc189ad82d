/*
 * Gives the Play Core state-updated listener a fixed InstallState type.
 */
package unnamed;

import com.google.android.play.core.install.InstallState;

public interface InstallStateCallback extends com.google.android.play.core.listener.StateUpdatedListener<InstallState> {
}
