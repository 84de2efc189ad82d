package unnamed;

/**
 * Stand-in for the engine's (a host program's) flag suggestion provider, id 11 of
 * SuggestionManagerBridge: it holds the provider flags it is made with. No native provider is made
 * here, so its handle stays 0. (ConfigSupplier/FlagSupplier name static SUPPLIER/INSTANCE members
 * of another shape; this is the shape SuggestionsController, the closure file, uses.)
 */
public final class FlagProvider extends NativeObject {
    public final ProviderFlags flags;

    public FlagProvider(ProviderFlags flags) {
        this.flags = flags;
    }
}
