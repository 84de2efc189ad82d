/*
 * Both probes run once, when the class loads, and any Throwable while loading counts as the class
 * being absent. isAndroidRuntime is true only when libcore.io.Memory is found and the Robolectric
 * class is not.
 */
package unnamed;

/**
 * Detects whether the code runs on the Android runtime rather than under Robolectric.
 */
public final class PlatformDetector {

  public static final Class<?> memoryClass;
  public static final boolean isRobolectric;

  static {
    Class<?> maybeMemoryClass = null;
    try {
      maybeMemoryClass = Class.forName("libcore.io.Memory");
    } catch (Throwable ignored) {
    }
    memoryClass = maybeMemoryClass;

    Class<?> robolectricClass = null;
    try {
      robolectricClass = Class.forName("org.robolectric.Robolectric");
    } catch (Throwable ignored) {
    }
    isRobolectric = robolectricClass != null;
  }

  public static boolean isAndroidRuntime() {
    return memoryClass != null && !isRobolectric;
  }

}
