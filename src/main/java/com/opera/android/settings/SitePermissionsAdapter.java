/*
 * Lists every site that has a granted, denied or ask state for one permission type, grouped under
 * a heading for each state. The constructor and each applyFilter call rebuild the flat items list
 * from PermissionManager and then refresh the whole view. The layout resource IDs double as view
 * types, and a row is a heading exactly when its item is a GroupHeadingItem, so getItemViewType,
 * onCreateViewHolder and onBindViewHolder must agree on that test.
 */
package com.opera.android.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.browser.operb.R;

import java.util.ArrayList;

import unnamed.ActionClickListener2;
import unnamed.ArgumentClickListener;
import unnamed.ItemBinding2;
import unnamed.NotificationBuilder2;
import unnamed.Permission;
import unnamed.PermissionManager;
import unnamed.PermissionType;

public final class SitePermissionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	public final Context context;
	public final PermissionType permissionManager;
	public final ArrayList<SiteItem> items = new ArrayList<>();
	public final SitePermissionsListener listener;

	public String query;

	public SitePermissionsAdapter(Context context, PermissionType permissionManager, SitePermissionsListener listener) {
		this.context = context;
		this.permissionManager = permissionManager;
		this.listener = listener;

		// Fills the list right away, with no query applied.
		applyFilter(null);
	}

	public final void addSection(int headingStringId, ArrayList<SiteItem> list) {
		// An empty state gets no heading at all.
		if (list.isEmpty()) {
			return;
		}

		items.add(new GroupHeadingItem(context.getString(headingStringId)));
		items.addAll(list);
	}

	public final void applyFilter(String query) {
		this.query = query;
		ArrayList<SiteItem> granted = new ArrayList<>();
		ArrayList<SiteItem> deny = new ArrayList<>();
		ArrayList<SiteItem> ask = new ArrayList<>();

		items.clear();
		for (String site : PermissionManager.instance.getAllSites(false)) {
			ArrayList<SiteItem> list = null;
			Permission p = NotificationBuilder2.getPermission(site, permissionManager);
			if (p == null)
				continue;

			// Ordinals 0, 1 and 2 pick the granted, denied and ask sections, and any other state
			// is left out. For example, site a granted and site b ask give four rows: the grant
			// heading, a, the ask heading, then b.
			switch (p.ordinal()) {
				case 0 -> list = granted;
				case 1 -> list = deny;
				case 2 -> list = ask;
			}
			if (list == null)
				continue;
			// A case-sensitive substring match on the raw site string.
			if (query != null && !site.contains(query))
				continue;

			list.add(new SiteItem(site));
		}

		addSection(R.string.per_site_permission_grant, granted);
		addSection(R.string.per_site_permission_deny, deny);
		addSection(R.string.per_site_permission_ask, ask);

		// Changes are not diffed, so every row is rebound.
		notifyDataSetChanged();
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		if (viewType == R.layout.group_heading) {
			// The view type is itself the layout resource, so it is inflated directly.
			View view = inflater.inflate(viewType, parent, false);
			return new HeadingViewHolder(view);
		} else {
			ItemBinding2 binding2 = ItemBinding2.inflate(inflater, parent);
			RecyclerView.ViewHolder viewHolder =
					new SiteListAdapter.SiteViewHolder(binding2.getRoot(), binding2.title);
			viewHolder.itemView.setOnClickListener(
					new ActionClickListener2(new ArgumentClickListener(this, 6, viewHolder), 21));
			return viewHolder;
		}
	}

	@Override
	public final int getItemViewType(int position) {
		return items.get(position) instanceof GroupHeadingItem ? R.layout.group_heading : R.layout.site_list_entry;
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		int type = holder.getItemViewType();

		if (type == R.layout.group_heading) {
			HeadingViewHolder headingViewHolder = (HeadingViewHolder) holder;
			String text = items.get(position).text;
			headingViewHolder.titleView.setText(text);
		} else {
			SiteListAdapter.SiteViewHolder siteViewHolder = (SiteListAdapter.SiteViewHolder) holder;
			String text = items.get(position).text;
			siteViewHolder.titleView.setText(text);
			// siteName is cleared because clicks on these rows go through the
			// ArgumentClickListener bound to the holder, not through SiteListAdapter's callback.
			siteViewHolder.siteName = null;
		}
	}

	@Override
	public final int getItemCount() {
		return items.size();
	}

	public static class SiteItem {

		public final String text;

		public SiteItem(String text) {
			this.text = text;
		}

	}

	public static final class GroupHeadingItem extends SiteItem {

		public GroupHeadingItem(String text) {
			super(text);
		}

	}

	public static final class HeadingViewHolder extends RecyclerView.ViewHolder {

		public final TextView titleView;

		public HeadingViewHolder(View view) {
			super(view);

			titleView = view.findViewById(R.id.heading);
		}
	}

	public interface SitePermissionsListener {

	}

}
