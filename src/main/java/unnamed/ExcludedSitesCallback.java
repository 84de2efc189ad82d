/*
 * Shared two-argument function that, given a TranslationHelper and an int array, reloads the
 * helper and returns Unit.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ExcludedSitesCallback extends LambdaBase implements Function2 {
    public static final ExcludedSitesCallback INSTANCE = new ExcludedSitesCallback();

    public ExcludedSitesCallback() {
        super(2);
    }

    @Override
    public final Object invoke(Object translationHelper, Object sites) {
        // An argument of the wrong type throws ClassCastException before reload runs.
        TranslationHelper helper = (TranslationHelper) translationHelper;
        int[] siteIds = (int[]) sites;
        helper.reload();
        return Unit.INSTANCE;
    }
}
