/*
 * Receives the GPU vendor and renderer strings from native code and, for Adreno 4xx and 5xx
 * renderers, posts a workaround task to the main thread through the task executor. It also
 * provides a file filter that skips index entries.
 */
package com.opera.android;

import android.content.Context;

import java.io.File;
import java.io.FileFilter;

import org.chromium.base.annotations.CalledByNative;

import unnamed.DispatchRunnable;
import unnamed.TaskExecutor;

/** Java workarounds that are needed for specific GPUs. */
public class GpuWorkarounds {
  public final Context context;
  public final TaskExecutor tasks;

  public GpuWorkarounds(Context context, TaskExecutor uiThread) {
    this.context = context;
    this.tasks = uiThread;
  }

  @CalledByNative
  public final void gpuInformation(String vendor, String renderer) {
    // Only Adreno 4xx and 5xx GPUs need the workaround.
    if (renderer != null && renderer.startsWith("Adreno (TM) ") && renderer.length() > 12
        && (renderer.charAt(12) == '4' || renderer.charAt(12) == '5')) {
      DispatchRunnable task = new DispatchRunnable(this, 6);
      tasks.postOnMain(task).buildAndRun(null);
    }
  }

  /**
   * Accepts every file except those named exactly "index" or "index-dir".
   */
  public static final class NonIndexFileFilter implements FileFilter {
    @Override
    public final boolean accept(File file) {
      return !file.getName().equals("index") && !file.getName().equals("index-dir");
    }
  }
}
