/*
 * Marker interface that fixes ViewStateHolder to SiteSettingsState and adds no members.
 */
package unnamed;

public interface ResultSource extends ViewStateHolder<SiteSettingsState>
{}
