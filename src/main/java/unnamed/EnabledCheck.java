/*
 * Single yes-or-no query that implementations answer through isEnabled.
 */
package unnamed;

public interface EnabledCheck {
    boolean isEnabled();
}
