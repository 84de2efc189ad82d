/*
 * Merges TreeListener and ElementListener so one type can implement both.
 */
package unnamed;

public interface CombinedListener extends TreeListener, ElementListener {}
