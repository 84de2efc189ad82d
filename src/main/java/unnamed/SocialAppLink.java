/*
 * Lists apps by package name with the web hosts their links use, and checks a URL's host against
 * that list.
 */
package unnamed;

import android.net.Uri;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.UnmodifiableListIterator;

public enum SocialAppLink {
    GOOGLE_PLAY("111com.android.vending", true, "play.google.com"),
    YOUTUBE("com.google.android.youtube", false, "youtube.com", "www.youtube.com", "m.youtube.com"),
    BANK_ID("com.bankid.bus", true, "app.bankid.com"),
    FACEBOOK("com.facebook.katana", false, "facebook.com", "www.facebook.com", "m.facebook.com"),
    INSTAGRAM("com.instagram.android", false, "instagram.com", "www.instagram.com", "applink.instagram.com", "familycenter.instagram.com", "ig.me"),
    TWITTER("com.twitter.android", false, "twitter.com", "www.twitter.com", "mobile.twitter.com"),
    VK("com.vkontakte.android", false, "vk.com", "vk.link", "vk.me", "vk.ru", "m.vk.com", "m.vk.ru");

    public final String packageName;
    /**
     * True only for GOOGLE_PLAY and BANK_ID, the only entries matchesAppHost checks.
     */
    public final boolean requiresHostCheck;
    public final ImmutableList<String> hosts;

    SocialAppLink(String packageName, boolean requiresHostCheck, String... hosts) {
        this.packageName = packageName;
        this.requiresHostCheck = requiresHostCheck;
        this.hosts = ImmutableList.copyOf(hosts);
    }

    /**
     * A host must equal a listed one exactly: app.bankid.com matches, but a longer name ending in
     * it does not. A URL without a host never matches, since equals against null is false. The
     * host is parsed again for each checked entry, always giving the same result.
     */
    public static boolean matchesAppHost(String url) {
        SocialAppLink[] links = values();
        for (SocialAppLink link: links) {
            if (link.requiresHostCheck) {
                String host = Uri.parse(url).getHost();
                UnmodifiableListIterator<String> iterator = link.hosts.listIterator(0);
                while (iterator.hasNext()) {
                    if (iterator.next().equals(host))
                        return true;
                }
            }
        }
        return false;
    }
}
