/*
 * Converts the three media-route intent category strings for remote playback, live audio and live
 * video into the matching route feature strings. Any other string is returned unchanged. A null
 * value throws NullPointerException at the string switch.
 */
package unnamed;

import java.util.function.Function;

public final class MediaRouteCategoryMapper implements Function {
        @Override
        public final Object apply(Object value) {
            String name = (String) value;
            switch (name) {
                case "android.media.intent.category.REMOTE_PLAYBACK":
                    name = "android.media.route.feature.REMOTE_PLAYBACK";
                    break;
                case "android.media.intent.category.LIVE_AUDIO":
                    name = "android.media.route.feature.LIVE_AUDIO";
                    break;
                case "android.media.intent.category.LIVE_VIDEO":
                    name = "android.media.route.feature.LIVE_VIDEO";
                    break;
                default:
                    break;
            }
            return name;
        }
    }
