package unnamed;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

/** Makes the font loader's worker thread: named for fonts, at background priority. */
public final class FontThreadFactory implements ThreadFactory {
    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(() -> {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            runnable.run();
        }, "fonts-androidx");
    }
}
