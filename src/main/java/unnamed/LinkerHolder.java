package unnamed;

/**
 * The process's one native library linker, as the child process connection names it while it
 * hands a started child the shared library state (ZygoteStateUpdater).
 */
public final class LinkerHolder {
    public static final LinkerHolder INSTANCE = new LinkerHolder();

    private LinkerHolder() {
    }
}
