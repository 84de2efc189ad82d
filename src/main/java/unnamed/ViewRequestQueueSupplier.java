package unnamed;

import com.opera.android.ui.ViewRequestQueue;

/** Supplies the queue of view requests (AppFragmentFactory's toolbarProvider). */
public interface ViewRequestQueueSupplier extends Provider4<ViewRequestQueue> {
}
