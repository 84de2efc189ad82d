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

    /**
     * Brings a button that follows this state up to date (FeedButtonStrip applies the current
     * state to its button on each change): its drawable state is read again.
     */
    public void update(com.opera.android.custom_views.StylingImageView button) {
        button.refreshDrawableState();
        button.invalidate();
    }
}
