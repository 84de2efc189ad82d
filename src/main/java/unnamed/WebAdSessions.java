package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;

import com.iab.omid.library.opera.Omid;
import com.iab.omid.library.opera.adsession.AdSession;
import com.iab.omid.library.opera.adsession.AdSessionConfiguration;
import com.iab.omid.library.opera.adsession.AdSessionContext;
import com.iab.omid.library.opera.adsession.CreativeType;
import com.iab.omid.library.opera.adsession.ImpressionType;
import com.iab.omid.library.opera.adsession.Owner;
import com.iab.omid.library.opera.adsession.Partner;
import com.iab.omid.library.opera.adsession.VerificationScriptResource;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.List;

public final class WebAdSessions {

    /**
     * Creates an OMID session for a web ad in a web view and registers the web view as the ad view
     *
     * @param webView ad web view
     * @param creativeType ad creative type
     * @param contentUrl content url
     * @param customReferenceData custom reference data
     * @return the created ad session
     */
    public static AdSession createHtmlSession(
            WebView webView,
            CreativeType creativeType,
            String contentUrl,
            String customReferenceData) {
        // Impressions are owned by JavaScript. Media events are owned by none for HTML display and
        // JavaScript-defined creatives, and natively otherwise. The final false leaves
        // verification scripts unisolated.
        AdSessionConfiguration configuration =
                AdSessionConfiguration.createAdSessionConfiguration(
                        creativeType,
                        ImpressionType.BEGIN_TO_RENDER,
                        Owner.JAVASCRIPT,
                        creativeType == CreativeType.HTML_DISPLAY
                                        || creativeType == CreativeType.DEFINED_BY_JAVASCRIPT
                                ? Owner.NONE
                                : Owner.NATIVE,
                        false);
        // createNativeSession uses the same partner name and version; keep the two in step.
        Partner partner = Partner.createPartner("Acme", "1.12.2");
        AdSessionContext context =
                AdSessionContext.createHtmlAdSessionContext(
                        partner, webView, contentUrl, customReferenceData);
        AdSession adSession = AdSession.createAdSession(configuration, context);
        // The web view is registered as the ad view before returning. The session is returned
        // unstarted.
        adSession.registerAdView(webView);
        return adSession;
    }

    /**
     * Creates an OMID session for a native ad
     *
     * @param creativeType native ad creative type
     * @param contentUrl content url
     * @param context verification data of the ad
     * @return the created ad session or {@code null} if the OMID script is not available or the
     *     verification url is malformed
     */
    public static AdSession createNativeSession(
            CreativeType creativeType, String contentUrl, AccountRequest context) {
        // Audio creatives count impressions as audible and all others at begin-to-render.
        // Impressions are owned natively, and media events are owned by none only for HTML
        // display.
        AdSessionConfiguration configuration =
                AdSessionConfiguration.createAdSessionConfiguration(
                        creativeType,
                        creativeType == CreativeType.AUDIO
                                ? ImpressionType.AUDIBLE
                                : ImpressionType.BEGIN_TO_RENDER,
                        Owner.NATIVE,
                        creativeType == CreativeType.HTML_DISPLAY ? Owner.NONE : Owner.NATIVE,
                        false);
        Partner partner = Partner.createPartner("Acme", "1.12.2");
        // No session can be built without the OMID script, so null is returned and callers must
        // handle it.
        String scriptResource = OmsdkScriptLoader.getScript();
        if (TextUtils.isEmpty(scriptResource)) {
            return null;
        }
        List<VerificationScriptResource> verificationScriptResources =
                createVerificationScripts(context);
        // This is null when scopeOrAccount is not a valid URL.
        if (verificationScriptResources == null) {
            return null;
        }

        AdSessionContext adSessionContext =
                AdSessionContext.createNativeAdSessionContext(
                        partner,
                        scriptResource,
                        verificationScriptResources,
                        contentUrl,
                        (String) (Object) context.extras);
        return AdSession.createAdSession(configuration, adSessionContext);
    }

    /**
     * Builds a one-element list from graphSource as vendor key, scopeOrAccount as URL and
     * dependencyMap as parameters. It returns null instead of throwing on a malformed URL. The
     * casts require these fields to hold strings.
     */
    public static List<VerificationScriptResource> createVerificationScripts(
            AccountRequest context) {
        try {
            URL url = new URL((String) context.scopeOrAccount); // MalformedURLException
            VerificationScriptResource scriptResource =
                    VerificationScriptResource.createVerificationScriptResourceWithParameters(
                            (String) context.graphSource, url, (String) context.dependencyMap);
            return Collections.singletonList(scriptResource);
        } catch (MalformedURLException e) {
            Object url = context.scopeOrAccount;
            return null;
        }
    }

    /** Activates the OMID SDK if it is not active yet. */
    public static void activateOmid(Context context) {
        // Activation happens once; later calls do nothing while OMID is active.
        if (!Omid.isActive()) {
            Omid.activate(context);
        }
    }
}
