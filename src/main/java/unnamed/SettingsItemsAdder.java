/*
 * Kotlin function object that adds one builder item per entry of the site settings preference
 * list, in list order, using each entry's itemId, and then returns Unit.
 */
package unnamed;

import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SettingsItemsAdder extends LambdaBase implements Function1 {
    public final SiteSettingsPreferences settings;

    public SettingsItemsAdder(SiteSettingsPreferences settings2) {
        super(1);
        settings = settings2;
    }

    @Override
    public final Object invoke(Object p1) {
        TabBuilder.Options.Builder builder = (TabBuilder.Options.Builder) p1;
        // An empty preference list leaves the builder unchanged.
        Iterator it = this.settings.items.iterator();
        while (it.hasNext()) {
            PagedDataBase next = (PagedDataBase) it.next();
            PagedDataBase preference = next;
            builder.addItem(preference.itemId);
        }
        return Unit.INSTANCE;
    }
}
