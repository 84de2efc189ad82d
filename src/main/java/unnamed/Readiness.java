/*
 * Single-method interface for asking whether something is ready.
 */
package unnamed;

public interface Readiness {

    boolean isReady();

}
