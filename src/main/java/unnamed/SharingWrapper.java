package unnamed;

import android.content.Intent;
import android.net.Uri;

import java.util.Random;

/**
 * Holds a delegate whose type depends on the constructor: a share (send) intent, a Random, or the
 * ad signals callback.
 */
public final class SharingWrapper {
    public Object delegate;

    // mode 12 holds a Random, any other mode a send intent
    public SharingWrapper(int i) {
        if (i != 12) {
            this.delegate = new Intent("android.intent.action.SEND");
        } else {
            this.delegate = new Random();
        }
    }

    public static SharingWrapper forStream(Uri uri, String mimeType) {
        SharingWrapper wrapper = new SharingWrapper(11);
        ((Intent) wrapper.delegate).putExtra("android.intent.extra.STREAM", uri);
        Intent intent = (Intent) wrapper.delegate;
        // setDataAndType is used because setData and setType each clear the other field.
        intent.setDataAndType(uri, mimeType);
        // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, so the receiving app can read the
        // stream URI.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return wrapper;
    }

    public static SharingWrapper forText(String text) {
        SharingWrapper wrapper = new SharingWrapper(11);
        Intent intent = (Intent) wrapper.delegate;
        intent.putExtra("android.intent.extra.TEXT", text);
        intent.setType("text/plain");
        return wrapper;
    }

    public static SharingWrapper forTextWithSubject(String text, String subject) {
        SharingWrapper wrapper = new SharingWrapper(11);
        Intent intent = (Intent) wrapper.delegate;
        intent.putExtra("android.intent.extra.TEXT", text);
        Intent intent2 = (Intent) wrapper.delegate;
        intent2.putExtra("android.intent.extra.SUBJECT", subject);
        intent2.setType("text/plain");
        return wrapper;
    }

    public SharingWrapper(ServiceCallback2 serviceCallback2) {
        this.delegate = serviceCallback2;
    }

    public SharingWrapper(Object obj) {
        this.delegate = obj;
    }

    // The library roles went (ExoPlayer's composite loader, the play services API client callbacks, the
    // play-core split install session, the context module provider, the registrar reply): no app code makes them.
}
