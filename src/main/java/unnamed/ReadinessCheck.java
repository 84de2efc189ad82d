/*
 * A component that reports through isReady whether it is ready.
 */
package unnamed;

public interface ReadinessCheck extends Component {

    boolean isReady();
}
