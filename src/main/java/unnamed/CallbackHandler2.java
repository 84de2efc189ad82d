/*
 * Gathers many small callback and factory implementations into one class, each reached through a
 * different interface method. Most methods ignore instance state. apply, reset, fromBundle and
 * onCompleted branch on the type field set at construction, and any value without a case falls to
 * the default branch. The fromBundle branches rebuild ExoPlayer media metadata, thumb ratings,
 * subtitle cues and track selection overrides from Bundles keyed by base-36 field numbers. Other
 * methods launch a search intent, merge cursor blobs, build favorite records, reset views,
 * schedule start-up work and wrap web contents.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Layout;
import android.view.View;
import android.widget.ImageView;

import com.google.android.exoplayer2.text.Cue;

import androidx.recyclerview.widget.RecyclerView;

import com.evlefen.Leanplum;
import com.evlefen.internal.ApiConfigLoader;
import unnamed.ViewHelpers;
import com.opera.android.wallpaper.WallpaperAdapter;
import com.opera.android.webapps.WebappActivity;

import java.util.ArrayList;

import org.chromium.content.browser.webcontents.WebContentsImpl;
import org.chromium.content_public.browser.WebContents;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.Rating;
import com.google.android.exoplayer2.ThumbRating;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.util.Util;

/**
 * A caller picks the behaviour by the interface it holds this object as. For the four branching
 * methods the constructor's type also matters, so one instance can serve several interfaces but
 * only one branch of each.
 */
public final class CallbackHandler2 implements FeatureManager.Callback, CacheStore2.Transform, com.google.android.exoplayer2.util.ListenerSet.Event, com.google.android.exoplayer2.Bundleable.Creator, EventConsumer, ApiConfigLoader.KeyListener, CountProvider, ContextStringExtractor, IntProvider, ViewHelpers.ViewAction, Filter2, ChartRenderer.Listener, MultiTypeAdapter.ItemBinder, ResultCallback3, WebContentsImpl.c {
    /**
     * Fixed after construction and read only by the switch statements. A value with no matching
     * case, such as 1 passed to reset, gets that method's default branch.
     */
    public final int type;

    public CallbackHandler2(int type) {
        this.type = type;
    }

    /**
     * Casts the listener and calls onEvent, so any other listener type fails with
     * ClassCastException.
     */
    @Override
    public final void invoke(Object listener) {
        ((EventSource.Listener) listener).onEvent();
    }

    /**
     * Tells the dispatcher that DRM keys were loaded. As with invoke, the argument must already be
     * that dispatcher type.
     */
    @Override
    public final void accept(Object dispatcher) {
        ((com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher) dispatcher).drmKeysLoaded();
    }

    @Override
    public final Object apply(Object obj) {
        // Type 2 treats the input as the cause of a lock timeout and always throws instead of
        // returning. Every other type expects a Cursor.
        switch (this.type) {
            case 2:
                Throwable cause = (Throwable) obj;
                com.google.android.datatransport.Encoding encoding = CacheStore2.ENCODING;
                throw new WrappedRuntimeException("Timed out while trying to acquire the lock.", cause);
            default:
                // Concatenates the blob column of all rows into one array.
                Cursor cursor = (Cursor) obj;
                com.google.android.datatransport.Encoding defaultEncoding = CacheStore2.ENCODING;
                ArrayList chunks = new ArrayList();
                int totalLength = 0;
                // The first pass collects each row's first column and sums the lengths, so the
                // result can be allocated once at its exact size. For blobs of 3 and 5 bytes the
                // total is 8, and an empty cursor yields a zero-length array.
                while (cursor.moveToNext()) {
                    byte[] blob = cursor.getBlob(0);
                    chunks.add(blob);
                    totalLength += blob.length;
                }
                byte[] result = new byte[totalLength];
                int offset = 0;
                // The second pass copies the blobs in row order. In the example above, the second
                // blob lands at offset 3.
                for (int index = 0; index < chunks.size(); index++) {
                    byte[] chunk = (byte[]) chunks.get(index);
                    System.arraycopy(chunk, 0, result, offset, chunk.length);
                    offset += chunk.length;
                }
                return result;
        }
    }

