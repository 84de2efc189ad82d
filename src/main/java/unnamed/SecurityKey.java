/*
 * A public-key parameter (super(false) marks it as not private) holding key bytes whose length is
 * fixed by category.
 */
package unnamed;
import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.util.Arrays;

public final class SecurityKey extends AsymmetricKeyParameter {
    public final int category;
    public final byte[] key;

    public SecurityKey(int category, byte[] key) {
        super(false);

        int requiredLength;

        // Only categories 5 and 6 are accepted, requiring exactly 14880 and 38432 bytes
        // respectively; any other category throws before the length is checked.
        switch (category) {
            case 5:
                requiredLength = 14880;
                break;
            case 6:
                requiredLength = 38432;
                break;
            default:
                throw new IllegalArgumentException(
                        NewsFeedUtils.concatInt("unknown security category: ", category));
        }

        if (key.length != requiredLength) {
            throw new IllegalArgumentException(
                    "invalid key size for security category");
        }

        this.category = category;
        // The clone keeps later changes to the caller's array out of this key.
        this.key = Arrays.clone(key);
    }
}
