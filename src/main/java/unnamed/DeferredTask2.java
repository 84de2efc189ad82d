package unnamed;

import androidx.annotation.NonNull;

import J.N;

public final class DeferredTask2 implements Runnable {

		@NonNull
		public final Deferred state;
		@NonNull
		public final ContainerVisibilityController owner;

		public DeferredTask2(@NonNull Deferred state,
				@NonNull ContainerVisibilityController owner) {
			this.state = state;
			this.owner = owner;
		}

		@Override
		public final void run() {
			Deferred state = this.state;
			// Once the state is done, the wrapped runnable runs directly instead of being queued.
			if (state.done) {
				state.runnable.run();
				return;
			}

			SwapCallbackView view = owner.containerView.viewHost;
			// N.MTRhfnYH is called only when the queue goes from empty to non-empty. It runs once
			// per batch, not once per task.
			if (view.bufferCallbacks.isEmpty()) {
				N.MTRhfnYH(view.nativePtr, true);
			}
			view.bufferCallbacks.add(this);
		}
	}
