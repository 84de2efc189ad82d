package unnamed;

/** Told about a batch (DispatchAdapter2 implements it; no caller calls through it yet). */
public interface BatchCallback {
}
