package unnamed;

import java.math.BigDecimal;

/** Ether amount units. */
public final class Units {
    /** One gwei is 10^9 wei. */
    public static final BigDecimal WEI_PER_GWEI = BigDecimal.TEN.pow(9);

    private Units() {
    }
}
