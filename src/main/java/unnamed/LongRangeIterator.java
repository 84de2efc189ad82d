/*
 * Walks the inclusive range lowerBound to upperBound. current starts one below the range, and each
 * next() steps it by one, returning false once it passes upperBound. With bounds 3 and 5, next()
 * yields 3, 4, 5, then false at 6. checkInRange throws NoSuchElementException whenever current
 * lies outside the bounds.
 */
package unnamed;

import java.util.NoSuchElementException;

public abstract class LongRangeIterator implements RangeCursor {

  public final long lowerBound;
  public final long upperBound;
  public long current;

  public LongRangeIterator(long lowerBound, long upperBound) {
    this.lowerBound = lowerBound;
    this.upperBound = upperBound;
    this.current = lowerBound - 1;
  }

  public final void checkInRange() {
    final long current = this.current;
    if (current < lowerBound || current > upperBound) {
      throw new NoSuchElementException();
    }
  }

  @Override
  public final boolean next() {
    if (++current > upperBound) {
      return false;
    }
    return true;
  }
}
