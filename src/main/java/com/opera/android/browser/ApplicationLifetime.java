/*
 * Native code calls restart, which only posts a RestartEvent to the EventBus for subscribers to
 * handle.
 */
package com.opera.android.browser;

import org.chromium.base.annotations.CalledByNative;

import unnamed.EventBus;
import unnamed.RestartEvent;

public class ApplicationLifetime {
  /** Restart the application. */
  @CalledByNative
  public static void restart() {
    EventBus.post(new RestartEvent());
  }
}
