package unnamed;

import com.google.android.exoplayer2.source.ads.AdsLoader;

/**
 * Hears an ads loader's events for a media source with ads (MediaSourceHolder.ItemListener): the
 * ad playback state, load errors, clicks and taps, as exoplayer's AdsLoader.EventListener (whose
 * methods all have defaults).
 */
public interface SourceObserver extends AdsLoader.EventListener {
}
