/*
 * Generic factory that builds a T from a list of ExoPlayer stream keys.
 */
package unnamed;

import com.google.android.exoplayer2.offline.StreamKey;

import java.util.List;

public interface StreamKeyResolver<T> {
    T createFromKeys(List<StreamKey> list);
}
