package unnamed;

/** Marks a measurement message builder (MeasurementMessageBuilder). */
public interface MeasurementMessageOrBuilder {
}
