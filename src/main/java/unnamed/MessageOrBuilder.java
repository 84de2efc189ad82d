package unnamed;

/** Marks a measurement message or its builder (MeasurementConfig). */
public interface MessageOrBuilder {
}
