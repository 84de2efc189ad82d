package unnamed;

/**
 * The state of the device pairing (My Flow): paired and shown, paired but hidden, or not paired.
 */
public enum TouchMode {
    PAIRED_VISIBLE,
    PAIRED_HIDDEN,
    UNPAIRED
}
