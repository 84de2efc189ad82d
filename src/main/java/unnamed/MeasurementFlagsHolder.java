package unnamed;

/**
 * The measurement flags (MeasurementFlagSupplier reads one through flags.get().readValue()). With
 * no served configuration the flag has no value.
 */
public final class MeasurementFlagsHolder {
    public static final MeasurementFlagsHolder flags = new MeasurementFlagsHolder();

    public MeasurementFlagsHolder get() {
        return this;
    }

    public Object readValue() {
        return null;
    }
}
