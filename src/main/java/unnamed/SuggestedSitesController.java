package unnamed;

/**
 * Follows the suggested sites: whether the latest snapshot holds any site (false before the first
 * snapshot, or when it is null).
 */
public class SuggestedSitesController {
    public boolean hasSuggestions;
}
