package unnamed;

/**
 * The search configuration the activity hands to the omnibox suggestions: the suggestions
 * controller gives it to the flag provider (provider kind 11). Nothing more is read from it yet.
 */
public final class ProviderFlags {
}
