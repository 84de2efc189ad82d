/*
 * Helpers around calls into N. splitWords wraps the returned array in a list.
 * notifySelectionChanged reads the flags for the text's host before and after the N.Mfif1WYl call.
 * It tells every listener the new flags, the changed bits and the host.
 */
package unnamed;

import J.N;

import java.util.Arrays;
import java.util.List;

public final class WordMatcher {

    public interface WordMatchListener {
        void onChanged(int flags, int changedMask, String word);
    }

    public static final ListenerList<WordMatchListener> listeners = new ListenerList<>();

    public static List<String> splitWords(int pattern) {
        // Arrays.asList returns a fixed-size list backed by the array.
        return Arrays.asList(N.MFFpbV1Q(pattern));
    }

    public static void notifySelectionChanged(int pattern, String text, boolean isRegex, int matchCount) {
        String pattern1 = UrlUtils.getHost(text);
        // Text without a host produces no notification.
        if (pattern1 == null) {
            return;
        }
        String pattern2 = UrlUtils.getHost(text);
        // These flags are read before the call below and flags2 after it, so the order of the
        // three calls matters.
        int flags1 = (pattern2 == null) ? 0 : N.M$NXlYYm(pattern2, isRegex);
        int wordPosition = N.Mfif1WYl(pattern1, pattern, matchCount, isRegex);
        String pattern3 = UrlUtils.getHost(text);
        int flags2 = (pattern3 == null) ? 0 : N.M$NXlYYm(pattern3, isRegex);
        // XOR keeps only the bits that differ: 0b01 before and 0b11 after gives 0b10.
        int changed = flags1 ^ flags2;
        // Listeners hear nothing when the position is -1 or no flag changed.
        if (wordPosition == -1 || changed == 0) {
            return;
        }
        ListenerList<WordMatchListener> listeners = WordMatcher.listeners;
        ListenerList.ListenerIterator iterator = ListenerLists.iterate(listeners, listeners);
        while (iterator.hasNext()) {
            ((WordMatcher.WordMatchListener) iterator.next()).onChanged(flags2, changed, pattern1);
        }
    }
}
