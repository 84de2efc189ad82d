package unnamed;

/**
 * The page delegate a messenger window hands to its ChromiumContent: it keeps the engine's
 * defaults, so it adds nothing to the interface it is passed as.
 */
public final class PageDelegate implements SdkConstants {
}
