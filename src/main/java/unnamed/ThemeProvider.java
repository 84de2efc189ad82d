package unnamed;

// The theme provider held by ServiceLocator.ThemeProviderHolder.
public final class ThemeProvider {
}
