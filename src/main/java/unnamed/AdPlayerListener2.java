package unnamed;

/**
 * What an ad player's listener is, as a type: AdPlayerWrapper is one. It names no callbacks.
 */
public interface AdPlayerListener2 {
}
