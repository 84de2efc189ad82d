/*
 * Implements several small interfaces in one class, and type picks the behaviour in the methods
 * that branch on it. The view holder factory inflates a content carousel card and checks that each
 * of its child views is present. The cache factory returns a new VpnSettingsStore every time. The
 * filter in test depends on type, and accept2 does nothing.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.opera.android.BrowserActivity;
import com.opera.android.browser.chromium.ChromiumContent;
import com.opera.android.vpn.VpnSettingsStore;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

public final class MultiTypeCallback implements Bundleable.Creator, MultiTypeAdapter.ViewHolderFactory, ActivityCallback3, Filter2, ContentCache.HandlerFactory {
    public final int type;

    public MultiTypeCallback(int i) {
        this.type = i;
    }

    /**
     * Does nothing for any type.
     */
    @Override
    public final void accept2(long j, BrowserActivity browserActivity) {
    }

    // The libraries' own roles went with them (no maker in the app): the social SDK's report feature checks (FeatureManager.Callback, kinds 0/1), the player's event and DRM dispatch (CacheStore2.Listener, ObjectConsumer), the transport store's cursor step (ObjectFunction), the platform device type (DeviceTypes.Provider) and the cast status request (RemoteMediaController.RequestFactory).

    @Override
    public final RecyclerView.ViewHolder create(ViewGroup viewGroup) {
        View inflate = ViewInflater.inflate(viewGroup, com.browser.operb.R.layout.content_carousel_basic, viewGroup, false);
        // i always holds the id being looked up, so the exception at the end names the first view
        // that was missing.
        int i = com.browser.operb.R.id.content_root;
        LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(inflate, com.browser.operb.R.id.content_root);
        // The required children are checked in turn, and a null at any step falls through to the
        // throw below.
        if (linearLayout != null) {
            i = com.vellatec.R.id.image;
            ImageView imageView = (ImageView) ViewFinder.findChildViewById(inflate, com.vellatec.R.id.image);
            if (imageView != null) {
                i = com.browser.operb.R.id.subtitle;
                TextView textView = (TextView) ViewFinder.findChildViewById(inflate, com.browser.operb.R.id.subtitle);
                if (textView != null) {
                    i = com.vellatec.R.id.title;
                    TextView textView2 = (TextView) ViewFinder.findChildViewById(inflate, com.vellatec.R.id.title);
                    if (textView2 != null) {
                        i = com.browser.operb.R.id.video_length;
                        TextView textView3 = (TextView) ViewFinder.findChildViewById(inflate, com.browser.operb.R.id.video_length);
                        if (textView3 != null) {
                            InfoBarItem infoBarItem = new InfoBarItem((FrameLayout) inflate, linearLayout, imageView, textView, textView2, textView3);
                            // Clips the image to its outline, so it follows the shape of its
                            // background, such as rounded corners.
                            imageView.setClipToOutline(true);
                            return new FrameViewHolder.InfoBarViewHolder(infoBarItem);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null. Example: if there is no subtitle view, i holds
        // the subtitle id and that resource name goes into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        switch(this.type) {
            case 3:
                return MediaItem.LiveConfiguration.CREATOR.fromBundle(bundle);
            default:
                // Every type except 3 reads track selection parameters.
                return DefaultTrackSelector.Parameters.CREATOR.fromBundle(bundle);
        }
    }

    @Override
    public final ContentCache create(Context context) {
        // Returns a new store on every call. The context is not used.
        return new VpnSettingsStore();
    }

    @Override
    public final boolean test(Object obj) {
        switch(this.type) {
            case 11:
                // Type 11 casts obj and always returns false, so an object that is not
                // ChromiumContent throws ClassCastException.
                ChromiumContent chromiumContent = (ChromiumContent) obj;
                return false;
            default:
                // Other types expect a LocationItem and match only the key cur_city_id. Calling
                // equals on the literal means a null key gives false instead of throwing.
                return "cur_city_id".equals(((LocationItem) obj).getKey());
        }
    }
}
