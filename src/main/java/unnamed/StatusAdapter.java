/*
 * RecyclerView adapter that registers one binding for LinkTarget items and keeps a callback that
 * takes a LinkTarget.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.opera.android.settings.StatusButton;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StatusAdapter extends MultiTypeAdapter<LinkTarget, RecyclerView.ViewHolder> {

    public final Function1<LinkTarget, Unit> delegate;

        public StatusAdapter(ViewModelCallback viewmodelcallback)
        {
            // The view-model callback doubles as the Function1 delegate for LinkTarget items.
            delegate = viewmodelcallback;
            registerBinding(LinkTarget.class, new CallbackDispatcher(this, 28),
                    new MultiFunctionDelegate(16));
        }

    /**
     * Item holder whose item view is the binding root; it keeps the binding and a reference to its
     * adapter.
     */
    public final class StatusButtonHolder extends RecyclerView.ViewHolder
    {
        public static final int VIEW_TYPE = 0;

        public final StatusButtonBinding binding;
        public final StatusAdapter outer = StatusAdapter.this;

        public StatusButtonHolder(StatusButtonBinding statusbuttonbinding)
        {
            super(statusbuttonbinding.root);
            binding= statusbuttonbinding;
        }
    }


}
