/*
 * Serves several unrelated roles, chosen by which interface method is called and, for flag
 * reading, by `kind`. It supplies a context provider, forwards a remote call to a service stub,
 * schedules measurement events, reports a missing app id, and reads flag overrides from
 * preferences or from a file. The two static factories wrap parsed JSON arrays as kind 8 (strings)
 * and kind 7 (account items). The `source` passed in must match the cast made by whichever method
 * is used, or a ClassCastException follows.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.StrictMode;
import android.support.annotation.LoggingProperties;
import android.text.TextUtils;

import com.google.android.gms.common.api.internal.RemoteCall;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Role depends on `kind`: the constructor taking `MeasurementAppCore` sets kind 4, and each interface method
 * casts `source` to the type its role expects.
 */
public final class ConfigHolder3 implements RemoteCall, EventListener, Supplier4, Connector, ValueProvider3 {
    public final int kind;
    public final Object source;

    public ConfigHolder3(MeasurementAppCore source) {
        kind = 4;
        this.source = source;
    }

    public ConfigHolder3(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    /**
     * A null array gives an empty result. An element whose read throws JSONException is skipped,
     * so the result can be shorter than the input. Other elements are kept via toString(), so
     * [1,"a"] becomes {"1","a"}.
     */
    public static ConfigHolder3 parseStringArray(JSONArray array) {
        if (array == null) return new ConfigHolder3(new String[0], 8);
        final ArrayList<String> strings = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            try {
                strings.add(array.get(i).toString());
            } catch (JSONException ignore) {}
        }
        return new ConfigHolder3(strings.toArray(new String[strings.size()]), 8);
    }

