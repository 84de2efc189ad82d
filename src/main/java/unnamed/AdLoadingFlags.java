/*
 * Declares two boolean flags that both default to false, each keyed by a string name.
 */
package unnamed;

public final class AdLoadingFlags {
   public static final FlagValue forceDynamiteLoading = FlagValue.ofBoolean("gad:force_dynamite_loading_enabled", false);
   public static final FlagValue forceLocalLoading = FlagValue.ofBoolean("gad:force_local_loading_enabled", false);
}
