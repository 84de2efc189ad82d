package unnamed;

/** An item of a model whose changes are told to its listeners (ModelListener is one). */
public interface ModelItem {
    interface Listener {
        void onChanged(ModelItem item, ItemChange change);
    }
}