    /**
     * The array must not be null, because length() is called on it directly. Each object needs
     * string `id` and `name`; an entry missing either throws JSONException and is dropped.
     * `subscribed` is false when absent.
     */
    public static ConfigHolder3 parseAccountItems(JSONArray array) {
        final ArrayList<AccountItem> accountItems = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            try {
                JSONObject item = array.getJSONObject(i);
                final String id = item.getString("id");
                final String name = item.getString("name");
                final String thumbnail = item.optString("thumbnail", null);
                final String location = item.optString("location", null);
                final boolean subscribed = item.optBoolean("subscribed");
                accountItems.add(new AccountItem(subscribed, id, name));
            } catch (JSONException ignored) {}
        }
        return new ConfigHolder3(accountItems, 7);
    }

    @Override
    public final Object get2() {
        // The source is reached through its ValueProvider3 role as a ContextHolder; a null stored
        // context fails the check before any provider is built.
        Context context = ((ContextHolder) ((ValueProvider3) source)).holder.context;
        Checks.checkNotNull(context);
        return new ContextProvider(context);
    }

    @Override
    public final void accept(Object client, Object taskSource) throws RemoteException {
        // The client must be the connected API client and taskSource the completion source; the
        // source is wrapped so the request submitted to the service stub carries it.
        com.google.android.gms.common.internal.BaseGmsClient apiClient = (ClientConnection) client;
        TaskCompletionSource completionSource = (TaskCompletionSource) taskSource;
        WrappedTask wrappedTask = new WrappedTask(completionSource);
        ( (ServiceStub) apiClient.getService() ).submit(wrappedTask);
    }

    @Override
    public final void logEvent(String name, Bundle params) {
        // A null or empty name is never scheduled. If a measurement exists the error goes to its
        // error log, and the event is dropped either way.
        if (TextUtils.isEmpty(name)) {
            MeasurementAppCore measurement = ((MeasurementHost) source).measurement;
            if (measurement != null) {
                Logger2 logger = measurement.logger;
                MeasurementAppCore.checkCreated(logger);
                logger.errorLog.log("_err", "AppId not known when logging event");
            }
            return;
        }
        ((MeasurementHost) source).scheduler().execute(new LogEventTask(this, name, params));
    }

    /**
     * `source` must be a MeasurementAppCore. Returns true only when its app id `appId` is empty and DisableLogging()
     * also returns true.
     */
    public final boolean isAppIdMissing() {
        MeasurementAppCore measurement = (MeasurementAppCore) source;
        if (TextUtils.isEmpty(measurement.appId)) {
            Logger2 logger = measurement.logger;
            // The logger must be created before getTag() is used, as in logEvent.
            MeasurementAppCore.checkCreated(logger);
            logger.getTag();
            if (LoggingProperties.DisableLogging()) return true;
        }
        return false;
    }

    @Override
    public final Object readFlagOverrides() {
        Object result;
        // Kind 2 returns the JSON text stored under flag_configuration, or "{}" when nothing is
        // saved. Any other kind treats source as a Context and reads the overrides file.
        switch (kind) {
            case 2:
                result = ((FlagStore) source).prefs.getString("flag_configuration", "{}");
                break;
            default:
                Context appContext = (Context) source;
                final String type = Build.TYPE;
                final String tags = Build.TAGS;
                // Overrides are read only when Build.TYPE is eng or userdebug and Build.TAGS
                // contains one of the two listed tags; every other build gets AbsentFlag.
                if (!type.equals("eng") && !type.equals("userdebug") || !tags.contains("dev-keys") && !tags.contains("test-keysfusrodah")) {
                    result = AbsentFlag.INSTANCE;
                } else {
                    // The file is looked up in device-protected storage, which Android makes
                    // readable before the user unlocks the device.
                    if (!appContext.isDeviceProtectedStorage()) {
                        appContext = appContext.createDeviceProtectedStorageContext();
                    }
                    // getDir may create the directory, so both disk reads and writes are permitted
                    // here; the finally block restores the previous policy even when reading
                    // throws.
                    StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskReads();
                    try {
                        StrictMode.allowThreadDiskWrites();
                        File overridesFile = null;
                        BaseValue baseValue;
                        try {
                            // If getDir throws a RuntimeException, the file stays null and is
                            // treated like a missing file.
                            overridesFile = new File(appContext.getDir("phenotype_hermetic", 0), "overrides.txt");
                        } catch (RuntimeException e) {
                            LoggingProperties.DisableLogging();
                        }
                        if (overridesFile == null) {
                            baseValue = AbsentFlag.INSTANCE;
                        } else if (overridesFile.exists()) {
                            baseValue = new OverridesValue(overridesFile);
                        } else {
                            baseValue = AbsentFlag.INSTANCE;
                        }
                        if (!baseValue.isEnabled()) {
                            result = AbsentFlag.INSTANCE;
                        } else {
                            final File file = (File) baseValue.getValue();
                            String line;
                            try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file)))) {
                                Map tagsMap = new HashMap();
                                Map usedStrings = new HashMap();
                                while ((line = reader.readLine()) != null) {
                                    // Each line is split on its first two spaces into name, tag
                                    // and value, so the value may itself contain spaces. For
                                    // example, "flagA cfg%20x 1 2" gives name flagA, tag "cfg x"
                                    // and value "1 2". Lines with fewer than three parts are
                                    // skipped.
                                    String[] strings = line.split(" ", 3);
                                    if (strings.length != 3) {
                                        line.length();
                                        LoggingProperties.DisableLogging();
                                        continue;
                                    }
                                    final String propertyName = new String(strings[0]);
                                    final String tagName = Uri.decode(new String(strings[1]));
                                    // Decoded values are cached by their raw text so that repeated
                                    // values share one String. A value is cached only when it is
                                    // shorter than 1024 characters after decoding, or when
                                    // decoding returned the very same object.
                                    String propertyValue = (String) usedStrings.get(strings[2]);
                                    if (propertyValue == null) {
                                        final String rawValue = new String(strings[2]);
                                        propertyValue = Uri.decode(rawValue);
                                        if (propertyValue.length() < 1024 || propertyValue == rawValue) {
                                            usedStrings.put(rawValue, propertyValue);
                                        }
                                    }
                                    // The result is a two-level map from property name to a map of
                                    // tag to value; a later line with the same name and tag
                                    // replaces the earlier value.
                                    if (!tagsMap.containsKey(propertyName)) {
                                        tagsMap.put(propertyName, new HashMap());
                                    }
                                    ((Map) tagsMap.get(propertyName)).put(tagName, propertyValue);
                                }
                                result = new OverridesValue(new OverridesMap(tagsMap));
                            } catch (IOException e2) {
                                // A read failure is rethrown unchecked, and the StrictMode policy
                                // is still restored by the outer finally.
                                throw new RuntimeException(e2);
                            }
                        }
                    } finally {
                        StrictMode.setThreadPolicy(oldPolicy);
                    }
                }
        }
        return result;
    }
}
