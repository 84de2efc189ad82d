package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.opera.android.siteicons.URLColorTable;

public final class SiteIconViewHolder extends BaseSiteViewHolder {
    public SiteIconViewHolder(View view, ItemActionHandler handler) {
        super(view, handler);
    }

    @Override
    public final void bind(SiteItem item) {
        String str;
        super.bind(item);
        str = item.getUrl();
        this.urlView.setText(str);
    }

    @Override
    public final Drawable loadFallbackIcon() {
        // The fallback is a letter avatar built from the item's URL. Its colour is looked up from
        // that same URL.
        int color = URLColorTable.lookupColor(this.item.getUrl());
        return ArrayUtils.createLetterAvatar(this.itemView.getContext(), this.item.getUrl(), color);
    }
}
