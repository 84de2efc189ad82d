package unnamed;

/**
 * What hands a news request builder its news configuration (LocalNewsUriBuilder.configProvider,
 * ConfigWrapper2.pageSpec, CategoryManifestLoader.provider). No caller reads a member of it.
 */
public interface NewsConfigProvider {
}
