/*
 * When a navigation finishes, calls onNavigation on every infobar the host holds. It returns early
 * when the navigation's b flag is set and the native check on the content's host and e.f() returns
 * true.
 */
package unnamed;

import J.N;

import com.opera.android.browser.chromium.ChromiumContent;
import com.opera.android.infobar.Infobar;

import java.util.ArrayList;
import java.util.Iterator;

import org.chromium.content_public.browser.NavigationHandle;

public final class InfobarNavigationListener extends BannerFactory.ContentEventListener2 {
    public final BannerFactory host;

    public InfobarNavigationListener(BannerFactory host) {
        host.super();
        this.host = host;
    }

    @Override
    public void onNavigationFinished(ChromiumContent content, NavigationHandle navigation) {
        if (navigation.b && N.M3e4Lx_w(content.getHost(), navigation.e.f(), true)) {
            return;
        }

        // Notifies from a copy, so an infobar's onNavigation can change the host's list without
        // breaking the loop.
        ArrayList<Infobar> infobars = new ArrayList<>();
        for (Infobar bar : host.infobars) {
            // getClass throws NullPointerException if the list holds a null infobar.
            bar.getClass();
            infobars.add(bar);
        }
        Iterator iterator = infobars.iterator();
        while (iterator.hasNext()) {
            ((Infobar) iterator.next()).onNavigation();
        }
    }
}
