package unnamed;

/** The wall clock as a duration since the epoch, for refresh timing. */
public final class ClockProducer implements PersistentDataProvider {
    @Override
    public final PersistentData invoke() {
        return new PersistentData(Durations.toDuration(System.currentTimeMillis(), TimeScale.MILLISECONDS));
    }
}
