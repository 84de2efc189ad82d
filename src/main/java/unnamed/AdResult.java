package unnamed;

/** A loaded ad as handed to its click callback. */
public final class AdResult {
}
