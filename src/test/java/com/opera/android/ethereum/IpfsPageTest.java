package com.opera.android.ethereum;

import static org.junit.Assert.assertEquals;

import com.opera.android.BrowserActivity;
import com.opera.android.BrowserUser;
import com.opera.android.browser.UrlMangler;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** An IPFS address opened in a tab loads from the IPFS gateway the settings name. */
@RunWith(RobolectricTestRunner.class)
public class IpfsPageTest {
    @Rule public final BrowserUser user = new BrowserUser();

    @Test
    public void anIpfsAddressLoadsFromTheGateway() {
        BrowserActivity activity = user.start();
        activity.openNewTab(false, null, false, unnamed.DeepLinkRouter.Typed);
        activity.getActiveTab().loadUrl("ipfs://QmYwAPJzv5CZsnA625s3Xf2nemtYgPpHdWEz79ojWnPbdG/readme");
        ShadowLooper.idleMainLooper();
        // The tab keeps the page's internal address: the engine renders the gateway's page for it, the address
        // bar shows the IPFS address (the version 0 id as a version 1 id in base32, the gateway's host label).
        String url = activity.getActiveTab().getUrl();
        String id = "bafybeie5nqv6kd3qnfjupgvz34woh3oksc3iau6abmyajn7qvtf6d2ho34";
        assertEquals("https://" + id + ".ipfs.dweb.link/readme", UrlMangler.getRendererUrl(url));
        assertEquals("ipfs://" + id + "/readme", UrlMangler.getExternalUrl(url));
    }

    @Test
    public void anIpnsNameKeepsItsFilesPath() {
        BrowserActivity activity = user.start();
        activity.openNewTab(false, null, false, unnamed.DeepLinkRouter.Typed);
        activity.getActiveTab().loadUrl("ipns://docs.example.eth/read-me.txt");
        ShadowLooper.idleMainLooper();
        // Only the name becomes the gateway's host label; the file's path stays as it is.
        String url = activity.getActiveTab().getUrl();
        assertEquals("https://docs-example-eth.ipns.dweb.link/read-me.txt", UrlMangler.getRendererUrl(url));
    }
}
