package unnamed;

/** The recommender's settings, held by ChartRenderer. */
public interface ChartConfig {
}
