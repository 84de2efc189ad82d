/*
 * Singleton one-argument function that takes a settings section builder, adds the compression
 * image quality entry to it, and returns Unit.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CompressionQualityItem extends Lambda implements Function1 {
    /**
     * Shared instance, which DataSavingsSettingsItem.createState passes as the last TabBuilder
     * argument.
     */
    public static final CompressionQualityItem INSTANCE = new CompressionQualityItem();

    public CompressionQualityItem() {
        super(1);
    }

    @Override
    public Object invoke(Object object) {
        TabBuilder.Section.Builder builder = (TabBuilder.Section.Builder) object;
        TabBuilder.Section.Builder.addEntry(builder, 1, com.browser.operb.R.string.settings_compression_image_quality, com.browser.operb.R.id.compression_image_quality, 0, 24);
        return Unit.INSTANCE;
    }
}
