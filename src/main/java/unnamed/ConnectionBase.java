package unnamed;

/** The base of connections that stand for another one (DelegatingConnection). */
public abstract class ConnectionBase implements Connection {
}
