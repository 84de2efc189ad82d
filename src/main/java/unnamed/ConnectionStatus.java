/*
 * Exposes one yes-or-no query for whether a connection is currently up.
 */
package unnamed;

public interface ConnectionStatus {
    boolean isConnected();
}
