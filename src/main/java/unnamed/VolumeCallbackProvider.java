/*
 * Remote volume provider that hands volume changes to a handler instead of acting on the calling
 * thread. Both callbacks cast control to ItemWithParent, so any other VolumeControl fails with
 * ClassCastException.
 */
package unnamed;

import android.media.VolumeProvider;

public final class VolumeCallbackProvider extends VolumeProvider {
    public final VolumeControl control;

    public VolumeCallbackProvider(VolumeControl callback, int controlType, int max, int current) {
        super(controlType, max, current);
        control = callback;
    }

    @Override
    public final void onAdjustVolume(int direction) { ((ItemWithParent)control).parent.this$0.handler.post(new VolumeAdjustTask((ItemWithParent)control, direction)); }

    @Override
    public final void onSetVolumeTo(int volume) { ((ItemWithParent)control).parent.this$0.handler.post(new VolumeSetTask((ItemWithParent)control, volume)); }
}
