/*
 * Adapts the platform VolumeProvider to a VolumeControl target. Adjust and set requests are posted
 * as tasks to the session callback's handler, so they run on that handler's thread rather than the
 * caller's.
 */
package unnamed;

import android.media.VolumeProvider;

public final class VolumeProviderBridge extends VolumeProvider {
    public final VolumeControl target;

    public VolumeProviderBridge (VolumeControl target, int controlType, int maxVolume, int currentVolume, String controlId) {
        super(controlType, maxVolume, currentVolume, controlId);
        this.target = target;
    }

    @Override
    public final void onAdjustVolume (int direction) {
        // The target must be a VolumeControlImpl; any other implementation fails this cast.
        VolumeControlImpl control = (VolumeControlImpl) this.target;
        control.sessionCallback.this$0.handler.post(new VolumeAdjustTask(control, direction));
    }

    @Override
    public final void onSetVolumeTo (int volume) {
        VolumeControlImpl control = (VolumeControlImpl) this.target;
        control.sessionCallback.this$0.handler.post(new VolumeSetTask(control, volume));
    }
}
