/*
 * Matches a local font by its unique name on whatever thread runs this task. It then records how
 * long the lookup took since startTime and hands the found entry to callback by posting an AppTask
 * to executor.
 */
package unnamed;

import android.os.SystemClock;

import java.util.concurrent.Executor;

import org.chromium.mojo.system.impl.CoreImpl;

public final class FontLookupTask implements Runnable {
  public final ResultListener6.ItemCallback callback;
  public final Executor executor;
  public final MojoRuntime mojoCore;
  public final FontProvider matcher;
  public final String uniqueName;
  public final long startTime;

  public FontLookupTask(FontProvider matcher, String names, CoreImpl coreImpl, long startTime, Executor executor,
      ResultListener6.ItemCallback callback) {
    this.matcher = matcher;
    uniqueName = names;
    mojoCore = coreImpl;
    this.startTime = startTime;
    this.executor = executor;
    this.callback = callback;
  }

  @Override
  public final void run() {
    FontEntry fontEntry = matcher.loadFont(uniqueName, mojoCore);
    // startTime must come from SystemClock.elapsedRealtime, or the recorded time is meaningless.
    DrawableUtils2.recordElapsedTime(SystemClock.elapsedRealtime() - startTime, "Android.FontLookup.MatchLocalFontByUniqueName.Time");
    executor.execute(new AppTask(callback, 14, fontEntry));
  }
}
