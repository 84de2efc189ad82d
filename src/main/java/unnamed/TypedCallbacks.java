/*
 * Puts many single-method callbacks in one class, so a single instance can serve any of its
 * interfaces. The int given at construction picks the behavior in fromBundle, bind and m, while
 * the other methods ignore it. Those methods build view holders or a bitmap wallpaper, return the
 * app's target SDK as text, start a pending API call, or filter status codes. The only state is
 * the type, which never changes after construction.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.melritra.GraphRequest;
import com.browser.operb.R;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.opera.android.autofill.CreditCard;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.chromium.content.browser.input.SelectPopup;
import org.chromium.content.browser.webcontents.WebContentsImpl;
import org.chromium.content_public.browser.WebContents;
import org.json.JSONException;
import org.json.JSONObject;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.StarRating;

public final class TypedCallbacks implements CallbackList.Listener, com.google.android.exoplayer2.Bundleable.Creator,
        PagerIndicator.OffsetProvider, com.opera.android._ads.AdRequests.Gate, MultiTypeAdapter.ItemBinder,
        MultiTypeAdapter.ViewHolderFactory, Converter2, com.opera.android.ui.AlertDialogRequest.DismissListener,
        PlayServicesClient.PendingResultCall, PlayServicesClient.StatusFilter, ContextValueProvider,
        SlideLayout.Listener, com.opera.android.wallpaper.WallpaperSource.WallpaperCreator, WebContentsImpl.c {
    /**
     * Fixed at construction; fromBundle branches on 2, bind on 7 and m on 19, with every other
     * value taking each method's default branch.
     */
    public final int type;

    public TypedCallbacks(int type) {
        this.type = type;
    }

    /**
     * Reports 0 for any pager.
     */
    @Override
    public final int size(ViewPager pager) {
        return 0;
    }

    /**
     * Wraps the given object, which must be a View or the cast throws, in a new
     * NativeAdViewHolder.
     */
    @Override
    public final Object apply(Object o) {
        return new NativeAdViewHolder((View) o);
    }

    /**
     * Returns without effect for every type, 10 included.
     */
    @Override
    public final void onDismiss(com.opera.android.ui.UiRequest.Result.DismissReason reason) {
        switch (this.type) {
            case 10:
                return;
            default:
                {
                    return;
                }
        }
    }

    @Override
    public final RecyclerView.ViewHolder create(ViewGroup parent) {
        // Inflates the view-more layout without attaching it to parent, then requires a title
        // child and throws NullPointerException naming the missing id when it is absent.
        View view = ViewInflation.inflate(parent, R.layout.content_carousel_view_more, parent, false);
        TextView title = (TextView) CommonUtils.findChildViewById(view, com.vellatec.R.id.title);
        if (title == null) {
            String message = "Missing required view with ID: "
                    .concat(view.getResources().getResourceName(com.vellatec.R.id.title));
            throw new NullPointerException(message);
        }
        // The layout root must be a FrameLayout for this cast to succeed.
        FrameLayout root = (FrameLayout) view;
        ViewMoreBinding binding = new ViewMoreBinding(root, title, 2);
        return new ContentCarouselAdapter.ViewMoreHolder(binding);
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final String getValue(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // Returns the target SDK level as decimal text, for example "33", or an empty string when
        // the context has no ApplicationInfo.
        return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
    }

    @Override
    public final com.opera.android.wallpaper.RoundedPreviewDrawable create(Context context, WallpaperStyle style,
            LoadOptions source, Bitmap bitmap, int color, DrawableFactory callback) {
        // Passes every argument unchanged to a new BitmapWallpaper.
        return new com.opera.android.wallpaper.BitmapWallpaper(context, style, source, bitmap, color, callback);
    }

    /**
     * Type 2 restores a MediaItem. Missing sub-bundles fall back to UNSET or EMPTY, and a missing
     * id becomes "".
     */
    @Override
    public final com.google.android.exoplayer2.Bundleable fromBundle(Bundle bundle) {
        switch (this.type) {
            case 2:
                {
                    // Keys are field indices written in base 36, so 0 to 3 read as "0" to "3".
                    String mediaId = bundle.getString(com.google.android.exoplayer2.util.Util.intToStringMaxRadix(0), "");
                    Bundle liveBundle = bundle.getBundle(com.google.android.exoplayer2.util.Util.intToStringMaxRadix(1));
                    MediaItem.LiveConfiguration liveConfig = liveBundle == null
                            ? MediaItem.LiveConfiguration.UNSET
                            : MediaItem.LiveConfiguration.CREATOR.fromBundle(liveBundle);
                    Bundle metadataBundle = bundle.getBundle(com.google.android.exoplayer2.util.Util.intToStringMaxRadix(2));
                    MediaMetadata metadata = metadataBundle == null
                            ? MediaMetadata.EMPTY
                            : MediaMetadata.CREATOR.fromBundle(metadataBundle);
                    Bundle clipBundle = bundle.getBundle(com.google.android.exoplayer2.util.Util.intToStringMaxRadix(3));
                    MediaItem.ClippingProperties clipProperties = clipBundle == null
                            ? MediaItem.ClippingProperties.UNSET
                            : MediaItem.ClippingConfiguration.CREATOR.fromBundle(clipBundle);
                    // MediaItem's own constructor is private: the builder makes the same item.
                    return new MediaItem.Builder().setMediaId(mediaId).setClippingConfiguration(clipProperties)
                            .setLiveConfiguration(liveConfig).setMediaMetadata(metadata).build();
                }
            default:
                {
                    // Any type other than 2 reads a star rating: field 0 must equal 2 or an
                    // IllegalArgumentException is thrown, the maximum defaults to 5, and a rating
                    // of -1, also the default, gives an unrated StarRating.
                    Assertions.checkArgument(bundle.getInt(com.google.android.exoplayer2.util.Util.intToStringMaxRadix(0), -1) == 2);
                    int maxStars = bundle.getInt(com.google.android.exoplayer2.util.Util.intToStringMaxRadix(1), 5);
                    float starRating = bundle.getFloat(com.google.android.exoplayer2.util.Util.intToStringMaxRadix(2), -1.0F);
                    return starRating == -1.0F ? new StarRating(maxStars) : new StarRating(maxStars, starRating);
                }
        }
    }

    @Override
    public final void bind(Object item, RecyclerView.ViewHolder viewHolder) {
        // Type 7 fills a credit card row; any other type only casts its arguments to wallpaper
        // types, so arguments of another kind throw ClassCastException.
        switch (this.type) {
            case 7:
                {
                    CreditCard card = (CreditCard) item;
                    CreditCardAdapter.CardHolder holder = (CreditCardAdapter.CardHolder) viewHolder;
                    holder.card = card;
                    CreditCardItemBinding binding = holder.binding;
                    AppCompatImageView icon = binding.icon;
                    Context context = holder.itemView.getContext();
                    int iconRes = CardIconUtils.resolveIconRes(context, card.network);
                    // A resolver result of 0 means no icon for this network, so the icon resolved
                    // for network value 5 is used.
                    icon.setImageResource(iconRes == 0 ? CardIconUtils.resolveIconRes(context, 5) : iconRes);
                    binding.number.setText(card.label);
                    TextView expiration = binding.expiration;
                    Resources resources = holder.itemView.getResources();
                    // Shows the expiry as month, the localized separator, then year.
                    expiration.setText(card.getMonth() + resources.getString(R.string.autofill_expiration_date_separator)
                            + card.getYear());
                    // A click on the row hands the adapter, 0 and this card to
                    // OnSuggestionRemoveListener.
                    holder.itemView.setOnClickListener(new OnSuggestionRemoveListener(holder.adapter, 0, card));
                    return;
                }
            default:
                {
                    com.opera.android.wallpaper.WallpaperAdapter.Item wallpaper =
                            (com.opera.android.wallpaper.WallpaperAdapter.Item) item;
                    com.opera.android.wallpaper.WallpaperAdapter.BaseViewHolder wallpaperHolder =
                            (com.opera.android.wallpaper.WallpaperAdapter.BaseViewHolder) viewHolder;
                    return;
                }
        }
    }

    // The social SDK's crash report install and upload (FeatureManager.Callback.onCompleted) went with the SDK: no maker in the app.

    @Override
    public final Object m(WebContents contents) {
        // Type 19 wraps the contents in a TabContentsHelper; every other type makes a SelectPopup.
        switch (this.type) {
            case 19:
                return new TabContentsHelper(contents);
            default:
                return new SelectPopup(contents);
        }
    }

    @Override
    public final BasePendingResult execute(ApiCall apiCall) {
        ClientApi api = PlayServicesClient.API;
        // Starts the call and returns its pending result directly.
        return apiCall.start();
    }

    @Override
    public final boolean test(int status) {
        ClientApi api = PlayServicesClient.API;
        // True only for statuses 1, 2, 3, 4 and 32; every other value, including 0 and negatives,
        // is false.
        return status == 1 || status == 2 || status == 3 || status == 4 || status == 32;
    }
}
