package unnamed;

/** An ad adapter's start-up status: ready. */
public final class ReadyStatus {
}