    @Override
    public final void onValue(String query, IncognitoMode incognitoMode) {
        int defaultIndex = WebappActivity.DEFAULT_INDEX;
        Context context = AppServices.appContext;
        // Starts the app's own activity with a search request for the query. The launcher action
        // set first is replaced by the internal web search action, while the launcher category
        // stays on the intent.
        Intent intent = IntentUtils.createLaunchIntent(context);
        intent.setAction("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.LAUNCHER");
        intent.setAction("com.opera.android.INTERNAL_WEB_SEARCH");
        intent.putExtra("query", query);
        intent.putExtra("com.opera.android.EXTRA_SEARCH_IN_NEW_TAB", true);
        // The incognito mode travels as its enum ordinal, so the receiver must map it back with
        // the same constant order. Reordering IncognitoMode changes what is sent. The search
        // always asks for a new tab and sends URL origin 0.
        intent.putExtra("com.opera.android.EXTRA_SEARCH_INCOGNITO_MODE", incognitoMode.ordinal());
        intent.putExtra("com.opera.android.EXTRA_SEARCH_URL_ORIGIN", 0);
        context.startActivity(intent);
    }

    @Override
    public final int getCount() {
        return 10;
    }

    @Override
    public final String extract(Context context) {
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        // A null installer gives an empty string, so callers never receive null. Spaces and slashes
        // become underscores, as in the library's user agent values.
        return installerPackageName != null ? installerPackageName.replace(' ', '_').replace('/', '_') : "";
    }

    @Override
    public final FavoriteRecord createRecord(Object entry, int index, double score) {
        HistoryEntry historyEntry = (HistoryEntry) entry;
        HistoryEntry.Position2 position = historyEntry.position;
        // Without a position, the record gets -1 for the three position values, null position
        // extras and 8 in both kind slots. With one, it copies groupId, itemId, order and the
        // position's extras, with 7 in both slots. For example, an entry at position (2, 5, 1)
        // yields ids 2, 5, 1 and kinds 7, 7. The url fills three slots, and the string slot before
        // the title is always empty.
        return position == null ? new FavoriteRecord(-1, -1, -1, "", historyEntry.title, historyEntry.url, historyEntry.url, 8, 8, index, score, historyEntry.extra, null, historyEntry.url) : new FavoriteRecord(position.groupId, position.itemId, position.order, "", historyEntry.title, historyEntry.url, historyEntry.url, 7, 7, index, score, historyEntry.extra, position.extras, historyEntry.url);
    }

    @Override
    public final void reset(Object obj) {
        // Type 16 treats the object as an ImageView and drops its drawable, so a reused view shows
        // no stale image. Any other type cancels animations on a plain View.
        switch (this.type) {
            case 16:
                ImageView imageView = (ImageView) obj;
                int noResource = ThumbnailBinder.NO_RESOURCE;
                imageView.setImageDrawable(null);
                return;
            default:
                View view = (View) obj;
                // Both calls are needed. cancel stops a ViewPropertyAnimator started through
                // animate(), while clearAnimation stops an Animation set with startAnimation, and
                // neither stops the other.
                view.animate().cancel();
                view.clearAnimation();
                return;
        }
    }

    @Override
    public final int getAsInt() {
        return 1907417204;
    }

