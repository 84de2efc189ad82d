package unnamed;

/** The free shakes the shake-and-win server grants: how many are left and when the free one comes. */
public final class FreeShakeInfo {
    public final int shakesCount;
    public final String timeOfFreeShake;

    public FreeShakeInfo(int shakesCount, String timeOfFreeShake) {
        this.shakesCount = shakesCount;
        this.timeOfFreeShake = timeOfFreeShake;
    }
}
