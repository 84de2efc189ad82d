package unnamed;

/** The data saver state a feed carousel is handed (its base keeps it for the items it shows). */
public class DataSaverHelper {
}
