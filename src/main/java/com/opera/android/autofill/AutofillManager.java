/*
 * A Java front for native autofill data. The constructor registers with native code, and native
 * code calls loaded() to mark the queue ready. Until then, each write or list request queues
 * itself again with the same arguments; after that it calls native code, and writes then notify
 * PersonalDataMonitor. Lists are filled through addAddress or addCreditCard during the native call
 * and then passed to the callback.
 */
package com.opera.android.autofill;

import J.N;

import com.opera.api.Callback;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.chromium.base.annotations.CalledByNative;

import unnamed.DeferredQueue;

public class AutofillManager {
    /**
     * Receives the guid of the saved address from native code.
     */
    public interface AutofillCallback {
        @CalledByNative
        void onAdded(String guid);
    }

    public interface NormalizedAddressRequestDelegate {
        @CalledByNative
        void onAddressNormalized(Address completeAddress);
        @CalledByNative
        void onCouldNotNormalize(Address address);
    }

    public final DeferredQueue initTasks;

    public AutofillManager() {
        initTasks = new DeferredQueue();
        // Registration happens here; requests made before native code calls loaded() are deferred.
        N.MGQKLox_(this);
    }

    @CalledByNative
    public static void loaded(AutofillManager manager) { manager.initTasks.markReady(); }

    @CalledByNative
    public static void addAddress(List<Address> out, Address address) {
        out.add(address);
    }

    public final void updateAddress(Address address) {
        if (!initTasks.ready) {
            initTasks.enqueue(() -> updateAddress(address));
        } else {
            N.ME0$ESDd(address);
            PersonalDataMonitor.notifyChanged();
        }
    }

    public final void removeAddress(String guid) {
        if (!initTasks.ready) {
            initTasks.enqueue(() -> removeAddress(guid));
        } else {
            N.MP0_t_nz(guid);
            PersonalDataMonitor.notifyChanged();
        }
    }

    public final String getCardGuidString(CreditCard card) {
        // This call returns a value instead of queuing, so before ready it returns "".
        if (!initTasks.ready) {
            return "";
        } else {
            return N.M6qqsegZ(card.getGuid());
        }
    }

    public final void removeCreditCard(String guid) {
        if (!initTasks.ready) {
            initTasks.enqueue(() -> removeCreditCard(guid));
        } else {
            N.Mk6fI$HM(guid);
            PersonalDataMonitor.notifyChanged();
        }
    }

    public final void saveAddress(final Address address, final AutofillCallback callback) {
        if (!initTasks.ready) {
            initTasks.enqueue(() -> saveAddress(address, callback));
        } else {
            N.MhsaF0mG(address, callback);
            PersonalDataMonitor.notifyChanged();
        }
    }

    public final void normalizeAddress(
            String address, NormalizedAddressRequestDelegate delegate) {
        if (!initTasks.ready) {
            initTasks.enqueue(() -> normalizeAddress(address, delegate));
        } else {
            N.MDt_fosf(address, 5, delegate);
        }
    }

    public final void getSuggestedAddresses(
            Callback<List<Address>> callback) {
        if (!initTasks.ready) {
            initTasks.enqueue(() -> getSuggestedAddresses(callback));
        } else {
            // The callback receives whatever the native call added through addAddress before it
            // returned.
            ArrayList<Address> output = new ArrayList<>();
            N.MHoflEN5(output);
            callback.onResult(output);
        }
    }

    public final void getAddresses(final Callback<List<Address>> callback) {
        if (!initTasks.ready) {
            initTasks.enqueue(() -> getAddresses(callback));
        } else {
            ArrayList<Address> output = new ArrayList<>();
            N.M_nAabU4(output);
            callback.onResult(output);
        }
    }

    public final void getAddressesRaw(final Callback<List<Address>> callback) {
        if (!initTasks.ready) {
            initTasks.enqueue(() -> getAddressesRaw(callback));
        } else {
            ArrayList<Address> output = new ArrayList<>();
            N.MJJRBN$k(output);
            callback.onResult(output);
        }
    }

    @CalledByNative
    public static void intArrayToFieldSet(int[] array, Set<AddressEditorManager.AddressField> out) {
        // Each id maps to the AddressField with that typeId; an id with no match adds null, and a
        // Set keeps only one copy of a repeated id.
        for (int id : array) {
            AddressEditorManager.AddressField[] fields = AddressEditorManager.AddressField.values();
            AddressEditorManager.AddressField field = null;

            for (AddressEditorManager.AddressField candidate : fields) {
                if (candidate.typeId == id) {
                    field = candidate;
                    break;
                }
            }

            out.add(field);
        }
    }

    public final void getCreditCards(final Callback<List<CreditCard>> callback) {
        if (!initTasks.ready) {
            initTasks.enqueue(() -> getCreditCards(callback));
        } else {
            ArrayList<CreditCard> output = new ArrayList<>();
            N.MbezVmo7(output);
            callback.onResult(output);
        }
    }

    @CalledByNative
    public static void addCreditCard(List<CreditCard> list, CreditCard card) {
        list.add(card);
    }
    /** The stored addresses, answered to the engine-style callback once the queue is ready. */
    public final void requestData(final org.chromium.base.Callback<? super List<Address>> callback) {
        getAddresses(callback::onResult);
    }
}
