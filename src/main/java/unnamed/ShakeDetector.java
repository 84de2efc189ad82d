/*
 * Accelerometer listener that calls initAttribution on its listener when the total acceleration
 * exceeds 2.3 g. It only acts when a listener is set and the guard check passes, and the listener
 * must be a CallbackBinder.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public final class ShakeDetector implements SensorEventListener {

    public ShakeListener listener;

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        Logger3.isGuarded(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // When the guard reports true, the event is dropped before any work is done.
        if (Logger3.isGuarded(this)) return;
        try {
            ShakeListener l = listener;
            if (l != null) {
                // Dividing by standard gravity puts each axis in g, so a device at rest reading
                // (0, 0, 9.81) gives a magnitude of about 1.0, well below the threshold.
                double x = event.values[0] / SensorManager.GRAVITY_EARTH;
                double y = event.values[1] / SensorManager.GRAVITY_EARTH;
                double z = event.values[2] / SensorManager.GRAVITY_EARTH;
                // A shake needs a force big enough (2.3g)
                if (Math.sqrt(z * z + (y * y + x * x)) > 2.3) {
                    ((CallbackBinder) l).initAttribution();
                }
            }
        } catch (Throwable ex) {
            // Any failure, including a listener that is not a CallbackBinder, is reported instead
            // of being thrown into sensor dispatch.
            Logger3.report(this, ex);
        }
    }

    public interface ShakeListener {
    }
}
