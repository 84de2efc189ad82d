/*
 * Abstract ServiceListener base with an enabled flag that starts true.
 */
package unnamed;

abstract public class ToggleMapper implements ServiceListener {
    public boolean enabled = true;
}
