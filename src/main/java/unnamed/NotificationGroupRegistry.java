/*
 * Static tables of notification channel groups and channels, keyed by id. Each table is filled in
 * a static block into a temporary map or set and then wrapped unmodifiable, so readers share
 * read-only views and any put at runtime throws UnsupportedOperationException. Categories keeps
 * its map keys and its categoryIds set in step by adding the same id right after each put.
 */
package unnamed;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.browser.operb.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class NotificationGroupRegistry extends NotificationSpecs {
    /**
     * A separate id list holding only "downloads", which is not a key in either table below.
     */
    public final static String[] channelIds = {
            "downloads"
    };

    public final static class Groups {
        public final static Map<String, GroupSpec> groups;

        static {
            HashMap<String, GroupSpec> groupsTmp = new HashMap<String, GroupSpec>();
            // Two groups, each keyed by the same id it is built with and titled by a string
            // resource.
            groupsTmp.put("general", new NotificationSpecs.GroupSpec(
                    "general", R.string.notification_category_group_general
            ));
            groupsTmp.put("sites", new NotificationSpecs.GroupSpec(
                    "sites", R.string.notification_category_sites
            ));
            groups = Collections.unmodifiableMap(groupsTmp);
        }
    }

    public final static class Categories {
        public final static Map<String, NotificationSpecs.ChannelSpec> categories;
        public final static Set<String> categoryIds;

        static {
            // Channels come from two factories with different argument orders: create takes the
            // title resource, importance, lock-screen visibility, id and a flag, while of takes
            // the id first and then the resource, importance, visibility and flag.
            HashMap<String, NotificationSpecs.ChannelSpec> categoriesTmp =
                    new HashMap<String, NotificationSpecs.ChannelSpec>();
            Set<String> categoryIdsTmp = new HashSet<String>();

            // Low importance with public visibility, so its full content may show on the lock
            // screen.
            categoriesTmp.put(
                    "media",
                    NotificationSpecs.ChannelSpec.create(
                            R.string.notification_category_media,
                            NotificationManagerCompat.IMPORTANCE_LOW,
                            NotificationCompat.VISIBILITY_PUBLIC,
                            "media",
                            false
                    )
            );
            categoryIdsTmp.add("media");

            // Screen capture uses high importance, the highest level in this table, with public
            // visibility.
            categoriesTmp.put(
                    "screen_capture",
                    NotificationSpecs.ChannelSpec.create(
                            R.string.notification_category_screen_capture,
                            NotificationManagerCompat.IMPORTANCE_HIGH,
                            NotificationCompat.VISIBILITY_PUBLIC,
                            "screen_capture",
                            false
                    )
            );
            categoryIdsTmp.add("screen_capture");

            // News is built with of and is one of the channels with the final flag set.
            categoriesTmp.put(
                    "news",
                    NotificationSpecs.ChannelSpec.of(
                            "news",
                            R.string.notification_category_news,
                            NotificationManagerCompat.IMPORTANCE_LOW,
                            NotificationCompat.VISIBILITY_PUBLIC,
                            true
                    )
            );
            categoryIdsTmp.add("news");

            // Active downloads use low importance and private visibility, which hides their
            // content on a secure lock screen.
            categoriesTmp.put(
                    "downloads_active",
                    NotificationSpecs.ChannelSpec.create(
                            R.string.notification_category_downloads_active,
                            NotificationManagerCompat.IMPORTANCE_LOW,
                            NotificationCompat.VISIBILITY_PRIVATE,
                            "downloads_active",
                            false
                    )
            );
            categoryIdsTmp.add("downloads_active");

            // Finished downloads use minimum importance, the lowest level in this table, with the
            // flag set.
            categoriesTmp.put(
                    "downloads_finished",
                    NotificationSpecs.ChannelSpec.create(
                            R.string.notification_category_downloads_finished,
                            NotificationManagerCompat.IMPORTANCE_MIN,
                            NotificationCompat.VISIBILITY_PRIVATE,
                            "downloads_finished",
                            true
                    )
            );
            categoryIdsTmp.add("downloads_finished");

            // The catch-all channel is low importance and private, with the flag off.
            categoriesTmp.put(
                    "other",
                    NotificationSpecs.ChannelSpec.of(
                            "other",
                            R.string.notification_category_other,
                            NotificationManagerCompat.IMPORTANCE_LOW,
                            NotificationCompat.VISIBILITY_PRIVATE,
                            false
                    )
            );
            categoryIdsTmp.add("other");

            // Private tabs stay private on the lock screen and have the flag set.
            categoriesTmp.put(
                    "private_tabs",
                    NotificationSpecs.ChannelSpec.create(
                            R.string.notification_category_private_tabs,
                            NotificationManagerCompat.IMPORTANCE_LOW,
                            NotificationCompat.VISIBILITY_PRIVATE,
                            "private_tabs"
                            ,
                            true
                    )
            );
            categoryIdsTmp.add("private_tabs");

            // A default channel id titled by the general notification settings description rather
            // than a category string, at default importance.
            categoriesTmp.put(
                    "com_appboy_default_notification_channel",
                    NotificationSpecs.ChannelSpec.of(
                            "com_appboy_default_notification_channel",
                            R.string.opera_notifications_settings_option_description,
                            NotificationManagerCompat.IMPORTANCE_DEFAULT,
                            NotificationCompat.VISIBILITY_PUBLIC,
                            false
                    )
            );
            categoryIdsTmp.add("com_appboy_default_notification_channel");

            // Wallet, installation and account channels use high importance; wallet and account
            // are private while installation is public.
            categoriesTmp.put(
                    "wallet",
                    NotificationSpecs.ChannelSpec.of(
                            "wallet",
                            R.string.notification_category_wallet,
                            NotificationManagerCompat.IMPORTANCE_HIGH,
                            NotificationCompat.VISIBILITY_PRIVATE,
                            false
                    )
            );
            categoryIdsTmp.add("wallet");

            categoriesTmp.put(
                    "installation",
                    NotificationSpecs.ChannelSpec.of(
                            "installation",
                            R.string.notification_category_installation,
                            NotificationManagerCompat.IMPORTANCE_HIGH,
                            NotificationCompat.VISIBILITY_PUBLIC,
                            false
                    )
            );
            categoryIdsTmp.add("installation");

            // Offline page migration is low importance and private, like the other background-work
            // channels.
            categoriesTmp.put(
                    "offline_pages_migration",
                    NotificationSpecs.ChannelSpec.create(
                            R.string.notification_category_offline_pages_migration,
                            NotificationManagerCompat.IMPORTANCE_LOW,
                            NotificationCompat.VISIBILITY_PRIVATE,
                            "offline_pages_migration",
                            false
                    )
            );
            categoryIdsTmp.add("offline_pages_migration");

            // Flow uses default importance with private visibility.
            categoriesTmp.put(
                    "flow",
                    NotificationSpecs.ChannelSpec.of(
                            "flow",
                            R.string.notification_category_flow,
                            NotificationManagerCompat.IMPORTANCE_DEFAULT,
                            NotificationCompat.VISIBILITY_PRIVATE,
                            false
                    )
            );
            categoryIdsTmp.add("flow");

            categoriesTmp.put(
                    "account_and_subscriptions",
                    NotificationSpecs.ChannelSpec.of(
                            "account_and_subscriptions",
                            R.string.notification_category_account_and_subscriptions,
                            NotificationManagerCompat.IMPORTANCE_HIGH,
                            NotificationCompat.VISIBILITY_PRIVATE,
                            true
                    )
            );
            categoryIdsTmp.add("account_and_subscriptions");

            // Live scores take their title from a plain string resource rather than a
            // notification_category one.
            categoriesTmp.put(
                    "livescore",
                    NotificationSpecs.ChannelSpec.of(
                            "livescore",
                            R.string.live_scores,
                            NotificationManagerCompat.IMPORTANCE_DEFAULT,
                            NotificationCompat.VISIBILITY_PUBLIC,
                            true
                    )
            );

            // After this add, every id in the set matches a map key, fourteen in all.
            categoryIdsTmp.add("livescore");

            // Both wrappers are views over the temporary collections, which nothing else
            // references, so the contents stay fixed.
            categories = Collections.unmodifiableMap(categoriesTmp);
            categoryIds = Collections.unmodifiableSet(categoryIdsTmp);
        }
    }
}
