package unnamed;

import java.util.List;

/**
 * Pairs a data source with its chart config and label converter; enabled starts as true.
 */
public final class ChartRenderer {

    public boolean enabled = true;

    public final ChartConfig settings;

    public final ChartDataSource dataSource;

    public final Converter2<String, String> labelMap;

    public ChartRenderer(
            final ChartDataSource dataSource,
            final ChartConfig settings, LabelConverter labelMap) {
        this.settings = settings;
        this.dataSource = dataSource;
        this.labelMap = labelMap;
    }

    /** Holds a data series together with its point formatter and render settings. */
    public static final class RenderJob<T> {
        public int stage;

        public final List<T> values;

        public final PointFormatter<T> formatter;

        public final int pointCount;

        public double scale;

        public RenderJob() {
            // This constructor always throws, so a job can only be built from data, a formatter
            // and settings.
            throw null;
        }

        public RenderJob(
              final List<T> data,
              final PointFormatter<T> formatter,
              final CategoryWeights renderSettings) {
            // Every new job starts at stage 1. pointCount and scale are copied from the settings
            // here, so later changes to the settings do not reach this job.
            this.stage = 1;
            this.values = data;
            this.formatter = formatter;
            this.pointCount = renderSettings.pointCount;
            this.scale = renderSettings.scale;
        }
    }

    /** Converts a data point at the given index into a chart record. */
    public interface PointFormatter<T> {

        FavoriteRecord format(T data, int index, double canvasWidth);
    }

    /**
     * A suggested-sites list's record factory under its other name: createRecord gets the item,
     * its position in the list and the list's weight; format hands over to it.
     */
    public interface Listener extends PointFormatter<Object> {
        FavoriteRecord createRecord(Object item, int index, double score);

        @Override
        default FavoriteRecord format(Object data, int index, double canvasWidth) {
            return createRecord(data, index, canvasWidth);
        }
    }
}
