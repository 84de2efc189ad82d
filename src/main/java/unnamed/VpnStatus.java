package unnamed;

import java.util.Objects;

/**
 * The VPN's settings page state: its mode (2 is the Pro VPN, 1 the basic one; any other value
 * none) and whether each of the two Pro-only options is offered.
 */
public final class VpnStatus {
    public final int mode;
    public final boolean firstProOption;
    public final boolean secondProOption;

    public VpnStatus(int mode, boolean firstProOption, boolean secondProOption) {
        this.mode = mode;
        this.firstProOption = firstProOption;
        this.secondProOption = secondProOption;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VpnStatus)) {
            return false;
        }
        VpnStatus other = (VpnStatus) obj;
        return mode == other.mode && firstProOption == other.firstProOption && secondProOption == other.secondProOption;
    }

    @Override
    public int hashCode() {
        return Objects.hash(mode, firstProOption, secondProOption);
    }
}
