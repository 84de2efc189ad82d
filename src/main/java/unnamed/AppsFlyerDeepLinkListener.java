/*
 * Handles deep-link results by routing a found, non-deferred-false URL into the app. Each check
 * returns early: a link flagged explicitly as not deferred, a value that is not a URL, or a route
 * the checker refuses all stop the link.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.vellatec.deeplink.DeepLink;
import com.vellatec.deeplink.DeepLinkListener;
import com.vellatec.deeplink.DeepLinkResult;

public final class AppsFlyerDeepLinkListener implements DeepLinkListener
{
    public final Context appContext;

    public AppsFlyerDeepLinkListener( Context appContext )
    {
        // Keeps the application context, so the listener does not hold on to whichever
        // shorter-lived context was passed in.
        this.appContext = appContext.getApplicationContext();
    }

    @Override
    public final void onDeepLinking( DeepLinkResult deepLinkResult )
    {
        switch ( deepLinkResult.getStatus() )
        {
            case FOUND:

                DeepLink deepLink = deepLinkResult.getDeepLink();

                // Only an explicit FALSE stops here; a null isDeferred result passes through as if
                // deferred.
                if ( Boolean.FALSE.equals( deepLink.isDeferred() ) )
                {
                    return;
                }

                String deepLinkValue = deepLink.getDeepLinkValue();

                if ( !UrlUtils.isUrl( deepLinkValue ) )
                {
                    return;
                }

                Uri uri = Uri.parse( deepLinkValue );
                DeepLinkRouter deepLinkRouter = DeepLinkRouter.External;

                Context context = appContext;

                // The same origin 5, context, URI and router are checked with the trailing 2 and
                // then routed with 1.
                if ( !RouteChecker.canRoute( 5, context, uri, deepLinkRouter, 2 ) )
                {
                    return;
                }

                UriRouter.route( 5, context, uri, deepLinkRouter, 1 );
                break;
        }
    }
}
