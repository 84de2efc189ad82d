/*
 * RecyclerView adapter that always shows exactly one item, inflated from the spinner layout, with
 * nothing to bind. onCreateViewHolder needs a non-null listener and a layout whose root is a
 * FrameLayout, and it wraps that root in a plain holder.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.browser.operb.R;

public final class SpinnerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final CompositeHandler listener;

    public SpinnerAdapter(CompositeHandler listener) {
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getClass() throws NullPointerException here if the adapter was built with a null
        // listener.
        listener.getClass();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.spinner_adapter_item, parent, false);
        if (view == null) {
            throw new NullPointerException("rootfusrodah");
        }
        // The layout's root must be a FrameLayout, or this cast throws ClassCastException.
        FrameLayout root = (FrameLayout) view;
        return new SpinnerViewHolder(root);
    }

    public static final class SpinnerViewHolder extends RecyclerView.ViewHolder {

        public SpinnerViewHolder(FrameLayout root) {
            super(root);
        }
    }
}
