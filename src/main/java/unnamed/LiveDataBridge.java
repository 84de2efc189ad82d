/*
 * Builds a LiveData whose producing work is prepared at construction but run only when the
 * LiveData first becomes active. The constructor gets a chain builder from the executor's
 * postOnMain, for a task that carries this LiveData and the supplier. onActive executes that chain
 * once and clears it, so later activations do nothing.
 */
package unnamed;

import androidx.lifecycle.LiveData;

public final class LiveDataBridge {
   public static SubscriptionLiveData create(TaskExecutor scheduler, ValueSupplier3 supplier) {
      CallbackAdapter7 adapter = new CallbackAdapter7(scheduler, 24);
      return new SubscriptionLiveData<>(adapter, supplier);
   }

   public static final class SubscriptionLiveData<T> extends LiveData<T> {
      public static final int INITIAL_STATE;

      static {
         INITIAL_STATE = 0;
      }

      public ChainedTask<Void, Void> subscription;

      public SubscriptionLiveData(CallbackAdapter7 adapter, ValueSupplier3 supplier) {
         TaskExecutor executor = (TaskExecutor)adapter.target;
         TaskRunnable13 task = new TaskRunnable13(this, 12, supplier);
         ChainedTask.ChainBuilder<Void, Void> builder = executor.postOnMain(task);
         this.subscription = Iterators.link(builder, builder);
      }

      @Override
      public final void postValue(T value) {
         // Widens LiveData's protected postValue to public so code outside the class can deliver
         // values, which is allowed from any thread.
         super.postValue(value);
      }

      @Override
      public final void onActive() {
         ChainedTask<Void, Void> subscription = this.subscription;
         if (subscription != null) {
            subscription.execute(null, null);
            // Cleared after the first run, so observers that attach again do not restart the work.
            this.subscription = null;
         }

      }
   }
}
