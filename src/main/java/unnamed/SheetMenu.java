package unnamed;

/** A sheet menu's entries: each entry's action runs when the entry is picked. */
public final class SheetMenu {

    /** What an entry does (SwitchCallback: open the main menu sheet, or expand it). */
    public interface Action {
        void perform();
    }
}
