package unnamed;

/** A controller of one list of items (DispatchRunnable7 kind 5 hands it loaded item metas). */
public abstract class BaseListController {
    /** The view type of the list's items. */
    public static final int ITEM_TYPE = 0;
}
