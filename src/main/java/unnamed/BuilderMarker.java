package unnamed;

/** Marks a measurement message builder (MeasurementEntryBuilder). */
public interface BuilderMarker {
}
