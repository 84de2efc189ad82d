/*
 * Waits for the profile store to load, takes its country code, creates a native handle from it and
 * then marks the deferred queue ready, so requestRegions calls made earlier run afterwards. The
 * static CalledByNative helpers turn native results into AddressComponent lists and region maps
 * for a RegionsReceiver. Once destroyed is set, no handle is created.
 */
package com.opera.android.autofill;

import J.N;

import android.content.Context;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.chromium.base.annotations.CalledByNative;

import unnamed.ContentCache;
import unnamed.DeferredQueue;
import unnamed.PackageInfoCache;

public class AddressEditorManager {
    /**
     * Calls made before the profile loads wait here until markReady.
     */
    public final DeferredQueue initTasks;
    /**
     * Stays 0 until the profile loads; requestRegions answers with an empty map while it is 0.
     */
    public long nativeHandle;
    /** Set when the editor is gone: no native handle is made after that. */
    public boolean destroyed;
    /**
     * A null profile country becomes "" before the native call.
     */
    public String countryCode;

    public interface RegionsReceiver {
        void onRegions(String countryCode, Map<String, String> regions);
    }

    /**
     * typeId is the id exchanged with native code; the lookups search values() for it.
     */
    public enum AddressField {
        COUNTRY(0),
        ADMIN_AREA(1),
        LOCALITY(2),
        DEPENDENT_LOCALITY(3),
        SORTING_CODE(4),
        POSTAL_CODE(5),
        STREET_ADDRESS(6),
        ORGANIZATION(7),
        RECIPIENT(8);

        public final int typeId;

        AddressField(int typeId) { this.typeId = typeId; }
    }

    public AddressEditorManager(Context context) {
        PackageInfoCache profileStore = PackageInfoCache.getInstance(context);
        initTasks = new DeferredQueue();
        ContentCache.Listener loadListener = new ProfileLoadObserver(profileStore);
        profileStore.addListener(loadListener);
    }

    public final class ProfileLoadObserver implements ContentCache.Listener {
        public final PackageInfoCache profileDb;

        public ProfileLoadObserver(PackageInfoCache profileDb) {
            this.profileDb = profileDb;
        }

        @Override
        public final void onLoadStateChanged(boolean gotContent) {
            // Removing itself first makes this run once, so later load changes don't create a
            // second handle.
            profileDb.removeListener(this);
            PackageInfoCache.Info profile = profileDb.awaitContent();
            countryCode = profile.countryCode;
            // If destroyed, the country is still stored, but no handle is made and the queue is
            // not marked ready here.
            if (!destroyed) {
                if (countryCode == null) {
                    countryCode = "";
                }
                nativeHandle = N.MVNOhSNx(countryCode);
                initTasks.markReady();
            }
        }
    }

    @CalledByNative
    public static void addComponent(List<AddressComponent> list, int typeId, String value, boolean isRequired,
            boolean isFullLine) {
        AddressField[] fields = AddressField.values();
        AddressField field = null;

        for (AddressField candidate : fields) {
            if (candidate.typeId == typeId) {
                field = candidate;
                break;
            }
        }

        // An id with no matching field is dropped rather than added.
        if (field == null) return;
        list.add(new AddressComponent(field, value, isRequired, isFullLine));
    }

    @CalledByNative
    public static void callRegionsReceiver(
            RegionsReceiver receiver, String countryCode, String[] subKeys, String[] names) {
        // Keys and names pair up by index, and names must be at least as long as subKeys:
        // ["A","B"] with ["Alpha","Beta"] gives {A=Alpha, B=Beta}.
        HashMap<String, String> regionMap = new HashMap<>(subKeys.length);
        fillMap(regionMap, subKeys, names);
        receiver.onRegions(countryCode, regionMap);
    }

    @CalledByNative
    public static void fillMap(Map<String, String> map, String[] subKeys, String[] names) {
        for (int i = 0; i < subKeys.length; i++) map.put(subKeys[i], names[i]);
    }

    public final void requestRegions(final String countryCode, final RegionsReceiver receiver) {
        // Before the queue is ready, the same call is queued with the same arguments and runs
        // again once markReady fires.
        if (!initTasks.ready) {
            initTasks.enqueue(() -> requestRegions(countryCode, receiver));
            return;
        }
        // A null receiver is allowed only here; the native call gets the receiver unchanged.
        if (nativeHandle == 0) {
            if (receiver != null) {
                receiver.onRegions(countryCode, Collections.emptyMap());
            }
            return;
        }
        N.M9Uqsbl$(nativeHandle, countryCode, receiver);
    }

    /**
     * field comes from the native typeId and label from the native value string; the two booleans
     * are stored swapped against their parameter names.
     */
    public static final class AddressComponent {
        public final AddressField field;
        public final String label;
        /** Whether a complete address needs it. */
        public final boolean addressLine;
        /** Whether it takes a whole line of the editor. */
        public final boolean condensed;
        public String displayName;

        public AddressComponent(AddressField field, String label, boolean isRequired, boolean isFullLine) {
            this.field = field;
            this.label = label;
            this.addressLine = isRequired;
            this.condensed = isFullLine;
        }
    }
}
