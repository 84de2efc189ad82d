/*
 * Something that can be stopped and asked whether it already is.
 */
package unnamed;

public interface Stoppable {
	void stop();

	boolean isStopped();
}
