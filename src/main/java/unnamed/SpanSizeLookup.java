/*
 * One class implements many unrelated single-method callbacks. The type chosen at construction
 * changes the result only in fromBundle, which rebuilds a pm3 for type 2 and a Player.Commands for
 * every other type. The other methods ignore type: they build new wrappers, executors, caches and
 * drawables from their arguments, or map the memory trim level, rank codecs, or store a string.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;

import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.metadata.Metadata;
import com.opera.android.BaseOperaActivity;
import com.opera.android.notifications.NotificationBridge;
import com.opera.android.wallpaper.RoundedPreviewDrawable;
import com.opera.android.wallpaper.WallpaperSource;

import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Pattern;

import org.json.JSONException;

public final class SpanSizeLookup implements com.google.android.exoplayer2.Bundleable.Creator, x05.f, ViewMapping.Mapper, RequestExecutorFactory, ContentCache.Factory,
        PriorityProvider, com.opera.android.utilities.TaskRunner.Callback, Provider4, IntValueProvider, StringFilter,
        NotificationBridge.Callback, RequestQueue.Request.Listener, UrlFetchManager.ItemParser, SuccessCallback,
        WallpaperSource.WallpaperCreator, ResultListener {
    public final int type;

    public SpanSizeLookup(int i) {
        this.type = i;
    }

    @Override
    public DownloadItem2.ItemInfo parse(JsonArrayWrapper jsonArrayWrapper, int i) throws JSONException {
        return UrlFetchManager.extractString(jsonArrayWrapper, i);
    }

    @Override
    public Object apply(Object obj) {
        // A non-View argument throws ClassCastException.
        return new ViewWrapper2((View) obj);
    }

    /**
     * Both branches return wall-clock milliseconds, so the result is the same for every type.
     */
    public long now() {
        switch (type) {
            case 5:
                return System.currentTimeMillis();
            default:
                return System.currentTimeMillis();
        }
    }

    @Override
    public int getPriority() {
        int viewType = InfoBarViewHolder.Type.VIEW_TYPE;
        // The priority is always 10; reading VIEW_TYPE does not affect it.
        return 10;
    }

    @Override
    public RequestExecutor createExecutor(HttpRequestSpec httpRequestSpec, ClientConfig clientConfig) {
        return new RequestExecutor(httpRequestSpec, clientConfig);
    }

    /**
     * Ranks a codec by name. Names starting with "OMX.google" or "c2.android" score 1.
     * "OMX.MTK.AUDIO.DECODER.RAW" scores -1 when p39.a is below 26, and every other name scores 0.
     */
    @Override
    public int f(Object obj) {
        t05 codecInfo = (t05) obj;
        Pattern pattern = x05.a;
        String str = codecInfo.a;
        if (str.startsWith("OMX.google") || str.startsWith("c2.android")) {
            return 1;
        }
        return (p39.a < 26 && str.equals("OMX.MTK.AUDIO.DECODER.RAW")) ? -1 : 0;
    }

    @Override
    public RoundedPreviewDrawable create(Context context, WallpaperStyle wallpaperStyle, LoadOptions loadOptions, Bitmap bitmap, int i, DrawableFactory drawableFactory) {
        // The style, bitmap, int and factory are passed on unchanged, and a new drawable is built
        // on each call.
        return new RoundedPreviewDrawable(wallpaperStyle, bitmap, i, drawableFactory);
    }

    @Override
    public Object get() {
        MemoryTrimLevels instance = MemoryTrimLevels.INSTANCE;
        // Maps the process's last trim level to a memory pressure level: 2 = severe, 1 = moderate, null = none.
        try {
            ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(info);
            int lastTrimLevel = info.lastTrimLevel;
            // The thresholds are ComponentCallbacks2 levels: 80 and above (complete) or exactly 15
            // (running critical) give 2. Levels from 40 up to 79 give 1. A level of 20, or any
            // exception, gives null.
            if (lastTrimLevel >= 80 || lastTrimLevel == 15) {
                return 2;
            }
            if (lastTrimLevel >= 40) {
                return 1;
            }
        } catch (Exception e) {
        }
        return null;
    }

    @Override
    public int getAsInt() {
        // Returns the same fixed constant on every call.
        return 1907417204;
    }

    /**
     * Type 2 rebuilds a pm3 from the bundle. Any other type rebuilds an com.google.android.exoplayer2.Player.Commands.
     */
    @Override
    public kv0 fromBundle(Bundle bundle) {
        int type = this.type;
        int i = 0;
        switch (type) {
            case 2: {
                // Restores a pm3 from the bundle, falling back to the defaults of pm3.H.
                pm3 defaultFormat = pm3.H;
                com.google.android.exoplayer2.Format.Builder builder = new com.google.android.exoplayer2.Format.Builder();
                if (bundle != null) {
                    // The class loader is set to lv0's so that the Metadata and DrmInitData
                    // parcelables below can be unmarshalled.
                    ClassLoader classLoader = lv0.class.getClassLoader();
                    int sdkInt = p39.a;
                    bundle.setClassLoader(classLoader);
                }
                // Each field is read under the key pm3.c(n). Missing strings and numbers fall back
                // to the matching field of pm3.H.
                String string = bundle.getString(pm3.c(0));
                pm3 defaults = pm3.H;
                String defaultValue = defaults.b;
                builder.setId(string == null ? defaultValue : string);
                String string1 = bundle.getString(pm3.c(1));
                builder.setLabel(string1 == null ? defaults.c : string1);
                String string2 = bundle.getString(pm3.c(2));
                builder.setLanguage(string2 == null ? defaults.d : string2);
                builder.setSelectionFlags(bundle.getInt(pm3.c(3), defaults.e));
                builder.setRoleFlags(bundle.getInt(pm3.c(4), defaults.f_3));
                builder.setAverageBitrate(bundle.getInt(pm3.c(5), defaults.g));
                builder.setPeakBitrate(bundle.getInt(pm3.c(6), defaults.h));
                String string3 = bundle.getString(pm3.c(7));
                builder.setCodecs(string3 == null ? defaults.j : string3);
                Metadata metadata = (Metadata) bundle.getParcelable(pm3.c(8));
                builder.setMetadata(metadata == null ? defaults.k : metadata);
                String string4 = bundle.getString(pm3.c(9));
                builder.setContainerMimeType(string4 == null ? defaults.l : string4);
                String string5 = bundle.getString(pm3.c(10));
                builder.setSampleMimeType(string5 == null ? defaults.m : string5);
                builder.setMaxInputSize(bundle.getInt(pm3.c(11), defaults.n));
                ArrayList arrayList = new ArrayList<>();
                while (true) {
                    // Initialization data is stored under pm3.d(0), pm3.d(1) and so on, and
                    // collection stops at the first missing key. If keys 0 and 1 are present but 2
                    // is absent, two arrays are kept and any later keys are ignored.
                    byte[] byteArray = bundle.getByteArray(pm3.d(i));
                    if (byteArray == null) {
                        builder.setInitializationData(arrayList);
                        builder.setDrmInitData((DrmInitData) bundle.getParcelable(pm3.c(13)));
                        builder.setSubsampleOffsetUs(bundle.getLong(pm3.c(14), defaults.q));
                        builder.setWidth(bundle.getInt(pm3.c(15), defaults.r));
                        builder.setHeight(bundle.getInt(pm3.c(16), defaults.s));
                        builder.setFrameRate(bundle.getFloat(pm3.c(17), defaults.t));
                        builder.setRotationDegrees(bundle.getInt(pm3.c(18), defaults.u));
                        builder.setPixelWidthHeightRatio(bundle.getFloat(pm3.c(19), defaults.v));
                        // Projection data and DRM data have no fallback, so they stay null when
                        // absent. Color info is rebuilt from a nested bundle through lv0.c with
                        // the ka1.g creator.
                        builder.setProjectionData(bundle.getByteArray(pm3.c(20)));
                        builder.setStereoMode(bundle.getInt(pm3.c(21), defaults.x));
                        builder.setColorInfo((ka1) lv0.c(ka1.g, bundle.getBundle(pm3.c(22))));
                        builder.setChannelCount(bundle.getInt(pm3.c(23), defaults.z));
                        builder.setSampleRate(bundle.getInt(pm3.c(24), defaults.A));
                        builder.setPcmEncoding(bundle.getInt(pm3.c(25), defaults.B));
                        builder.setEncoderDelay(bundle.getInt(pm3.c(26), defaults.C));
                        builder.setEncoderPadding(bundle.getInt(pm3.c(27), defaults.D));
                        builder.setAccessibilityChannel(bundle.getInt(pm3.c(28), defaults.E));
                        builder.setCryptoType(bundle.getInt(pm3.c(29), defaults.F));
                        return new pm3(builder);
                    }
                    arrayList.add(byteArray);
                    i++;
                }
            }
            default: {
                com.google.android.exoplayer2.Player.Commands empty = com.google.android.exoplayer2.Player.Commands.c;
                // The key is "0" (0 in base 36). A missing list yields the shared com.google.android.exoplayer2.Player.Commands.c.
                ArrayList<Integer> integerArrayList = bundle.getIntegerArrayList(Integer.toString(0, 36));
                com.google.android.exoplayer2.Player.Commands commands;
                if (integerArrayList == null) {
                    commands = com.google.android.exoplayer2.Player.Commands.c;
                } else {
                    // i starts at 0 here, and each listed command id becomes a true entry in the
                    // sparse array.
                    SparseBooleanArray sparseBooleanArray = new SparseBooleanArray();
                    for (; i < integerArrayList.size(); i++) {
                        sparseBooleanArray.append(integerArrayList.get(i).intValue(), true);
                    }
                    commands = new com.google.android.exoplayer2.Player.Commands(new gg3(sparseBooleanArray));
                }
                return commands;
            }
        }
    }

    @Override
    public ContentCache createCache(Context context) {
        // The context is ignored, and each call returns a new cache.
        return new DefaultContentCache();
    }

    @Override
    public void onDone() {
    }

    @Override
    public void onSuccess(Object obj) {
        // A null result is stored as an empty string, so the user state never receives null.
        String str = (String) obj;
        int flags = BaseOperaActivity.DEFAULT_FLAGS;
        AppServices.getUserState().setString(str == null ? "" : str);
    }

    @Override
    public boolean test(Object obj) {
        // Returns false for every string.
        String str = (String) obj;
        Locale locale = LocaleSource.LOCALE;
        return false;
    }
}
