/*
 * Lists the outcomes of switching something on or off, including failure in either direction.
 */
package unnamed;

public enum ToggleState2 {
    ENABLED,
    DISABLED,
    ENABLE_FAILED,
    DISABLE_FAILED;

    ToggleState2() {
    }
}
