package unnamed;

import com.opera.android.settings.SettingsManager;

import java.util.Locale;

/**
 * The content carousel's repository over the app's settings and usage statistics: a carousel the
 * server stopped turns the carousel setting off, and each load event is recorded as a
 * "content_carousel" event.
 */
public final class CarouselRegionProvider extends CarouselRepository {
    public CarouselRegionProvider(SettingsManager settingsManager, NewsDataSource stats) {
        super(settingsManager::setContentCarouselEnabled,
                event -> stats.record("content_carousel", event.name().toLowerCase(Locale.ROOT)));
    }
}
