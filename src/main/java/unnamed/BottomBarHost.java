package unnamed;

/** The browser's bottom bar as the activity holds it (BrowserValueSupplier reads its visible height). */
public interface BottomBarHost {
}
