/*
 * Shows a single placeholder row ahead of a RecyclerView adapter while that adapter has no items.
 * A ConcatAdapter chains a zero-or-one-item EmptyItemAdapter in front of the wrapped adapter, and
 * an observer on the wrapped adapter re-checks emptiness on full changes, inserts and removals.
 * Nothing is checked until markDirty sets pendingUpdate. From then on, each event compares the
 * item count with the placeholder's state and notifies an insert or removal at position 0 only
 * when that state flips. The placeholder is an EmptyListView that fills its parent.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.browser.operb.R;
import com.opera.android.custom_views.EmptyListView;

public final class EmptyStateAdapterWrapper {
   /**
    * Stays false until markDirty. No shown code resets it, so once it is set every later observer
    * event re-checks emptiness.
    */
   public boolean pendingUpdate;
   public final RecyclerView.Adapter<?> wrappedAdapter;
   public final ConcatAdapter concatAdapter;
   public final EmptyStateAdapterWrapper.EmptyItemAdapter emptyAdapter;

   public EmptyStateAdapterWrapper(RecyclerView.Adapter<?> adapter, int emptyViewSize, int emptyViewMode) {
      this.wrappedAdapter = adapter;
      this.emptyAdapter = new EmptyStateAdapterWrapper.EmptyItemAdapter(emptyViewSize, emptyViewMode);
      // Matches the wrapped adapter's stable-id setting, because ConcatAdapter in
      // SHARED_STABLE_IDS mode requires every child adapter to report stable ids.
      this.emptyAdapter.setHasStableIds(adapter.hasStableIds());
      ConcatAdapter.Config.StableIdMode stableIdMode;
      if (adapter.hasStableIds()) {
         stableIdMode = ConcatAdapter.Config.StableIdMode.SHARED_STABLE_IDS;
      } else {
         stableIdMode = ConcatAdapter.Config.StableIdMode.NO_STABLE_IDS;
      }

      // The placeholder comes first, so when it is shown it is at position 0 and the wrapped items
      // follow it.
      this.concatAdapter = new ConcatAdapter(new ConcatAdapter.Config.Builder().setStableIdMode(stableIdMode).build(), this.emptyAdapter, adapter);
      // Range changes and moves are not overridden, because they leave the wrapped item count
      // unchanged.
      adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
         @Override
         public final void onChanged() {
            EmptyStateAdapterWrapper.this.updateEmptyState();
         }

         @Override
         public final void onItemRangeInserted(int positionStart, int itemCount) {
            EmptyStateAdapterWrapper.this.updateEmptyState();
         }

         @Override
         public final void onItemRangeRemoved(int positionStart, int itemCount) {
            EmptyStateAdapterWrapper.this.updateEmptyState();
         }
      });
   }

   /**
    * Enables the checks and runs the first one at once. For example, if the wrapped adapter is
    * empty and the placeholder is hidden, isEmpty becomes true and an insert at 0 is notified.
    */
   public final void markDirty() {
      this.pendingUpdate = true;
      this.updateEmptyState();
   }

   public final void updateEmptyState() {
      if (!this.pendingUpdate) {
         return;
      }

      boolean empty;
      if (this.wrappedAdapter.getItemCount() == 0) {
         empty = true;
      } else {
         empty = false;
      }

      EmptyStateAdapterWrapper.EmptyItemAdapter adapter = this.emptyAdapter;
      // Example: the wrapped adapter goes from 0 to 3 items, so empty is false while isEmpty was
      // true; isEmpty is set to false and a removal at 0 is notified. A further insert finds both
      // values false and does nothing.
      if (empty != adapter.isEmpty) {
         // isEmpty is updated before notifying, so getItemCount already returns the new count of 1
         // or 0 when RecyclerView handles the notification.
         adapter.isEmpty = empty;
         RecyclerView recyclerView = adapter.recyclerView;
         if (recyclerView != null) {
            // A non-empty list asks for simple animations in the next layout, both here and in
            // onAttachedToRecyclerView, so attach and update agree.
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager != null && !empty) {
               layoutManager.requestSimpleAnimationsInNextLayout();
            }
         }

         // The single empty-state item appears or disappears at the top of the list.
         if (empty) {
            adapter.notifyItemInserted(0);
         } else {
            adapter.notifyItemRemoved(0);
         }
      }
   }

   /**
    * Holds zero or one row, and keeps the RecyclerView it is attached to so updateEmptyState can
    * reach the layout manager.
    */
   public static final class EmptyItemAdapter extends RecyclerView.Adapter {
      public final int emptyViewMode;
      /**
       * Passed to EmptyListView.create when a holder is made and to setEmptyText on every bind.
       */
      public int emptyViewSize;
      public boolean isEmpty;
      public RecyclerView recyclerView;

      public EmptyItemAdapter(int emptyViewSize, int emptyViewMode) {
         this.emptyViewSize = emptyViewSize;
         this.emptyViewMode = emptyViewMode;
      }

      @Override
      public final int getItemCount() {
         // Gives 1 while isEmpty is true and 0 otherwise.
         boolean empty = this.isEmpty;
         byte none = 0;
         byte count = none;
         if (empty) {
            count = 1;
         }

         return count;
      }

      @Override
      public final int getItemViewType(int position) {
         // Every row has the same view type, so onCreateViewHolder ignores viewType.
         return R.id.empty_adapter_helper_item_view_type;
      }

      @Override
      public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
         // Kept until onDetachedFromRecyclerView clears it; updateEmptyState skips the animation
         // request while it is null.
         this.recyclerView = recyclerView;
         boolean empty = this.isEmpty;
         if (recyclerView != null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager != null && !empty) {
               layoutManager.requestSimpleAnimationsInNextLayout();
            }
         }

      }

      @Override
      public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
         // The cast holds because onCreateViewHolder only creates EmptyViewHolder instances.
         EmptyStateAdapterWrapper.EmptyViewHolder viewHolder = (EmptyStateAdapterWrapper.EmptyViewHolder)holder;
         int emptyViewSize = this.emptyViewSize;
         viewHolder.emptyView.setEmptyText(emptyViewSize);
      }

      @Override
      public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
         EmptyListView view = EmptyListView.create(parent.getContext(), this.emptyViewSize, this.emptyViewMode);
         // MATCH_PARENT in both directions makes the placeholder fill the list's area.
         view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
         return new EmptyStateAdapterWrapper.EmptyViewHolder(view);
      }

      @Override
      public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
         this.recyclerView = null;
      }
   }

   public static final class EmptyViewHolder extends RecyclerView.ViewHolder {
      public final EmptyListView emptyView;

      public EmptyViewHolder(EmptyListView emptyView) {
         super(emptyView);
         this.emptyView = emptyView;
      }
   }
}
