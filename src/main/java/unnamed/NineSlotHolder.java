/*
 * Immutable value object holding one wallpaper group and eight switch states, compared and hashed
 * field by field in the order slotA to slotI. slotA is declared last but comes first in the
 * constructor, in equals and in the hash.
 */
package unnamed;

public final class NineSlotHolder {

    public final SwitchState slotB;

    public final SwitchState slotC;

    public final SwitchState slotD;

    public final SwitchState slotE;

    public final SwitchState slotF;

    public final SwitchState slotG;

    public final SwitchState slotH;

    public final SwitchState slotI;

    public final WallpaperGroup slotA;

    public NineSlotHolder(WallpaperGroup slotA, SwitchState slotB, SwitchState slotC, SwitchState slotD, SwitchState slotE, SwitchState slotF, SwitchState slotG, SwitchState slotH, SwitchState slotI) {
        this.slotA = slotA;
        this.slotB = slotB;
        this.slotC = slotC;
        this.slotD = slotD;
        this.slotE = slotE;
        this.slotF = slotF;
        this.slotG = slotG;
        this.slotH = slotH;
        this.slotI = slotI;
    }

    @Override
    public final boolean equals(Object other) {
        // Identity returns at once; otherwise the other object must be a NineSlotHolder and every
        // slot must match, and the checks stop at the first mismatch.
        if (this == other) return true;
        if (!(other instanceof NineSlotHolder)) return false;
        NineSlotHolder nineSlotHolder = (NineSlotHolder) other;
        WallpaperGroup otherSlotA = nineSlotHolder.slotA;
        if (!ObjectUtils.areEqual(this.slotA, otherSlotA)) return false;
        if (!ObjectUtils.areEqual(this.slotB, nineSlotHolder.slotB)) return false;
        if (!ObjectUtils.areEqual(this.slotC, nineSlotHolder.slotC)) return false;
        if (!ObjectUtils.areEqual(this.slotD, nineSlotHolder.slotD)) return false;
        if (!ObjectUtils.areEqual(this.slotE, nineSlotHolder.slotE)) return false;
        if (!ObjectUtils.areEqual(this.slotF, nineSlotHolder.slotF)) return false;
        if (!ObjectUtils.areEqual(this.slotG, nineSlotHolder.slotG)) return false;
        if (!ObjectUtils.areEqual(this.slotH, nineSlotHolder.slotH)) return false;
        return ObjectUtils.areEqual(this.slotI, nineSlotHolder.slotI);
    }

    @Override
    public final int hashCode() {
        // Folds the nine hashes in order with multiplier 31: if slotA hashes to 2 and slotB to 3,
        // the running value is 2*31+3 = 65, and each further slot multiplies the total by 31 and
        // adds its own hash, with int overflow wrapping silently.
        int result = this.slotA.hashCode();
        result = result * 31 + this.slotB.hashCode();
        result = result * 31 + this.slotC.hashCode();
        result = result * 31 + this.slotD.hashCode();
        result = result * 31 + this.slotE.hashCode();
        result = result * 31 + this.slotF.hashCode();
        result = result * 31 + this.slotG.hashCode();
        result = result * 31 + this.slotH.hashCode();
        result = result * 31 + this.slotI.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "";
    }
}
