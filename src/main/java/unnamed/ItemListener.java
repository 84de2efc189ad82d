/*
 * Declares a binding with empty Tag and Marker interfaces and two vibration calls that reply
 * through callbacks.
 */
package unnamed;

public interface ItemListener extends BindingBase {

    interface Tag {
    }

    interface Marker {
    }

    void vibrate(long duration, VibrationManagerMojom.VibrateDurationCallback callback);

    void vibratePattern(VibrationManagerMojom.VibratePatternCallback callback);
}
