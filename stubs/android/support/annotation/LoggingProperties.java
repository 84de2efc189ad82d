package android.support.annotation;

/**
 * Stand-in for the build tool's logging switch that the shipped build called where its log calls had been
 * stripped (no served jar holds it). Logging stays off in this build: DisableLogging() answers whether a log
 * line may be written, and the code then only builds the text it would have logged.
 */
public final class LoggingProperties {
    private LoggingProperties() {
    }

    public static boolean DisableLogging() {
        return false;
    }
}
