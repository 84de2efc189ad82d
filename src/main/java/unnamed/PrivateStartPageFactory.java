package unnamed;

import android.net.Uri;
import android.os.Parcelable;

/**
 * The start page of private tabs (operaui://startpage in a private tab): the StartPageController
 * that BrowserComponentProvider makes, shared by the private tabs that show it.
 */
public final class PrivateStartPageFactory extends BrowserPageController.Factory {
    public PrivateStartPageFactory(BrowserComponentProvider pageProvider) {
        super(new LazyValue<>(pageProvider::get));
    }

    @Override
    public final BrowserPageController create(Uri uri, Parcelable savedState) {
        return new BrowserPageController((StartPage) pageProvider.get(), savedState) {
            @Override
            public String getUrl() {
                return UrlUtils.buildUiUrl("startpage");
            }
        };
    }
}
