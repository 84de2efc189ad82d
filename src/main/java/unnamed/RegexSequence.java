/*
 * Lazily splits input into the index ranges between matches that finder reports as (start, length)
 * pairs, beginning at startIndex clamped into [0, length]. A positive limit caps the number of
 * ranges, and the last range runs to the end of input; zero or less means no cap. Each range is
 * computed only when hasNext or next asks for it.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class RegexSequence implements LazySequence<IndexRange> {
  public final CharSequence input;
  public final int startIndex;
  public final int limit;
  public final Function2<CharSequence, Integer, Pair2<Integer, Integer>> finder;

  public RegexSequence(CharSequence input, int startIndex, int limit, Function2<? super CharSequence, ? super Integer, Pair2<Integer, Integer>> finder) {
    this.input = input;
    this.startIndex = startIndex;
    this.limit = limit;
    this.finder = (Function2<CharSequence, Integer, Pair2<Integer, Integer>>) finder;
  }

  @Override
  public final Iterator<IndexRange> iterator() {

    final class MatchIterator implements Iterator, KMappedMarker {

      /**
       * -1 means not computed yet
       * 0 means no more matches
       * 1 means next is available
       */
      public int state = -1;

      public int searchFrom;
      public int position;
      public int matchCount;
      public IndexRange nextMatch;

      {
        int min = ObjectUtils.clamp(RegexSequence.this.startIndex, 0, RegexSequence.this.input.length());
        searchFrom = min;
        position = min;
      }

      public final void advance() {
        if (position < 0) {
          state = 0;
          nextMatch = null;
          return;
        }

        // With limit 2, the second call reaches the cap and returns the rest of input from
        // searchFrom. A position past the end, left by an empty match at the end, also ends the
        // sequence.
        if (limit > 0 && ++matchCount >= limit || position > RegexSequence.this.input.length()) {
          nextMatch = new IndexRange(searchFrom, TextHelpers.lastIndex(RegexSequence.this.input));
          position = -1;
        } else {
          Pair2<Integer, Integer> found = RegexSequence.this.finder.invoke(RegexSequence.this.input, position);
          if (found == null) {
            nextMatch = new IndexRange(searchFrom, TextHelpers.lastIndex(RegexSequence.this.input));
            position = -1;
          } else {
            int index = ((Number) found.first).intValue();
            int length = ((Number) found.second).intValue();
            // For "a,b" with a match (1, 1), this gives the range 0 until 1 and moves searchFrom
            // to 2.
            nextMatch = ObjectUtils.rangeUntil(searchFrom, index);
            searchFrom = index + length;
            // An empty match moves position one past it so that finder is not asked again at the
            // same index, which would repeat forever.
            position = searchFrom + (length == 0 ? 1 : 0);
          }
        }

        state = 1;
      }

      @Override
      public final boolean hasNext() {
        if (state == -1)
          advance();
        return state == 1;
      }

      @Override
      public final Object next() {
        if (state == -1)
          advance();
        if (state == 0)
          throw new NoSuchElementException();

        IndexRange match = nextMatch;
        nextMatch = null;
        state = -1;
        return match;
      }

      @Override
      public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
      }
    }

    return new MatchIterator();
  }
}
