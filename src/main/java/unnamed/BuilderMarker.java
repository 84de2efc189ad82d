package unnamed;

/** Marks a measurement message or its builder (MeasurementEntryBuilder). */
public interface BuilderMarker {
}
