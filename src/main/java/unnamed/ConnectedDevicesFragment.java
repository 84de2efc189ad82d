/*
 * Shows the devices known to the app's SyncManager in a vertical RecyclerView, followed by one
 * footer row. onCreateView builds a DeviceAdapter, registers it as a state listener on the manager
 * and loads the list; onDestroyView unregisters it and drops both references. On every state or
 * device change the adapter recopies and re-sorts the whole list and redraws every row. Device
 * rows use view type 0 and the footer, always last, uses view type 1.
 */
package unnamed;

import android.content.res.Resources;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.browser.operb.R;
import com.opera.android.OperaApplication;
import com.opera.android.custom_views.StylingImageView;
import com.opera.android.touch.TouchDevices;
import com.opera.android.touch.SyncManager;

import java.util.ArrayList;
import java.util.Collections;

public class ConnectedDevicesFragment extends TitledFragment {

    public SyncManager deviceManager;
    public DeviceAdapter adapter;

    public ConnectedDevicesFragment() {
        super(R.string.connected_devices_button, 0);
    }

    @Override
    public final void onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        final RecyclerView recyclerView = (RecyclerView) layoutInflater.inflate(R.layout.connected_devices_fragment, viewGroup).findViewById(R.id.recycler_view);
        this.adapter = new DeviceAdapter();
        // Stable ids come from getItemId: the hash of the device id, widened to long, and -1 for
        // the footer.
        this.adapter.setHasStableIds(true);
        final SyncManager touchDispatcher = OperaApplication.fromContext(this.getContext()).getTouchDispatcher();
        (this.deviceManager = touchDispatcher).addListener(this.adapter);
        this.adapter.refreshDevices();
        this.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(this.adapter);
    }

    @Override
    public final void onDestroyView() {
        // Unregistering comes first: a callback arriving after deviceManager is nulled would make
        // refreshDevices fail on the null manager.
        this.deviceManager.removeListener(this.adapter);
        this.deviceManager = null;
        this.adapter = null;
        super.onDestroyView();
    }

    public static final class FooterViewHolder extends RecyclerView.ViewHolder
    {
        public FooterViewHolder(final ViewGroup viewGroup) {
            super(ViewInflater.inflate(viewGroup, R.layout.connected_devices_footer, viewGroup, false));
            this.itemView.findViewById(R.id.connect_device_button).setOnClickListener(new ConnectDeviceClickListener());
        }
    }

    public final class DeviceViewHolder extends RecyclerView.ViewHolder
    {
        public final View disconnectButton;
        public final View disconnectSpinner;
        /**
         * Set on every bind to the id of the device the row now shows; null until the first bind.
         */
        public String deviceId;
        public final StylingImageView icon;
        public final TextView lastSeen;
        public final TextView title;

        public DeviceViewHolder(final ViewGroup viewGroup) {
            super(ViewInflater.inflate(viewGroup, R.layout.connected_devices_item, viewGroup, false));
            this.icon = (StylingImageView) this.itemView.findViewById(R.id.item_icon);
            this.title = (TextView) this.itemView.findViewById(R.id.item_title);
            this.lastSeen = (TextView) this.itemView.findViewById(R.id.item_last_seen);
            this.disconnectButton = this.itemView.findViewById(R.id.item_disconnect);
            this.disconnectSpinner = this.itemView.findViewById(R.id.item_disconnect_spinner);
            // The listener receives this holder, whose deviceId is updated on each bind.
            this.disconnectButton.setOnClickListener(new PrimaryClickListener(this, 0));
        }
    }

    public final class DeviceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements TouchDevices.StateListener
    {
        /**
         * Sorted copy of the manager's devices; list index i is adapter position i, and position
         * size() is the footer.
         */
        public final ArrayList<TouchDevices.DeviceInfo> devices;

        public DeviceAdapter() {
            this.devices = new ArrayList<TouchDevices.DeviceInfo>();
        }

        @Override
        public final void onTaskAdded() {
        }

        @Override
        public final void onStateChanged(final int n) {
            this.refreshDevices();
            this.notifyDataSetChanged();
        }

        @Override
        public final void onDevicesChanged() {
            this.refreshDevices();
            this.notifyDataSetChanged();
        }

        /**
         * Refills the same list instance rather than replacing it, then sorts with
         * SortOrderComparator(3).
         */
        public final void refreshDevices() {
            this.devices.clear();
            this.devices.addAll(ConnectedDevicesFragment.this.deviceManager.getDevices());
            Collections.sort(this.devices, new SortOrderComparator(3));
        }

        @Override
        public final int getItemCount() {
            // One extra row for the footer, so an empty device list still shows one row.
            return this.devices.size() + 1;
        }

        @Override
        public final long getItemId(final int position) {
            if (position == this.devices.size()) {
                return -1L;
            }
            return this.devices.get(position).getId().hashCode();
        }

        @Override
        public final int getItemViewType(final int position) {
            return (position == this.devices.size()) ? 1 : 0;
        }

        @Override
        public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            // Footer rows need no binding; their button listener is set when the holder is
            // created.
            if (holder.getItemViewType() == 0) {
                final DeviceViewHolder deviceHolder = (DeviceViewHolder) holder;
                final TouchDevices.DeviceInfo deviceInfo = this.devices.get(position);
                final Resources resources = deviceHolder.itemView.getResources();
                int iconRes;
                // Only the kind "mobile" gets the phone icon; any other kind, including null, gets
                // the desktop icon.
                if ("mobile".equals(deviceInfo.getKind())) {
                    iconRes = R.drawable.ic_material_phone;
                } else {
                    iconRes = R.drawable.ic_material_desktop;
                }

                deviceHolder.icon.setImageResource(iconRes);
                deviceHolder.title.setText(deviceInfo.getName());
                // The current device gets a fixed label, a device last seen earlier today shows
                // the today heading, and any older one shows a formatted date.
                if (deviceInfo.isCurrent()) {
                    deviceHolder.lastSeen.setText(resources.getString(R.string.flow_this_device));
                }
                else if (DateUtils.isToday(deviceInfo.getLastSeen().getTime())) {
                    deviceHolder.lastSeen.setText(resources.getString(R.string.history_today_heading));
                }
                else {
                    deviceHolder.lastSeen.setText(StringUtils.formatDate(deviceInfo.getLastSeen()));
                }
                deviceHolder.deviceId = deviceInfo.getId();
                // Reset on each bind because a recycled holder may carry visibility changed while
                // it showed another row.
                deviceHolder.disconnectButton.setVisibility(View.VISIBLE);
                deviceHolder.disconnectSpinner.setVisibility(View.GONE);
            }
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
            // Any view type other than 0 builds a footer holder.
            if (viewType == 0) {
                return new DeviceViewHolder(viewGroup);
            }
            return new FooterViewHolder(viewGroup);
        }
    }
}
