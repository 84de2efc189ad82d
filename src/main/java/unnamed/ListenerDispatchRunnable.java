/*
 * Runnable that, when run, asks the owner's target to dispatch the stored index, so the dispatch
 * can be posted and run later.
 */
package unnamed;

public final class ListenerDispatchRunnable implements Runnable {
   public final NamespaceDispatcher owner;
   public final int index;

   public ListenerDispatchRunnable(NamespaceDispatcher owner, int index) {
      this.owner = owner;
      this.index = index;
   }

   @Override
   public final void run() {
      this.owner.target.dispatch(this.index);
   }
}