    @Override
    public final com.google.android.exoplayer2.Bundleable fromBundle(Bundle bundle) {
        // Stays true, so in the default branch checkArgument passes exactly when both the group
        // index and the track type are non-negative.
        boolean valid = true;
        switch (this.type) {
            // Type 4 rebuilds MediaMetadata. Each key is its field number in base 36 from
            // Util.intToStringMaxRadix: for example, 10 becomes "a", 29 becomes "t" and 1000
            // becomes "rs".
            case 4:
                MediaMetadata.Builder builder = new MediaMetadata.Builder();
                builder.setTitle(bundle.getCharSequence(Util.intToStringMaxRadix(0)));
                builder.setArtist(bundle.getCharSequence(Util.intToStringMaxRadix(1)));
                builder.setAlbumTitle(bundle.getCharSequence(Util.intToStringMaxRadix(2)));
                builder.setAlbumArtist(bundle.getCharSequence(Util.intToStringMaxRadix(3)));
                builder.setDisplayTitle(bundle.getCharSequence(Util.intToStringMaxRadix(4)));
                builder.setSubtitle(bundle.getCharSequence(Util.intToStringMaxRadix(5)));
                builder.setDescription(bundle.getCharSequence(Util.intToStringMaxRadix(6)));
                byte[] artworkData = bundle.getByteArray(Util.intToStringMaxRadix(10));
                // containsKey separates an absent type, which stays null, from a stored 0, because
                // getInt alone returns 0 for both.
                Integer artworkDataType = bundle.containsKey(Util.intToStringMaxRadix(29)) ? Integer.valueOf(bundle.getInt(Util.intToStringMaxRadix(29))) : null;
                // The bytes are cloned, so the built metadata does not share the array held by the
                // bundle.
                builder.setArtworkData(artworkData != null ? artworkData.clone() : null, artworkDataType);
                builder.setArtworkUri((Uri) bundle.getParcelable(Util.intToStringMaxRadix(11)));
                builder.setWriter(bundle.getCharSequence(Util.intToStringMaxRadix(22)));
                builder.setComposer(bundle.getCharSequence(Util.intToStringMaxRadix(23)));
                builder.setConductor(bundle.getCharSequence(Util.intToStringMaxRadix(24)));
                builder.setGenre(bundle.getCharSequence(Util.intToStringMaxRadix(27)));
                builder.setCompilation(bundle.getCharSequence(Util.intToStringMaxRadix(28)));
                builder.setStation(bundle.getCharSequence(Util.intToStringMaxRadix(30)));
                builder.setExtras(bundle.getBundle(Util.intToStringMaxRadix(1000)));
                // Ratings are nested bundles decoded by Rating.CREATOR. A key that is present but
                // holds a null bundle leaves that rating unset.
                boolean hasUserRating = bundle.containsKey(Util.intToStringMaxRadix(8));
                com.google.android.exoplayer2.Bundleable.Creator<Rating> ratingCreator = Rating.CREATOR;
                if (hasUserRating) {
                    Bundle ratingBundle = bundle.getBundle(Util.intToStringMaxRadix(8));
                    if (ratingBundle != null) {
                        builder.setUserRating(ratingCreator.fromBundle(ratingBundle));
                    }
                }
                if (bundle.containsKey(Util.intToStringMaxRadix(9))) {
                    Bundle ratingBundle = bundle.getBundle(Util.intToStringMaxRadix(9));
                    if (ratingBundle != null) {
                        builder.setOverallRating(ratingCreator.fromBundle(ratingBundle));
                    }
                }
                // Numeric and boolean fields are set only when their key exists, so missing ones
                // stay unset in the builder rather than becoming 0 or false.
                if (bundle.containsKey(Util.intToStringMaxRadix(12))) {
                    builder.setTrackNumber(bundle.getInt(Util.intToStringMaxRadix(12)));
                }
                if (bundle.containsKey(Util.intToStringMaxRadix(13))) {
                    builder.setTotalTrackCount(bundle.getInt(Util.intToStringMaxRadix(13)));
                }
                if (bundle.containsKey(Util.intToStringMaxRadix(14))) {
                    builder.setFolderType(bundle.getInt(Util.intToStringMaxRadix(14)));
                }
                if (bundle.containsKey(Util.intToStringMaxRadix(15))) {
                    builder.setIsPlayable(bundle.getBoolean(Util.intToStringMaxRadix(15)));
                }
                if (bundle.containsKey(Util.intToStringMaxRadix(16))) {
                    builder.setRecordingYear(bundle.getInt(Util.intToStringMaxRadix(16)));
                }
                if (bundle.containsKey(Util.intToStringMaxRadix(17))) {
                    builder.setRecordingMonth(bundle.getInt(Util.intToStringMaxRadix(17)));
                }
                if (bundle.containsKey(Util.intToStringMaxRadix(18))) {
                    builder.setRecordingDay(bundle.getInt(Util.intToStringMaxRadix(18)));
                }
                if (bundle.containsKey(Util.intToStringMaxRadix(19))) {
                    builder.setReleaseYear(bundle.getInt(Util.intToStringMaxRadix(19)));
                }
                if (bundle.containsKey(Util.intToStringMaxRadix(20))) {
                    builder.setReleaseMonth(bundle.getInt(Util.intToStringMaxRadix(20)));
                }
                if (bundle.containsKey(Util.intToStringMaxRadix(21))) {
                    builder.setReleaseDay(bundle.getInt(Util.intToStringMaxRadix(21)));
                }
                if (bundle.containsKey(Util.intToStringMaxRadix(25))) {
                    builder.setDiscNumber(bundle.getInt(Util.intToStringMaxRadix(25)));
                }
                if (bundle.containsKey(Util.intToStringMaxRadix(26))) {
                    builder.setTotalDiscCount(bundle.getInt(Util.intToStringMaxRadix(26)));
                }
                return builder.build();
            case 5:
                // Type 5 rebuilds a ThumbRating. The rating type under key "0" must be 3, else
                // checkArgument throws IllegalArgumentException, and a missing key reads as -1 and
                // fails too.
                Assertions.checkArgument(bundle.getInt(Util.intToStringMaxRadix(0), -1) == 3);
                // If the rated flag under "1" is absent or false, an unrated rating is returned
                // and "2" is ignored. Otherwise "2" gives thumbs up when true and down when false
                // or absent.
                if (bundle.getBoolean(Util.intToStringMaxRadix(1), false)) {
                    return new ThumbRating(bundle.getBoolean(Util.intToStringMaxRadix(2), false));
                }
                return new ThumbRating();
            case 7:
                // Type 7 rebuilds a subtitle Cue, starting from builder defaults and overriding
                // only fields whose keys are present.
                Cue empty = Cue.EMPTY;
                Cue.Builder cueBuilder = new Cue.Builder();
                CharSequence text = bundle.getCharSequence(cueKey(0));
                if (text != null) {
                    cueBuilder.setText(text);
                }
                Layout.Alignment textAlignment = (Layout.Alignment) bundle.getSerializable(cueKey(1));
                if (textAlignment != null) {
                    cueBuilder.setTextAlignment(textAlignment);
                }
                Layout.Alignment multiRowAlignment = (Layout.Alignment) bundle.getSerializable(cueKey(2));
                if (multiRowAlignment != null) {
                    cueBuilder.setMultiRowAlignment(multiRowAlignment);
                }
                Bitmap bitmap = (Bitmap) bundle.getParcelable(cueKey(3));
                if (bitmap != null) {
                    cueBuilder.setBitmap(bitmap);
                }
                // Line value and line type are applied together only when both keys exist, and one
                // without the other is ignored. Text size below does the same with keys 10 and 9.
                if (bundle.containsKey(cueKey(4)) && bundle.containsKey(cueKey(5))) {
                    float line = bundle.getFloat(cueKey(4));
                    int lineType = bundle.getInt(cueKey(5));
                    cueBuilder.setLine(line, lineType);
                }
                if (bundle.containsKey(cueKey(6))) {
                    cueBuilder.setLineAnchor(bundle.getInt(cueKey(6)));
                }
                if (bundle.containsKey(cueKey(7))) {
                    cueBuilder.setPosition(bundle.getFloat(cueKey(7)));
                }
                if (bundle.containsKey(cueKey(8))) {
                    cueBuilder.setPositionAnchor(bundle.getInt(cueKey(8)));
                }
                if (bundle.containsKey(cueKey(10)) && bundle.containsKey(cueKey(9))) {
                    float textSize = bundle.getFloat(cueKey(10));
                    int textSizeType = bundle.getInt(cueKey(9));
                    cueBuilder.setTextSize(textSize, textSizeType);
                }
                if (bundle.containsKey(cueKey(11))) {
                    cueBuilder.setSize(bundle.getFloat(cueKey(11)));
                }
                if (bundle.containsKey(cueKey(12))) {
                    cueBuilder.setBitmapHeight(bundle.getFloat(cueKey(12)));
                }
                if (bundle.containsKey(cueKey(13))) {
                    cueBuilder.setWindowColor(bundle.getInt(cueKey(13)));
                }
                // Runs after setWindowColor, so a color read from key 13 is discarded unless the
                // flag under key 14 is true. A missing flag counts as false.
                if (!bundle.getBoolean(cueKey(14), false)) {
                    cueBuilder.clearWindowColor();
                }
                if (bundle.containsKey(cueKey(15))) {
                    cueBuilder.setVerticalType(bundle.getInt(cueKey(15)));
                }
                if (bundle.containsKey(cueKey(16))) {
                    cueBuilder.setShearDegrees(bundle.getFloat(cueKey(16)));
                }
                return cueBuilder.build();
            default:
                int groupIndex = bundle.getInt(Util.intToStringMaxRadix(0), -1);
                int[] tracks = bundle.getIntArray(Util.intToStringMaxRadix(1));
                int trackType = bundle.getInt(Util.intToStringMaxRadix(2), -1);
                // Missing keys read as -1, so an absent group index or track type fails this check
                // with IllegalArgumentException. For example, group 0 with type 2 passes.
                Assertions.checkArgument(groupIndex < 0 || trackType < 0 ? false : valid);
                // Throws NullPointerException when the tracks array is absent, before any override
                // is built.
                tracks.getClass();
                return new DefaultTrackSelector.SelectionOverride(groupIndex, tracks, trackType);
        }
    }

