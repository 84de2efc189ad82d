package unnamed;

/**
 * A tab's page translation, as Tab2.getPermissionManager() hands it out. Its users reach the work
 * through the implementation (TranslationRequestImpl).
 */
public interface TranslationRequest {
}
