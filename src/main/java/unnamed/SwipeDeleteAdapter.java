/*
 * Adapter showing FilterItem rows that can be swiped in either direction to ask for deletion. A
 * swipe-helper callback and touch helper are built over the adapter, and the touch helper is
 * attached and detached with the RecyclerView. A swipe hands the item and a RowRestoreCallback to
 * the listener, and that callback redraws the row if the deletion is declined.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.browser.operb.R;
import com.opera.android.settings.StatusButton;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Each FilterItem row can be swiped in either direction to ask for deletion; the listener answers
 * through RowRestoreCallback.
 */
public final class SwipeDeleteAdapter extends MultiTypeAdapter<FilterItem, SwipeDeleteAdapter.SwipeViewHolder> implements SwipeHelper.Callbacks {

    public final Listener listener;
    public final SwipeTouchHelper itemTouchHelper;
    public final SwipeHelper.SwipeAction swipeAction;

    public SwipeDeleteAdapter(Context context, Listener listener) {
        this.listener = listener;
        SwipeHelper callback = new SwipeHelper(context, this);
        itemTouchHelper = new SwipeTouchHelper(callback);
        // A single delete action, built from fixed resources, serves both swipe directions.
        swipeAction = new SwipeHelper.SwipeAction(R.attr.swipeDeleteBgColor, R.drawable.ic_material_delete, R.string.delete_button);

        registerBinding(
                FilterItem.class,
                new CallbackDispatcher(this, 8),
                new MultiFunctionDelegate(9)
        );
    }

    @Override
    public void getSwipeActions(RecyclerView.ViewHolder viewHolder, SwipeHelper.SwipeAction[] swipeActions) {
        // Slots 0 and 1 get the same action, so both directions show delete; the array must hold
        // at least two entries.
        swipeActions[1] = swipeActions[0] = swipeAction;
    }

    @Override
    public boolean canSwipe(RecyclerView.ViewHolder viewHolder) {
        // Every row can be swiped.
        return true;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Attaching null unhooks the touch helper, so no swipe handling stays wired to a detached
        // list.
        itemTouchHelper.attachToRecyclerView(null);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, SwipeHelper.SwipeAction action) {
        // The position is taken when the swipe happens and is stored in the callback for later
        // use.
        int bindingAdapterPosition = viewHolder.getBindingAdapterPosition();
        FilterItem item = getItem(bindingAdapterPosition);

        RowRestoreCallback callback = new RowRestoreCallback(bindingAdapterPosition);
        // Deletion is left to the listener; this adapter calls only onConfirmDelete.
        listener.onConfirmDelete(item, callback);
    }

    public interface Listener {
        void onDelete(FilterItem item);
        void onConfirmDelete(FilterItem item, RowRestoreCallback callback);
    }

    public final class SwipeViewHolder extends RecyclerView.ViewHolder {

        public static final int ITEM_TYPE = 0;

        public final RootViewProvider binding;
        public final SwipeDeleteAdapter outer = SwipeDeleteAdapter.this;

        public SwipeViewHolder(RootViewProvider binding) {
            // The binding's root view must be a StatusButton, or this cast throws.
            super((StatusButton) binding.view);
            this.binding = binding;
        }
    }

    // Restores the swiped item when the deletion was not confirmed
    public final class RowRestoreCallback extends Lambda implements Function1 {
        public final int position;

        public RowRestoreCallback(int position) {
            super(1);
            this.position = position;
        }

        @Override
        public Object invoke(Object confirmed) {
            // The answer must be a Boolean: false rebinds the row at the saved position, bringing
            // the swiped row back, while true leaves it for the listener to delete. A null answer
            // throws on unboxing.
            if (!(Boolean) confirmed) {
                notifyItemChanged(position);
            }
            // Unit is returned because this is a Kotlin function with no meaningful result.
            return Unit.INSTANCE;
        }
    }
}
