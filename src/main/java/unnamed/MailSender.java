/*
 * Coordinates one background job at a time against an item store and offers two standalone
 * helpers: a decoder for MIME encoded words in headers and a read-only file descriptor opener for
 * URIs. The constructor claims the static instance slot and starts a chain that submits work to
 * the executor and delivers its result to a callback. syncWithSets later deletes removed items and
 * chains another job for added ones. finish releases the slot, after which a new MailSender can
 * start work.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Base64;

import com.opera.android.settings.SettingsManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.IllegalCharsetNameException;
import java.nio.charset.UnsupportedCharsetException;
import java.util.HashSet;
import java.util.List;

public final class MailSender {
    /**
     * Set only by a constructor that starts work and cleared by finish. While it is set, newly
     * constructed instances start nothing.
     */
    public static MailSender instance;
    public final ItemEventSource storage;
    /**
     * Receives each newly built chain through set, first in the constructor and then in
     * syncWithSets.
     */
    public final TaskHolder<Void> pendingTask = new TaskHolder<>();
    public final Context context;
    public final SettingsManager settings;
    public final TaskExecutor executor;
    /**
     * Run by finish only when finish is passed true, and skipped when null.
     */
    public Runnable onDone;


    public MailSender(
            Context context, Dispatcher2 dispatcher,
            SettingsManager settings, ItemEventSource sourceStorage,
            TaskRunner4 onDone) {
        // Keeps the application context rather than the caller's, so this object does not hold the
        // caller's context.
        this.context = context.getApplicationContext();
        this.executor = dispatcher;
        this.settings = settings;
        this.storage = sourceStorage;
        this.onDone = onDone;
        // A disabled store or an already running instance leaves this object idle, with no
        // instance claim and no pending task.
        if (((OfflinePageManager) sourceStorage).isDisabled()) {
            return;
        }
        if (instance != null) {
            return;
        }
        instance = this;

        // The chain runs the supplier on the dispatcher, then delivers its result to the callback,
        // and both hold this object.
        ChainedTask.ChainBuilder builder = dispatcher.submit(new ValueSupplier2(this, 2));

        builder.chainTo(dispatcher.deliver(new CallbackAdapter7(this, 0)));
        pendingTask.set(new ChainedTask(builder));
    }

    /**
     * Decodes each =?charset?encoding?text?= word in the trimmed header, supporting Q and B
     * encodings and copying text between words unchanged. A malformed word, unknown charset,
     * unknown encoding or undecodable word returns the whole trimmed input untouched, as does
     * input with no encoded word. Example: for "a =?cs?Q?t?= b" the result is "a ", then the
     * Q-decoded t, then " b".
     */
    public static String decodeMimeHeader(String whichWord) {
        String trimmed = whichWord.trim();
        StringBuilder decoded = new StringBuilder();
        int offset = 0;
        int prevOffset = 0;
        while ((offset = trimmed.indexOf("=?", offset)) != -1) {
            decoded.append(trimmed.substring(prevOffset, offset));
            int charsetStart = offset + 2;
            int charsetEnd = trimmed.indexOf('?', charsetStart);
            if (charsetEnd == -1) {
                return trimmed;
            }

            int encodingStart = charsetEnd + 1;
            int encodingEnd = trimmed.indexOf('?', encodingStart);
            if (encodingEnd == -1) {
                return trimmed;
            }

            int textStart = encodingEnd + 1;
            int textEnd = trimmed.indexOf("?=", textStart);
            if (textEnd == -1) {
                return trimmed;
            }

            String charset = trimmed.substring(charsetStart, charsetEnd);
            String encoding = trimmed.substring(encodingStart, encodingEnd);
            String word = null;
            try {
                Charset charSet = Charset.forName(charset);
                String text = trimmed.substring(textStart, textEnd);
                if (encoding.equals("Q")) {
                    word = ByteStringUtils.decodeQEncoding(text, charSet);
                } else if (encoding.equals("B")) {
                    try {
                        // B text is Base64. Bad Base64, or bytes that are invalid in the charset,
                        // leave word null, which returns the input below.
                        byte[] decodedBytes = Base64.decode(text, Base64.DEFAULT);
                        ByteBuffer buffer = ByteBuffer.wrap(decodedBytes);
                        CharsetDecoder decoder = charSet.newDecoder();
                        // REPORT makes invalid or unmappable bytes throw instead of being
                        // replaced, so a damaged word is rejected.
                        decoder.onMalformedInput(CodingErrorAction.REPORT);
                        decoder.onUnmappableCharacter(CodingErrorAction.REPORT);
                        word = decoder.decode(buffer).toString();
                    } catch (IllegalArgumentException ignore) {
                    } catch (CharacterCodingException ignore) {
                    }
                } else {
                    return trimmed;
                }
            } catch (IllegalCharsetNameException ignore) {
                return trimmed;
            } catch (UnsupportedCharsetException ignore) {
                return trimmed;
            }
            if (word == null) {
                return trimmed;
            }
            try {
                decoded.append(word);
                // Resumes scanning after the closing ?= and marks where the next plain-text run
                // starts.
                offset = textEnd + 2;
                prevOffset = offset;
            } catch (IllegalCharsetNameException ignore) {
                return trimmed;
            } catch (UnsupportedCharsetException ignore) {
                return trimmed;
            }
        }
        // prevOffset stays 0 only when no word was decoded, so the trimmed input is returned as
        // is. Otherwise the trailing text after the last word is appended.
        if (prevOffset != 0) {
            trimmed = decoded.append(trimmed.substring(prevOffset)).toString();
        }
        return trimmed;
    }

    /**
     * Deletes the mapped toRemove items, then starts a job for toAdd. A disabled store or an empty
     * toAdd ends the run through finish(false), which skips onDone, though removals still happen
     * when only toAdd is empty.
     */
    public final void syncWithSets(List toRemove, HashSet toAdd) {
        if (((OfflinePageManager) storage).isDisabled()) {
            finish(false);
            return;
        }

        if (!toRemove.isEmpty()) {
            ((OfflinePageManager) storage).deleteItems(com.google.common.collect.Collections2.transform(toRemove, new MultiMapper(3)::apply), false);
        }

        if (toAdd.isEmpty()) {
            finish(false);
            return;
        }
        SetSupplier callback = new SetSupplier(this, 1, toAdd);
        ChainedTask.ChainBuilder builder = executor.submit(callback);
        builder.chainTo(executor.deliver(new CallbackDispatcher4(this, 2)));
        ChainedTask chain = new ChainedTask(builder);
        pendingTask.set(chain);
    }

    /**
     * Releases the static slot so a later MailSender can start work, and runs onDone only when
     * passed true.
     */
    public final void finish(boolean isErrorOccurred) {
        instance = null;
        if (isErrorOccurred) {
            Runnable r = onDone;
            if (r != null) {
                r.run();
            }
        }
    }

    /**
     * Throws FileNotFoundException when the target cannot be opened by either route.
     */
    public final ParcelFileDescriptor openUriFileDescriptor(Uri uri) throws FileNotFoundException {
        if ("file".equals(uri.getScheme())) {
            File file = new File(uri.getPath());
            // File URIs are opened directly;
            // other URIs go through the ContentResolver in "r" mode.
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        }
        return context.getContentResolver().openFileDescriptor(uri, "r");
    }

    /**
     * Describes one attachment part. contentType is fixed to multipart/related whatever the
     * arguments are.
     */
    public static final class MultipartRelatedPart {
        public final String contentType;
        public final Uri uri;
        public final String fileName;
        public final String contentId;

        public MultipartRelatedPart(Uri uri, String contentId, String fileName) {
            this.uri = uri;
            this.contentId = contentId;
            this.contentType = "multipart/related";
            this.fileName = fileName;
        }
    }
}
