package unnamed;

/** Tells the state a switch shows for a request. */
public interface SwitchStateSource {
    Object getSwitchState(Request2 request);
}
