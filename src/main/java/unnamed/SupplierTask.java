/*
 * Computes one of two results on request, chosen by kind. Kind 0 opens the private file
 * .save_as_pdf, stores a duplicate of its descriptor on a SaveAsPdfFragment and returns whether
 * that worked. Any other kind stores a contact as a flow message when its id is new and, if it can
 * be decrypted, returns the message paired with a local integer id. Otherwise that branch returns
 * null.
 */
package unnamed;

import android.content.Context;
import android.os.ParcelFileDescriptor;
import android.util.Pair;

import java.io.FileOutputStream;
import java.io.IOException;

import javax.crypto.spec.SecretKeySpec;

public final class SupplierTask implements Provider4 {
    public final Object context;
    public final int kind;
    public final Object target;

    /**
     * Note the argument order: the first object becomes target, the int becomes kind, and the
     * second object becomes context.
     */
    public SupplierTask(Object obj, int i, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.context = obj2;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                SaveAsPdfFragment saveAsPdfFragment = (SaveAsPdfFragment) this.target;
                Context context = (Context) this.context;
                saveAsPdfFragment.getClass();
                FileOutputStream fileOutputStream = null;
                Boolean opened;
                try {
                    // Mode 0 is Context.MODE_PRIVATE, which replaces any existing file of that
                    // name.
                    fileOutputStream = context.openFileOutput(".save_as_pdf", 0);
                    // The descriptor is duplicated because the stream is closed in the finally
                    // block, while the fragment keeps the duplicate open for later writing.
                    saveAsPdfFragment.pdfDescriptor = ParcelFileDescriptor.dup(fileOutputStream.getFD());
                    opened = Boolean.TRUE;
                } catch (IOException unused) {
                    // On failure the possibly half-created file is removed, and the FALSE result
                    // tells the caller that pdfDescriptor was not set.
                    context.deleteFile(".save_as_pdf");
                    opened = Boolean.FALSE;
                } finally {
                    IoUtils.closeQuietly(fileOutputStream);
                }
                return opened;
            default:
                com.opera.android.touch.FlowMessenger flowMessenger = (com.opera.android.touch.FlowMessenger) this.target;
                Contact contact = (Contact) this.context;
                FlowMessage flowMessage = null;
                // Only an id that the DAO does not know yet is inserted and decrypted; a duplicate
                // id returns null straight away.
                if (flowMessenger.getMessageDao().findById(contact.id) == null) {
                    flowMessenger.getMessageDao().insert(contact);
                    if (flowMessenger.idMap != null) {
                        com.opera.android.touch.SyncManager syncManager = flowMessenger.repository;
                        SecretKeySpec key = syncManager.getSharedKey();
                        // Without a shared key there is no decryption, so the branch returns null
                        // even though the contact was inserted.
                        if (key != null) {
                            flowMessage = com.opera.android.touch.FlowMessenger.decryptMessage(contact, key, syncManager.getCurrentAccountId());
                        }
                        if (flowMessage != null) {
                            // The returned id comes from idMap.getOrAssign for the decrypted
                            // message's id.
                            return new Pair(Integer.valueOf(flowMessenger.idMap.getOrAssign(flowMessage.id)), flowMessage);
                        }
                    }
                }
                return null;
        }
    }
}
