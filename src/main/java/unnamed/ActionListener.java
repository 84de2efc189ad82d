package unnamed;

/** Told about a ViewModelAction run (DeferredCall kind 0 hands it to ViewModelAction.execute). */
public interface ActionListener {
}
