package unnamed;

import org.chromium.base.Callback;

/** Receives a paint preview player's int result (its state code, see BitmapGenerator). */
public interface ChannelSink extends Callback<Integer> {
}
