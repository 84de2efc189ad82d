/*
 * Each get call returns what NewsFacade.createRequest builds from the facade's application
 * context; nothing is kept between calls.
 */
package unnamed;

import com.opera.android.news.NewsFacade;

public final class NewsSupplier implements ImageProvider {
    public final NewsFacade facade;
    public NewsSupplier(NewsFacade facade) {
        this.facade = facade;
    }

    @Override
    public final Object get() {
        return NewsFacade.createRequest(this.facade.appContext);
    }
}
