package unnamed;

/** The wall clock as a duration since the epoch, for refresh timing. */
public final class ClockProducer implements Producer<PersistentData> {
    @Override
    public final PersistentData invoke() {
        return new PersistentData(Durations.toDuration(System.currentTimeMillis(), TimeScale.MILLISECONDS));
    }
}
