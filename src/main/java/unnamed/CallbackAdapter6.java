/*
 * One class answers many single-method callback interfaces. kind selects the behavior in resolve,
 * apply and fromBundle. The other methods ignore kind and each does one fixed job.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.view.View;

import com.evlefen.LeanplumOnPushOpenedCallback;
import com.google.common.collect.ImmutableList;
import com.opera.android.browser.ExternalAppHandler;
import com.opera.android.settings.CityPickerBinder;

import java.io.FileNotFoundException;
import java.net.URLConnection;
import java.util.ArrayList;

import org.chromium.content.browser.input.ImeAdapterImpl;
import org.chromium.content.browser.webcontents.WebContentsImpl;
import org.chromium.content_public.browser.WebContents;
import com.google.android.exoplayer2.Format;

public final class CallbackAdapter6 implements com.google.android.exoplayer2.Bundleable.Creator,
        ShortcutSheet.DismissListener, ContentCache.HandlerFactory,
        Converter2, Converter, CityPickerBinder.CitySelectionListener,
        LeanplumOnPushOpenedCallback, WebContentsImpl.c, Mapper {
    /**
     * Fixed at construction; only resolve, apply and fromBundle branch on it.
     */
    public final int kind;

    public CallbackAdapter6(int kind) {
        this.kind = kind;
    }

    // The social SDK's feature check callback (FeatureManager.Callback.onCompleted: start its telemetry when enabled) went with the SDK: no maker in the app.

    @Override
    public final void onDismiss() {}

    // Kinds 0 and 1 are chain tasks (TaskExecutor.submit/submitMain): Mapper.apply hands them here.
    public final Object resolve(Object source) {
        // Kind 0 resolves an external app from a string. Any other kind treats source as a Uri and
        // opens it read-only. It returns the file's size as a Long, or null if the open fails with
        // FileNotFoundException or gives no descriptor. The descriptor is closed in either case.
        switch (kind) {
            case 0:
                return ExternalAppHandler.resolveExternalApp((String) source);
            default:
                Uri uri = (Uri) source;
                ParcelFileDescriptor pfd = null;
                Object asset = null;
                try {
                    pfd = FileDescriptors.open(uri, "r");
                    if (pfd != null) {
                        // ParcelFileDescriptor.getStatSize returns -1 when the descriptor is not a
                        // regular file, so callers may see -1 as well as null.
                        asset = pfd.getStatSize();
                    }
                } catch (FileNotFoundException ignored) {
                } finally {
                    ByteStringUtils.closeQuietly(pfd);
                }
                return asset;
        }
    }

    @Override
    public final ContentCache create(Context context) {
        // The context is ignored; every call returns a new ConfigBundle.
        return new ConfigBundle();
    }

    @Override
    public final Object apply(Object source) {
        // Kinds 0 and 1 both go through resolve, so kind 1 takes its Uri branch. Kind 9 maps a
        // load state to a Boolean. Every other kind wraps source, which must be a View, in a
        // ContentViewHolder.
        switch (kind) {
            case 0:
            case 1:
                return resolve(source);
            case 9:
                AsyncLoader.LoadState state = (AsyncLoader.LoadState) source;
                // Null maps to -1 and gives false. Ordinals 0 and 1 map to 1 and 2 and also give
                // false. Ordinals 2 and 3 map to 3 and 4 and give true. Any higher ordinal throws
                // NoWhenBranchMatchedException.
                switch (state == null ? -1 : state.ordinal() + 1) {
                    default:
                        throw new kotlin.NoWhenBranchMatchedException();
                    case -1:
                    case 1:
                    case 2:
                        return false;
                    case 3:
                    case 4:
                        return true;
                }
            default:
                return new ContentViewHolder((View) source);
        }
    }

    // The ViewVisitor step (its apply is void, Mapper's returns a value, so the class cannot
    // implement both); no caller hands this class out as a ViewVisitor.
    public final void apply3(Object source) {
        // Only ever turns clicking off; a view that is already not clickable is left as it is.
        View view = (View) source;
        if (view.isClickable()) {
            view.setClickable(false);
        }
    }

    @Override
    public final void onCityPicked(CityEntry entry) {
        AppServices.getNews().getSettings().selectedCity.setValue(entry);
    }

    @Override
    public final Object convert(Object payload) {
        // URLConnection.getContentLengthLong gives -1 when the length is unknown.
        return ((URLConnection) payload).getContentLengthLong();
    }

    @Override
    public final Object m(WebContents webContents) {
        return new ImeAdapterImpl(webContents);
    }

    @Override
    public final void onLeanplumPushOpened(Bundle bundle) {
        BrowserEventSink z = AppServices.getNotifications();
        // The message id is null when bundle is null or has no "lp_messageId".
        FixedStatusItem item = new FixedStatusItem(bundle != null ? bundle.getString("lp_messageId") : null, 1);
        long uptimeMillis = SystemClock.uptimeMillis();
        // This is the time elapsed since creation. For example, if the created time is 1000 and
        // the uptime now is 1500, the value is 500. A missing bundle or key defaults to the
        // current uptime, which gives 0. The stored value must therefore be an uptime-clock
        // reading.
        long uptimeMillis2 = uptimeMillis - (bundle != null ? bundle.getLong("c.o.a.lp.created", uptimeMillis) : uptimeMillis);
        z.onItemInsert(item, true, uptimeMillis2);
    }

    @Override
    public final com.google.android.exoplayer2.Bundleable fromBundle(Bundle bundle) {
        // Kind 3 rebuilds a TrackGroup from the list of format bundles stored under
        // Integer.toString(0, 36), which is "0"; if that list is absent, the group is empty. Every
        // other kind builds a VideoSize. Missing keys default to width 0, height 0, rotation 0 and
        // pixel ratio 1.0.
        switch (kind) {
            case 3:
                com.google.android.exoplayer2.Bundleable.Creator<Format> creator = Format.CREATOR;
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(Integer.toString(0, 36));
                ImmutableList<Format> formats = ImmutableList.of();
                if (parcelableArrayList != null) {
                    formats = com.google.android.exoplayer2.util.BundleableUtil.fromBundleList(creator, parcelableArrayList);
                }
                return new com.google.android.exoplayer2.source.TrackGroup(formats.toArray(new Format[0]));
            default:
                int width = bundle.getInt(VideoTransform.toBase36(0), 0);
                int height = bundle.getInt(VideoTransform.toBase36(1), 0);
                int unappliedRotationDegrees = bundle.getInt(VideoTransform.toBase36(2), 0);
                float pixelWidthHeightRatio = bundle.getFloat(VideoTransform.toBase36(3), 1.0f);
                return new com.google.android.exoplayer2.video.VideoSize(width, height, unappliedRotationDegrees, pixelWidthHeightRatio);
        }
    }
}
