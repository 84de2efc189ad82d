package unnamed;

import java.util.Collection;

/**
 * A labelled record that CompositePredicate (mode 2) matches against a ModelRecord.Label: its text
 * must equal the label's text and its keys must hold the label's key. (TokenRecord, the sign-in
 * token, is another class under the same decompiled name.)
 */
public final class TokenRecord2 {
    public final String text;
    public final Collection<String> keys;

    public TokenRecord2(String text, Collection<String> keys) {
        this.text = text;
        this.keys = keys;
    }
}
