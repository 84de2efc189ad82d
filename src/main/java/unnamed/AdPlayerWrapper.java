/*
 * Holds a VastAdController.AdPlayerImpl as an AdPlayerListener2 and adds no behavior of its own.
 */
package unnamed;

public final class AdPlayerWrapper
        implements AdPlayerListener2 {
    public final VastAdController.AdPlayerImpl adPlayer;

    public AdPlayerWrapper(VastAdController.AdPlayerImpl adPlayer) {
        this.adPlayer = adPlayer;
    }
}
