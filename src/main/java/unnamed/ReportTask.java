/*
 * Captures a decoder name and its start and end times when constructed, and delivers them to the
 * holder's current listener as a decoder-initialized event when run.
 */
package unnamed;

public final class ReportTask implements Runnable {

    public final MediaEventListener.ListenerHolder owner;
    public final String name;
    public final long startTime;
    public final long endTime;

    public ReportTask(MediaEventListener.ListenerHolder owner, String name, long startTime, long endTime) {
        this.owner = owner;
        this.name = name;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final void run() {
        String name = this.name;
        long startTime = this.startTime;
        long endTime = this.endTime;
        MediaEventListener.ListenerHolder owner = this.owner;
        MediaEventListener listener = owner.listener;
        int sdkVersion = PlatformUtil.SDK_VERSION;
        // The argument order differs from the constructor's: both times come first and the name
        // comes last.
        listener.onDecoderInitialized(startTime, endTime, name);
    }
}
