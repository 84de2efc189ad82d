/*
 * Adapter delegate for the heading rows of the VPN location list. It claims LabelItem entries,
 * gives them the vpn_location_label layout as their view type, and builds LabelViewHolder
 * instances that show the item's string resource in a styled text view. The controller is passed
 * through to each holder.
 */
package com.opera.android.settings.vpn;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.browser.operb.R;
import com.opera.android.custom_views.StylingTextView;

import java.util.ArrayList;

import unnamed.CompositeAdapter;
import unnamed.FeedItem;
import unnamed.FeedRecyclerView;
import unnamed.ItemViewHolder2;
import unnamed.TextFrameBinding;
import unnamed.ViewClickDispatcher;
import unnamed.ViewFinder;
import unnamed.ViewUtils;

public final class LabelDelegate extends CompositeAdapter.FeedAdapter {
    public final VpnLocationController.SelectionDelegate controller;

    public LabelDelegate(VpnLocationController.SelectionDelegate controller) {
        super(LabelItem.class);
        this.controller = controller;
    }


    @Override
    public ItemViewHolder2 createViewHolder(int type, ViewGroup parent) {
        // The view type is the layout id returned by getViewType; any other type yields no holder.
        if (type == R.layout.vpn_location_label) {
            return new LabelViewHolder(FeedRecyclerView.inflateView(parent, type, 0), controller);
        }
        return null;
    }

    @Override
    public int getViewType(FeedItem item, int position, CompositeAdapter.ItemState state) {
        // Items that are not labels get view type 0.
        if (item instanceof LabelItem){
            return R.layout.vpn_location_label;
        }
        return 0;
    }

    public static final class LabelViewHolder extends ItemViewHolder2 {
        public final TextFrameBinding binding;
        public final VpnLocationController.SelectionDelegate controller;

        public LabelViewHolder(View itemView, VpnLocationController.SelectionDelegate controller) {
            super(itemView);
            // The label view is required: if it is missing, this throws a NullPointerException
            // that names the missing id, instead of failing later during bind.
            StylingTextView label = (StylingTextView) ViewFinder.findChildViewById(itemView, R.id.label);
            if (label == null) {
                String resourceName = itemView.getResources().getResourceName(R.id.label);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            binding = new TextFrameBinding((FrameLayout) itemView, label, 1);
            this.controller = controller;

            ViewUtils.applyThemeAndNotify(label, new ViewClickDispatcher(this, 6));
        }

        @Override
        public final void bind(FeedItem item, boolean animate) {
            // This holder is created only for the label layout, so the item is a LabelItem; its
            // text is set from the string resource id.
            LabelItem vItem = (LabelItem) item;
            ((StylingTextView) binding.text).setText(vItem.labelRes);
        }
    }

    public static final class LabelItem extends FeedItem {
        public final int labelRes;

        public LabelItem(int labelRes) {
            this.labelRes = labelRes;
        }

        /**
         * Two labels are equal when both are exactly LabelItem and show the same string resource,
         * so a rebuilt heading compares equal to the old one.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == null) {
                return false;
            }

            if (obj.getClass() != LabelItem.class) {
                return false;
            }

            LabelItem item = (LabelItem) obj;
            return labelRes == item.labelRes;
        }

        @Override
        public int hashCode() {
            // The resource id itself is the hash, which matches equals.
            return labelRes;
        }
    }
}
