package unnamed;

/**
 * A news category that stands for one local-news city: the news settings list shows it beside
 * the other categories and keeps the chosen cities by its city.
 */
public class CityNewsCategory extends NewsItem {
    public final LocationItem city;

    public CityNewsCategory(String id, String title, boolean selected, boolean fixed, LocationItem city) {
        super(id, title, selected, fixed);
        this.city = city;
    }
}
