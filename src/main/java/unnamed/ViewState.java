package unnamed;

/**
 * Each subclass fixes its ViewType, so type can pick the subclass before a cast.
 */
public abstract class ViewState {
    public enum ViewType {
        LOADING, LIST
    }

    public static final class LoadingState extends ViewState {
        public LoadingState() {
            super(ViewType.LOADING);
        }
    }

    public static final class ListState extends ViewState {
        public final ItemModel.Snapshot list;

        public ListState(ItemModel.Snapshot list) {
            super(ViewType.LIST);
            this.list = list;
        }
    }

    public final ViewType type;

    public ViewState(ViewType type) {
        super();
        this.type = type;
    }
}
