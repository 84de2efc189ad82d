package unnamed;

/** A layout whose content slides in and out. */
public final class SlideLayout {

    /** Hears of the slide; no call of its own is told (TypedCallbacks implements it). */
    public interface Listener {
    }
}
