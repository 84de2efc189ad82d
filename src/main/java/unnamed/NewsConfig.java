package unnamed;

/**
 * The news service's configuration as the activity's component hands it out
 * (ComponentFactory.newsConfigProvider, given to the news settings' view model).
 */
public final class NewsConfig {
}
