package unnamed;

/** Marks a measurement message builder (MeasurementDataAdapter). */
public interface MessageBuilderType {
}
