/*
 * Shows a list of cities in a sheet, with a fixed optimal-location row at the top. onCreateView
 * inflates the layout, attaches it to the container and builds the binding. onViewCreated then
 * fills that binding with the optimal row's texts and click handling, plus a list adapter built
 * from the location and the pick listener.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.browser.operb.R;
import com.opera.android.custom_views.FadingRecyclerView;
import com.opera.android.custom_views.StylingTextView;

public final class VpnCitiesFragment
extends BaseSheetFragment {
    /**
     * Set by onCreateView and read by onViewCreated, so the create step must run first.
     */
    public SpinnerBinding2 binding;
    public final VpnLocation state;
    public final LocationSelector listener;

    public VpnCitiesFragment(VpnLocation model, LocationSelector cityPickedListener) {
        super(0, 0);
        this.state = model;
        this.listener = cityPickedListener;
    }

    @Override
    public final void onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.vpn_available_cities_fragment, viewGroup, false);
        viewGroup.addView(view);
        // Tracks the view being looked up, so the error names whichever child is missing. For
        // example, a layout without the optimal row reports optimal_location.
        int id = R.id.cities_recycler_view;
        FadingRecyclerView recyclerView = (FadingRecyclerView) ViewBindingUtils.findChildViewById(view, R.id.cities_recycler_view);
        if (recyclerView != null) {
            id = R.id.optimal_location;
            View optimalLocation = ViewBindingUtils.findChildViewById(view, R.id.optimal_location);
            if (optimalLocation != null) {
                LocationRowBinding locationRow = LocationRowBinding.bind(optimalLocation);
                this.binding = new SpinnerBinding2((LinearLayout) view, recyclerView, locationRow, 2);
                return;
            }
        }
        // Reached only when a required child is absent, and it throws NullPointerException with
        // that resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        VpnLocation model = this.state;
        String string = model.id;
        StateChecks.checkValue(string);
        // The optimal row is a location-row binding. Its texts come from fixed strings rather than
        // the model, and its click goes to ActionClickListener2 with this fragment.
        ViewUtils.applyThemeAndNotify(((LocationRowBinding) this.binding.root).icon, new ViewActionHandler(this, 7));
        ((LocationRowBinding) this.binding.root).title.setText(R.string.vpn_location_optimal);
        ((StylingTextView) ((LocationRowBinding) this.binding.root).subtitle).setText(R.string.vpn_fastest_server);
        ((FrameLayout) ((LocationRowBinding) this.binding.root).badgeFrame).setVisibility(View.GONE);
        ((LocationRowBinding) this.binding.root).selectedMark.setVisibility(View.GONE);
        ((LocationRowBinding) this.binding.root).container.setOnClickListener(new ActionClickListener2(this, 14));
        RecyclerView r = (FadingRecyclerView) this.binding.view;
        // The adapter gets the same location and listener, so a picked city is reported through
        // listener.
        VpnCitiesAdapter adapter = new VpnCitiesAdapter(model, this.listener);
        view.getContext();
        // Orientation 1 is vertical, and the list is not reversed.
        r.setLayoutManager(new LinearLayoutManager(r.getContext(), 1, false));
        r.setAdapter(adapter);
    }
}
