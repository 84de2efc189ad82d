package unnamed;

/**
 * The state of the browser's bars as the omnibar's toolbar model keeps it; the activity's bars
 * observer is told it after each layout change (BrowserLayoutListener).
 */
public final class BarsState {
}
