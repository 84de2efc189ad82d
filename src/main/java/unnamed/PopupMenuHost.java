package unnamed;

/** The owner side of a popup menu (MenuPopupHelper): long presses on its items go to the owner. */
public final class PopupMenuHost {
    private PopupMenuHost() {
    }

    /** Told of a long press on a menu item; true when it took the press. */
    public interface Listener {
        boolean onMenuItemLongClick(int itemId);
    }

    /** The popup's item long-press listener: hands the item id on to its owner. */
    public static final class LongClickHandler {
        public final Listener outer;

        public LongClickHandler(Listener outer) {
            this.outer = outer;
        }
    }
}
