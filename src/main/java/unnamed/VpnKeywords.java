/*
 * Builds an immutable list of eight lowercase keyword strings once, when the class is initialized.
 * ArrayChecks.validate is given the count 8 along with the array.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

public final class VpnKeywords {

    public static final ImmutableList KEYWORDS;

    static {
        Object[] keywords = new Object[]{"strongswan",
                "tpmtss",
                "ipsec",
                "tncif",
                "tnccs",
                "charon",
                "imcv",
                "androidbridge",
        };
        ArrayChecks.validate(8, keywords);
        KEYWORDS = ImmutableList.copyOf(keywords);
    }
}
