package com.opera.android.browser.obml;

import J.N;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.opera.android.OperaApplication;
import com.opera.android.crashhandler.CrashReporter;
import com.opera.android.favorites.FavoritesStore;
import com.opera.android.settings.SettingsManager;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.Locale;

import org.chromium.base.annotations.CalledByNative;

import unnamed.AbTestingConfig;
import unnamed.ActivityWrapper;
import unnamed.AppServices;
import unnamed.CardStore;
import unnamed.ConcatUtil;
import unnamed.NewsCache;
import unnamed.DrawableUtils2;
import unnamed.FeatureFlags;
import unnamed.ProxyResolver;
import unnamed.NotifyChangedTask;
import unnamed.StatsStore;
import unnamed.StringUtils;
import com.google.common.eventbus.Subscribe;
import unnamed.SystemUtils;

public class Platform {
    public static Context appContext;
    public static byte webpQuality = -1;

    public static boolean notifyEnabled;

    public static int consentState;
    public static boolean ready;
    public static volatile String dataPath;
    public static String host;
    public static final ArrayList<SettingChangeListener> settingListeners = new ArrayList<>();
    public static boolean appendFolding(IntBuffer mapping, ByteBuffer subset8Size, IntBuffer subsets, int ch, String upper, String folded) {
        if (folded == upper) {
            return false;
        }
        mapping.put(ch);
        switch (folded.length()) {
            case 1:
                subset8Size.put((byte) 1);
                subsets.put(folded.charAt(0));
                break;
            case 2:
                subset8Size.put((byte) 2);
                subsets.put(folded.charAt(0));
                subsets.put(folded.charAt(1));
                break;
            case 3:
                subset8Size.put((byte) 3);
                subsets.put(folded.charAt(0));
                subsets.put(folded.charAt(1));
                subsets.put(folded.charAt(2));
                break;
            case 4:
                subset8Size.put((byte) 4);
                subsets.put(folded.charAt(0));
                subsets.put(folded.charAt(1));
                subsets.put(folded.charAt(2));
                subsets.put(folded.charAt(3));
                break;
        }
        return true;
    }

    public static void addFoldingRange(IntBuffer mapping, ByteBuffer subset8Size, IntBuffer subsets, int rangeBegin, int rangeEnd, char[] buf) {
        for (int ch = rangeBegin; ch <= rangeEnd; ch++) {
            buf[0] = (char) ch;
            if ("".indexOf(ch) < 0) {
                char origCh = buf[0];
                char foldedCh = Character.toLowerCase(origCh);
                if (foldedCh != origCh) {
                    mapping.put(ch);
                    subset8Size.put((byte) 1);
                    subsets.put(foldedCh);
                }
            } else {
                String folded;
                String unfolded = new String(buf);
                if (appendFolding(mapping, subset8Size, subsets, ch, unfolded, folded = unfolded.toLowerCase(Locale.US))) {
                    continue;
                }
                folded = unfolded.toUpperCase(Locale.US);
                if (folded == unfolded || folded.length() <= 1) {
                    continue;
                }

                appendFolding(mapping, subset8Size, subsets, ch, unfolded, folded);
            }
        }
    }

    @CalledByNative
    public static String getAbGroup() {
        return AbTestingConfig.getInstance(appContext).getGroup();
    }

