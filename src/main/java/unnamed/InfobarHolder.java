package unnamed;

/**
 * Hands out the partner promotion's infobar tracker when asked (PromptFactory.onImageLoaded reads
 * it once the promotion image has loaded, to see whether an infobar is already showing).
 */
public interface InfobarHolder {
    Object get();
}
