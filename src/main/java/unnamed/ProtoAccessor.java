package unnamed;

/** Marks a measurement message builder (MeasurementBuilder). */
public interface ProtoAccessor {
}