    @CalledByNative
    public static Buffer[] getCaseFolding() {
        char[] buf = new char[1];
        IntBuffer mapping = ByteBuffer.allocateDirect(5200).order(ByteOrder.nativeOrder()).asIntBuffer();  // 0x1450
        ByteBuffer subset8Size = ByteBuffer.allocateDirect(1300);  // 0x514
        IntBuffer subsets = ByteBuffer.allocateDirect(5200).order(ByteOrder.nativeOrder()).asIntBuffer();
        mapping.put(0);
        subsets.put(0);
        addFoldingRange(mapping, subset8Size, subsets, 'A', 'Z', buf);
        addFoldingRange(mapping, subset8Size, subsets, 'µ', 'µ', buf);
        addFoldingRange(mapping, subset8Size, subsets, 'À', 'ß', buf);
        addFoldingRange(mapping, subset8Size, subsets, '\u0100', '\u024E', buf);
        addFoldingRange(mapping, subset8Size, subsets, 'ͅ', 'ͅ', buf);
        addFoldingRange(mapping, subset8Size, subsets, '\u0370', '\u042F', buf);
        addFoldingRange(mapping, subset8Size, subsets, '\u0460', '\u0587', buf);
        addFoldingRange(mapping, subset8Size, subsets, '\u10A0', '\u10C5', buf);
        addFoldingRange(mapping, subset8Size, subsets, '\u1E00', '\u1FFD', buf);
        addFoldingRange(mapping, subset8Size, subsets, '\u2126', '\u2132', buf);
        addFoldingRange(mapping, subset8Size, subsets, '\u2160', '\u2183', buf);
        addFoldingRange(mapping, subset8Size, subsets, '\u24B6', '\u24CF', buf);
        addFoldingRange(mapping, subset8Size, subsets, '\u2C00', '\u2CED', buf);
        addFoldingRange(mapping, subset8Size, subsets, '\uA640', '\uA696', buf);
        addFoldingRange(mapping, subset8Size, subsets, '\uA722', '\uA78B', buf);
        addFoldingRange(mapping, subset8Size, subsets, '\uFB00', '\uFB17', buf);
        addFoldingRange(mapping, subset8Size, subsets, 'Ａ', 'Ｚ', buf);
        mapping.put(0, mapping.position() - 1);
        subsets.put(0, subsets.position() - 1);
        return new Buffer[]{mapping, subset8Size, subsets};
    }

    @CalledByNative
    public static String getConfigBundle() {
        NewsCache cache = OperaApplication.fromContext(appContext).getNewsCache();
        String val;
        synchronized (cache.lock) {
            val = cache.bundle;
        }
        if (val == null) {
            val = cache.defaultBundle();
        }
        return val;
    }

    @CalledByNative
    public static String getCountry() {
        return DrawableUtils2.countryOf(Locale.getDefault());
    }

    public static String getCookiePath() {
        String base = dataPath;
        if (base == null) {
            throw new IllegalStateException("Platform base path not initialized");
        }
        String configPath = N.MQ$xB7I2("Cookies", "Client");
        if (appContext != null && TextUtils.isEmpty(configPath)) {
            throw new IllegalStateException("Empty cookie");
        }
        return StringUtils.nullIfEmpty(configPath);
    }

    @CalledByNative
    public static String getLanguage() {
        return DrawableUtils2.languageOf(Locale.getDefault());
    }

    @CalledByNative
    public static byte getPlatformName() {
        return SystemUtils.isArcDevice() ? (byte) 'c' : (byte) 'a';
    }

    @CalledByNative
    public static String getSimMCC() {
        return SystemUtils.getMcc(appContext);
    }

    @CalledByNative
    public static String getSimMNC() {
        return SystemUtils.getMnc(appContext);
    }

    @CalledByNative
    public static String getUserStats() {
        StatsStore store = StatsStore.getInstance(appContext);
        StringBuilder result = new StringBuilder();
        ActivityWrapper sp = store.preferences;
        SharedPreferences.Editor editor = ((SharedPreferences) sp.get()).edit();
        for (int idx : ConcatUtil.indexRange(7)) {
            if (ConcatUtil.charOf(idx) != '\u0000') {
                String key = ConcatUtil.keyOf(idx);
                int value = ((SharedPreferences) sp.get()).getInt(key, 0);
                if (value != 0) {
                    if (result.length() > 0) {
                        result.append(',');
                    }
                    result.append(ConcatUtil.charOf(idx));
                    result.append('/');
                    result.append(value);

                    String key1 = ConcatUtil.keyOf(idx);
                    editor.putInt(key1, 0);
                }
            }
        }
        if (result.length() > 0) {
            editor.apply();
        }
        return result.length() > 0 ? result.toString() : null;
    }

    @CalledByNative
    public static byte getWebpQuality() {
        if (webpQuality < 0) {
            webpQuality = (byte) Math.max(Math.max(0, FavoritesStore.getLargeIconSize(appContext) - 80) * 15 / -60 + 90, 75);
        }
        return webpQuality;
    }

    @CalledByNative
    public static boolean includeSpeeddialsV2() {
        OperaApplication app = OperaApplication.fromContext(appContext);
        NewsCache cache = app.getNewsCache();
        boolean empty;
        synchronized (cache.lock) {
            empty = cache.bundle == null;
        }
        return empty || app.getSettingsManager().isFreshInstall();
    }

    public static String resolvePath(String fileName) {
        String base = dataPath;
        if (base == null) {
            throw new IllegalStateException("Platform base path not initialized");
        }
        return ConcatUtil.appendTo(new StringBuilder(), base, fileName);
    }

