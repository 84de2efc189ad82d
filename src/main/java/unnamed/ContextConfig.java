package unnamed;

import android.content.Context;

/** The app context the measurement set-up is made for (ByteStringUtils.setUp). */
public final class ContextConfig {
    public final Context context;

    public ContextConfig(Context context) {
        this.context = context;
    }

    /** The config of the context's application (the context itself when it has none). */
    public static ContextConfig from(Context context) {
        Context app = context.getApplicationContext();
        return new ContextConfig(app != null ? app : context);
    }
}
