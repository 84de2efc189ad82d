/*
 * Wraps an Android NFC TagTechnology together with a TagAccess strategy that reads and writes NDEF
 * messages, and renders the tag's id bytes as text in uid. NdefTagAccess forwards each call to an
 * Ndef handle. FormatableTagAccess serves a tag without NDEF content: it reports empty, writes by
 * formatting, and reads back an empty record. connect opens the technology, which Android requires
 * before these tag I/O calls.
 */
package unnamed;

import android.nfc.FormatException;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.TagLostException;
import android.nfc.tech.Ndef;
import android.nfc.tech.NdefFormatable;
import android.nfc.tech.TagTechnology;

import java.io.IOException;

public final class NfcTagHandle {

    public final String uid;
    public final TagTechnology tag;
    public final TagAccess access;
    public boolean connected;

    public NfcTagHandle(TagTechnology tag, TagAccess access, byte[] bytes) {
        this.tag = tag;
        this.access = access;
        String text;
        if (bytes.length < 0) {
            text = null;
        } else {
            // Each byte takes two hex digits plus a colon, hence the capacity of length * 3.
            StringBuilder builder = new StringBuilder(bytes.length * 3);
            for (byte b : bytes) {
                if (builder.length() > 0) {
                    builder.append(":");
                }
                // Masking with 0xff keeps negative bytes from sign-extending, so -1 formats as
                // "ff", not "ffffffff", and {0x04, (byte) 0xA1} becomes "04:a1"; an empty array
                // gives "".
                builder.append(String.format("%02x", Integer.valueOf(b & 0xff)));
            }
            text = builder.toString();
        }
        this.uid = text;
    }

    /**
     * Connects only when not already connected, so repeated calls do nothing. connected is set
     * only after connect returns, so it stays false when other code connected the tag first or
     * when connect throws.
     */
    public final void connect() throws IOException, TagLostException {
        TagTechnology t = this.tag;
        if (!t.isConnected()) {
            t.connect();
            this.connected = true;
        }
    }

    public static final class FormatableTagAccess implements TagAccess {
        public final NdefFormatable formatable;

        public FormatableTagAccess(NdefFormatable formatable) {
            this.formatable = formatable;
        }

        /**
         * A formatable tag is treated as blank, so this always returns true without touching the
         * tag.
         */
        @Override
        public final boolean isEmpty() {
            return true;
        }

        /**
         * Writing formats the tag with the message as its first content.
         */
        @Override
        public final void writeMessage(NdefMessage message) throws IOException, TagLostException, FormatException, IllegalStateException {
            formatable.format(message);
        }

        /**
         * Formats the tag read-only with one record of type 0, which is NdefRecord.TNF_EMPTY. A
         * FormatException is swallowed and reported as false, while I/O and tag-lost errors still
         * propagate.
         */
        @Override
        public final boolean makeReadOnly() throws IOException, TagLostException {
            boolean success = false;
            try {
                formatable.formatReadOnly(new NdefMessage(new NdefRecord((short) 0, null, null, null)));
                success = true;
            } catch (FormatException e) {}
            return success;
        }

        /**
         * Returns a new message holding one empty record, without reading the tag.
         */
        @Override
        public final NdefMessage read() throws FormatException {
            return new NdefMessage(new NdefRecord((short) 0, null, null, null));
        }
    }

    public static final class NdefTagAccess implements TagAccess {
        public final Ndef ndef;

        public NdefTagAccess(Ndef ndef) {
            this.ndef = ndef;
        }

        /**
         * The tag counts as empty when getNdefMessage returns null, which Ndef does for a tag
         * holding no NDEF message.
         */
        @Override
        public final boolean isEmpty() throws IOException, TagLostException, FormatException, IllegalStateException {
            return ndef.getNdefMessage() == null;
        }

        @Override
        public final void writeMessage(NdefMessage message) throws IOException, TagLostException, FormatException, IllegalStateException {
            ndef.writeNdefMessage(message);
        }

        /**
         * The result comes straight from Ndef.makeReadOnly.
         */
        @Override
        public final boolean makeReadOnly() throws IOException, TagLostException {
            return ndef.makeReadOnly();
        }

        @Override
        public final NdefMessage read() throws IOException, TagLostException, FormatException, IllegalStateException {
            return ndef.getNdefMessage();
        }
    }

    public interface TagAccess {
        boolean isEmpty() throws IOException, TagLostException, FormatException, IllegalStateException;

        void writeMessage(NdefMessage message) throws IOException, TagLostException, FormatException, IllegalStateException;

        boolean makeReadOnly() throws IOException, TagLostException;

        NdefMessage read() throws IOException, TagLostException, FormatException, IllegalStateException;
    }
}