    @CalledByNative
    public static void onSettingChanged(String prefsName, String prefName, String stringValue) {
        for (SettingChangeListener listener : settingListeners) {
            listener.onSettingValueChanged(prefsName, prefName);
        }
    }

    /** The client id the compression server gave this install, as the settings keep it. */
    public static String getClientId() {
        return OperaApplication.fromContext(appContext).getSettingsManager().getTurboClientId();
    }

    public static void applyPersonalizedAds() {
        SettingsManager mgr = OperaApplication.fromContext(appContext).getSettingsManager();
        boolean enabled = true;
        if (mgr.preferences.getInt("", -1) != -1) {
            enabled = mgr.getPersonalizedAds();
        }
        N.MNOKrXtU(mgr.getPersonalizedAds(), enabled);
    }

    @CalledByNative
    public static byte getAndroidApiVersion() {
        return (byte) Build.VERSION.SDK_INT;
    }

    @CalledByNative
    public static void requestSlice(int delayMillis) {
        Handler handler = sliceHandler;
        Message m = Message.obtain();
        m.what = 1;
        m.setAsynchronous(true);
        handler.sendMessageDelayed(m, (long) delayMillis);
    }

    public static final SliceHandler sliceHandler = new SliceHandler(Looper.getMainLooper());

    /** Runs a time slice of the engine on the main thread each time the engine asks for one (requestSlice). */
    public static final class SliceHandler extends Handler {
        public SliceHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                N.MlSc7Rn2();
            }
        }
    }

    @CalledByNative
    public static String readProxyConfig() {
        String config = "";
        if (appContext != null) {
            ProxyResolver.ProxyResult info = null;
            try {
                info = ProxyResolver.resolve(new URI("http://www.vendor.example"));
            } catch (URISyntaxException unused) {
            }
            if (info != null) {
                config = String.format(Locale.US, "", info.host, Integer.valueOf(info.port));
            }
        }
        return config;
    }

    @CalledByNative
    public static void setCardData(int version, byte[] data) {
        if (CardStore.instance == null) {
            CardStore.instance = new CardStore();
        }
        CardStore cardStore = CardStore.instance;
        try {
            cardStore.busy = true;
            if (data == null || (data.length == 0 && version == 0)) {
                cardStore.clear();
            } else {
                try {
                    cardStore.parse(data);
                } catch (IOException unused) {
                    cardStore.clear();
                }
            }
        } finally {
            cardStore.busy = false;
            cardStore.flush();
        }
    }

    @CalledByNative
    public static void setCardsContent(byte[] data) {
        if (CardStore.instance == null) {
            CardStore.instance = new CardStore();
        }
        CardStore.instance.busy = true;
        try {
            CardStore.parseAll(data);
        } catch (IOException unused) {
        } finally {
            CardStore.instance.busy = false;
            CardStore.instance.flush();
        }
    }

    public static void setConsent(boolean granted) {
        boolean wasUnset = consentState == 0;
        consentState = granted ? 2 : 1;
        if (appContext == null) {
            return;
        }
        N.MurTvRR9(granted);
        if (wasUnset && consentState != 0 && notifyEnabled) {
            FeatureFlags.update(8);
        }
    }

    @CalledByNative
    public static void setHost(String identifier) {
        host = identifier;
        CrashReporter.setKey(40, identifier);
    }

    public static final class SettingChangeHandler implements SettingChangeListener {
        @Override
        public final void onSettingValueChanged(String section, String key) {
            String full = section + "." + key;
            if ("Cookies.Client".equals(full)) {
                String path = getCookiePath();
                AppServices.getUserState().onCookiesChanged(path);
                AppServices.getFeatures().onCookiesChanged(path);
            } else if ("General.Campaign".equals(full)) {
                String campaign = StringUtils.nullIfBlank(N.MQ$xB7I2("General", "Campaign"));
                if (campaign != null) {
                    AppServices.getUserState().onCampaignChanged(campaign);
                }
            }
        }
    }

    /** Passes setting changes posted on the app bus to the engine (AppInitializer registers it). */
    public static final class EventSubscriber {
        @Subscribe
        public void onSettingsEvent(NotifyChangedTask event) {
            if (event.key.equals("")) {
                N.Mk5xAnHM(event.value.getStringPref(""));
            } else if (event.key.equals("") || event.key.equals("personalized_ads") || event.key.equals("") || event.key.equals("")) {
                applyPersonalizedAds();
            }
        }
    }

    public interface SettingChangeListener {
        void onSettingValueChanged(String section, String key);
    }
}
