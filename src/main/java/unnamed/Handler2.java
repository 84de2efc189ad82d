package unnamed;

/** Binds its owner's click handling to a row's view (MultiCallback3 over a ViewBinder and its item). No file calls through this type. */
public interface Handler2 {
    void bindClick(Object view);
}
