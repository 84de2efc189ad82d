/*
 * Abstract base for Trackable implementations; it adds no members of its own.
 */
package unnamed;

public abstract class AbstractTrackable implements Trackable {

}
