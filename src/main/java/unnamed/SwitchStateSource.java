package unnamed;

/** Tells the state a switch shows for a request. */
public interface SwitchStateSource {
    Object getSwitchState(kotlin.coroutines.Continuation request);
}
