/*
 * Asks an on-device model whether a text is an integrity violation; any predicted label other than
 * "none" counts as a violation. A disabled logger state returns false at once. A failed prediction
 * or a null result is treated as "none", and any other Throwable also gives false.
 */
package unnamed;

public final class IntegrityDetector {
    public static final IntegrityDetector INSTANCE = new IntegrityDetector();
    public static boolean checked;
    public static boolean enabled;

    public final boolean isIntegrityViolation(String attrs) {
        String prediction = null;
        if (Logger3.isDisabled(this)) {
            return false;
        }
        try {
            if (!Logger3.isDisabled(this)) {
                try {
                    OnDeviceModels model = OnDeviceModels.INSTANCE;
                    // The model gets 30 zero-valued features, so only the text input varies
                    // between calls.
                    float[] fArr = new float[30];
                    for (int i = 0; i < 30; i++) {
                        fArr[i] = 0.0f;
                    }
                    String[] f = OnDeviceModels.predict(OnDeviceModels.Task.MTML_INTEGRITY_DETECT, new float[][]{fArr}, new String[]{attrs});
                    prediction = f != null ? f[0] : null;
                    if (prediction == null) {
                        prediction = "none";
                    }
                } catch (Throwable th) {
                    Logger3.handleThrowable(this, th);
                    prediction = "none";
                }
            }
            // true ^ equal(...) negates the match: "none" gives false, and any other label gives
            // true.
            return true ^ ObjectUtils.equal("none", prediction);
        } catch (Throwable th2) {
            Logger3.handleThrowable(this, th2);
            return false;
        }
    }
}
