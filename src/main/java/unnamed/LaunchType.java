/*
 * The two kinds of launch told apart: first install or deep link.
 */
package unnamed;

public enum LaunchType {
    FIRST_INSTALL,
    DEEP_LINK
}
