/*
 * Kotlin function object, shared through INSTANCE, that fills an options builder with two entries:
 * news notification settings as option 1 and Opera notification settings as option 2, each with
 * its own string and view id.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NewsNotificationsSettingsInit extends LambdaBase implements Function1 {
    public static final NewsNotificationsSettingsInit INSTANCE = new NewsNotificationsSettingsInit();

    public NewsNotificationsSettingsInit() {
        super(1);
    }

    @Override
    public final Object invoke(Object p1) {
        TabBuilder.Options.Builder builder = (TabBuilder.Options.Builder) p1;
        ((TabBuilder.Options.Builder) null).addOption$default(builder, 1, com.browser.operb.R.string.news_notifications_settings_option, com.browser.operb.R.id.settings_news_notifications, 0, 24);
        ((TabBuilder.Options.Builder) null).addOption$default(builder, 2, com.browser.operb.R.string.opera_notifications_settings_option, com.browser.operb.R.id.settings_opera_notifications, 0, 24);
        // Returns Unit because it implements Function1 for Kotlin callers.
        return Unit.INSTANCE;
    }
}
