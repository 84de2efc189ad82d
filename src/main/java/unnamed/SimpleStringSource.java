package unnamed;

import android.net.Uri;

/**
 * Gives a string made from value, chosen by kind. Kind 4: the origin of a file MyFlowFragment
 * uploads, as the text of its uri.
 */
public final class SimpleStringSource implements Provider4<String> {
    public final Object owner;
    public final int kind;
    public final Object value;

    public SimpleStringSource(Object owner, int kind, Object value) {
        this.owner = owner;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final String get() {
        switch (this.kind) {
            case 4:
                return value == null ? null : ((Uri) value).toString();
            default:
                return value == null ? null : value.toString();
        }
    }
}
