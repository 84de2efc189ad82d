/*
 * Marker interface with no methods, typed by an upstream and a downstream parameter.
 */
package unnamed;

public interface Operator<Upstream, Downstream>
{}
