/*
 * A Job that also receives events through handle.
 */
package unnamed;

import kotlinx.coroutines.Job;

public interface Subscriber extends Job {
    public void handle(Event event);
}
