package unnamed;

/** Gives the recommender the weights of a site category by its id. */
public interface ChartDataSource {
    CategoryWeights weightsFor(int category);
}
