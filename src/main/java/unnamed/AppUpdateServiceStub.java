package unnamed;

/** The update service's stub side: only its id is read (PlaceholderCodec.asInterface). */
public final class AppUpdateServiceStub {
    private AppUpdateServiceStub() {
    }

    public static int stubId;
}
