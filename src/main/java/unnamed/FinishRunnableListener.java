/*
 * Runs the given runnable, if one was supplied, when the owner's dialog request finishes, whatever
 * the dismiss reason. A null runnable makes finishing do nothing here.
 */
package unnamed;

import com.opera.android.ui.UiDialogFragment;
import com.opera.android.ui.UiRequestCoordinator;

public final class FinishRunnableListener extends UiDialogFragment.DialogRequestAdapter
{
	public final Runnable runnable;

	public FinishRunnableListener(UiDialogFragment owner, Runnable runnable)
	{
		super(owner);
		this.runnable = runnable;
	}

	@Override
	public final void onFinished(UiRequestCoordinator.UiRequest.DismissReason reason)
	{
		if (runnable != null)
			runnable.run();
	}
}
