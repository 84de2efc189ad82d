package unnamed;

/**
 * The types of ViewHolderSource. CallbackAdapter7 is a Factory; no file calls anything through the type.
 */
public final class ViewHolderSource {
    private ViewHolderSource() {
    }

    /** Implemented by CallbackAdapter7. The files call no member through this type. */
    public interface Factory {
        /** Makes a holder for a new row of the parent list. */
        androidx.recyclerview.widget.RecyclerView.ViewHolder createViewHolder(android.view.ViewGroup parent);
    }
}