    @Override
    public final void bind(Object obj, RecyclerView.ViewHolder holder) {
        WallpaperAdapter.Item item = (WallpaperAdapter.Item) obj;
        WallpaperAdapter.BaseViewHolder itemHolder = (WallpaperAdapter.BaseViewHolder) holder;
    }

    @Override
    public final void onCompleted(boolean enabled) {
        // Both branches do nothing when enabled is false, and both skip the work when CrashGuard
        // reports the class as disabled.
        switch (this.type) {
            case 0:
                AppContext appContext = AppContext.INSTANCE;
                if (enabled) {
                    int state = SessionInitializer.STATE;
                    if (!CrashGuard.isDisabled(SessionInitializer.class)) {
                        try {
                            SessionListener sessionListener = new SessionListener();
                            // The listener is added before refresh runs, so the refresh already
                            // sees it. A failure from either call is reported to CrashGuard under
                            // SessionInitializer.
                            ListenerRegistry4.listeners.add(sessionListener);
                            ListenerRegistry4.refresh();
                        } catch (Throwable failure) {
                            CrashGuard.report(SessionInitializer.class, failure);
                        }
                    }
                }
                return;
            default:
                if (enabled) {
                    BackgroundJob job = BackgroundJob.INSTANCE;
                    if (!CrashGuard.isDisabled(BackgroundJob.class)) {
                        try {
                            try {
                                // An Exception from execute, such as a rejected task, is caught
                                // here and the job is dropped without a report. Only other
                                // Throwables reach CrashGuard.
                                AppContext.getExecutor().execute(new BackgroundJobTask(0));
                            } catch (Exception e) {
                                AppContext sharedContext = AppContext.INSTANCE;
                            }
                        } catch (Throwable failure) {
                            CrashGuard.report(BackgroundJob.class, failure);
                        }
                    }
                }
                return;
        }
    }

    @Override
    public final Object m(WebContents webContents) {
        // Each call makes a new helper around the given contents; nothing is cached.
        return new WebContentsHelper(webContents);
    }

    @Override
    public final void onKeysLoaded(String appId, String accessKey) {
        // Passes the loaded app id and access key unchanged to the production-mode setter.
        Leanplum.setAppIdForProductionMode(appId, accessKey);
    }

    @Override
    public final boolean test(Object item) {
        // Accepts only LocationItems whose id equals "top_news". The constant is the receiver of
        // equals, so a null id gives false rather than an exception.
        return "top_news".equals(((LocationItem) item).getId());
    }

    /** The bundle key of a cue's field, as the library writes it. */
    private static String cueKey(int field) {
        // Same encoding as Util.intToStringMaxRadix, since 36 is Java's largest radix. For
        // example, field 12 becomes "c" and 16 becomes "g".
        return Integer.toString(field, 36);
    }
}
