package unnamed;

/** A list controller that hands the loaded items to its item source (DispatchRunnable7 kind 5). */
public class ListController extends BaseListController {
    public final ItemSource itemsSink;

    public ListController(ItemSource itemsSink) {
        this.itemsSink = itemsSink;
    }
}
