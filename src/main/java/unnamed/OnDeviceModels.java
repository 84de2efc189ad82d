package unnamed;

/**
 * The on-device prediction models (IntegrityDetector asks the integrity model about text). No
 * model is loaded here, so every prediction is missing.
 */
public final class OnDeviceModels {
    public static final OnDeviceModels INSTANCE = new OnDeviceModels();

    /** The tasks a model can run. */
    public enum Task {
        MTML_INTEGRITY_DETECT
    }

    /** One label per input row, or null when the task's model is not available. */
    public static String[] predict(Task task, float[][] denseInputs, String[] textInputs) {
        return null;
    }
}
