/*
 * Deprecated interface that declares nothing beyond what LegacyConfig provides.
 */
package unnamed;

@Deprecated
public interface LegacyListener extends LegacyConfig {
}
