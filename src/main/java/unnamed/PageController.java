package unnamed;

public interface PageController {
    void start();

    String getUrl();

    void setPage(int page);

    Flow.Collector getCollector();

    void refresh();

    void setTitle(String title);

    PrivacyPresenter getData();
}
