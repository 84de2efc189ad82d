package unnamed;

// The proxy configuration held by ServiceLocator.ProxyConfigHolder.
public final class ProxyConfig {
}
