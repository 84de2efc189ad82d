package com.opera.android.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UrlManglerTest {

    @Test
    public void aBuiltInternalUrlReadsBackItsFields() {
        String url = UrlMangler.Builder.create("offline", "https://example.com/a?b=c")
                .title("Saved page").path("/page").build();

        assertTrue(UrlMangler.isMangled(url));
        assertTrue(UrlMangler.isOffline(url));
        assertEquals("https://example.com/a?b=c", UrlMangler.getRendererUrl(url));
        assertEquals("Saved page", UrlMangler.getTitle(url));
        assertEquals("/page", UrlMangler.getPath(url));
        assertNull(UrlMangler.getDisplayString(url));
    }

    @Test
    public void redirectReplacesOnlyTheRendererUrl() {
        String url = UrlMangler.Builder.create("offline", "https://old.example/").title("T").build();

        String redirected = UrlMangler.redirectUrl(url, "https://new.example/");

        assertEquals("https://new.example/", UrlMangler.getRendererUrl(redirected));
        assertEquals("T", UrlMangler.getTitle(redirected));
    }

    @Test
    public void otherSchemesAreNotMangled() {
        String url = "https://example.com/?url=x&title=y";

        assertFalse(UrlMangler.isMangled(url));
        assertFalse(UrlMangler.isOffline(url));
        assertNull(UrlMangler.getRendererUrl(url));
        assertNull(UrlMangler.getAuthority(url));
        assertNull(UrlMangler.redirectUrl(url, "https://new.example/"));
    }
}
